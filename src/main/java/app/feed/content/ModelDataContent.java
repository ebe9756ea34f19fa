/*
 * Defines the Gson-mapped, Parcelable payload that ModelContent wraps: a ModelDataContent with
 * three optional sections (a search item list, a GroupChatListResult and a pinned-chat list),
 * where the pinned-chat entries are ContentPinChat records. Every class writes its fields to a
 * Parcel in declaration order, and its CREATOR reads them back in exactly that order, so
 * reordering a field on one side but not the other corrupts every value after it. Nullable nested
 * objects and Integers are framed by an int flag, 0 for null and 1 before the payload; lists are
 * read as a flag, a count and then the items. equals and hashCode cover every field, and two nulls
 * count as equal.
 */
package app.feed.content;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import article.ParcelListIterators;
import article.ParcelListReader;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import groupchat.GroupChatListResult;

@SuppressLint("ParcelCreator")
public final class ModelDataContent implements Parcelable {
    /**
     * Rebuilds a ModelDataContent from a parcel written by writeToParcel below. Java evaluates
     * constructor arguments left to right, so the three flag-and-payload reads happen in the order
     * search, groupChat, pinChat, the same order in which writeToParcel emits them. For example, a
     * parcel holding 0, 1, a group chat, 0 yields a null search, a decoded group chat and a null
     * pinChat.
     */
    public static final Creator<ModelDataContent> CREATOR = new Creator<ModelDataContent>() {
        @Override
        public ModelDataContent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ModelDataContent(
                    parcel.readInt() == 0 ? null : ModelDataSearch.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : GroupChatListResult.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : ModelPinChat.CREATOR.createFromParcel(parcel));
        }

