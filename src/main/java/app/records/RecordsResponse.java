package app.records;

/**
 * A graphql answer that ApiService declares and no caller reads.
 */
public final class RecordsResponse {
}
