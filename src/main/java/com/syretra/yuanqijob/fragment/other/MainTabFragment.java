/*
 * One job-list tab: setFlag stores a flag in the fragment arguments. When the views are built,
 * JobAdapter pages the job/list endpoint with that flag as a request parameter, driving the
 * layout's refresh, scroll and load views.
 */
package com.syretra.yuanqijob.fragment.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syretra.yuanqijob.adapter.JobAdapter;
import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.core.BaseFragment;
import com.syretra.yuanqijob.databinding.FragmentRecommendBinding;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 首页职位标签：按flag分页列出职位
 */
public class MainTabFragment extends BaseFragment<FragmentRecommendBinding> {

    /**
     * Returns this so creation and configuration chain in one expression; it replaces any
     * arguments set earlier.
     */
    public MainTabFragment setFlag(String flag) {
        Bundle args = new Bundle();
        args.putString("flag", flag);
        setArguments(args);
        return this;
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected FragmentRecommendBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentRecommendBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // requireArguments throws IllegalStateException if setFlag was never called, so every
        // instance needs setFlag before its views are created.
        new JobAdapter(binding.recyclerView).bindPaging(binding.refreshLayout, binding.scrollLayout, binding.loadView,
                "job/list", new Record().set("flag", requireArguments().getString("flag")));
    }

    @Override
    protected void initListeners() {

    }
}
