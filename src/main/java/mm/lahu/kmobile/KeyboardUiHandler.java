/*
 * Runs keyboard-service UI work on the handler's thread, chosen by msg.what. The cases refresh
 * suggestions, rebuild the composing word around the cursor so suggestions can restart, fade out
 * the close-suggestions hint, and close the dictionaries. The service is held weakly, and messages
 * that arrive after it is gone are dropped.
 */
package mm.lahu.kmobile;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputConnection;

import java.lang.ref.WeakReference;

import mm.lahu.kmobile.dictionaries.TextEntryState;
import mm.lahu.kmobile.debug.DebugLog;

final class KeyboardUiHandler extends Handler {

    /**
     * The weak reference keeps queued messages from holding the service in memory.
     */
    private final WeakReference<KeyboardService> serviceRef;
    /**
     * One listener is reused for every hint fade-out, and its view field is reassigned before each
     * animation starts.
     */
    private final HideViewListener hideListener = new HideViewListener();

    public KeyboardUiHandler(KeyboardService service) {
        serviceRef = new WeakReference<>(service);
    }

    @Override
    public final void handleMessage(Message msg) {
        final KeyboardService service = serviceRef.get();
        if (service == null) {
            return;
        }

        final InputConnection ic = service.getCurrentInputConnection();
        switch (msg.what) {
            case R.id.keyboard_ui_handler_MSG_UPDATE_SUGGESTIONS:
                service.performUpdateSuggestions();
                break;

            case R.id.keyboard_ui_handler_MSG_RESTART_NEW_WORD_SUGGESTIONS:
                boolean restart;
                // A restart is tried only when no word is being predicted, predictions,
                // suggestions and auto-complete are all on, and the candidate view is shown.
                if (!service.predicting && service.predictionOn && service.showSuggestions
                        && service.autoComplete && service.candidateView != null
                        && service.candidateView.isShown()) {
                    restart = service.canRestartWordSuggestion();
                    if (!restart) {
                        DebugLog.d();
                    }
                } else {
                    DebugLog.e();
                    restart = false;
                }
                if (!restart) {
                    DebugLog.d();
                    break;
                }

                // The batch edit groups the delete, composing and selection changes into one
                // update for the editor. It ends at endBatchEdit below.
                ic.beginBatchEdit();
                service.abortCorrection(false);

                CharSequence afterText = "";
                CharSequence beforeText = "";
                CharSequence before;
                // Extend backwards until a word separator or the start of the text
                while (true) {
                    // The request grows by one character each pass. It stops at empty text, at a
                    // separator as the first character, or when no new text came back. For "ab
                    // cd|", the passes return "d", "cd", then " cd", and the last starts with a
                    // separator, so beforeText is "cd".
                    before = ic.getTextBeforeCursor(beforeText.length() + 1, 0);
                    if (TextUtils.isEmpty(before)) {
                        break;
                    }
                    if (service.isWordSeparator(before.charAt(0))) {
                        break;
                    }
                    if (before.length() == beforeText.length()) {
                        break;
                    }
                    beforeText = before;
                }

                CharSequence after;
                // Extend forwards until a word separator or the end of the text
                while (true) {
                    after = ic.getTextAfterCursor(afterText.length() + 1, 0);
                    if (TextUtils.isEmpty(after)) {
                        break;
                    }
                    // This mirrors the backward scan, but checks the last character, because the
                    // text after the cursor grows at its end.
                    if (service.isWordSeparator(after.charAt(after.length() - 1))) {
                        break;
                    }
                    if (after.length() == afterText.length()) {
                        break;
                    }
                    afterText = after;
                }

                // For "ab cd|ef gh", this gives "cd" + "ef" = "cdef", and predicting becomes true.
                // Empty text leaves predicting false.
                CharSequence composingText = beforeText.toString() + afterText.toString();
                DebugLog.e();
                service.predicting = composingText.length() > 0;

                service.committedLength = -1;
                service.word.reset();

                // A one-element array is reused as the code list for each character added to the
                // word.
                final int[] codes = new int[1];
                for (int i = 0; i < composingText.length(); i++) {
                    char c = composingText.charAt(i);
                    if (i == 0) {
                        service.word.firstCharCapitalized = Character.isUpperCase(c);
                    }
                    codes[0] = c;
                    service.word.add(c, codes);
                    TextEntryState.typedCharacter(c, false);
                }
                // The word is deleted and then re-inserted as composing text. A position of 1 puts
                // the cursor after it, so with "ef" after the cursor, the selection moves back 2
                // to sit between "d" and "e".
                ic.deleteSurroundingText(beforeText.length(), afterText.length());
                ic.setComposingText(composingText, 1);
                if (afterText.length() > 0) {
                    int newCursorPosition = KeyboardService.getCursorPosition(ic) - afterText.length();
                    DebugLog.e();
                    ic.setSelection(newCursorPosition, newCursorPosition);
                }
                // The word's cursor index is the count of characters before the cursor, which is 2
                // for "cd|ef".
                service.word.setCursorPosition(beforeText.length());

                ic.endBatchEdit();
                // The suggestion refresh is posted 80 ms later instead of being run here.
                service.postUpdateSuggestions(80L);
                break;

            case R.id.keyboard_ui_handler_MSG_REMOVE_CLOSE_SUGGESTIONS_HINT:
                // The listener's view is set before the animation starts, so onAnimationEnd hides
                // this hint.
                if (service.candidatesCloseHint != null) {
                    hideListener.view = service.candidatesCloseHint;
                    Context context = service.getApplicationContext();
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.close_candidates_hint_out);
                    anim.setAnimationListener(hideListener);
                    service.candidatesCloseHint.startAnimation(anim);
                }
                break;

            case R.id.keyboard_ui_handler_MSG_CLOSE_DICTIONARIES:
                service.closeDictionaries();
                break;

            default:
                // Messages with other ids go to Handler's default handling.
                super.handleMessage(msg);
        }
    }
}
