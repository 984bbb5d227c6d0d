/*
 * Robolectric tests of KeyboardService, run inside KeyboardHost. Keys go in through onKey, and
 * cursor moves are reported through onUpdateSelection, either directly or by reportCursor. The
 * tests then read the editor's text and composing span, the candidate bar's children and the
 * service's fields. Settings are committed before the host is built, except where a test checks
 * when a change takes effect. The main looper is advanced 200 ms before the suggestion bar is
 * read.
 */
package mm.lahu.kmobile;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import mm.lahu.kmobile.dictionaries.DictionaryDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes Robolectric run real graphics code for the drawables and Paint values
 * read below.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyboardServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Joins the text of each candidate bar child with commas and no spaces, so an empty bar gives
     * ""; a child that is not a TextView makes the cast throw. DictionariesTest uses it too.
     */
    static String suggestionsOf(KeyboardService service) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < service.candidateView.getChildCount(); i++) {
            shown.append(i == 0 ? "" : ",").append(((TextView) service.candidateView.getChildAt(i)).getText());
        }
        return shown.toString();
    }

    /**
     * With no composing span both bounds are -1 and subSequence throws, so tests check for -1
     * directly where nothing should be composing.
     */
    private static String composing(KeyboardHost host) {
        Spannable text = host.editor.getText();
        return text.subSequence(BaseInputConnection.getComposingSpanStart(text),
                BaseInputConnection.getComposingSpanEnd(text)).toString();
    }

    /**
     * Opens and closes its own database, so the words are stored before the keyboard that reads
     * them is created.
     */
    private void addUserWords(String... words) {
        DictionaryDatabase database = new DictionaryDatabase(app);
        for (String word : words) {
            database.addUserWord(word);
        }
        database.close();
    }

    @Test
    public void typingComposesThenSeparatorCommits() {
        KeyboardHost host = new KeyboardHost();
        host.service.onKey(Keyboard.KEYCODE_SHIFT, null);
        // Shift applies to the next letter only: "hello" becomes "Hello".
        host.type("hello");

        assertEquals("Hello", host.text());
        assertEquals("Hello", composing(host));

        host.type(" ");
        assertEquals("Hello ", host.text());
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(host.editor.getText()));
        assertFalse(host.service.predicting);
    }

    @Test
    public void deleteShortensWordThenDeletesTextOrSelection() {
        KeyboardHost host = new KeyboardHost();
        host.type("abc");
        host.service.onKey(Keyboard.KEYCODE_DELETE, null);
        assertEquals("ab", composing(host));

        // The space commits "ab ", so the next delete removes the space and not a letter of the
        // word.
        host.type(" ");
        host.service.onKey(Keyboard.KEYCODE_DELETE, null);
        assertEquals("ab", host.text());

        host.editor.setText("one two");
        // The selection covers "one ", and delete removes all of it at once.
        host.editor.setSelection(0, 4);
        host.service.onKey(Keyboard.KEYCODE_DELETE, null);
        assertEquals("two", host.text());
    }

    @Test
    public void enterInMultiLineEditorBreaksLine() {
        KeyboardHost host = new KeyboardHost();
        host.editor.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // The newline key leaves a line break in the text; idle(0) runs whatever the main looper
        // has queued before the text is read.
        host.type("hi\n");
        KeyboardHost.idle(0);
        assertEquals("hi\n", host.text());
    }

    @Test
    public void suggestionsForPrefixAndTapCommits() {
        addUserWords("hello", "help", "world");
        KeyboardHost host = new KeyboardHost();
        host.type("he");
        KeyboardHost.idle(200);

        // "world" does not start with "he", so only two suggestions show; child 1 is help.
        assertEquals("hello,help", suggestionsOf(host.service));

        host.service.candidateView.getChildAt(1).performClick();
        // Picking replaces the composed "he" and adds no space.
        assertEquals("help", host.text());
    }

    @Test
    public void suggestionTakesTypedCapital() {
        addUserWords("help");
        KeyboardHost host = new KeyboardHost();
        host.service.onKey(Keyboard.KEYCODE_SHIFT, null);
        host.type("he");
        KeyboardHost.idle(200);

        host.service.candidateView.getChildAt(0).performClick();
        // The typed capital H carries over to the picked word.
        assertEquals("Help", host.text());
    }

    @Test
    public void pickedSuggestionStaysWhenSeparatorFollows() {
        addUserWords("background");
        DictionaryDatabase database = new DictionaryDatabase(app);
        database.addAbbreviation("brb", "be right back");
        database.close();
        prefs.edit().putBoolean(app.getString(R.string.settings_key_auto_complete), true).commit();
        KeyboardHost host = new KeyboardHost();
        for (char c : "brb".toCharArray()) {
            // The cursor is reported after each letter, as Android would, so the service tracks
            // where the word stands.
            host.type(String.valueOf(c));
            host.reportCursor();
        }
        KeyboardHost.idle(200);

        // Child 0 is the abbreviation's expansion; "background" does not start with "brb".
        host.service.candidateView.getChildAt(0).performClick();
        host.reportCursor();
        KeyboardHost.idle(200);
        // With auto-complete on, the space keeps the picked text rather than completing it again.
        host.type(" ");
        assertEquals("be right back ", host.text());

        // a move that the user makes still composes the word again
        host.reportCursor();
        // In "be right back " index 5 is the g of right, so the word under the cursor is right.
        host.editor.setSelection(5);
        host.reportCursor();
        KeyboardHost.idle(200);
        assertEquals("right", composing(host));
    }

    @Test
    public void autoCompletePutsFirstSuggestion() {
        addUserWords("hello");
        prefs.edit().putBoolean(app.getString(R.string.settings_key_auto_complete), true).commit();
        KeyboardHost host = new KeyboardHost();

        // The space replaces "hel" with the first suggestion, hello, then adds itself.
        host.type("hel ");
        assertEquals("hello ", host.text());

        // With no suggestion for xyz, the word stays as typed, and the period ends it like the
        // space did.
        host.type("xyz.");
        assertEquals("hello xyz.", host.text());
    }

    @Test
    public void suggestionsOffLeavesBarHiddenAndEmpty() {
        addUserWords("hello");
        prefs.edit().putBoolean(app.getString(R.string.settings_key_show_suggestions), false).commit();
        KeyboardHost host = new KeyboardHost();
        host.type("he");
        KeyboardHost.idle(200);

        // Both hidden and empty: the setting stops the lookup as well as the display.
        assertFalse(host.service.candidateView.isShown());
        assertEquals("", suggestionsOf(host.service));
    }

    @Test
    public void passwordIsTypedWithoutComposing() {
        KeyboardHost host = new KeyboardHost();
        host.editor.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        android.view.inputmethod.EditorInfo info = new android.view.inputmethod.EditorInfo();
        host.editor.onCreateInputConnection(info);
        // Input is restarted with the password editor's info, so the service sees the new input
        // type.
        host.service.onStartInput(info, true);
        host.type("pw");

        assertEquals("pw", host.text());
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(host.editor.getText()));
    }

    @Test
    public void cursorMovedIntoWordComposesItAgain() {
        prefs.edit().putBoolean(app.getString(R.string.settings_key_auto_complete), true).commit();
        KeyboardHost host = new KeyboardHost();
        host.editor.setText("the word");
        host.editor.setSelection(6);
        // Old cursor 8 (end of text), new cursor 6 inside "word" (w at 4), no composing span: a
        // plain move by the user.
        host.service.onUpdateSelection(8, 8, 6, 6, -1, -1);
        KeyboardHost.idle(200);

        assertTrue(host.service.predicting);
        assertEquals("word", composing(host));
        // The whole word is composed while the cursor stays where it was put.
        assertEquals(6, host.editor.getSelectionStart());

        // typing goes in at the cursor
        host.type("X");
        // X goes in at 6 inside the composed word, and the cursor moves to 7.
        assertEquals("the woXrd", host.text());
        assertEquals(7, host.editor.getSelectionStart());

        // a selection is not a cursor: nothing is composed
        host.service.onUpdateSelection(7, 7, 0, 3, 4, 9);
        KeyboardHost.idle(200);
        assertFalse(host.service.predicting);
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(host.editor.getText()));
    }

    @Test
    public void closeHintShowsThenFadesAndLongPressHidesBar() {
        KeyboardHost host = new KeyboardHost();
        View hint = host.service.candidatesCloseHint;
        assertTrue(hint.isShown());

        // After 4000 ms on the looper the hint is gone, not just invisible.
        KeyboardHost.idle(4000);
        assertEquals(View.GONE, hint.getVisibility());

        assertTrue(host.service.candidateView.performLongClick());
        assertFalse(host.service.candidateView.isShown());
    }

    @Test
    public void finishingInputClosesDictionariesUntilNextSuggestion() {
        addUserWords("hello");
        KeyboardHost host = new KeyboardHost();
        // The service's own database handle is reached by reflection, and its open SQLiteDatabase
        // is kept to check closing.
        DictionaryDatabase database = ReflectionHelpers.getField(host.service.suggest, "database");
        SQLiteDatabase open = database.getReadableDatabase();

        host.service.onFinishInput();
        KeyboardHost.idle(0);
        // The old handle is closed once finishing input has run on the looper.
        assertFalse(open.isOpen());

        host.service.onStartInput(host.service.getCurrentInputEditorInfo(), false);
        host.type("he");
        KeyboardHost.idle(200);
        // Starting input again and typing reopens the dictionaries, and the suggestion appears.
        assertEquals("hello", suggestionsOf(host.service));
    }

    @Test
    public void lookFollowsStoredSettings() {
        // "color" sets the keyboard background and "colorcn" the candidate bar's, as the asserts
        // below read them.
        AppPreferences.putString("color", "red", app);
        AppPreferences.putString("colorcn", "darkgreen", app);
        prefs.edit().putString(app.getString(R.string.settings_key_key_label_color), "#FFEB3B")
                .putString(app.getString(R.string.settings_key_key_text_size), "24")
                .putBoolean(app.getString(R.string.settings_key_keyboard_overlay), true).commit();
        KeyboardHost host = new KeyboardHost();

        LayerDrawable background = (LayerDrawable) host.service.inputView.getBackground();
        assertEquals(app.getColor(R.drawable.red), ((ColorDrawable) background.getDrawable(0)).getColor());
        // With the overlay on, a second layer of black at alpha 0x99 lies over the chosen color.
        assertEquals(0x99000000, ((ColorDrawable) background.getDrawable(1)).getColor());
        assertEquals(app.getColor(R.drawable.darkgreen), ((ColorDrawable) host.service.candidatesBar.getBackground()).getColor());
        assertEquals(Color.parseColor("#FFEB3B"), host.service.inputView.labelPaint.getColor());
        // The stored "24" is taken as scaled pixels, converted with the display's metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, app.getResources().getDisplayMetrics()),
                host.service.inputView.labelPaint.getTextSize(), 0.01);

        // a change shows the next time the keyboard opens
        prefs.edit().putString(app.getString(R.string.settings_key_keyboard_theme_key), "theme_light")
                .remove(app.getString(R.string.settings_key_key_label_color))
                .putBoolean(app.getString(R.string.settings_key_keyboard_overlay), false).commit();
        AppPreferences.putString("color", "gradient_2", app);
        // The changed settings take effect only when onStartInputView runs again.
        host.service.onStartInputView(host.service.getCurrentInputEditorInfo(), false);

        // With the label color removed, the light theme's own label color is used.
        assertEquals(0xFF212121, host.service.inputView.labelPaint.getColor());
        assertTrue(host.service.inputView.getBackground() instanceof android.graphics.drawable.GradientDrawable);

        // the overlay goes over the theme's own background, once however often the keyboard opens
        AppPreferences.putString("color", "", app);
        prefs.edit().putBoolean(app.getString(R.string.settings_key_keyboard_overlay), true).commit();
        host.service.onStartInputView(host.service.getCurrentInputEditorInfo(), false);
        host.service.onStartInputView(host.service.getCurrentInputEditorInfo(), false);
        background = (LayerDrawable) host.service.inputView.getBackground();
        assertEquals(2, background.getNumberOfLayers());
        // Two starts in a row still give two layers, the theme background and one overlay.
        assertEquals(0xFFECEFF1, ((ColorDrawable) background.getDrawable(0)).getColor());
    }

    @Test
    public void keyPressVibratesWhenSet() {
        KeyboardHost host = new KeyboardHost();
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        host.service.onPress('a');
        // Off by default, so pressing a key does not vibrate.
        assertFalse(shadowOf(vibrator).isVibrating());

        prefs.edit().putBoolean(app.getString(R.string.settings_key_vibrate_on_keypress), true).commit();
        // The same service vibrates once the setting is on, so it is read on each press.
        host.service.onPress('a');
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void packageChangeOfAddOnRebuildsInputView() {
        KeyboardHost host = new KeyboardHost();
        View before = host.service.inputView;

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        KeyboardHost.idle(0);
        // A package that is not this app's leaves the very same input view in place.
        assertEquals(before, host.service.inputView);

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName())));
        KeyboardHost.idle(0);
        // Replacing this app's own package builds a new input view and shows it.
        assertNotSame(before, host.service.inputView);
        assertTrue(host.service.inputView.isShown());
    }
}
