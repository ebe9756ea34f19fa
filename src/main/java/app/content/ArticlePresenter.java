/*
 * Presenter for the article page that reads phase and feed content from local storage and the
 * network and hands results to an attached ArticleView. refreshWeekData enqueues a group storage
 * query and works out the current pregnancy week and program day from saved preferences. It then
 * picks the matching entries from the stored phase content and pushes them to the view in one
 * showPhaseContent call. searchTrimesterContent builds a pipe-separated tag keyword from pregnancy
 * week, program status and children's ages, keeps it in trimesterLabel and enqueues a search
 * answered through ArticleListCallback. loadPregnancyData shows the cached fyp search result held
 * by profile, once per presenter, and every view call is skipped while the view is null.
 */
package app.content;

import app.collection.PhaseContent;
import app.collection.PhaseData;
import app.collection.PhaseModel;
import app.collection.StaticContent;
import app.collection.SummaryItem;
import app.core.ApiModule;
import app.core.ApiService;
import app.core.DateFormatter;
import app.core.PreferenceStore;
import app.feed.content.ModelContent;
import app.feed.content.ModelDataContent;
import app.monetize.MonetizePosition;
import a4.ContentWrapper;
import app.storage.AppStorage;
import app.storage.SessionPrefs;
import result.ResultHolder;
import model.ModelMetadata;
import view.ArticleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class ArticlePresenter extends BasePresenter<ArticleView> {

    public SessionPrefs session;
    public ApiService repository;
    public ResultHolder request;
    public PhaseModel pregnancyData;
    public AppStorage profile;
    /**
     * Set by the first loadPregnancyData call and never cleared in this class, so every later call
     * only reports error -3.
     */
    public boolean hasData;
    public boolean started;
    /**
     * Week used to index the pregnancy list; starts at 0, is taken from the session and then
     * recomputed from the saved date unless it is -1.
     */
    public int gestationWeek;
    /**
     * Last search keyword built by searchTrimesterContent; empty until that runs.
     */
    public String trimesterLabel;
    public DateFormatter calculator;
    public ArrayList<MonetizePosition> items;
    public String keyword;

    /**
     * Both flags start false so the first loadPregnancyData call proceeds; a fresh DateFormatter
     * does all the date arithmetic below.
     */
    public ArticlePresenter(SessionPrefs sessionPrefs,
            ApiService apiService,
            AppStorage appStorage) {
        session   = sessionPrefs;
        repository = apiService;
        profile   = appStorage;
        hasData   = false;
        started   = false;
        trimesterLabel = "";
        calculator = new DateFormatter();
        items     = new ArrayList<>();
        keyword   = "";
    }

    // ── loadPregnancyData ───────────────────────────────────────────────────
    // Tampilkan data fyp dari profile.getSessionFyp() sekali saja;
    // data kosong, tidak ada, atau sudah dijalankan → reportError(-3L).
    public static final void loadPregnancyData(ArticlePresenter presenter) {
        // The flag is set before the cache is checked, so a first call that finds no data still
        // uses up the single attempt.
        if (!presenter.started) {
            presenter.started = true;

            ModelMetadata metadata = new ModelMetadata(0, 0, 0, 1, "");
            ModelContent fypWrapper = presenter.profile.getSessionFyp();
            boolean handled = false;

            if (fypWrapper != null) {
                ModelDataContent data = fypWrapper.getData();
                if (data != null) {
                    ModelDataContent.ModelDataSearch search = data.getSearch();
                    if (search != null) {
                        Collection<?> fetchedItems = search.getItems();
                        if (fetchedItems != null) {
                            if (fetchedItems.isEmpty()) {
                                presenter.reportError(-3L);
                                handled = true;
                            } else {
                                // Loading is hidden before the content is shown; if the view is
                                // gone by then, handled stays false and the final reportError does
                                // nothing, since it checks the same null view.
                                ArticleView loadingView = presenter.view;
                                if (loadingView != null) {
                                    loadingView.hideLoading();
                                }
                                ArticleView contentView = presenter.view;
                                if (contentView != null) {
                                    // The cache is read again instead of reusing fypWrapper, and
                                    // its data is passed as null if that second read returns null.
                                    ModelContent latest = presenter.profile.getSessionFyp();
                                    contentView.showFypContent(latest != null ? latest.getData() : null, metadata);
                                    handled = true;
                                }
                            }
                        }
                    }
                }
            }
            if (handled) {
                return;
            }
        }
        presenter.reportError(-3L);
    }

    // ── reportStatus ────────────────────────────────────────────────────────
    public static final void reportStatus(ArticlePresenter presenter, long errorCode) {
        // Static twin of reportError: shows errorCode only while a view is attached.
        ArticleView currentView = presenter.view;
        if (currentView != null) {
            currentView.showError(errorCode);
        }
    }

    // ── refreshWeekData ─────────────────────────────────────────────────────
    // Hitung usia kehamilan dan hari program hamil, lalu kirim konten fase ke view.
    public final void refreshWeekData() {
        // The group storage query goes out first and is answered asynchronously by DetailCallback,
        // independently of the phase content shown below.
        new ApiModule().createControllerEndpoint()
            .fetchStorageItems(
                "dts-=" + session.getCookie(),
                "YOUR_APP_ID",
                "{user_Storage {storage(storage_Type: \"member_group\",field: [\"id_group\"],group_By_Func: [{func:\"count\", field:\"*\", alias: \"total_member\"}]filter: [{ field: \"is_delete\", value: \"False\" }],order_By: [\"id_group\"]) {edges {node {data} }}}storage(storage_Type: \"member_group\",field: [\"id_group\"],group_By_Func: [{func:\"count\", field:\"*\", alias: \"total_member\"}]filter: [{ field: \"is_delete\", value: \"False\" }],order_By: [\"id_group\"]) {edges{node{data}}}}"
            )
            .enqueue(new DetailCallback(this));

        // Stored phase content; when it is null, both item lookups below end with null items and
        // childGrowth stays null.
        pregnancyData = profile.getContentFase();

        // A null stored week keeps the previous field value (0 on the first call), so only a
        // stored -1 skips the recomputation below.
        Integer storedWeek = session.getUsiaKehamilan();
        if (storedWeek != null) {
            gestationWeek = storedWeek;
        }

        // For type 1, the saved date is three slash-separated numbers passed in order to
        // weeksLeftFromDate. Any other type, or a missing preference store, passes the raw string
        // to weeksLeftFromTimestamp.
        if (gestationWeek != -1) {
            PreferenceStore typeStore = SessionPrefs.prefStore;
            Integer tipeKehamilan = typeStore == null ? null : typeStore.getInt("tipe_kehamilan", 0);
            int week;
            if (tipeKehamilan == null || tipeKehamilan.intValue() != 1) {
                PreferenceStore dateStore = SessionPrefs.prefStore;
                week = calculator.weeksLeftFromTimestamp(
                    dateStore == null ? null : dateStore.getString("user_usia_kehamilan_date", "")
                );
            } else {
                PreferenceStore dateStore = SessionPrefs.prefStore;
                String dateStr = dateStore == null ? null : dateStore.getString("user_usia_kehamilan_date", "");
                // Limit -1 keeps empty fields, so the three indexes read the fields in the order
                // they were saved.
                List<String> parts = Arrays.asList(dateStr.split("/", -1));
                week = calculator.weeksLeftFromDate(
                    Integer.parseInt(parts.get(0)),
                    Integer.parseInt(parts.get(1)),
                    Integer.parseInt(parts.get(2))
                );
            }
            gestationWeek = week;
        }

        // Empty list used only as the childGrowth fallback when reading child growth throws.
        ArrayList summaryList = new ArrayList<>();

        PhaseData phaseData = pregnancyData != null ? pregnancyData.getData() : null;
        StaticContent staticContent = phaseData != null ? phaseData.getStaticContent() : null;

        SummaryItem pregnancySummary = null;
        PhaseContent pregnancyWeekItem;
        try {
            ArrayList<PhaseContent> pregnancyList = staticContent != null ? staticContent.getPregnancy() : null;
            // Week 1 maps to index 0 and weeks above 38 use the last entry. For example, week 12
            // reads index 11 and week 40 reads the last index. A week of 0 or below, or one past
            // the list end, throws and is caught, leaving the week item null.
            if (gestationWeek > 38) {
                // Di atas minggu 38, data minggu terakhir yang dipakai.
                if (pregnancyList != null) {
                    int lastIndex = pregnancyList.size() - 1;
                    PhaseContent lastWeek = pregnancyList.get(lastIndex);
                    ArrayList<SummaryItem> summaries = lastWeek != null ? lastWeek.getSummary() : null;
                    // Only the first summary of the entry is used; an empty summary list throws
                    // here before the week item is set, so the item ends up null.
                    pregnancySummary = summaries != null ? summaries.get(0) : null;
                    pregnancyWeekItem = pregnancyList.get(lastIndex);
                } else {
                    pregnancyWeekItem = null;
                }
            } else {
                if (pregnancyList != null) {
                    PhaseContent currentWeek = pregnancyList.get(gestationWeek - 1);
                    ArrayList<SummaryItem> summaries = currentWeek != null ? currentWeek.getSummary() : null;
                    pregnancySummary = summaries != null ? summaries.get(0) : null;
                    pregnancyWeekItem = pregnancyList.get(gestationWeek - 1);
                } else {
                    pregnancyWeekItem = null;
                }
            }
        } catch (Exception e) {
            pregnancyWeekItem = null;
        }

        PreferenceStore programStore = SessionPrefs.prefStore;
        // Program day is the number of days since the saved program date, with "0" as the default
        // string. It is used directly as a zero-based index, so day 0 reads the first entry.
        int programDay = calculator.daysSince(
            programStore == null ? null : programStore.getString("user_program_hamil_date", "0")
        );

        SummaryItem programSummaryItem = null;
        PhaseContent programWeekItem;
        try {
            ArrayList<PhaseContent> programList = staticContent != null ? staticContent.getPregnancyProgram() : null;
            if (programList != null) {
                PhaseContent currentDay = programList.get(programDay);
                ArrayList<SummaryItem> summaries = currentDay != null ? currentDay.getSummary() : null;
                programSummaryItem = summaries != null ? summaries.get(0) : null;
                programWeekItem = programList.get(programDay);
            } else {
                programWeekItem = null;
            }
        } catch (Exception e) {
            // A failure reading the program entry, such as a day past the list end, falls back to
            // the last entry only when the session's program value is PROGRAM_HAMIL; otherwise the
            // item is null.
            if (Objects.equals(session.getProgramHamil(), "PROGRAM_HAMIL")) {
                // Hari program di luar daftar: pakai entri terakhir.
                ArrayList<PhaseContent> programList = staticContent != null ? staticContent.getPregnancyProgram() : null;
                if (programList != null) {
                    int lastIndex = programList.size() - 1;
                    PhaseContent lastDay = programList.get(lastIndex);
                    ArrayList<SummaryItem> summaries = lastDay != null ? lastDay.getSummary() : null;
                    programSummaryItem = summaries != null ? summaries.get(0) : null;
                    programWeekItem = programList.get(lastIndex);
                } else {
                    programWeekItem = null;
                }
            } else {
                programWeekItem = null;
            }
        }

        ArrayList childGrowth = null;
        try {
            if (staticContent != null) {
                childGrowth = staticContent.getChildGrowth();
            }
        } catch (Exception e) {
            // If reading child growth throws, the view gets an empty list instead of null; without
            // static content it stays null.
            childGrowth = summaryList;
        }

        // The view gets fresh session and storage values rather than the ones read above, together
        // with the chosen summaries and items.
        ArticleView currentView = view;
        if (currentView != null) {
            currentView.showPhaseContent(
                session.getUsiaKehamilan(),
                session.getProgramHamil(),
                session.getAnakList(),
                profile.getContentFase(),
                pregnancySummary,
                programSummaryItem,
                childGrowth,
                pregnancyWeekItem,
                programWeekItem
            );
        }
    }

    // ── showCategory ────────────────────────────────────────────────────────
    public final void showCategory() {
        // The quote share content from storage goes to the view as returned, null included.
        ContentWrapper category = profile.getQuoteShare();
        ArticleView currentView = view;
        if (currentView != null) {
            currentView.showQuoteShare(category);
        }
    }

    // ── reportError ────────────────────────────────────────────────────────
    public final void reportError(long errorCode) {
        ArticleView currentView = view;
        if (currentView != null) {
            currentView.showError(errorCode);
        }
    }

    // ── searchTrimesterContent ──────────────────────────────────────────────
    // Bangun keyword dari trimester + program hamil + daftar anak; kirim pencarian ke API.
    public final void searchTrimesterContent() {
        // The group storage request is sent only with a non-empty session id and answered by
        // ConfigCallback; without one the stored request is cleared.
        String sessionId = session.getSessionId();

        if (sessionId != null && sessionId.length() != 0) {
            new ApiModule().createControllerEndpoint()
                .getStorage(
                    "dts-=" + session.getCookie(),
                    "YOUR_APP_ID",
                    "{\nuser_Storage {storage(\nstorage_Type: \"member_group\",\nfield: [\"id_group\",\"last_read\"],\nfilter: [{field: \"is_delete\", value: \"False\"}],\norder_By: [\"id_group\"]) {\nedges {\nnode {\ndata\n}\n}\n}\n}\n}"
                )
                .enqueue(new ConfigCallback(this));
        } else {
            request = null;
        }

        Integer usia = session.getUsiaKehamilan();
        String program = session.getProgramHamil();
        ArrayList<String> anakList0 = session.getAnakList();

        String trimesterKey;
        // Week ranges map to trimester tags: 1 to 11, 12 to 24 and 25 to 37; null, 0 and 38 upward
        // give no trimester tag.
        if (usia != null && usia >= 1 && usia <= 11) {
            trimesterKey = "trimester 1";
        } else if (usia != null && usia >= 12 && usia <= 24) {
            trimesterKey = "trimester 2";
        } else if (usia != null && usia >= 25 && usia <= 37) {
            trimesterKey = "trimester 3";
        } else {
            trimesterKey = "";
        }

        // The program tag is appended after a pipe, or stands alone when no trimester matched.
        boolean noTrimester = Objects.equals(trimesterKey, "");
        boolean isProgram = Objects.equals(program, "PROGRAM_HAMIL");
        if (noTrimester) {
            if (isProgram) {
                trimesterKey = "program hamil";
            }
        } else if (isProgram) {
            trimesterKey = trimesterKey + "|program hamil";
        }

        // Each child's age in months adds at most one age tag, and each tag appears only once:
        // under 6, 6 to 11, and 12 to 35; 36 and up add none. Example: week 14, on the program,
        // one child of 8 months gives "trimester 2|program hamil|7 - 12 bulan".
        if (anakList0 != null) {
            try {
                for (int index = 0; index < anakList0.size(); index++) {
                    int ageMonths = Integer.parseInt(calculator.monthsSince(anakList0.get(index)));
                    if (!trimesterKey.contains("0 - 6 bulan") ||
                        !trimesterKey.contains("7 - 12 bulan") ||
                        !trimesterKey.contains("1 - 3 tahun")) {
                        if (ageMonths < 6) {
                            trimesterKey = trimesterKey.contains("0 - 6 bulan") ? trimesterKey : (trimesterKey.equals("") ? "0 - 6 bulan" : trimesterKey + "|0 - 6 bulan");
                        } else if (ageMonths < 12) {
                            trimesterKey = trimesterKey.contains("7 - 12 bulan") ? trimesterKey : (trimesterKey.equals("") ? "7 - 12 bulan" : trimesterKey + "|7 - 12 bulan");
                        } else if (ageMonths < 36) {
                            trimesterKey = trimesterKey.contains("1 - 3 tahun") ? trimesterKey : (trimesterKey.equals("") ? "1 - 3 tahun" : trimesterKey + "|1 - 3 tahun");
                        }
                    }
                }
            } catch (Exception e) {
                // Data usia anak tidak valid: keyword yang sudah terkumpul tetap dipakai.
            }
        }

        // With no tag at all, the search uses every tag joined by pipes.
        trimesterLabel = trimesterKey.equals("")
            ? "trimester 1|program hamil|0 - 6 bulan|7 - 12 bulan|1 - 3 tahun"
            : trimesterKey;

        ArticleView currentView = view;
        if (currentView != null) {
            currentView.showLoading();
        }

        // The template holds %keyword and %page placeholders replaced below; the same query also
        // asks for pinned chats and group chats.
        String tmpl = "{\n" +
                "  search(tags: \"%keyword\", limit: 35, page: %page) {\n" +
                "    items {\n" +
                "      namakanal\n" +
                "      layout\n" +
                "      parentkanal\n" +
                "      title\n" +
                "      url\n" +
                "      namasubkanal\n" +
                "      reporter\n" +
                "      penulis\n" +
                "      summary\n" +
                "      editor\n" +
                "      idkanal\n" +
                "      idnews\n" +
                "      typeContent\n" +
                "      typeChannel\n" +
                "      images {\n" +
                "        caption\n" +
                "        story\n" +
                "        cover\n" +
                "        description\n" +
                "        title\n" +
                "      }\n" +
                "      date {\n" +
                "        createdTimestamp\n" +
                "        publishTimestamp\n" +
                "        created\n" +
                "        publish\n" +
                "      }\n" +
                "    }\n" +
                "    limit\n" +
                "    page\n" +
                "  }\n pinchat{\n    items{\n      messageId\n      roomId\n      name\n      photo\n      mentionName\n      message\n      createdDate\n      createdDateTimestamp\n      expiredDate\n      expiredDateTimestamp\n      pinnedDate\n      pinnedDateTimestamp\n    }\n  }\n  groupChat{\n    items {\n    name\n    id\n    url\n    description\n    isActive\n    welcomeMessage\n    isRunning\n    lastMessageTime\n    coverImage\n   }\n }\n}\n";

        String query1 = tmpl.replace("%keyword", trimesterLabel);
        // The first page is always requested, and ArticleListCallback is given the same page
        // number 1.
        String query2 = query1.replace("%page", String.valueOf(1));

        repository.fetchGraphqlSummaryAlt(query2)
            .enqueue(new ArticleListCallback(this, 1));
    }
}
