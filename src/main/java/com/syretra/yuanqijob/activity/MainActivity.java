/*
 * Hosts the three bottom tabs in one frame and keeps a static reference to itself for other code.
 * init first checks AppStatusManager and restarts from the splash screen unless the status is 1.
 * setMainMenu creates each tab's fragment lazily, hides the current one and shows or adds the
 * target, so tabs keep their state across switches. It also turns the location-permission result
 * into a CityEvent.
 */
package com.syretra.yuanqijob.activity;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syretra.yuanqijob.MyInitApp;
import com.syretra.yuanqijob.R;
import com.syretra.yuanqijob.adapter.entity.CityEvent;
import com.syretra.yuanqijob.core.BaseActivity;
import com.syretra.yuanqijob.core.status.AppStatusManager;
import com.syretra.yuanqijob.databinding.ActivityMainBinding;
import com.syretra.yuanqijob.fragment.tab.MainFragment;
import com.syretra.yuanqijob.fragment.tab.RenwuFragment;
import com.syretra.yuanqijob.fragment.tab.UserFragment;
import com.syretra.yuanqijob.utils.RxBusUtils;
import com.xuexiang.xutil.app.ActivityUtils;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Set only after the status check passes and cleared in onDestroy, so newInstance can return
     * null before init or after destruction.
     */
    private static MainActivity mInstance;
    /**
     * Index i holds the fragment for menu i+1; each entry stays null until that tab is first
     * selected.
     */
    private final Fragment[] fragments = new Fragment[3];
    private Fragment current;

    public static MainActivity newInstance() {
        return mInstance;
    }

    @Override
    protected void init() {
        // 进程被回收后恢复，从启动页重新开始
        if (AppStatusManager.getInstance().getAppStatus() != 1) {
            ActivityUtils.startActivity(SplashActivity.class);
            finish();
            // Returning here leaves mInstance and the menus unset.
            return;
        }
        mInstance = this;
        binding.menuHome.setOnClickListener(v -> setMainMenu(1));
        binding.menuRenwu.setOnClickListener(v -> setMainMenu(2));
        binding.menuUser.setOnClickListener(v -> setMainMenu(3));
        setMainMenu(1);
    }

    // 底部菜单：1 首页，2 任务，3 我的
    public void setMainMenu(int index) {
        // index must be 1 to 3; any other value throws ArrayIndexOutOfBoundsException here.
        if (fragments[index - 1] == null) {
            fragments[index - 1] = index == 1 ? MainFragment.newInstance() : index == 2 ? new RenwuFragment() : UserFragment.newInstance();
        }
        Fragment target = fragments[index - 1];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null && current != target) {
            transaction.hide(current);
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.frame_layout, target);
        }
        // commitNow applies the change at once, so current is accurate if another tab is picked
        // right away.
        transaction.commitNow();
        current = target;
        binding.menuHome.setSelected(index == 1);
        binding.menuRenwu.setSelected(index == 2);
        binding.menuUser.setSelected(index == 3);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 定位授权后重新定位，拒绝则使用默认城市
        if (requestCode == 10081 && grantResults.length > 0 && Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[0])) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                RxBusUtils.get().post(new CityEvent(1, null));
            } else {
                RxBusUtils.get().post(new CityEvent(2, MyInitApp.defaultCity()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps an older instance being destroyed late from clearing a newer instance's
        // reference.
        if (mInstance == this) {
            mInstance = null;
        }
    }
}
