// Stand-in for XUI's RadiusImageView (the library is not served by any registry here): only the constructors used when inflating layouts.
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class RadiusImageView extends AppCompatImageView {
    public RadiusImageView(Context context) {
        super(context);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
