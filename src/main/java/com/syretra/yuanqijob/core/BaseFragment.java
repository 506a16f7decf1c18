/*
 * Fixes the order in which a fragment builds its view: the host activity becomes mContext,
 * initTitle runs, the subclass inflates the binding, then initViews and initListeners run, and the
 * binding root becomes the fragment's view.
 */
package com.syretra.yuanqijob.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;
    protected Context mContext;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Runs before binding is assigned, so it cannot use binding; its returned TitleBar is
        // ignored here.
        initTitle();
        binding = viewBindingInflate(inflater, container);
        initViews();
        initListeners();
        return binding.getRoot();
    }

    protected abstract TitleBar initTitle();

    protected abstract VB viewBindingInflate(LayoutInflater inflater, ViewGroup container);

    protected abstract void initViews();

    protected abstract void initListeners();
}
