/*
 * Binds the views of the activity_login layout to typed fields so callers reach them without their
 * own lookups. Both inflate overloads parse the layout and hand its root to bind. bind looks up
 * each required id under that root and builds the instance only when all ten views are found. A
 * caller that already holds an inflated tree can call bind directly, and getRoot gives back the
 * LinearLayout the fields were found under.
 */
package com.renvifen.ocrtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.renvifen.ocrtext.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; every public field below was found by searching this
   * view's tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetcode;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final CheckBox cbReady;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edTel;

  @NonNull
  public final ImageView imgLoginQq;

  @NonNull
  public final ImageView imgLoginWx;

  @NonNull
  public final TextView loginTv1;

  @NonNull
  public final TextView loginTv2;

  @NonNull
  public final TextView loginTv3;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetcode,
      @NonNull AppCompatButton btnLogin, @NonNull CheckBox cbReady, @NonNull EditText edCode,
      @NonNull EditText edTel, @NonNull ImageView imgLoginQq, @NonNull ImageView imgLoginWx,
      @NonNull TextView loginTv1, @NonNull TextView loginTv2, @NonNull TextView loginTv3) {
    this.rootView = rootView;
    this.btnGetcode = btnGetcode;
    this.btnLogin = btnLogin;
    this.cbReady = cbReady;
    this.edCode = edCode;
    this.edTel = edTel;
    this.imgLoginQq = imgLoginQq;
    this.imgLoginWx = imgLoginWx;
    this.loginTv1 = loginTv1;
    this.loginTv2 = loginTv2;
    this.loginTv3 = loginTv3;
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
    // Always inflates with attachToRoot false so the call returns the layout's own root, which
    // bind searches; parent, if any, only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is declared outside the labeled block so its last value survives a break; success leaves
    // by the return inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.btn_getcode;
      TextView btnGetcode = rootView.findViewById(id);
      if (btnGetcode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_Ready;
      CheckBox cbReady = rootView.findViewById(id);
      if (cbReady == null) {
        break missingId;
      }

      id = R.id.ed_code;
      EditText edCode = rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_tel;
      EditText edTel = rootView.findViewById(id);
      if (edTel == null) {
        break missingId;
      }

      id = R.id.img_login_qq;
      ImageView imgLoginQq = rootView.findViewById(id);
      if (imgLoginQq == null) {
        break missingId;
      }

      id = R.id.img_login_wx;
      ImageView imgLoginWx = rootView.findViewById(id);
      if (imgLoginWx == null) {
        break missingId;
      }

      id = R.id.login_tv1;
      TextView loginTv1 = rootView.findViewById(id);
      if (loginTv1 == null) {
        break missingId;
      }

      id = R.id.login_tv2;
      TextView loginTv2 = rootView.findViewById(id);
      if (loginTv2 == null) {
        break missingId;
      }

      id = R.id.login_tv3;
      TextView loginTv3 = rootView.findViewById(id);
      if (loginTv3 == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other view type throws
      // ClassCastException here even when all ten views were found.
      return new ActivityLoginBinding((LinearLayout) rootView, btnGetcode, btnLogin, cbReady,
          edCode, edTel, imgLoginQq, imgLoginWx, loginTv1, loginTv2, loginTv3);
    }
    // For example, if btn_getcode is found but btn_login is not, id still holds R.id.btn_login and
    // its full resource name goes into the message; lookups stop at the first gap, so only one
    // missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
