package app.search;

import com.google.gson.annotations.SerializedName;

/**
 * The graphql answer to a namaBayi (baby name) search.
 */
public final class ModelSearchResult {
    @SerializedName("data")
    private ModelSearchData data;

    public final ModelSearchData getData() {
        return data;
    }
}
