package app.content;

import java.util.ArrayList;

import app.core.ApiService;
import app.monetize.Monetize;
import app.monetize.MonetizeChannel;
import app.monetize.MonetizePosition;
import app.storage.AppStorage;
import app.storage.SessionPrefs;
import view.ExploreView;

/**
 * The Explore tab: its ad slots from the stored ad config; the page itself comes through NewsfeedCallback.
 */
public final class NewsfeedPresenter extends BasePresenter<ExploreView> {
    public SessionPrefs preferences;
    public ApiService apiService;
    public AppStorage storage;
    public boolean isRefreshing;
    public String channelLabel = "";
    public ArrayList<MonetizePosition> positions = new ArrayList<>();

    public NewsfeedPresenter(SessionPrefs preferences, ApiService apiService, AppStorage storage) {
        this.preferences = preferences;
        this.apiService = apiService;
        this.storage = storage;
    }

    /** Takes the explore channel's ad positions from the stored ad config. */
    public final void getParamLastdate() {
        Monetize monetize = storage == null ? null : storage.getAdsData();
        if (monetize == null || monetize.getChannels() == null) {
            return;
        }
        for (MonetizeChannel channel : monetize.getChannels()) {
            if ("explore".equals(channel.getProfileLabel())) {
                channelLabel = channel.getProfileIdentifier();
                positions = channel.getPositions();
                return;
            }
        }
    }
}
