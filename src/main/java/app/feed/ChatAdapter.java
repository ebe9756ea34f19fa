/*
 * Renders a chat transcript from messages, choosing the bot layout for entries whose type is 1 and
 * the user layout for all others, including a null type. Bot rows use BareHolder and render
 * message as HTML; user rows use ItemHolder and show plain text. getItemViewType and
 * onBindViewHolder must agree on the codes 1 and 2, because binding picks its branch from the view
 * type stored on the holder when it was created. Callers add to messages and notify the adapter
 * themselves.
 */
package app.feed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import java.util.ArrayList;

import app.collection.holder.BareHolder;
import app.collection.holder.ItemHolder;
import model.ModelItemChat;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Backing list; positions index it directly and entries are read as ModelItemChat.
     */
    public ArrayList<ModelItemChat> messages;

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Type 1 maps to the bot view (1); null or any other value maps to the user view (2). For
        // example, type 3 gives 2.
        if (((ModelItemChat) this.messages.get(position)).type != null) {
            Integer type = ((ModelItemChat) this.messages.get(position)).type;
            if (type == null || type != 1) {
                viewType = 2;
            } else {
                viewType = 1;
            }
        } else {
            viewType = 2;
        }

        return viewType;
    }

    public ChatAdapter(Context context) {
        this.context = context;
        this.messages = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 1 builds the bot bubble; every other value builds the user bubble.
        if (viewType == 1) {
            View itemChatBot = inflater.inflate(R.layout.holder_chat_bot, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemChatBot, "itemChatBot");
            holder = new BareHolder(itemChatBot, this.context);
        } else {
            View itemChatUser = inflater.inflate(R.layout.holder_chat_user, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemChatUser, "itemChatUser");
            holder = new ItemHolder(itemChatUser, this.context);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // Uses the type stored on the holder at creation, which matches getItemViewType for the
        // same position.
        if (holder.getItemViewType() == 1) {
            // A holder of another class is nulled so the cast gives null and binding is skipped.
            if (!(holder instanceof BareHolder)) {
                holder = null;
            }

            BareHolder bareHolder = (BareHolder) holder;
            if (bareHolder != null) {
                Object item = this.messages.get(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "collectionChat[position]");
                ModelItemChat content = (ModelItemChat) item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
                // A null message leaves html empty, so the row shows an empty text.
                String message = content.message;
                // Escaped line breaks are turned into HTML breaks before rendering
                String html = message != null ? kotlin.text.StringsKt.replace(message, "\\n", "<br>", false) : "";
                ((AppCompatTextView) bareHolder.itemView.findViewById(R.id.view_holder_chatbot_text)).setText(Html.fromHtml(String.valueOf(html)));
            }
        } else {
            // Same guard for the user side: a non-ItemHolder is skipped instead of failing the
            // cast.
            if (!(holder instanceof ItemHolder)) {
                holder = null;
            }

            ItemHolder itemHolder = (ItemHolder) holder;
            if (itemHolder != null) {
                Object item = this.messages.get(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "collectionChat[position]");
                ModelItemChat content = (ModelItemChat) item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
                String message = content.message;
                // A user message containing a slash shows content.textDate instead; for example
                // "a/b" shows textDate, while "ab" or a null message shows message itself, and a
                // null text leaves the view empty.
                boolean showDate = message != null && kotlin.text.StringsKt.contains(message, "/", false);

                ((AppCompatTextView) itemHolder.itemView.findViewById(R.id.view_holder_chatuser_text)).
                        setText(showDate ? content.textDate : content.message);
            }
        }
    }
}
