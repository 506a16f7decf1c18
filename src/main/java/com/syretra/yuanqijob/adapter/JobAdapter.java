/*
 * Job list adapter that attaches itself to a RecyclerView with a vertical LinearLayoutManager. It
 * is filled either all at once through setData or page by page through bindPaging. The paging
 * state page, loading and hasMore is shared by the refresh listener, the scroll listener and
 * loadPage, and done releases the loading flag after every response. A row tap goes to the custom
 * OnItemClick if one is set; otherwise it opens JobPdetailActivity with the row's id.
 */
package com.syretra.yuanqijob.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syretra.yuanqijob.activity.JobPdetailActivity;
import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.databinding.ItemJobBinding;
import com.syretra.yuanqijob.utils.ApiUtils;
import com.syretra.yuanqijob.utils.ToolUtils;
import com.syretra.yuanqijob.widget.MinFooter;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 职位列表：点击打开职位详情；可分页加载
 */
public class JobAdapter extends RecyclerView.Adapter<JobAdapter.ViewHolder> {

    public interface OnItemClick {
        void onClick(Record record);
    }

    private final List<Record> mList = new ArrayList<>();
    private OnItemClick mOnItemClick;
    /**
     * Next page to request, starting at 1. It is advanced after each successful response and reset
     * by pull-to-refresh.
     */
    private int page = 1;
    /**
     * Blocks overlapping requests while one is in flight, such as from repeated scroll events at
     * the bottom.
     */
    private boolean loading = false;
    /**
     * Becomes false once a page returns fewer than 10 rows, which stops further loads until a
     * refresh.
     */
    private boolean hasMore = true;

    public JobAdapter(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);
    }

    public JobAdapter setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
        return this;
    }

    public void setData(List<Record> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 分页：下拉刷新回到第一页，滑到底部加载下一页，每页10条
     */
    public void bindPaging(SwipeRefreshLayout refreshLayout, NestedScrollView scrollLayout, MinFooter loadView, String url, Record params) {
        refreshLayout.setOnRefreshListener(() -> {
            // Resetting both lets a refresh start over at page 1 even after the last page was
            // reached.
            page = 1;
            hasMore = true;
            loadPage(refreshLayout, loadView, url, params);
        });
        scrollLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            // Fires when the scroll offset reaches the content height minus the viewport height,
            // that is, the bottom. For example, content 2000 px tall in an 800 px view triggers at
            // y >= 1200.
            if (y >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                loadPage(refreshLayout, loadView, url, params);
            }
        });
        loadPage(refreshLayout, loadView, url, params);
    }

    private void loadPage(SwipeRefreshLayout refreshLayout, MinFooter loadView, String url, Record params) {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        ApiUtils.newInstance().post(url, params.set("page", page), new ApiUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                List<Record> list = result.getInt("status") == 1 ? ToolUtils.getRecordList(result.getStr("data")) : null;
                // Only a page-1 response clears the list, so a refresh replaces the rows and later
                // pages append to them.
                if (page == 1) {
                    mList.clear();
                }
                if (list != null) {
                    mList.addAll(list);
                }
                notifyDataSetChanged();
                // A full page of 10 still counts as possibly more. For example, 20 rows load as
                // 10, then 10, then an empty page that ends paging.
                hasMore = list != null && list.size() >= 10;
                page++;
                done(refreshLayout, loadView);
            }

            @Override
            public void onError(String msg) {
                // On error, page and hasMore are unchanged, so the same page is retried on the
                // next scroll to the bottom.
                done(refreshLayout, loadView);
            }
        });
    }

    private void done(SwipeRefreshLayout refreshLayout, MinFooter loadView) {
        loading = false;
        loadView.setLoading(hasMore);
        refreshLayout.setRefreshing(false);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemJobBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Record record = mList.get(position);
        holder.binding.txtTitle.setText(record.getStr("title"));
        holder.binding.txtMoney.setText(record.getStr("money"));
        holder.binding.txtShopName.setText(record.getStr("shop_name"));
        // The listener is set again on each bind, so a recycled row acts on its current record.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClick != null) {
                mOnItemClick.onClick(record);
            } else {
                HashMap<String, Object> map = new HashMap<>();
                // The id goes in as a string; JobPdetailActivity parses it with Integer.parseInt
                // when the user signs up.
                map.put("id", record.getStr("id"));
                ActivityUtils.startActivity(JobPdetailActivity.class, map);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemJobBinding binding;

        ViewHolder(ItemJobBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
