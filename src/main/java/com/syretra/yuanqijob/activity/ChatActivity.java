/*
 * Shows the chat screen for one signup. It posts the signup_id extra from the launching Intent to
 * signup/info. On status 1 it puts the job title and pay in the second title line and the shop
 * name in the chat view.
 */
package com.syretra.yuanqijob.activity;

import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.core.BaseActivity;
import com.syretra.yuanqijob.databinding.ActivityKefuBinding;
import com.syretra.yuanqijob.utils.ApiUtils;
import com.syretra.yuanqijob.utils.ToolUtils;

/**
 * 报名后与商家沟通
 */
public class ChatActivity extends BaseActivity<ActivityKefuBinding> {

    @Override
    protected void init() {
        binding.navTitle.setText("在线沟通");
        binding.navBack.setOnClickListener(v -> finish());
        ApiUtils.newInstance().post("signup/info", new Record().set("signup_id", getIntent().getStringExtra("signup_id")), new ApiUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") == 1) {
                    Record info = ToolUtils.getRecord(result.getStr("data"));
                    binding.navTitle2.setText(info.getStr("title") + "  " + info.getStr("money"));
                    binding.chatView.setText(info.getStr("shop_name"));
                }
            }

            // Errors are dropped silently, so the screen keeps only its static title. A non-1
            // status has the same result.
            @Override
            public void onError(String msg) {

            }
        });
    }
}
