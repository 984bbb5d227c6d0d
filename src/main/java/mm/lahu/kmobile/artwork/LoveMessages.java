/*
 * Holds a fixed table of multi-line text drawings built from emoji, symbols and short words,
 * exposed to other code as one public static array of Token values. Each drawing is written as a
 * single string argument to Token.of. The string is joined with + from literal pieces, which Java
 * folds into one constant per entry. The class has no methods and no instance state. The array is
 * filled once, when the class is initialized, and after that every reader shares the same
 * elements.
 */
package mm.lahu.kmobile.artwork;

/**
 * Declared final, so it cannot be subclassed. Because no constructor is declared, Java supplies a
 * default one, but an instance carries nothing since the only member is static. The literals mix
 * Unicode escapes with raw non-ASCII characters such as the sparkles, hearts and box-drawing
 * strokes. The compiler turns escapes into characters before parsing, whatever the file encoding.
 * The raw characters are instead read through the compiler's source encoding, so the build must
 * use the encoding the file is saved in or those glyphs will change.
 */
public final class LoveMessages {

    /**
     * There are twenty-five entries, indexed 0 to 24, so inserting or reordering shifts every
     * later drawing to a new index. Each string starts with a line break, and the STOP smoking
     * drawing starts with two. Each string also ends with a line break, so a printed entry begins
     * and ends on its own line. Each escaped surrogate pair is one code point but two chars. For
     * example, the first drawing's second line, six pairs plus a newline, has length 13 but only 7
     * code points, so cutting by char index can split a pair. In the rabbit drawing, each doubled
     * backslash yields one backslash. The final keyword fixes only the array reference, so slots
     * stay assignable.
     */
    public static final Token[] messages = {
            Token.of("\n" +
                    "\uD83D\uDC90\uD83D\uDC90\uD83D\uDC90\uD83D\uDC90\uD83D\uDC90\uD83D\uDC90\n" +
                    "\uD83C\uDF40\uD83C\uDF40\uD83C\uDF40\uD83C\uDF40\uD83C\uDF40\uD83C\uDF40\n" +
                    "\uD83C\uDF37\uD83C\uDF37\uD83C\uDF37\uD83C\uDF37\uD83C\uDF37\uD83C\uDF37\n" +
                    "\uD83C\uDF39\uD83C\uDF39 4you \uD83C\uDF39\uD83C\uDF39\n" +
                    "\uD83C\uDF3B\uD83C\uDF3Bmy\uD83D\uDC9B\uD83C\uDF3B\uD83C\uDF3B\n" +
                    "\uD83C\uDF3B\uD83C\uDF3B\uD83C\uDF3B\uD83C\uDF3B\uD83C\uDF3B\uD83C\uDF3B\n" +
                    "\uD83C\uDF40\uD83C\uDF40\uD83C\uDF40\uD83C\uDF40\uD83C\uDF40\uD83C\uDF40\n" +
                    "\uD83D\uDC90\uD83D\uDC90\uD83D\uDC90\uD83D\uDC90\uD83D\uDC90\uD83D\uDC90\n"),
            Token.of("\n" +
                    "\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\n" +
                    "\uD83D\uDC93\uD83D\uDC6B\uD83D\uDC6C\uD83D\uDC6D\uD83D\uDC93\n" +
                    "\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\n"),
            Token.of("\n" +
                    "✨✨\uD83C\uDF1F\uD83C\uDF1F✨✨\n" +
                    "  \uD83D\uDC97Loving you\n" +
                    "\uD83C\uDF78\uD83C\uDF78\uD83D\uDC8F\uD83D\uDC8F\uD83C\uDF78\uD83C\uDF78\n" +
                    "   Missing you\uD83D\uDC97\n" +
                    "   ----\uD83D\uDC66\uD83D\uDC67------\n" +
                    "\uD83D\uDE0ASleep tight\uD83D\uDE0A\n" +
                    "\uD83D\uDC93\uD83D\uDC93\uD83C\uDF78\uD83C\uDF78\uD83D\uDC93\uD83D\uDC93\n"),
            Token.of("\n" +
                    "✨.•*¨*.¸.•*¨*.¸¸.•*¨`*• ƸӜƷ\n" +
                    "\uD83C\uDF38\uD83C\uDF3A\uD83C\uDF38\uD83C\uDF3A\uD83C\uDF38\uD83C\uDF3A\uD83C\uDF38\uD83C\uDF3A\n" +
                    " Sprinkled with love❤\n" +
                    "\uD83C\uDF37\uD83C\uDF3B\uD83C\uDF37\uD83C\uDF3B\uD83C\uDF37\uD83C\uDF3B\uD83C\uDF37\uD83C\uDF3B\n" +
                    " ¨*.¸.•*¨`*. ¸.•*¨*.¸¸.•*¨`*•.✨\n" +
                    "\uD83C\uDF39\uD83C\uDF40\uD83C\uDF39\uD83C\uDF40\uD83C\uDF39\uD83C\uDF40\uD83C\uDF39\uD83C\uDF40\n"),
            Token.of("\n" +
                    "✨\uD83D\uDC93✨✨\uD83D\uDC93✨\n" +
                    "\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\n" +
                    "\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\n" +
                    "\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\n" +
                    "✨\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93\uD83D\uDC93✨\n" +
                    "✨✨\uD83D\uDC93\uD83D\uDC93✨✨\n"),
            Token.of("\n" +
                    "\uD83C\uDF81LOVELOVELOVE\uD83C\uDF81\n" +
                    "\uD83C\uDF81\uD83D\uDE18~\uD83D\uDC8D\uD83D\uDC48\uD83D\uDE0D-❤\uD83C\uDF81\n" +
                    "\uD83C\uDF81ONLYFOR*YOU*\uD83C\uDF81\n"),
            Token.of("\n" +
                    "\uD83C\uDF1F\uD83D\uDC97\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\n" +
                    "\uD83C\uDF1F\uD83D\uDC97\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\n" +
                    "\uD83C\uDF1F\uD83D\uDC97\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\n" +
                    "\uD83C\uDF1F\uD83D\uDC97\uD83D\uDC97\uD83D\uDC97 OVE❕\n" +
                    "\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\n" +
                    "\uD83D\uDC97\uD83D\uDC99\uD83D\uDC9C\uD83D\uDC9A❤\uD83D\uDC9B\uD83D\uDC93\n"),
            Token.of("\n" +
                    "\uD83C\uDF89\uD83C\uDF89\uD83C\uDF89\uD83C\uDF89\uD83C\uDF89\uD83C\uDF89\uD83C\uDF89\n" +
                    "\uD83C\uDF65\uD83C\uDF88\uD83C\uDF65\uD83C\uDF88\uD83C\uDF65\uD83C\uDF88\uD83C\uDF65\n" +
                    "\uD83C\uDF65\uD83C\uDF80\uD83C\uDF80\uD83C\uDF65\uD83C\uDF80\uD83C\uDF80\uD83C\uDF65\n" +
                    "\uD83C\uDF80\uD83D\uDC9D\uD83D\uDC97\uD83C\uDF80\uD83D\uDC97\uD83D\uDC9D\uD83C\uDF80\n" +
                    "\uD83C\uDF80\uD83D\uDC97\uD83D\uDC7B\uD83D\uDC97\uD83D\uDC7B\uD83D\uDC97\uD83C\uDF80\n" +
                    "\uD83C\uDF80\uD83D\uDC9D\uD83C\uDF83\uD83D\uDC7B\uD83C\uDF83\uD83D\uDC9D\uD83C\uDF80\n" +
                    "\uD83C\uDF65\uD83C\uDF80\uD83D\uDC97\uD83C\uDF81\uD83D\uDC97\uD83C\uDF80\uD83C\uDF65\n" +
                    "\uD83C\uDF88\uD83C\uDF65\uD83C\uDF80\uD83D\uDC9D\uD83C\uDF80\uD83C\uDF65\uD83C\uDF88\n" +
                    "\uD83C\uDF65\uD83C\uDF88\uD83C\uDF65\uD83C\uDF80\uD83C\uDF65\uD83C\uDF88\uD83C\uDF65\n" +
                    "\uD83C\uDF89\uD83C\uDF89\uD83C\uDF89\uD83C\uDF89\uD83C\uDF89\uD83C\uDF89\uD83C\uDF89\n"),
            Token.of("\n" +
                    "\uD83D\uDC9B\uD83D\uDC9B\uD83D\uDC9B\uD83D\uDC9B\uD83D\uDC9B\uD83D\uDC9B\uD83D\uDC9B\n" +
                    "\uD83D\uDC9B\uD83C\uDF39\uD83C\uDF39\uD83D\uDC9B\uD83C\uDF39\uD83C\uDF39\uD83D\uDC9B\n" +
                    "\uD83C\uDF39\uD83D\uDC9B\uD83D\uDC9B\uD83C\uDF39\uD83D\uDC9B\uD83D\uDC9B\uD83C\uDF39\n" +
                    "\uD83C\uDF39\uD83D\uDC9B\uD83D\uDC9B\uD83D\uDC9B\uD83D\uDC9B\uD83D\uDC9B\uD83C\uDF39\n" +
                    "\uD83D\uDC9B\uD83C\uDF39\uD83D\uDC9B\uD83D\uDC9B\uD83D\uDC9B\uD83C\uDF39\uD83D\uDC9B\n" +
                    "\uD83D\uDC9B\uD83D\uDC9B\uD83C\uDF39\uD83D\uDC9B\uD83C\uDF39\uD83D\uDC9B\uD83D\uDC9B\n" +
                    "\uD83D\uDC9B\uD83D\uDC9B\uD83D\uDC9B\uD83C\uDF39\uD83D\uDC9B\uD83D\uDC9B\uD83D\uDC9B\n"),
            Token.of("\n" +
                    "✨\u2665✨\n" +
                    "    .'*\n" +
                    "     \"\u3002  Just for you\uD83D\uDC9B\n" +
                    "        :\u3001  My love\uD83D\uDC97\n" +
                    "          *\"+\n" +
                    "             ':\u3001 \uD83C\uDFA9\n" +
                    "                ＼\uD83D\uDE04\n" +
                    "                    \uD83C\uDF93\n" +
                    "\uD83C\uDF81\uD83C\uDF81\uD83C\uDF81\uD83C\uDF81\uD83C\uDF81\uD83C\uDF81\uD83C\uDF81\n"),
            Token.of("\n" +
                    "✨✨✨✨✨✨✨✨✨\n" +
                    "✨✨\uD83D\uDC8B\uD83D\uDC8B✨\uD83D\uDC8B\uD83D\uDC8B✨✨\n" +
                    "✨\uD83D\uDC8B\uD83D\uDC8B\uD83D\uDC8B\uD83D\uDC8B\uD83D\uDC8B\uD83D\uDC8B\uD83D\uDC8B✨\n" +
                    "✨\uD83D\uDC8B\uD83D\uDC8B\uD83D\uDC8B\uD83D\uDC8B\uD83D\uDC8B\uD83D\uDC8B\uD83D\uDC8B✨\n" +
                    "✨✨\uD83D\uDC8B\uD83D\uDC8B\uD83D\uDC8B\uD83D\uDC8B\uD83D\uDC8B✨✨\n" +
                    "✨✨✨\uD83D\uDC8B\uD83D\uDC8B\uD83D\uDC8B✨✨✨\n" +
                    "✨✨✨✨\uD83D\uDC8B✨✨✨✨\n" +
                    "✨✨✨✨✨✨✨✨✨\n"),
            Token.of("\n" +
                    "(\\(\\\n" +
                    "(=\uD83D\uDC40)~~\uD83C\uDFB6\n" +
                    "o(_\")\")\n" +
                    "╬❤═╬\uD83C\uDF38\n" +
                    "╬═\uD83D\uDC9C╬\uD83C\uDF3A\n" +
                    "╬\uD83D\uDC9A═╬\uD83C\uDF40\n" +
                    "╬═\uD83D\uDC99╬\uD83C\uDF3B\n" +
                    "╬\uD83D\uDC97═╬\uD83C\uDF43\n" +
                    "╬═\uD83D\uDC9B╬\uD83C\uDF37\n" +
                    "╬❤═╬\uD83D\uDC90\n" +
                    "\uD83C\uDF80··´¯`·.¸¸.\uD83C\uDF1FLove\n"),
            Token.of("\n" +
                    "      \uD83D\uDC66      \uD83D\uDCACI\uD83D\uDC9ADAD\n" +
                    " ✌\uD83D\uDC54\uD83D\uDE4F\uD83D\uDC76\n" +
                    "      \uD83D\uDC56     \uD83D\uDC5A✌\n" +
                    "   \uD83D\uDC5E\uD83D\uDC5E  \uD83D\uDC5F\uD83D\uDC5F\n"),
            Token.of("\n" +
                    "     ❤❤     ❤❤\n" +
                    "❤\uD83C\uDF38\uD83C\uDF38❤\uD83C\uDF38\uD83C\uDF38❤\n" +
                    "❤\uD83C\uDF38I\uD83D\uDC97Mom!\uD83C\uDF38❤\n" +
                    "     ❤\uD83C\uDF38\uD83C\uDF38\uD83C\uDF38❤\n" +
                    "          ❤\uD83C\uDF38❤\n" +
                    "               ❤\n"),
            Token.of("\n" +
                    "\uD83D\uDC98❤❤❤❤❤❤\n" +
                    "❤ ╦\uD83D\uDE18╔╗╗╔╔═ ❤\n" +
                    "❤ ║****║║║║╠═ ❤\n" +
                    "❤ ╩═*╚╝╚╝╚═ ❤\n" +
                    "❤❤❤❤❤❤\uD83D\uDC93\n"),
            Token.of("\n" +
                    "\uD83C\uDF81\uD83C\uDF81\uD83C\uDF81\uD83C\uDF81\uD83C\uDF81\n" +
                    "'┏┓┏\uD83C\uDF1F、**\n" +
                    "❤┛┃┃。✨\n" +
                    "┏\uD83C\uDFB6┃┃.  *+\n" +
                    "┃┃*┃┃\"。、\n" +
                    "┃┃'┃┗┓ove\n" +
                    "┗\uD83C\uDF38┗━┛  you\uD83D\uDE18\n" +
                    "\uD83C\uDF81\uD83C\uDF81\uD83C\uDF81\uD83C\uDF81\uD83C\uDF81\n"),
            Token.of("\n" +
                    "\uD83D\uDE22\uD83D\uDE22\uD83D\uDE22\uD83D\uDE22\uD83D\uDE22\uD83D\uDE22\uD83D\uDE22\n" +
                    "\uD83D\uDE22\uD83D\uDC94\uD83D\uDC94\uD83D\uDE22\uD83D\uDC94\uD83D\uDC94\uD83D\uDE22\n" +
                    "\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\n" +
                    "\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\n" +
                    "\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\n" +
                    "\uD83D\uDE22\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\uD83D\uDE22\n" +
                    "\uD83D\uDE22\uD83D\uDE22\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94\uD83D\uDE22\uD83D\uDE22\n" +
                    "\uD83D\uDE22\uD83D\uDE22\uD83D\uDE22\uD83D\uDC94\uD83D\uDE22\uD83D\uDE22\uD83D\uDE22\n" +
                    "you heartless boy.\n"),
            Token.of("\n" +
                    "\u2601\u2601\u2601\u2601\u2601\u2601\u2601\n" +
                    "\u2601❤❤\u2601❤❤\u2601\n" +
                    "❤❤❤❤❤❤❤\n" +
                    "❤❤❤❤❤❤❤\n" +
                    "❤❤❤❤❤❤❤\n" +
                    "\u2601❤❤❤❤❤\u2601\n" +
                    "\u2601\u2601❤❤❤\u2601\u2601\n" +
                    "\u2601\u2601\u2601❤\u2601\u2601\u2601\n"),
            Token.of("\n" +
                    "✨ /■ ■ ■\\~\uD83C\uDFB6\n" +
                    "    |  ❤ ❤   |    ✨\n" +
                    "    |     \uD83D\uDC43     \uD83D\uDC42\n" +
                    "✨ \\＿\uD83D\uDC8B＿/\n" +
                    "*I'm Fallin in LOVE*\n" +
                    "\uD83D\uDC98\uD83D\uDC93\uD83D\uDC8F\uD83C\uDF89\uD83D\uDC91\uD83D\uDC9D\uD83D\uDC97\n" +
                    "ILuvYOU\uD83C\uDF39xoxo\uD83D\uDE18\n"),
            Token.of("\n\n" +
                    "\uD83D\uDEAC❌\uD83D\uDEAC\uD83D\uDEAC\uD83D\uDEAC❌\uD83D\uDEAC\n" +
                    "\uD83D\uDEAC\uD83D\uDEAC❌\uD83D\uDEAC❌\uD83D\uDEAC\uD83D\uDEAC\n" +
                    "\uD83D\uDEAC\uD83D\uDEAC\uD83D\uDEAC❌\uD83D\uDEAC\uD83D\uDEAC\uD83D\uDEAC\n" +
                    "\uD83D\uDEAC\uD83D\uDEAC❌\uD83D\uDEAC❌\uD83D\uDEAC\uD83D\uDEAC\n" +
                    "\uD83D\uDEAC❌\uD83D\uDEAC\uD83D\uDEAC\uD83D\uDEAC❌\uD83D\uDEAC\n" +
                    "\uD83D\uDE45STOP smoking\uD83D\uDE45\n" +
                    "\uD83D\uDE32\uD83D\uDE32\uD83D\uDE32\uD83D\uDE32\uD83D\uDE32\uD83D\uDE32\uD83D\uDE32\n"),
            Token.of("\n" +
                    "❌\uD83C\uDF7A\uD83C\uDF7A\uD83C\uDF7A\uD83C\uDF7A\uD83C\uDF7A❌\n" +
                    "\uD83C\uDF7A❌\uD83C\uDF7A\uD83C\uDF7A\uD83C\uDF7A❌\uD83C\uDF7A\n" +
                    "\uD83C\uDF7A\uD83C\uDF7A❌\uD83C\uDF7A❌\uD83C\uDF7A\uD83C\uDF7A\n" +
                    "\uD83C\uDF7A\uD83C\uDF7A\uD83C\uDF7A❌\uD83C\uDF7A\uD83C\uDF7A\uD83C\uDF7A\n" +
                    "\uD83C\uDF7A\uD83C\uDF7A❌\uD83C\uDF7A❌\uD83C\uDF7A\uD83C\uDF7A\n" +
                    "\uD83C\uDF7A❌\uD83C\uDF7A\uD83C\uDF7A\uD83C\uDF7A❌\uD83C\uDF7A\n" +
                    "❌\uD83C\uDF7A\uD83C\uDF7A\uD83C\uDF7A\uD83C\uDF7A\uD83C\uDF7A❌\n" +
                    "\uD83D\uDE45STOP drinking\uD83D\uDE45\n" +
                    "\uD83D\uDE16\uD83D\uDE16\uD83D\uDE16\uD83D\uDE16\uD83D\uDE16\uD83D\uDE16\uD83D\uDE16\n"),
            Token.of("\n" +
                    "☀☀☀☀☀☀\n" +
                    "☀ I love sea!  ☀\n" +
                    "\uD83C\uDF34\uD83D\uDC59\uD83D\uDC22\uD83D\uDC1A\uD83C\uDF3B\uD83C\uDF34\n" +
                    "⛵\uD83D\uDC1F\uD83D\uDEB6\uD83D\uDC2C\uD83C\uDF0A\uD83C\uDFC4\n" +
                    "\uD83D\uDC1F\uD83C\uDF0A\uD83D\uDEA4\uD83D\uDC0B\uD83D\uDC1F\uD83D\uDC2C\n"),
            Token.of("\n" +
                    "\uD83C\uDF1F❤❤\uD83C\uDF1F❤❤\uD83C\uDF1F\n" +
                    "❤\uD83D\uDC9C\uD83D\uDC9C❤\uD83D\uDC9C\uD83D\uDC9C❤\n" +
                    "❤\uD83D\uDC9C\uD83D\uDC9C\uD83D\uDC9C\uD83D\uDC9C\uD83D\uDC9C❤\n" +
                    "\uD83C\uDF1F❤\uD83D\uDC9C\uD83D\uDC9C\uD83D\uDC9C❤\uD83C\uDF1F\n" +
                    "\uD83C\uDF1F\uD83C\uDF1F❤\uD83D\uDC9C❤\uD83C\uDF1F\uD83C\uDF1F\n" +
                    "\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F❤\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\n"),
            Token.of("\n" +
                    "\uD83D\uDC9D\uD83D\uDCF1\uD83D\uDCF1\uD83D\uDC9D\uD83D\uDCF1\uD83D\uDCF1\uD83D\uDC9D\n" +
                    "\uD83D\uDCF1\uD83D\uDCF1\uD83D\uDCF1\uD83D\uDCF1\uD83D\uDCF1\uD83D\uDCF1\uD83D\uDCF1\n" +
                    "\uD83D\uDCF1\uD83D\uDCF1\uD83D\uDCF1\uD83D\uDCF1\uD83D\uDCF1\uD83D\uDCF1\uD83D\uDCF1\n" +
                    "\uD83D\uDC9D\uD83D\uDCF1\uD83D\uDCF1\uD83D\uDCF1\uD83D\uDCF1\uD83D\uDCF1\uD83D\uDC9D\n" +
                    "\uD83D\uDC9D\uD83D\uDC9D\uD83D\uDCF1\uD83D\uDCF1\uD83D\uDCF1\uD83D\uDC9D\uD83D\uDC9D\n" +
                    "\uD83D\uDC9D\uD83D\uDC9D\uD83D\uDC9D\uD83D\uDCF1\uD83D\uDC9D\uD83D\uDC9D\uD83D\uDC9D\n"),
            Token.of("\n" +
                    "❤\uD83D\uDE0E\uD83D\uDE0E❤\uD83D\uDE0E\uD83D\uDE0E❤\n" +
                    "\uD83D\uDE0E\uD83D\uDE0E\uD83D\uDE0E\uD83D\uDE0E\uD83D\uDE0E\uD83D\uDE0E\uD83D\uDE0E\n" +
                    "\uD83D\uDE0E\uD83D\uDE0E\uD83D\uDE0E\uD83D\uDE0E\uD83D\uDE0E\uD83D\uDE0E\uD83D\uDE0E\n" +
                    "❤\uD83D\uDE0E\uD83D\uDE0E\uD83D\uDE0E\uD83D\uDE0E\uD83D\uDE0E❤\n" +
                    "❤❤\uD83D\uDE0E\uD83D\uDE0E\uD83D\uDE0E❤❤\n" +
                    "❤❤❤\uD83D\uDE0E❤❤❤\n")
    };

}
