/*
 * Preference screen loaded from prefs_next_word whose clear row is wired to this fragment: a click
 * opens a DictionaryDatabase, clears its learned next words, closes it and confirms with a toast.
 */
package mm.lahu.kmobile.ui.settings;

import android.os.Bundle;
import android.preference.Preference;
import android.widget.Toast;

import mm.lahu.kmobile.R;
import mm.lahu.kmobile.dictionaries.DictionaryDatabase;

/**
 * Next-word suggestions on or off, and a row that clears what was learned.
 */
public final class NextWordSettingsFragment extends com.github.machinarius.preferencefragment.PreferenceFragment
    implements Preference.OnPreferenceClickListener {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.addPreferencesFromResource(R.xml.prefs_next_word);
    // The key must exist in prefs_next_word, or findPreference returns null here.
    findPreference(getString(R.string.settings_key_clear_next_words)).setOnPreferenceClickListener(this);
  }

  @Override
  public final void onResume() {
    super.onResume();
    MainSettingsActivity.setActivityTitle(this, getString(R.string.next_word_settings));
  }

  @Override
  public final boolean onPreferenceClick(Preference preference) {
    DictionaryDatabase database = new DictionaryDatabase(getContext());
    database.clearNextWords();
    database.close();
    Toast.makeText(getContext(), R.string.next_words_cleared, Toast.LENGTH_SHORT).show();
    // True marks the click as handled.
    return true;
  }

}
