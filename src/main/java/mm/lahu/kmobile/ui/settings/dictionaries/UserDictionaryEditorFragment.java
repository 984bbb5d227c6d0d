/*
 * Word list editor: onCreateView opens a DictionaryDatabase that lives until onDestroyView, and
 * reload rebuilds the list from load(). Row labels go to the adapter and their keys to a parallel
 * list in the same order, so a tap at position p deletes keys[p]. The load, add and delete hooks
 * are package-private so a subclass such as the abbreviation editor can swap the data source while
 * keeping the screen.
 */
package mm.lahu.kmobile.ui.settings.dictionaries;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mm.lahu.kmobile.R;
import mm.lahu.kmobile.dictionaries.DictionaryDatabase;
import mm.lahu.kmobile.ui.settings.MainSettingsActivity;

/**
 * Lists the user's words: the add button adds the typed word, a tap on a row deletes it.
 */
public class UserDictionaryEditorFragment extends Fragment {

    DictionaryDatabase database;
    EditText wordField;
    EditText expansionField;
    private ArrayAdapter<String> adapter;
    /**
     * Parallel to the adapter's rows; reload refills both from one map.
     */
    private final List<String> keys = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dictionary_editor, container, false);
        database = new DictionaryDatabase(getContext());
        wordField = (EditText) view.findViewById(R.id.word);
        expansionField = (EditText) view.findViewById(R.id.expansion);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        ListView list = (ListView) view.findViewById(R.id.words);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> {
            delete(keys.get(position));
            reload();
        });
        view.findViewById(R.id.add).setOnClickListener(v -> {
            // Both fields are trimmed, so a field of only spaces counts as empty; the expansion is
            // passed even where add ignores it.
            int refusal = add(wordField.getText().toString().trim(), expansionField.getText().toString().trim());
            if (refusal != 0) {
                Toast.makeText(getContext(), refusal, Toast.LENGTH_SHORT).show();
            } else {
                // Cleared only on success, so a refused entry stays in the fields for editing.
                wordField.setText("");
                expansionField.setText("");
                reload();
            }
        });
        reload();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MainSettingsActivity.setActivityTitle(this, getString(R.string.user_dict_editor));
    }

    @Override
    public final void onDestroyView() {
        // Closed before super, so the database opened with this view is released together with it.
        database.close();
        super.onDestroyView();
    }

    /**
     * The rows to list, each by the key that deletes it.
     */
    Map<String, String> load() {
        Map<String, String> rows = new LinkedHashMap<>();
        for (String word : database.getUserWords()) {
            rows.put(word, word);
        }
        return rows;
    }

    /**
     * Returns the message that refuses the entry, or 0 once it is added.
     */
    int add(String word, String expansion) {
        if (word.isEmpty()) {
            return R.string.word_empty;
        }
        // A false result from addUserWord, which the message treats as a duplicate, refuses the
        // word.
        return database.addUserWord(word) ? 0 : R.string.word_exists;
    }

    void delete(String key) {
        database.deleteUserWord(key);
    }

    private void reload() {
        Map<String, String> rows = load();
        keys.clear();
        keys.addAll(rows.keySet());
        adapter.clear();
        adapter.addAll(rows.values());
    }
}
