/*
 * Handles the answer to a content request for an ArticlePresenter and turns it into the
 * pinned-chat feed the view shows. On failure it shows error -3 if the presenter already had data,
 * and otherwise falls back to ArticlePresenter.loadPregnancyData. On a checked response it marks
 * the presenter as having data and copies community name, image and URL onto matching pinned
 * chats. It then caches the whole body as JSON and narrows the pins in place: one per room id,
 * only rooms the user has joined, only those not yet expired, sorted with DateComparator. The
 * narrowed body goes to showFypContent, and a null body reports status -17.
 */
package app.content;

import community.CommunityItem;
import groupchat.GroupChatListResult;
import app.feed.content.ModelContent;
import app.feed.content.ModelDataContent;
import app.feed.content.ModelDataContent.ModelPinChat;
import app.feed.content.ModelDataContent.ModelPinChat.ContentPinChat;
import app.core.PreferenceStore;
import app.model.groupchat.ModelDataGroupChatStorage;
import app.model.groupchat.ModelDataGroupChatStorageUser;
import app.model.groupchat.ModelGroupChatStorageJoined;
import app.model.groupchat.ModelGroupChatStorageJoinedNodeList;
import app.model.groupchat.ModelGroupChatStorageNode;
import app.model.groupchat.ModelGroupChatStorageNodeData;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import kotlin.collections.CollectionsKt;
import model.ModelMetadata;
import result.ResultHolder;
import app.storage.AppStorage;
import view.ArticleView;

public final class ArticleListCallback implements retrofit2.Callback<ModelContent> {

    /**
     * This callback writes hasData on the presenter and reads its view, profile, request, items
     * and keyword fields.
     */
    public final ArticlePresenter presenter;

    public ArticleListCallback(final ArticlePresenter presenter, final int variant) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(
            final retrofit2.Call<ModelContent> call,
            final Throwable throwable
    ) {
        final ArticlePresenter presenter = this.presenter;
        // hasData works as a one-shot flag: a failure after a successful response clears it and
        // shows error -3, so the failure after that takes the else branch instead.
        if(presenter.hasData) {
            presenter.hasData = false;
            ArticleView view = presenter.view;
            if(view != null) {
                view.showError(-3L);
            }
        }
        else {
            // With no earlier successful response, the failure is handed to
            // ArticlePresenter.loadPregnancyData instead of being shown as an error.
            ArticlePresenter.loadPregnancyData(presenter);
        }
    }

