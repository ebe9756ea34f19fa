/*
 * Binds one channel entry in the collection list. Its name goes into the title view, a ClickRouter
 * built from the entry and this holder becomes the row's click listener, and the channel id picks
 * which bundled drawable is loaded into the image view. The constructor only stores the context
 * and listener, so nothing is shown until bindKanal runs. Each bind sets the text, listener and
 * image again, so a recycled row shows the current channel.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import listener.ListCallback;
import app.core.DateFormatter;
import app.ui.callback.ClickRouter;
import app.web.ImageLoader;
import model.ModelKanal;

/**
 *
 * Keterangan : ViewHolder digunakan untuk menampilkan Kanal di RecyclerView Collection
 **/
public final class KanalHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VALUE = 0;
    public Context context;
    public ListCallback listener;

    /**
     * Method public constructor digunakan menginisialisasi kelas
     *
     * @param itemView     View
     * @param context      Context
     * @param listener     CollectionListCallback
     * @param dateFormatter DateFormatter
     */
    public KanalHolder(final View itemView, final Context context, final ListCallback listener, final DateFormatter dateFormatter) {
        super(itemView);
        this.context = context;
        this.listener = listener;
    }

    /**
     * ---------------------------------------
     * Method public digunakan untuk mengatur data kanal
     * ---------------------------------------
     *
     * @param kanal ModelKanal
     */
    public void bindKanal(final ModelKanal kanal) {
        TextView txtView = itemView.findViewById(R.id.view_holder_collection_kanal_title);
        if (txtView != null) {
            // A null kanal sets null text, which clears any title left from a previous binding.
            txtView.setText((kanal == null) ? null : kanal.namaKanal);
        }

        // The listener is replaced on every bind, so it always refers to the kanal bound last,
        // including a null one.
        itemView.setOnClickListener(new ClickRouter(kanal, this));

        AppCompatImageView imgView;
        // Kept as a boxed Integer; each condition checks for null first, so comparing it with a
        // literal never unboxes null and throws.
        Integer kanalId = (kanal == null) ? null : kanal.kanalId;
        // Each known id selects its own drawable, for example id 53 loads ic_kanal_menyusui_new.
        // The first matching branch wins.
        if (kanalId == null ? false : kanalId == 48) {
            imgView = itemView.findViewById(R.id.view_holder_collection_kanal_image);
            ImageLoader.loadImage(imgView, "", context, R.drawable.ic_kanal_kehamilan_new);
        } else if (kanalId == null ? false : kanalId == 53) {
            imgView = itemView.findViewById(R.id.view_holder_collection_kanal_image);
            ImageLoader.loadImage(imgView, "", context, R.drawable.ic_kanal_menyusui_new);
        } else if (kanalId == null ? false : kanalId == 58) {
            imgView = itemView.findViewById(R.id.view_holder_collection_kanal_image);
            ImageLoader.loadImage(imgView, "", context, R.drawable.ic_kanal_parenting_new);
        } else if (kanalId == null ? false : kanalId == 66) {
            imgView = itemView.findViewById(R.id.view_holder_collection_kanal_image);
            ImageLoader.loadImage(imgView, "", context, R.drawable.ic_kanal_momslife_new);
        } else if (kanalId == null ? false : kanalId == 51) {
            imgView = itemView.findViewById(R.id.view_holder_collection_kanal_image);
            ImageLoader.loadImage(imgView, "", context, R.drawable.ic_kanal_video_new);
        } else if (kanalId == null ? false : kanalId == 92) {
            imgView = itemView.findViewById(R.id.view_holder_collection_kanal_image);
            ImageLoader.loadImage(imgView, "", context, R.drawable.ic_kanal_trending_new);
        } else if (kanalId == null ? false : kanalId == 85) {
            imgView = itemView.findViewById(R.id.view_holder_collection_kanal_image);
            ImageLoader.loadImage(imgView, "", context, R.drawable.ic_kanal_komik_new);
        } else {
            // Reached for a null kanal, a null id, or any id other than 48, 53, 58, 66, 51, 92 and
            // 85.
            imgView = itemView.findViewById(R.id.view_holder_collection_kanal_image);
            ImageLoader.loadImage(imgView, "", context, R.drawable.ic_kanal_cerita_bunda_new);
        }
    }

}
