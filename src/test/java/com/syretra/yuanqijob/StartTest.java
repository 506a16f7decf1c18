/*
 * Covers app start. On a first start, the consent dialog leads to home. Refusing offers consent
 * again or exit. A later start with a saved token goes straight in. Each test checks the stored
 * values and device reports the start leaves behind, read from MMKV and the test server.
 */
package com.syretra.yuanqijob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syretra.yuanqijob.activity.MainActivity;
import com.syretra.yuanqijob.dialog.XieyiDialog;
import com.syretra.yuanqijob.utils.MMKVUtils;
import com.syretra.yuanqijob.utils.SettingUtils;
import com.syretra.yuanqijob.utils.TokenUtils;

import org.junit.Test;

import java.util.Map;

import standin.ImSdk;

public class StartTest extends AppTest {

    @Test
    public void firstStartAgreesAndReachesHome() {
        launch();
        await("consent", () -> screenText().contains("用户协议与隐私政策"));
        click("同意");
        MainActivity main = awaitTop(MainActivity.class);
        String screen = await("home", () -> screenText().contains("商家入驻") && screenText().contains("日结") ? screenText() : null);
        assertTrue(screen, screen.contains("热门兼职") && screen.contains("推荐") && screen.contains("周末"));
        // The IP city is stored asynchronously, so its key is awaited before its value is read.
        await("ip city", () -> MMKVUtils.containsKey("IP_CITY"));
        assertEquals("上海", MMKVUtils.getString("IP_CITY", null));
        Map<String, String> report = await("device report", () -> server.requests("index/updevice").isEmpty() ? null : server.requests("index/updevice").get(0));
        assertEquals("active", report.get("type"));
        // The device report carries the client IP the server saw, which is the local address in
        // this test.
        assertEquals("127.0.0.1", report.get("ip"));
    }

    @Test
    public void refusingShowsInfoThenConsentAgainOrExits() {
        Activity splash = launch();
        await("consent", () -> screenText().contains("不同意"));
        // After the first refusal the info screen offers consent again. After the second it offers
        // exit.
        click("不同意");
        await("info", () -> screenText().contains("才能继续使用我们的服务"));
        click("去同意");
        await("consent again", () -> dialog() instanceof XieyiDialog);
        click("不同意");
        await("info", () -> screenText().contains("退出应用"));
        click("退出应用");
        await("exit", splash::isFinishing);
        // Exiting must leave privacy not agreed.
        assertFalse(SettingUtils.isAgreePrivacy());
    }

    @Test
    public void laterStartWithTokenLogsInToImAndSkipsAd() {
        SettingUtils.setIsAgreePrivacy(true);
        // With privacy agreed and a token saved, the start logs into IM with that token. Its first
        // device report then has type login instead of active.
        TokenUtils.setToken("t-1");
        launch();
        awaitTop(MainActivity.class);
        assertEquals("t-1", ImSdk.loggedInUser);
        assertEquals("login", await("report", () -> server.requests("index/updevice").isEmpty() ? null : server.requests("index/updevice").get(0)).get("type"));
        assertFalse(screenText().contains("不同意"));
    }
}
