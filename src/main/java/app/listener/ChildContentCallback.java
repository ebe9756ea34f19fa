package app.listener;

import app.feed.content.ModelDataContent.ModelPinChat.ContentPinChat;

/**
 * Told when a pinned chat message of the For You feed is tapped.
 */
public interface ChildContentCallback {
    void onPinChatClick(ContentPinChat chat, int totalMember);
}
