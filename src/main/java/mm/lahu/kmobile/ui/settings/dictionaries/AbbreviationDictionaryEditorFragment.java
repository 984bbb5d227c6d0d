/*
 * Abbreviation editor reusing UserDictionaryEditorFragment's list, add and delete flow, with load,
 * add and delete redirected to the abbreviation table and the expansion field shown.
 */
package mm.lahu.kmobile.ui.settings.dictionaries;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import mm.lahu.kmobile.R;
import mm.lahu.kmobile.ui.settings.MainSettingsActivity;

/**
 * Lists the abbreviations with their expansions; both fields are needed to add one.
 */
public final class AbbreviationDictionaryEditorFragment extends UserDictionaryEditorFragment {

    @Override
    public void onResume() {
        // Runs after the base onResume so this title replaces the user dictionary title; the
        // fields already exist since onCreateView comes first.
        super.onResume();
        wordField.setHint(R.string.abbreviation_hint);
        expansionField.setVisibility(View.VISIBLE);
        MainSettingsActivity.setActivityTitle(this, getString(R.string.abbreviation_dict_editor));
    }

    @Override
    Map<String, String> load() {
        Map<String, String> rows = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : database.getAbbreviations().entrySet()) {
            // Keyed by abbreviation, which delete receives; the row reads, for example, brb → be
            // right back.
            rows.put(entry.getKey(), entry.getKey() + " \u2192 " + entry.getValue());
        }
        return rows;
    }

    @Override
    int add(String abbreviation, String expansion) {
        if (abbreviation.isEmpty() || expansion.isEmpty()) {
            return R.string.abbreviation_incomplete;
        }
        return database.addAbbreviation(abbreviation, expansion) ? 0 : R.string.word_exists;
    }

    @Override
    void delete(String key) {
        database.deleteAbbreviation(key);
    }
}
