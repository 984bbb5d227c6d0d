/*
 * Keeps ten message pictures as Token values in one public static array. Some mix emoji rows with
 * short English phrases. The class only holds data: each picture is one literal string, built by
 * joining its rows and passed to Token.of.
 */
package mm.lahu.kmobile.artwork;

/**
 * Declared final so it cannot be subclassed. It has no methods, so the pictures field is all it
 * offers.
 */
public final class MessageArt {
    /**
     * Indices 0 to 9 select a picture, and the size and order of this array are the only contract
     * visible here. Every string starts and ends with a line break, so pictures placed one after
     * another stay on separate lines. Rows mix emoji with spaces and, in some pictures, English
     * words. Many emoji take two Java chars, so a row's length() need not match its on-screen
     * width. For that reason the centring is done by hand with leading spaces, and one row of the
     * fifth picture also carries trailing spaces.
     */
    public static final Token [] pictures = {
            Token.of("\n" +
              "❤     ❔❔❔❔❔❔\n" +
              "👦     👩👩👩👸👸👸\n" +
              "👕     👕👗👕👘👕👙\n" +
              "🚲     👖👖👖👖👖👖\n"),
            Token.of("\n" +
              "❤💛💚💙💜❤\n" +
              "❤Write  me📝❤\n" +
              "❤ a  message ❤\n" +
              "❤💛💚💙💜❤\n" +
              "  🌸🌸🌸🌸   ❗\n" +
              "🌸🎱🌸🎱🌸❗\n" +
              "🌸🌸🌸🌸🌸👍\n" +
              "🌸🌸😝🌸🌸\n" +
              "  🌸🌸🌸🌸\n"),
            Token.of("\n" +
            	      "💓\n" +
            	"          😙😙\n" +
            	"          👉👈\n" +
            	"          👖👖\n" +
            	"          💗💗\n" +
            	"       💗💗💗\n" +
            	"     💗💗💗💗\n" +
            	"  💗💗💗💗💗\n" +
            	"💗💗💗💗💗💗\n"),
            Token.of("\n" +
              "🍁🍂🌸🌸🍂🍁\n" +
              "💜🌺🌺🌺🌺🌻\n" +
              "🌺🌺  😍   🌺🌺\n" +
              "🌺  Love You!  🌺\n" +
              "🌺🌺  💎   🌺🌺\n" +
              "🌻🌺🌺🌺🌺💜\n" +
              "🍁🍂🌸🌸🍂🍁\n"),
            Token.of("\n" +
              "     ❤❤     ❤❤\n" +
              "❤🔥🔥❤🔥🔥❤\n" +
              "❤🔥🔥🔥🔥🔥❤\n" +
              "❤🔥🔥🔥🔥🔥❤\n" +
              "     ❤🔥🔥🔥❤\n" +
              "          ❤🔥❤          \n" +
              "✨          ❤          ✨\n" +
              "     👋     👱     ✋\n" +
              "          ✒🔥🔦\n" +
              "               👕\n" +
              "               👖\n" +
              "             👟👟\n"),
            Token.of("\n" +
              "✨🌟💗🌟❤🌟✨\n" +
              "🌟💗❤❤❤❤🌟\n" +
              "🌟💗❤❤❤❤🌟\n" +
              "🌟✨❤❤❤✨🌟\n" +
              "🌟✨✨❤✨✨🌟\n" +
              "✨🐬✨🐬✨🐬✨\n" +
              "🌊🌊🐬🌊🐬🌊🌊\n" +
              "🌊🌊🌊🌊🌊🌊🌊\n"),
            Token.of("\n" +
              "👼👼👼👼👼👼👼\n" +
              "☁☁☁☀☁☁☁☁\n" +
              "🎶🌟☀💒☀🌟🎶\n" +
              "✨🎵🌟✨🌟🎵✨\n" +
              "✨🌟👑💗👑🌟✨\n" +
              "✨🌟👰✨👱🌟✨\n" +
              "✨🌟💐🙌👔🌟✨\n" +
              "✨🌟👗✨👖🌟✨\n" +
              "✨🌟👠👠👟👟✨\n" +
              "🌟☁☁☁☁☁🌟\n"),
            Token.of("\n" +
              "💓💓💓💓💓\n" +
              "💓👦👶👧💓\n" +
              "💓💓💓💓💓\n"),
            Token.of("\n" +
              "    🎩     🌹     👒\n" +
              "     👨     🍀     👧\n" +
              "     👔➡👍     🙏\n" +
              "     👖               👗\n" +
              "   👟👟          👢👢\n" +
              "🌺🌻🌷🌸🌻🍀🌺\n" +
              "🍀🌻🌺🌻🌷🌸🌻\n"),
            Token.of("\n" +
              "💓💗💗     🔳💙💙\n" +
              "💗👧💗➕💙👱💙\n" +
              "💗💗💗     💙💙💙\n")
                    };
}
