/*
 * Collects the sections of one feed response: newsfeed and beritaUtama of type ModelDataSearch,
 * tags as a ResponseFeed, and the mostpop and video lists, each filled by Gson from the JSON key
 * on its field. Any section may be null. writeToParcel writes each section as a presence flag
 * followed by its own parcel form, in the order tags, beritaUtama, mostpop, video, newsfeed.
 * CREATOR rebuilds the sections by reading the flags in that same order and passes them to the
 * constructor, whose parameters follow that order too.
 */
package app.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import app.feed.content.ModelDataSearch;

import feed.ResponseFeed;

@SuppressLint({"ParcelCreator"})
public final class ModelDataWP implements Parcelable {
    public final ModelDataSearch getNewsfeed() {
        return this.newsfeed;
    }

    @SerializedName("newsfeed")
    private final ModelDataSearch newsfeed;

    @SerializedName(value = "tags")
    private final ResponseFeed tags;

    @SerializedName(value = "beritaUtama")
    private final ModelDataSearch beritaUtama;

    @SerializedName(value = "mostpop")
    private final ModelDataMostPopular mostpop;


    @SerializedName(value = "video")
    private final ModelDataVideo video;

    public final ModelDataSearch getBeritaUtama() {
        return this.beritaUtama;
    }

    public final ModelDataVideo getVideo() {
        return this.video;
    }

    public final ResponseFeed getTags() {
        return this.tags;
    }

    public final ModelDataMostPopular getMostpop() {
        return this.mostpop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The last argument fills newsfeed; toString labels that field items.
    public ModelDataWP(ResponseFeed tags, ModelDataSearch beritaUtama, ModelDataMostPopular mostpop, ModelDataVideo video, ModelDataSearch items) {
        this.tags = tags;
        this.beritaUtama = beritaUtama;
        this.mostpop = mostpop;
        this.video = video;
        this.newsfeed = items;
    }

    public String toString() {
        return "ModelDataWP(tags=" + tags + ", beritaUtama=" + beritaUtama + ", mostpop=" + mostpop + ", video=" + video + ", items=" + newsfeed + ')';
    }

    public int hashCode() {
        int result = tags == null ? 0 : tags.hashCode();
        // Folds the five hashes with 31 in field order, counting null as 0: hashes 1, 2, 3, 4, 5
        // give (((1*31+2)*31+3)*31+4)*31+5 = 986115.
        result = ((result * 31 + (beritaUtama == null ? 0 : beritaUtama.hashCode())) * 31 + (mostpop == null ? 0 : mostpop.hashCode())) * 31 + (video == null ? 0 : video.hashCode());
        return result * 31 + (newsfeed == null ? 0 : newsfeed.hashCode());
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof ModelDataWP)) {
                return false;
            } else {
                ModelDataWP that = (ModelDataWP)other;
                // Fields are compared in the same order with null-safe Intrinsics.areEqual, and
                // the first difference returns false.
                if (!Intrinsics.areEqual(this.tags, that.tags)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.beritaUtama, ((ModelDataWP) other).beritaUtama)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.mostpop, ((ModelDataWP) other).mostpop)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.video, ((ModelDataWP) other).video)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.newsfeed, ((ModelDataWP) other).newsfeed);
                }
            }
        }

        return true;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        ResponseFeed tags = this.tags;
        // Each section gets an int flag, 0 for null or 1 followed by the section's own data, so
        // the reader knows whether to descend.
        if (tags == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            tags.writeToParcel(out, flags);
        }

        ModelDataSearch beritaUtama = this.beritaUtama;
        if (beritaUtama == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            beritaUtama.writeToParcel(out, flags);
        }

        ModelDataMostPopular mostpop = this.mostpop;
        if (mostpop == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            mostpop.writeToParcel(out, flags);
        }

        ModelDataVideo video = this.video;
        if (video == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            video.writeToParcel(out, flags);
        }

        // newsfeed is written last, matching the fifth constructor argument.
        ModelDataSearch items = this.newsfeed;
        if (items == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            items.writeToParcel(out, flags);
        }
    }

    public static final Parcelable.Creator<ModelDataWP> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<ModelDataWP>() {
            public ModelDataWP createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                // Java evaluates arguments left to right, so each readInt consumes the flag of the
                // section in the position it was written; reordering the arguments or the writes
                // would misread the parcel.
                return new ModelDataWP((ResponseFeed) (in.readInt() == 0 ? null : ResponseFeed.CREATOR.createFromParcel(in)),
                        (ModelDataSearch) (in.readInt() == 0 ? null : ModelDataSearch.CREATOR.createFromParcel(in)),
                        (ModelDataMostPopular) (in.readInt() == 0 ? null : ModelDataMostPopular.CREATOR.createFromParcel(in)),
                        (ModelDataVideo) (in.readInt() == 0 ? null : ModelDataVideo.CREATOR.createFromParcel(in)),
                        (ModelDataSearch) (in.readInt() == 0 ? null : ModelDataSearch.CREATOR.createFromParcel(in)));
            }

            public ModelDataWP[] newArray(int size) {
                return new ModelDataWP[size];
            }
        };
    }
}
