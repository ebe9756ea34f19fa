package result;

import com.google.gson.annotations.SerializedName;

import app.model.groupchat.ModelDataGroupChatStorageUser;

/**
 * The apistorage answer to a user_Storage query: the groups the user has joined.
 */
public final class ResultHolder {
    @SerializedName("data")
    private ModelDataGroupChatStorageUser result;

    public final ModelDataGroupChatStorageUser getResult() {
        return result;
    }
}
