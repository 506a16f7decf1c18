/*
 * Binds the activity_kefu layout to typed references for its five required views, one of them a
 * ChatView from the chat UI library. inflate delegates to bind, which looks each id up under the
 * root in a fixed order and throws on the first missing one, so a returned binding always has
 * every field set.
 */
package com.syretra.yuanqijob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syretra.yuanqijob.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

public final class ActivityKefuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * bind assigns whatever findViewById returns for chat_view to this type, so a view of another
   * class there throws ClassCastException during binding.
   */
  @NonNull
  public final ChatView chatView;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView navTitle2;

  private ActivityKefuBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ChatView chatView, @NonNull LinearLayout navBack, @NonNull TextView navTitle,
      @NonNull TextView navTitle2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.chatView = chatView;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.navTitle2 = navTitle2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching happens explicitly, so the returned root is the
    // layout itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKefuBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id set for the error below.
    int id;
    // Lookup order is appbar, chat_view, nav_back, nav_title, nav_title2; for example, if only
    // nav_title2 is absent, the first four succeed and the error names nav_title2.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.chat_view;
      ChatView chatView = rootView.findViewById(id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.nav_back;
      LinearLayout navBack = rootView.findViewById(id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.nav_title2;
      TextView navTitle2 = rootView.findViewById(id);
      if (navTitle2 == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException.
      return new ActivityKefuBinding((CoordinatorLayout) rootView, appbar, chatView, navBack,
          navTitle, navTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
