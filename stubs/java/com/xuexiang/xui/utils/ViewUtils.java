// Stand-in for XUI's ViewUtils (the library is not served by any registry here): only the members the app calls.
package com.xuexiang.xui.utils;

import android.view.View;
import android.widget.TextView;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public static void setVisibility(View view, boolean isVisible) {
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
}
