/*
 * Confirm dialog with a text body and two buttons that the back key and outside taps cannot close;
 * each button hands the dialog to the matching callback when one is set, and otherwise just
 * dismisses it.
 */
package com.syretra.yuanqijob.dialog;

import android.content.Context;
import android.widget.TextView;

import com.syretra.yuanqijob.R;
import com.syretra.yuanqijob.core.BaseDialog;

/**
 * 提示框：内容 + 取消/确定
 */
public class InfoDialog extends BaseDialog {

    private final TextView txtContent;
    private final TextView btnNegtive;
    private final TextView btnPositive;

    public InfoDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_info);
        setCancelable(false);
        txtContent = findViewById(R.id.txt_content);
        btnNegtive = findViewById(R.id.btn_negtive);
        btnPositive = findViewById(R.id.btn_positive);
        btnNegtive.setOnClickListener(v -> {
            // With a callback set the dialog stays open unless the callback dismisses it.
            if (mCallback != null) {
                mCallback.onNegtive(this);
            } else {
                dismiss();
            }
        });
        btnPositive.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onPositive(this);
            } else {
                dismiss();
            }
        });
    }

    /**
     * Setters return this so content and button labels can be chained before show().
     */
    public InfoDialog setContent(String content) {
        txtContent.setText(content);
        return this;
    }

    public InfoDialog setNegtive(String text) {
        btnNegtive.setText(text);
        return this;
    }

    public InfoDialog setPositive(String text) {
        btnPositive.setText(text);
        return this;
    }
}
