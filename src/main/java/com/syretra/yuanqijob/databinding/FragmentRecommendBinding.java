/*
 * Builds typed access to the fragment_recommend layout, whose root must be a LinearLayout, plus
 * five child views looked up by ID. Both inflate overloads create the view tree and then hand it
 * to bind, and bind can also be called on a root inflated elsewhere. bind looks up each child in a
 * fixed order and throws as soon as one is absent, so any object it returns has every field set.
 */
package com.syretra.yuanqijob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syretra.yuanqijob.R;
import com.syretra.yuanqijob.widget.MinFooter;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MinFooter loadView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final LinearLayout scrollLineLayout;

  private FragmentRecommendBinding(@NonNull LinearLayout rootView, @NonNull MinFooter loadView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollLayout, @NonNull LinearLayout scrollLineLayout) {
    this.rootView = rootView;
    this.loadView = loadView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollLayout = scrollLayout;
    this.scrollLineLayout = scrollLineLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container and
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed to the inflater so the root's layout params fit it, but attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.load_view;
      MinFooter loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.scroll_line_layout;
      LinearLayout scrollLineLayout = rootView.findViewById(id);
      if (scrollLineLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentRecommendBinding((LinearLayout) rootView, loadView, recyclerView,
          refreshLayout, scrollLayout, scrollLineLayout);
    }
    // id still holds the last ID tried. For example, if load_view is found but recycler_view is
    // not, the message ends with a name like com.syretra.yuanqijob:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
