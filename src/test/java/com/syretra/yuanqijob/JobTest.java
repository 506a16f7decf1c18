/*
 * Exercises a job's detail page: the shown pay, shop and sign-up count, sign-up through the resume
 * dialog, and routing by sign-up status to login, chat or a server message. It also covers the
 * favourite toggle. fillResume is the shared step: it waits for the resume dialog, fills in the
 * name and an age of 20, then saves. Tests check the request the app sent through what the test
 * server recorded, not only the screen.
 */
package com.syretra.yuanqijob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.syretra.yuanqijob.activity.ChatActivity;
import com.syretra.yuanqijob.activity.JobPdetailActivity;
import com.syretra.yuanqijob.activity.LoginActivity;
import com.syretra.yuanqijob.activity.SignSuccessActivity;
import com.syretra.yuanqijob.dialog.ResumeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class JobTest extends AppTest {

    private void fillResume(String name) {
        // The dialog is shown asynchronously after the click, so its fields are looked up only
        // once it is there.
        await("resume dialog", () -> dialog() instanceof ResumeDialog);
        ((TextView) dialog().findViewById(R.id.edit_name)).setText(name);
        ((TextView) dialog().findViewById(R.id.edit_age)).setText("20");
        click("保存");
    }

    @Test
    public void signUpThroughTheResumeDialogOpensTheResultPage() {
        agreeToHome();
        login("13800000001", "123456");
        JobPdetailActivity detail = openJob("超市理货员");
        String screen = screenText();
        assertTrue(screen, screen.contains("150元/天") && screen.contains("120元/天") && screen.contains("联华超市") && screen.contains("已报名 35 人"));
        // The job description is loaded into a WebView as data, so its text is checked through the
        // shadow's last loadDataWithBaseURL call rather than the screen.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.job_txt_content)).getLastLoadDataWithBaseURL().data.contains("负责货架整理"));
        click("立即报名");
        await("resume dialog", () -> dialog() instanceof ResumeDialog);
        // Saving with an empty name must be refused with a toast before the dialog is filled in.
        click("保存");
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        fillResume("张三");
        awaitTop(SignSuccessActivity.class);
        await("result", () -> screenText().contains("超市理货员") && screenText().contains("联华超市"));
        // The saved resume's city is 上海市, the geocoded form, not the 上海 label.
        assertEquals("上海市", server.requests("resume/save").get(0).get("resume_city"));
        // Other device reports are sent too, so the one with type sign is searched for instead of
        // taking the first.
        assertEquals("sign", await("report", () -> server.requests("index/updevice").stream().filter(r -> "sign".equals(r.get("type"))).findFirst().orElse(null)).get("type"));
        assertEquals("已报名", ((TextView) detail.findViewById(R.id.btn_baoming)).getText().toString());
    }

    @Test
    public void signUpStatusesRouteToLoginChatOrTheServersMessage() {
        agreeToHome();
        // Nobody is logged in here, so the first sign-up tap goes to the login page.
        openJob("奶茶店店员");
        click("立即报名");
        awaitTop(LoginActivity.class);
        login("13800000002", "654321");
        awaitTop(JobPdetailActivity.class);
        click("立即报名");
        fillResume("李四");
        awaitTop(ChatActivity.class);
        await("chat", () -> screenText().contains("奶茶店店员") && screenText().contains("一点点"));
        top().finish();
        // Tapping again after the chat closes yields the server's refusal as a toast.
        awaitTop(JobPdetailActivity.class).findViewById(R.id.btn_baoming).performClick();
        await("message", () -> "您已报名该职位".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void favouriteTogglesOnTheServerAndOnScreen() {
        agreeToHome();
        login("13800000001", "123456");
        JobPdetailActivity detail = openJob("超市理货员");
        click("收藏");
        await("favourite", () -> detail.findViewById(R.id.img_favorite).isSelected());
        click("收藏");
        await("not favourite", () -> !detail.findViewById(R.id.img_favorite).isSelected());
        // Both taps go to favorite/add, so the same endpoint turns the favourite on and off.
        assertEquals(2, server.requests("favorite/add").size());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }
}
