/*
 * Shows the effects preference screen loaded from XML and sets the activity title to the effects
 * group name on each resume.
 */
package mm.lahu.kmobile.ui.settings;

import android.os.Bundle;

import mm.lahu.kmobile.R;

public final class EffectsFragment extends com.github.machinarius.preferencefragment.PreferenceFragment {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.addPreferencesFromResource(R.xml.prefs_effects_prefs);
  }

  @Override
  public final void onResume() {
    super.onResume();
    MainSettingsActivity.setActivityTitle(this, getString(R.string.effects_group));
  }

}
