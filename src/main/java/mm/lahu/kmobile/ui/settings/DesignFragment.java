/*
 * Shows the design menu as a single-column list of six entries plus a floating button. Each
 * SettingsItem carries a key from "1" to "6", and SettingsAdapter switches on that key to choose
 * the screen to open. The button is handled by FabClickListener. SettingsAdapter calls
 * openWallpaperCropper once storage permissions are held.
 */
package mm.lahu.kmobile.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.clans.fab.FloatingActionButton;

import mm.lahu.kmobile.R;
import mm.lahu.kmobile.ui.settings.model.SettingsItem;

public final class DesignFragment extends Fragment {

  private FloatingActionButton fab;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.design, container, false);
    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
    // These keys must match the cases in SettingsAdapter.onItemClicked; an entry whose key is not
    // listed there does nothing when tapped.
    SettingsItem[] settingsItemList = new SettingsItem[]{
        new SettingsItem("Key Style", R.drawable.language, "1"),
        new SettingsItem("Emoji Key Style", R.drawable.emoji, "2"),
        new SettingsItem("Background Color", R.drawable.bg, "3"),
        new SettingsItem("Wallpaper ", R.drawable.wp, "4"),
        new SettingsItem("Suggestions Color", R.drawable.language, "5"),
        new SettingsItem("Fonts Color", R.drawable.fnc, "6")
    };
    recyclerView.setHasFixedSize(true);
    // A span count of 1 turns the grid into a plain vertical list.
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));

    recyclerView.setFocusable(false);
    recyclerView.setAdapter(new SettingsAdapter(this, settingsItemList));
    fab = (FloatingActionButton) view.findViewById(R.id.fab);
    fab.setOnClickListener(new FabClickListener(this));
    return view;
  }

  @Override
  public final void onResume() {
    super.onResume();
    getActivity().setTitle("Design");
  }

  static void openWallpaperCropper(DesignFragment fragment) {
    // Starts the Crope activity; the fragment must be attached, since getActivity is dereferenced.
    Context applicationContext = fragment.getActivity().getApplicationContext();
    fragment.startActivity(new Intent(applicationContext, Crope.class));
  }
}
