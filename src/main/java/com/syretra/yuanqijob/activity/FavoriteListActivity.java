/*
 * Lists the user's favorites. It posts to favorite/list once on open and hands the parsed data
 * array to a JobAdapter, whose default click opens the job detail.
 */
package com.syretra.yuanqijob.activity;

import com.syretra.yuanqijob.adapter.JobAdapter;
import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.core.BaseActivity;
import com.syretra.yuanqijob.databinding.ActivityListBinding;
import com.syretra.yuanqijob.utils.ApiUtils;
import com.syretra.yuanqijob.utils.ToolUtils;

/**
 * 收藏夹
 */
public class FavoriteListActivity extends BaseActivity<ActivityListBinding> {

    @Override
    protected void init() {
        binding.navTitle.setText("收藏夹");
        binding.navBack.setOnClickListener(v -> finish());
        JobAdapter adapter = new JobAdapter(binding.recyclerView);
        ApiUtils.newInstance().post("favorite/list", new ApiUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // A non-1 status passes null, which setData treats as an empty list. Network
                // errors leave the list as it was.
                adapter.setData(result.getInt("status") == 1 ? ToolUtils.getRecordList(result.getStr("data")) : null);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
