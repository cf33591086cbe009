/*
 * Gives typed access to the nine required views of the activity_main layout. inflate parses the
 * layout without attaching it, optionally adds the result to a parent, and passes it to bind. bind
 * finds each view by id under the root, in a fixed order, and either builds the binding from all
 * of them or throws naming the first one absent. getRoot returns the LinearLayout that was
 * searched.
 */
package com.renvifen.ocrtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.view.NonSlipViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInvUser;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout mainBottomLayout;

  @NonNull
  public final ImageView mainHome;

  @NonNull
  public final ImageView mainMy;

  @NonNull
  public final ImageView mainRecord;

  /**
   * The view with id main_viewPager must be a NonSlipViewPager; findViewById's result is cast on
   * assignment, so a different class there throws ClassCastException in bind.
   */
  @NonNull
  public final NonSlipViewPager mainViewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgInvUser,
      @NonNull LinearLayout lin1, @NonNull LinearLayout lin2, @NonNull LinearLayout lin3,
      @NonNull LinearLayout mainBottomLayout, @NonNull ImageView mainHome,
      @NonNull ImageView mainMy, @NonNull ImageView mainRecord,
      @NonNull NonSlipViewPager mainViewPager) {
    this.rootView = rootView;
    this.imgInvUser = imgInvUser;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.mainBottomLayout = mainBottomLayout;
    this.mainHome = mainHome;
    this.mainMy = mainMy;
    this.mainRecord = mainRecord;
    this.mainViewPager = mainViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no layout params from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // still returning the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run in field order, which only decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.img_inv_user;
      ImageView imgInvUser = rootView.findViewById(id);
      if (imgInvUser == null) {
        break missingId;
      }

      id = R.id.lin_1;
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin_2;
      LinearLayout lin2 = rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin_3;
      LinearLayout lin3 = rootView.findViewById(id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.main_bottom_layout;
      LinearLayout mainBottomLayout = rootView.findViewById(id);
      if (mainBottomLayout == null) {
        break missingId;
      }

      id = R.id.main_home;
      ImageView mainHome = rootView.findViewById(id);
      if (mainHome == null) {
        break missingId;
      }

      id = R.id.main_my;
      ImageView mainMy = rootView.findViewById(id);
      if (mainMy == null) {
        break missingId;
      }

      id = R.id.main_record;
      ImageView mainRecord = rootView.findViewById(id);
      if (mainRecord == null) {
        break missingId;
      }

      id = R.id.main_viewPager;
      NonSlipViewPager mainViewPager = rootView.findViewById(id);
      if (mainViewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast assumes the view passed to
      // bind is a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, imgInvUser, lin1, lin2, lin3,
          mainBottomLayout, mainHome, mainMy, mainRecord, mainViewPager);
    }
    // getResourceName turns the numeric id left over from the break into its package-qualified
    // name; if only main_home is absent, for instance, the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
