/*
 * Ties the views of the activity_form layout to typed fields. inflate builds the layout and hands
 * its root to bind, which looks up seven required views by id and fails fast when any is absent;
 * getRoot returns the LinearLayout that an activity passes to setContentView.
 */
package com.syretra.yuanqijob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syretra.yuanqijob.R;

public final class ActivityFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editAge;

  @NonNull
  public final EditText editName;

  @NonNull
  public final LinearLayout lineLogoff;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView txtContent;

  private ActivityFormBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull EditText editAge, @NonNull EditText editName, @NonNull LinearLayout lineLogoff, @NonNull LinearLayout navBack, @NonNull TextView navTitle, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editAge = editAge;
    this.editName = editName;
    this.lineLogoff = lineLogoff;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root element are not resolved into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root by hand, so bind receives the
    // layout root rather than the parent; the parent still supplies layout params. Parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view: with btn_submit and edit_age found but edit_name absent, the message names edit_name
    // and the last four views are never searched.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_age;
      EditText editAge = rootView.findViewById(id);
      if (editAge == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.line_logoff;
      LinearLayout lineLogoff = rootView.findViewById(id);
      if (lineLogoff == null) {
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

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFormBinding((LinearLayout) rootView, btnSubmit, editAge, editName, lineLogoff, navBack, navTitle, txtContent);
    }
    // Turns the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
