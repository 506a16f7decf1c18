/*
 * Shows a picture loaded from a URL with a local placeholder, closes from its close button, and
 * passes picture taps to a callback without closing.
 */
package com.syretra.yuanqijob.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syretra.yuanqijob.R;

/**
 * 广告弹框：点击图片回调，关闭按钮关闭
 */
public class AdDialog extends Dialog {

    public interface OnCallBack {
        void onSuccess();
    }

    private final ImageView imgPic;

    public AdDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_image);
        imgPic = findViewById(R.id.img_pic);
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
    }

    public AdDialog setImage(String url) {
        // Loads asynchronously into imgPic; the placeholder drawable stays until the image
        // arrives.
        Glide.with(getContext()).load(url).placeholder(R.drawable.welcome).into(imgPic);
        return this;
    }

    public AdDialog setOnCallBack(OnCallBack callBack) {
        // Replaces any earlier tap listener on the picture; the dialog stays open after a tap.
        imgPic.setOnClickListener(v -> callBack.onSuccess());
        return this;
    }
}
