// Stand-in for TUIKit's ChatView (the library is not served by any registry here): a TextView showing the chat partner's name; IM itself is not rebuilt.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ChatView extends TextView {
    public ChatView(Context context) {
        super(context);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
