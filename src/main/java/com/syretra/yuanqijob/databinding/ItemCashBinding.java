/*
 * Binds the item_cash layout, a LinearLayout root with five TextViews, to typed final fields.
 * inflate creates the view and calls bind, which finds each TextView by ID in order and throws
 * naming the first one not found. Any returned binding therefore has all five text fields set.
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

public final class ItemCashBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDate2;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  private ItemCashBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDate,
      @NonNull TextView txtDate2, @NonNull TextView txtMoney, @NonNull TextView txtStatus,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtDate2 = txtDate2;
    this.txtMoney = txtMoney;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the row view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params for it while
    // attachToRoot stays false. Attaching is then controlled only by attachToParent.
    View root = inflater.inflate(R.layout.item_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      // txt_date and txt_date2 are separate IDs; each must exist as its own TextView in the
      // layout.
      id = R.id.txt_date2;
      TextView txtDate2 = rootView.findViewById(id);
      if (txtDate2 == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ItemCashBinding((LinearLayout) rootView, txtDate, txtDate2, txtMoney, txtStatus,
          txtTitle);
    }
    // id holds the ID whose lookup returned null. For example, if txt_date and txt_date2 are found
    // but txt_money is not, the message ends with id/txt_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
