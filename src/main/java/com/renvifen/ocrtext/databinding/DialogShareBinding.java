/*
 * Gives typed access to the dialog_share layout: two LinearLayout children for QQ and WeChat, and
 * the root RelativeLayout, which is also exposed as shareRlayout. bind looks up share_qq, takes
 * the root, then looks up share_wechat. It builds the holder only if both children are found, and
 * otherwise reports the first missing one.
 */
package com.renvifen.ocrtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvifen.ocrtext.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final RelativeLayout shareRlayout;

  @NonNull
  public final LinearLayout shareWechat;

  private DialogShareBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout shareQq,
      @NonNull RelativeLayout shareRlayout, @NonNull LinearLayout shareWechat) {
    this.rootView = rootView;
    this.shareQq = shareQq;
    this.shareRlayout = shareRlayout;
    this.shareWechat = shareWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params. Attaching happens solely through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // If both children are absent, the message names share_qq, because the first break exits
    // before share_wechat is searched.
    missingId: {
      id = R.id.share_qq;
      LinearLayout shareQq = rootView.findViewById(id);
      if (shareQq == null) {
        break missingId;
      }

      // Reading the root between the two lookups does not touch id. The next line sets id to
      // share_wechat before any further break.
      RelativeLayout shareRlayout = (RelativeLayout) rootView;

      id = R.id.share_wechat;
      LinearLayout shareWechat = rootView.findViewById(id);
      if (shareWechat == null) {
        break missingId;
      }

      return new DialogShareBinding((RelativeLayout) rootView, shareQq, shareRlayout, shareWechat);
    }
    // Only the two child IDs can reach this point. The root assignment cannot fail, so its ID is
    // never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
