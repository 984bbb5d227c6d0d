/*
 * Robolectric tests of the dictionary editors reached from the settings app, of where suggestions
 * come from, and of next-word learning. Each editor is opened by calling a row's click listener on
 * the dictionaries screen. The helpers then fill the editor's fields, click add, read the list
 * rows or click one, and the tests check rows, toasts and the stored DictionaryDatabase.
 * Suggestion tests fill the database, plug in a fake contacts provider and read Suggest directly.
 * Next-word tests type through KeyboardHost and advance the main looper 200 ms before reading the
 * candidate bar.
 */
package mm.lahu.kmobile;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.github.machinarius.preferencefragment.PreferenceFragment;

import net.evendanan.chauffeur.lib.experiences.TransitionExperiences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import mm.lahu.kmobile.dictionaries.DictionaryDatabase;
import mm.lahu.kmobile.dictionaries.Suggest;
import mm.lahu.kmobile.ui.settings.DictionariesFragment;
import mm.lahu.kmobile.ui.settings.MainSettingsActivity;
import mm.lahu.kmobile.ui.settings.NextWordSettingsFragment;
import mm.lahu.kmobile.ui.settings.dictionaries.AbbreviationDictionaryEditorFragment;
import mm.lahu.kmobile.ui.settings.dictionaries.UserDictionaryEditorFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DictionariesTest {

    /**
     * Used for string resources and as the context of every DictionaryDatabase these tests open.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Android's contacts provider, as the host holds it: two people. */
    public static final class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Every query ignores the URI, projection, selection and order and returns both names, so
         * a prefix such as "he" can leave out "Mya Mya" only through matching done outside this
         * provider.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME});
            cursor.addRow(new Object[]{"Helen Aung"});
            cursor.addRow(new Object[]{"Mya Mya"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens the dictionaries screen, then the row with that key. */
    private static View openFromDictionaries(MainSettingsActivity activity, int key) {
        // The fragment is pushed first so that screen(activity) returns it and its preferences can
        // be looked up.
        activity.addFragmentToUi(new DictionariesFragment(), TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
        DictionariesFragment dictionaries = (DictionariesFragment) SettingsAppTest.screen(activity);
        Preference row = dictionaries.findPreference(activity.getString(key));
        // The click listener is called directly rather than through a view, and its true result is
        // asserted so a row that does nothing fails here.
        assertTrue(row.getOnPreferenceClickListener().onPreferenceClick(row));
        // After the listener, screen(activity) is the fragment the row opened, and its root view
        // is what the helpers below search.
        return SettingsAppTest.screen(activity).getView();
    }

    /**
     * Both editors are driven through the same word, expansion and add views, so the user-words
     * tests pass an empty expansion.
     */
    private static void add(View editor, String word, String expansion) {
        ((EditText) editor.findViewById(R.id.word)).setText(word);
        ((EditText) editor.findViewById(R.id.expansion)).setText(expansion);
        editor.findViewById(R.id.add).performClick();
    }

    /**
     * Joins each adapter item's string with a comma and no space: items apple and kmobile give
     * "apple,kmobile", and an empty list gives "".
     */
    private static String rows(View editor) {
        ListView list = (ListView) editor.findViewById(R.id.words);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.append(i == 0 ? "" : ",").append(list.getAdapter().getItem(i));
        }
        return rows.toString();
    }

    /**
     * Position and id are both the row, and the view is null; the asserts after each call show
     * that one item click removes the row with no further step.
     */
    private static void deleteRow(View editor, int row) {
        ListView list = (ListView) editor.findViewById(R.id.words);
        list.performItemClick(null, row, row);
    }

    @Test
    public void userWordsEditorAddsRefusesAndDeletes() {
        MainSettingsActivity activity = SettingsAppTest.launch();
        View editor = openFromDictionaries(activity, R.string.user_dict_editor_key);
        assertTrue(SettingsAppTest.screen(activity) instanceof UserDictionaryEditorFragment);
        assertEquals("User words", activity.getTitle().toString());

        add(editor, "kmobile", "");
        // The padded word is stored trimmed, and it lists before kmobile though added after it.
        add(editor, " apple ", "");
        assertEquals("apple,kmobile", rows(editor));
        add(editor, "  ", "");
        assertEquals(app.getString(R.string.word_empty), ShadowToast.getTextOfLatestToast());
        // The trimmed duplicate is refused, and the list keeps its two rows.
        add(editor, "apple", "");
        assertEquals(app.getString(R.string.word_exists), ShadowToast.getTextOfLatestToast());
        assertEquals("apple,kmobile", rows(editor));

        deleteRow(editor, 0);
        assertEquals("kmobile", rows(editor));
        // Row 0 is apple; reading a fresh DictionaryDatabase shows the removal reached storage,
        // not only the list.
        assertEquals(List.of("kmobile"), new DictionaryDatabase(app).getUserWords());
    }

    @Test
    public void abbreviationEditorNeedsBothFields() {
        MainSettingsActivity activity = SettingsAppTest.launch();
        View editor = openFromDictionaries(activity, R.string.abbreviation_dict_editor_key);
        assertTrue(SettingsAppTest.screen(activity) instanceof AbbreviationDictionaryEditorFragment);
        assertEquals("Abbreviations", activity.getTitle().toString());

        add(editor, "brb", "");
        // An abbreviation with an empty expansion is refused.
        assertEquals(app.getString(R.string.abbreviation_incomplete), ShadowToast.getTextOfLatestToast());
        add(editor, "brb", "be right back");
        assertEquals("brb \u2192 be right back", rows(editor));
        // The word alone decides a duplicate: brb with a different expansion still counts as
        // existing.
        add(editor, "brb", "bye");
        assertEquals(app.getString(R.string.word_exists), ShadowToast.getTextOfLatestToast());

        deleteRow(editor, 0);
        assertEquals("", rows(editor));
    }

    @Test
    public void suggestionsComeFromEachSourceInOrder() {
        DictionaryDatabase database = new DictionaryDatabase(app);
        // One abbreviation and three user words; "h%x" matches only if the typed letters are taken
        // literally.
        database.addAbbreviation("he", "hello everyone");
        database.addUserWord("Hero");
        database.addUserWord("help");
        database.addUserWord("h%x");
        // Registers the fake provider under the contacts authority, so content resolver queries
        // for contacts reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // commit writes synchronously, so the contacts setting is on before Suggest is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.settings_key_use_contacts_dictionary), true).commit();
        Suggest suggest = new Suggest(app);

        // without the permission, no contacts
        assertEquals(List.of("hello everyone", "help", "Hero"), suggest.getSuggestions("he"));

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Same Suggest instance: once the permission is granted, the matching contact is added
        // after the user words.
        assertEquals(List.of("hello everyone", "help", "Hero", "Helen Aung"), suggest.getSuggestions("he"));
        // the typed letters are letters, not a pattern
        assertEquals(List.of("h%x"), suggest.getSuggestions("h%"));
    }

    @Test
    public void committedWordsTeachNextWordsUntilCleared() {
        KeyboardHost host = new KeyboardHost();
        // In this text morning follows good twice and night once, and morning is listed first.
        host.type("good morning good night good morning good ");
        KeyboardHost.idle(200);
        assertEquals("morning,night", KeyboardServiceTest.suggestionsOf(host.service));

        // not right after a word
        host.type(". ");
        KeyboardHost.idle(200);
        assertEquals("", KeyboardServiceTest.suggestionsOf(host.service));

        MainSettingsActivity activity = SettingsAppTest.launch();
        openFromDictionaries(activity, R.string.next_word_dict_settings_key);
        PreferenceFragment nextWords = (PreferenceFragment) SettingsAppTest.screen(activity);
        assertTrue(nextWords instanceof NextWordSettingsFragment);
        Preference clear = nextWords.findPreference(app.getString(R.string.settings_key_clear_next_words));
        // The clear action is run through its listener, as a tap on that row would.
        clear.getOnPreferenceClickListener().onPreferenceClick(clear);

        host.type("good ");
        KeyboardHost.idle(200);
        // The same running keyboard now suggests nothing after good.
        assertEquals("", KeyboardServiceTest.suggestionsOf(host.service));
    }

    @Test
    public void nextWordsOffNeitherLearnsNorSuggests() {
        // Turned off before the keyboard is created.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.settings_key_next_word_suggestions), false).commit();
        KeyboardHost host = new KeyboardHost();
        host.type("good morning good ");
        KeyboardHost.idle(200);
        assertEquals("", KeyboardServiceTest.suggestionsOf(host.service));
        // The database holds no followers of good, so learning was off and not only the display.
        assertEquals(List.of(), new DictionaryDatabase(app).getNextWords("good", 8));
    }
}
