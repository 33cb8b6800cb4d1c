/*
 * Sets the test-mode flag from the test_mode_enabled entry of each event's parameters.
 */
package app.ads2;

import android.text.TextUtils;

import java.util.Map;

public final class TestModeListener implements CookieHandler {
    private final AdInspectorController testModeFlag;

    public TestModeListener(AdInspectorController testModeFlag) {
        this.testModeFlag = testModeFlag;
    }

    @Override
    public void handleEvent(Map<String, String> paramMap) {
        String trueString = paramMap.get("test_mode_enabled");
        // A missing or empty value leaves the flag unchanged; any value other than exactly "true"
        // turns test mode off.
        if (TextUtils.isEmpty(trueString)) {
            return;
        }
        testModeFlag.setTestMode(trueString.equals("true"));
    }
}
