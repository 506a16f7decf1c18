/*
 * Dialog base holding an optional callback set through a chainable setter; subclasses decide when
 * onPositive or onNegtive fires and pass themselves so the callback can dismiss them.
 */
package com.syretra.yuanqijob.core;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    protected OnCallback mCallback;

    public interface OnCallback {
        void onPositive(BaseDialog dialog);

        void onNegtive(BaseDialog dialog);
    }

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog setOnCallBack(OnCallback callback) {
        mCallback = callback;
        return this;
    }
}
