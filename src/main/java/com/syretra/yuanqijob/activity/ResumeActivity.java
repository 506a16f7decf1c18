/*
 * Edits the user's resume name and age. On open it posts resume/info and, on status 1, fills both
 * fields. The save button hands the fields to ResumeDialog.save; after that calls back, the screen
 * toasts success and closes.
 */
package com.syretra.yuanqijob.activity;

import android.view.View;

import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.core.BaseActivity;
import com.syretra.yuanqijob.databinding.ActivityFormBinding;
import com.syretra.yuanqijob.dialog.ResumeDialog;
import com.syretra.yuanqijob.utils.ApiUtils;
import com.syretra.yuanqijob.utils.ToastUtils;
import com.syretra.yuanqijob.utils.ToolUtils;

/**
 * 我的简历
 */
public class ResumeActivity extends BaseActivity<ActivityFormBinding> {

    @Override
    protected void init() {
        binding.navTitle.setText("我的简历");
        binding.navBack.setOnClickListener(v -> finish());
        binding.editName.setVisibility(View.VISIBLE);
        binding.editAge.setVisibility(View.VISIBLE);
        binding.btnSubmit.setText("保存");
        // ResumeDialog.save gets the edit fields themselves rather than their text, so it works
        // with whatever they hold when the button is tapped.
        binding.btnSubmit.setOnClickListener(v -> ResumeDialog.save(binding.editName, binding.editAge, () -> {
            ToastUtils.toastMiddle("保存成功", 2000);
            finish();
        }));
        ApiUtils.newInstance().post("resume/info", new ApiUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") == 1) {
                    Record resume = ToolUtils.getRecord(result.getStr("data"));
                    binding.editName.setText(resume.getStr("name"));
                    // age arrives through getStr and is shown as-is, with no parsing.
                    binding.editAge.setText(resume.getStr("age"));
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
