package mm.lahu.kmobile.dictionaries;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mm.lahu.kmobile.R;

/**
 * Finds what the suggestions bar offers, from the dictionary database and the contacts.
 */
public final class Suggest {
    /** At most this many suggestions: a bar's worth. */
    public static final int MAX_SUGGESTIONS = 8;

    private final Context context;
    private final DictionaryDatabase database;

    public Suggest(Context context) {
        this.context = context;
        this.database = new DictionaryDatabase(context);
    }

    /**
     * For a word being typed: the expansion of a typed abbreviation first, then the user words and
     * contact names that start with it, ignoring case.
     */
    public List<String> getSuggestions(String typed) {
        List<String> suggestions = new ArrayList<>();
        String expansion = database.getExpansion(typed);
        if (expansion != null) {
            suggestions.add(expansion);
        }
        addNew(suggestions, database.getUserWordsStartingWith(typed, MAX_SUGGESTIONS));
        addNew(suggestions, getContactNamesStartingWith(typed));
        return suggestions.size() > MAX_SUGGESTIONS ? suggestions.subList(0, MAX_SUGGESTIONS) : suggestions;
    }

    /**
     * The words that most often followed the word, while next-word suggestions are on.
     */
    public List<String> getNextWords(String word) {
        return isNextWordsOn() ? database.getNextWords(word, MAX_SUGGESTIONS) : Collections.<String>emptyList();
    }

    /**
     * Counts that next followed word, while next-word suggestions are on.
     */
    public void learnNextWord(String word, String next) {
        if (isNextWordsOn()) {
            database.learnNextWord(word, next);
        }
    }

    /**
     * Closes the database; the next call opens it again.
     */
    public void close() {
        database.close();
    }

    private boolean isNextWordsOn() {
        return prefs().getBoolean(context.getString(R.string.settings_key_next_word_suggestions), true);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private List<String> getContactNamesStartingWith(String typed) {
        List<String> names = new ArrayList<>();
        if (!prefs().getBoolean(context.getString(R.string.settings_key_use_contacts_dictionary), false)
                || context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return names;
        }
        String column = ContactsContract.Contacts.DISPLAY_NAME;
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{column}, null, null, column)) {
            while (cursor != null && cursor.moveToNext() && names.size() < MAX_SUGGESTIONS) {
                String name = cursor.getString(0);
                if (name != null && name.regionMatches(true, 0, typed, 0, typed.length())) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    private static void addNew(List<String> suggestions, List<String> words) {
        for (String word : words) {
            if (!suggestions.contains(word)) {
                suggestions.add(word);
            }
        }
    }
}
