/*
 * Ties the fragment_main layout to ten required views, among them an app bar, three row layouts, a
 * swipe refresh container, a tab strip, a view pager and the city text. inflate builds the tree,
 * bind validates it, and getRoot returns the LinearLayout root that a fragment returns as its
 * view.
 */
package com.syretra.yuanqijob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syretra.yuanqijob.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout lineCity;

  @NonNull
  public final LinearLayout lineLinghua;

  @NonNull
  public final LinearLayout lineSearch;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View toolbar;

  @NonNull
  public final LinearLayout topNav;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout lineCity, @NonNull LinearLayout lineLinghua, @NonNull LinearLayout lineSearch, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TabLayout tabLayout, @NonNull View toolbar, @NonNull LinearLayout topNav, @NonNull TextView txtCity, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.lineCity = lineCity;
    this.lineLinghua = lineLinghua;
    this.lineSearch = lineSearch;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.topNav = topNav;
    this.txtCity = txtCity;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; layout_ attributes on the root element are then not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When hosting this in a fragment's onCreateView, pass the container with attachToParent
    // false, because the fragment adds the returned view to the container itself.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in declaration order, each storing its id first; the first null exits the
    // block with id pointing at that view. If only tab_layout is missing, the five views before it
    // are found, toolbar onward is skipped, and the message names tab_layout.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.line_city;
      LinearLayout lineCity = rootView.findViewById(id);
      if (lineCity == null) {
        break missingId;
      }

      id = R.id.line_linghua;
      LinearLayout lineLinghua = rootView.findViewById(id);
      if (lineLinghua == null) {
        break missingId;
      }

      id = R.id.line_search;
      LinearLayout lineSearch = rootView.findViewById(id);
      if (lineSearch == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as plain View, so any view class carrying the toolbar id passes the check.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_nav;
      LinearLayout topNav = rootView.findViewById(id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = rootView.findViewById(id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Views nested inside the refresh container or app bar are still found, since findViewById
      // searches the root's whole subtree; only the root itself must be a LinearLayout.
      return new FragmentMainBinding((LinearLayout) rootView, appbarLayout, lineCity, lineLinghua, lineSearch, refreshLayout, tabLayout, toolbar, topNav, txtCity, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException whose text ends with the view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
