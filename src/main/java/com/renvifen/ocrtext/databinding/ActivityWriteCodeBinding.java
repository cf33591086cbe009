/*
 * Gives typed access to the activity_write_code layout: its ad container, OK button and code edit
 * box, under a LinearLayout root. Every inflate path ends in bind. bind resolves the three
 * children in a fixed order (ad_container, btn_ok, wcode_edit) and stops at the first one that is
 * absent. As a result, the exception names only one missing ID even when several are gone.
 */
package com.renvifen.ocrtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.renvifen.ocrtext.R;

public final class ActivityWriteCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final EditText wcodeEdit;

  private ActivityWriteCodeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull AppCompatButton btnOk,
      @NonNull EditText wcodeEdit) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnOk = btnOk;
    this.wcodeEdit = wcodeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_write_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteCodeBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor and goes to the error path with id
    // unchanged. For example, if ad_container is found but btn_ok is not, id is R.id.btn_ok at the
    // break, and wcode_edit is never searched.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.wcode_edit;
      EditText wcodeEdit = rootView.findViewById(id);
      if (wcodeEdit == null) {
        break missingId;
      }

      return new ActivityWriteCodeBinding((LinearLayout) rootView, adContainer, btnOk, wcodeEdit);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For an ID
    // it cannot resolve, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
