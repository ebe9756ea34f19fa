/*
 * Routes taps from several article, collection and pregnancy-program views through one
 * View.OnClickListener, choosing a behavior by a fixed integer set at construction. Each
 * constructor stores a case number and the two objects the chosen branch needs in the untyped
 * slots first and second, and onClick casts them back by that number. Three cases take an
 * infographic and the fragment that shows it: they log an analytics event built from the first
 * item, then collect four parallel string lists over all items and open ActivityDetailContent at
 * position 0. Two cases pass an article item to an ArticleClickListener, one passes a collection
 * item to a CollectionItemListener, and one logs a program-card tap and opens
 * ActivityContentFaseNewest.
 */
package app.article.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.collection.PhaseContent;
import app.collection.holder.ArticleHolder;
import app.collection.holder.ArticleListFragment;
import app.collection.holder.ContentHolderA;
import app.collection.holder.FaseCollectionHolder;
import app.banner.CollectionItem;
import listener.ArticleClickListener;
import app.listener.CollectionItemListener;
import app.fase.FaseCardHolder;
import app.feed.content.ModelDataDate;
import app.feed.content.ModelDataSearchItem;
import app.web.AnalyticsTracker;
import article.ArticleInfographic;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityContentFaseNewest;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityDetailContent;

import java.util.ArrayList;

