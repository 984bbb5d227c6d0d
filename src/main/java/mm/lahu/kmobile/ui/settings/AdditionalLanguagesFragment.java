package mm.lahu.kmobile.ui.settings;

import android.os.Bundle;
import android.preference.Preference;

import mm.lahu.kmobile.R;

import net.evendanan.chauffeur.lib.FragmentChauffeurActivity;
import net.evendanan.chauffeur.lib.experiences.TransitionExperiences;

/**
 * Preference screen for extra language settings. Only the tweaks entry leads on to another screen.
 */
public final class AdditionalLanguagesFragment extends android.support.v4.d.a_2
    implements Preference.OnPreferenceClickListener {


  @Override
  public final void b(Bundle savedInstanceState) {
    super.b(savedInstanceState);
    this.d(R.xml.prefs_addtional_language_prefs);
  }

  @Override
  public final void i() {
    super.i();
    MainSettingsActivity.setActivityTitle(this, this.a(R.string.languages_cat));
  }

  @Override
  public final boolean onPreferenceClick(Preference preference) {
    // Any other key returns false, leaving the click to the default preference handling.
    if (preference.getKey().equals(this.a(R.string.tweaks_group_key))) {
      android.support.v4.app.p activity = this.c();
      if (activity != null) {
        // TweaksFragment is pushed only when the host is a FragmentChauffeurActivity. With any
        // other host, or none, the click counts as unhandled.
        if (activity instanceof FragmentChauffeurActivity) {
          ((FragmentChauffeurActivity)activity)
              .addFragmentToUi(new TweaksFragment(), TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
          return true;
        }
      }
    }

    return false;
  }

}
