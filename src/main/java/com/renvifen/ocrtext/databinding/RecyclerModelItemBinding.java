/*
 * Binds the recycler_model_item layout: a RelativeLayout root holding a name TextView and a type
 * ImageView. The root is exposed a second time as the layout field. bind looks up the two children
 * by id, then takes layout from the root by a cast, so only those two can be reported missing.
 */
package com.renvifen.ocrtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvifen.ocrtext.R;

public final class RecyclerModelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imgName;

  @NonNull
  public final ImageView imgType;

  /**
   * The same object as rootView, so it is present in every binding.
   */
  @NonNull
  public final RelativeLayout layout;

  private RecyclerModelItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView imgName,
      @NonNull ImageView imgType, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.imgName = imgName;
    this.imgType = imgType;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.recycler_model_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerModelItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.img_name;
      TextView imgName = rootView.findViewById(id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      // The cast comes after both lookups, so missing children are reported ahead of a root of the
      // wrong class.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new RecyclerModelItemBinding((RelativeLayout) rootView, imgName, imgType, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
