/*
 * Holds the icon, label and clickable container of one design-menu row, so SettingsAdapter can
 * fill them on each bind without looking the views up again.
 */
package mm.lahu.kmobile.ui.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mm.lahu.kmobile.R;

public final class SettingsItemViewHolder extends RecyclerView.ViewHolder {

  public ImageView icon;
  /**
   * SettingsAdapter puts the row's click listener on this container, not on the whole item view.
   */
  public LinearLayout container;
  public TextView label;
  final SettingsAdapter adapter;

  public SettingsItemViewHolder(SettingsAdapter adapter,
      View view) {
    super(view);
    this.adapter = adapter;
    this.icon = (ImageView) view.findViewById(R.id.imageView2);
    this.container = (LinearLayout) view.findViewById(R.id.toollin);
    this.label = (TextView) view.findViewById(R.id.texttool);
  }

}
