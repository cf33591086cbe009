/*
 * Binds the seven required views of the activity_vip_center layout to typed fields. inflate
 * produces a detached tree and attaches it only on request, then hands it to bind. bind searches
 * that tree for each id in turn, constructing the binding if all are present and otherwise
 * throwing with the resource name of the first one missing.
 */
package com.renvifen.ocrtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvifen.ocrtext.R;

public final class ActivityVipCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aliCheck;

  @NonNull
  public final AppCompatButton btnOpenVip;

  @NonNull
  public final ImageView myHead;

  @NonNull
  public final TextView nickName;

  /**
   * Must be a RecyclerView in the layout; the result of findViewById is cast on assignment in
   * bind, so another class fails there with ClassCastException.
   */
  @NonNull
  public final RecyclerView vipRecycler;

  @NonNull
  public final TextView vipStatus;

  @NonNull
  public final ImageView wxCheck;

  /**
   * All arguments are guaranteed non-null by bind, the only caller.
   */
  private ActivityVipCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView aliCheck,
      @NonNull AppCompatButton btnOpenVip, @NonNull ImageView myHead, @NonNull TextView nickName,
      @NonNull RecyclerView vipRecycler, @NonNull TextView vipStatus, @NonNull ImageView wxCheck) {
    this.rootView = rootView;
    this.aliCheck = aliCheck;
    this.btnOpenVip = btnOpenVip;
    this.myHead = myHead;
    this.nickName = nickName;
    this.vipRecycler = vipRecycler;
    this.vipStatus = vipStatus;
    this.wxCheck = wxCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind depends on;
    // parent, when present, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      // Here parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run top to bottom; the first null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.ali_check;
      ImageView aliCheck = rootView.findViewById(id);
      if (aliCheck == null) {
        break missingId;
      }

      id = R.id.btn_openVip;
      AppCompatButton btnOpenVip = rootView.findViewById(id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.my_head;
      ImageView myHead = rootView.findViewById(id);
      if (myHead == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.vip_recycler;
      RecyclerView vipRecycler = rootView.findViewById(id);
      if (vipRecycler == null) {
        break missingId;
      }

      id = R.id.vipStatus;
      TextView vipStatus = rootView.findViewById(id);
      if (vipStatus == null) {
        break missingId;
      }

      id = R.id.wx_check;
      ImageView wxCheck = rootView.findViewById(id);
      if (wxCheck == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other view type throws
      // ClassCastException here even if all seven views were found.
      return new ActivityVipCenterBinding((LinearLayout) rootView, aliCheck, btnOpenVip, myHead,
          nickName, vipRecycler, vipStatus, wxCheck);
    }
    // E.g. with nickName absent, lookups from vip_recycler onward are skipped and the message ends
    // with the resource name for nickName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
