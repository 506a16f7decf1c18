/*
 * Hosts SignTabFragment in the list layout's frame to show signup records.
 */
package com.syretra.yuanqijob.activity;

import com.syretra.yuanqijob.R;
import com.syretra.yuanqijob.core.BaseActivity;
import com.syretra.yuanqijob.databinding.ActivityListBinding;
import com.syretra.yuanqijob.fragment.other.SignTabFragment;

/**
 * 报名记录
 */
public class SignListActivity extends BaseActivity<ActivityListBinding> {

    @Override
    protected void init() {
        binding.navTitle.setText("报名记录");
        binding.navBack.setOnClickListener(v -> finish());
        // commit is asynchronous, so the fragment appears after init returns.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, new SignTabFragment()).commit();
    }
}
