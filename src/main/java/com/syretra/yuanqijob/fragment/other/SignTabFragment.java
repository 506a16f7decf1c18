/*
 * Lists the user's sign-up records by paging the signup/list endpoint through JobAdapter, using
 * the same refresh, scroll and load views as the home job tabs, with no filter parameters and no
 * listeners of its own.
 */
package com.syretra.yuanqijob.fragment.other;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syretra.yuanqijob.adapter.JobAdapter;
import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.core.BaseFragment;
import com.syretra.yuanqijob.databinding.FragmentSignTabBinding;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 报名记录：分页列出，点击打开职位
 */
public class SignTabFragment extends BaseFragment<FragmentSignTabBinding> {

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected FragmentSignTabBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentSignTabBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // An empty Record sends no filter parameters.
        new JobAdapter(binding.recyclerView).bindPaging(binding.refreshLayout, binding.scrollLayout, binding.loadView,
                "signup/list", new Record());
    }

    @Override
    protected void initListeners() {

    }
}
