/*
 * Wraps a string as a serializable value whose equality and hash come only from that text, so two
 * tokens with the same text are interchangeable as map or set keys.
 */
package mm.lahu.kmobile.artwork;

import java.io.Serializable;

public final class Token implements Serializable {

    public static Token of(String text) {
        Token token = new Token();
        token.text = text;
        return token;
    }

    private Token() {

    }

    public Token(String text) {
        this.text = text;
    }

    /**
     * Public and mutable, so changing it after insertion into a hashed collection leaves the token
     * under its old hash.
     */
    public String text;

    @Override
    public final boolean equals(Object o) {
        // Throws NullPointerException when this token's text is null.
        return o instanceof Token && text.equals(((Token)o).text);
    }

    @Override
    public final int hashCode() {
        return text.hashCode();
    }
}
