/*
 * Builds the home tab: a status-bar-high top spacer, a row of server-driven navigation buttons, a
 * tab strip of job lists in a pager, and swipe-to-refresh. On view creation it subscribes to city
 * and user events, asks the server whether the extra menu entry should show, and settles the
 * current city from stored preferences, the default city, or a device location lookup. Once a city
 * is known, initFirstData loads the navigation row, the job tabs and two popups. It can run again
 * whenever a city or user event arrives. The title and fragment lists, the coordinates and the two
 * subscriptions are shared across these callbacks.
 */
package com.syretra.yuanqijob.fragment.tab;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.syretra.yuanqijob.MyInitApp;
import com.syretra.yuanqijob.R;
import com.syretra.yuanqijob.activity.CityActivity;
import com.syretra.yuanqijob.activity.MainActivity;
import com.syretra.yuanqijob.activity.SearchActivity;
import com.syretra.yuanqijob.adapter.MainFragmentAdapter;
import com.syretra.yuanqijob.adapter.entity.CityEvent;
import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.adapter.entity.UserEvent;
import com.syretra.yuanqijob.core.BaseFragment;
import com.syretra.yuanqijob.databinding.FragmentMainBinding;
import com.syretra.yuanqijob.dialog.AdDialog;
import com.syretra.yuanqijob.dialog.NewJobDialog;
import com.syretra.yuanqijob.extend.AuthLogin.AuthLoginUtils;
import com.syretra.yuanqijob.fragment.other.MainTabFragment;
import com.syretra.yuanqijob.utils.ApiUtils;
import com.syretra.yuanqijob.utils.LocationUtils;
import com.syretra.yuanqijob.utils.MMKVUtils;
import com.syretra.yuanqijob.utils.PermissionUtils;
import com.syretra.yuanqijob.utils.RxBusUtils;
import com.syretra.yuanqijob.utils.TimeUtils;
import com.syretra.yuanqijob.utils.TokenUtils;
import com.syretra.yuanqijob.utils.ToolUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ClickUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@Page(name = "主页", anim = CoreAnim.none)
public class MainFragment extends BaseFragment<FragmentMainBinding> {

    /**
     * Replaced by a new adapter on every successful job/tablist response rather than refreshed in
     * place.
     */
    private MainFragmentAdapter mPageAdapter;
    /**
     * Kept index-aligned with fragmentList: entry i of both lists comes from the same tab record.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private List<MainTabFragment> fragmentList = new ArrayList<>();

    /**
     * Written by the location callbacks registered in getCity and stay 0.00 until a fix arrives;
     * getCity passes whatever values they hold at that moment to getAddress.
     */
    private double lng = 0.00;
    private double lat = 0.00;

    /* 接收消息 */
    private Disposable disposableCity;
    /**
     * Both subscriptions are created in initRxBus and disposed in onDestroyView.
     */
    private Disposable disposableUser;

    /**
     * Attaches an empty argument Bundle; the fragment reads no arguments.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TitleBar initTitle() {
        // Returning null supplies no TitleBar to the base class; the layout's own toolbar spacer
        // is used instead.
        return null;
    }

    @Override
    protected FragmentMainBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment host adds the returned root view itself.
        return FragmentMainBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {

        /* 顶部占位高度设为状态栏高度 */
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.toolbar.getLayoutParams();
        // Sizing the spacer to the status bar height pushes the visible content below the status
        // bar.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(mContext);

        // Subscribing before initCity runs means a CityEvent posted while the city is being
        // resolved, such as after a permission refusal, is already received.
        initRxBus();
        checkRenwuShow();
        initCity();

