package app.content;

import app.core.ApiModule;
import app.storage.AppStorage;
import app.storage.SessionPrefs;
import kotlin.jvm.internal.Intrinsics;
import view.GroupInsertView;
import kotlin.text.StringsKt;

/**
 * GroupInsertPresenter – presenter khusus untuk fitur insert member ke dalam group.
 */
public final class GroupInsertPresenter extends BasePresenter<GroupInsertView> {

    /** AppStorage untuk cek status login. */
    public AppStorage storage;
    /** SessionPrefs untuk mendapatkan cookie autentikasi. */
    public SessionPrefs preferences;
    public String groupId = "";

    /**
     * @param storage     {@link app.storage.AppStorage} untuk cek login status.
     * @param preferences {@link app.storage.SessionPrefs} untuk cookie.
     */
    public GroupInsertPresenter(AppStorage storage, SessionPrefs preferences) {
        this.storage = storage;
        this.preferences = preferences;
    }

    /**
     * Inisiasi insert member ke group.
     *
     * <p>Alur:</p>
     * <ol>
     *   <li>Validasi session → tampilkan not-logged-in jika tidak ada userInfo.</li>
     *   <li>Kirim GraphQL mutation insert ke member_group.</li>
     *   <li>Response ditangani oleh {@link UpdateCallback} → {@code GroupInsertView}.</li>
     * </ol>
     *
     * @param groupId id group yang dituju. Jika null, id sebelumnya yang dipakai.
     */
    public void submitGroup(String groupId) {
        if (groupId != null) {
            this.groupId = groupId;
        }

        if (storage.getUserInfo() == null) {
            GroupInsertView view = this.view;
            if (view != null) {
                view.showNotLoggedIn();
            }
            return;
        }

        String query = "mutation {\n" +
                "    insert (\n" +
                "        storage_Type:\"member_group\"\n" +
                "        values:[{field:\"id_group\", value:\"%value\"}]\n" +
                "    ) {\n" +
                "        response_Info {\n" +
                "            status\n" +
                "            message\n" +
                "        }\n" +
                "    }\n" +
                "}";

        // Escape agar id group tidak bisa keluar dari string literal GraphQL
        String safeGroupId = this.groupId.replace("\\", "\\\\").replace("\"", "\\\"");
        String queryYas = StringsKt.replace(query, "%value", safeGroupId, false);
        new ApiModule().createControllerEndpoint()
                .postStorageRecords(Intrinsics.stringPlus("dts-=", preferences.getCookie()),
                        queryYas
                        )
                .enqueue(new UpdateCallback(this));
    }

}
