/*
 * Builds one shared table of tokens once, when the class loads, by calling the Token.of factory
 * for each entry.
 */
package mm.lahu.kmobile.artwork;

public final class Tokens {

    /**
     * Each entry is a separate instance, but entries with the same text compare equal and share a
     * hash code.
     */
    public static final Token[] entries = {

        Token.of(""),
        Token.of(""),
        Token.of(""),
        Token.of(""),
        Token.of(""),
        Token.of(""),
        Token.of(""),
        Token.of(""),
        Token.of(""),
        Token.of(""),
        Token.of(""),
        Token.of(""),
        Token.of(""),
        Token.of(""),
        Token.of(""),
        Token.of(""),
        Token.of(""),
        Token.of(""),
        Token.of(""),
        Token.of(""),
        Token.of(""),
    };
}
