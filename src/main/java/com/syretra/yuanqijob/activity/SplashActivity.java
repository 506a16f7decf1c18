/*
 * Shows a welcome image as a splash screen, then opens the main page along one of two paths. After
 * the base splash time it checks whether the user has agreed to the privacy terms, and if not
 * shows the agreement dialog first. goMainPage starts the remaining libraries and sends a device
 * report. If no city is cached yet, it looks one up from the public IP on a background thread.
 * After a further 500 ms it either opens MainActivity after a one-second timer when there is no
 * token, or logs in to TIM and races a fallback timer against a splash ad; splashState is shared
 * by the timer and the ad callbacks so that MainActivity is started once.
 */
package com.syretra.yuanqijob.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syretra.yuanqijob.MyInitApp;
import com.syretra.yuanqijob.R;
import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.core.BaseDialog;
import com.syretra.yuanqijob.core.status.AppStatusManager;
import com.syretra.yuanqijob.dialog.InfoDialog;
import com.syretra.yuanqijob.dialog.XieyiDialog;
import com.syretra.yuanqijob.extend.ads.AdUtils;
import com.syretra.yuanqijob.extend.tim.TimUtils;
import com.syretra.yuanqijob.utils.ApiUtils;
import com.syretra.yuanqijob.utils.FuncUtils;
import com.syretra.yuanqijob.utils.MMKVUtils;
import com.syretra.yuanqijob.utils.SettingUtils;
import com.syretra.yuanqijob.utils.TokenUtils;
import com.syretra.yuanqijob.utils.ToolUtils;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.activity.BaseSplashActivity;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.Random;

public class SplashActivity extends BaseSplashActivity {
    /**
     * Bound to the main looper, so the delayed runnable in goMainPage runs on the UI thread and
     * can start timers and touch views.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;

    /**
     * Time in milliseconds that the logged-in path waits for the splash ad before opening the main
     * page anyway; with the 1000 ms interval, onTick fires about once a second.
     */
    private int finishTime = 3000;//预估结束时间
    /**
     * Set to true just before MainActivity is started on the logged-in path; the timer and the ad
     * callbacks check it so that only the first of them navigates.
     */
    private boolean splashState = false;
    /**
     * Kept in a field so the ad's onShow callback can cancel the fallback timer.
     */
    private CountDownTimer timer;
    private FrameLayout mSplashContainer;
    private LinearLayout bottomLine;
    /**
     * True only when the user accepted the agreement dialog during this launch; it makes
     * goMainPage send the "active" report instead of only the "login" one.
     */
    private boolean isFirst = false;

    @Override
    protected void onCreateActivity() {
        StatusBarUtils.initStatusBarStyle(this, false, Color.WHITE);
        initSplashView(R.drawable.welcome);
        startSplash(true);
        mContext = this;
        // nextInt(100) gives 0 to 99, so the stored value ranges from 1 to 100; for example, a
        // draw of 0 stores 1.
        MMKVUtils.put("job_random", new Random().nextInt(100)+1);

    }

    @Override
    protected long getSplashDurationMillis() {
        // Handed to the base splash as its display time before onSplashFinished runs.
        return 500;
    }

    @Override
    protected void onSplashFinished() {

        if (SettingUtils.isAgreePrivacy()) {
            goMainPage();
        } else {
            XieyiDialog xieyiDialog = new XieyiDialog(mContext);
            xieyiDialog.setOnCallBack(new BaseDialog.OnCallback() {
                @Override
                public void onPositive(BaseDialog dialog) {
                    // Must be set before goMainPage is called, because goMainPage reads it to
                    // decide whether to send the activation report.
                    isFirst = true;
                    dialog.dismiss();
                    SettingUtils.setIsAgreePrivacy(true);
                    goMainPage();
                }

                @Override
                public void onNegtive(BaseDialog dialog) {
                    // On refusal, an explanation dialog is shown and the agreement dialog is
                    // dismissed. "去同意" (go to agree) reopens the same agreement dialog instance,
                    // and "退出应用" (exit app) quits the app, so the user cannot continue without
                    // agreeing.
                    new InfoDialog(mContext)
                            .setContent("您需要同意《" + ResUtils.getString(R.string.app_name) + "用户协议》、《" + ResUtils.getString(R.string.app_name) + "隐私政策》\n才能继续使用我们的服务。")
                            .setNegtive("退出应用")
                            .setPositive("去同意").setOnCallBack(new BaseDialog.OnCallback() {
                                @Override
                                public void onPositive(BaseDialog infoDialog) {
                                    xieyiDialog.show();
                                    infoDialog.dismiss();
                                }

                                @Override
                                public void onNegtive(BaseDialog infoDialog) {
                                    infoDialog.dismiss();
                                    XUtil.exitApp();
                                }
                            }).show();
                    dialog.dismiss();
                }
            }).show();
        }
    }

