/*
 * Starts a new StringBuilder holding just the given character, ready for further appends.
 */
package app.feed;

public final class CharBuilder {
    public static StringBuilder builderOf(char character) {
        return (new StringBuilder()).append(character);
    }
}
