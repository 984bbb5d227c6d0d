/*
 * Shows the font color preferences loaded from R.xml.color and titles the activity "Fonts Color"
 * on each resume.
 */
package mm.lahu.kmobile.ui.settings;

import android.os.Bundle;

import mm.lahu.kmobile.R;

public final class FontsColorFragment extends com.github.machinarius.preferencefragment.PreferenceFragment {


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.addPreferencesFromResource(R.xml.color);
  }

  @Override
  public final void onResume() {
    super.onResume();
    MainSettingsActivity.setActivityTitle(this, "Fonts Color");
  }

}
