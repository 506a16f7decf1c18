/*
 * Gives typed access to the fragment_user layout: a LinearLayout root and twenty-one child views,
 * including a LottieAnimationView and a RadiusImageView alongside plain ImageView, LinearLayout
 * and TextView fields. Both inflate overloads produce the tree and pass it to bind, which looks up
 * each child by ID in alphabetical order of ID name. bind constructs the object only after every
 * lookup succeeds; otherwise it throws with the first absent ID, so callers either get a fully
 * populated binding or none.
 */
package com.syretra.yuanqijob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syretra.yuanqijob.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * Because the constructor is private, bind is the only way an instance gets created, whichever
 * entry point the caller uses.
 */
public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView btnLinghua;

  @NonNull
  public final LinearLayout btnResume;

  @NonNull
  public final ImageView imgAd;

  /**
   * Declared as RadiusImageView rather than ImageView, so a plain ImageView with ID img_avatar
   * would fail the lookup's assignment with ClassCastException.
   */
  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final LinearLayout lineAd;

  @NonNull
  public final LinearLayout lineBaoming;

  @NonNull
  public final LinearLayout lineCoin;

  @NonNull
  public final LinearLayout lineFavorite;

  @NonNull
  public final LinearLayout lineHeaderBar;

  @NonNull
  public final LinearLayout lineHezuo;

  @NonNull
  public final LinearLayout lineMoney;

  @NonNull
  public final LinearLayout lineQiehuan;

  @NonNull
  public final LinearLayout lineSet;

  @NonNull
  public final LinearLayout lineTop;

  @NonNull
  public final LinearLayout lineWallet;

  @NonNull
  public final LinearLayout lineXieyi;

  @NonNull
  public final LinearLayout lineYinsi;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTip;

  /**
   * Called only by bind after each argument was checked non-null. The argument order must match
   * the field assignments below.
   */
  private FragmentUserBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView btnLinghua, @NonNull LinearLayout btnResume,
      @NonNull ImageView imgAd, @NonNull RadiusImageView imgAvatar, @NonNull LinearLayout lineAd,
      @NonNull LinearLayout lineBaoming, @NonNull LinearLayout lineCoin,
      @NonNull LinearLayout lineFavorite, @NonNull LinearLayout lineHeaderBar,
      @NonNull LinearLayout lineHezuo, @NonNull LinearLayout lineMoney,
      @NonNull LinearLayout lineQiehuan, @NonNull LinearLayout lineSet,
      @NonNull LinearLayout lineTop, @NonNull LinearLayout lineWallet,
      @NonNull LinearLayout lineXieyi, @NonNull LinearLayout lineYinsi, @NonNull TextView txtCoin,
      @NonNull TextView txtMoney, @NonNull TextView txtName, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.btnLinghua = btnLinghua;
    this.btnResume = btnResume;
    this.imgAd = imgAd;
    this.imgAvatar = imgAvatar;
    this.lineAd = lineAd;
    this.lineBaoming = lineBaoming;
    this.lineCoin = lineCoin;
    this.lineFavorite = lineFavorite;
    this.lineHeaderBar = lineHeaderBar;
    this.lineHezuo = lineHezuo;
    this.lineMoney = lineMoney;
    this.lineQiehuan = lineQiehuan;
    this.lineSet = lineSet;
    this.lineTop = lineTop;
    this.lineWallet = lineWallet;
    this.lineXieyi = lineXieyi;
    this.lineYinsi = lineYinsi;
    this.txtCoin = txtCoin;
    this.txtMoney = txtMoney;
    this.txtName = txtName;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done manually so inflate and
    // addView never both attach the same root.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups stop at the first null. The ones after it are never run, and id keeps the failing ID
    // for the error path after the block.
    missingId: {
      id = R.id.btn_linghua;
      // findViewById infers its return type from this declaration. A view with this ID of another
      // class throws ClassCastException here instead of taking the null branch.
      LottieAnimationView btnLinghua = rootView.findViewById(id);
      if (btnLinghua == null) {
        break missingId;
      }

      id = R.id.btn_resume;
      LinearLayout btnResume = rootView.findViewById(id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.img_ad;
      ImageView imgAd = rootView.findViewById(id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      RadiusImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.line_ad;
      LinearLayout lineAd = rootView.findViewById(id);
      if (lineAd == null) {
        break missingId;
      }

      id = R.id.line_baoming;
      LinearLayout lineBaoming = rootView.findViewById(id);
      if (lineBaoming == null) {
        break missingId;
      }

      id = R.id.line_coin;
      LinearLayout lineCoin = rootView.findViewById(id);
      if (lineCoin == null) {
        break missingId;
      }

      id = R.id.line_favorite;
      LinearLayout lineFavorite = rootView.findViewById(id);
      if (lineFavorite == null) {
        break missingId;
      }

      id = R.id.line_header_bar;
      LinearLayout lineHeaderBar = rootView.findViewById(id);
      if (lineHeaderBar == null) {
        break missingId;
      }

      id = R.id.line_hezuo;
      LinearLayout lineHezuo = rootView.findViewById(id);
      if (lineHezuo == null) {
        break missingId;
      }

      id = R.id.line_money;
      LinearLayout lineMoney = rootView.findViewById(id);
      if (lineMoney == null) {
        break missingId;
      }

      id = R.id.line_qiehuan;
      LinearLayout lineQiehuan = rootView.findViewById(id);
      if (lineQiehuan == null) {
        break missingId;
      }

      id = R.id.line_set;
      LinearLayout lineSet = rootView.findViewById(id);
      if (lineSet == null) {
        break missingId;
      }

      id = R.id.line_top;
      LinearLayout lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.line_wallet;
      LinearLayout lineWallet = rootView.findViewById(id);
      if (lineWallet == null) {
        break missingId;
      }

      id = R.id.line_xieyi;
      LinearLayout lineXieyi = rootView.findViewById(id);
      if (lineXieyi == null) {
        break missingId;
      }

      id = R.id.line_yinsi;
      LinearLayout lineYinsi = rootView.findViewById(id);
      if (lineYinsi == null) {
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

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = rootView.findViewById(id);
      if (txtTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // LinearLayout.
      return new FragmentUserBinding((LinearLayout) rootView, btnLinghua, btnResume, imgAd,
          imgAvatar, lineAd, lineBaoming, lineCoin, lineFavorite, lineHeaderBar, lineHezuo,
          lineMoney, lineQiehuan, lineSet, lineTop, lineWallet, lineXieyi, lineYinsi, txtCoin,
          txtMoney, txtName, txtTip);
    }
    // Only the first missing ID is reported. For example, if both img_ad and txt_tip are absent,
    // the message names img_ad, because it is checked before txt_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
