/*
 * Drives the city choice end to end on a Robolectric app. Starting with no IP-derived city, it
 * checks how granting or refusing location, the answer to the system prompt, picking from the city
 * list and keyword search each set the shown city, the LOCAL_CITY value and the parameters sent to
 * the test server. startWithoutIpCity brings each location test to the same point: the rationale
 * dialog over a home tab still labelled 北京. The caller then only chooses the answer. Assertions
 * read the server's recorded request parameters as well as the screen, so the request and the
 * label are checked separately.
 */
package com.syretra.yuanqijob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.syretra.yuanqijob.activity.CityActivity;
import com.syretra.yuanqijob.activity.JobPdetailActivity;
import com.syretra.yuanqijob.activity.MainActivity;
import com.syretra.yuanqijob.activity.SearchActivity;
import com.syretra.yuanqijob.utils.LocationUtils;
import com.syretra.yuanqijob.utils.MMKVUtils;
import com.syretra.yuanqijob.utils.SettingUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

public class CityTest extends AppTest {

    /** A start whose IP lookup has not answered before the home tab opens. */
    private MainActivity startWithoutIpCity() {
        // Marks privacy as agreed before launch so the consent dialog never shows and the run
        // heads straight for the home tab.
        SettingUtils.setIsAgreePrivacy(true);
        launch();
        // Advances the main looper's clock by three simulated seconds, so anything the start posts
        // with a delay has run before the home activity is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = awaitTop(MainActivity.class);
        await("rationale", () -> screenText().contains("需获取您的定位权限"));
        // The label starts with 北京 here, the city shown before any location or IP answer has
        // arrived.
        assertTrue(screenText().startsWith("北京"));
        return main;
    }

    @Test
    public void grantingLocationSetsTheCityFromTheAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.23);
        location.setLongitude(121.47);
        // The last known GPS fix is the position the app reads, so this sets where it finds
        // itself.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setLocality("上海市");
        Geocoder geocoder = new Geocoder(app);
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        // LocationUtils keeps its Geocoder in a static field (set with a null receiver), so the
        // swap must happen before the app starts and asks for an address. The shadowed Geocoder
        // answers any lookup with the 上海市 address.
        Field field = LocationUtils.class.getDeclaredField("mGeocoder");
        field.setAccessible(true);
        field.set(null, geocoder);
        MainActivity main = startWithoutIpCity();
        click("确定");
        // Robolectric only records permission requests and never calls back on its own. The test
        // therefore grants the permission and then calls onRequestPermissionsResult itself.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(10081, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The label and the job list change only after the geocoder's answer has gone through.
        await("located", () -> screenText().startsWith("上海") && screenText().contains("超市理货员"));
        // Worked example: the locality 上海市 is sent to area/getinfo unchanged, while the city
        // stored under LOCAL_CITY and shown on screen is 上海, without the trailing 市.
        assertEquals("上海市", server.requests("area/getinfo").get(0).get("city"));
        assertEquals("上海", MMKVUtils.getString("LOCAL_CITY", null));
    }

    @Test
    public void refusingLocationKeepsTheDefaultCityAndLoads() {
        startWithoutIpCity();
        click("取消");
        // Refusing the rationale must still load jobs, and the first job/list request carries the
        // default city as api_city.
        await("jobs of the default city", () -> screenText().contains("日结") && !server.requests("job/list").isEmpty());
        assertTrue(screenText().startsWith("北京"));
        assertEquals("北京", server.requests("job/list").get(0).get("api_city"));
    }

    @Test
    public void refusingTheSystemPromptStillLoadsTheDefaultCity() {
        MainActivity main = startWithoutIpCity();
        click("确定");
        main.onRequestPermissionsResult(10081, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        await("jobs of the default city", () -> screenText().contains("日结") && !server.requests("job/list").isEmpty());
        assertTrue(screenText().startsWith("北京"));
    }

    @Test
    public void choosingACityChangesLabelStoreAndJobs() {
        agreeToHome();
        // agreeToHome leaves the home label at 上海, so clicking that text opens the city list.
        click("上海");
        awaitTop(CityActivity.class);
        // Waits for both a listed city and the relocate entry, so the list has finished drawing
        // before the click.
        await("cities", () -> screenText().contains("广州") && screenText().contains("重新定位"));
        click("广州");
        awaitTop(MainActivity.class);
        await("jobs of 广州", () -> screenText().contains("电子厂普工"));
        assertEquals("广州", ((TextView) top().findViewById(R.id.txt_city)).getText().toString());
        assertEquals("广州", MMKVUtils.getString("LOCAL_CITY", null));
    }

    @Test
    public void searchFindsJobsByKeywordAndRefusesAnEmptyOne() {
        agreeToHome();
        click("搜索兼职");
        SearchActivity search = awaitTop(SearchActivity.class);
        // An empty keyword stays on the search page and only raises a toast.
        click("搜索");
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.edit_keyword)).setText("超市");
        click("搜索");
        await("result", () -> screenText().contains("超市理货员"));
        // The home tab has already sent job/list requests, so the search's own request is the last
        // one recorded.
        assertEquals("超市", server.requests("job/list").get(server.requests("job/list").size() - 1).get("keyword"));
        click("超市理货员");
        assertEquals("101", awaitTop(JobPdetailActivity.class).getIntent().getStringExtra("id"));
    }
}
