/*
 * Gives typed access to the dialog_vip layout: a cancel ImageView, a button, a top LinearLayout,
 * and the root RelativeLayout, also exposed as vipRlayout. inflate builds the tree and passes it
 * to bind. bind resolves dialog_cancel, mdialog_btn_vip and top_linlayout in that order and throws
 * on the first one it cannot find. Otherwise it passes the root in as both rootView and
 * vipRlayout.
 */
package com.renvifen.ocrtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.renvifen.ocrtext.R;

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final AppCompatButton mdialogBtnVip;

  @NonNull
  public final LinearLayout topLinlayout;

  @NonNull
  public final RelativeLayout vipRlayout;

  /**
   * Private; bind is the only code shown that creates instances, after each child reference has
   * been found.
   */
  private DialogVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogCancel,
      @NonNull AppCompatButton mdialogBtnVip, @NonNull LinearLayout topLinlayout,
      @NonNull RelativeLayout vipRlayout) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.mdialogBtnVip = mdialogBtnVip;
    this.topLinlayout = topLinlayout;
    this.vipRlayout = vipRlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // If dialog_cancel is found but mdialog_btn_vip is not, id is R.id.mdialog_btn_vip when the
    // block is left, and that name appears in the exception.
    missingId: {
      id = R.id.dialog_cancel;
      ImageView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.mdialog_btn_vip;
      AppCompatButton mdialogBtnVip = rootView.findViewById(id);
      if (mdialogBtnVip == null) {
        break missingId;
      }

      // DialogVideoBinding also uses R.id.top_linlayout. The search is limited to this rootView
      // and its descendants, so the two layouts do not interfere.
      id = R.id.top_linlayout;
      LinearLayout topLinlayout = rootView.findViewById(id);
      if (topLinlayout == null) {
        break missingId;
      }

      // The root itself serves as vipRlayout, so no search or null check is done for it.
      RelativeLayout vipRlayout = (RelativeLayout) rootView;

      return new DialogVipBinding((RelativeLayout) rootView, dialogCancel, mdialogBtnVip,
          topLinlayout, vipRlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
