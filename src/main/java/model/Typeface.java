/*
 * Holds the user record that Gson reads by the key in each annotation. There are no setters or
 * constructor, so the fields get values only from deserialization. Every getter may return null,
 * including the two Boolean flags.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user of a session: the values the session cookie carries, the avatar and the session state.
 */
public final class Typeface {
    @SerializedName("us")
    private String us;
    /**
     * ActivityProfile shows a stored record by joining getUn and getLastName into the displayed
     * name.
     */
    @SerializedName("un")
    private String un;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("ui")
    private String ui;
    @SerializedName("em")
    private String em;
    @SerializedName("pi")
    private String pi;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("active")
    private Boolean active;
    @SerializedName("isLoggedIn")
    private Boolean loggedIn;

    public final String getUs() {
        return us;
    }

    public final String getUn() {
        return un;
    }

    public final String getLastName() {
        return lastName;
    }

    public final String getUi() {
        return ui;
    }

    public final String getEm() {
        return em;
    }

    public final String getPi() {
        return pi;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final Boolean getActive() {
        return active;
    }

    public final Boolean isLoggedIn() {
        return loggedIn;
    }
}
