/*
 * Supplies six emoji pictures as Token values in a public static array, each picture one literal
 * string of rows. The class has no behaviour and is only a fixed table for whichever code picks a
 * picture.
 */
package mm.lahu.kmobile.artwork;

public final class MissYouArt {
    /**
     * Positions 0 to 5 hold the pictures in declaration order. Three of them, at indices 0, 1 and
     * 3, place the words MISS and YOU inside one pattern row. Each string begins with a line break
     * and ends every row with one.
     */
    public static final Token [] pictures = {
            Token.of("\n" +
              "🔱🔱🔱🔱🔱🔱🔱\n" +
              "🔱🍇🍇🔱🍇🍇🔱\n" +
              "🍇🌸🌸🍇🌸🌸🍇\n" +
              "🍇 MISS 🌸 YOU 🍇\n" +
              "🍇🌸🌸🌸🌸🌸🍇\n" +
              "🔱🍇🌸🌸🌸🍇🔱\n" +
              "🔱🔱🍇🌸🍇🔱🔱\n" +
              "🔱🔱🔱🍇🔱🔱🔱\n"),
            Token.of("\n" +
              "💜💜💜💜💜💜💜\n" +
              "💜❤❤💜❤❤💜\n" +
              "❤💜💜❤💜💜❤\n" +
              "❤ MISS💜 YOU! ❤\n" +
              "💜❤💜💜💜❤💜\n" +
              "💜💜❤💜❤💜💜\n" +
              "💜💜💜❤💜💜💜\n"),
            Token.of("\n" +
              "💭💭💭💭💭\n" +
              "💭💓💓💓💭\n" +
              "💭💓👥💓💭\n" +
              "💭💓💓💓💭\n" +
              "💭💭💭💭💭\n"),
            Token.of("\n" +
              "🔆🔆🔆🔆🔆🔆🔆\n" +
              "🔆💔💔🔆💔💔🔆\n" +
              "💔🔆🔆💔🔆🔆💔\n" +
              "💔 MISS🔆 YOU! 💔\n" +
              "🔆💔🔆🔆🔆💔🔆\n" +
              "🔆🔆💔🔆💔🔆🔆\n" +
              "🔆🔆🔆💔🔆🔆🔆\n"),
            Token.of("\n" +
              "❤❤❤❤❤❤❤❤\n" +
              "❤❤📩📩📩📩❤❤\n" +
              "❤📩❤📩📩❤📩❤\n" +
              "❤📩📩❤❤📩📩❤\n" +
              "❤📩📩📩📩📩📩❤\n" +
              "❤❤❤❤❤❤❤❤\n"),
            Token.of("\n" +
              "🔳🔳🔳     🌙🔳🔳🔳\n" +
              "🔳❤🔳          🔳❤🔳\n" +
              "🔳🔳🔳✨     🔳🔳🔳\n" +
              "✨     💭               ✨💭\n" +
              "     💭          ✨     💭\n" +
              "👩📱               👱📞\n")
            };
}
