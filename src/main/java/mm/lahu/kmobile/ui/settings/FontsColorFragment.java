package mm.lahu.kmobile.ui.settings;

import android.os.Bundle;

import mm.lahu.kmobile.R;

/**
 * Fonts colour screen, built from the color preference XML with a fixed English title.
 */
public final class FontsColorFragment extends android.support.v4.d.a_2 {


  @Override
  public final void b(Bundle savedInstanceState) {
    super.b(savedInstanceState);
    this.d(R.xml.color);
  }

  @Override
  public final void i() {
    super.i();
    MainSettingsActivity.setActivityTitle(this, "Fonts Color");
  }

}
