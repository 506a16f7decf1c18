/*
 * Binds the activity_job_pdetail layout to typed references for its nineteen required child views,
 * so callers reach them without repeated lookups. Both inflate overloads inflate the layout
 * detached, optionally add it to a parent and then call bind; a caller that already has the root
 * view can call bind directly. bind resolves each id under the root in a fixed order and throws on
 * the first one that is absent, so a binding exists only when every field holds a view. After
 * construction the object keeps these references unchanged, and getRoot returns the root for the
 * caller to display.
 */
package com.syretra.yuanqijob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.syretra.yuanqijob.R;
import com.syretra.yuanqijob.widget.RichWebView;

public final class ActivityJobPdetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the cast in bind fixes its type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, and bind never passes null to
   * it, so callers need no null checks.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout baomingLayout;

  @NonNull
  public final Button btnBaoming;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ShapeableImageView imgShopLogo;

  @NonNull
  public final RichWebView jobTxtContent;

  @NonNull
  public final LinearLayout lineShop;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final LinearLayout navFavorite;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final LinearLayout scrollLineLayout;

  @NonNull
  public final TextView txtBaomingCount;

  @NonNull
  public final TextView txtPayMoney;

  @NonNull
  public final TextView txtPayOldmoney;

  @NonNull
  public final TextView txtPayXieyi;

  @NonNull
  public final TextView txtShopName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor only stores references.
   */
  private ActivityJobPdetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout baomingLayout,
      @NonNull Button btnBaoming, @NonNull ImageView imgFavorite,
      @NonNull ShapeableImageView imgShopLogo, @NonNull RichWebView jobTxtContent,
      @NonNull LinearLayout lineShop, @NonNull LinearLayout navBack,
      @NonNull LinearLayout navFavorite, @NonNull TextView navTitle,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollLayout,
      @NonNull LinearLayout scrollLineLayout, @NonNull TextView txtBaomingCount,
      @NonNull TextView txtPayMoney, @NonNull TextView txtPayOldmoney, @NonNull TextView txtPayXieyi,
      @NonNull TextView txtShopName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.baomingLayout = baomingLayout;
    this.btnBaoming = btnBaoming;
    this.imgFavorite = imgFavorite;
    this.imgShopLogo = imgShopLogo;
    this.jobTxtContent = jobTxtContent;
    this.lineShop = lineShop;
    this.navBack = navBack;
    this.navFavorite = navFavorite;
    this.navTitle = navTitle;
    this.recyclerView = recyclerView;
    this.scrollLayout = scrollLayout;
    this.scrollLineLayout = scrollLineLayout;
    this.txtBaomingCount = txtBaomingCount;
    this.txtPayMoney = txtPayMoney;
    this.txtPayOldmoney = txtPayOldmoney;
    this.txtPayXieyi = txtPayXieyi;
    this.txtShopName = txtShopName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the inflater has no parent to build
   * layout params for the root, and nothing is attached.
   */
  @NonNull
  public static ActivityJobPdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobPdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_job_pdetail, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so a parent
    // is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobPdetailBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id set for the error below.
    int id;
    // Each lookup stores its id before searching. Example: if appbar and baoming_layout resolve
    // but btn_baoming does not, id is R.id.btn_baoming, the remaining sixteen views are never
    // searched, and the message names btn_baoming.
    missingId: {
      id = R.id.appbar;
      // findViewById searches the root and all its descendants, returning the first match for the
      // id.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.baoming_layout;
      RelativeLayout baomingLayout = rootView.findViewById(id);
      if (baomingLayout == null) {
        break missingId;
      }

      id = R.id.btn_baoming;
      Button btnBaoming = rootView.findViewById(id);
      if (btnBaoming == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      ImageView imgFavorite = rootView.findViewById(id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.img_shop_logo;
      ShapeableImageView imgShopLogo = rootView.findViewById(id);
      if (imgShopLogo == null) {
        break missingId;
      }

      id = R.id.job_txt_content;
      // The generic findViewById result is cast to RichWebView here, so a view of another class
      // under job_txt_content throws ClassCastException at this assignment rather than producing
      // the missing-view error.
      RichWebView jobTxtContent = rootView.findViewById(id);
      if (jobTxtContent == null) {
        break missingId;
      }

      id = R.id.line_shop;
      LinearLayout lineShop = rootView.findViewById(id);
      if (lineShop == null) {
        break missingId;
      }

      id = R.id.nav_back;
      LinearLayout navBack = rootView.findViewById(id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_favorite;
      LinearLayout navFavorite = rootView.findViewById(id);
      if (navFavorite == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.txt_baoming_count;
      TextView txtBaomingCount = rootView.findViewById(id);
      if (txtBaomingCount == null) {
        break missingId;
      }

      id = R.id.txt_pay_money;
      TextView txtPayMoney = rootView.findViewById(id);
      if (txtPayMoney == null) {
        break missingId;
      }

      id = R.id.txt_pay_oldmoney;
      TextView txtPayOldmoney = rootView.findViewById(id);
      if (txtPayOldmoney == null) {
        break missingId;
      }

      id = R.id.txt_pay_xieyi;
      TextView txtPayXieyi = rootView.findViewById(id);
      if (txtPayXieyi == null) {
        break missingId;
      }

      id = R.id.txt_shop_name;
      TextView txtShopName = rootView.findViewById(id);
      if (txtShopName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a CoordinatorLayout.
      return new ActivityJobPdetailBinding((CoordinatorLayout) rootView, appbar, baomingLayout,
          btnBaoming, imgFavorite, imgShopLogo, jobTxtContent, lineShop, navBack, navFavorite,
          navTitle, recyclerView, scrollLayout, scrollLineLayout, txtBaomingCount, txtPayMoney,
          txtPayOldmoney, txtPayXieyi, txtShopName, txtTitle);
    }
    // getResourceName gives the full package:id/name form, so the message ends with something like
    // :id/btn_baoming; an id unknown to these resources makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
