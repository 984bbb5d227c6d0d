package mm.lahu.kmobile.strings;

/**
 * One entry of StringTable. It keeps its text as given and decodes nothing.
 */
public final class StringDecoder {

    public final String text;

    private StringDecoder(String text) {
        this.text = text;
    }

    public static StringDecoder of(String text) {
        return new StringDecoder(text);
    }
}
