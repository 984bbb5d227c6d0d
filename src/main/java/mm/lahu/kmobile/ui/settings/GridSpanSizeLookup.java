package mm.lahu.kmobile.ui.settings;

import android.support.v7.widget.GridLayoutManager;

/**
 * Makes the trailing search item span the whole row.
 */
final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final AddOnListFragment owner;

    GridSpanSizeLookup(AddOnListFragment owner) {this.owner = owner;}

    /**
     * The row at index items.size() spans every column. With 5 items and spanCount 2, position 5
     * spans 2; with null items, every span is 1.
     */
    @Override
    public int getSpanSize(int position) {
        // marker view
        return owner.items != null && position == owner.items.size() ? owner.spanCount : 1;
    }
}
