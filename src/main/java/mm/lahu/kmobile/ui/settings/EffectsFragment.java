package mm.lahu.kmobile.ui.settings;

import android.os.Bundle;

import mm.lahu.kmobile.R;

/**
 * Effects preference screen, built only from prefs_effects_prefs, with no click handling of its
 * own.
 */
public final class EffectsFragment extends android.support.v4.d.a_2 {

  @Override
  public final void b(Bundle savedInstanceState) {
    super.b(savedInstanceState);
    this.d(R.xml.prefs_effects_prefs);
  }

  @Override
  public final void i() {
    super.i();
    MainSettingsActivity.setActivityTitle(this, a(R.string.effects_group));
  }

}
