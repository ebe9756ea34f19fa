package app.fields;

/**
 * A graphql answer that ApiService declares and no caller reads.
 */
public final class FieldsResponse {
}
