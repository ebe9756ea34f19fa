/*
 * Applies the test_mode_enabled entry to the store. A missing or empty value leaves the setting
 * unchanged. Only the exact string "true" enables it; any other value, such as "TRUE" or "1",
 * disables it.
 */
package app.core2;

import android.text.TextUtils;

import java.util.Map;

public final class TestModeConfigListener implements ConfigListener {
    public final TestModeStore settings;

    public TestModeConfigListener(TestModeStore settings) {
        this.settings = settings;
    }

    @Override
    public final void onConfigUpdate(Map<String, String> map) {
        String value = map.get("test_mode_enabled");
        if (TextUtils.isEmpty(value)) {
            return;
        }
        this.settings.setEnabled(value.equals("true"));
    }
}
