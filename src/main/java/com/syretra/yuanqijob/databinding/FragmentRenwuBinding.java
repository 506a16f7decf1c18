/*
 * Gives typed access to the fragment_renwu layout: a LinearLayout root and nineteen child views of
 * mixed types (TextView, LinearLayout, FrameLayout, ImageView, ConstraintLayout). Each inflate
 * overload creates the tree and passes it to bind. bind resolves every child by ID in a fixed
 * order and builds the object through the private constructor only when all are found. A single
 * missing ID ends the lookup with an exception naming that ID, so a caller never receives a partly
 * filled binding.
 */
package com.syretra.yuanqijob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syretra.yuanqijob.R;

/**
 * Instances can only come from bind, so each public field refers to a view inside the tree
 * returned by getRoot.
 */
public final class FragmentRenwuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCash;

  @NonNull
  public final LinearLayout btnCoin;

  @NonNull
  public final LinearLayout btnMoney;

  @NonNull
  public final TextView btnVideo;

  /**
   * Declared as FrameLayout, so the view with ID express_container must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final LinearLayout lineGuaguaka;

  @NonNull
  public final LinearLayout lineLottery;

  @NonNull
  public final LinearLayout lineSignlist;

  @NonNull
  public final LinearLayout lineVideo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout renwuMain;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ConstraintLayout topBox;

  @NonNull
  public final LinearLayout topLineBtn;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtSign;

  @NonNull
  public final TextView txtVideoTip;

  /**
   * Private, so the non-null promise on each field rests on bind's checks before this call.
   */
  private FragmentRenwuBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCash,
      @NonNull LinearLayout btnCoin, @NonNull LinearLayout btnMoney, @NonNull TextView btnVideo,
      @NonNull FrameLayout expressContainer, @NonNull LinearLayout lineGuaguaka,
      @NonNull LinearLayout lineLottery, @NonNull LinearLayout lineSignlist,
      @NonNull LinearLayout lineVideo, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout renwuMain,
      @NonNull ImageView topBg, @NonNull ConstraintLayout topBox,
      @NonNull LinearLayout topLineBtn, @NonNull TextView txtCoin, @NonNull TextView txtMoney,
      @NonNull TextView txtSign, @NonNull TextView txtVideoTip) {
    this.rootView = rootView;
    this.btnCash = btnCash;
    this.btnCoin = btnCoin;
    this.btnMoney = btnMoney;
    this.btnVideo = btnVideo;
    this.expressContainer = expressContainer;
    this.lineGuaguaka = lineGuaguaka;
    this.lineLottery = lineLottery;
    this.lineSignlist = lineSignlist;
    this.lineVideo = lineVideo;
    this.linearLayout = linearLayout;
    this.linearLayout5 = linearLayout5;
    this.renwuMain = renwuMain;
    this.topBg = topBg;
    this.topBox = topBox;
    this.topLineBtn = topLineBtn;
    this.txtCoin = txtCoin;
    this.txtMoney = txtMoney;
    this.txtSign = txtSign;
    this.txtVideoTip = txtVideoTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenwuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenwuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens only through addView below. This
    // lets the inflater use the parent for layout params without attaching twice.
    View root = inflater.inflate(R.layout.fragment_renwu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenwuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block has one exit for success, the return at its end. Every failed lookup
    // breaks out to the shared error path after the block.
    missingId: {
      id = R.id.btn_cash;
      // findViewById searches the whole subtree, including the root itself, so these views may sit
      // at any depth. Its generic return type means a view of the wrong class with this ID fails
      // with ClassCastException at this assignment.
      TextView btnCash = rootView.findViewById(id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btn_coin;
      LinearLayout btnCoin = rootView.findViewById(id);
      if (btnCoin == null) {
        break missingId;
      }

      id = R.id.btn_money;
      LinearLayout btnMoney = rootView.findViewById(id);
      if (btnMoney == null) {
        break missingId;
      }

      id = R.id.btn_video;
      TextView btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = rootView.findViewById(id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.line_guaguaka;
      LinearLayout lineGuaguaka = rootView.findViewById(id);
      if (lineGuaguaka == null) {
        break missingId;
      }

      id = R.id.line_lottery;
      LinearLayout lineLottery = rootView.findViewById(id);
      if (lineLottery == null) {
        break missingId;
      }

      id = R.id.line_signlist;
      LinearLayout lineSignlist = rootView.findViewById(id);
      if (lineSignlist == null) {
        break missingId;
      }

      id = R.id.line_video;
      LinearLayout lineVideo = rootView.findViewById(id);
      if (lineVideo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // linearLayout and linearLayout5 are looked up by those exact camel-case IDs, unlike the
      // underscore IDs around them.
      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.renwu_main;
      LinearLayout renwuMain = rootView.findViewById(id);
      if (renwuMain == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_box;
      ConstraintLayout topBox = rootView.findViewById(id);
      if (topBox == null) {
        break missingId;
      }

      id = R.id.top_line_btn;
      LinearLayout topLineBtn = rootView.findViewById(id);
      if (topLineBtn == null) {
        break missingId;
      }

      id = R.id.txt_coin;
      TextView txtCoin = rootView.findViewById(id);
      if (txtCoin == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_sign;
      TextView txtSign = rootView.findViewById(id);
      if (txtSign == null) {
        break missingId;
      }

      id = R.id.txt_video_tip;
      TextView txtVideoTip = rootView.findViewById(id);
      if (txtVideoTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout, even when all
      // nineteen children were found.
      return new FragmentRenwuBinding((LinearLayout) rootView, btnCash, btnCoin, btnMoney, btnVideo,
          expressContainer, lineGuaguaka, lineLottery, lineSignlist, lineVideo, linearLayout,
          linearLayout5, renwuMain, topBg, topBox, topLineBtn, txtCoin, txtMoney, txtSign,
          txtVideoTip);
    }
    // Lookups run in alphabetical order of ID name, so that order decides which ID is reported.
    // For example, if both top_bg and txt_sign are absent, only top_bg is named, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
