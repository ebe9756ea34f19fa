/*
 * The Community tab's view. It is told of group totals, ad positions and pages of documents, along
 * with whether more can load. Other calls cover the last item's status, restoring the scroll and
 * opening links in the in-app browser.
 */
package view;

import java.util.ArrayList;

import app.model.groupchat.ModelGroupChatTotalMember;
import app.monetize.MonetizePosition;

/**
 * The Community tab (MemberGroupPresenter and its callbacks).
 */
public interface MemberGroupView {
    void restoreScrollPosition();

    void onItemsLoaded(ModelGroupChatTotalMember totalGroup);

    void populateItems(ArrayList<MonetizePosition> positions, String channel);

    /**
     * Documents are typed as Object, so a page can mix item kinds.
     */
    void showItems(ArrayList<Object> documents, boolean canLoadMore, ModelGroupChatTotalMember totalGroup, boolean isRefresh);

    void updateLastItemId(long status);

    void refreshLastItem();

    void openInAppBrowser(String url, String title);
}
