/*
 * Ties the activity_main layout to four required views, a frame container and three text menu
 * entries, found by id from the LinearLayout root; inflate builds the tree and bind validates it.
 */
package com.syretra.yuanqijob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syretra.yuanqijob.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView menuHome;

  @NonNull
  public final TextView menuRenwu;

  @NonNull
  public final TextView menuUser;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout, @NonNull TextView menuHome, @NonNull TextView menuRenwu, @NonNull TextView menuUser) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.menuHome = menuHome;
    this.menuRenwu = menuRenwu;
    this.menuUser = menuUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the root itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching happens on the next line
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Block label doubling as a failure exit: the frame container is checked first, then
    // menu_home, menu_renwu and menu_user; the first null breaks out with id set to that view.
    missingId: {
      id = R.id.frame_layout;
      // findViewById searches the root and every descendant, so these views may sit at any depth
      // in the layout.
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.menu_home;
      TextView menuHome = rootView.findViewById(id);
      if (menuHome == null) {
        break missingId;
      }

      id = R.id.menu_renwu;
      TextView menuRenwu = rootView.findViewById(id);
      if (menuRenwu == null) {
        break missingId;
      }

      id = R.id.menu_user;
      TextView menuUser = rootView.findViewById(id);
      if (menuUser == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, frameLayout, menuHome, menuRenwu, menuUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
