/*
 * Holds an optional list of ModelGroupChatStorageJoined entries under the JSON key "edges",
 * linking the storage wrappers to individual nodes. Parceling a null list writes only a 0 flag.
 * Otherwise the list helper emits the header and each entry then appends its own bytes in list
 * order. The creator reverses this by reading the flag, then the size, then that many entries
 * through the shared reader helper, so an empty list comes back empty rather than null.
 */
package app.model.groupchat;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import article.ParcelListIterators;
import article.ParcelListReader;

@SuppressLint("ParcelCreator")
public final class ModelGroupChatStorageJoinedNodeList implements Parcelable {

    @SerializedName("edges")
    private ArrayList<ModelGroupChatStorageJoined> edges;

    public ModelGroupChatStorageJoinedNodeList(ArrayList<ModelGroupChatStorageJoined> edges) {
        this.edges = edges;
    }

    public ArrayList<ModelGroupChatStorageJoined> getEdges() {
        return edges;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModelGroupChatStorageJoinedNodeList)) return false;

        ModelGroupChatStorageJoinedNodeList that = (ModelGroupChatStorageJoinedNodeList) other;

        // ArrayList equality compares element by element in order, so two lists holding the same
        // entries in a different order are not equal.
        if (!Intrinsics.areEqual(edges, that.edges)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        ArrayList<ModelGroupChatStorageJoined> edges = this.edges;
        return edges == null ? 0 : edges.hashCode();
    }

    @Override
    public String toString() {
        return "ModelGroupChatStorageJoinedNodeList(edges=" + this.edges + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        ArrayList<ModelGroupChatStorageJoined> edges = this.edges;
        if (edges == null) {
            out.writeInt(0);
        } else {
            // writes the presence flag and the list size, then iterates the items
            Iterator iterator = ParcelListIterators.beginList(out, 1, edges);
            // Entries are written in iteration order, which is the order the reader appends them
            // back, so list order survives the round trip.
            while (iterator.hasNext()) {
                ModelGroupChatStorageJoined item = (ModelGroupChatStorageJoined) iterator.next();
                item.writeToParcel(out, flags);
            }
        }
    }

    public static final Parcelable.Creator<ModelGroupChatStorageJoinedNodeList> CREATOR = new Parcelable.Creator<ModelGroupChatStorageJoinedNodeList>() {
        @Override
        public ModelGroupChatStorageJoinedNodeList createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            ArrayList<ModelGroupChatStorageJoined> edges = null;
            if (in.readInt() != 0) {
                // This size sets both the initial capacity and the loop bound; with size 0 the
                // loop condition fails at once and an empty, non-null list is returned.
                int size = in.readInt();
                edges = new ArrayList<ModelGroupChatStorageJoined>(size);
                // each step reads one item into the list and returns the next index
                for (int index = 0; index != size; index = ParcelListReader.readItem(ModelGroupChatStorageJoined.CREATOR, in, edges, index, 1)) {
                }
            }
            return new ModelGroupChatStorageJoinedNodeList(edges);
        }

        @Override
        public ModelGroupChatStorageJoinedNodeList[] newArray(int size) {
            return new ModelGroupChatStorageJoinedNodeList[size];
        }
    };
}
