package app.collection.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetForegroundView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.article.content.ContentClickListener;
import app.feed.content.ModelDataSearchItem;
import listener.RecommendationClickListener;
import app.core.DateFormatter;
import yc.r_2;
import yc.u_2;
import yc.v_2;
import zf.h_2;
import zf.j_2;

public final class ContentHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public Context context;
    public RecommendationClickListener listener;
    public DateFormatter dateFormatter;

    public void bind(final ModelDataSearchItem contents) {
        TextView textView = null;

        textView = (AppCompatTextView)itemView.findViewById(R.id.view_content_title_textview);
        if (textView != null) {
            CharSequence charSequence = contents == null ? null : contents.getTitle();

            textView.setVisibility(charSequence == null || charSequence.length() == 0 ? View.GONE : View.VISIBLE);
        }

        // COVER/IMAGE
        WidgetForegroundView imageView = (WidgetForegroundView)itemView.findViewById(R.id.view_content_cover_imageview);
        String coverImages = (contents == null || contents.getImages() == null) ? null : contents.getImages().getCover();
        coverImages = coverImages == null || h_2.s(coverImages) ? "www.com" : coverImages;

        if (imageView != null) {
            // Load cover as RGB_565 with the primary color as placeholder
            v_2 request = r_2.f(context).d(coverImages);
            u_2.b_2 requestData = request.b;
            requestData.g = Bitmap.Config.RGB_565;
            request.c = true;
            requestData.e = true;
            request.e(R.color.HAIBUNDA_COLOR_PRIMARY);
            request.c(imageView, null);
        }

        // TITLE
        textView = (AppCompatTextView)itemView.findViewById(R.id.view_content_title_textview);
        if (textView != null)
            textView.setText(
                    contents == null || contents.getTitle() == null ? null : j_2.Q(contents.getTitle()).toString());

        // TIME
        textView = (AppCompatTextView)itemView.findViewById(R.id.view_content_time_textview);
        textView.setText(
                dateFormatter == null ? null : dateFormatter.format(
                        contents == null || contents.getDate() == null ? null : contents.getDate().getPublishTimestamp(),
                        contents == null || contents.getDate() == null ? null : contents.getDate().getPublish()));

        // Recom Item Click Listener
        itemView.setOnClickListener(new ContentClickListener(contents, this));
    }

    public ContentHolder(@NotNull View itemView, @Nullable Context context, @Nullable RecommendationClickListener listener, DateFormatter dateFormatter) {
        super(itemView);

        this.context         = context;
        this.listener        = listener;
        this.dateFormatter   = dateFormatter;
    }

}
