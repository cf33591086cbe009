/*
 * Gives typed access to the dialog_video layout: an ad container, two RelativeLayout children for
 * the look-video and op-vip areas, a top LinearLayout, and the root RelativeLayout, also exposed
 * as vipRlayout. inflate builds the tree and passes it to bind. bind searches four children in a
 * fixed order and stops at the first null. Only after all four are found does it reuse the root as
 * vipRlayout and build the holder.
 */
package com.renvifen.ocrtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvifen.ocrtext.R;

public final class DialogVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RelativeLayout lookVideoLayout;

  @NonNull
  public final RelativeLayout opVipLayout;

  @NonNull
  public final LinearLayout topLinlayout;

  @NonNull
  public final RelativeLayout vipRlayout;

  private DialogVideoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull RelativeLayout lookVideoLayout, @NonNull RelativeLayout opVipLayout,
      @NonNull LinearLayout topLinlayout, @NonNull RelativeLayout vipRlayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.lookVideoLayout = lookVideoLayout;
    this.opVipLayout = opVipLayout;
    this.topLinlayout = topLinlayout;
    this.vipRlayout = vipRlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // Lookups run ad_container, look_video_layout, op_vip_layout, top_linlayout. For example, if
    // op_vip_layout and top_linlayout are both absent, id is R.id.op_vip_layout at the break, and
    // top_linlayout is never searched.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.look_video_layout;
      // findViewById is generic, so this assignment compiles for any View type. A matching ID on a
      // view that is not a RelativeLayout fails with ClassCastException, not the missing-view
      // error.
      RelativeLayout lookVideoLayout = rootView.findViewById(id);
      if (lookVideoLayout == null) {
        break missingId;
      }

      id = R.id.op_vip_layout;
      RelativeLayout opVipLayout = rootView.findViewById(id);
      if (opVipLayout == null) {
        break missingId;
      }

      id = R.id.top_linlayout;
      LinearLayout topLinlayout = rootView.findViewById(id);
      if (topLinlayout == null) {
        break missingId;
      }

      // vipRlayout is the root, not a searched child, so it is reached only after the four lookups
      // succeed and is never named as missing.
      RelativeLayout vipRlayout = (RelativeLayout) rootView;

      return new DialogVideoBinding((RelativeLayout) rootView, adContainer, lookVideoLayout,
          opVipLayout, topLinlayout, vipRlayout);
    }
    // The message carries the full resource name from the Resources of the view's context, built
    // by concat on the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