    private void goMainPage() {
        // Runs on both paths, and only after agreement, because every call to goMainPage comes
        // after the privacy check.
        MyInitApp.instance().initOtherLibs();
        if (isFirst) {
            /**
             * 用户主动激活时触发，如用户第一次打开APP时。
             */
            FuncUtils.uploadDeviceInfo(mContext, "active");
        }


        // The lookup runs only while IP_CITY is absent. onError stores nothing, so a failed lookup
        // is tried again on the next launch.
        if (!MMKVUtils.containsKey("IP_CITY")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ToolUtils.getOutNetIP(0, new ToolUtils.OnIPCallbackListener() {
                        @Override
                        public void success(String ip) {
                            ApiUtils.newInstance().post("area/iptocity", new Record().set("ip", ip), new ApiUtils.OnCallBack() {
                                @Override
                                public void onSuccess(Record recordData) {
                                    // Stores values only when status is 1. The data field is a
                                    // string that is parsed into a Record, and its city,
                                    // resume_province and resume_city values are each cached under
                                    // their own key.
                                    if (recordData.getInt("status").equals(1)) {
                                        Record r = ToolUtils.getRecord(recordData.getStr("data"));
                                        MMKVUtils.put("IP_CITY", r.getStr("city"));
                                        MMKVUtils.put("resume_province", r.getStr("resume_province"));
                                        MMKVUtils.put("resume_city", r.getStr("resume_city"));
                                    }
                                }

                                @Override
                                public void onError(String errorMsg) {

                                }
                            });
                        }
                    });
                }
            }).start();
        }


        MyInitApp.instance().initTim();
        // The token check and the navigation are deferred by 500 ms on the main handler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without a token, no ad is loaded and no "login" report is sent; a 1000 ms timer
                // with a 1000 ms interval finishes after about one second and then opens
                // MainActivity.
                if (!TokenUtils.hasToken()) {
                    AppStatusManager.getInstance().setAppStatus(1);

                    timer = new CountDownTimer(1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {

                            ActivityUtils.startActivity(MainActivity.class);


                        }
                    };
                    timer.start();

                } else {
                    // Logged-in path: a fallback timer of finishTime runs alongside the ad load,
                    // and whichever callback finishes first starts MainActivity.
                    TimUtils.login();
                    //启动splash计时程序
                    timer = new CountDownTimer(finishTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            Logger.e("splash timer " + millisUntilFinished);
                        }

                        @Override
                        public void onFinish() {
                            // Skips navigation if an ad callback already navigated or the activity
                            // is finishing or destroyed. The cast is valid because mContext is
                            // this activity.
                            if (!splashState && !isDestroy((Activity) mContext)) {
                                splashState = true;
                                AppStatusManager.getInstance().setAppStatus(1);
                                ActivityUtils.startActivity(MainActivity.class);
                            }
                        }
                    };
                    timer.start();
                    // Must run before loadSplash, which receives mSplashContainer, and before
                    // onLoad, which shows bottomLine; otherwise both fields would still be null.
                    initBottomView();
                    AdUtils.loadSplash(mContext, mSplashContainer, new AdUtils.OnSplashCallBack() {
                        @Override
                        public void onLoad() {
                            // Both views stay GONE until an ad loads, so the welcome image alone
                            // is visible while waiting.
                            mSplashContainer.setVisibility(View.VISIBLE);
                            bottomLine.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onShow() {
                            // Once the ad is on screen, the fallback timer no longer navigates;
                            // only onSuccess or onFail can then open MainActivity.
                            timer.cancel();
                        }

                        @Override
                        public void onSuccess() {
                            // Guards against a second launch if the fallback timer already
                            // navigated before the ad completed.
                            if (splashState) return;
                            AppStatusManager.getInstance().setAppStatus(1);
                            splashState = true;
                            ActivityUtils.startActivity(MainActivity.class);

                        }

                        @Override
                        public void onFail() {
                            if (splashState) return;
                            AppStatusManager.getInstance().setAppStatus(1);
                            splashState = true;
                            ActivityUtils.startActivity(MainActivity.class);
                        }
                    }, 0);
                    /**
                     * 用户已登录时触发。
                     */
                    FuncUtils.uploadDeviceInfo(mContext, "login");
                }


            }
        }, 500);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Uses short-circuit evaluation: the superclass is asked only when the helper returns
        // true, and the result is true only when both return true.
        return KeyboardUtils.onDisableBackKeyDown(keyCode) && super.onKeyDown(keyCode, event);
    }


    /**
     * Appends two views to mWelcomeLayout: an ad container that fills the remaining height, and a
     * 150 dp white footer with the logo. The casts rely on mWelcomeLayout giving its children
     * LinearLayout.LayoutParams.
     */
    private void initBottomView() {
        mSplashContainer = new FrameLayout(mContext);
        mWelcomeLayout.addView(mSplashContainer);
        LinearLayout.LayoutParams containerParam = (LinearLayout.LayoutParams) mSplashContainer.getLayoutParams();
        containerParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        containerParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A weight of 1 with wrap_content height makes the container take the space left above the
        // fixed-height footer.
        containerParam.weight = 1;
        mSplashContainer.setBackgroundColor(ResUtils.getColor(R.color.white));
        mSplashContainer.setLayoutParams(containerParam);

        bottomLine = new LinearLayout(mContext);
        mWelcomeLayout.addView(bottomLine);
        LinearLayout.LayoutParams bottomLineParam = (LinearLayout.LayoutParams) bottomLine.getLayoutParams();
        bottomLineParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomLineParam.height = DensityUtils.dp2px(150);
        bottomLine.setLayoutParams(bottomLineParam);
        bottomLine.setGravity(Gravity.CENTER);
        bottomLine.setBackgroundColor(ResUtils.getColor(R.color.white));
        ImageView view = new ImageView(mContext);
        view.setImageResource(R.drawable.ic_splash_company_logo);
        bottomLine.addView(view);
        LinearLayout.LayoutParams lpIcon = (LinearLayout.LayoutParams) view.getLayoutParams();
        lpIcon.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lpIcon.height = DensityUtils.dp2px(50);
        // With a fixed height of 50 dp and wrap_content width, adjustViewBounds lets the width
        // follow the drawable's aspect ratio.
        view.setAdjustViewBounds(true);
        view.setLayoutParams(lpIcon);

        mSplashContainer.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
    }

    public static boolean isDestroy(Activity activity) {
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices rely on the null
        // and isFinishing checks alone.
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

}
