/*
 * Gson reads the answer's namaBayi object into babyNames, which is readable only through its
 * getter.
 */
package app.search;

import com.google.gson.annotations.SerializedName;

import app.feed.content.ModelDataSearch;

public final class ModelSearchData {
    @SerializedName("namaBayi")
    private ModelDataSearch babyNames;

    public final ModelDataSearch getBabyNames() {
        return babyNames;
    }
}
