/*
 * Shows the agreement and privacy consent dialog, which the user can only leave through its agree
 * or disagree button. The two link texts open the agreement and privacy pages in the in-app web
 * page, and the buttons report the choice to the callback held by BaseDialog.
 */
package com.syretra.yuanqijob.dialog;

import android.content.Context;

import com.syretra.yuanqijob.R;
import com.syretra.yuanqijob.core.BaseDialog;
import com.syretra.yuanqijob.utils.ToolUtils;

/**
 * 用户协议与隐私政策确认框
 */
public class XieyiDialog extends BaseDialog {

    public XieyiDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_xieyi);
        // Not cancelable, so back and outside taps cannot dismiss it without a choice.
        setCancelable(false);
        findViewById(R.id.txt_xieyi).setOnClickListener(v -> ToolUtils.goWeb(context, ToolUtils.AGREEMENT_URL, "用户协议"));
        findViewById(R.id.txt_yinsi).setOnClickListener(v -> ToolUtils.goWeb(context, ToolUtils.PRIVACY_URL, "隐私政策"));
        // mCallback is dereferenced on tap, so it must be set before either button is pressed; the
        // dialog passes itself to the callback.
        findViewById(R.id.btn_agree).setOnClickListener(v -> mCallback.onPositive(this));
        findViewById(R.id.btn_disagree).setOnClickListener(v -> mCallback.onNegtive(this));
    }
}
