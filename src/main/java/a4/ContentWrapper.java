package a4;

/**
 * The quote to share that AppStorage keeps under "quote_share" (the For You screen shows it): the quote's
 * title, and its text and author.
 */
public final class ContentWrapper {
    private Quote quote;
    private Meta meta;

    public final Quote getQuote() {
        return quote;
    }

    public final Meta getMeta() {
        return meta;
    }

    /** The quote itself: its title goes with the share event. */
    public static final class Quote {
        private String title;

        public final String getTitle() {
            return title;
        }
    }

    public static final class Meta {
        private String author;
        private String text;

        public final String getAuthor() {
            return author;
        }

        public final String getText() {
            return text;
        }
    }
}
