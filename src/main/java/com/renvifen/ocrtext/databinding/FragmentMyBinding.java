/*
 * Holds direct references to the views of the fragment_my layout, whose root is a
 * NestedScrollView, so callers read fields instead of searching the view tree. Both inflate
 * overloads end in bind. bind looks up the nineteen child views by id in a fixed order and builds
 * the object only once every lookup has returned non-null. All fields are final and set once in
 * the private constructor, so a binding always points at the one hierarchy it was bound to. A
 * missing view ends binding with a NullPointerException that names the resource, and a half-filled
 * binding is never returned.
 */
package com.renvifen.ocrtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.renvifen.ocrtext.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to NestedScrollView, so a
   * layout whose root has another class fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView myHead;

  @NonNull
  public final ImageView myRlayoutImg1;

  @NonNull
  public final ImageView myRlayoutImg2;

  @NonNull
  public final ImageView myRlayoutImg5;

  @NonNull
  public final ImageView myRlayoutImg6;

  @NonNull
  public final ImageView myRlayoutImg7;

  @NonNull
  public final ImageView myRlayoutImg8;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final AppCompatButton openVipBtn;

  @NonNull
  public final RelativeLayout openVipLayout;

  @NonNull
  public final RelativeLayout rlayout1;

  @NonNull
  public final RelativeLayout rlayout2;

  @NonNull
  public final RelativeLayout rlayout3;

  @NonNull
  public final RelativeLayout rlayout4;

  @NonNull
  public final RelativeLayout rlayout5;

  @NonNull
  public final RelativeLayout rlayoutInvite;

  @NonNull
  public final TextView userid;

  @NonNull
  public final TextView vipStatus;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The arguments are stored as given, with no further checks.
   */
  private FragmentMyBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageView myHead, @NonNull ImageView myRlayoutImg1,
      @NonNull ImageView myRlayoutImg2, @NonNull ImageView myRlayoutImg5,
      @NonNull ImageView myRlayoutImg6, @NonNull ImageView myRlayoutImg7,
      @NonNull ImageView myRlayoutImg8, @NonNull TextView nickName,
      @NonNull AppCompatButton openVipBtn, @NonNull RelativeLayout openVipLayout,
      @NonNull RelativeLayout rlayout1, @NonNull RelativeLayout rlayout2,
      @NonNull RelativeLayout rlayout3, @NonNull RelativeLayout rlayout4,
      @NonNull RelativeLayout rlayout5, @NonNull RelativeLayout rlayoutInvite,
      @NonNull TextView userid, @NonNull TextView vipStatus) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.myHead = myHead;
    this.myRlayoutImg1 = myRlayoutImg1;
    this.myRlayoutImg2 = myRlayoutImg2;
    this.myRlayoutImg5 = myRlayoutImg5;
    this.myRlayoutImg6 = myRlayoutImg6;
    this.myRlayoutImg7 = myRlayoutImg7;
    this.myRlayoutImg8 = myRlayoutImg8;
    this.nickName = nickName;
    this.openVipBtn = openVipBtn;
    this.openVipLayout = openVipLayout;
    this.rlayout1 = rlayout1;
    this.rlayout2 = rlayout2;
    this.rlayout3 = rlayout3;
    this.rlayout4 = rlayout4;
    this.rlayout5 = rlayout5;
    this.rlayoutInvite = rlayoutInvite;
    this.userid = userid;
    this.vipStatus = vipStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout parameters from any container
    // and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true. The parent is still passed so
    // that the root gets layout parameters suited to it, and any attaching happens as the separate
    // step below.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its id is reported.
    int id;
    // id is declared outside the block, so after a break it still holds the id whose lookup
    // returned null. The block reaches its end only through the return, so the code after it runs
    // only on failure.
    missingId: {
      id = R.id.ad_container;
      // findViewById searches rootView and its descendants, and its generic result is cast to
      // FrameLayout on assignment. A view with this id but of another class therefore throws
      // ClassCastException instead of reaching the null check.
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.my_head;
      ImageView myHead = rootView.findViewById(id);
      if (myHead == null) {
        break missingId;
      }

      id = R.id.my_rlayout_img1;
      ImageView myRlayoutImg1 = rootView.findViewById(id);
      if (myRlayoutImg1 == null) {
        break missingId;
      }

      id = R.id.my_rlayout_img2;
      ImageView myRlayoutImg2 = rootView.findViewById(id);
      if (myRlayoutImg2 == null) {
        break missingId;
      }

      id = R.id.my_rlayout_img5;
      ImageView myRlayoutImg5 = rootView.findViewById(id);
      if (myRlayoutImg5 == null) {
        break missingId;
      }

      id = R.id.my_rlayout_img6;
      ImageView myRlayoutImg6 = rootView.findViewById(id);
      if (myRlayoutImg6 == null) {
        break missingId;
      }

      id = R.id.my_rlayout_img7;
      ImageView myRlayoutImg7 = rootView.findViewById(id);
      if (myRlayoutImg7 == null) {
        break missingId;
      }

      id = R.id.my_rlayout_img8;
      ImageView myRlayoutImg8 = rootView.findViewById(id);
      if (myRlayoutImg8 == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.open_vip_btn;
      AppCompatButton openVipBtn = rootView.findViewById(id);
      if (openVipBtn == null) {
        break missingId;
      }

      id = R.id.open_vip_layout;
      RelativeLayout openVipLayout = rootView.findViewById(id);
      if (openVipLayout == null) {
        break missingId;
      }

      id = R.id.rlayout1;
      RelativeLayout rlayout1 = rootView.findViewById(id);
      if (rlayout1 == null) {
        break missingId;
      }

      id = R.id.rlayout2;
      RelativeLayout rlayout2 = rootView.findViewById(id);
      if (rlayout2 == null) {
        break missingId;
      }

      id = R.id.rlayout3;
      RelativeLayout rlayout3 = rootView.findViewById(id);
      if (rlayout3 == null) {
        break missingId;
      }

      id = R.id.rlayout4;
      RelativeLayout rlayout4 = rootView.findViewById(id);
      if (rlayout4 == null) {
        break missingId;
      }

      id = R.id.rlayout5;
      RelativeLayout rlayout5 = rootView.findViewById(id);
      if (rlayout5 == null) {
        break missingId;
      }

      id = R.id.rlayout_invite;
      RelativeLayout rlayoutInvite = rootView.findViewById(id);
      if (rlayoutInvite == null) {
        break missingId;
      }

      id = R.id.userid;
      TextView userid = rootView.findViewById(id);
      if (userid == null) {
        break missingId;
      }

      id = R.id.vipStatus;
      TextView vipStatus = rootView.findViewById(id);
      if (vipStatus == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root is cast to NestedScrollView
      // here, after the lookups, so a missing child is reported ahead of a wrong root type.
      return new FragmentMyBinding((NestedScrollView) rootView, adContainer, myHead, myRlayoutImg1,
          myRlayoutImg2, myRlayoutImg5, myRlayoutImg6, myRlayoutImg7, myRlayoutImg8, nickName,
          openVipBtn, openVipLayout, rlayout1, rlayout2, rlayout3, rlayout4, rlayout5, rlayoutInvite,
          userid, vipStatus);
    }
    // getResourceName turns the saved integer id into its full package:type/entry name. For
    // example, if vipStatus is absent, the message ends in id/vipStatus rather than showing a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
