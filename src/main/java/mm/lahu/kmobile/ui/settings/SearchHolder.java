/*
 * Holds the search row's view together with the adapter that created it.
 */
package mm.lahu.kmobile.ui.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class SearchHolder extends RecyclerView.ViewHolder {
    final AddOnAdapter adapter;

    SearchHolder(AddOnAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
