/*
 * A centred text footer for lists that starts in the loading state. It shows a loading message
 * while more pages may come and a no-more message once the end is reached.
 */
package com.syretra.yuanqijob.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 列表底部：加载中 / 没有更多了
 */
public class MinFooter extends AppCompatTextView {

    public MinFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Padding is in raw pixels, 24 px top and bottom regardless of density.
        setPadding(0, 24, 0, 24);
        setLoading(true);
    }

    public void setLoading(boolean hasMore) {
        setText(hasMore ? "加载中..." : "没有更多了");
    }
}
