package app.text;

/**
 * Trims the titles, dates and channels that the reader's pages show.
 */
public final class StringTrimmer {
    private StringTrimmer() {
    }

    public static CharSequence trim(String text) {
        return text.trim();
    }
}
