package mm.lahu.kmobile.dictionaries;

/**
 * The word being composed, and where the cursor stands in it.
 */
public final class WordComposer {
    private final StringBuilder typed = new StringBuilder();
    private int cursorPosition;
    public boolean firstCharCapitalized;

    public void reset() {
        typed.setLength(0);
        cursorPosition = 0;
        firstCharCapitalized = false;
    }

    /**
     * Inserts the character at the cursor; codes are the key's codes, of which the first is the
     * character.
     */
    public void add(int primaryCode, int[] codes) {
        typed.insert(cursorPosition, (char) primaryCode);
        cursorPosition++;
    }

    /**
     * Deletes the character before the cursor.
     */
    public void deleteBeforeCursor() {
        if (cursorPosition > 0) {
            typed.deleteCharAt(--cursorPosition);
        }
    }

    public void setCursorPosition(int position) {
        cursorPosition = position;
    }

    public int getCursorPosition() {
        return cursorPosition;
    }

    public int length() {
        return typed.length();
    }

    public String getTypedWord() {
        return typed.toString();
    }
}
