/*
 * Searches jobs by keyword. Each tap of the search button posts the trimmed keyword to job/list
 * and replaces the whole list with the results. Tapping a result opens the job's details.
 */
package com.syretra.yuanqijob.activity;

import com.syretra.yuanqijob.adapter.JobAdapter;
import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.core.BaseActivity;
import com.syretra.yuanqijob.databinding.ActivitySearchBinding;
import com.syretra.yuanqijob.utils.ApiUtils;
import com.syretra.yuanqijob.utils.ToastUtils;
import com.syretra.yuanqijob.utils.ToolUtils;

/**
 * 搜索职位
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    @Override
    protected void init() {
        binding.navBack.setOnClickListener(v -> finish());
        JobAdapter adapter = new JobAdapter(binding.recyclerView);
        binding.btnSearch.setOnClickListener(v -> {
            String keyword = binding.editKeyword.getText().toString().trim();
            // Whitespace-only input counts as empty because of the trim above.
            if (keyword.isEmpty()) {
                ToastUtils.toastMiddle("请输入搜索关键词", 2000);
                return;
            }
            ApiUtils.newInstance().post("job/list", new Record().set("keyword", keyword), new ApiUtils.OnCallBack() {
                @Override
                public void onSuccess(Record result) {
                    // No page parameter is sent. A non-1 status empties the list, while a network
                    // error toasts and keeps the previous results.
                    adapter.setData(result.getInt("status") == 1 ? ToolUtils.getRecordList(result.getStr("data")) : null);
                }

                @Override
                public void onError(String msg) {
                    ToastUtils.toastMiddle(msg, 2000);
                }
            });
        });
    }
}
