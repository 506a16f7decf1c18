/*
 * Shows a centred toast through the app context.
 */
package com.syretra.yuanqijob.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.xuexiang.xutil.XUtil;

public class ToastUtils {

    /**
     * 屏幕中间显示提示
     */
    public static void toastMiddle(String text, int duration) {
        // duration is in milliseconds and maps to the two toast lengths: 3000 gives LENGTH_LONG,
        // while 2000 or less gives LENGTH_SHORT.
        Toast toast = Toast.makeText(XUtil.getContext(), text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
