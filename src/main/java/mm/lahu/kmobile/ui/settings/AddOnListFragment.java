/*
 * Shows add-ons in a grid whose column count comes from a resource, with a full-width search row
 * after the last item. Subclasses supply the items and the currently selected candidates. On each
 * resume the fragment reloads both, records the candidates' ids in selectedIds, optionally binds a
 * keyboard preview, refreshes the adapter and sets the activity title. AddOnAdapter and
 * GridSpanSizeLookup read items and spanCount directly from this fragment, so those fields are
 * shared state. onViewCreated must run before onResume, because onResume uses recyclerView and,
 * when present, keyboardView.
 */
package mm.lahu.kmobile.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mm.lahu.kmobile.R;
import mm.lahu.kmobile.addons.AddOnItem;
import mm.lahu.kmobile.debug.DebugLog;
import mm.lahu.kmobile.keyboards.views.DemoKstKeyboardView;

/**
 * Fragment to show list of {@link AddOnItem}s.
 */
public abstract class AddOnListFragment<E extends AddOnItem> extends Fragment {

    private final String prefKey;

    private final int sectionId;

    private final boolean singleSelection;

    private final boolean simulatedTyping;

    private final boolean showPreview;

    /**
     * Refilled from getCandidates() each time onResume() runs.
     */
    final List<String> selectedIds = new ArrayList<String>();

    int selectedIndex = -1;

    /**
     * Null unless showPreview was set and the view holds an R.id.keyboard_preview view. onResume
     * skips the preview while it is null.
     */
    private DemoKstKeyboardView keyboardView;

    /**
     * The 2 is replaced in onCreate from R.integer.add_on_items_columns. This happens before
     * onViewCreated hands spanCount to the GridLayoutManager. The span lookup reads this field to
     * stretch the search row over every column.
     */
    int spanCount = 2;

    RecyclerView recyclerView;

    /**
     * Null until the first onResume, and then replaced wholesale from loadItems() on every resume.
     * The adapter's count and the span lookup both key off its size.
     */
    List<E> items;

    /**
     * Throws IllegalStateException when simulatedTyping is asked for without singleSelection, so
     * no instance exists with that pairing. titleId is kept as sectionId and later passed to
     * getString(...) for the title.
     */
    protected AddOnListFragment(String prefKey,
                                int titleId,
                                boolean singleSelection,
                                boolean simulatedTyping,
                                boolean showPreview) {
        this.prefKey = prefKey;
        this.singleSelection = singleSelection;
        this.simulatedTyping = simulatedTyping;
        this.showPreview = showPreview;
        if (simulatedTyping && !singleSelection) {
            throw new IllegalStateException("only supporting simulated-typing in single-selection setup!");
        }
        this.sectionId = titleId;
        setHasOptionsMenu(true);
    }

    protected abstract List<E> loadItems();

    protected abstract void bindPreview(E item, DemoKstKeyboardView keyboardView);

    protected abstract void setSelectedIds(List<String> ids);

    protected abstract List<E> getCandidates();

    protected abstract boolean isMultiSelect();

    protected abstract String getPrefKey();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must happen here, before onViewCreated builds the grid with this value.
        spanCount = getResources().getInteger(R.integer.add_on_items_columns);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_view_only_layout, container, false);
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Context context = getActivity().getApplicationContext();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        if (showPreview) {
            keyboardView = (DemoKstKeyboardView) view.findViewById(R.id.keyboard_preview);
        }
        recyclerView.setHasFixedSize(false);

        GridLayoutManager manager = new GridLayoutManager(context, spanCount, LinearLayoutManager.VERTICAL, false);
        // The lookup gives the search row spanCount columns and each item one column. For example,
        // with 2 columns and 3 items, the items fill one and a half rows and the search row takes
        // a row of its own.
        manager.setSpanSizeLookup(new GridSpanSizeLookup(this));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new AddOnAdapter(this));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // first loading items, then selectedIds
        items = loadItems();
        // Cleared first, so ids from an earlier resume do not linger next to the fresh ones.
        selectedIds.clear();
        for (E candidate : getCandidates()) {
            selectedIds.add(candidate.getId());

            // Every candidate is bound in turn, so with several candidates the preview ends up
            // showing the last one.
            if (singleSelection && keyboardView != null) {
                // only doing this when supporting single-selection
                bindPreview(candidate, keyboardView);
            }
        }
        DebugLog.log();
        // Needed because the adapter reads items directly. Without this call, the grid keeps
        // drawing the rows of the previous list.
        recyclerView.getAdapter().notifyDataSetChanged();

        // update the title
        MainSettingsActivity.setActivityTitle(this, getString(sectionId));
    }
}
