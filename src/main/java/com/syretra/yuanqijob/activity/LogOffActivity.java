/*
 * Deletes the user's account after a confirmation dialog. Only the dialog's positive button calls
 * logOff, which posts to user/logoff. On status 1 it clears the stored token, posts UserEvent(2)
 * on the RxBus so other screens can react to the sign-out, and closes.
 */
package com.syretra.yuanqijob.activity;

import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.adapter.entity.UserEvent;
import com.syretra.yuanqijob.core.BaseActivity;
import com.syretra.yuanqijob.core.BaseDialog;
import com.syretra.yuanqijob.databinding.ActivityLogOffBinding;
import com.syretra.yuanqijob.dialog.InfoDialog;
import com.syretra.yuanqijob.utils.ApiUtils;
import com.syretra.yuanqijob.utils.RxBusUtils;
import com.syretra.yuanqijob.utils.ToastUtils;
import com.syretra.yuanqijob.utils.TokenUtils;

/**
 * 注销账号
 */
public class LogOffActivity extends BaseActivity<ActivityLogOffBinding> {

    @Override
    protected void init() {
        binding.navTitle.setText("注销账号");
        binding.navBack.setOnClickListener(v -> finish());
        binding.btnOff.setOnClickListener(v -> new InfoDialog(mContext)
                .setContent("确定注销账号吗？注销后账号信息将无法恢复。")
                .setNegtive("取消")
                .setPositive("确定注销").setOnCallBack(new BaseDialog.OnCallback() {
                    @Override
                    public void onPositive(BaseDialog dialog) {
                        // The dialog is dismissed before the request starts, so it does not stay
                        // up while the request is waiting.
                        dialog.dismiss();
                        logOff();
                    }

                    @Override
                    public void onNegtive(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show());
    }

    private void logOff() {
        ApiUtils.newInstance().post("user/logoff", new ApiUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // The server message is shown for both success and failure statuses; only status 1
                // changes local state.
                ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                if (result.getInt("status") == 1) {
                    // The token is cleared before the event is posted, so listeners that check
                    // TokenUtils already see the signed-out state.
                    TokenUtils.clearToken();
                    RxBusUtils.get().post(new UserEvent(2));
                    finish();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.toastMiddle(msg, 2000);
            }
        });
    }
}
