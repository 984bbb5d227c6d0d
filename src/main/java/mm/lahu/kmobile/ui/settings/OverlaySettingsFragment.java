package mm.lahu.kmobile.ui.settings;

import android.os.Bundle;

import mm.lahu.kmobile.R;

/**
 * A dark overlay over the keyboard's background, for readable keys on a wallpaper.
 */
public final class OverlaySettingsFragment extends com.github.machinarius.preferencefragment.PreferenceFragment {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.addPreferencesFromResource(R.xml.prefs_overlay);
  }

  @Override
  public final void onResume() {
    super.onResume();
    MainSettingsActivity.setActivityTitle(this, getString(R.string.overlay_settings));
  }

}
