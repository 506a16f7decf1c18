/*
 * Checks the web page screen with its JavaScript bridge. It also checks ApiUtils against the test
 * server: get, post, file upload and download, plus how HTTP errors and non-JSON bodies come back
 * through onError. The Record and ToolUtils parsing helpers are tried on malformed input at the
 * end. Answer collects callback results so each test can await a field being set.
 */
package com.syretra.yuanqijob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.syretra.yuanqijob.activity.JobPdetailActivity;
import com.syretra.yuanqijob.activity.WebActivity;
import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.utils.ApiUtils;
import com.syretra.yuanqijob.utils.ToolUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

public class WebApiTest extends AppTest {

    /** Keeps what the API client hands back. */
    static class Answer implements ApiUtils.OnCallBack {
        /**
         * Only the latest value of each callback is kept. data and error stay null until their
         * callback runs.
         */
        Record data;
        String error;

        @Override
        public void onSuccess(Record data) {
            this.data = data;
        }

        @Override
        public void onError(String msg) {
            error = msg;
        }
    }

    @Test
    public void userTabWebEntryOpensThePageWithItsBridge() {
        agreeToHome();
        click("我的");
        click("用户协议");
        WebActivity web = awaitTop(WebActivity.class);
        assertTrue(screenText().contains("用户协议"));
        // The WebView is the first child of web_layout, the parent the page was built into.
        WebView view = (WebView) ((LinearLayout) web.findViewById(R.id.web_layout)).getChildAt(0);
        ShadowWebView shadow = shadowOf(view);
        assertTrue(shadow.getLastLoadedUrl().endsWith("page/agreement"));
        // The object registered under the name android is taken from the shadow and called
        // directly, as page script would.
        WebActivity.AndroidInterface bridge = (WebActivity.AndroidInterface) shadow.getJavascriptInterface("android");
        bridge.toast("你好");
        await("toast", () -> "你好".equals(ShadowToast.getTextOfLatestToast()));
        // The storage permissions are not granted at first, so the bridge reports false until the
        // test grants both.
        assertFalse(bridge.checkPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(bridge.checkPermission());
        // navigateTo with flag 3 and id 101 opens that job's detail page.
        bridge.navigateTo(3, "101");
        assertEquals("101", awaitTop(JobPdetailActivity.class).getIntent().getStringExtra("id"));
        top().finish();
        awaitTop(WebActivity.class);
        view.loadUrl(ToolUtils.PRIVACY_URL);
        // With history to go back to, the back button steps the WebView back once. Without it, the
        // screen closes.
        shadow.setCanGoBack(true);
        click("返回");
        assertEquals(1, shadow.getGoBackInvocations());
        shadow.setCanGoBack(false);
        click("返回");
        await("closed", web::isFinishing);
    }

    @Test
    public void apiClientGetsPostsUploadsAndDownloads() throws Exception {
        agreeToHome();
        Answer get = new Answer();
        ApiUtils.newInstance().get("job/list", new Record().set("keyword", "超市"), get);
        await("get", () -> get.data);
        assertTrue(get.data.getStr("data").contains("超市理货员"));
        Answer post = new Answer();
        ApiUtils.newInstance().post("area/getinfo", new Record().set("city", "广州"), post);
        await("post", () -> post.data);
        assertEquals("广东省", ToolUtils.getRecord(post.data.getStr("data")).getStr("resume_province"));
        // The request also carries channel official without the caller setting it.
        assertEquals("official", server.requests("area/getinfo").get(0).get("channel"));
        File file = File.createTempFile("resume", ".txt");
        Files.write(file.toPath(), "12345".getBytes());
        Answer upload = new Answer();
        ApiUtils.newInstance().file("upload", file, "cv.txt", upload);
        await("upload", () -> upload.data);
        // The upload reports the file's size: 5 for the five bytes of "12345".
        assertEquals(Integer.valueOf(5), ToolUtils.getRecord(upload.data.getStr("data")).getInt("size"));
        File dir = Files.createTempDirectory("down").toFile();
        // downFile takes no callback, so the test polls until the file has content.
        ApiUtils.downFile("page/privacy", dir.getPath(), "privacy.html");
        await("download", () -> new File(dir, "privacy.html").length() > 0);
        assertTrue(new String(Files.readAllBytes(new File(dir, "privacy.html").toPath()), "UTF-8").contains("隐私政策"));
    }

    @Test
    public void httpErrorsAndNonJsonBodiesReachOnError() {
        agreeToHome();
        Answer missing = new Answer();
        // A missing endpoint comes back through onError as the HTTP reason Not Found.
        ApiUtils.newInstance().post("no/such", null, missing);
        assertEquals("Not Found", await("404", () -> missing.error));
        Answer text = new Answer();
        // The ip endpoint answers with plain text, so the body reaches onError instead of
        // onSuccess and data stays null.
        ApiUtils.newInstance().get("ip", text);
        assertEquals("127.0.0.1", await("text", () -> text.error).trim());
        assertNull(text.data);
        // Worked examples: text that is not JSON gives no record, and a JSON object gives no
        // record list. "abc" gives no Integer, while " 7" with a leading space gives 7.
        assertNull(ToolUtils.getRecord("not json"));
        assertNull(ToolUtils.getRecordList("{\"a\":1}"));
        assertNull(new Record().set("n", "abc").getInt("n"));
        assertEquals(Integer.valueOf(7), new Record().set("n", " 7").getInt("n"));
    }
}
