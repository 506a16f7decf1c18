/*
 * Ties the activity_web layout to a header text, back and close text views and a container layout;
 * inflate builds the tree and bind checks that all four exist under the LinearLayout root.
 */
package com.syretra.yuanqijob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syretra.yuanqijob.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final TextView iconBack;

  @NonNull
  public final TextView iconClose;

  @NonNull
  public final LinearLayout webLayout;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTxt, @NonNull TextView iconBack, @NonNull TextView iconClose, @NonNull LinearLayout webLayout) {
    this.rootView = rootView;
    this.headerTxt = headerTxt;
    this.iconBack = iconBack;
    this.iconClose = iconClose;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the layout's own root because attachToRoot is false; adding it to
    // parent is a separate step, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Checks run header_txt, icon_back, icon_close, web_layout; on the first null, id names that
    // view, so a missing icon_close is reported even if web_layout is also missing.
    missingId: {
      id = R.id.header_txt;
      TextView headerTxt = rootView.findViewById(id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.icon_back;
      TextView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_close;
      TextView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.web_layout;
      LinearLayout webLayout = rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      // Builds the binding only after every lookup succeeded; a root that is not a LinearLayout
      // fails the cast.
      return new ActivityWebBinding((LinearLayout) rootView, headerTxt, iconBack, iconClose, webLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
