/*
 * Preference screen inflated from prefs_text; each time it resumes it sets the activity title
 * through MainSettingsActivity.setActivityTitle, which does nothing once the fragment is detached.
 */
package mm.lahu.kmobile.ui.settings;

import android.os.Bundle;

import mm.lahu.kmobile.R;

/**
 * The size of the keyboard's key labels.
 */
public final class TextSettingsFragment extends com.github.machinarius.preferencefragment.PreferenceFragment {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.addPreferencesFromResource(R.xml.prefs_text);
  }

  @Override
  public final void onResume() {
    super.onResume();
    MainSettingsActivity.setActivityTitle(this, getString(R.string.text_settings));
  }

}
