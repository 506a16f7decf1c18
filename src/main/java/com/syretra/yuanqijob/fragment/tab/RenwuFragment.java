/*
 * Shows the user's coin and money balances and routes the coin, money, cash and sign-list buttons
 * to their pages. Each button first checks for a stored token and opens the login page instead
 * when there is none. The balances are fetched from user/info whenever the fragment starts or is
 * shown again after being hidden, so switching tabs refreshes them. A failed request leaves the
 * figures as they were.
 */
package com.syretra.yuanqijob.fragment.tab;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syretra.yuanqijob.activity.CoinCashActivity;
import com.syretra.yuanqijob.activity.MoneyCashActivity;
import com.syretra.yuanqijob.activity.SignListActivity;
import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.core.BaseFragment;
import com.syretra.yuanqijob.databinding.FragmentRenwuBinding;
import com.syretra.yuanqijob.utils.ApiUtils;
import com.syretra.yuanqijob.utils.TokenUtils;
import com.syretra.yuanqijob.utils.ToolUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;

public class RenwuFragment extends BaseFragment<FragmentRenwuBinding> {

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected FragmentRenwuBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentRenwuBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Pads the top bar by the status bar height so its content starts below the status bar;
        // for example, a 72 px status bar pushes it down 72 px.
        binding.topLineBtn.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0);
    }

    @Override
    protected void initListeners() {
        binding.btnCoin.setOnClickListener(view -> {
            // hasTokenAndLogin opens the login page itself when it returns false, so the click
            // needs no else branch.
            if (TokenUtils.hasTokenAndLogin(mContext)) {
                ActivityUtils.startActivity(CoinCashActivity.class);
            }
        });
        binding.btnMoney.setOnClickListener(view -> {
            if (TokenUtils.hasTokenAndLogin(mContext)) {
                ActivityUtils.startActivity(MoneyCashActivity.class);
            }
        });
        binding.btnCash.setOnClickListener(view -> {
            if (TokenUtils.hasTokenAndLogin(mContext)) {
                ActivityUtils.startActivity(MoneyCashActivity.class);
            }
        });
        binding.lineSignlist.setOnClickListener(view -> {
            if (TokenUtils.hasTokenAndLogin(mContext)) {
                ActivityUtils.startActivity(SignListActivity.class);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        loadUserInfo();
    }

    /**
     * Fragments switched with show/hide get no onStart, so this callback reloads the balances each
     * time the tab becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadUserInfo();
        }
    }

    // 金币与余额
    private void loadUserInfo() {
        ApiUtils.newInstance().post("user/info", new ApiUtils.OnCallBack() {
            @Override
            public void onSuccess(Record rec) {
                // Any status other than 1 shows zero balances, money "0.00" and coin 0; status 1
                // reads both balances from the JSON object in data.
                Record user = rec.getInt("status") == 1 ? ToolUtils.getRecord(rec.getStr("data")) : new Record().set("money", "0.00").set("coin", 0);
                binding.txtMoney.setText(user.getStr("money"));
                binding.txtCoin.setText(user.getStr("coin"));
            }

            // Network errors are ignored, and the figures on screen stay unchanged.
            @Override
            public void onError(String msg) {

            }
        });
    }
}
