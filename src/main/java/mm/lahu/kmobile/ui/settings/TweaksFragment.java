/*
 * Preference screen inflated from prefs_tweaks that retitles the activity with the tweaks group
 * name on every resume, through the helper that skips a fragment without an activity.
 */
package mm.lahu.kmobile.ui.settings;

import android.os.Bundle;

import mm.lahu.kmobile.R;

/**
 * Show suggestions and auto-complete, which the keyboard honours.
 */
public final class TweaksFragment extends com.github.machinarius.preferencefragment.PreferenceFragment {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.addPreferencesFromResource(R.xml.prefs_tweaks);
  }

  @Override
  public final void onResume() {
    super.onResume();
    MainSettingsActivity.setActivityTitle(this, getString(R.string.tweaks_group));
  }

}
