/*
 * Settings screen built on the shared form layout. The account-deletion row opens LogOffActivity
 * only when TokenUtils.hasTokenAndLogin passes. The sign-out button is shown only when a token
 * exists; it clears the token, posts UserEvent(2) and closes.
 */
package com.syretra.yuanqijob.activity;

import android.view.View;

import com.syretra.yuanqijob.adapter.entity.UserEvent;
import com.syretra.yuanqijob.core.BaseActivity;
import com.syretra.yuanqijob.databinding.ActivityFormBinding;
import com.syretra.yuanqijob.utils.RxBusUtils;
import com.syretra.yuanqijob.utils.TokenUtils;
import com.xuexiang.xutil.app.ActivityUtils;

/**
 * 设置：退出登录、注销账号
 */
public class SetActivity extends BaseActivity<ActivityFormBinding> {

    @Override
    protected void init() {
        binding.navTitle.setText("设置");
        binding.navBack.setOnClickListener(v -> finish());
        binding.lineLogoff.setVisibility(View.VISIBLE);
        binding.lineLogoff.setOnClickListener(v -> {
            if (TokenUtils.hasTokenAndLogin(mContext)) {
                ActivityUtils.startActivity(LogOffActivity.class);
            }
        });
        binding.btnSubmit.setText("退出登录");
        // Visibility is decided once in init, so it is not refreshed if the login state changes
        // while the screen is open.
        binding.btnSubmit.setVisibility(TokenUtils.hasToken() ? View.VISIBLE : View.GONE);
        binding.btnSubmit.setOnClickListener(v -> {
            TokenUtils.clearToken();
            RxBusUtils.get().post(new UserEvent(2));
            finish();
        });
    }
}
