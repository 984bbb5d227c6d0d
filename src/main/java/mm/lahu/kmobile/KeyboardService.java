/*
 * Acts as the input method service: onCreate prepares the preferences, the dictionaries and a
 * package receiver, onStartInput resets the per-editor state and decides whether prediction
 * applies, and onStartInputView picks the layout and look for that editor. onKey then sends each
 * key to the shift, menu, popup, separator or letter handling. Letters build up the word held in
 * word, and predicting, lastCommittedWord and the cursor fields track that word between calls.
 * Suggestion updates, recomposing the word at the cursor, hiding the close hint and closing the
 * dictionaries run as messages on handler, often posted with a delay. Dialogs and popups sit over
 * the keyboard's own window, so they need inputView to exist.
 */
package mm.lahu.kmobile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mm.lahu.kmobile.actions.EditorLayoutListener;
import mm.lahu.kmobile.actions.EditorPopupWindow;
import mm.lahu.kmobile.actions.ToolLayoutListener;
import mm.lahu.kmobile.actions.ToolPopupWindow;
import mm.lahu.kmobile.artwork.BrokenHeartArt;
import mm.lahu.kmobile.artwork.LoveMessages;
import mm.lahu.kmobile.artwork.MessageArt;
import mm.lahu.kmobile.artwork.MissYouArt;
import mm.lahu.kmobile.artwork.Token;
import mm.lahu.kmobile.dictionaries.Suggest;
import mm.lahu.kmobile.dictionaries.TextEntryState;
import mm.lahu.kmobile.dictionaries.WordComposer;
import mm.lahu.kmobile.keyboards.KeyboardAddOn;
import mm.lahu.kmobile.keyboards.KeyboardFactory;
import mm.lahu.kmobile.keyboards.KstKeyboard;
import mm.lahu.kmobile.keyboards.views.DemoKstKeyboardView;
import mm.lahu.kmobile.keyboardtheme.KeyboardThemeAddOn;
import mm.lahu.kmobile.keyboardtheme.KeyboardThemeManager;
import mm.lahu.kmobile.ui.settings.MainSettingsActivity;

/**
 * The keyboard. Letters are composed into a word shown as composing text, which a separator
 * commits; the suggestions bar offers words for it from the dictionaries. Its own keys open the
 * settings menu, the layout chooser, the per-app keyboard, the pictures, the tool popup and the
 * text-editing popup.
 */
public final class KeyboardService extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener {

    /**
     * isWordSeparator tests a key code against this string with indexOf, so any code listed here
     * commits the composed word and is then typed itself, while a positive code that is not listed
     * joins the word.
     */
    private static final String WORD_SEPARATORS = " \n\t.,;:!?()\"\u104a\u104b";

    /** The text-editing popup, once opened. */
    static EditorPopupWindow popupWindow;
    /**
     * Set in onCreate and handed out by getEditorHelper; it is null until a service has been
     * created, and each new service replaces it.
     */
    private static EditorHelper editorHelper;

    /**
     * The messages posted here carry the service's delayed work; removing a pending id before
     * posting it again leaves at most one of that id queued, so fast typing triggers one update
     * after the pause rather than one per key.
     */
    final KeyboardUiHandler handler = new KeyboardUiHandler(this);
    /**
     * Holds the letters being composed and a cursor inside them; it is reset at each input start,
     * commit, abort and input finish.
     */
    final WordComposer word = new WordComposer();
    SharedPreferences prefs;
    Suggest suggest;
    /** The dialog showing over the keyboard, if any. */
    Dialog dialog;

    /**
     * predicting is true while a word shows as composing text; predictionOn comes from the
     * editor's input type, and showSuggestions and autoComplete come from the settings, all three
     * set again at each input start.
     */
    boolean predicting;
    boolean predictionOn;
    boolean showSuggestions;
    boolean autoComplete;
    /**
     * Set to the length of the text that commitWord puts in, and zeroed at each new input.
     */
    int committedLength;

    /**
     * Created in onCreateInputView; loadKeyboard, applyLook, the dialogs and the popups all
     * dereference inputView, so they must run after it exists.
     */
    DemoKstKeyboardView inputView;
    KstKeyboard keyboard;
    /**
     * These stay null until onCreateCandidatesView runs, which is why applyLook and
     * performUpdateSuggestions check for them.
     */
    View candidatesBar;
    LinearLayout candidateView;
    View candidatesCloseHint;

