/*
 * Binds two community groups in the group chat adapter and clicks each row's join button. It
 * checks that a group listed in the member state opens its chat, while the other group opens its
 * rules. The member count passed along comes from the action state, matched by group id, and a
 * group with no matching entry gets zero.
 */
package app.feed;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.listener.SquadClickView;
import app.model.groupchat.ModelGroupChatTotalMember;
import app.model.groupchat.ModelMyGroupChatItemList;
import community.CommunityItem;

@RunWith(RobolectricTestRunner.class)
public class GroupChatAdapterTest {

    @Test
    public void aJoinedGroupOpensItsChatAndAnotherOneItsRules() {
        List<String> calls = new ArrayList<>();
        GroupChatAdapter adapter = new GroupChatAdapter(RuntimeEnvironment.getApplication());
        // The listener records which callback fired, together with the group name and member
        // count.
        adapter.listener = new SquadClickView() {
            public void openGroupChat(CommunityItem item, int totalMember) {
                calls.add("chat " + item.getName() + " " + totalMember);
            }

            public void openGroupRules(CommunityItem item, int totalMember) {
                calls.add("rules " + item.getName() + " " + totalMember);
            }

            public void onGroupsEmpty() {
            }
        };
        Gson gson = new Gson();
        adapter.items.add(gson.fromJson("{\"id\": 1, \"name\": \"Hamil\"}", CommunityItem.class));
        adapter.items.add(gson.fromJson("{\"id\": 2, \"name\": \"Menyusui\"}", CommunityItem.class));
        // Only group 2 is in the member state, so it counts as joined.
        adapter.memberState = gson.fromJson("{\"items\": [{\"id\": 2, \"name\": \"Menyusui\"}]}", ModelMyGroupChatItemList.class);
        // The member total, 12, is given only for group 1.
        adapter.actionState = gson.fromJson("{\"data\": {\"storage\": {\"edges\": [{\"node\": {\"data\": {\"id_group\": 1, \"total_member\": 12}}}]}}}", ModelGroupChatTotalMember.class);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Each row is created with its own view type and bound before its join button is clicked,
        // in the order RecyclerView uses.
        for (int position = 0; position < 2; position++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            holder.itemView.findViewById(R.id.view_holder_groupchat_join).performClick();
        }
        // Group 1 is not joined, so it opens its rules with 12 members. Group 2 is joined but has
        // no total, so its chat opens with 0.
        assertEquals(List.of("rules Hamil 12", "chat Menyusui 0"), calls);
    }
}
