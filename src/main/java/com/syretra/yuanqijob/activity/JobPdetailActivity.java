/*
 * Shows one job's details and lets the user sign up or mark the job as a favorite. The id extra is
 * read once in init and reused by every request. loadDetail posts it to job/detail and fills the
 * header, HTML content, shop logo and related-jobs list. Signing up goes through
 * FuncUtils.addSign; once that calls back, the button is relabelled and the details are reloaded.
 * The favorite button calls favorite/add only when TokenUtils.hasTokenAndLogin passes, and it sets
 * the icon's selected state from the returned is_favorite.
 */
package com.syretra.yuanqijob.activity;

import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.syretra.yuanqijob.R;
import com.syretra.yuanqijob.adapter.JobAdapter;
import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.core.BaseActivity;
import com.syretra.yuanqijob.databinding.ActivityJobPdetailBinding;
import com.syretra.yuanqijob.utils.ApiUtils;
import com.syretra.yuanqijob.utils.FuncUtils;
import com.syretra.yuanqijob.utils.ToastUtils;
import com.syretra.yuanqijob.utils.TokenUtils;
import com.syretra.yuanqijob.utils.ToolUtils;

/**
 * 职位详情与报名
 */
public class JobPdetailActivity extends BaseActivity<ActivityJobPdetailBinding> {

    private String id;
    private JobAdapter relatedAdapter;

    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");
        binding.navTitle.setText("职位详情");
        binding.navBack.setOnClickListener(v -> finish());
        // Adds the strike-through flag to the old-pay text while keeping its existing paint flags.
        binding.txtPayOldmoney.setPaintFlags(binding.txtPayOldmoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        relatedAdapter = new JobAdapter(binding.recyclerView);
        // Integer.parseInt throws NumberFormatException if the id extra is missing or not numeric.
        // The requests themselves send id as a string.
        binding.btnBaoming.setOnClickListener(v -> FuncUtils.addSign(mContext, Integer.parseInt(id), () -> {
            binding.btnBaoming.setText("已报名");
            loadDetail();
        }));
        binding.navFavorite.setOnClickListener(v -> {
            if (TokenUtils.hasTokenAndLogin(mContext)) {
                ApiUtils.newInstance().post("favorite/add", new Record().set("id", id), new ApiUtils.OnCallBack() {
                    @Override
                    public void onSuccess(Record result) {
                        if (result.getInt("status") == 1) {
                            // The icon is selected only when the server reports is_favorite as 1.
                            // The msg is toasted whatever the status.
                            binding.imgFavorite.setSelected(ToolUtils.getRecord(result.getStr("data")).getInt("is_favorite") == 1);
                        }
                        ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        });
        loadDetail();
    }

    private void loadDetail() {
        ApiUtils.newInstance().post("job/detail", new Record().set("id", id), new ApiUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                if (result.getInt("status") != 1) {
                    ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                    return;
                }
                Record job = ToolUtils.getRecord(result.getStr("data"));
                binding.txtTitle.setText(job.getStr("title"));
                binding.txtPayMoney.setText(job.getStr("money"));
                binding.txtPayOldmoney.setText(job.getStr("oldmoney"));
                binding.txtShopName.setText(job.getStr("shop_name"));
                binding.txtBaomingCount.setText("已报名 " + job.getStr("signup_count") + " 人");
                // If getInt returns a boxed Integer, this form also copes with a missing value by
                // leaving the icon unselected.
                binding.imgFavorite.setSelected(Integer.valueOf(1).equals(job.getInt("is_favorite")));
                binding.jobTxtContent.setHtml(job.getStr("content"));
                relatedAdapter.setData(ToolUtils.getRecordList(job.getStr("related")));
                // Glide is skipped when ToolUtils.isDestroy reports the context as destroyed,
                // because the response can arrive after the user has left.
                if (!ToolUtils.isDestroy(mContext)) {
                    Glide.with(mContext).load(job.getStr("shop_logo")).placeholder(R.drawable.ic_splash_company_logo).into(binding.imgShopLogo);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
