/*
 * Signs the user in with a phone number plus either a verification code or a password, chosen by
 * the isPwd toggle. The send button posts the phone to user/sendcode. The submit button runs
 * login, which checks the inputs and the agreement checkbox and then posts to user/login. On
 * status 1 it stores the returned token, posts UserEvent(1), calls TimUtils.login and closes.
 */
package com.syretra.yuanqijob.activity;

import android.view.View;

import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.adapter.entity.UserEvent;
import com.syretra.yuanqijob.core.BaseActivity;
import com.syretra.yuanqijob.databinding.ActivityLoginBinding;
import com.syretra.yuanqijob.extend.tim.TimUtils;
import com.syretra.yuanqijob.utils.ApiUtils;
import com.syretra.yuanqijob.utils.RxBusUtils;
import com.syretra.yuanqijob.utils.ToastUtils;
import com.syretra.yuanqijob.utils.TokenUtils;
import com.syretra.yuanqijob.utils.ToolUtils;

/**
 * 登录：验证码登录 / 密码登录
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * False shows the code field and sends the key code; true shows the password field and sends
     * the key password.
     */
    private boolean isPwd = false;

    @Override
    protected void init() {
        binding.btnClose.setOnClickListener(v -> finish());
        binding.loginTxtExit.setOnClickListener(v -> finish());
        binding.loginTxtXieyi.setOnClickListener(v -> ToolUtils.goWeb(mContext, ToolUtils.AGREEMENT_URL, "用户协议"));
        binding.loginTxtYinsi.setOnClickListener(v -> ToolUtils.goWeb(mContext, ToolUtils.PRIVACY_URL, "隐私政策"));
        binding.lineQiehuan.setOnClickListener(v -> {
            isPwd = !isPwd;
            binding.loginLineCode.setVisibility(isPwd ? View.GONE : View.VISIBLE);
            binding.loginLinePwd.setVisibility(isPwd ? View.VISIBLE : View.GONE);
            // The label names the mode the toggle switches to, not the current one.
            binding.txtQiehuan.setText(isPwd ? "验证码登录" : "密码登录");
        });
        // Sending a code needs only a non-empty phone; the number's format is left to the server.
        binding.loginBtnSend.setOnClickListener(v -> {
            String tel = binding.loginTxtTel.getText().toString().trim();
            if (tel.isEmpty()) {
                ToastUtils.toastMiddle("请输入手机号", 2000);
                return;
            }
            ApiUtils.newInstance().post("user/sendcode", new Record().set("tel", tel), new ApiUtils.OnCallBack() {
                @Override
                public void onSuccess(Record result) {
                    ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                }

                @Override
                public void onError(String msg) {
                    ToastUtils.toastMiddle(msg, 2000);
                }
            });
        });
        binding.loginSubmit.setOnClickListener(v -> login());
    }

    private void login() {
        String tel = binding.loginTxtTel.getText().toString().trim();
        // Only the field for the current mode is read and sent, so text left in the hidden field
        // is ignored.
        String key = isPwd ? "password" : "code";
        String value = (isPwd ? binding.loginTxtPwd : binding.loginTxtCode).getText().toString().trim();
        if (tel.isEmpty() || value.isEmpty()) {
            // The phone is checked first, so with both fields empty the user sees the phone
            // prompt. Otherwise the message names the missing code or password for the current
            // mode.
            ToastUtils.toastMiddle(tel.isEmpty() ? "请输入手机号" : isPwd ? "请输入密码" : "请输入验证码", 2000);
            return;
        }
        if (!binding.loginCheck.isChecked()) {
            ToastUtils.toastMiddle("请先阅读并同意用户协议和隐私政策", 2000);
            return;
        }
        ApiUtils.newInstance().post("user/login", new Record().set("tel", tel).set(key, value), new ApiUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") != 1) {
                    ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                    return;
                }
                // The token is saved before UserEvent(1) and TimUtils.login run, so any of them
                // reading TokenUtils sees the new value.
                TokenUtils.setToken(ToolUtils.getRecord(result.getStr("data")).getStr("token"));
                RxBusUtils.get().post(new UserEvent(1));
                TimUtils.login();
                finish();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.toastMiddle(msg, 2000);
            }
        });
    }
}
