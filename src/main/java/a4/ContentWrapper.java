package a4;

/**
 * The quote to share that AppStorage keeps under "quote_share" (the For You screen shows it).
 */
public final class ContentWrapper {
    private Quote quote;

    public final Quote getQuote() {
        return quote;
    }

    /** The quote itself: its title goes with the share event. */
    public static final class Quote {
        private String title;

        public final String getTitle() {
            return title;
        }
    }
}
