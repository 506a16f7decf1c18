/*
 * Confirms a signup. It reuses the form layout with only the content text and a finish button, and
 * fills the text from signup/info using the signup_id extra.
 */
package com.syretra.yuanqijob.activity;

import android.view.View;

import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.core.BaseActivity;
import com.syretra.yuanqijob.databinding.ActivityFormBinding;
import com.syretra.yuanqijob.utils.ApiUtils;
import com.syretra.yuanqijob.utils.ToolUtils;

/**
 * 报名成功页
 */
public class SignSuccessActivity extends BaseActivity<ActivityFormBinding> {

    @Override
    protected void init() {
        binding.navTitle.setText("报名成功");
        binding.navBack.setOnClickListener(v -> finish());
        binding.btnSubmit.setText("完成");
        binding.btnSubmit.setOnClickListener(v -> finish());
        binding.txtContent.setVisibility(View.VISIBLE);
        ApiUtils.newInstance().post("signup/info", new Record().set("signup_id", getIntent().getStringExtra("signup_id")), new ApiUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") == 1) {
                    Record info = ToolUtils.getRecord(result.getStr("data"));
                    // On status 1 the text combines title, pay in full-width brackets and shop
                    // name; for example, title A with money 100 gives 您已成功报名：A（100） followed by
                    // the shop line.
                    binding.txtContent.setText("您已成功报名：" + info.getStr("title") + "（" + info.getStr("money") + "）\n商家：" + info.getStr("shop_name") + "\n请保持电话畅通，商家将尽快与您联系。");
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
