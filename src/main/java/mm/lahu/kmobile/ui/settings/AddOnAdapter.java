/*
 * Feeds a RecyclerView with the owning AddOnListFragment's items, followed by one extra search
 * row. The adapter keeps no list of its own and reads owner.items on every call, so after the
 * fragment replaces that list it must call notifyDataSetChanged. With three items the count is
 * four: positions 0 to 2 are item rows and position 3 is the search row.
 */
package mm.lahu.kmobile.ui.settings;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mm.lahu.kmobile.R;
import mm.lahu.kmobile.addons.AddOnItem;
import mm.lahu.kmobile.ui.settings.widget.AddOnStoreSearchView;

final class AddOnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source of the items, the resources, the pref key and the activity context for every holder
     * this adapter creates.
     */
    final AddOnListFragment owner;

    private final LayoutInflater inflater;

    AddOnAdapter(AddOnListFragment owner) {
        this.owner = owner;
        this.inflater = LayoutInflater.from(owner.getActivity());
    }

    @Override
    public int getItemViewType(int position) {
        // marker view type
        return owner.items != null && position == owner.items.size() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            final View view = inflater.inflate(R.layout.add_on_browser_view_item, parent, false);
            return new AddOnViewHolder(owner, view);
        } else {
            // insert marker view - dedicated for the search handling
            final AddOnStoreSearchView view = new AddOnStoreSearchView(owner.getActivity(), null);
            // The fragment's pref key is stored as the search view's tag.
            view.setTag(owner.getPrefKey());
            view.setTitle(owner.getResources().getText(R.string.search_market_for_keyboard_addons));
            return new SearchHolder(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddOnViewHolder) {
            // Only item holders reach this cast, so position is below items.size(). The search row
            // is left unbound.
            final AddOnItem item = (AddOnItem) owner.items.get(position);
            AddOnViewHolder.bind((AddOnViewHolder) holder, item);
        }
    }

    @Override
    public int getItemCount() {
        final int count = (owner.items == null ? 0 : owner.items.size())
                // marker view
                + 1;
        return count;
    }
}
