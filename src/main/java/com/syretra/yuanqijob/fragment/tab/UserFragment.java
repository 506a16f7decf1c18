/*
 * Fills the member tab from several server calls and routes its entries to other screens. The
 * profile (phone, balance, coins) comes from "user/info", fetched in onStart, whenever the hidden
 * tab is shown again, and whenever a UserEvent with status 1 or 2 arrives on the bus subscribed in
 * initViews. One-time calls in initViews decide whether the task button and wallet row appear and
 * load the first member-page ad. Most entries open their screen only if
 * TokenUtils.hasTokenAndLogin passes. The bus subscription lives in userDisposable from initRxBus
 * until onDestroyView.
 */
package com.syretra.yuanqijob.fragment.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syretra.yuanqijob.activity.CoinCashActivity;
import com.syretra.yuanqijob.activity.FavoriteListActivity;
import com.syretra.yuanqijob.activity.MainActivity;
import com.syretra.yuanqijob.activity.MoneyCashActivity;
import com.syretra.yuanqijob.activity.ResumeActivity;
import com.syretra.yuanqijob.activity.SetActivity;
import com.syretra.yuanqijob.activity.SignListActivity;
import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.adapter.entity.UserEvent;
import com.syretra.yuanqijob.core.BaseFragment;
import com.syretra.yuanqijob.databinding.FragmentUserBinding;
import com.syretra.yuanqijob.extend.AuthLogin.AuthLoginUtils;
import com.syretra.yuanqijob.utils.ApiUtils;
import com.syretra.yuanqijob.utils.MMKVUtils;
import com.syretra.yuanqijob.utils.RxBusUtils;
import com.syretra.yuanqijob.utils.TokenUtils;
import com.syretra.yuanqijob.utils.ToolUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ClickUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

@Page(name = "会员", anim = CoreAnim.none)
public class UserFragment extends BaseFragment<FragmentUserBinding> {

