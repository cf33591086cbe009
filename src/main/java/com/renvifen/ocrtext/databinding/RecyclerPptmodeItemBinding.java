/*
 * Binds the recycler_pptmode_item layout: a RelativeLayout root with a button, an image and a name
 * TextView. The root is exposed again as pptmodeLayout. bind checks the children in the order
 * button, image, name and takes pptmodeLayout from the root by a cast between the image and name
 * steps. Missing children end binding with a NullPointerException naming the first absent id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.renvifen.ocrtext.R;

public final class RecyclerPptmodeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton pptmodeBtn;

  @NonNull
  public final ImageView pptmodeImg;

  /**
   * The same object as rootView, never looked up by id.
   */
  @NonNull
  public final RelativeLayout pptmodeLayout;

  @NonNull
  public final TextView pptmodeName;

  private RecyclerPptmodeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton pptmodeBtn, @NonNull ImageView pptmodeImg,
      @NonNull RelativeLayout pptmodeLayout, @NonNull TextView pptmodeName) {
    this.rootView = rootView;
    this.pptmodeBtn = pptmodeBtn;
    this.pptmodeImg = pptmodeImg;
    this.pptmodeLayout = pptmodeLayout;
    this.pptmodeName = pptmodeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPptmodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPptmodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_pptmode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPptmodeItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.pptmode_btn;
      // The generic result is cast to AppCompatButton on assignment, so a plain view with this id
      // throws ClassCastException instead of breaking out.
      AppCompatButton pptmodeBtn = rootView.findViewById(id);
      if (pptmodeBtn == null) {
        break missingId;
      }

      id = R.id.pptmode_img;
      ImageView pptmodeImg = rootView.findViewById(id);
      if (pptmodeImg == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout therefore fails after
      // the button and image are found, even if pptmode_name is also missing.
      RelativeLayout pptmodeLayout = (RelativeLayout) rootView;

      id = R.id.pptmode_name;
      TextView pptmodeName = rootView.findViewById(id);
      if (pptmodeName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new RecyclerPptmodeItemBinding((RelativeLayout) rootView, pptmodeBtn, pptmodeImg,
          pptmodeLayout, pptmodeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
