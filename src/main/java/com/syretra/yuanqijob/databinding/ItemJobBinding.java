/*
 * Ties one item_job row to its three text views, for money, shop name and title, found by id under
 * a LinearLayout root.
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

public final class ItemJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtShopName;

  @NonNull
  public final TextView txtTitle;

  private ItemJobBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMoney, @NonNull TextView txtShopName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtMoney = txtMoney;
    this.txtShopName = txtShopName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so layout_ attributes on the row's root element are
    // dropped; the three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row itself; attaching, if asked, is done afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobBinding bind(@NonNull View rootView) {
    int id;
    // Checks txt_money, then txt_shop_name, then txt_title; if txt_shop_name is absent, id is left
    // on it, txt_title is never searched, and the error names txt_shop_name.
    missingId: {
      id = R.id.txt_money;
      TextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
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

      // Reached only when all three views exist; the row root must be a LinearLayout.
      return new ItemJobBinding((LinearLayout) rootView, txtMoney, txtShopName, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
