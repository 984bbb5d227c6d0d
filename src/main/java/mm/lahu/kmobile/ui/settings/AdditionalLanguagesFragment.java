/*
 * Shows the additional-language preference screen and, when the tweaks entry is tapped, opens
 * TweaksFragment one level deeper.
 */
package mm.lahu.kmobile.ui.settings;

import android.os.Bundle;
import android.preference.Preference;

import mm.lahu.kmobile.R;

import net.evendanan.chauffeur.lib.FragmentChauffeurActivity;
import net.evendanan.chauffeur.lib.experiences.TransitionExperiences;

public final class AdditionalLanguagesFragment extends com.github.machinarius.preferencefragment.PreferenceFragment
    implements Preference.OnPreferenceClickListener {


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.addPreferencesFromResource(R.xml.prefs_addtional_language_prefs);
    this.findPreference(this.getString(R.string.tweaks_group_key)).setOnPreferenceClickListener(this);
  }

  @Override
  public final void onResume() {
    super.onResume();
    // The title is set on every resume rather than once at creation.
    MainSettingsActivity.setActivityTitle(this, this.getString(R.string.languages_cat));
  }

  @Override
  public final boolean onPreferenceClick(Preference preference) {
    // Returns true only when the tweaks entry was tapped and the host is a
    // FragmentChauffeurActivity; a detached fragment (null activity) or any other host falls
    // through to false.
    if (preference.getKey().equals(this.getString(R.string.tweaks_group_key))) {
      android.support.v4.app.FragmentActivity activity = this.getActivity();
      if (activity != null) {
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
