/*
 * Gives typed access to the dialog_record layout: three text views for cancel, delete and share,
 * plus the root RelativeLayout. The root is exposed twice, as getRoot and as recordRlayout. bind
 * looks up the three text views in order and fails with a NullPointerException naming the first
 * absent one. Otherwise it passes the same root object into both root slots of the constructor.
 */
package com.renvifen.ocrtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvifen.ocrtext.R;

public final class DialogRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogRecordCancel;

  @NonNull
  public final TextView dialogRecordDelete;

  @NonNull
  public final TextView dialogRecordShare;

  @NonNull
  public final RelativeLayout recordRlayout;

  /**
   * rootView and recordRlayout are always the same object when built through bind.
   */
  private DialogRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogRecordCancel, @NonNull TextView dialogRecordDelete,
      @NonNull TextView dialogRecordShare, @NonNull RelativeLayout recordRlayout) {
    this.rootView = rootView;
    this.dialogRecordCancel = dialogRecordCancel;
    this.dialogRecordDelete = dialogRecordDelete;
    this.dialogRecordShare = dialogRecordShare;
    this.recordRlayout = recordRlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached here. Adding it happens only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // The three text views are checked cancel, delete, share. If only dialog_record_share is
    // missing, the first two lookups succeed and the message names dialog_record_share.
    missingId: {
      id = R.id.dialog_record_cancel;
      TextView dialogRecordCancel = rootView.findViewById(id);
      if (dialogRecordCancel == null) {
        break missingId;
      }

      id = R.id.dialog_record_delete;
      TextView dialogRecordDelete = rootView.findViewById(id);
      if (dialogRecordDelete == null) {
        break missingId;
      }

      id = R.id.dialog_record_share;
      TextView dialogRecordShare = rootView.findViewById(id);
      if (dialogRecordShare == null) {
        break missingId;
      }

      // recordRlayout is the root view itself, not a child, so it needs no lookup and can never be
      // the ID reported as missing.
      RelativeLayout recordRlayout = (RelativeLayout) rootView;

      return new DialogRecordBinding((RelativeLayout) rootView, dialogRecordCancel,
          dialogRecordDelete, dialogRecordShare, recordRlayout);
    }
    // id is never reassigned after the last lookup, so it still names the view whose search
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
