/*
 * Collects a name and age, posts them with stored province and city to the resume/save endpoint,
 * and signals success only when the server replies with status 1. The static save routine takes
 * its fields as arguments, so it is not tied to this dialog's views.
 */
package com.syretra.yuanqijob.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.syretra.yuanqijob.R;
import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.utils.ApiUtils;
import com.syretra.yuanqijob.utils.MMKVUtils;
import com.syretra.yuanqijob.utils.ToastUtils;

/**
 * 完善简历弹框：保存成功后回调
 */
public class ResumeDialog extends Dialog {

    public interface OnCallBack {
        void onSuccess();
    }

    private OnCallBack mCallBack;

    public ResumeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_resume);
        EditText editName = findViewById(R.id.edit_name);
        EditText editAge = findViewById(R.id.edit_age);
        // mCallBack is read at tap time, so setOnCallBack may come after construction; success
        // does not dismiss the dialog by itself.
        findViewById(R.id.btn_save).setOnClickListener(v -> save(editName, editAge, () -> mCallBack.onSuccess()));
    }

    /**
     * 保存简历（带上定位所得省市），姓名不能为空
     */
    public static void save(EditText editName, EditText editAge, OnCallBack callBack) {
        String name = editName.getText().toString().trim();
        // Only the name is checked; a blank age is sent as an empty string.
        if (name.isEmpty()) {
            ToastUtils.toastMiddle("请填写姓名", 2000);
            return;
        }
        ApiUtils.newInstance().post("resume/save", new Record()
                .set("name", name)
                .set("age", editAge.getText().toString().trim())
                .set("resume_province", MMKVUtils.getString("resume_province", ""))
                .set("resume_city", MMKVUtils.getString("resume_city", "")), new ApiUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // Status 1 means saved; any other status shows the server's msg text in a toast.
                if (result.getInt("status").equals(1)) {
                    callBack.onSuccess();
                } else {
                    ToastUtils.toastMiddle(result.getStr("msg"), 2000);
                }
            }

            @Override
            public void onError(String msg) {
                // Request failures only show a toast; the callback is not called.
                ToastUtils.toastMiddle(msg, 2000);
            }
        });
    }

    public ResumeDialog setOnCallBack(OnCallBack callBack) {
        mCallBack = callBack;
        return this;
    }
}
