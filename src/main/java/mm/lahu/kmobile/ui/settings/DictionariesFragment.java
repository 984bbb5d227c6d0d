/*
 * Shows the dictionary preferences and routes taps on four of them. Three entries push an editor
 * or settings fragment onto the host MainSettingsActivity. The contacts checkbox instead asks that
 * activity for the contacts permission when it is switched on.
 */
package mm.lahu.kmobile.ui.settings;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.View;

import mm.lahu.kmobile.R;
import mm.lahu.kmobile.ui.settings.dictionaries.AbbreviationDictionaryEditorFragment;
import mm.lahu.kmobile.ui.settings.dictionaries.UserDictionaryEditorFragment;

import net.evendanan.chauffeur.lib.experiences.TransitionExperiences;

public final class DictionariesFragment extends com.github.machinarius.preferencefragment.PreferenceFragment
    implements Preference.OnPreferenceClickListener {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.addPreferencesFromResource(R.xml.prefs_dictionaries);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Listeners are attached here, once the view exists; this fragment handles all four keys in
    // onPreferenceClick.
    findPreference(getString(R.string.user_dict_editor_key)).setOnPreferenceClickListener(this);
    findPreference(getString(R.string.abbreviation_dict_editor_key)).setOnPreferenceClickListener(this);
    findPreference(getString(R.string.next_word_dict_settings_key)).setOnPreferenceClickListener(this);
    findPreference(getString(R.string.settings_key_use_contacts_dictionary)).setOnPreferenceClickListener(this);
  }

  @Override
  public final void onResume() {
    super.onResume();
    MainSettingsActivity.setActivityTitle(this, this.getString(R.string.special_dictionaries_group));
  }


  @Override
  public final boolean onPreferenceClick(Preference preference) {

    // The host is cast to MainSettingsActivity, so this screen only works inside that activity;
    // when the fragment is detached, the click is reported as not handled.
    MainSettingsActivity activity = (MainSettingsActivity) getActivity();
    if (activity == null) {
      return false;
    } else if (preference.getKey().equals(getString(R.string.user_dict_editor_key))) {
      activity.addFragmentToUi(new UserDictionaryEditorFragment(), TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
      return true;
    } else if (preference.getKey().equals(getString(R.string.abbreviation_dict_editor_key))) {
      activity.addFragmentToUi(new AbbreviationDictionaryEditorFragment(), TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
      return true;
    } else if (preference.getKey().equals(getString(R.string.next_word_dict_settings_key))) {
      activity.addFragmentToUi(new NextWordSettingsFragment(), TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
      return true;
    } else if (preference.getKey().equals(getString(R.string.settings_key_use_contacts_dictionary))) {
      // The framework toggles a checkbox before it calls the click listener, so isChecked is
      // already the new state. Turning the box on requests the permission; turning it off does
      // nothing here.
      CheckBoxPreference checkbox = (CheckBoxPreference) preference;
      if (checkbox.isChecked()) {
        activity.requestContactsPermission();
      }
    }
    // Reached for the contacts checkbox and for any unknown key; both report the click as not
    // handled.
    return false;

  }


}
