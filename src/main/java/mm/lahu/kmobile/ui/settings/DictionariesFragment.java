package mm.lahu.kmobile.ui.settings;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.View;

import mm.lahu.kmobile.R;
import mm.lahu.kmobile.ui.settings.dictionaries.AbbreviationDictionaryEditorFragment;
import mm.lahu.kmobile.ui.settings.dictionaries.UserDictionaryEditorFragment;

import net.evendanan.chauffeur.lib.experiences.TransitionExperiences;

/**
 * Preference screen for special dictionaries. Every entry registered below is routed through
 * onPreferenceClick.
 */
public final class DictionariesFragment extends android.support.v4.d.a_2
    implements Preference.OnPreferenceClickListener {

  @Override
  public final void b(Bundle savedInstanceState) {
    super.b(savedInstanceState);
    this.d(R.xml.prefs_dictionaries);
  }

  @Override
  public final void a(View view, Bundle savedInstanceState) {
    super.a(view, savedInstanceState);

    // Each key registered here needs a branch in onPreferenceClick, or its clicks are simply
    // ignored.
    a(a(R.string.user_dict_editor_key)).setOnPreferenceClickListener(this);
    a(a(R.string.abbreviation_dict_editor_key)).setOnPreferenceClickListener(this);
    a(a(R.string.next_word_dict_settings_key)).setOnPreferenceClickListener(this);
    a(a(R.string.settings_key_use_contacts_dictionary)).setOnPreferenceClickListener(this);
  }

  @Override
  public final void i() {
    super.i();
    MainSettingsActivity.setActivityTitle(this, this.a(R.string.special_dictionaries_group));
  }


  @Override
  public final boolean onPreferenceClick(Preference preference) {

    // The cast assumes a MainSettingsActivity host. With no host, the click is left unhandled.
    MainSettingsActivity activity = (MainSettingsActivity) c();
    if (activity == null) {
      return false;
    } else if (preference.getKey().equals(a(R.string.user_dict_editor_key))) {
      activity.addFragmentToUi(new UserDictionaryEditorFragment(), TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
      return true;
    } else if (preference.getKey().equals(a(R.string.abbreviation_dict_editor_key))) {
      activity.addFragmentToUi(new AbbreviationDictionaryEditorFragment(), TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
      return true;
    } else if (preference.getKey().equals(a(R.string.next_word_dict_settings_key))) {
      activity.addFragmentToUi(new NextWordSettingsFragment(), TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
      return true;
    } else if (preference.getKey().equals(a(R.string.settings_key_use_contacts_dictionary))) {
      CheckBoxPreference checkbox = (CheckBoxPreference) preference;
      if (checkbox.isChecked()) {
        activity.requestContactsPermission();
      }
    }
    // The contacts checkbox also ends here, so the default handling still stores its new value.
    return false;

  }


}
