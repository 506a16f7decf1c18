/*
 * Tests the user tab and account flows. These cover routing to login when logged out, code login
 * and what the tab then shows, and the checks that refuse a login. Log-out, account log-off and
 * the main menu's shortcuts to tabs and pages are covered too. It also checks that a finished main
 * screen stops reacting to UserEvent posts, and that a main screen built while the app status is
 * -1 sends the user to the splash screen.
 */
package com.syretra.yuanqijob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syretra.yuanqijob.activity.CoinCashActivity;
import com.syretra.yuanqijob.activity.LogOffActivity;
import com.syretra.yuanqijob.activity.LoginActivity;
import com.syretra.yuanqijob.activity.MainActivity;
import com.syretra.yuanqijob.activity.MoneyCashActivity;
import com.syretra.yuanqijob.activity.SetActivity;
import com.syretra.yuanqijob.activity.SignListActivity;
import com.syretra.yuanqijob.activity.SplashActivity;
import com.syretra.yuanqijob.adapter.entity.UserEvent;
import com.syretra.yuanqijob.core.status.AppStatusManager;
import com.syretra.yuanqijob.utils.RxBusUtils;
import com.syretra.yuanqijob.utils.TokenUtils;
import com.syretra.yuanqijob.utils.ToolUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ImSdk;

public class UserTest extends AppTest {

    private void userTab() {
        click("我的");
        // The name field gets its click listener only once the tab is bound, which serves as the
        // sign that the tab is ready.
        await("user tab", () -> top().findViewById(R.id.txt_name).hasOnClickListeners());
    }

    /**
     * Sets the text of a view on the top activity. The id must belong to a TextView there.
     */
    private void type(int id, String text) {
        ((TextView) top().findViewById(id)).setText(text);
    }

    @Test
    public void loggedOutUserTabRoutesToLogin() {
        agreeToHome();
        userTab();
        await("logged out", () -> screenText().contains("点击登录"));
        await("ad", () -> top().findViewById(R.id.line_ad).getVisibility() == View.VISIBLE);
        // While logged out, the favourites entry also routes to login.
        click("收藏夹");
        awaitTop(LoginActivity.class).finish();
        awaitTop(MainActivity.class);
        click("点击登录");
        awaitTop(LoginActivity.class);
    }

    @Test
    public void aClosedMainScreenNoLongerAnswersUserEvents() {
        agreeToHome();
        userTab();
        // Finishing the main screen leaves the splash screen on top.
        top().finish();
        awaitTop(SplashActivity.class);
        // Request counts are taken before the post. If the closed screen still answered UserEvent,
        // it would reload navs and user info, and these counts would grow.
        int navs = server.requests("nav/index").size();
        int infos = server.requests("user/info").size();
        RxBusUtils.get().post(new UserEvent(1));
        settle(500);
        assertEquals(navs, server.requests("nav/index").size());
        assertEquals(infos, server.requests("user/info").size());
    }

    @Test
    public void codeLoginShowsTheUsersPhoneMoneyAndCoin() {
        agreeToHome();
        userTab();
        click("点击登录");
        awaitTop(LoginActivity.class);
        type(R.id.login_txt_tel, "13800000001");
        click("获取验证码");
        // server.code gives back the code the server issued for this phone, so it is awaited after
        // the request.
        String code = await("code", () -> server.code("13800000001"));
        type(R.id.login_txt_code, code);
        ((CheckBox) top().findViewById(R.id.login_check)).setChecked(true);
        click("登录");
        awaitTop(MainActivity.class);
        await("user", () -> screenText().contains("13800000001") && screenText().contains("35.50") && screenText().contains("120"));
        // Login also logs into IM with the new token.
        assertEquals(TokenUtils.getToken(), ImSdk.loggedInUser);
    }

    @Test
    public void loginRefusesUntickedAgreementEmptyAndWrongCode() {
        agreeToHome();
        ToolUtils.goLogin(top());
        awaitTop(LoginActivity.class);
        type(R.id.login_txt_tel, "13800000001");
        // The checks run in order: an empty code is refused first, then an unticked agreement,
        // both locally. Only then does the server reject the wrong code, and no token is kept.
        click("登录");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.login_txt_code, "0000");
        click("登录");
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) top().findViewById(R.id.login_check)).setChecked(true);
        click("登录");
        await("wrong code", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(TokenUtils.hasToken());
    }

    @Test
    public void logOutAndLogOffReturnTheTabToLogin() {
        agreeToHome();
        login("13800000002", "654321");
        awaitTop(MainActivity.class);
        userTab();
        await("user", () -> screenText().contains("13800000002"));
        click("设置");
        awaitTop(SetActivity.class);
        click("退出登录");
        awaitTop(MainActivity.class);
        await("logged out", () -> screenText().contains("点击登录"));
        login("13800000002", "654321");
        awaitTop(MainActivity.class);
        click("设置");
        awaitTop(SetActivity.class);
        click("注销账号");
        // Log-off takes two confirmations: the page's button, then the dialog's.
        awaitTop(LogOffActivity.class).findViewById(R.id.btn_off).performClick();
        click("确定注销");
        awaitTop(SetActivity.class).finish();
        await("logged off", () -> screenText().contains("点击登录"));
        assertFalse(TokenUtils.hasToken());
        // The server's seed no longer holds the phone number, so the account was removed there,
        // not just logged out locally.
        assertTrue(server.seed.toString(), !server.seed.toString().contains("13800000002"));
    }

    @Test
    public void mainMenuSwitchesTabsAndTheTaskTabShowsTheUsersBalance() {
        agreeToHome();
        login("13800000001", "123456");
        awaitTop(MainActivity.class);
        click("领红包");
        // The task tab shows the logged-in user's balance of 35.50 and 120 coins.
        await("task tab", () -> screenText().contains("看视频领金币") && screenText().contains("35.50") && screenText().contains("120"));
        click("我的金币");
        awaitTop(CoinCashActivity.class).finish();
        awaitTop(MainActivity.class);
        click("提现");
        awaitTop(MoneyCashActivity.class).finish();
        awaitTop(MainActivity.class);
        click("报名记录");
        awaitTop(SignListActivity.class).finish();
        awaitTop(MainActivity.class);
        userTab();
        // The user tab's own button also opens the task tab.
        top().findViewById(R.id.btn_linghua).performClick();
        await("task tab again", () -> screenText().contains("看视频领金币"));
        // With a status of -1, a freshly built MainActivity must start SplashActivity, checked
        // here as the next started activity.
        AppStatusManager.getInstance().setAppStatus(-1);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(SplashActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
