/*
 * Base class for Robolectric tests that drive the app step by step. Each test gets a fresh
 * ApiServer on port 8090, launches the app, then advances the main looper through step, which also
 * turns started intents into activities and tears down finished ones. await and settle loop over
 * step in wall-clock time, so background threads such as network calls get real time to finish.
 * Screen reading through screenText, dialog, click and find looks only at the top live activity
 * and its showing dialog, and agreeToHome, openJob and login build on click and await. After each
 * test every activity is destroyed, the event bus is replaced and the server is stopped.
 */
package com.syretra.yuanqijob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syretra.yuanqijob.activity.JobPdetailActivity;
import com.syretra.yuanqijob.activity.LoginActivity;
import com.syretra.yuanqijob.utils.MMKVUtils;
import com.syretra.yuanqijob.utils.RxBusUtils;
import com.syretra.yuanqijob.utils.TokenUtils;
import com.syretra.yuanqijob.utils.ToolUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import io.reactivex.subjects.PublishSubject;
import standin.ApiServer;

/**
 * Shared helper: runs the app as the system would (API stand-in on 8090, launcher intent, started
 * activities created in turn, finished ones destroyed) and reads what is on screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;
    /**
     * Controllers of every activity started in this test, oldest first; step and stopAll walk it
     * from the end.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(8090);
    }

    @After
    public void stopAll() throws Exception {
        // Newest first, like a back stack; activities that step already destroyed are skipped.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isDestroyed()) {
                stack.get(i).destroy();
            }
        }
        // RxBusUtils is a static singleton, so without a new subject any subscriptions still held
        // on the old one would receive events posted by later tests; setAccessible lets reflection
        // replace the final field.
        Field bus = RxBusUtils.class.getDeclaredField("bus");
        bus.setAccessible(true);
        bus.set(RxBusUtils.get(), PublishSubject.create().toSerialized());
        server.stop();
    }

    /** Starts the app from its launcher intent. */
    protected Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Discards the next queued started intent before the launcher activity is built by hand.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start and resume and makes it visible, so
            // it is on screen when start returns.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            // An intent naming a class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /** While false, steps run posted work without moving the clock (timers wait). */
    protected boolean clockRuns = true;

    /** One step of the system: runs due work, creates started activities, destroys finished ones. */
    protected void step() {
        // idleFor with 50 ms runs posted work and moves the virtual clock so delayed tasks fire;
        // with clockRuns false it runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockRuns ? 50 : 0));
        Intent next;
        // Drains every intent started during this step, including ones started by activities
        // created inside this loop.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                start(next);
            } else {
                // Implicit intents, such as ACTION_VIEW from ToolUtils.openPage flag "2", have no
                // component and are only recorded.
                browsed.add(next);
            }
        }
        // Only finishing activities that are not yet destroyed are torn down, taking them through
        // pause, stop and destroy as the system would.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing() && !stack.get(i).get().isDestroyed()) {
                stack.get(i).pause().stop().destroy();
            }
        }
        try {
            // The short real sleep gives background threads, such as server responses or
            // ToolUtils.getOutNetIP, time to run between steps.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Intents without a component (the system browser). */
    protected final List<Intent> browsed = new ArrayList<>();

    /** Steps until the supplier gives a non-null, non-false value, for at most 15 s. */
    protected <T> T await(String what, Supplier<T> check) {
        // The deadline is real time, not the virtual clock, so the number of steps in 15 s varies
        // with machine speed.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            step();
            T value = check.get();
            // null and Boolean.FALSE mean not yet; any other value, such as Boolean.TRUE from
            // TokenUtils::hasToken or a found View, ends the wait and is returned.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
        }
        // The failure message includes the screen texts, showing where the app stopped.
        throw new AssertionError("timed out waiting for " + what + "; screen: " + screenText());
    }

    /** Steps for about the given time so late answers arrive. */
    protected void settle(long millis) {
        // Wall-clock based like await; with clockRuns true, each step also advances the virtual
        // clock by 50 ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    /** The top live activity. */
    protected Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            // Finishing activities are skipped even before step destroys them, so a closing page
            // never counts as the top.
            if (!stack.get(i).get().isFinishing()) {
                return stack.get(i).get();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected <A extends Activity> A awaitTop(Class<A> cls) {
        // Returns once the top live activity is an instance of cls, subclasses included.
        return (A) await(cls.getSimpleName() + " on top", () -> cls.isInstance(top()) ? top() : null);
    }

    /** The top activity's showing dialog, if any. */
    protected Dialog dialog() {
        // Searched newest first, so the most recently shown dialog of the top activity wins.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            Context owner = d.getContext();
            // A dialog's context is usually a ContextThemeWrapper around its activity; unwrapping
            // stops at the activity or at a context that is not a wrapper.
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            // Dialogs that belong to activities lower in the stack, or that are no longer showing,
            // are ignored.
            if (d.isShowing() && owner == top()) {
                return d;
            }
        }
        return null;
    }

    /** Texts of the top activity and the showing dialog. */
    protected String screenText() {
        StringBuilder sb = new StringBuilder();
        if (top() != null) {
            collect(top().getWindow().getDecorView(), sb);
        }
        if (dialog() != null) {
            // The marker separates activity texts from dialog texts, as in "推荐 | [dialog]同意 | ".
            sb.append("[dialog]");
            collect(dialog().getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is not VISIBLE hides its whole subtree, so its texts are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses count too, and each non-empty text is followed by
        // " | ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** Clicks the visible view whose text is exactly this, in the dialog first, then the activity. */
    protected void click(String text) {
        View view = await("'" + text + "'", () -> {
            // The dialog is searched first because it sits above the activity and may share texts
            // with it.
            View found = dialog() != null ? find(dialog().getWindow().getDecorView(), text) : null;
            return found != null ? found : find(top().getWindow().getDecorView(), text);
        });
        // The matched label may sit inside a clickable container, so this climbs to the first
        // clickable ancestor, or to the root view if none is clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // performClick runs the listener at once; effects such as new activities appear only after
        // the next step.
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact, case-sensitive match of the whole text; the first match in depth-first order
        // wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the app, agrees to the terms and waits for the home tab's job tabs. */
    protected Activity agreeToHome() {
        launch();
        await("consent dialog", () -> screenText().contains("同意"));
        click("同意");
        // Timers stay paused while waiting, so only posted work executes until the IP_CITY key is
        // stored.
        clockRuns = false;
        await("ip city", () -> MMKVUtils.containsKey("IP_CITY"));
        // The virtual clock moves again for the wait for the home tabs.
        clockRuns = true;
        // The home screen counts as reached once the text 推荐 appears, and the top activity is
        // returned.
        return await("home tabs", () -> screenText().contains("推荐") ? top() : null);
    }

    /** Opens a job of the home tab's first list. */
    protected JobPdetailActivity openJob(String title) {
        await(title, () -> screenText().contains(title));
        click(title);
        JobPdetailActivity detail = awaitTop(JobPdetailActivity.class);
        // The detail page counts as loaded once 已报名 shows.
        await("detail", () -> screenText().contains("已报名"));
        return detail;
    }

    /** Logs in through the real login page with the seed user's password. */
    protected void login(String tel, String password) {
        if (!(top() instanceof LoginActivity)) {
            // ToolUtils.goLogin queues the login activity, and awaitTop then steps until it is
            // created.
            ToolUtils.goLogin(top());
        }
        awaitTop(LoginActivity.class);
        // Switches to the password form; the phone, password and login_check views are then set
        // directly rather than typed or clicked.
        click("密码登录");
        ((TextView) top().findViewById(R.id.login_txt_tel)).setText(tel);
        ((TextView) top().findViewById(R.id.login_txt_pwd)).setText(password);
        ((CheckBox) top().findViewById(R.id.login_check)).setChecked(true);
        click("登录");
        // Login counts as done once a non-empty token is stored.
        await("login", TokenUtils::hasToken);
    }
}