        /* 快速登录获取token */
        if (!TokenUtils.hasToken()) {
            // The pre-login is started with a null callback, so nothing here waits for it.
            AuthLoginUtils.preLogin(mContext, null);
        }

    }

    @Override
    protected void initListeners() {
        ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) binding.appbarLayout.getLayoutParams()).getBehavior())
                .setDragCallback(new AppBarLayout.Behavior.DragCallback() {

                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        // Returning true lets the app bar be dragged by touching it directly, not
                        // only through the scrolling content.
                        return true;
                    }

                });

        binding.appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded; any negative value, e.g. -40
                // while partly collapsed, disables pull-to-refresh so the downward drag expands
                // the bar instead of refreshing.
                if (verticalOffset >= 0) {
                    binding.refreshLayout.setEnabled(true);
                } else {
                    binding.refreshLayout.setEnabled(false);
                }
            }
        });

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // initTab only sends the request, so the spinner is stopped immediately rather
                // than when the new tabs arrive.
                initTab();
                stopRefresh();
            }
        });

        // Switches the host activity's main menu to index 2.
        binding.lineLinghua.setOnClickListener(view -> MainActivity.newInstance().setMainMenu(2));

        binding.lineSearch.setOnClickListener(view -> ActivityUtils.startActivity(SearchActivity.class));

        binding.lineCity.setOnClickListener(view -> ActivityUtils.startActivity(CityActivity.class));

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible again without a token, the quick-login pre-fetch is
        // retried.
        if (!hidden) {
            /* 快速登录获取token */
            if (!TokenUtils.hasToken()) {
                AuthLoginUtils.preLogin(mContext, null);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ending both subscriptions here stops event callbacks from touching the binding after the
        // view is gone.
        disposableCity.dispose();
        disposableUser.dispose();
    }

    //定位完成-强制初始化
    private void initFirstData() {
        // Rebuilds the navigation row and the tab pages on each call; the job dialog shows only
        // while its stored key is absent, but the new-user request is sent on each call.
        loadNav();
        initTab();
        loadJobRecommendDialog();
        loadNewUserDialog();
    }

    private void checkRenwuShow() {

        // Status 1 shows the menu entry and any other status hides it; an exception leaves the
        // visibility unchanged.
        ApiUtils.newInstance().post("index/tabshow", new ApiUtils.OnCallBack() {

            @Override
            public void onSuccess(Record result) {
                try {
                    if (result.getInt("status").equals(1)) {
                        binding.lineLinghua.setVisibility(View.VISIBLE);
                    } else {
                        binding.lineLinghua.setVisibility(View.GONE);
                    }

                } catch (Exception e) {

                }


            }

            @Override
            public void onError(String errorMsg) {

            }

        });
    }

    public void stopRefresh() {
        binding.refreshLayout.setRefreshing(false);
    }

    // 导航
    private void loadNav() {
        // Old navigation items are removed before the status is checked, so a status other than 1
        // leaves the row empty.
        ApiUtils.newInstance().post("nav/index", new Record().set("type", 1), new ApiUtils.OnCallBack() {

            @Override
            public void onSuccess(Record result) {

                binding.topNav.removeAllViews();

                if (result.getInt("status") == 1) {

                    List<Record> recordList = ToolUtils.getRecordList(result.getStr("data"));
                    for (Record record : recordList) {
                        // Weight 1.0 gives every item an equal share of the row's space when the
                        // row distributes by weight.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_nav, null);
                        view.setLayoutParams(params);

                        /* 导航标题 */
                        TextView txtNav = view.findViewById(R.id.txt_nav);
                        txtNav.setText(record.getStr("title"));

                        /* 导航图片 */
                        ImageView imageNav = view.findViewById(R.id.img_nav);

                        //判断内存状态-防止页面回收引起空指针
                        if (!ToolUtils.isDestroy(mContext)) {
                            Glide.with(mContext)
                                    .load(record.getStr("picurl"))
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(imageNav);
                        }

                        view.setOnClickListener(v -> {

                            // A fast second tap on the same item is ignored, so one tap gives one
                            // hit report and one page open.
                            if (ClickUtils.isFastDoubleClick(v)) {
                                return;
                            }
                            // The hit is posted without a callback; the page opens whatever the
                            // outcome of that request.
                            ApiUtils.newInstance().post("nav/addhits", new Record().set("id", record.getStr("id")));

                            //跳转（内部、外部）
                            ToolUtils.openPage(mContext, record.getStr("flag"), record.getStr("linkurl"), record.getStr("param"));

                        });

                        binding.topNav.addView(view);
                    }

                }

            }

            @Override
            public void onError(String errorMsg) {

            }

        });
    }

    // 职位列表
    private void initTab() {
        ApiUtils.newInstance().post("job/tablist", new ApiUtils.OnCallBack() {

            @Override
            public void onSuccess(Record result) {
                try {

                    if (result.getInt("status").equals(1)) {

                        // titleList is cleared and refilled in place, while fragmentList is
                        // cleared and then replaced with a fresh list.
                        titleList.clear();
                        fragmentList.clear();
                        fragmentList = new ArrayList<>();

                        List<Record> recordList = ToolUtils.getRecordList(result.getStr("data"));

                        for (Record record : recordList) {
                            titleList.add(record.getStr("title"));
                            fragmentList.add(new MainTabFragment().setFlag(record.getStr("flag")));
                        }

                        // A new adapter is built on the child fragment manager each time, so the
                        // tab pages are nested inside this fragment.
                        mPageAdapter = new MainFragmentAdapter(getChildFragmentManager(), titleList, fragmentList);
                        mPageAdapter.setFragments(fragmentList);
                        binding.viewPager.setAdapter(mPageAdapter);

                        // Keeps one page on each side of the current one alive.
                        binding.viewPager.setOffscreenPageLimit(1);
                        // Must follow setAdapter so the tab strip takes its titles from the new
                        // adapter.
                        binding.tabLayout.setupWithViewPager(binding.viewPager);

                    }

                } catch (Exception e) {
                }

            }

            @Override
            public void onError(String errorMsg) {
            }

        });

        // Set on every initTab call, replacing the previous listener; returning false leaves the
        // touch for the pager to handle.
        binding.viewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        binding.refreshLayout.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Horizontal swiping between tabs disables pull-to-refresh, and lifting or
                        // cancelling the touch turns it back on.
                        binding.refreshLayout.setEnabled(false);
                        break;
                    default:
                        break;

                }

                return false;

            }

        });

    }

    /**
     * Three cases: a stored LOCAL_CITY loads at once; otherwise a stored IP_CITY is copied into
     * LOCAL_CITY and loads; otherwise, as on first install, the default city is stored and shown
     * and getCity loads later through getAddress or a CityEvent.
     */
    private void initCity() {

        //1、有城市
        if (MMKVUtils.containsKey("LOCAL_CITY")) {

            binding.txtCity.setText(MMKVUtils.getString("LOCAL_CITY", MyInitApp.defaultCity()));

            initFirstData();


        } else { //2、没有城市

            String ipCity = MMKVUtils.getString("IP_CITY", null);

            if (ipCity == null) {
                //第一次安装

                //先使用默认城市
                MMKVUtils.put("LOCAL_CITY", MyInitApp.defaultCity());
                binding.txtCity.setText(MyInitApp.defaultCity());

                getCity();

            } else {

                //暂时使用IP的方式
                MMKVUtils.put("LOCAL_CITY", ipCity);
                binding.txtCity.setText(ipCity);
                initFirstData();

            }
        }

    }

    // 定位模块，获取当前位置
    private void getCity() {

        // The key carries today's date in yyyyMMdd form, so once a refusal is recorded the
        // prompting check is skipped for the rest of that day and only the silent check below
        // runs.
        if (!MMKVUtils.containsKey("ACCESS_LOCATION_" + TimeUtils.getCurrentTime("yyyyMMdd"))) {

            if (!PermissionUtils.checkPermission((Activity) mContext, Manifest.permission.ACCESS_FINE_LOCATION, "为了更好地给您展示城市周边的岗位，需获取您的定位权限。在点击同意后，将切换到定位城市。", true)) {
                //当天已询问过，不再重复询问
                MMKVUtils.put("ACCESS_LOCATION_" + TimeUtils.getCurrentTime("yyyyMMdd"), true);
                return;
            }

        }

        // Checked a second time with the last argument false, so a grant made through the dialog
        // above is picked up here; when refused, nothing further happens here: a refusal in the
        // dialog or at the system prompt posts CityEvent 2, which loads the page.
        if (PermissionUtils.checkPermission((Activity) mContext, Manifest.permission.ACCESS_FINE_LOCATION, "为了更好地给您展示城市周边的岗位，需获取您的定位权限。在点击同意后，将切换到定位城市。", false)) {

            // The first interval argument works out to 60 * 60 * 1000 = 3,600,000.
            LocationUtils.register(mContext, 60 * 60 * 1000, 5000, new LocationUtils.OnLocationChangeListener() {

                @Override
                public void getLastKnownLocation(Location location) {
                    lng = location.getLongitude();
                    lat = location.getLatitude();
                }

                @Override
                public void onLocationChanged(Location location) {
                    lng = location.getLongitude();
                    lat = location.getLatitude();
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

            });

            // Uses the field values as they are right now; a fix delivered later updates the
            // fields but does not trigger another lookup here.
            getAddress(mContext, lng, lat);

        }

    }

    //获取位置信息
    private void getAddress(Context mContext, double lng, double lat) {

        //获取定位经度纬度，存入数据
        MMKVUtils.put("LOCATION_LNG", lng);
        MMKVUtils.put("LOCATION_LAT", lat);

        // The arguments go in lat, lng order here, the reverse of this method's own parameter
        // order.
        Address address = LocationUtils.getAddress(mContext, lat, lng);

        if (address != null) {

            String city = address.getLocality();

            ApiUtils.newInstance().post("area/getinfo", new Record()
                    .set("city", city), new ApiUtils.OnCallBack() {

                @Override
                public void onSuccess(Record result) {

                    if (result.getInt("status") == 1) {

                        try {

                            Record record = ToolUtils.getRecord(result.getStr("data"));

                            // The city name returned by the server, not the geocoded one, is shown
                            // and stored, along with the resume province and city keys.
                            binding.txtCity.setText(record.getStr("city"));

                            MMKVUtils.put("LOCAL_CITY", record.getStr("city"));
                            MMKVUtils.put("resume_province", record.getStr("resume_province"));
                            MMKVUtils.put("resume_city", record.getStr("resume_city"));


                        } catch (Exception e) {

                        }

                    }

                    // Runs whether or not the server returned status 1, so the page loads with the
                    // default city when the lookup fails.
                    initFirstData();

                    // Location updates stop once area/getinfo has answered.
                    LocationUtils.unregister(mContext);

                }

                @Override
                public void onError(String errorMsg) {
                    initFirstData();
                    LocationUtils.unregister(mContext);
                }

            });


        } else {
            // With no address the page still loads, using whatever LOCAL_CITY already holds, e.g.
            // the default city stored on first install.
            initFirstData();
            LocationUtils.unregister(mContext);
        }


    }

    /**
     * Disposing the old subscription before re-subscribing keeps repeated initViews calls from
     * leaving two handlers per event.
     */
    private void initRxBus() {

        //城市
        if (disposableCity != null) {
            disposableCity.dispose();
        }

        disposableCity = RxBusUtils.get().toObservable(CityEvent.class)
                .subscribe(new Consumer<CityEvent>() {

                    @Override
                    public void accept(CityEvent event) throws Exception {

                        // Type 1 reruns the location lookup; any other type shows the event's
                        // city, or the default city when it is null, and reloads the page.
                        if (event.getType() == 1) {
                            getCity();
                        } else {
                            String city = event.getCity() != null ? event.getCity() : MyInitApp.defaultCity();
                            binding.txtCity.setText(city);
                            initFirstData();
                        }

                    }

                });


        //用户
        if (disposableUser != null) {
            disposableUser.dispose();
        }

        disposableUser = RxBusUtils.get().toObservable(UserEvent.class)
                .subscribe(new Consumer<UserEvent>() {

                    @Override
                    public void accept(UserEvent event) throws Exception {

                        // Only status 1 reloads the page; other statuses are ignored.
                        if (event.getStatus() == 1) {
                            initFirstData();
                        }

                    }

                });

    }

    //微聘推荐
    private void loadJobRecommendDialog() {
        // The is_new_main key is stored before the dialog shows, so the job dialog appears once
        // for as long as that key stays in storage.
        if (!MMKVUtils.containsKey("is_new_main")) {
            //弹框
            MMKVUtils.put("is_new_main", 1);

            NewJobDialog dialog = new NewJobDialog(mContext);
            dialog.show();
        }
    }

    //新用户弹框
    private void loadNewUserDialog() {

        // Requests the entry stored under the code index_new_bag; only the first record of the
        // returned list is used.
        ApiUtils.newInstance().post("abill/index", new Record()
                .set("code", "index_new_bag")
                , new ApiUtils.OnCallBack() {

            @Override
            public void onSuccess(Record result) {

                try {
                    if (result.getInt("status").equals(1)) {

                        List<Record> list = ToolUtils.getRecordList(result.getStr("data"));

                        // A null list or a destroyed context shows nothing; an empty list makes
                        // get(0) throw, and the catch below absorbs it, so no dialog shows either.
                        if (list == null || ToolUtils.isDestroy(mContext)) {
                            return;
                        }

                        Record data = list.get(0);
                        // is_check 1 means show once: the index_new_bag key is stored after the
                        // first show; otherwise the dialog appears on every load that has a
                        // non-empty image URL.
                        if (data.getInt("is_check").equals(1)) {

                            if (!MMKVUtils.containsKey("index_new_bag") && !data.getStr("picurl").isEmpty()) {

                                AdDialog dialog = new AdDialog(mContext);
                                dialog.setImage(data.getStr("picurl")).setOnCallBack(new AdDialog.OnCallBack() {

                                    @Override
                                    public void onSuccess() {
                                        // Tapping the image reports a hit, opens the linked page,
                                        // then dismisses the dialog.
                                        ApiUtils.newInstance().post("abill/addhits", new Record().set("id", data.getStr("id")));
                                        ToolUtils.openPage(mContext, data.getStr("flag"), data.getStr("linkurl"), data.getStr("param"));
                                        dialog.dismiss();
                                    }

                                }).show();

                                // Written right after show(), so a later initFirstData run skips
                                // this branch's dialog even if the user never tapped it.
                                MMKVUtils.put("index_new_bag", 1);

                            }

                        } else {

                            if (!data.getStr("picurl").isEmpty()) {

                                AdDialog dialog = new AdDialog(mContext);
                                dialog.setImage(data.getStr("picurl")).setOnCallBack(new AdDialog.OnCallBack() {

                                    @Override
                                    public void onSuccess() {
                                        // Same tap handling as the show-once branch, but no key is
                                        // stored, so the dialog returns on the next load.
                                        ApiUtils.newInstance().post("abill/addhits", new Record().set("id", data.getStr("id")));
                                        ToolUtils.openPage(mContext, data.getStr("flag"), data.getStr("linkurl"), data.getStr("param"));
                                        dialog.dismiss();
                                    }

                                }).show();

                            }

                        }

                    }

                } catch (Exception e) {

                }

            }

            @Override
            public void onError(String errorMsg) {

            }

        });

    }

}