    /**
     * The last word that commitWord put in, used to learn and offer next words; it is cleared at
     * input start and after a separator that leaves TextEntryState in a state other than
     * AFTER_WORD.
     */
    private String lastCommittedWord;
    /** The keyboard that the user last chose with the layout key. */
    private String chosenKeyboardId;
    /** Set by the keyboard's own commit, until the cursor report that follows it. */
    private boolean cursorMovedByCommit;
    /**
     * Toggled by the tool popup's lock action; the shift key clears it, and after a shifted letter
     * the shift state falls back to this value.
     */
    private boolean capsLock;
    /**
     * The latest selection reported by onUpdateSelection, read by canRestartWordSuggestion.
     */
    private int selectionStart;
    private int selectionEnd;

    /**
     * Rebuilds the keyboard view when an added, replaced or removed package affects the themes or
     * keyboards.
     */
    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Before the first input view exists there is nothing to rebuild, so the event is
            // ignored.
            if (inputView != null
                    && (KeyboardThemeManager.instance.isEventRequiresViewReset(intent, context)
                    || KeyboardFactory.instance.isEventRequiresViewReset(intent, context))) {
                // onCreateInputView keeps the current layout's id, so the rebuilt view shows the
                // same keyboard with the look read again.
                setInputView(onCreateInputView());
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before onStartInput, which reads the suggestion settings from it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        suggest = new Suggest(this);
        editorHelper = new EditorHelper(this);
        // Package broadcasts carry a package: URI, so the filter needs the "package" data scheme
        // in order to match them.
        IntentFilter packageChanges = new IntentFilter();
        packageChanges.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageChanges.addAction(Intent.ACTION_PACKAGE_REPLACED);
        packageChanges.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageChanges.addDataScheme("package");
        registerReceiver(packageReceiver, packageChanges);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(packageReceiver);
        // Closes the dictionaries through the same handler message that onFinishInput posts.
        handler.sendEmptyMessage(R.id.keyboard_ui_handler_MSG_CLOSE_DICTIONARIES);
        super.onDestroy();
    }

    static EditorHelper getEditorHelper() {
        return editorHelper;
    }

    @Override
    public View onCreateInputView() {
        // A new view is built every time, with this service receiving its key actions.
        inputView = new DemoKstKeyboardView(this, null);
        inputView.setOnKeyboardActionListener(this);
        // On the first call keyboard is null, so loadKeyboard gets null and falls back to the
        // first enabled keyboard; later calls keep the current layout.
        loadKeyboard(keyboard == null ? null : keyboard.addOn.getId());
        applyLook();
        return inputView;
    }

    @Override
    public View onCreateCandidatesView() {
        // The bar, its list of words and its close hint are kept so that applyLook,
        // performUpdateSuggestions and onStartInputView can reach them.
        candidatesBar = getLayoutInflater().inflate(R.layout.candidates, null);
        candidateView = (LinearLayout) candidatesBar.findViewById(R.id.candidates);
        candidatesCloseHint = candidatesBar.findViewById(R.id.candidates_close_hint);
        // A long press anywhere on the bar hides it; returning true consumes the long press, so no
        // click follows it.
        candidatesBar.setOnLongClickListener(this::hideCandidates);
        candidateView.setOnLongClickListener(this::hideCandidates);
        candidatesCloseHint.setOnLongClickListener(this::hideCandidates);
        return candidatesBar;
    }

