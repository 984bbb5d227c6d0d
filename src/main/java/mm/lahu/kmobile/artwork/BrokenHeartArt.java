/*
 * Holds eight emoji pictures, each a multi-line literal string passed to Token.of and kept as one
 * element of a shared static array. Nothing here builds or changes the art at run time; the class
 * is a fixed table that other code can read by index.
 */
package mm.lahu.kmobile.artwork;

public final class BrokenHeartArt {
    /**
     * The order is fixed, so an index from 0 to 7 picks one picture and reordering the entries
     * changes what an index yields. Each string opens with a line break so its first row starts on
     * a fresh line, and every row ends with one. Rows that begin with runs of five spaces are
     * shifted so the narrower lower rows line up under the wider ones and the shape tapers to a
     * point.
     */
    public static final Token [] pictures = {
            Token.of("\n" +
              "💔💔💔💔💔💔💔\n" +
              "💔😭😭💔😭😭💔\n" +
              "😭😭😭😭😭😭😭\n" +
              "😭😭😭😭😭😭😭\n" +
              "💔😭😭😭😭😭💔\n" +
              "💔💔😭😭😭💔💔\n" +
              "💔💔💔😭💔💔💔\n"),
            Token.of("\n" +
              "     💔💔     💔💔\n" +
              "💔🔥🔥💔🔥🔥💔\n" +
              "💔✂✂✂✂✂💔\n" +
              "💔✂✂✂✂✂💔\n" +
              "     💔🌊🌊🌊💔\n" +
              "          💔🌊💔\n" +
              "               💔\n"),
            Token.of("\n" +
              "💘👗👗💘👗👗💘\n" +
              "👗👗👗👗👗👗👗\n" +
              "👗👗👗👗👗👗👗\n" +
              "💘👗👗👗👗👗💘\n" +
              "💘💘👗👗👗💘💘\n" +
              "💘💘💘👗💘💘💘\n"),
            Token.of("\n" +
              "     😍😍     😍😍\n" +
              "😍💰💰😍💰💰😍\n" +
              "😍💳💶💰💰💳😍\n" +
              "😍💰💰💳💶💰😍\n" +
              "     😍💶💰💰😍\n" +
              "          😍💶😍\n" +
              "               😍\n"),
            Token.of("\n" +
              "❄🌺🌺❄🌺🌺❄\n" +
              "🍊🍊🍊🍊🍊🍊🍊\n" +
              "🌝🌝🌝🌝🌝🌝🌝\n" +
              "❄🍀🍀🍀🍀🍀❄\n" +
              "❄❄🐳🐳🐳❄❄\n" +
              "❄❄❄😈❄❄❄\n"),
            Token.of("\n" +
              "💓💓💓💓💓💓💓\n" +
              "💓✌✌💓✌✌💓\n" +
              "✌✌✌✌✌✌✌\n" +
              "✌✌✌✌✌✌✌\n" +
              "💓✌✌✌✌✌💓\n" +
              "💓💓✌✌✌💓💓\n" +
              "💓💓💓✌💓💓💓\n"),
            Token.of("\n" +
              "🌸🌺🌺🌸🌺🌺🌸\n" +
              "🌺☀☀🌺☀☀🌺\n" +
              "🌸🌺☀💙☀🌺🌸\n" +
              "✨🌸🌺☀🌺🌸✨\n" +
              "🌸✨🌸🌺🌸✨🌸\n" +
              "✨🌸✨🌸✨🌸✨\n"),
            Token.of("\n" +
              "     💗💗     💗💗\n" +
              "💗💓💓💗💓💓💗\n" +
              "💗💓💓💓💓💓💗\n" +
              "💢➖➖➖➖➖➡\n" +
              "     💗💓💓💓💗\n" +
              "          💗💓💗\n" +
              "               💗\n")
    };
}
