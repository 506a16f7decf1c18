/*
 * Shows the shared image layout with only its close button wired; no image is loaded and no
 * picture tap listener is set here.
 */
package com.syretra.yuanqijob.dialog;

import android.app.Dialog;
import android.content.Context;

import com.syretra.yuanqijob.R;

/**
 * 微聘推荐弹框
 */
public class NewJobDialog extends Dialog {

    public NewJobDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_image);
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
    }
}