        @Override
        public ModelDataContent[] newArray(int size) {
            return new ModelDataContent[size];
        }
    };

    /**
     * Gson sets these three fields by reflection from the JSON keys shown; the key for pinChat is
     * the lowercase "pinchat", not the field name.
     */
    @SerializedName("search")
    private ModelDataSearch search;
    @SerializedName("groupChat")
    private GroupChatListResult groupChat;
    @SerializedName("pinchat")
    private ModelPinChat pinChat;

    public ModelDataContent(ModelDataSearch search, GroupChatListResult groupChat, ModelPinChat pinChat) {
        this.search = search;
        this.groupChat = groupChat;
        this.pinChat = pinChat;
    }

    /**
     * Getters return the stored references as they are, with no copy and no null substitution, so
     * callers must handle a missing section themselves.
     */
    public final GroupChatListResult getGroupChat() {
        return groupChat;
    }

    public final ModelPinChat getPinChat() {
        return pinChat;
    }

    public final ModelDataSearch getSearch() {
        return search;
    }

    /**
     * 0 declares that the marshalled form has no special contents such as file descriptors; the
     * nested classes return 0 for the same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares the three sections pairwise with Intrinsics.areEqual, which treats two nulls as
     * equal and otherwise defers to the section's own equals; the first mismatch returns false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModelDataContent)) {
            return false;
        }
        ModelDataContent modelDataContent = (ModelDataContent) other;
        if (!Intrinsics.areEqual(search, modelDataContent.search)) {
            return false;
        }
        if (!Intrinsics.areEqual(groupChat, modelDataContent.groupChat)) {
            return false;
        }
        if (!Intrinsics.areEqual(pinChat, modelDataContent.pinChat)) {
            return false;
        }
        return true;
    }

    /**
     * A 31-multiplier fold over search, groupChat and pinChat, with null contributing 0,
     * consistent with equals. Example: search null, groupChat null and pinChat hashing to 5 gives
     * (0*31 + 0)*31 + 5 = 5.
     */
    @Override
    public int hashCode() {
        ModelDataSearch modelDataSearch = search;
        int result = (modelDataSearch == null ? 0 : modelDataSearch.hashCode()) * 31;
        GroupChatListResult groupChatListResult = groupChat;
        result = (result + (groupChatListResult == null ? 0 : groupChatListResult.hashCode())) * 31;
        ModelPinChat modelPinChat = pinChat;
        return result + (modelPinChat != null ? modelPinChat.hashCode() : 0);
    }

    /**
     * Produces data-class style text such as ModelDataContent(search=null, groupChat=...,
     * pinChat=...); StringBuilder.append prints null fields as the word null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ModelDataContent(search=");
        sb.append(search);
        sb.append(", groupChat=");
        sb.append(groupChat);
        sb.append(", pinChat=");
        sb.append(pinChat);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Each section is written as an int flag and, when it is non-null, the section's own
     * writeToParcel with the same flags. CREATOR reads these three blocks back in this exact
     * sequence, so a section cannot be reordered or dropped here without the same change in the
     * reader.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        ModelDataSearch modelDataSearch = search;
        if (modelDataSearch == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            modelDataSearch.writeToParcel(out, flags);
        }
        GroupChatListResult groupChatListResult = groupChat;
        if (groupChatListResult == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            groupChatListResult.writeToParcel(out, flags);
        }
        ModelPinChat modelPinChat = pinChat;
        if (modelPinChat == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            modelPinChat.writeToParcel(out, flags);
        }
    }

    /**
     * Search section: a nullable list of ModelDataSearchItem under the JSON key "items". A null
     * list and an empty list stay distinct through a parcel round trip, because the reader turns a
     * 0 flag into null and a nonzero flag with a count of 0 into an empty ArrayList.
     */
    @SuppressLint("ParcelCreator")
    public static final class ModelDataSearch implements Parcelable {
        public static final Creator<ModelDataSearch> CREATOR = new Creator<ModelDataSearch>() {
            @Override
            public ModelDataSearch createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                ArrayList<ModelDataSearchItem> list;
                // A 0 flag means the list was null when written, and no count follows it.
                if (parcel.readInt() == 0) {
                    list = null;
                } else {
                    // The count sets the ArrayList's initial capacity; with a count of 0 the loop
                    // below never runs, and the result is an empty, non-null list.
                    int size = parcel.readInt();
                    list = new ArrayList<>(size);
                    // Each call reads one item into the list and returns the next index.
                    for (int i = 0; i != size; i = ParcelListReader.readItem(ModelDataSearchItem.CREATOR, parcel, list, i, 1)) {}
                }
                return new ModelDataSearch(list);
            }

            @Override
            public ModelDataSearch[] newArray(int size) {
                return new ModelDataSearch[size];
            }
        };

        /**
         * Set only by the constructor or by Gson. getItems hands out this same list, so mutating
         * it changes equals, hashCode and what gets written to a parcel.
         */
        @SerializedName("items")
        private ArrayList<ModelDataSearchItem> items;

        public ModelDataSearch(ArrayList<ModelDataSearchItem> items) {
            this.items = items;
        }

        public final ArrayList<ModelDataSearchItem> getItems() {
            return items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ModelDataSearch)) {
                return false;
            }
            ModelDataSearch modelDataSearch = (ModelDataSearch) other;
            // ArrayList equality compares element by element in order, so the same items in a
            // different order are unequal.
            if (!Intrinsics.areEqual(items, modelDataSearch.items)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            ArrayList<ModelDataSearchItem> arrayList = items;
            return arrayList == null ? 0 : arrayList.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("ModelDataSearch(items=");
            sb.append(items);
            sb.append(')');
            return sb.toString();
        }

        /**
         * Writes a lone 0 for a null list. Otherwise beginList writes whatever precedes the items
         * and returns an iterator over the list, and each item then writes itself. CREATOR expects
         * a nonzero flag, an int count and exactly that many items in list order, so the two must
         * stay in step.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            ArrayList<ModelDataSearchItem> arrayList = items;
            if (arrayList == null) {
                out.writeInt(0);
            } else {
                Iterator<ModelDataSearchItem> iterator = ParcelListIterators.beginList(out, 1, arrayList);
                while (iterator.hasNext()) {
                    iterator.next().writeToParcel(out, flags);
                }
            }
        }
    }

    /**
     * Pinned-chat section: it uses the same flag, count and item layout as ModelDataSearch, but
     * its items are ContentPinChat records and the list reference is final, assigned once in the
     * constructor.
     */
    @SuppressLint("ParcelCreator")
    public static final class ModelPinChat implements Parcelable {

        public static final Creator<ModelPinChat> CREATOR = new Creator<ModelPinChat>() {
            @Override
            public ModelPinChat createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                ArrayList<ContentPinChat> list;
                if (parcel.readInt() == 0) {
                    list = null;
                } else {
                    // This count must equal the number of ContentPinChat entries that follow,
                    // because each readItem call consumes one entry from the parcel.
                    int size = parcel.readInt();
                    list = new ArrayList<>(size);
                    // Each call reads one item into the list and returns the next index.
                    for (int i = 0; i != size; i = ParcelListReader.readItem(ContentPinChat.CREATOR, parcel, list, i, 1)) {}
                }
                return new ModelPinChat(list);
            }

            @Override
            public ModelPinChat[] newArray(int size) {
                return new ModelPinChat[size];
            }
        };

        @SerializedName("items")
        private final ArrayList<ContentPinChat> items;

        public ModelPinChat(ArrayList<ContentPinChat> items) {
            this.items = items;
        }

        /**
         * Returns the live list; adding or removing entries changes this object's equals and
         * hashCode.
         */
        public final ArrayList<ContentPinChat> getItems() {
            return items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ModelPinChat)) {
                return false;
            }
            ModelPinChat modelPinChat = (ModelPinChat) other;
            if (!Intrinsics.areEqual(items, modelPinChat.items)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            ArrayList<ContentPinChat> arrayList = items;
            return arrayList == null ? 0 : arrayList.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("ModelPinChat(items=");
            sb.append(items);
            sb.append(')');
            return sb.toString();
        }

        /**
         * Mirrors CREATOR: a lone 0 for a null list, otherwise beginList's output followed by each
         * ContentPinChat in list order.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            ArrayList<ContentPinChat> arrayList = items;
            if (arrayList == null) {
                out.writeInt(0);
            } else {
                Iterator<ContentPinChat> iterator = ParcelListIterators.beginList(out, 1, arrayList);
                while (iterator.hasNext()) {
                    iterator.next().writeToParcel(out, flags);
                }
            }
        }

        /**
         * One pinned chat entry: 13 String fields and 2 Integer fields mapped from JSON and
         * written to a parcel field by field in declaration order. groupName, photoGroup and url
         * are the only non-final fields, and each can be changed through its setter.
         */
        @SuppressLint("ParcelCreator")
        public static final class ContentPinChat implements Parcelable {

            public static final Creator<ContentPinChat> CREATOR = new Creator<ContentPinChat>() {
                @Override
                public ContentPinChat createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Argument order mirrors writeToParcel: nine Strings, a flagged messageId,
                    // three Strings, a flagged roomId and a final String. Each Integer is read as
                    // a flag and then its value only if the flag is nonzero, so a 0 flag for
                    // messageId is followed directly by the name string.
                    return new ContentPinChat(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                            parcel.readString());
                }

                @Override
                public ContentPinChat[] newArray(int size) {
                    return new ContentPinChat[size];
                }
            };

            /**
             * Non-final so setGroupName can overwrite it after parsing; because equals and
             * hashCode include it, changing it changes the object's hash.
             */
            @SerializedName("groupName")
            private String groupName;
            /**
             * Each date has a separate ...Timestamp companion field. Both are kept as the Strings
             * Gson read, with no parsing or validation here.
             */
            @SerializedName("createdDate")
            private final String createdDate;
            @SerializedName("createdDateTimestamp")
            private final String createdDateTimestamp;
            @SerializedName("expiredDate")
            private final String expiredDate;
            @SerializedName("expiredDateTimestamp")
            private final String expiredDateTimestamp;
            @SerializedName("pinnedDate")
            private final String pinnedDate;
            @SerializedName("pinnedDateTimestamp")
            private final String pinnedDateTimestamp;
            @SerializedName("mentionName")
            private final String mentionName;
            @SerializedName("message")
            private final String message;
            /**
             * Boxed so that a missing value stays null; in the parcel, null is written as a 0 flag
             * instead of a number.
             */
            @SerializedName("messageId")
            private final Integer messageId;
            @SerializedName("name")
            private final String name;
            @SerializedName("photo")
            private final String photo;
            @SerializedName("photoGroup")
            private String photoGroup;
            /**
             * Also a nullable Integer, framed in the parcel the same way as messageId.
             */
            @SerializedName("roomId")
            private final Integer roomId;
            @SerializedName("url")
            private String url;

            /**
             * The parameter order is the read order CREATOR uses. Swapping two parameters of the
             * same type would still compile but would silently move values between fields.
             */
            public ContentPinChat(String groupName,
                                  String createdDate,
                                  String createdDateTimestamp,
                                  String expiredDate,
                                  String expiredDateTimestamp,
                                  String pinnedDate,
                                  String pinnedDateTimestamp,
                                  String mentionName,
                                  String message, Integer messageId, String name, String photo, String photoGroup, Integer roomId, String url) {

                this.groupName = groupName;
                this.createdDate = createdDate;
                this.createdDateTimestamp = createdDateTimestamp;
                this.expiredDate = expiredDate;
                this.expiredDateTimestamp = expiredDateTimestamp;
                this.pinnedDate = pinnedDate;
                this.pinnedDateTimestamp = pinnedDateTimestamp;
                this.mentionName = mentionName;
                this.message = message;
                this.messageId = messageId;
                this.name = name;
                this.photo = photo;
                this.photoGroup = photoGroup;
                this.roomId = roomId;
                this.url = url;
            }

            public final String getExpiredDate() {
                return expiredDate;
            }

            public final String getGroupName() {
                return groupName;
            }

            public final String getMessage() {
                return message;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public final String getName() {
                return name;
            }

            /**
             * Compares all fifteen fields with null-safe Intrinsics.areEqual and stops at the
             * first difference, so the three setters affect equality.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ContentPinChat)) {
                    return false;
                }
                ContentPinChat contentPinChat = (ContentPinChat) other;
                if (!Intrinsics.areEqual(groupName, contentPinChat.groupName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(createdDate, contentPinChat.createdDate)) {
                    return false;
                }
                if (!Intrinsics.areEqual(createdDateTimestamp, contentPinChat.createdDateTimestamp)) {
                    return false;
                }
                if (!Intrinsics.areEqual(expiredDate, contentPinChat.expiredDate)) {
                    return false;
                }
                if (!Intrinsics.areEqual(expiredDateTimestamp, contentPinChat.expiredDateTimestamp)) {
                    return false;
                }
                if (!Intrinsics.areEqual(pinnedDate, contentPinChat.pinnedDate)) {
                    return false;
                }
                if (!Intrinsics.areEqual(pinnedDateTimestamp, contentPinChat.pinnedDateTimestamp)) {
                    return false;
                }
                if (!Intrinsics.areEqual(mentionName, contentPinChat.mentionName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(message, contentPinChat.message)) {
                    return false;
                }
                if (!Intrinsics.areEqual(messageId, contentPinChat.messageId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(name, contentPinChat.name)) {
                    return false;
                }
                if (!Intrinsics.areEqual(photo, contentPinChat.photo)) {
                    return false;
                }
                if (!Intrinsics.areEqual(photoGroup, contentPinChat.photoGroup)) {
                    return false;
                }
                if (!Intrinsics.areEqual(roomId, contentPinChat.roomId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(url, contentPinChat.url)) {
                    return false;
                }
                return true;
            }

            public final String getPhotoGroup() {
                return photoGroup;
            }

            public final String getPinnedDate() {
                return pinnedDate;
            }

            public final String getPinnedDateTimestamp() {
                return pinnedDateTimestamp;
            }

            /**
             * Folds the fields in declaration order with multiplier 31, with null contributing 0.
             * The Integer fields add their int value directly, which equals Integer.hashCode; for
             * example, messageId 7 adds 7 before the next multiplication by 31.
             */
            @Override
            public int hashCode() {
                String str = groupName;
                int result = (str == null ? 0 : str.hashCode()) * 31;
                String str2 = createdDate;
                int result2 = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
                String str3 = createdDateTimestamp;
                int result3 = (result2 + (str3 == null ? 0 : str3.hashCode())) * 31;
                String str4 = expiredDate;
                int result4 = (result3 + (str4 == null ? 0 : str4.hashCode())) * 31;
                String str5 = expiredDateTimestamp;
                int result5 = (result4 + (str5 == null ? 0 : str5.hashCode())) * 31;
                String str6 = pinnedDate;
                int result6 = (result5 + (str6 == null ? 0 : str6.hashCode())) * 31;
                String str7 = pinnedDateTimestamp;
                int result7 = (result6 + (str7 == null ? 0 : str7.hashCode())) * 31;
                String str8 = mentionName;
                int result8 = (result7 + (str8 == null ? 0 : str8.hashCode())) * 31;
                String str9 = message;
                int result9 = (result8 + (str9 == null ? 0 : str9.hashCode())) * 31;
                Integer num = messageId;
                int result10 = (result9 + (num == null ? 0 : num.intValue())) * 31;
                String str10 = name;
                int result11 = (result10 + (str10 == null ? 0 : str10.hashCode())) * 31;
                String str11 = photo;
                int result12 = (result11 + (str11 == null ? 0 : str11.hashCode())) * 31;
                String str12 = photoGroup;
                int result13 = (result12 + (str12 == null ? 0 : str12.hashCode())) * 31;
                Integer num2 = roomId;
                int result14 = (result13 + (num2 == null ? 0 : num2.intValue())) * 31;
                String str13 = url;
                return result14 + (str13 != null ? str13.hashCode() : 0);
            }

            public final Integer getRoomId() {
                return roomId;
            }

            public final String getUrl() {
                return url;
            }

            /**
             * Setters for the three mutable fields. Calling one on an instance stored in a
             * hash-based collection changes its hashCode, so the collection may no longer find it.
             */
            public final void setGroupName(String str) {
                groupName = str;
            }

            public final void setPhotoGroup(String str) {
                photoGroup = str;
            }

            public final void setUrl(String str) {
                url = str;
            }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder("ContentPinChat(groupName=");
                sb.append(groupName);
                sb.append(", createdDate=");
                sb.append(createdDate);
                sb.append(", createdDateTimestamp=");
                sb.append(createdDateTimestamp);
                sb.append(", expiredDate=");
                sb.append(expiredDate);
                sb.append(", expiredDateTimestamp=");
                sb.append(expiredDateTimestamp);
                sb.append(", pinnedDate=");
                sb.append(pinnedDate);
                sb.append(", pinnedDateTimestamp=");
                sb.append(pinnedDateTimestamp);
                sb.append(", mentionName=");
                sb.append(mentionName);
                sb.append(", message=");
                sb.append(message);
                sb.append(", messageId=");
                sb.append(messageId);
                sb.append(", name=");
                sb.append(name);
                sb.append(", photo=");
                sb.append(photo);
                sb.append(", photoGroup=");
                sb.append(photoGroup);
                sb.append(", roomId=");
                sb.append(roomId);
                sb.append(", url=");
                sb.append(url);
                sb.append(')');
                return sb.toString();
            }

            /**
             * Strings go through writeString, which encodes null itself and needs no flag; only
             * the two Integers get an explicit 0/1 flag.
             */
            @Override
            public void writeToParcel(Parcel out, int flags) {
                Intrinsics.checkNotNullParameter(out, "out");
                out.writeString(groupName);
                out.writeString(createdDate);
                out.writeString(createdDateTimestamp);
                out.writeString(expiredDate);
                out.writeString(expiredDateTimestamp);
                out.writeString(pinnedDate);
                out.writeString(pinnedDateTimestamp);
                out.writeString(mentionName);
                out.writeString(message);
                // A null messageId is written as a single 0; otherwise 1 and then the value, so 42
                // becomes 1, 42.
                Integer num = messageId;
                if (num == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    out.writeInt(num.intValue());
                }
                out.writeString(name);
                out.writeString(photo);
                out.writeString(photoGroup);
                Integer num2 = roomId;
                if (num2 == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    out.writeInt(num2.intValue());
                }
                out.writeString(url);
            }
        }
    }

}
