/*
 * Shows a balance and its transaction records for the account field named by type. init posts
 * user/info to read that field into the amount text. It also posts cash/list with the same type to
 * fill a CashAdapter, and the two requests run independently.
 */
package com.syretra.yuanqijob.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syretra.yuanqijob.adapter.CashAdapter;
import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.core.BaseActivity;
import com.syretra.yuanqijob.databinding.ActivityListBinding;
import com.syretra.yuanqijob.utils.ApiUtils;
import com.syretra.yuanqijob.utils.ToolUtils;

/**
 * 我的余额：余额与收支记录
 */
public class MoneyCashActivity extends BaseActivity<ActivityListBinding> {

    /**
     * Subclasses set type and title before calling super.init, because init reads both. type is
     * both the user/info field key and the cash/list filter.
     */
    protected String type = "money";
    protected String title = "我的余额";

    @Override
    protected void init() {
        binding.navTitle.setText(title);
        binding.navBack.setOnClickListener(v -> finish());
        binding.txtMoney.setVisibility(View.VISIBLE);
        CashAdapter adapter = new CashAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(adapter);
        ApiUtils.newInstance().post("user/info", new ApiUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") == 1) {
                    binding.txtMoney.setText(ToolUtils.getRecord(result.getStr("data")).getStr(type));
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
        ApiUtils.newInstance().post("cash/list", new Record().set("type", type), new ApiUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // A non-1 status clears the records through setData(null); errors leave them as
                // they were.
                adapter.setData(result.getInt("status") == 1 ? ToolUtils.getRecordList(result.getStr("data")) : null);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
