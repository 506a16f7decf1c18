/*
 * Checks the home tab against the test server's data: the nav items, tabs and city-filtered job
 * list. It also checks how a nav item's flag picks between an in-app web page, the external
 * browser and no action. Finally, it confirms that the new-user ad dialog appears once and routes
 * its tap. Taps on nav items and on the ad are expected to report a hit carrying the item's id.
 */
package com.syretra.yuanqijob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.syretra.yuanqijob.activity.JobPdetailActivity;
import com.syretra.yuanqijob.activity.WebActivity;
import com.syretra.yuanqijob.adapter.entity.UserEvent;
import com.syretra.yuanqijob.dialog.AdDialog;
import com.syretra.yuanqijob.utils.RxBusUtils;
import com.syretra.yuanqijob.utils.ToolUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTest {

    @Test
    public void homeTabListsNavsTabsAndJobsOfTheCity() {
        agreeToHome();
        // The supplier yields the screen text only once the job has appeared, so the assertion
        // sees that snapshot.
        String screen = await("jobs", () -> screenText().contains("超市理货员") ? screenText() : null);
        assertTrue(screen, screen.startsWith("上海") && screen.contains("商家入驻") && screen.contains("日结专区") && screen.contains("周末"));
        assertEquals("上海", server.requests("job/list").get(0).get("api_city"));
        assertEquals(View.VISIBLE, top().findViewById(R.id.line_linghua).getVisibility());
        click("热门兼职");
        JobPdetailActivity detail = awaitTop(JobPdetailActivity.class);
        // Tapping this nav item reports a hit with id 3 and opens the job it points to, 101.
        assertEquals("3", server.requests("nav/addhits").get(0).get("id"));
        assertEquals("101", detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void navFlagsRouteToWebPageBrowserOrNothing() {
        agreeToHome();
        click("服务说明");
        Intent browser = await("browser", () -> browsed.isEmpty() ? null : browsed.get(0));
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("page/service"));
        // Opening with flag 9 must start nothing: after 300 ms the browser list still holds only
        // the earlier Intent.
        ToolUtils.openPage(top(), "9", "101", "");
        settle(300);
        assertEquals(1, browsed.size());
        click("商家入驻");
        WebActivity web = awaitTop(WebActivity.class);
        assertTrue(web.getIntent().getStringExtra(WebActivity.KEY_URL).endsWith("page/shop"));
    }

    @Test
    public void newUserAdShowsOnceAndRoutesOnTap() {
        agreeToHome();
        AdDialog ad = await("ad", () -> (AdDialog) adDialogs(1));
        ad.findViewById(R.id.img_pic).performClick();
        assertEquals("102", awaitTop(JobPdetailActivity.class).getIntent().getStringExtra("id"));
        assertEquals("1", server.requests("abill/addhits").get(0).get("id"));
        RxBusUtils.get().post(new UserEvent(1));
        // Posting a UserEvent makes the home tab ask abill/index again, and that second answer
        // must not open another ad dialog.
        await("reload", () -> server.requests("abill/index").size() == 2);
        settle(500);
        assertEquals(null, adDialogs(2));
    }

    /**
     * Returns the n-th AdDialog shown so far, counting from 1, or null when fewer have been shown.
     * An n of 1 skips none.
     */
    private static Dialog adDialogs(int n) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AdDialog).skip(n - 1).findFirst().orElse(null);
    }
}