/**
 * One listener type serving seven click sources, so each view binds the same class with a
 * different constructor instead of its own listener class; the pairing of classId with the runtime
 * types in first and second is the rule every branch depends on.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Case selector, fixed by the constructor used: 0, 1 and 2 for the infographic fragments, 3
     * for ArticleHolder, 4 for ContentHolderA, 5 for the program card, 6 for ArticleListFragment.
     */
    public final int classId;
    /**
     * Either the clicked data (ArticleInfographic, ModelDataSearchItem, FaseCardHolder) or the
     * owning holder/fragment, depending on classId; cases 4 and 6 put the owner here rather than
     * the data.
     */
    public final Object first;
    /**
     * Second half of the pair; its type also depends on classId, and onClick casts it without
     * checking, so it must match what the constructor for that case stored.
     */
    public final Object second;

    /**
     * Runs exactly one branch per tap and returns from it; no branch falls through into the next.
     */
    @Override
    public final void onClick(View it) {
        // Declared before the switch but read only in case 5, where it stays null unless both the
        // card and its programHamilPhase are present.
        String pageTitle = null;
        // Because classId is final and only the constructors below assign it, the reachable values
        // are 0 to 6, and the default branch handles 6.
        switch (this.classId) {
            case 0: {
                // Case 0 comes from the (ArticleInfographic, ArticleContentFragment) constructor,
                // so these casts hold.
                ArticleInfographic articleInfographic = (ArticleInfographic) this.first;
                ArticleContentFragment this$0 = (ArticleContentFragment) this.second;
                // Event parameters are all taken from the first item of the infographic; the later
                // lists cover every item.
                Bundle bundle = new Bundle();
                bundle.putString("event_category", "detail_article");
                ArrayList<ModelDataSearchItem> nameItems = articleInfographic.getItems();
                String channelName;
                ModelDataSearchItem nameItem;
                // Each field of the event uses the same guard: a null list, an empty list or a
                // null first entry yields null, and get(0) is only reached on a non-empty list, so
                // an empty infographic cannot throw here.
                if (nameItems != null && !nameItems.isEmpty() && (nameItem = nameItems.get(0)) != null) {
                    channelName = nameItem.getChannelName();
                } else {
                    channelName = null;
                }
                bundle.putString("kanal_name", channelName);
                ArrayList<ModelDataSearchItem> idItems = articleInfographic.getItems();
                Integer channelId;
                ModelDataSearchItem idItem;
                if (idItems != null && !idItems.isEmpty() && (idItem = idItems.get(0)) != null) {
                    channelId = idItem.getChannelId();
                } else {
                    channelId = null;
                }
                // channelId is an Integer, so String.valueOf takes the Object overload and a
                // missing id becomes the text "null"; with an empty item list kanal_id is "null"
                // while kanal_name is a real null.
                bundle.putString("kanal_id", String.valueOf(channelId));
                ArrayList<ModelDataSearchItem> titleItems = articleInfographic.getItems();
                String title;
                ModelDataSearchItem titleItem;
                if (titleItems != null && !titleItems.isEmpty() && (titleItem = titleItems.get(0)) != null) {
                    title = titleItem.getTitle();
                } else {
                    title = null;
                }
                bundle.putString("article_title", title);
                ArrayList<ModelDataSearchItem> newsItems = articleInfographic.getItems();
                Integer newsId;
                ModelDataSearchItem newsItem;
                if (newsItems != null && !newsItems.isEmpty() && (newsItem = newsItems.get(0)) != null) {
                    newsId = newsItem.getNewsId();
                } else {
                    newsId = null;
                }
                // Same rule as kanal_id: a missing news id is sent as the text "null", not
                // omitted.
                bundle.putString("article_id", String.valueOf(newsId));
                // The article type is fixed for all three infographic cases, whatever the items
                // contain.
                bundle.putString("article_type", "infografis");
                ArrayList<ModelDataSearchItem> dateItems = articleInfographic.getItems();
                String publishDate;
                ModelDataSearchItem dateItem;
                ModelDataDate itemDate;
                // Adds a fourth condition: the first item must also carry a date, and the
                // short-circuit && keeps getPublish from being called on a null date.
                if (dateItems != null && !dateItems.isEmpty() && (dateItem = dateItems.get(0)) != null && (itemDate = dateItem.getDate()) != null) {
                    publishDate = itemDate.getPublish();
                } else {
                    publishDate = null;
                }
                bundle.putString("publish_date", publishDate);
                // The event is logged only when the fragment's analytics field is set; the
                // navigation below happens either way.
                AnalyticsTracker analyticsTracker = this$0.analytics;
                if (analyticsTracker != null) {
                    this$0.requireContext();
                    analyticsTracker.logEvent("tap_box_infografis", bundle);
                }
                // These four lists become url, title, date and channel extras, and all are filled
                // in the same item order, so index i in every list describes the same item.
                ArrayList<String> arrayList = new ArrayList<>();
                ArrayList<String> arrayList2 = new ArrayList<>();
                ArrayList<String> arrayList3 = new ArrayList<>();
                ArrayList<String> arrayList4 = new ArrayList<>();
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a tap arriving after detach fails here rather than opening a screen.
                Intent intent = new Intent(this$0.requireContext(), ActivityDetailContent.class);
                // With no item list all four lists stay empty, yet the intent below is still built
                // and started with empty extras.
                Iterable<ModelDataSearchItem> items = articleInfographic.getItems();
                if (items != null) {
                    // only non-null entries are passed on
                    ArrayList<ModelDataSearchItem> destination = new ArrayList<>();
                    for (Object element : items) {
                        if (element instanceof ModelDataSearchItem) {
                            destination.add((ModelDataSearchItem) element);
                        }
                    }
                    // Values are appended as returned, so an item without a url adds a null entry
                    // and keeps the lists the same length.
                    for (ModelDataSearchItem element : destination) {
                        arrayList.add(element.getUrl());
                    }
                }
                // Each pass calls getItems again; the lists stay aligned only while it returns the
                // same elements in the same order between passes.
                Iterable<ModelDataSearchItem> items2 = articleInfographic.getItems();
                if (items2 != null) {
                    ArrayList<ModelDataSearchItem> destination = new ArrayList<>();
                    for (Object element : items2) {
                        if (element instanceof ModelDataSearchItem) {
                            destination.add((ModelDataSearchItem) element);
                        }
                    }
                    for (ModelDataSearchItem element : destination) {
                        arrayList2.add(element.getTitle());
                    }
                }
                Iterable<ModelDataSearchItem> items3 = articleInfographic.getItems();
                if (items3 != null) {
                    ArrayList<ModelDataSearchItem> destination = new ArrayList<>();
                    for (Object element : items3) {
                        if (element instanceof ModelDataSearchItem) {
                            destination.add((ModelDataSearchItem) element);
                        }
                    }
                    for (ModelDataSearchItem element : destination) {
                        // The date entry is not just the publish date: it joins the publish value
                        // and the reporter with ", ".
                        StringBuilder sb = new StringBuilder();
                        ModelDataDate date = element.getDate();
                        // StringBuilder.append with a null Object writes "null", so an item with
                        // no date and reporter "X" gives "null, X", and one with neither gives
                        // "null, null".
                        arrayList3.add(sb.append(date == null ? (Object) null : (Object) date.getPublish()).append(", ")
                                .append((Object) element.getReporter()).toString());
                    }
                }
                // Fourth pass, channel names per item; a null name is stored as null, unlike the
                // date entry above.
                Iterable<ModelDataSearchItem> items4 = articleInfographic.getItems();
                if (items4 != null) {
                    ArrayList<ModelDataSearchItem> destination = new ArrayList<>();
                    for (Object element : items4) {
                        if (element instanceof ModelDataSearchItem) {
                            destination.add((ModelDataSearchItem) element);
                        }
                    }
                    for (ModelDataSearchItem element : destination) {
                        arrayList4.add(element.getChannelName());
                    }
                }
                // Extras are attached only after all four lists are complete, since
                // putStringArrayListExtra stores the list as it stands at send time.
                intent.setAction("action_detail_article");
                intent.putExtra("argument_content_origin", "");
                intent.putStringArrayListExtra("argument_url", arrayList);
                intent.putStringArrayListExtra("argument_title", arrayList2);
                intent.putStringArrayListExtra("argument_date", arrayList3);
                intent.putStringArrayListExtra("argument_channel", arrayList4);
                // Position 0 refers to the first entry of the parallel lists, matching the item
                // the analytics event describes.
                intent.putExtra("argument_position", 0);
                // Launched through the fragment, so the new activity starts from the fragment's
                // host.
                this$0.startActivity(intent);
                return;
            }
            // Same steps, keys and event name as case 0; only the owner differs, here
            // ContentFragment, built by the (ArticleInfographic, ContentFragment) constructor.
            case 1: {
                ArticleInfographic articleInfographic = (ArticleInfographic) this.first;
                ContentFragment this$02 = (ContentFragment) this.second;
                Bundle bundle2 = new Bundle();
                bundle2.putString("event_category", "detail_article");
                ArrayList<ModelDataSearchItem> nameItems = articleInfographic.getItems();
                String channelName;
                ModelDataSearchItem nameItem;
                if (nameItems != null && !nameItems.isEmpty() && (nameItem = nameItems.get(0)) != null) {
                    channelName = nameItem.getChannelName();
                } else {
                    channelName = null;
                }
                bundle2.putString("kanal_name", channelName);
                ArrayList<ModelDataSearchItem> idItems = articleInfographic.getItems();
                Integer channelId;
                ModelDataSearchItem idItem;
                if (idItems != null && !idItems.isEmpty() && (idItem = idItems.get(0)) != null) {
                    channelId = idItem.getChannelId();
                } else {
                    channelId = null;
                }
                bundle2.putString("kanal_id", String.valueOf(channelId));
                ArrayList<ModelDataSearchItem> titleItems = articleInfographic.getItems();
                String title;
                ModelDataSearchItem titleItem;
                if (titleItems != null && !titleItems.isEmpty() && (titleItem = titleItems.get(0)) != null) {
                    title = titleItem.getTitle();
                } else {
                    title = null;
                }
                bundle2.putString("article_title", title);
                ArrayList<ModelDataSearchItem> newsItems = articleInfographic.getItems();
                Integer newsId;
                ModelDataSearchItem newsItem;
                if (newsItems != null && !newsItems.isEmpty() && (newsItem = newsItems.get(0)) != null) {
                    newsId = newsItem.getNewsId();
                } else {
                    newsId = null;
                }
                bundle2.putString("article_id", String.valueOf(newsId));
                bundle2.putString("article_type", "infografis");
                ArrayList<ModelDataSearchItem> dateItems = articleInfographic.getItems();
                String publishDate;
                ModelDataSearchItem dateItem;
                ModelDataDate itemDate;
                if (dateItems != null && !dateItems.isEmpty() && (dateItem = dateItems.get(0)) != null && (itemDate = dateItem.getDate()) != null) {
                    publishDate = itemDate.getPublish();
                } else {
                    publishDate = null;
                }
                bundle2.putString("publish_date", publishDate);
                // As in case 0, logging depends on this fragment's own analytics field while
                // navigation does not.
                AnalyticsTracker analyticsTracker2 = this$02.analytics;
                if (analyticsTracker2 != null) {
                    this$02.requireContext();
                    analyticsTracker2.logEvent("tap_box_infografis", bundle2);
                }
                // Parallel lists in the same order as case 0, so the extras line up by index the
                // same way.
                ArrayList<String> arrayList5 = new ArrayList<>();
                ArrayList<String> arrayList6 = new ArrayList<>();
                ArrayList<String> arrayList7 = new ArrayList<>();
                ArrayList<String> arrayList8 = new ArrayList<>();
                // Requires the ContentFragment to be attached, as in case 0.
                Intent intent2 = new Intent(this$02.requireContext(), ActivityDetailContent.class);
                Iterable<ModelDataSearchItem> items5 = articleInfographic.getItems();
                if (items5 != null) {
                    ArrayList<ModelDataSearchItem> destination = new ArrayList<>();
                    for (Object element : items5) {
                        if (element instanceof ModelDataSearchItem) {
                            destination.add((ModelDataSearchItem) element);
                        }
                    }
                    for (ModelDataSearchItem element : destination) {
                        arrayList5.add(element.getUrl());
                    }
                }
                Iterable<ModelDataSearchItem> items6 = articleInfographic.getItems();
                if (items6 != null) {
                    ArrayList<ModelDataSearchItem> destination = new ArrayList<>();
                    for (Object element : items6) {
                        if (element instanceof ModelDataSearchItem) {
                            destination.add((ModelDataSearchItem) element);
                        }
                    }
                    for (ModelDataSearchItem element : destination) {
                        arrayList6.add(element.getTitle());
                    }
                }
                Iterable<ModelDataSearchItem> items7 = articleInfographic.getItems();
                if (items7 != null) {
                    ArrayList<ModelDataSearchItem> destination = new ArrayList<>();
                    for (Object element : items7) {
                        if (element instanceof ModelDataSearchItem) {
                            destination.add((ModelDataSearchItem) element);
                        }
                    }
                    for (ModelDataSearchItem element : destination) {
                        StringBuilder sb2 = new StringBuilder();
                        ModelDataDate date2 = element.getDate();
                        // Same "publish, reporter" format as case 0, with "null" written for any
                        // missing part.
                        arrayList7.add(sb2.append(date2 == null ? (Object) null : (Object) date2.getPublish()).append(", ")
                                .append((Object) element.getReporter()).toString());
                    }
                }
                Iterable<ModelDataSearchItem> items8 = articleInfographic.getItems();
                if (items8 != null) {
                    ArrayList<ModelDataSearchItem> destination = new ArrayList<>();
                    for (Object element : items8) {
                        if (element instanceof ModelDataSearchItem) {
                            destination.add((ModelDataSearchItem) element);
                        }
                    }
                    for (ModelDataSearchItem element : destination) {
                        arrayList8.add(element.getChannelName());
                    }
                }
                intent2.setAction("action_detail_article");
                intent2.putExtra("argument_content_origin", "");
                intent2.putStringArrayListExtra("argument_url", arrayList5);
                intent2.putStringArrayListExtra("argument_title", arrayList6);
                intent2.putStringArrayListExtra("argument_date", arrayList7);
                intent2.putStringArrayListExtra("argument_channel", arrayList8);
                intent2.putExtra("argument_position", 0);
                this$02.startActivity(intent2);
                return;
            }
            // Third copy of the infographic flow, for ContentDetailFragment from the matching
            // constructor; keeping the three cases in step keeps their analytics and extras
            // identical.
            case 2: {
                ArticleInfographic articleInfographic = (ArticleInfographic) this.first;
                ContentDetailFragment this$03 = (ContentDetailFragment) this.second;
                Bundle bundle3 = new Bundle();
                bundle3.putString("event_category", "detail_article");
                ArrayList<ModelDataSearchItem> nameItems = articleInfographic.getItems();
                String channelName;
                ModelDataSearchItem nameItem;
                if (nameItems != null && !nameItems.isEmpty() && (nameItem = nameItems.get(0)) != null) {
                    channelName = nameItem.getChannelName();
                } else {
                    channelName = null;
                }
                bundle3.putString("kanal_name", channelName);
                ArrayList<ModelDataSearchItem> idItems = articleInfographic.getItems();
                Integer channelId;
                ModelDataSearchItem idItem;
                if (idItems != null && !idItems.isEmpty() && (idItem = idItems.get(0)) != null) {
                    channelId = idItem.getChannelId();
                } else {
                    channelId = null;
                }
                bundle3.putString("kanal_id", String.valueOf(channelId));
                ArrayList<ModelDataSearchItem> titleItems = articleInfographic.getItems();
                String title;
                ModelDataSearchItem titleItem;
                if (titleItems != null && !titleItems.isEmpty() && (titleItem = titleItems.get(0)) != null) {
                    title = titleItem.getTitle();
                } else {
                    title = null;
                }
                bundle3.putString("article_title", title);
                ArrayList<ModelDataSearchItem> newsItems = articleInfographic.getItems();
                Integer newsId;
                ModelDataSearchItem newsItem;
                if (newsItems != null && !newsItems.isEmpty() && (newsItem = newsItems.get(0)) != null) {
                    newsId = newsItem.getNewsId();
                } else {
                    newsId = null;
                }
                bundle3.putString("article_id", String.valueOf(newsId));
                bundle3.putString("article_type", "infografis");
                ArrayList<ModelDataSearchItem> dateItems = articleInfographic.getItems();
                String publishDate;
                ModelDataSearchItem dateItem;
                ModelDataDate itemDate;
                if (dateItems != null && !dateItems.isEmpty() && (dateItem = dateItems.get(0)) != null && (itemDate = dateItem.getDate()) != null) {
                    publishDate = itemDate.getPublish();
                } else {
                    publishDate = null;
                }
                bundle3.putString("publish_date", publishDate);
                // Logged only when this fragment holds a tracker.
                AnalyticsTracker analyticsTracker3 = this$03.analytics;
                if (analyticsTracker3 != null) {
                    this$03.requireContext();
                    analyticsTracker3.logEvent("tap_box_infografis", bundle3);
                }
                ArrayList<String> arrayList9 = new ArrayList<>();
                ArrayList<String> arrayList10 = new ArrayList<>();
                ArrayList<String> arrayList11 = new ArrayList<>();
                ArrayList<String> arrayList12 = new ArrayList<>();
                // Requires the ContentDetailFragment to be attached, as in the other two
                // infographic cases.
                Intent intent3 = new Intent(this$03.requireContext(), ActivityDetailContent.class);
                Iterable<ModelDataSearchItem> items9 = articleInfographic.getItems();
                if (items9 != null) {
                    ArrayList<ModelDataSearchItem> destination = new ArrayList<>();
                    for (Object element : items9) {
                        if (element instanceof ModelDataSearchItem) {
                            destination.add((ModelDataSearchItem) element);
                        }
                    }
                    for (ModelDataSearchItem element : destination) {
                        arrayList9.add(element.getUrl());
                    }
                }
                Iterable<ModelDataSearchItem> items10 = articleInfographic.getItems();
                if (items10 != null) {
                    ArrayList<ModelDataSearchItem> destination = new ArrayList<>();
                    for (Object element : items10) {
                        if (element instanceof ModelDataSearchItem) {
                            destination.add((ModelDataSearchItem) element);
                        }
                    }
                    for (ModelDataSearchItem element : destination) {
                        arrayList10.add(element.getTitle());
                    }
                }
                Iterable<ModelDataSearchItem> items11 = articleInfographic.getItems();
                if (items11 != null) {
                    ArrayList<ModelDataSearchItem> destination = new ArrayList<>();
                    for (Object element : items11) {
                        if (element instanceof ModelDataSearchItem) {
                            destination.add((ModelDataSearchItem) element);
                        }
                    }
                    for (ModelDataSearchItem element : destination) {
                        StringBuilder sb3 = new StringBuilder();
                        ModelDataDate date3 = element.getDate();
                        // Same "publish, reporter" entry, with "null" in place of missing parts.
                        arrayList11.add(sb3.append(date3 == null ? (Object) null : (Object) date3.getPublish()).append(", ")
                                .append((Object) element.getReporter()).toString());
                    }
                }
                Iterable<ModelDataSearchItem> items12 = articleInfographic.getItems();
                if (items12 != null) {
                    ArrayList<ModelDataSearchItem> destination = new ArrayList<>();
                    for (Object element : items12) {
                        if (element instanceof ModelDataSearchItem) {
                            destination.add((ModelDataSearchItem) element);
                        }
                    }
                    for (ModelDataSearchItem element : destination) {
                        arrayList12.add(element.getChannelName());
                    }
                }
                intent3.setAction("action_detail_article");
                intent3.putExtra("argument_content_origin", "");
                intent3.putStringArrayListExtra("argument_url", arrayList9);
                intent3.putStringArrayListExtra("argument_title", arrayList10);
                intent3.putStringArrayListExtra("argument_date", arrayList11);
                intent3.putStringArrayListExtra("argument_channel", arrayList12);
                // Again opens at the first entry of the lists.
                intent3.putExtra("argument_position", 0);
                this$03.startActivity(intent3);
                return;
            }
            // Case 3 comes from the (ModelDataSearchItem, ArticleHolder) constructor: item first,
            // holder second.
            case 3: {
                ModelDataSearchItem item = (ModelDataSearchItem) this.first;
                ArticleHolder this$04 = (ArticleHolder) this.second;
                // A null item produces no callback at all, so the listener never receives null
                // from this case.
                if (item != null) {
                    // The holder's listener is read at tap time, not at construction, so a
                    // listener set or cleared after binding takes effect on the next tap.
                    ArticleClickListener articleClickListener = this$04.listener;
                    if (articleClickListener != null) {
                        articleClickListener.onArticleClick(item);
                    }
                }
                return;
            }
            case 4: {
                // Case 4 reverses the order: the holder is in first and the item in second.
                ContentHolderA this$05 = (ContentHolderA) this.first;
                CollectionItem item2 = (CollectionItem) this.second;
                CollectionItemListener collectionItemListener = this$05.listener;
                if (collectionItemListener != null) {
                    // Unlike case 3 there is no item check, so a null CollectionItem is forwarded
                    // when the listener exists.
                    collectionItemListener.onItemClick(item2);
                }
                return;
            }
            // Case 5 comes from the (FaseCardHolder, FaseCollectionHolder) constructor and, unlike
            // the fragment cases, uses the holder's stored context instead of a fragment.
            case 5: {
                FaseCardHolder phaseContent = (FaseCardHolder) this.first;
                FaseCollectionHolder holder = (FaseCollectionHolder) this.second;
                Bundle bundle4 = new Bundle();
                // Both the category and the event name are fixed strings for every program-card
                // tap.
                bundle4.putString("event_category", "Exposure For You Page");
                String imageTitle;
                PhaseContent content;
                // The logged title comes from the image title of the card's programHamilPhase; a
                // null card or a null phase logs a null fase_title.
                if (phaseContent != null && (content = phaseContent.programHamilPhase) != null) {
                    imageTitle = content.getImageTitle();
                } else {
                    imageTitle = null;
                }
                bundle4.putString("fase_title", imageTitle);
                AnalyticsTracker analyticsTracker4 = holder.tracker;
                if (analyticsTracker4 != null) {
                    // Logged only when the holder has a tracker; the screen below is prepared
                    // either way.
                    analyticsTracker4.logEvent("tap_card_pregnancy_program", bundle4);
                }
                // The fase type extra is a fixed key string, so every card in this case opens the
                // same kind of phase screen.
                Intent intent4 = new Intent(holder.context, ActivityContentFaseNewest.class);
                intent4.putExtra("argument_fase_type", "HAIBUNDA_PARAM_FASE_PROGRAM_KEHAMILAN");
                // The screen title extra uses getPageTitle, not the image title that was logged,
                // so the two can differ for the same card.
                if (phaseContent != null) {
                    PhaseContent pageContent = phaseContent.programHamilPhase;
                    if (pageContent != null) {
                        pageTitle = pageContent.getPageTitle();
                    }
                }
                // Added even when null, so the extra is always present in the intent.
                intent4.putExtra("argument_fase_title", pageTitle);
                Context context = holder.context;
                // With no context on the holder the tap still logs its event but opens nothing.
                if (context != null) {
                    context.startActivity(intent4);
                }
                return;
            }
            // Only classId 6 reaches here, from the (ArticleListFragment, ModelDataSearchItem)
            // constructor, again with the owner in first.
            default: {
                ArticleListFragment this$06 = (ArticleListFragment) this.first;
                ModelDataSearchItem content2 = (ModelDataSearchItem) this.second;
                ArticleClickListener articleClickListener2 = this$06.listener;
                if (articleClickListener2 != null) {
                    // Unlike case 3 this branch does not check the item, so a null
                    // ModelDataSearchItem is passed to the listener.
                    articleClickListener2.onArticleClick(content2);
                }
                return;
            }
        }
    }

    /**
     * Sets up the default branch; the fragment's listener is looked up on each tap.
     */
    public DispatchingClickListener(ArticleListFragment first, ModelDataSearchItem second) {
        classId = 6;
        this.first = first;
        this.second = second;
    }

    /**
     * Selects case 4: forwards the collection item to the holder's CollectionItemListener.
     */
    public DispatchingClickListener(ContentHolderA first, CollectionItem second) {
        classId = 4;
        this.first = first;
        this.second = second;
    }

    /**
     * Selects case 0: analytics and detail screen launched from an ArticleContentFragment.
     */
    public DispatchingClickListener(ArticleInfographic first, ArticleContentFragment second) {
        classId = 0;
        this.first = first;
        this.second = second;
    }

    /**
     * Selects case 1: the same infographic flow launched from a ContentFragment.
     */
    public DispatchingClickListener(ArticleInfographic first, ContentFragment second) {
        classId = 1;
        this.first = first;
        this.second = second;
    }

    /**
     * Selects case 2: the same infographic flow launched from a ContentDetailFragment.
     */
    public DispatchingClickListener(ArticleInfographic first, ContentDetailFragment second) {
        classId = 2;
        this.first = first;
        this.second = second;
    }

    /**
     * Selects case 3: forwards a non-null article item to the holder's ArticleClickListener.
     */
    public DispatchingClickListener(ModelDataSearchItem first, ArticleHolder second) {
        classId = 3;
        this.first = first;
        this.second = second;
    }

    /**
     * Selects case 5: logs the program-card tap and opens the phase screen through the holder's
     * context.
     */
    public DispatchingClickListener(FaseCardHolder first, FaseCollectionHolder second) {
        classId = 5;
        this.first = first;
        this.second = second;
    }
}