    private boolean hideCandidates(View view) {
        setCandidatesViewShown(false);
        return true;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // Nothing composed or committed in the previous editor carries over to this one.
        word.reset();
        predicting = false;
        committedLength = 0;
        lastCommittedWord = null;
        TextEntryState.reset();
        // For example, TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD gives a password
        // variation and so no prediction, plain TYPE_CLASS_TEXT with no flags gives prediction,
        // and any class other than text gives none.
        int variation = attribute.inputType & InputType.TYPE_MASK_VARIATION;
        predictionOn = (attribute.inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
                && (attribute.inputType & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) == 0
                && variation != InputType.TYPE_TEXT_VARIATION_PASSWORD
                && variation != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                && variation != InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                && variation != InputType.TYPE_TEXT_VARIATION_URI
                && variation != InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        // Both settings are read again at each input start, so a change in the settings applies
        // from the next field onward.
        showSuggestions = prefs.getBoolean(getString(R.string.settings_key_show_suggestions), true);
        autoComplete = prefs.getBoolean(getString(R.string.settings_key_auto_complete), false);
    }

    /**
     * Reads the look again, and takes the editor's app's own keyboard if it has one, else the one
     * that the user last chose.
     */
    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // The per-app choice is stored under overridePrefKey; the null default means an app
        // without one gets chosenKeyboardId, and when that is also null loadKeyboard takes the
        // first enabled keyboard.
        String override = prefs.getString(overridePrefKey(info.packageName), null);
        loadKeyboard(override != null ? override : chosenKeyboardId);
        applyLook();
        boolean showBar = predictionOn && showSuggestions;
        setCandidatesViewShown(showBar);
        // Android shows the candidates area only when it works out the extract view's visibility
        // again, which a change of that visibility does; the extract view stays shown.
        setExtractViewShown(false);
        setExtractViewShown(true);
        // The hint shows for 3000 ms; the pending message is removed first so that a restarted
        // input gets the full time instead of being hidden by an earlier timer.
        if (showBar && candidatesCloseHint != null) {
            candidatesCloseHint.setVisibility(View.VISIBLE);
            handler.removeMessages(R.id.keyboard_ui_handler_MSG_REMOVE_CLOSE_SUGGESTIONS_HINT);
            handler.sendEmptyMessageDelayed(R.id.keyboard_ui_handler_MSG_REMOVE_CLOSE_SUGGESTIONS_HINT, 3000);
        }
        // Fills the bar at once from the current state; right after onStartInput's reset, nothing
        // is composed or committed, so the bar is left empty.
        performUpdateSuggestions();
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        // Drops the composed word without committing it, since this editor is done.
        predicting = false;
        word.reset();
        handler.sendEmptyMessage(R.id.keyboard_ui_handler_MSG_CLOSE_DICTIONARIES);
    }

    /**
     * A hidden window lays nothing out, so the popups' layout listeners are told here that the
     * keyboard is gone.
     */
    @Override
    public void onWindowHidden() {
        super.onWindowHidden();
        // Before any input view exists there are no layout listeners to tell.
        if (inputView != null) {
            inputView.getViewTreeObserver().dispatchOnGlobalLayout();
        }
    }

    /**
     * For a package named a.b the key is keyboard_override_a.b, the key that onStartInputView
     * reads and showOverrideChooser's listener receives.
     */
    static String overridePrefKey(String packageName) {
        return "keyboard_override_" + packageName;
    }

    /**
     * Shows the enabled keyboard with the given id, or else the first enabled one.
     */
    private void loadKeyboard(String id) {
        // The list must hold at least one keyboard, because get(0) throws on an empty list.
        List<KeyboardAddOn> enabled = KeyboardFactory.getEnabledKeyboards(this);
        KeyboardAddOn chosen = enabled.get(0);
        // The loop has no break, so with repeated ids the last match wins; a null id matches
        // nothing and the first keyboard stays.
        for (KeyboardAddOn addOn : enabled) {
            if (addOn.getId().equals(id)) {
                chosen = addOn;
            }
        }
        // Always builds the layout in the normal keyboard mode.
        keyboard = chosen.createKeyboard(this, getResources().getInteger(R.integer.keyboard_mode_normal));
        // The keys are sized with the view's themed dimensions, so inputView must exist before a
        // layout loads.
        keyboard.loadKeyboard(inputView.getThemedKeyboardDimens());
        inputView.setKeyboard(keyboard);
        // A new layout starts shifted only while caps lock is on.
        inputView.setShifted(capsLock);
    }

