/*
 * Shows a web page with a title header, taking the URL and title from the starting intent's
 * extras. init reads the extras, wires the back and close buttons, and then builds an AgentWeb
 * view inside webLayout and loads the URL. Both the header back button and the hardware back key
 * step back through the page history before closing the activity. Page scripts receive an object
 * named "android" through which they can show toasts, close the page, check storage permissions
 * and open other pages by flag.
 */
package com.syretra.yuanqijob.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.syretra.yuanqijob.core.BaseActivity;
import com.syretra.yuanqijob.databinding.ActivityWebBinding;
import com.syretra.yuanqijob.utils.PermissionUtils;
import com.syretra.yuanqijob.utils.ToastUtils;
import com.syretra.yuanqijob.utils.ToolUtils;
import com.xuexiang.xutil.common.logger.Logger;

public class WebActivity extends BaseActivity<ActivityWebBinding> {
    private Bundle bundle;
    /**
     * Intent extra key for the page URL; no web view is built when this extra is missing.
     */
    public static final String KEY_URL = "com.sdjuliangnet.taomi.web.web_url";
    private AgentWeb agentWeb;
    private WebView webView;

    @Override
    protected void init() {
        bundle = getIntent().getExtras();
        initHeader();
        initData();
    }


    private void initHeader() {
        binding.iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        binding.iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initData() {
        // Any exception while reading extras or building the view is only logged under the tag
        // "web", leaving the page without content.
        try {

            String title = bundle.getString("title");
            if (title != null) {
                binding.headerTxt.setText(title);
            }

            String url = bundle.getString(KEY_URL);
            if (url != null) {
                // The web view fills webLayout; both arguments to useDefaultIndicator are passed
                // as 0 unchanged.
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(binding.webLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        .useDefaultIndicator(0, 0)
                        .createAgentWeb()
                        .ready()
                        .go(url);

                webView = agentWeb.getWebCreator().getWebView();
                webView.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // Consumes only the first ACTION_DOWN of a back press, and only when
                            // there is history; repeats and the key-up event return false, as does
                            // back with no history, so the activity handles them.
                            if (webView.canGoBack() && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                                if (!agentWeb.back()) {        //WebView的cangoBack为true
                                    finish();   //退出当前的Activity
                                }
                                return true;
                            }
                        }
                        return false;
                    }
                });


                // Registers AndroidInterface under the name "android" so that page scripts can
                // call its @JavascriptInterface methods.
                agentWeb.getJsInterfaceHolder().addJavaObject("android",
                        new AndroidInterface(agentWeb, mContext));
                // Enables DOM storage so pages can use localStorage and sessionStorage.
                agentWeb.getAgentWebSettings().getWebSettings().setDomStorageEnabled(true);


            }
        } catch (Exception e) {
            Logger.eTag("web", e.getMessage());
        }
    }

    public class AndroidInterface {

        private AgentWeb agent;
        private Context context;

        public AndroidInterface(AgentWeb agent, Context context) {
            this.agent = agent;
            this.context = context;
        }

        @JavascriptInterface
        public void toast(final String txt) {

            /**
             * 回调方法需要在主线程中处理
             */
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.toastMiddle(txt, 2000);
                }
            });

        }

        @JavascriptInterface
        public void finish() {
            WebActivity.this.finish();
        }

        @JavascriptInterface
        public boolean checkPermission() {
            String writeRationale = "为了更好的为您提供服务，需获取您的存储和读写权限。";
            String readRationale = "为了更好的为您提供服务，需获取您的存储和读写权限。";
            if (PermissionUtils.checkPermission((Activity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, writeRationale, false)) {
                if (PermissionUtils.checkPermission((Activity) mContext, Manifest.permission.READ_EXTERNAL_STORAGE, readRationale, false)) {
                    return true;
                }
            }
            return false;
        }

        /*
         * 页面跳转
         * */
        @JavascriptInterface
        public void navigateTo(int flag, String url) {

            // The int flag becomes a string (for example, 3 becomes "3"), and an empty param is
            // passed.
            ToolUtils.openPage(mContext, flag + "", url, "");
        }

        /*
         * 页面跳转
         * */
        @JavascriptInterface
        public void navigateTo(int flag, String url, String param) {

            // Same as the two-argument form, but passes the page's param instead of an empty
            // string.
            ToolUtils.openPage(mContext, flag + "", url, param);
        }
    }


}
