/*
 * Lays out chat answer options as wrapping flexbox chips. showTags copies the given items into
 * chatAnswers, removes the old views and inflates one view per item in order, picking the layout
 * by the item's type. A plain answer view is bound through ChatAnswerViewHolder with a
 * ContentClickListener on its text. A calendar view instead gets an ActionClickListener on its
 * container. Both holders carry chatListener as it is when showTags runs, so it must be set first.
 */
package com.brinodor.haibundaapps.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.google.android.flexbox.AlignContent;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import app.article.content.ActionClickListener;
import app.article.content.ContentClickListener;

import model.ModelItemChat;

import java.util.ArrayList;

public class WidgetTagViewChat extends FlexboxLayout {

    public WidgetTagViewChat.ChatAnswerListener chatListener;
    /**
     * Holds a copy of the last list passed to showTags.
     */
    public ArrayList<ModelItemChat> chatAnswers = new ArrayList<ModelItemChat>();

    public WidgetTagViewChat(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        setAlignContent(AlignContent.FLEX_START);
        setAlignItems(AlignItems.FLEX_START);
        setFlexWrap(FlexWrap.WRAP);
        setShowDividerHorizontal(SHOW_DIVIDER_MIDDLE);
        setShowDividerVertical(SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.sp_widget_devider_thumbnail));
    }

    public final void showTags(ArrayList<ModelItemChat> collectionChat) {
        // If collectionChat is this same list, clearing it empties the argument too, and no chips
        // are built.
        if (!chatAnswers.isEmpty()) {
            chatAnswers.clear();
        }
        chatAnswers.addAll(collectionChat);

        if (getChildCount() > 0) {
            removeAllViews();
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int size = chatAnswers.size();
        int i = 0;

        // The size check guards the do-while loop, which would otherwise read index 0 of an empty
        // list.
        if (size > 0) {
            do {
                View view;
                RecyclerView.ViewHolder chatHolder;
                int j = i + 1;
                Object obj = chatAnswers.get(i);
                // type may be null; the null checks avoid unboxing it, and a null type falls
                // through to the calendar layout.
                Integer questionType = ((ModelItemChat) obj).type;
                // Types 3 and 5 show a plain answer, every other type the calendar answer.
                boolean isPlainAnswer = questionType != null && (questionType == 3);
                if (!isPlainAnswer) {
                    boolean isEventAnswer = questionType != null && (questionType == 5);
                    if (isEventAnswer) {
                        view = inflater.inflate(R.layout.holder_chat_answer, this, false);
                        chatHolder = new ChatAnswerViewHolder(view, chatListener);
                        obj = chatAnswers.get(i);
                        ((ChatAnswerViewHolder) chatHolder).bindAnswer((ModelItemChat) obj);
                    } else {
                        // The calendar layout must contain both
                        // view_holder_chatanswer_calendar_text and the LinearLayout
                        // view_holder_chatanswer_calendar, since these lookups have no null
                        // checks.
                        view = inflater.inflate(R.layout.holder_char_answer_calendar, this, false);
                        ChatTagHost calendarHolder = new ChatTagHost(view, chatListener);
                        obj = chatAnswers.get(i);
                        ModelItemChat answer = (ModelItemChat) obj;
                        Context context = getContext();
                        TextView textView = (AppCompatTextView) view.findViewById(R.id.view_holder_chatanswer_calendar_text);
                        textView.setText(answer.message);

                        obj = view.findViewById(R.id.view_holder_chatanswer_calendar);
                        // The click target is the whole container rather than just the text, and
                        // the listener also receives the context and the answer.
                        View.OnClickListener itemClick = new ActionClickListener(calendarHolder, context, answer);
                        ((LinearLayout) obj).setOnClickListener(itemClick);
                    }
                } else {
                    view = inflater.inflate(R.layout.holder_chat_answer, this, false);
                    chatHolder = new ChatAnswerViewHolder(view, chatListener);
                    obj = chatAnswers.get(i);
                    ((ChatAnswerViewHolder) chatHolder).bindAnswer((ModelItemChat) obj);
                }

                // Views are appended in list order, so the chips appear in the same order as
                // collectionChat.
                addView(view);
                i = j;
            } while (i < size);
        }
    }

    public static final class ChatAnswerViewHolder extends RecyclerView.ViewHolder {
        public ChatAnswerListener listener;

        public static final int DEFAULT_ZERO = 0;
        public ChatAnswerViewHolder(View itemView, ChatAnswerListener listener) {
            super(itemView);
            this.listener = listener;
        }

        /**
         * The message goes on view_holder_chatanswer_text, which also becomes the click target;
         * both steps are skipped if the layout lacks that view.
         */
        public final void bindAnswer(ModelItemChat answer) {
            TextView textView = (AppCompatTextView) itemView.findViewById(R.id.view_holder_chatanswer_text);
            if (textView != null) {
                ((TextView) textView).setText(answer.message);
            }
            textView = (AppCompatTextView) itemView.findViewById(R.id.view_holder_chatanswer_text);
            if (textView != null) {
                View.OnClickListener itemClick = new ContentClickListener(this, answer);
                textView.setOnClickListener(itemClick);
            }
        }
    }

    /**
     * Holds only the listener for the calendar layout; its views are set up in showTags.
     */
    public static final class ChatTagHost extends RecyclerView.ViewHolder {
        public ChatAnswerListener listener;

        public ChatTagHost(View itemView, ChatAnswerListener listener) {
            super(itemView);
            this.listener = listener;
        }
    }

    public interface ChatAnswerListener {
        void onAnswerClick(String answer, String query, Integer type, String link_expert, boolean searchNeeded, String answerAction);
    }
}
