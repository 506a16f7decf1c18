/*
 * RecyclerView adapter for balance or coin records. It keeps its own list and binds title, two
 * dates, amount and status text from each record by key.
 */
package com.syretra.yuanqijob.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.databinding.ItemCashBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额/金币记录
 */
public class CashAdapter extends RecyclerView.Adapter<CashAdapter.ViewHolder> {

    /**
     * Owned by the adapter; setData adds the caller's items into it, so later additions or
     * removals in the caller's list are not seen.
     */
    private final List<Record> mList = new ArrayList<>();

    /**
     * Replaces everything, with null meaning empty; notifyDataSetChanged then redraws all rows.
     */
    public void setData(List<Record> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCashBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Record record = mList.get(position);
        holder.binding.txtTitle.setText(record.getStr("title"));
        holder.binding.txtDate.setText(record.getStr("date"));
        holder.binding.txtDate2.setText(record.getStr("date2"));
        holder.binding.txtMoney.setText(record.getStr("money"));
        holder.binding.txtStatus.setText(record.getStr("status"));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the view binding so onBindViewHolder can reach the item views without lookups.
         */
        final ItemCashBinding binding;

        ViewHolder(ItemCashBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
