/*
 * Binds the activity_login layout, whose root is a LinearLayout, to typed references for its
 * seventeen required child views: text inputs, a check box, a button, text views and the
 * containers around them. The inflate overloads inflate the layout detached, optionally add it to
 * a parent, and then call bind. bind resolves the ids in a fixed order and throws on the first one
 * missing, so the private constructor only ever receives non-null views, and the object holds them
 * unchanged.
 */
package com.syretra.yuanqijob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syretra.yuanqijob.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Unlike the coordinator-rooted bindings, this root is a LinearLayout, matching the cast in bind
   * and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final LinearLayout lineQiehuan;

  /**
   * Typed as TextView, so the layout may use a TextView or any subclass such as Button under
   * login_btn_send; anything else fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView loginBtnSend;

  @NonNull
  public final CheckBox loginCheck;

  @NonNull
  public final LinearLayout loginLineCode;

  @NonNull
  public final LinearLayout loginLinePwd;

  @NonNull
  public final Button loginSubmit;

  /**
   * The login_txt_code, login_txt_pwd and login_txt_tel views must each be a MaterialEditText or a
   * subclass, since bind assigns them to that type.
   */
  @NonNull
  public final MaterialEditText loginTxtCode;

  @NonNull
  public final TextView loginTxtExit;

  @NonNull
  public final TextView loginTxtForget;

  @NonNull
  public final MaterialEditText loginTxtPwd;

  @NonNull
  public final MaterialEditText loginTxtTel;

  @NonNull
  public final XUIAlphaTextView loginTxtXieyi;

  @NonNull
  public final XUIAlphaTextView loginTxtYinsi;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView txtFeedback;

  @NonNull
  public final TextView txtQiehuan;

  /**
   * Parameters are positional and follow the order in which bind finds the views, so any
   * reordering here must be mirrored in the call at the end of bind.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnClose,
      @NonNull LinearLayout lineQiehuan, @NonNull TextView loginBtnSend,
      @NonNull CheckBox loginCheck, @NonNull LinearLayout loginLineCode,
      @NonNull LinearLayout loginLinePwd, @NonNull Button loginSubmit,
      @NonNull MaterialEditText loginTxtCode, @NonNull TextView loginTxtExit,
      @NonNull TextView loginTxtForget, @NonNull MaterialEditText loginTxtPwd,
      @NonNull MaterialEditText loginTxtTel, @NonNull XUIAlphaTextView loginTxtXieyi,
      @NonNull XUIAlphaTextView loginTxtYinsi, @NonNull LinearLayout mainLayout,
      @NonNull TextView txtFeedback, @NonNull TextView txtQiehuan) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.lineQiehuan = lineQiehuan;
    this.loginBtnSend = loginBtnSend;
    this.loginCheck = loginCheck;
    this.loginLineCode = loginLineCode;
    this.loginLinePwd = loginLinePwd;
    this.loginSubmit = loginSubmit;
    this.loginTxtCode = loginTxtCode;
    this.loginTxtExit = loginTxtExit;
    this.loginTxtForget = loginTxtForget;
    this.loginTxtPwd = loginTxtPwd;
    this.loginTxtTel = loginTxtTel;
    this.loginTxtXieyi = loginTxtXieyi;
    this.loginTxtYinsi = loginTxtYinsi;
    this.mainLayout = mainLayout;
    this.txtFeedback = txtFeedback;
    this.txtQiehuan = txtQiehuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id set for the error below.
    int id;
    // Lookup runs from btn_close to txt_qiehuan. Example: if login_line_pwd is missing, the five
    // views before it are found, id holds R.id.login_line_pwd, the eleven after it are skipped,
    // and that name appears in the error.
    missingId: {
      id = R.id.btn_close;
      LinearLayout btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.line_qiehuan;
      LinearLayout lineQiehuan = rootView.findViewById(id);
      if (lineQiehuan == null) {
        break missingId;
      }

      id = R.id.login_btn_send;
      TextView loginBtnSend = rootView.findViewById(id);
      if (loginBtnSend == null) {
        break missingId;
      }

      id = R.id.login_check;
      CheckBox loginCheck = rootView.findViewById(id);
      if (loginCheck == null) {
        break missingId;
      }

      id = R.id.login_line_code;
      LinearLayout loginLineCode = rootView.findViewById(id);
      if (loginLineCode == null) {
        break missingId;
      }

      id = R.id.login_line_pwd;
      LinearLayout loginLinePwd = rootView.findViewById(id);
      if (loginLinePwd == null) {
        break missingId;
      }

      id = R.id.login_submit;
      Button loginSubmit = rootView.findViewById(id);
      if (loginSubmit == null) {
        break missingId;
      }

      id = R.id.login_txt_code;
      MaterialEditText loginTxtCode = rootView.findViewById(id);
      if (loginTxtCode == null) {
        break missingId;
      }

      id = R.id.login_txt_exit;
      TextView loginTxtExit = rootView.findViewById(id);
      if (loginTxtExit == null) {
        break missingId;
      }

      id = R.id.login_txt_forget;
      TextView loginTxtForget = rootView.findViewById(id);
      if (loginTxtForget == null) {
        break missingId;
      }

      id = R.id.login_txt_pwd;
      MaterialEditText loginTxtPwd = rootView.findViewById(id);
      if (loginTxtPwd == null) {
        break missingId;
      }

      id = R.id.login_txt_tel;
      MaterialEditText loginTxtTel = rootView.findViewById(id);
      if (loginTxtTel == null) {
        break missingId;
      }

      id = R.id.login_txt_xieyi;
      XUIAlphaTextView loginTxtXieyi = rootView.findViewById(id);
      if (loginTxtXieyi == null) {
        break missingId;
      }

      id = R.id.login_txt_yinsi;
      XUIAlphaTextView loginTxtYinsi = rootView.findViewById(id);
      if (loginTxtYinsi == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.txt_feedback;
      TextView txtFeedback = rootView.findViewById(id);
      if (txtFeedback == null) {
        break missingId;
      }

      id = R.id.txt_qiehuan;
      TextView txtQiehuan = rootView.findViewById(id);
      if (txtQiehuan == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnClose, lineQiehuan, loginBtnSend,
          loginCheck, loginLineCode, loginLinePwd, loginSubmit, loginTxtCode, loginTxtExit,
          loginTxtForget, loginTxtPwd, loginTxtTel, loginTxtXieyi, loginTxtYinsi, mainLayout,
          txtFeedback, txtQiehuan);
    }
    // getResourceName yields the full package:id/name string appended after the fixed prefix; an
    // id unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
