/*
 * Pairs two optional parts of the community payload, a group chat result and a banner section
 * list, each parsed by Gson from its own key. Equality and hashing combine both fields
 * null-safely. The parcel form writes each field as an int presence flag plus its nested parcel
 * form, group chat first. The creator must read in exactly that order, or the banner flag would be
 * taken from inside the group chat bytes.
 */
package app.banner;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class BannerCommunityData implements Parcelable {

    @SerializedName("groupChat")
    private groupchat.GroupChatListResult groupChat;
    @SerializedName("banner")
    private BannerSectionList banner;

    public BannerCommunityData(groupchat.GroupChatListResult groupChat, BannerSectionList banner) {
        super();
        this.groupChat = groupChat;
        this.banner = banner;
    }

    public final BannerSectionList getBanner() {
        return banner;
    }

    public final groupchat.GroupChatListResult getGroupChat() {
        return groupChat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BannerCommunityData)) {
            return false;
        } else {
            BannerCommunityData that = (BannerCommunityData) other;
            if (!Intrinsics.areEqual(groupChat, that.groupChat)) {
                return false;
            } else if (!Intrinsics.areEqual(banner, that.banner)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        groupchat.GroupChatListResult chat = groupChat;
        // The first hash is multiplied by 31 before the second is added, so swapping values
        // between the fields changes the result; with a group chat hash of 7 and no banner this
        // gives 7 * 31 + 0 = 217.
        int result = (chat != null ? chat.hashCode() : 0) * 31;
        BannerSectionList section = banner;
        return result + (section != null ? section.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ModelDataBannnerCommunity(groupchat=").append(groupChat).append(", banner=").append(banner).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        groupchat.GroupChatListResult groupChat = this.groupChat;
        // Each field is written as 0 for null, or as 1 followed by its nested parcel form.
        if (groupChat == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            groupChat.writeToParcel(out, flags);
        }

        // The banner goes after the group chat, and the creator below depends on that order.
        BannerSectionList section = this.banner;
        if (section == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            section.writeToParcel(out, flags);
        }
    }

    private static final class BannerCommunityDataCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Java evaluates arguments left to right, so the group chat flag and body are consumed
            // before the banner flag is read.
            return new BannerCommunityData(in.readInt() == 0 ? null : groupchat.GroupChatListResult.CREATOR.createFromParcel(in),
                    (in.readInt() != 0) ? BannerSectionList.CREATOR.createFromParcel(in) : null);
        }

        @Override
        public Object[] newArray(int size) {
            return new BannerCommunityData[size];
        }
    }

    public static final Parcelable.Creator<BannerCommunityData> CREATOR = new BannerCommunityDataCreator();
}
