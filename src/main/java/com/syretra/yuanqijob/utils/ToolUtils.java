/*
 * Shared helpers covering JSON-to-Record conversion, page navigation (login, in-app web page,
 * system browser, job detail) and a public IP lookup that tries each ip_urls entry in turn on
 * background threads. They also read device identifiers, most of which return an empty string when
 * the system call fails. The page URLs are built once from MyInitApp.apiUrl() when the class
 * loads.
 */
package com.syretra.yuanqijob.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import com.syretra.yuanqijob.MyInitApp;
import com.syretra.yuanqijob.R;
import com.syretra.yuanqijob.activity.JobPdetailActivity;
import com.syretra.yuanqijob.activity.LoginActivity;
import com.syretra.yuanqijob.activity.WebActivity;
import com.syretra.yuanqijob.adapter.entity.Record;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.app.ActivityUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Oaid;

/**
 * 通用工具
 */
public class ToolUtils {

    /**
     * Static final and built at class load, so a later change of the API base URL does not reach
     * these constants.
     */
    public static final String AGREEMENT_URL = MyInitApp.apiUrl() + "page/agreement";
    public static final String PRIVACY_URL = MyInitApp.apiUrl() + "page/privacy";
    public static final String SERVICE_URL = MyInitApp.apiUrl() + "page/service";
    public static final String SHOP_URL = MyInitApp.apiUrl() + "page/shop";

    public interface OnIPCallbackListener {
        /**
         * Called on the worker thread that found the address, not on the main thread.
         */
        void success(String ip);
    }

    public interface OnOAIDCallbackListener {
        void success(String oaid);
    }

    // JSON对象转Record，不是JSON时返回null
    public static Record getRecord(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Record record = new Record();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = object.get(key);
                // JSON null becomes Java null, while nested objects and arrays stay JSONObject or
                // JSONArray values; for example, {"a":null,"b":[1]} gives a=null and b a
                // JSONArray.
                record.set(key, value == JSONObject.NULL ? null : value);
            }
            return record;
        } catch (JSONException | NullPointerException e) {
            // NullPointerException is caught alongside JSONException, so either failure returns
            // null rather than throwing.
            return null;
        }
    }

    // JSON数组转Record列表，不是JSON时返回null
    public static List<Record> getRecordList(String json) {
        try {
            JSONArray array = new JSONArray(json);
            List<Record> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Each element is re-serialized and parsed as an object, and elements that are not
                // objects are skipped; for example, [{"id":1},5] yields one Record.
                Record record = getRecord(array.get(i).toString());
                if (record != null) {
                    list.add(record);
                }
            }
            return list;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /**
     * A null context counts as destroyed; any other non-activity context, such as the application,
     * counts as alive.
     */
    public static boolean isDestroy(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return context == null;
    }

    public static void goLogin(Context context) {
        ActivityUtils.startActivity(LoginActivity.class);
    }

    public static void goWeb(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WebActivity.KEY_URL, url);
        intent.putExtra("title", title);
        // Android requires FLAG_ACTIVITY_NEW_TASK when the starting context is not an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 页面跳转：1 内部网页，2 系统浏览器，3 职位详情
     */
    public static void openPage(Context context, String flag, String linkurl, String param) {
        // flag "1" uses param as the web page title; any flag other than "1", "2" or "3",
        // including null, does nothing.
        if ("1".equals(flag)) {
            goWeb(context, linkurl, param);
        } else if ("2".equals(flag)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkurl));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if ("3".equals(flag)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", linkurl);
            // For flag "3", linkurl carries the job id, passed as the id extra.
            ActivityUtils.startActivity(JobPdetailActivity.class, map);
        }
    }

    /**
     * 获取外网IP：依次尝试ip_urls中的地址，失败换下一个
     */
    public static void getOutNetIP(int index, OnIPCallbackListener listener) {
        // index is the position in ip_urls to try, so index 0 tries the first URL. An index past
        // the end stops silently, so when every URL fails the listener is never called.
        String[] urls = XUtil.getContext().getResources().getStringArray(R.array.ip_urls);
        if (index >= urls.length) {
            return;
        }
        // Each attempt, retries included, runs on its own new thread, so the network call never
        // blocks the caller.
        new Thread(() -> {
            String ip = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(urls[index]).openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                // The \A delimiter makes next() return the whole body as one token; an empty body
                // is matched as "".
                try (InputStream in = conn.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                    Matcher m = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}").matcher(scanner.hasNext() ? scanner.next() : "");
                    if (m.find()) {
                        ip = m.group();
                    }
                }
            } catch (Exception e) {
                ip = null;
            }
            if (ip != null) {
                listener.success(ip);
            } else {
                // No address or any failure moves on to the next URL; with three URLs, a failure
                // at index 2 ends the chain.
                getOutNetIP(index + 1, listener);
            }
        }).start();
    }

    public static void getOAID(OnOAIDCallbackListener listener) {
        // Forwards the identifier from Oaid straight to the listener.
        Oaid.get(XUtil.getContext(), listener::success);
    }

    public static String getUA() {
        // The JVM's http.agent property, which is null when unset.
        return System.getProperty("http.agent");
    }

    public static String getWebViewUA() {
        try {
            // Any failure, such as WebView being unavailable, returns "" instead of throwing.
            return WebSettings.getDefaultUserAgent(XUtil.getContext());
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getMAC() {
        try {
            WifiManager wifi = (WifiManager) XUtil.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Any exception, including a null WifiManager, gives ""; otherwise whatever the system
            // reports is returned as is.
            return wifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getIMEI(int slot) {
        try {
            // A missing permission (SecurityException) or any other failure returns "".
            return ((TelephonyManager) XUtil.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getImei(slot);
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        // Read from the secure settings with no exception fallback, unlike the other identifiers.
        return Settings.Secure.getString(XUtil.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