    /**
     * The selected theme, the stored background under the overlay if it is on, and the
     * suggestions bar's background.
     */
    private void applyLook() {
        // The theme is set first, so a stored background read next replaces the theme's own.
        inputView.setKeyboardTheme(KeyboardThemeManager.getSelectedTheme(getApplicationContext()));
        // An unset preference reads as "", for which backgroundFor returns null, so the theme's
        // background stays.
        Drawable background = backgroundFor(AppPreferences.getString("color", this));
        if (background != null) {
            inputView.setBackground(background);
        }
        // The overlay wraps whatever background is now set with a black layer of alpha 0x99, that
        // is 153 of 255, darkening it by about 60 percent.
        if (prefs.getBoolean(getString(R.string.settings_key_keyboard_overlay), false)) {
            inputView.setBackground(new LayerDrawable(new Drawable[]{
                    inputView.getBackground(), new ColorDrawable(0x99000000)}));
        }
        // The bar background is skipped while the bar has not been created yet.
        Drawable barBackground = backgroundFor(AppPreferences.getString("colorcn", this));
        if (candidatesBar != null && barBackground != null) {
            candidatesBar.setBackground(barBackground);
        }
    }

    /**
     * A colour or gradient by the name that the background screens store, or the saved
     * wallpaper; null for anything else.
     */
    private Drawable backgroundFor(String name) {
        // The wallpaper is read from filesDir/wallpaper/my.jpg; decodeFile returns null when that
        // file is missing or cannot be decoded, and so does this method.
        if (name.equals("Wallpaper")) {
            Bitmap wallpaper = BitmapFactory.decodeFile(
                    new File(new File(getFilesDir(), "wallpaper"), "my.jpg").getPath());
            return wallpaper == null ? null : new BitmapDrawable(getResources(), wallpaper);
        }
        // getIdentifier returns 0 when no drawable has that name, and an empty name is not looked
        // up at all, so both cases give null.
        int id = name.isEmpty() ? 0 : getResources().getIdentifier(name, "drawable", getPackageName());
        return id == 0 ? null : getResources().getDrawable(id, getTheme());
    }

