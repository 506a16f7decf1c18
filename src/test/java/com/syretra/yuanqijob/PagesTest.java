/*
 * Walks the pages reached from the user tab, plus the home list's paging: resume editing, sign-up
 * records, favourites, and the balance and coin record lists. loggedInUserTab is the common start:
 * it logs in as the first seeded user and waits until the tab shows that phone number. Several
 * tests change server state on one page and check it on another, so the order of steps within a
 * test matters.
 */
package com.syretra.yuanqijob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.syretra.yuanqijob.activity.FavoriteListActivity;
import com.syretra.yuanqijob.activity.JobPdetailActivity;
import com.syretra.yuanqijob.activity.MainActivity;
import com.syretra.yuanqijob.activity.ResumeActivity;
import com.syretra.yuanqijob.activity.SignListActivity;
import com.syretra.yuanqijob.activity.SignSuccessActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PagesTest extends AppTest {

    private void loggedInUserTab() {
        agreeToHome();
        login("13800000001", "123456");
        awaitTop(MainActivity.class);
        click("我的");
        await("user", () -> screenText().contains("13800000001"));
    }

    @Test
    public void homeListPagesToTheEnd() {
        agreeToHome();
        // The loading footer on the first page shows that more pages remain.
        await("first page", () -> screenText().contains("加载中..."));
        // Scrolling far past the end makes the list ask for its next page.
        top().findViewById(R.id.scroll_layout).scrollTo(0, 100000);
        await("second page", () -> screenText().contains("酒店保洁") && !screenText().contains("加载中..."));
        // reduce keeps the last job/list request with flag 1, which must be for page 2.
        assertEquals("2", server.requests("job/list").stream().filter(r -> "1".equals(r.get("flag"))).reduce((a, b) -> b).get().get("page"));
    }

    @Test
    public void resumeIsSavedAndShownAgain() {
        loggedInUserTab();
        click("完善资料 >");
        ResumeActivity resume = awaitTop(ResumeActivity.class);
        // Waiting for the request and then 500 ms lets the reply fill the form before saving, so
        // the empty-name check runs on the loaded form.
        await("resume info asked", () -> !server.requests("resume/info").isEmpty());
        settle(500);
        click("保存");
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) resume.findViewById(R.id.edit_name)).setText("王五");
        ((TextView) resume.findViewById(R.id.edit_age)).setText("22");
        click("保存");
        await("saved", resume::isFinishing);
        // resume_province comes from the city lookup, which gives 上海市 here.
        assertEquals("上海市", server.requests("resume/save").get(0).get("resume_province"));
        click("完善资料 >");
        ResumeActivity again = awaitTop(ResumeActivity.class);
        // Reopening must show the saved name, loaded back from the server.
        await("loaded", () -> "王五".equals(((TextView) again.findViewById(R.id.edit_name)).getText().toString()));
    }

    @Test
    public void signUpRecordsListTheUsersSignUps() throws Exception {
        loggedInUserTab();
        // Giving the seeded user a resume makes sign-up skip the resume dialog and go straight to
        // the success page.
        server.seed.getJSONArray("users").getJSONObject(0).put("resume", new JSONObject().put("name", "王五"));
        click("首页");
        openJob("超市理货员");
        click("立即报名");
        awaitTop(SignSuccessActivity.class).finish();
        awaitTop(JobPdetailActivity.class).finish();
        awaitTop(MainActivity.class);
        click("我的");
        click("报名记录");
        awaitTop(SignListActivity.class);
        // The records list must end with its no-more footer, so a single page holds the one
        // sign-up.
        await("records", () -> screenText().contains("超市理货员") && screenText().contains("没有更多了"));
        click("超市理货员");
        assertEquals("101", awaitTop(JobPdetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void favouritesListTheFavouritedJobs() {
        loggedInUserTab();
        click("首页");
        JobPdetailActivity detail = openJob("超市理货员");
        click("收藏");
        await("favourite", () -> detail.findViewById(R.id.img_favorite).isSelected());
        detail.finish();
        awaitTop(MainActivity.class);
        click("我的");
        click("收藏夹");
        awaitTop(FavoriteListActivity.class);
        await("favourites", () -> screenText().contains("超市理货员"));
        click("超市理货员");
        awaitTop(JobPdetailActivity.class);
    }

    @Test
    public void balanceAndCoinPagesShowTheirOwnRecords() {
        loggedInUserTab();
        click("我的余额");
        // The supplier returns the text only once the income entry and 35.50 show. That balance
        // list must not contain the coin entry.
        String money = await("balance", () -> screenText().contains("兼职工资") && screenText().contains("35.50") ? screenText() : null);
        assertFalse(money, money.contains("签到奖励"));
        top().finish();
        awaitTop(MainActivity.class);
        click("我的金币");
        // Likewise, the coin list must show its own entry and 120 but no balance entry.
        String coin = await("coins", () -> screenText().contains("签到奖励") && screenText().contains("120") ? screenText() : null);
        assertTrue(coin, !coin.contains("兼职工资"));
    }
}
