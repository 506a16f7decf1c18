// Stand-in for XUI's BaseSplashActivity (the library is not served by any registry here): only the members the app calls.
package com.xuexiang.xui.widget.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseSplashActivity extends AppCompatActivity {
    protected LinearLayout mWelcomeLayout;
    private final Handler splashHandler = new Handler(Looper.getMainLooper());
    private final Runnable finishSplash = this::onSplashFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWelcomeLayout = new LinearLayout(this);
        mWelcomeLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(mWelcomeLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onCreateActivity();
    }

    protected abstract void onCreateActivity();

    protected abstract void onSplashFinished();

    protected long getSplashDurationMillis() {
        return 2000;
    }

    protected void initSplashView(int drawableRes) {
        ImageView image = new ImageView(this);
        image.setImageResource(drawableRes);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mWelcomeLayout.addView(image, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected void startSplash(boolean isAnimate) {
        long duration = getSplashDurationMillis();
        if (isAnimate) {
            mWelcomeLayout.setAlpha(0f);
            mWelcomeLayout.animate().alpha(1f).setDuration(duration).start();
        }
        splashHandler.removeCallbacks(finishSplash);
        splashHandler.postDelayed(finishSplash, duration);
    }

    @Override
    protected void onDestroy() {
        splashHandler.removeCallbacks(finishSplash);
        super.onDestroy();
    }
}
