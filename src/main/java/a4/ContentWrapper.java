package a4;

/**
 * The quote to share that AppStorage keeps under "quote_share" (the For You screen shows it).
 */
public final class ContentWrapper {
}
