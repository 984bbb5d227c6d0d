/*
 * Binds one add-on row of an AddOnListFragment list and turns taps on it into edits of the
 * parent's shared selectedIds list. bind fills the row's text, selection mark and preview from an
 * AddOnItem, and it must run before any click, because onClick reads the item it stores. onClick
 * edits selectedIds and hands the list to the parent's setSelectedIds to be saved. It then asks
 * the parent's adapter to redraw the rows whose mark changed.
 */
package mm.lahu.kmobile.ui.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mm.lahu.kmobile.R;
import mm.lahu.kmobile.addons.AddOnItem;
import mm.lahu.kmobile.keyboards.views.DemoKstKeyboardView;

final class AddOnViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {

  final DemoKstKeyboardView demoView;
  final ImageView enabledImage;
  final TextView title;
  final TextView subtitle;
  AddOnItem item;
  final AddOnListFragment parent;

  public AddOnViewHolder(AddOnListFragment parent, View itemView) {
    super(itemView);
    this.parent = parent;
    itemView.setOnClickListener(this);
    demoView = (DemoKstKeyboardView)itemView.findViewById(R.id.demo_keyboard_view);
    enabledImage = (ImageView)itemView.findViewById(R.id.enabled_image);
    title = (TextView)itemView.findViewById(R.id.title);
    subtitle = (TextView)itemView.findViewById(R.id.subtitle);
  }

  @Override
  public final void onClick(View v) {
    // In multi-select mode, tapping an unselected row makes it the only entry, and tapping a row
    // that is already selected returns early with no change. In the other mode the tap toggles
    // this id on or off.
    boolean isSelected = this.parent.selectedIds.contains(this.item.getId());
    if (this.parent.isMultiSelect()) {
      if (isSelected) return; // we do not allow for remove
      this.parent.selectedIds.clear();
      this.parent.selectedIds.add(this.item.getId());
    }
    else {
      if (isSelected) { // we need to remove it
        this.parent.selectedIds.remove(this.item.getId());
      } else {
        this.parent.selectedIds.add(this.item.getId());
      }
    }
    // The edited shared list itself is passed back, so the parent can persist the new selection.
    this.parent.setSelectedIds(this.parent.selectedIds);
    if (this.parent.isMultiSelect()) {
      // A selectedIndex of -1 means no earlier row is known, so the whole list redraws; otherwise
      // only the previously marked row does, and then the index moves here. Example: row 2 was
      // marked and row 5 is tapped, so rows 2 and 5 redraw and selectedIndex becomes 5.
      if (this.parent.selectedIndex == -1) {
        this.parent.recyclerView.getAdapter().notifyDataSetChanged();
      }
      else {
        this.parent.recyclerView.getAdapter().notifyItemChanged(this.parent.selectedIndex);
      }
      this.parent.selectedIndex = this.getAdapterPosition();
    }
    this.parent.recyclerView.getAdapter().notifyItemChanged(this.getAdapterPosition());
  }

  // shows the given add-on in this row
  static void bind(AddOnViewHolder holder, AddOnItem item) {
    holder.item = item;
    holder.title.setText(item.getName());
    holder.subtitle.setText(item.getDescription());
    // Both the mark's visibility and its icon follow whether this item's id is in the parent's
    // selectedIds.
    boolean isSelected = holder.parent.selectedIds.contains(item.getId());
    holder.enabledImage.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    holder.enabledImage.setImageResource(isSelected ? R.drawable.ic_accept : R.drawable.ic_cancel);
    // The parent subclass decides what the preview shows.
    holder.parent.bindPreview(item, holder.demoView);
  }
}
