/*
 * Holds an article's author credits (editor, penulis, reporter, photographer, their four matching
 * code strings and an optional ArticleColumnist), filled from the JSON keys in the @SerializedName
 * annotations and carried across Android Parcels. A Parcel stores no field names, so the Parcel
 * constructor and writeToParcel must use the same order: the eight strings, then the columnist.
 * equals and hashCode both cover all nine fields, which gives instances value semantics.
 */
package article;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleAuthor implements Parcelable {
    /**
     * The Parcel framework looks up this static CREATOR to rebuild instances. createFromParcel
     * hands off to the Parcel constructor, and newArray returns an array of the given size filled
     * with nulls.
     */
    public static final Parcelable.Creator<ArticleAuthor> CREATOR = new Parcelable.Creator<ArticleAuthor>() {
        @Override // android.os.Parcelable.Creator
        public ArticleAuthor createFromParcel(Parcel parcel) {
            return new ArticleAuthor(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ArticleAuthor[] newArray(int size) {
            return new ArticleAuthor[size];
        }
    };
    @SerializedName("kolumnis")
    private ArticleColumnist columnist;
    @SerializedName("editor")
    private String editor;
    @SerializedName("fotografer")
    private String photographer;
    @SerializedName("kodeEditor")
    private String editorCode;
    @SerializedName("kodeFotografer")
    private String photographerCode;
    @SerializedName("kodePenulis")
    private String penulisCode;
    @SerializedName("kodeReporter")
    private String reporterCode;
    @SerializedName("penulis")
    private String penulis;
    @SerializedName("reporter")
    private String reporter;

    /**
     * Reads fields in the order writeToParcel wrote them: editor, penulis, reporter, photographer,
     * editorCode, photographerCode, penulisCode, reporterCode, then the columnist. Reordering one
     * side without the other shifts every later value into the wrong field. A string written as
     * null reads back as null.
     */
    public ArticleAuthor(Parcel parcel) {
        this.editor = parcel.readString();
        this.penulis = parcel.readString();
        this.reporter = parcel.readString();
        this.photographer = parcel.readString();
        this.editorCode = parcel.readString();
        this.photographerCode = parcel.readString();
        this.penulisCode = parcel.readString();
        this.reporterCode = parcel.readString();
        // writeParcelable recorded either a null marker or the columnist's class name, so this
        // returns null for a null columnist and otherwise rebuilds it through that class's
        // creator.
        this.columnist = (ArticleColumnist) parcel.readParcelable(ArticleVideo.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.editor);
        parcel.writeString(this.penulis);
        parcel.writeString(this.reporter);
        parcel.writeString(this.photographer);
        parcel.writeString(this.editorCode);
        parcel.writeString(this.photographerCode);
        parcel.writeString(this.penulisCode);
        parcel.writeString(this.reporterCode);
        // The columnist goes last, with the caller's flags passed straight through to its own
        // writeToParcel.
        parcel.writeParcelable(this.columnist, flags);
    }

    public final String getPhotographer() {
        return this.photographer;
    }

    public final String getEditorCode() {
        return this.editorCode;
    }

    public final String getPenulisCode() {
        return this.penulisCode;
    }

    public final ArticleColumnist getColumnist() {
        return this.columnist;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleAuthor)) {
            return false;
        }
        ArticleAuthor articleAuthor = (ArticleAuthor) obj;
        // Uses Kotlin's null-safe areEqual on all nine fields, so two nulls count as equal and a
        // null never matches a non-null. hashCode folds in the same fields, so equal objects
        // always get equal hashes.
        return Intrinsics.areEqual(this.editor, articleAuthor.editor) && Intrinsics.areEqual(this.penulis, articleAuthor.penulis) && Intrinsics.areEqual(this.reporter, articleAuthor.reporter) && Intrinsics.areEqual(this.photographer, articleAuthor.photographer) && Intrinsics.areEqual(this.editorCode, articleAuthor.editorCode) && Intrinsics.areEqual(this.photographerCode, articleAuthor.photographerCode) && Intrinsics.areEqual(this.penulisCode, articleAuthor.penulisCode) && Intrinsics.areEqual(this.reporterCode, articleAuthor.reporterCode) && Intrinsics.areEqual(this.columnist, articleAuthor.columnist);
    }

    public final String getPenulis() {
        return this.penulis;
    }

    public final String getReporter() {
        return this.reporter;
    }

    @Override
    public int hashCode() {
        String editor = this.editor;
        int columnistHash = 0;
        // Folds the nine fields with the usual 31 multiplier, counting a null as 0. For example,
        // if only reporterCode is set and its hash is 7, every step gives 0 until hashCode8 = (0 +
        // 7) * 31 = 217, and the result is 217 + 0 = 217.
        int hashCode = (editor == null ? 0 : editor.hashCode()) * 31;
        String penulis = this.penulis;
        int hashCode2 = (hashCode + (penulis == null ? 0 : penulis.hashCode())) * 31;
        String reporter = this.reporter;
        int hashCode3 = (hashCode2 + (reporter == null ? 0 : reporter.hashCode())) * 31;
        String photographer = this.photographer;
        int hashCode4 = (hashCode3 + (photographer == null ? 0 : photographer.hashCode())) * 31;
        String editorCode = this.editorCode;
        int hashCode5 = (hashCode4 + (editorCode == null ? 0 : editorCode.hashCode())) * 31;
        String photographerCode = this.photographerCode;
        int hashCode6 = (hashCode5 + (photographerCode == null ? 0 : photographerCode.hashCode())) * 31;
        String penulisCode = this.penulisCode;
        int hashCode7 = (hashCode6 + (penulisCode == null ? 0 : penulisCode.hashCode())) * 31;
        String reporterCode = this.reporterCode;
        int hashCode8 = (hashCode7 + (reporterCode == null ? 0 : reporterCode.hashCode())) * 31;
        ArticleColumnist articleColumnist = this.columnist;
        if (articleColumnist != null) {
            columnistHash = articleColumnist.hashCode();
        }
        // The multiplications can pass the int range. They wrap silently and never throw.
        return hashCode8 + columnistHash;
    }

    @Override
    public String toString() {
        // Labels use the JSON key names, not the Java field names, and null fields print as
        // "null".
        StringBuilder sb = new StringBuilder("ModelArticleAuthor(editor=");
        sb.append(this.editor);
        sb.append(", penulis=");
        sb.append(this.penulis);
        sb.append(", reporter=");
        sb.append(this.reporter);
        sb.append(", fotografer=");
        sb.append(this.photographer);
        sb.append(", kodeEditor=");
        sb.append(this.editorCode);
        sb.append(", kodeFotografer=");
        sb.append(this.photographerCode);
        sb.append(", kodePenulis=");
        sb.append(this.penulisCode);
        sb.append(", kodeReporter=");
        sb.append(this.reporterCode);
        sb.append(", kolumnis=");
        sb.append(this.columnist);
        sb.append(')');
        return sb.toString();
    }
}