    // Typing

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                handleDelete();
                break;
            case Keyboard.KEYCODE_SHIFT:
                // The shift key turns caps lock off and flips shift once, so the next letter is
                // upper case and shift then turns off again.
                capsLock = false;
                inputView.setShifted(!inputView.isShifted());
                break;
            case KstKeyboard.KEYCODE_SETTINGS:
                // The menu shows three rows, in this order, handled by SettingsMenuListener.
                showDialog(getText(R.string.settings_menu_title), new CharSequence[]{
                        getText(R.string.ime_settings), getText(R.string.keyboard_settings),
                        getText(R.string.choose_input_method)}, new SettingsMenuListener(this));
                break;
            case KstKeyboard.KEYCODE_LAYOUT:
                showLayoutChooser();
                break;
            case KstKeyboard.KEYCODE_LAYOUT_OVERRIDE:
                showOverrideChooser();
                break;
            case KstKeyboard.KEYCODE_ART:
                showArtChooser();
                break;
            case KstKeyboard.KEYCODE_TOOLS:
                showToolPopup();
                break;
            case KstKeyboard.KEYCODE_EDITOR:
                showEditorPopup();
                break;
            default:
                // Separators are checked before other positive codes; a code of zero or below that
                // matches no case above does nothing.
                if (isWordSeparator(primaryCode)) {
                    handleSeparator(primaryCode);
                } else if (primaryCode > 0) {
                    handleCharacter(primaryCode);
                }
        }
    }

    boolean isWordSeparator(int code) {
        // indexOf with an int looks for that character code, so a key code counts as a separator
        // only when it equals one of the listed characters.
        return WORD_SEPARATORS.indexOf(code) >= 0;
    }

    private void handleCharacter(int code) {
        InputConnection ic = getCurrentInputConnection();
        // With no editor connected, the key is dropped.
        if (ic == null) {
            return;
        }
        // For example, with caps lock on shift falls back to on after each letter, and with caps
        // lock off a single shift covers one letter only.
        if (inputView.isShifted()) {
            code = Character.toUpperCase(code);
            inputView.setShifted(capsLock);
        }
        // Called with false here and with true in handleSeparator.
        TextEntryState.typedCharacter((char) code, false);
        // Fields without prediction get each letter committed at once, with no composing text.
        if (!predictionOn) {
            ic.commitText(String.valueOf((char) code), 1);
            return;
        }
        // The first letter of a new word records whether it was upper case, so commitWord can
        // capitalise a suggestion picked for it; typing "Helo" and picking "hello" commits
        // "Hello".
        if (!predicting) {
            predicting = true;
            word.reset();
            word.firstCharCapitalized = Character.isUpperCase(code);
        }
        // Each key gives only its own code as the candidate for that position.
        word.add(code, new int[]{code});
        showComposing(ic);
        // Suggestions update 100 ms after the last letter, not after every key.
        postUpdateSuggestions(100);
    }

    /**
     * Commits the composed word, or with auto-complete its first suggestion, then the separator.
     */
    private void handleSeparator(int code) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        if (predicting) {
            // With auto-complete the first suggestion replaces the typed word; for example, typed
            // "helo" with first suggestion "hello" commits "hello", and with no suggestions the
            // typed word stays as typed.
            String typed = word.getTypedWord();
            List<String> found = autoComplete ? suggest.getSuggestions(typed) : Collections.<String>emptyList();
            commitWord(ic, found.isEmpty() ? typed : found.get(0));
        }
        // The separator is sent after the commit, so it follows the word and never lands inside
        // the composing text.
        sendKeyChar((char) code);
        TextEntryState.typedCharacter((char) code, true);
        // Next-word suggestions and learning pair words only while TextEntryState reports
        // AFTER_WORD, so any other state breaks the chain here.
        if (TextEntryState.getState() != TextEntryState.State.AFTER_WORD) {
            lastCommittedWord = null;
        }
        postUpdateSuggestions(100);
    }

    /**
     * Shortens the composed word, or deletes the selection or the character before the cursor.
     */
    void handleDelete() {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        // Deleting inside a composed word shortens the word; when the last letter goes, committing
        // "" clears the composing text and ends the word.
        if (predicting && word.length() > 0) {
            word.deleteBeforeCursor();
            if (word.length() > 0) {
                showComposing(ic);
            } else {
                ic.commitText("", 1);
                predicting = false;
            }
            postUpdateSuggestions(100);
        } else if (TextUtils.isEmpty(ic.getSelectedText(0))) {
            ic.deleteSurroundingText(1, 0);
        } else {
            ic.commitText("", 1);
        }
    }

    /**
     * Shows the composed word as composing text, with the cursor where it stands in the word.
     */
    private void showComposing(InputConnection ic) {
        // The batch makes the new composing text and the cursor move reach the editor as one
        // change.
        ic.beginBatchEdit();
        ic.setComposingText(word.getTypedWord(), 1);
        // back counts the letters after the word's own cursor; for a word of length 5 with its
        // cursor at 3, back is 2 and the editor's cursor is set 2 characters left of where
        // getCursorPosition reports it.
        int back = word.length() - word.getCursorPosition();
        if (back > 0) {
            int position = getCursorPosition(ic) - back;
            ic.setSelection(position, position);
        }
        ic.endBatchEdit();
    }

    /**
     * Puts the text, with a capital first letter if the typed word began with one, in place of the
     * composed word and teaches the next-word table.
     */
    private void commitWord(InputConnection ic, String text) {
        // Needs non-empty text, because charAt(0) throws on "".
        if (word.firstCharCapitalized) {
            text = Character.toUpperCase(text.charAt(0)) + text.substring(1);
        }
        // Marks the cursor report that this commit causes, so onUpdateSelection does not treat it
        // as the user moving the cursor.
        cursorMovedByCommit = true;
        ic.commitText(text, 1);
        committedLength = text.length();
        // Consecutive committed words are learned as a pair; committing "good" and then "morning"
        // teaches "morning" as a word that follows "good".
        if (lastCommittedWord != null) {
            suggest.learnNextWord(lastCommittedWord, text);
        }
        lastCommittedWord = text;
        predicting = false;
        word.reset();
    }

    @Override
    public void onPress(int primaryCode) {
        // The settings are read on every press, so switching sound or vibration takes effect at
        // the next key; the vibration lasts 20 ms.
        if (prefs.getBoolean(getString(R.string.settings_key_sound_on_keypress), false)) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
        }
        if (prefs.getBoolean(getString(R.string.settings_key_vibrate_on_keypress), false)) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(20);
        }
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    /**
     * Text keys put their text in directly, outside the composed word and the suggestions.
     */
    @Override
    public void onText(CharSequence text) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            ic.commitText(text, 1);
        }
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    // The cursor and the word around it

    /**
     * A move of the cursor away from the composed word ends it; any move while no word is composed,
     * but the one that the keyboard's own commit causes, asks the handler to compose the word
     * around the cursor again.
     */
    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                                  int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        // Kept for canRestartWordSuggestion, which runs later when the handler's restart message
        // arrives.
        selectionStart = newSelStart;
        selectionEnd = newSelEnd;
        // The flag covers only the first report after a commit and is cleared here whatever that
        // report says.
        boolean movedByCommit = cursorMovedByCommit;
        cursorMovedByCommit = false;
        // The expected cursor sits at the composing text's end minus the letters after the word's
        // cursor; for composing text ending at 15 with a 5-letter word and its cursor at 5, the
        // expected position is 15, so a tap at 8 or any selection ends the word.
        if (predicting && (newSelStart != newSelEnd
                || newSelStart != candidatesEnd - word.length() + word.getCursorPosition())) {
            abortCorrection(true);
        }
        // Only a real change of selection, made while no word is composed and not caused by the
        // keyboard's own commit, schedules recomposing after 100 ms, with any pending request
        // replaced.
        if (!predicting && !movedByCommit && (newSelStart != oldSelStart || newSelEnd != oldSelEnd)) {
            handler.removeMessages(R.id.keyboard_ui_handler_MSG_RESTART_NEW_WORD_SUGGESTIONS);
            handler.sendEmptyMessageDelayed(R.id.keyboard_ui_handler_MSG_RESTART_NEW_WORD_SUGGESTIONS, 100);
        }
    }

    /**
     * A word can be composed again around a cursor, not around a selection.
     */
    boolean canRestartWordSuggestion() {
        return selectionStart == selectionEnd;
    }

    /**
     * Ends the composed word where it stands, when there is one or when forced.
     */
    void abortCorrection(boolean force) {
        // With force set, the editor's composing text is finished even when predicting is false.
        if (force || predicting) {
            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {
                ic.finishComposingText();
            }
            predicting = false;
            word.reset();
        }
    }

    static int getCursorPosition(InputConnection ic) {
        ExtractedText text = ic.getExtractedText(new ExtractedTextRequest(), 0);
        // startOffset plus selectionStart gives the cursor's offset in the whole text, because the
        // extracted text may start partway in; with no extracted text the position reads as 0.
        return text == null ? 0 : text.startOffset + text.selectionStart;
    }

    // Suggestions

    void postUpdateSuggestions(long delay) {
        // Replacing the pending message means only the latest request runs, after its delay.
        handler.removeMessages(R.id.keyboard_ui_handler_MSG_UPDATE_SUGGESTIONS);
        handler.sendEmptyMessageDelayed(R.id.keyboard_ui_handler_MSG_UPDATE_SUGGESTIONS, delay);
    }

    void refreshSuggestions() {
        performUpdateSuggestions();
    }

    /**
     * Words for the composed word, or right after a committed word the words that followed it.
     */
    void performUpdateSuggestions() {
        // Until the bar exists there are no views to fill.
        if (candidateView == null) {
            return;
        }
        List<String> suggestions = Collections.emptyList();
        // With prediction or the bar turned off, the list stays empty and the loop below only
        // clears the bar.
        if (predictionOn && showSuggestions) {
            if (predicting) {
                suggestions = suggest.getSuggestions(word.getTypedWord());
            } else if (lastCommittedWord != null && TextEntryState.getState() == TextEntryState.State.AFTER_WORD) {
                suggestions = suggest.getNextWords(lastCommittedWord);
            }
        }
        candidateView.removeAllViews();
        // 12 dp of side padding in pixels; at density 2.0 this is 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (String suggestion : suggestions) {
            TextView view = new TextView(this);
            view.setText(suggestion);
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding, 0, padding, 0);
            view.setTextColor(Color.WHITE);
            view.setShadowLayer(3, 0, 0, Color.BLACK);
            // A click commits the word in place of the composing text; a long click hides the bar,
            // as on the bar itself.
            view.setOnClickListener(v -> pickSuggestion(suggestion));
            view.setOnLongClickListener(this::hideCandidates);
            candidateView.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void pickSuggestion(String suggestion) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            // The pick goes through commitWord, so capitalisation, next-word learning and the
            // commit flag apply as for a typed separator.
            commitWord(ic, suggestion);
            // A zero delay refreshes the bar on the next pass of the handler, once the commit has
            // been made.
            postUpdateSuggestions(0);
        }
    }

    void closeDictionaries() {
        suggest.close();
    }

    // Dialogs

    /**
     * Shows a list dialog attached to the keyboard's window; dialog holds it while it shows.
     */
    private void showDialog(CharSequence title, CharSequence[] items, DialogInterface.OnClickListener listener) {
        // The service has no activity window, so the dialog borrows the keyboard window's token
        // and the attached-dialog type in order to show over it.
        AlertDialog list = new AlertDialog.Builder(this).setTitle(title).setItems(items, listener).create();
        Window window = list.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.token = inputView.getWindowToken();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Clearing dialog on dismissal means the field refers only to a dialog that is still up.
        list.setOnDismissListener(d -> onPopupDismissed());
        dialog = list;
        list.show();
    }

    void onPopupDismissed() {
        dialog = null;
    }

    static void openImeSettings(Context context) {
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    static void openKeyboardSettings(Context context) {
        context.startActivity(new Intent(context, MainSettingsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void showLayoutChooser() {
        List<KeyboardAddOn> enabled = KeyboardFactory.getEnabledKeyboards(this);
        // The names keep the order of the enabled list, so row i stands for enabled keyboard i.
        CharSequence[] names = new CharSequence[enabled.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = enabled.get(i).getName();
        }
        // The keyboard shown now goes with the choice, so selectLayout can tell whether a reload
        // is needed.
        showDialog(getText(R.string.select_keyboard), names,
                new ConfirmChoiceListener(this, names, new ChoiceDialogClick(this, keyboard, names)));
    }

    /**
     * Makes the enabled keyboard of that name the chosen one, and switches to it unless it is the
     * one shown.
     */
    void selectLayout(KstKeyboard current, CharSequence name) {
        // The match is by display name; with repeated names the last one wins, and with no match
        // chosenKeyboardId keeps its earlier value.
        for (KeyboardAddOn addOn : KeyboardFactory.getEnabledKeyboards(this)) {
            if (TextUtils.equals(addOn.getName(), name)) {
                chosenKeyboardId = addOn.getId();
            }
        }
        // When the name is not the shown layout's, the chosen id is loaded, which with no match is
        // the earlier choice or the first enabled keyboard.
        if (current == null || !TextUtils.equals(current.addOn.getName(), name)) {
            loadKeyboard(chosenKeyboardId);
        }
    }

    /**
     * Row 0 removes the current app's own keyboard; the others make one of the enabled keyboards
     * that app's own.
     */
    private void showOverrideChooser() {
        List<KeyboardAddOn> enabled = KeyboardFactory.getEnabledKeyboards(this);
        // values[0] stays null for the "none" row, so with two keyboards A and B values holds
        // null, A's id and B's id, lined up with names none, A and B.
        CharSequence[] values = new CharSequence[enabled.size() + 1];
        ArrayList<CharSequence> names = new ArrayList<>();
        names.add(getText(R.string.override_none));
        for (int i = 0; i < enabled.size(); i++) {
            values[i + 1] = enabled.get(i).getId();
            names.add(enabled.get(i).getName());
        }
        // The key comes from the current editor's package, so the choice applies to that app only.
        showDialog(getText(R.string.override_title), names.toArray(new CharSequence[0]),
                new SaveOverrideChoiceListener(this, overridePrefKey(getCurrentInputEditorInfo().packageName),
                        values, names));
    }

    void showMessageResource(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void showArtChooser() {
        // The four collections are flattened in this order into one list of rows.
        List<CharSequence> pictures = new ArrayList<>();
        for (Token[] art : new Token[][]{LoveMessages.messages, MessageArt.pictures,
                MissYouArt.pictures, BrokenHeartArt.pictures}) {
            for (Token picture : art) {
                pictures.add(picture.text);
            }
        }
        CharSequence[] items = pictures.toArray(new CharSequence[0]);
        // The same array goes in as both the labels and the texts, so a chosen row inserts exactly
        // the text it shows.
        showDialog(getText(R.string.art_title), items,
                new ConfirmChoiceListener(this, items, new ApplyEditorChoiceListener(this, items, items)));
    }

    /**
     * Puts a chosen text into the current editor.
     */
    static final class EditorHelper {
        private final KeyboardService service;

        EditorHelper(KeyboardService service) {
            this.service = service;
        }

        void applyChoice(EditorInfo editorInfo, String text) {
            InputConnection ic = service.getCurrentInputConnection();
            // Nothing is inserted unless an editor and a connection are both present.
            if (editorInfo != null && ic != null) {
                ic.commitText(text, 1);
            }
        }
    }

    // Popups

    /**
     * The selected theme's popup theme, with its icon style.
     */
    private Context popupContext() {
        KeyboardThemeAddOn theme = KeyboardThemeManager.getSelectedTheme(getApplicationContext());
        ContextThemeWrapper context = new ContextThemeWrapper(this, theme.popupThemeRes);
        // Applying the icon style with force set lets its attributes replace those of the popup
        // theme.
        context.getTheme().applyStyle(theme.iconsThemeRes, true);
        return context;
    }

    /**
     * Shows the popup over the keyboard, with its layout listener on the keyboard's view tree while
     * it shows. The listener estimates the keyboard from its anchor's window, which in the
     * keyboard's own window always reads as no keyboard, so it is asked only once the keyboard is
     * hidden.
     */
    private void showOverKeyboard(PopupWindow popup, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        ViewTreeObserver.OnGlobalLayoutListener whenHidden = () -> {
            if (!isInputViewShown()) {
                layoutListener.onGlobalLayout();
            }
        };
        inputView.getViewTreeObserver().addOnGlobalLayoutListener(whenHidden);
        // Removing the listener on dismissal stops a closed popup from being asked about later
        // layouts.
        popup.setOnDismissListener(() -> inputView.getViewTreeObserver().removeOnGlobalLayoutListener(whenHidden));
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup takes the keyboard's height and sits at the bottom, so it covers the keyboard
        // exactly.
        popup.setHeight(inputView.getHeight());
        popup.showAtLocation(inputView, Gravity.BOTTOM, 0, 0);
    }

    private void showToolPopup() {
        ToolPopupWindow popup = new ToolPopupWindow(inputView, popupContext());
        // The lock action toggles caps lock and matches the shift state to it at once.
        popup.lockListener = () -> {
            capsLock = !capsLock;
            inputView.setShifted(capsLock);
        };
        // The tool popup closes before the editor popup opens in its place.
        popup.editListener = () -> {
            popup.dismiss();
            showEditorPopup();
        };
        popup.toolKeyboardHideListener = popup::dismiss;
        showOverKeyboard(popup, new ToolLayoutListener(popup));
    }

    private void showEditorPopup() {
        EditorPopupWindow popup = new EditorPopupWindow(inputView, popupContext());
        // Copy, cut and paste act through the editor's own context-menu actions on the current
        // connection.
        popup.copyListener = () -> getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
        popup.cutListener = () -> getCurrentInputConnection().performContextMenuAction(android.R.id.cut);
        popup.pasteListener = () -> getCurrentInputConnection().performContextMenuAction(android.R.id.paste);
        popup.homeListener = () -> sendDownUpKeyEvents(KeyEvent.KEYCODE_MOVE_HOME);
        popup.endListener = () -> sendDownUpKeyEvents(KeyEvent.KEYCODE_MOVE_END);
        popup.upListener = () -> sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_UP);
        // Down, left, right and select-all run through small listener classes; delete goes through
        // handleDelete, so it shortens a composed word in the same way as the delete key.
        popup.downListener = new SendDownKey(this);
        popup.leftListener = new SendLeftKey(this);
        popup.rightListener = new SendRightKey(this);
        popup.selectAllListener = new SelectAllText(this);
        popup.deleteListener = new HandleDelete(this);
        popup.keyboardHideListener = new DismissPopup(this);
        // The static field keeps the editor popup most recently shown, replacing any earlier one.
        popupWindow = popup;
        showOverKeyboard(popup, new EditorLayoutListener(popup));
    }
}
