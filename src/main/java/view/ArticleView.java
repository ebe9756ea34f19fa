/*
 * Declares what the For You screen can be told. This covers loading on and off, the feed content
 * with its metadata, the mother's phase summary, a shareable quote, group chat totals, header ad
 * positions, a further item list and an error code.
 */
package view;

import java.util.ArrayList;

import a4.ContentWrapper;
import app.collection.PhaseContent;
import app.collection.PhaseModel;
import app.collection.SummaryItem;
import app.feed.content.ModelDataContent;
import app.feed.content.ModelDataSearchItem;
import app.model.groupchat.ModelGroupChatTotalMember;
import app.monetize.MonetizePosition;
import model.ModelMetadata;

/**
 * The For You screen (ArticlePresenter and its callbacks).
 */
public interface ArticleView {
    void showLoading();

    void hideLoading();

    void showFypContent(ModelDataContent content, ModelMetadata metadata);

    /**
     * The whole phase summary arrives in one call, so the screen gets the pregnancy, programme and
     * children data together. This includes each one's current week item.
     */
    void showPhaseContent(Integer pregnancyWeek, String programHamil, ArrayList<String> children, PhaseModel phases,
                          SummaryItem pregnancySummary, SummaryItem programSummary, ArrayList<PhaseContent> childGrowth,
                          PhaseContent pregnancyWeekItem, PhaseContent programWeekItem);

    void showQuoteShare(ContentWrapper quote);

    void showGroupChat(ModelGroupChatTotalMember totals);

    void showHeader(ArrayList<MonetizePosition> positions, String keyword);

    void showList(ArrayList<ModelDataSearchItem> items, ModelMetadata metadata);

    /**
     * Errors arrive only as a numeric code.
     */
    void showError(long code);
}
