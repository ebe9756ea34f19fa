package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetBottomNavigation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ContentApiServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityPaginationHomeTest {
    private ContentApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentApiServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void homeOpensWithToolbarAndBottomNavigation() {
        ActivityPaginationHome home = Robolectric.buildActivity(ActivityPaginationHome.class).setup().get();
        assertNotNull(home.getSupportActionBar());
        WidgetBottomNavigation navigation = home.findViewById(R.id.view_home_bottomnavigationview);
        assertEquals(3, navigation.getMenu().size());
        assertEquals(R.id.menu_item_foryou, navigation.getSelectedItemId());
        assertNotNull(home.getSupportFragmentManager().findFragmentById(R.id.view_home_container_framelayout));
    }
}
