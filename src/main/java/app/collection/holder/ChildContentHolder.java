/*
 * Binds a row from a list of PhaseContent entries: it loads the entry's image requirement into the
 * logo and shows the title and detail of its first summary. The entry is picked from the number
 * decoder.monthsSince returns for content. Three positions are tried in turn, moving on whenever
 * any exception is thrown: that number minus one, the number itself, then content parsed as an
 * integer. If all three fail, both texts are cleared. Every bind ends by attaching a ClickHandler
 * that reports content and sub to contentCallback.
 */
package app.collection.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.squareup.picasso.Picasso;

import app.collection.PhaseContent;
import app.core.DateFormatter;
import app.listener.AdapterListener;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class ChildContentHolder extends RecyclerView.ViewHolder {
    public Context context;
    public AdapterListener contentCallback;
    /**
     * Built per holder and used only to turn content into the index of the phase to show.
     */
    public DateFormatter decoder;

    public ChildContentHolder(View itemView, Context context, AdapterListener contentCallback) {
        super(itemView);
        this.context = context;
        this.contentCallback = contentCallback;
        this.decoder = new DateFormatter();
    }

    public final void bindChildContent(String content, int sub, ArrayList<PhaseContent> phases) {
        // This parse sits outside every try block, so monthsSince must yield a decimal integer
        // string; otherwise the bind stops here with no texts and no click listener set.
        int index = Integer.parseInt(decoder.monthsSince(content));
        try {
            AppCompatImageView logoView = itemView.findViewById(R.id.view_holder_content_anak_logo);
            // A null phases list or entry yields no url instead of throwing. An index past the
            // list end throws IndexOutOfBoundsException and sends control to the next attempt.
            // Example: monthsSince gives "3" and the list holds 2 entries, so get(2) throws here,
            // get(3) throws in the second attempt, and the third tries Integer.parseInt(content).
            String imageUrl = (phases == null || (phases.get(index - 1) == null)) ? null : phases.get(index - 1).getImageRequirement();
            // a missing or blank logo url falls back to a placeholder url
            if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
                imageUrl = "www.com";
            }
            if (logoView != null) {
                // RGB_565 decodes without alpha at two bytes per pixel. The load starts before the
                // texts are set, so an attempt that later throws has already sent a request, and
                // the next attempt loads into the same view again.
                Picasso.with(context)
                        .load(imageUrl)
                        .config(Bitmap.Config.RGB_565)
                        .into(logoView, null);
            }
            ((TextView) itemView.findViewById(R.id.view_holder_content_anak_title_text)).setText(
                    (phases == null || (phases.get(index - 1) == null) || (phases.get(index - 1).getSummary() == null) || (phases.get(index - 1).getSummary().get(0) == null))
                            ? null : phases.get(index - 1).getSummary().get(0).getTitle()
            );
            ((TextView) itemView.findViewById(R.id.view_holder_content_anak_detail_text)).setText(
                    (phases == null || (phases.get(index - 1) == null) || (phases.get(index - 1).getSummary() == null) || (phases.get(index - 1).getSummary().get(0) == null))
                            ? null : phases.get(index - 1).getSummary().get(0).getDetail()
            );
        } catch (Exception e1) {
            try {
                AppCompatImageView logoView = itemView.findViewById(R.id.view_holder_content_anak_logo);
                // Second attempt: the same steps at index itself rather than index - 1.
                String imageUrl = (phases == null || (phases.get(index) == null)) ? null : phases.get(index).getImageRequirement();
                if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
                    imageUrl = "www.com";
                }
                if (logoView != null) {
                    Picasso.with(context)
                            .load(imageUrl)
                            .config(Bitmap.Config.RGB_565)
                            .into(logoView,
                                    null
                            );
                }
                ((TextView) itemView.findViewById(R.id.view_holder_content_anak_title_text)).setText(
                        (phases == null || (phases.get(index) == null) || (phases.get(index).getSummary() == null) || (phases.get(index).getSummary().get(0) == null))
                                ? null : phases.get(index).getSummary().get(0).getTitle()
                );
                ((TextView) itemView.findViewById(R.id.view_holder_content_anak_detail_text)).setText(
                        (phases == null || (phases.get(index) == null) || (phases.get(index).getSummary() == null) || (phases.get(index).getSummary().get(0) == null))
                                ? null : phases.get(index).getSummary().get(0).getDetail()
                );
            } catch (Exception e) {
                try {
                    AppCompatImageView logoView = itemView.findViewById(R.id.view_holder_content_anak_logo);
                    // The third attempt ignores the decoder and parses content directly; a
                    // non-numeric content throws into the final catch.
                    String imageUrl = (phases == null || (phases.get(Integer.parseInt(content)) == null)) ? null : phases.get(Integer.parseInt(content)).getImageRequirement();
                    if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
                        imageUrl = "www.com";
                    }
                    if (logoView != null) {
                        Picasso.with(context)
                                .load(imageUrl)
                                .config(Bitmap.Config.RGB_565)
                                .into(logoView,
                                        null
                                );
                    }
                    ((TextView) itemView.findViewById(R.id.view_holder_content_anak_title_text)).setText(
                            (phases == null || (phases.get(Integer.parseInt(content)) == null) || (phases.get(Integer.parseInt(content)).getSummary() == null) || (phases.get(Integer.parseInt(content)).getSummary().get(0) == null))
                                    ? null : phases.get(Integer.parseInt(content)).getSummary().get(0).getTitle()
                    );
                    ((TextView) itemView.findViewById(R.id.view_holder_content_anak_detail_text)).setText(
                            (phases == null || (phases.get(Integer.parseInt(content)) == null) || (phases.get(Integer.parseInt(content)).getSummary() == null) || (phases.get(Integer.parseInt(content)).getSummary().get(0) == null))
                                    ? null : phases.get(Integer.parseInt(content)).getSummary().get(0).getDetail()
                    );
                } catch (Exception e2) {
                    ((TextView) itemView.findViewById(R.id.view_holder_content_anak_title_text)).setText(null);
                    ((TextView) itemView.findViewById(R.id.view_holder_content_anak_detail_text)).setText(null);
                }
            }
        }

        // Attached after the whole fallback chain, whatever it achieved, so even a row with
        // cleared texts reports content and sub on tap. The logo is not reset when the texts are
        // cleared.
        itemView.setOnClickListener(new ClickHandler(this, content, sub));
    }

}
