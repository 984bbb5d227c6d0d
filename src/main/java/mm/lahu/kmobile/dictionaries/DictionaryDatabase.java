/*
 * Stores the keyboard's own word data in SQLite through SQLiteOpenHelper, which creates the three
 * tables on first open at version 1. Writes go through getWritableDatabase, and reads go through
 * the column helper, or a cursor for the two-column abbreviation map. Primary keys keep user words
 * and abbreviations unique and keep one count row per word pair.
 */
package mm.lahu.kmobile.dictionaries;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's one database of user words, abbreviations (abbreviation to expansion) and next words
 * (a word, a word that followed it, and how often). It opens on first use and again after close().
 */
public final class DictionaryDatabase extends SQLiteOpenHelper {

    public DictionaryDatabase(Context context) {
        // The database is opened as "dictionaries.db" at schema version 1, with the default cursor
        // factory.
        super(context, "dictionaries.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user_words (word TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE abbreviations (abbreviation TEXT PRIMARY KEY, expansion TEXT NOT NULL)");
        db.execSQL("CREATE TABLE next_words (word TEXT NOT NULL, next TEXT NOT NULL,"
                + " count INTEGER NOT NULL, PRIMARY KEY (word, next))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * False when the word is already there.
     */
    public boolean addUserWord(String word) {
        ContentValues values = new ContentValues();
        values.put("word", word);
        // With CONFLICT_IGNORE a duplicate word inserts nothing and returns -1, so the method
        // returns false; any other failed insert also gives -1.
        return getWritableDatabase().insertWithOnConflict("user_words", null, values,
                SQLiteDatabase.CONFLICT_IGNORE) != -1;
    }

    public void deleteUserWord(String word) {
        getWritableDatabase().delete("user_words", "word = ?", new String[]{word});
    }

    public List<String> getUserWords() {
        // NOCASE sorts ASCII letters regardless of case, so "apple" comes before "Banana".
        return column("SELECT word FROM user_words ORDER BY word COLLATE NOCASE");
    }

    /**
     * The user words that start with the prefix, ignoring case.
     */
    public List<String> getUserWordsStartingWith(String prefix, int limit) {
        // Backslash, % and _ in the prefix are escaped so they match literally: "50%" becomes the
        // pattern "50\%%". SQLite's LIKE ignores case only for ASCII letters. The limit is bound
        // as a string parameter.
        return column("SELECT word FROM user_words WHERE word LIKE ? ESCAPE '\\' ORDER BY word COLLATE NOCASE LIMIT ?",
                prefix.replaceAll("([\\\\%_])", "\\\\$1") + "%", String.valueOf(limit));
    }

    /**
     * False when the abbreviation is already there.
     */
    public boolean addAbbreviation(String abbreviation, String expansion) {
        ContentValues values = new ContentValues();
        values.put("abbreviation", abbreviation);
        values.put("expansion", expansion);
        return getWritableDatabase().insertWithOnConflict("abbreviations", null, values,
                SQLiteDatabase.CONFLICT_IGNORE) != -1;
    }

    public void deleteAbbreviation(String abbreviation) {
        getWritableDatabase().delete("abbreviations", "abbreviation = ?", new String[]{abbreviation});
    }

    /**
     * Each abbreviation with its expansion, in abbreviation order.
     */
    public Map<String, String> getAbbreviations() {
        // A LinkedHashMap keeps the query's sorted order; a HashMap would lose it.
        Map<String, String> abbreviations = new LinkedHashMap<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT abbreviation, expansion FROM abbreviations ORDER BY abbreviation", null)) {
            while (cursor.moveToNext()) {
                abbreviations.put(cursor.getString(0), cursor.getString(1));
            }
        }
        return abbreviations;
    }

    /**
     * The expansion of the abbreviation, or null.
     */
    public String getExpansion(String abbreviation) {
        List<String> expansion = column("SELECT expansion FROM abbreviations WHERE abbreviation = ?", abbreviation);
        // The primary key allows at most one row, so taking the first row is enough.
        return expansion.isEmpty() ? null : expansion.get(0);
    }

    /**
     * Counts that next followed word.
     */
    public void learnNextWord(String word, String next) {
        SQLiteDatabase db = getWritableDatabase();
        // The row is created with count 0 if it is missing, then raised by one, so learning "good"
        // then "morning" twice gives a count of 2. The two statements do not run in one
        // transaction.
        db.execSQL("INSERT OR IGNORE INTO next_words (word, next, count) VALUES (?, ?, 0)", new Object[]{word, next});
        db.execSQL("UPDATE next_words SET count = count + 1 WHERE word = ? AND next = ?", new Object[]{word, next});
    }

    /**
     * The words that followed word, the most frequent first.
     */
    public List<String> getNextWords(String word, int limit) {
        // Ties in count are ordered alphabetically by next word.
        return column("SELECT next FROM next_words WHERE word = ? ORDER BY count DESC, next LIMIT ?",
                word, String.valueOf(limit));
    }

    public void clearNextWords() {
        // A null where clause deletes every row, but the table stays.
        getWritableDatabase().delete("next_words", null, null);
    }

    /**
     * Binds args in order to the ? placeholders and returns the first column of each row as a
     * string. The cursor is closed by try-with-resources, even on failure.
     */
    private List<String> column(String sql, String... args) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
