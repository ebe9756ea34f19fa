/*
 * Renders up to four pinned group-chat messages as squad cards from the ContentPinChat entries in
 * items, using ContentListHolder rows. Binding fills in the group photo, the group name, a
 * relative or absolute pinned time and an HTML message built from a string template. It then scans
 * squadData for the member count of the group whose id equals the message's room id, and hands
 * that count to an ActionClickListener on the card's open-chat area.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.article.content.ActionClickListener;
import app.collection.holder.ContentListHolder;
import app.feed.content.ModelDataContent.ModelPinChat;
import app.listener.ChildContentCallback;
import app.model.groupchat.ModelGroupChatStorageJoined;
import app.model.groupchat.ModelGroupChatStorageJoinedNodeList;
import app.model.groupchat.ModelGroupChatStorageNode;
import app.model.groupchat.ModelGroupChatStorageNodeData;
import app.model.groupchat.ModelGroupChatTotalMember;
import app.model.groupchat.ModelGroupChatTotalMemberData;
import app.web.HtmlHelper;
import app.web.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class SquadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list may hold more than four entries, but only the first four are ever shown.
     */
    public ArrayList<ModelPinChat.ContentPinChat> items;
    public Context context;
    public ChildContentCallback listener;
    /**
     * Holds member totals per group and is read fresh on every bind; while it is null, the count
     * passed to the click listener stays 0.
     */
    public ModelGroupChatTotalMember squadData;

    public SquadAdapter(Context context) {
        super();
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Caps the row count: 2 items give 2 rows, and 7 items give 4.
        return this.items.size() <= 4 ? this.items.size() : 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemContent = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_my_squad_wp_content, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemContent, "itemContent");
        return new ContentListHolder(itemContent, this.context, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ContentListHolder contentHolder = null;
        if (holder instanceof ContentListHolder) {
            contentHolder = (ContentListHolder) holder;
        }
        if (contentHolder != null) {
            ModelPinChat.ContentPinChat content = this.items.get(position);
            ModelGroupChatTotalMember squadData = this.squadData;
            // This mutable Kotlin int box starts at 0 and is the object handed to the click
            // listener, so a room with no matching group is passed 0.
            final Ref.IntRef memberCount = new Ref.IntRef();
            // A null entry leaves this row's views untouched and sets no click listener.
            if (content != null) {
                ImageLoader.loadImage(
                    (AppCompatImageView) contentHolder.itemView.findViewById(R.id.view_holder_photo),
                    content.getPhotoGroup(), contentHolder.context, R.drawable.ic_favicon_gray);

                ((AppCompatTextView) contentHolder.itemView.findViewById(R.id.tv_squad_title)).setText(
                        content.getGroupName());
                TextView textDate = (AppCompatTextView) contentHolder.itemView.findViewById(R.id.tv_squad_date
                 );
                String pinchatTimestamp = content.getPinnedDateTimestamp();
                String pinchatDate = content.getPinnedDate();
                String newdate = "";
                if (!(pinchatTimestamp == null || pinchatTimestamp.length() == 0)) {
                    // The timestamp is in seconds and is scaled to milliseconds; a non-numeric
                    // string makes Long.parseLong throw NumberFormatException.
                    long timeTimeStmp = Long.parseLong(pinchatTimestamp) * 1000L;
                    SimpleDateFormat inFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale("id", "ID"));
                    inFormat.setTimeZone(TimeZone.getTimeZone("GMT+7"));

                    Calendar c = Calendar.getInstance();
                    // Taking the absolute difference means a time in the future is also read as a
                    // positive age.
                    long ageInSeconds =  Math.abs(c.getTimeInMillis() - timeTimeStmp) / 1000L;

                    // Each unit is floor-divided from the one before: 90000 seconds give 1500
                    // minutes, 25 hours and 1 day, so the day branch shows 1.
                    int ageInMinute =  (int) (ageInSeconds / 60);
                    int ageInHour =  ageInMinute / 60 ;
                    int ageInDay =  ageInHour / 24 ;
                        if (ageInSeconds < 60) {
                            newdate = ageInSeconds + " detik yang lalu";
                        } else if (ageInMinute < 60) {
                            newdate = ageInMinute + " menit yang lalu";
                        } else if (ageInHour < 24) {
                            newdate = ageInHour + " jam yang lalu";
                        } else if (ageInDay >= 4) {
                            newdate = inFormat.format(timeTimeStmp) + " WIB";
                        } else {
                            newdate = ageInDay + " hari yang lalu";
                        }
                } else {
                    // Without a timestamp, the preformatted pinned date string is shown as is, and
                    // if both are missing the date text is set to empty.
                    if (!(pinchatDate == null || pinchatDate.length() == 0)) {
                        newdate = pinchatDate ;
                    }
                }
                textDate.setText(newdate);

                // With no context the template is not read and the message view is set to null.
                // Otherwise the literal placeholders dataName and dataMessage are replaced
                // case-sensitively with the sender name and message, where a null value becomes
                // the text null, and the result goes through HtmlHelper.
                String htmlString = contentHolder.context == null
                        ? null
                        : contentHolder.context.getString(R.string.HAIBUNDA_MY_SQUAD_MASSAGE_TEMPLATE);

                ((AppCompatTextView) contentHolder.itemView.findViewById(R.id.tv_squad_message)).setText(
                                htmlString == null
                                        ? null
                                        : HtmlHelper.INSTANCE.toHtml(StringsKt.replace(
                                        StringsKt.replace(
                                            htmlString,
                                        "dataName", String.valueOf(content.getName()), false),
                                            "dataMessage", String.valueOf(content.getMessage()), false)));

                    // Take the member count of the squad whose id matches this room
                    if (squadData != null && squadData.getData() != null && squadData.getData().getStorage() != null && squadData.getData().getStorage().getEdges() != null) {
                       // The whole edge list is scanned with no early exit, so if several edges
                       // match the room id, the last matching total wins.
                       int totalMemberData = squadData.getData().getStorage().getEdges().size();
                       if (totalMemberData > 0) {
                       int i = 0;
                             while (true) {
                                int j = i + 1;
                                Integer idMyChat = content.getRoomId();
                                Integer idGroup = null;
                                ModelGroupChatStorageNodeData nodeData = null;
                                ModelGroupChatTotalMemberData memberData = squadData.getData();
                                ModelGroupChatStorageJoinedNodeList storage;
                                ArrayList<ModelGroupChatStorageJoined> edges;
                                ModelGroupChatStorageJoined edge;
                                ModelGroupChatStorageNode node;
                                // Each level of the nested data is null-checked, and any null link
                                // leaves idGroup null for this edge.
                                if (memberData != null && (storage = memberData.getStorage()) != null
                                        && (edges = storage.getEdges()) != null && (edge = edges.get(i)) != null
                                        && (node = edge.getNode()) != null && (nodeData = node.getData()) != null) {
                                    idGroup = nodeData.getIdGroup();
                                }
                                    // Intrinsics.areEqual treats two nulls as equal, so a null
                                    // room id matches an edge whose node data has a null group id.
                                    if (Intrinsics.areEqual(idMyChat, idGroup) && nodeData != null) {
                                        Number totalMember = nodeData.getTotalMember();
                                        if (totalMember != null) {
                                            memberCount.element = totalMember.intValue();
                                        }
                                    }
                                    // The loop advances until j reaches the edge count captured
                                    // before it started; with 3 edges, i takes the values 0, 1 and
                                    // 2.
                                    if(j < totalMemberData){
                                        i = j;
                                    }else{
                                        break;
                                    }

                            }
                       }
                    }

                 ((RelativeLayout) contentHolder.itemView.findViewById(R.id.view_open_chat)).setOnClickListener(new ActionClickListener(contentHolder,content, memberCount));

            }
        }
    }

}
