/*
 * Gives typed access to the dialog_recycler layout: a RecyclerView child and the root
 * RelativeLayout, which is also exposed as recyclerRlayout. inflate builds the tree and passes it
 * to bind. bind needs to find only one child. Both root fields point to the same view.
 */
package com.renvifen.ocrtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvifen.ocrtext.R;

public final class DialogRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dialogRecycler;

  @NonNull
  public final RelativeLayout recyclerRlayout;

  private DialogRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogRecycler, @NonNull RelativeLayout recyclerRlayout) {
    this.rootView = rootView;
    this.dialogRecycler = dialogRecycler;
    this.recyclerRlayout = recyclerRlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the root's layout params from parent
    // while leaving attachment to the flag.
    View root = inflater.inflate(R.layout.dialog_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecyclerBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // dialog_recycler is the only lookup, so it is the only ID this method can ever report as
    // missing.
    missingId: {
      id = R.id.dialog_recycler;
      RecyclerView dialogRecycler = rootView.findViewById(id);
      if (dialogRecycler == null) {
        break missingId;
      }

      // The root itself, so no search is needed. The cast below and this one both fail with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout recyclerRlayout = (RelativeLayout) rootView;

      return new DialogRecyclerBinding((RelativeLayout) rootView, dialogRecycler, recyclerRlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
