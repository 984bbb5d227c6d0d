package mm.lahu.kmobile.dictionaries;

/**
 * Where typing stands: inside a word, right after a word and its separator, or elsewhere. The
 * keyboard offers next words only right after a word.
 */
public final class TextEntryState {

    public enum State {
        START,
        IN_WORD,
        AFTER_WORD
    }

    private static State state = State.START;

    private TextEntryState() {
    }

    public static void typedCharacter(char c, boolean isSeparator) {
        if (!isSeparator) {
            state = State.IN_WORD;
        } else {
            state = state == State.IN_WORD ? State.AFTER_WORD : State.START;
        }
    }

    public static void reset() {
        state = State.START;
    }

    public static State getState() {
        return state;
    }
}