    @Override
    public void onResponse(
            final retrofit2.Call<ModelContent> call,
            final retrofit2.Response<ModelContent> response
    ) {
        try {
            // Everything below runs only when CallResponseChecker.check accepts the call and
            // response; otherwise this callback does nothing.
            if(CallResponseChecker.check(call, "call", response, "response")) {
                final ArticlePresenter presenter = this.presenter;
                // Set before the body is inspected, so even a null body counts as data for a later
                // onFailure.
                presenter.hasData = true;

                final ModelContent data = response.body();
                if(data != null) {
                    // Copy the matching community's details onto each pinned chat
                    final ModelDataContent content = data.getData();
                    final GroupChatListResult data1 = content == null ? null : content.getGroupChat();
                    final ModelDataContent content2 = data.getData();
                    ModelPinChat pinChat;
                    final ArrayList<ContentPinChat> pins;
                    // pins and communities are read here only to decide whether enrichment runs at
                    // all; if either list is null or empty the whole block is skipped.
                    if(content2 != null && (pinChat = content2.getPinChat()) != null) {
                        pins = pinChat.getItems();
                    } else {
                        pins = null;
                    }
                    final ArrayList<CommunityItem> communities = data1 == null ? null : data1.getItems();
                    if(pins != null && !pins.isEmpty() && communities != null && !communities.isEmpty()) {
                        // index tracks the position of pin in the list so the same element can be
                        // fetched again by position below.
                        Iterator<ContentPinChat> it = pins.iterator();
                        int index = 0;
                        while(it.hasNext()) {
                            final ContentPinChat pin = it.next();
                            final int nextIndex = index + 1;
                            // Raises an index overflow through the Kotlin runtime if the counter
                            // has wrapped negative after Integer.MAX_VALUE pins.
                            if(index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            // Every community is compared, not only the first match, so when
                            // several share the pin's room id the last one's name, image and URL
                            // win. Intrinsics.areEqual treats two nulls as equal, so a community
                            // with no id matches a pin with no room id.
                            for(CommunityItem community : communities) {
                                if(kotlin.jvm.internal.Intrinsics.areEqual(community.getId(), pin.getRoomId())) {
                                    ModelDataContent content3 = data.getData();
                                    ModelPinChat pinChat1;
                                    ArrayList<ContentPinChat> pins1;
                                    ContentPinChat target1;
                                    if(content3 != null && (pinChat1 = content3.getPinChat()) != null && (pins1 = pinChat1.getItems()) != null) {
                                        // The pin is fetched again by index from data's current
                                        // pin list for each of the three fields; a null at any
                                        // level skips only that field.
                                        target1 = pins1.get(index);
                                    } else {
                                        target1 = null;
                                    }
                                    if(target1 != null) {
                                        target1.setGroupName(community.getName());
                                    }
                                    ModelDataContent content4 = data.getData();
                                    ModelPinChat pinChat2;
                                    ArrayList<ContentPinChat> pins2;
                                    ContentPinChat target2;
                                    if(content4 != null && (pinChat2 = content4.getPinChat()) != null && (pins2 = pinChat2.getItems()) != null) {
                                        target2 = pins2.get(index);
                                    } else {
                                        target2 = null;
                                    }
                                    if(target2 != null) {
                                        target2.setPhotoGroup(community.getImageUrl());
                                    }
                                    ModelDataContent content5 = data.getData();
                                    ModelPinChat pinChat3;
                                    ArrayList<ContentPinChat> pins3;
                                    ContentPinChat target3;
                                    if(content5 != null && (pinChat3 = content5.getPinChat()) != null && (pins3 = pinChat3.getItems()) != null) {
                                        target3 = pins3.get(index);
                                    } else {
                                        target3 = null;
                                    }
                                    if(target3 == null) {
                                        // A missing pin here skips only the URL copy; the loop
                                        // goes on with the next community.
                                        continue;
                                    }
                                    target3.setUrl(community.getUrl());
                                }
                            }
                            index = nextIndex;
                        }
                    }

                    // Store as JSON
                    final AppStorage storage = presenter.profile;
                    // Serialized here, after enrichment but before the dedupe, joined and expiry
                    // steps below, so the cached JSON still holds every pin the server sent.
                    final String json = new com.google.gson.Gson().toJson(data);
                    // prefStore is static on AppStorage while the key comes from the presenter's
                    // profile instance; with no store set, the body is not cached at all.
                    final PreferenceStore preferences = AppStorage.prefStore;
                    if(preferences != null) {
                        preferences.putValue(storage.sessionFypKey, json);
                    }

                    // Present
                    ArticleView view1 = presenter.view;
                    // Each view call re-reads presenter.view and checks it for null, because the
                    // presenter may have no view attached.
                    if(view1!=null) view1.hideLoading();
                    view1 = presenter.view;
                    if(view1 != null) {
                        view1.showHeader(presenter.items, presenter.keyword);
                    }

                    // Fixed metadata handed to showFypContent at the end; none of it is taken from
                    // the response.
                    ModelMetadata metadata = new ModelMetadata(0, 0, 0, 1, "");

                    // Pinned chats, one per group id
                    final ModelDataContent content6 = data.getData();
                    ModelPinChat pinChat6;
                    ArrayList<ContentPinChat> source;
                    final ArrayList<ContentPinChat> uniquePins;
                    if(content6 != null && (pinChat6 = content6.getPinChat()) != null && (source = pinChat6.getItems()) != null) {
                        // HashSet.add returns false for a room id already seen, so the first pin
                        // per room id is kept in server order and later ones are dropped; a null
                        // room id is kept once. Example: room ids 5, 5, 9, 3 give pins 5, 9, 3.
                        HashSet<Integer> seen = new HashSet<>();
                        uniquePins = new ArrayList<>();
                        for(ContentPinChat pin : source) {
                            if(seen.add(pin.getRoomId())) {
                                uniquePins.add(pin);
                            }
                        }
                    } else {
                        uniquePins = null;
                    }

                    // Joined Community
                    final ResultHolder holder = presenter.request;
                    ModelDataGroupChatStorageUser data2;
                    ModelDataGroupChatStorage data3;
                    ModelGroupChatStorageJoinedNodeList data4;
                    ArrayList<ModelGroupChatStorageJoined> joineds;
                    // Joined groups come from presenter.request; a null at any level leaves
                    // joineds null, which takes the else branch and clears every pin.
                    if(holder != null && (data2 = holder.getResult()) != null && (data3 = data2.getUserStorage()) != null && (data4 = data3.getStorage()) != null) {
                        joineds = data4.getEdges();
                    } else {
                        joineds = null;
                    }

                    ArrayList<ContentPinChat> newList = new ArrayList<ContentPinChat>();
                    // newList follows the order of the joined edges, not of the pins: with unique
                    // pins 5, 9, 3 and joined ids 3, 5 the result is pin 3 then pin 5, and pin 9
                    // is dropped. An id that appears in two edges adds its pin twice.
                    if(joineds != null && !joineds.isEmpty()) {
                        for(ModelGroupChatStorageJoined joined: joineds) {
                            final ModelGroupChatStorageNode node = joined.getNode();
                            if(node == null) {
                                continue;
                            }
                            final ModelGroupChatStorageNodeData data5 = node.getData();
                            if(data5 == null) {
                                continue;
                            }
                            final Number idChat = data5.getIdGroup();
                            if(idChat == null) {
                                continue;
                            }
                            // intValue narrows the Number, so a fractional idGroup is compared
                            // after truncation.
                            final int intValue = idChat.intValue();

                            List<ContentPinChat> chats;
                            // With no pin list there is nothing to pick, and this edge adds
                            // nothing.
                            if(uniquePins == null) {
                                chats = null;
                            } else {
                                ArrayList<ContentPinChat> chats1 = new ArrayList<ContentPinChat>();
                                Iterator<ContentPinChat> it = uniquePins.iterator();
                                while(it.hasNext()) {
                                    ContentPinChat next =  it.next();
                                    Integer id = next.getRoomId();
                                    // Pins with a null room id never match and are left out.
                                    if(id != null && id.intValue() == intValue) {
                                        chats1.add(next);
                                    }
                                }
                                chats = CollectionsKt.toList(chats1);
                            }
                            if(chats == null) {
                                continue;
                            }

                            newList.addAll(chats);
                        }
                        // Put back
                        final ModelDataContent content7 = data.getData();
                        if(content7 != null) {
                            final ModelPinChat pinChat7 = content7.getPinChat();
                            if(pinChat7 != null) {
                                final ArrayList<ContentPinChat> list = pinChat7.getItems();
                                if(list != null) {
                                    // newList was built from uniquePins, a list created above, so
                                    // clearing the pin list here leaves it intact; the clear has
                                    // to come before addAll or the old pins would remain.
                                    list.clear();
                                }
                            }
                        }
                        final ModelDataContent content8 = data.getData();
                        if(content8 != null) {
                            final ModelPinChat pinChat8 = content8.getPinChat();
                            if(pinChat8 != null) {
                                final ArrayList<ContentPinChat> list = pinChat8.getItems();
                                if(list != null) {
                                    list.addAll(newList);
                                }
                            }
                        }
                    }
                    else {
                        // With no joined groups known, no pin survives.
                        final ModelDataContent content7 = data.getData();
                        if(content7 != null) {
                            final ModelPinChat pinChat7 = content7.getPinChat();
                            if(pinChat7 != null) {
                                final ArrayList<ContentPinChat> list = pinChat7.getItems();
                                if(list != null) {
                                    list.clear();
                                }
                            }
                        }
                    }

                    // Remove past chats
                    final ModelDataContent content9 = data.getData();
                    if(content9 != null) {
                        final ModelPinChat pinChat9 = content9.getPinChat();
                        if(pinChat9 != null) {
                            final ArrayList<ContentPinChat> list = pinChat9.getItems();
                            if(list != null) {
                                // Removal goes through the iterator so the list can shrink while
                                // it is walked.
                                final Iterator<ContentPinChat> it = list.iterator();
                                while(it.hasNext()) {
                                    final String date = it.next().getExpiredDate();
                                    Calendar c1 = Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
                                    Calendar c2 = Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
                                    SimpleDateFormat date1 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                    date1.setTimeZone(TimeZone.getTimeZone("GMT+7"));
                                    try {
                                        c2.setTime(date1.parse(date));
                                    } catch(ParseException | NullPointerException e) {
                                        // a chat whose expiry is missing or unreadable stays pinned
                                        continue;
                                    }
                                    // A pin is removed when the current time is at or after its
                                    // expiry, so only expiries strictly in the future remain; now
                                    // is taken fresh for each pin.
                                    if(!c1.before(c2)) {
                                        it.remove();
                                    }
                                }
                            }
                        }
                    }

                    // Sort pins by date
                    final ModelDataContent content10 = data.getData();
                    if(content10 != null) {
                        final ModelPinChat chat = content10.getPinChat();
                        if(chat != null) {
                            final List<ContentPinChat> list = chat.getItems();
                            // Lists of zero or one pin skip the sort; the resulting order is
                            // whatever DateComparator defines.
                            if(list != null && list.size()>1) {
                                CollectionsKt.sortWith(list, new DateComparator<>());
                            }
                        }
                    }

                    ArticleView view2 = presenter.view;
                    if(view2 != null) {
                        // The view receives data after all the in-place changes above, so it sees
                        // only the narrowed, sorted pins.
                        view2.showFypContent(data.getData(), metadata);
                    }
                }
                else {
                    // A checked response with a null body is reported as status -17 through the
                    // presenter.
                    ArticlePresenter.reportStatus(presenter, -17L);
                }
            }
        } catch(final Throwable throwable) {
            // Any exception from the steps above, checked or not, leaves onResponse unwrapped;
            // sneakyThrow always throws, so the outer throw is never reached.
            throw sneakyThrow(throwable);
        }
    }

    // Lets the checked ParseException from the date parsing pass through unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable is thrown
        // as is, without a throws clause for its checked type.
        throw (T) thrown;
    }
}