    /**
     * The arguments Bundle is always empty, so the fragment reads no launch parameters.
     */
    public static UserFragment newInstance() {
        Bundle args = new Bundle();
        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaced on each status-1 profile response; the views are filled from it straight away.
     */
    private Record userInfo;
    /**
     * Kept so initRxBus can drop an earlier subscription and onDestroyView can end the current
     * one.
     */
    private Disposable userDisposable;

    @Override
    protected FragmentUserBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentUserBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void initViews() {
        // Pads the top row by the status bar height, so its content starts below the status bar
        // rather than under it.
        binding.lineTop.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0);
        initRxBus();
        checkRenwuShow();
        initUserAd();
        // With no stored token, a pre-login starts as soon as the views are built; the null second
        // argument passes no callback.
        if (!TokenUtils.hasToken()) {
            AuthLoginUtils.preLogin(mContext, null);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Refetches the profile each time the fragment starts, so returning from a pushed activity
        // shows fresh balance and coin values.
        loadUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tabs switched by show/hide don't pass through onStart again, so becoming visible repeats
        // the profile load and the pre-login check from initViews.
        if (!hidden) {
            loadUserInfo();
            if (!TokenUtils.hasToken()) {
                AuthLoginUtils.preLogin(mContext, null);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the bus subscription, so a later UserEvent can't call loadUserInfo and write into a
        // binding whose view is gone.
        userDisposable.dispose();
    }

    @Override
    protected void initListeners() {
        // 完善资料
        binding.btnResume.setOnClickListener(view -> {
            // Opens the screen only when hasTokenAndLogin returns true; otherwise the click does
            // nothing further here.
            if (TokenUtils.hasTokenAndLogin(mContext)) {
                ActivityUtils.startActivity(ResumeActivity.class);
            }
        });
        // 报名记录
        binding.lineBaoming.setOnClickListener(view -> {
            if (TokenUtils.hasTokenAndLogin(mContext)) {
                ActivityUtils.startActivity(SignListActivity.class);
            }
        });
        // 预留信息填写
        binding.lineQiehuan.setOnClickListener(view -> {
            // Drops a second tap that comes too soon after the first, so the web page isn't opened
            // twice.
            if (!ClickUtils.isFastDoubleClick(view)) {
                ToolUtils.goWeb(mContext, ToolUtils.SHOP_URL, "预留信息填写");
            }
        });
        // 收藏夹
        binding.lineFavorite.setOnClickListener(view -> {
            if (TokenUtils.hasTokenAndLogin(mContext)) {
                ActivityUtils.startActivity(FavoriteListActivity.class);
            }
        });
        // 商务合作
        binding.lineHezuo.setOnClickListener(view -> {
            ToolUtils.goWeb(mContext, ToolUtils.SERVICE_URL, "商务合作");
        });
        // 用户协议
        binding.lineXieyi.setOnClickListener(view -> {
            if (!ClickUtils.isFastDoubleClick(view)) {
                ToolUtils.goWeb(mContext, ToolUtils.AGREEMENT_URL, "用户协议");
            }
        });
        // 隐私政策
        binding.lineYinsi.setOnClickListener(view -> {
            if (!ClickUtils.isFastDoubleClick(view)) {
                ToolUtils.goWeb(mContext, ToolUtils.PRIVACY_URL, "隐私政策");
            }
        });
        // 设置
        binding.lineSet.setOnClickListener(view -> {
            ActivityUtils.startActivity(SetActivity.class);
        });
        // 打开任务
        binding.btnLinghua.setOnClickListener(view -> {
            // Goes through MainActivity.newInstance() and selects main menu 2 instead of starting
            // a new activity.
            MainActivity.newInstance().setMainMenu(2);
        });
        // 我的余额
        binding.lineMoney.setOnClickListener(view -> {
            if (TokenUtils.hasTokenAndLogin(mContext)) {
                ActivityUtils.startActivity(MoneyCashActivity.class);
            }
        });
        // 我的金币
        binding.lineCoin.setOnClickListener(view -> {
            if (TokenUtils.hasTokenAndLogin(mContext)) {
                ActivityUtils.startActivity(CoinCashActivity.class);
            }
        });
    }


    /**
     * 任务栏目显示
     */
    private void checkRenwuShow() {
        ApiUtils.newInstance().post("index/tabshow", new ApiUtils.OnCallBack() {
            @Override
            public void onSuccess(Record rec) {
                // Only status 1 makes the task button and wallet row visible; any other status, or
                // an error, leaves their layout visibility as it is.
                if (rec.getInt("status").equals(1)) {
                    binding.btnLinghua.setVisibility(View.VISIBLE);
                    binding.lineWallet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 加载个人信息
     */
    private void loadUserInfo() {
        ApiUtils.newInstance().post("user/info", new ApiUtils.OnCallBack() {
            @Override
            public void onSuccess(Record rec) {
                // Status 1 fills the views from the "data" record, and -1 resets them to the
                // logged-out state; any other status changes nothing.
                if (rec.getInt("status") == 1) {
                    userInfo = ToolUtils.getRecord(rec.getStr("data"));
                    ViewUtils.setText(binding.txtName, userInfo.getStr("tel"));
                    ViewUtils.setText(binding.txtMoney, userInfo.getStr("money"));
                    ViewUtils.setText(binding.txtCoin, userInfo.getInt("coin").toString());
                    // The avatar and name listeners are set again on every response, so the latest
                    // status decides whether a tap opens the resume screen or the login flow.
                    binding.txtName.setOnClickListener(view -> {
                        ActivityUtils.startActivity(ResumeActivity.class);
                    });
                    binding.imgAvatar.setOnClickListener(view -> {
                        ActivityUtils.startActivity(ResumeActivity.class);
                    });
                } else if (rec.getInt("status") == -1) {
                    // In the logged-out state the name field becomes the login prompt, and the
                    // balance and coin count show zero values.
                    ViewUtils.setText(binding.txtName, "点击登录");
                    ViewUtils.setText(binding.txtMoney, "0.00");
                    ViewUtils.setText(binding.txtCoin, "0");
                    ViewUtils.setVisibility(binding.txtTip, false);
                    binding.txtName.setOnClickListener(view -> {
                        ToolUtils.goLogin(mContext);
                    });
                    binding.imgAvatar.setOnClickListener(view -> {
                        ToolUtils.goLogin(mContext);
                    });
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 初始化会员页广告
     */
    private void initUserAd() {
        // Asks the ad endpoint for the slot coded "lr_user_ad"; the response decides whether the
        // ad row is shown.
        ApiUtils.newInstance().post("abill/index", new Record().set("code", "lr_user_ad"), new ApiUtils.OnCallBack() {
            @Override
            public void onSuccess(Record rec) {
                // Any exception while parsing the response or updating the views is swallowed, so
                // a bad ad payload leaves the page as it was.
                try {
                    if (rec.getInt("status").equals(1)) {
                        List<Record> items = ToolUtils.getRecordList(rec.getStr("data"));
                        // A null or empty list or a destroyed context stops here, before any
                        // view is touched or Glide is started on a dead context.
                        if (items == null || items.isEmpty() || ToolUtils.isDestroy(mContext)) {
                            return;
                        }
                        binding.lineAd.setVisibility(View.VISIBLE);
                        // Only the first record is shown: if "data" holds three ads, items 1 and 2
                        // are ignored.
                        Record item = items.get(0);
                        Glide.with(mContext)
                                .load(item.getStr("picurl"))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(binding.imgAd);
                        binding.lineAd.setOnClickListener(view -> {
                            // Posts the hit count with no callback, then opens the target right
                            // away without waiting for the result.
                            ApiUtils.newInstance().post("abill/addhits", new Record().set("id", item.getStr("id")));
                            ToolUtils.openPage(mContext, item.getStr("flag"), item.getStr("linkurl"), item.getStr("param"));
                        });
                    } else {
                        // A non-1 status hides the ad row. A status-1 response with no items
                        // returns early and leaves the row unchanged.
                        binding.lineAd.setVisibility(View.GONE);
                    }
                } catch (Exception err) {

                }

            }

            @Override
            public void onError(String msg) {

            }
        });

    }


    /**
     * 初始化Rxbus
     */
    private void initRxBus() {
        // Drops any earlier subscription first, so a second call never leaves two consumers each
        // reloading the profile per event.
        if (userDisposable != null) {
            userDisposable.dispose();
        }
        userDisposable = RxBusUtils.get()
                .toObservable(UserEvent.class).subscribe(new Consumer<UserEvent>() {
                    @Override
                    public void accept(UserEvent event) throws Exception {
                        // Both status 1 and status 2 reload the profile; only status 2 also
                        // considers a pre-login, and any other status is ignored.
                        if (event.getStatus() == 1) {
                            loadUserInfo();
                        } else if (event.getStatus() == 2) {
                            loadUserInfo();
                            // The pre-login runs only while MMKV has no "AuthPreLogin" key.
                            if (!MMKVUtils.containsKey("AuthPreLogin")) {
                                // Runs the pre-login on a new background thread rather than on the
                                // thread that delivered the event.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AuthLoginUtils.preLogin(mContext, null);
                                    }
                                }).start();
                            }
                        }
                    }
                });
    }

}
