/*
 * Binds the eleven required views of the activity_result layout, whose root is a RelativeLayout,
 * to public final fields. The inflate overloads inflate the layout detached, attach it by hand if
 * asked, and delegate to bind. bind searches the root for each id and throws a
 * NullPointerException naming the first id it cannot find. Because the fields are filled only by
 * the private constructor that bind calls, a binding instance never holds a null view.
 */
package com.renvifen.ocrtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvifen.ocrtext.R;

public final class ActivityResultBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it typed as RelativeLayout, narrower than the View the
   * ViewBinding interface asks for, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final AppCompatButton resultImgBtn;

  @NonNull
  public final RecyclerView resultImgRecycler;

  @NonNull
  public final AppCompatButton resultTextBtn;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvExport;

  /**
   * Its id, tv_translate, is also used by ActivityTranslateBinding; the two do not interfere
   * because each bind searches only beneath its own root.
   */
  @NonNull
  public final TextView tvTranslate;

  private ActivityResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView resultImg,
      @NonNull AppCompatButton resultImgBtn, @NonNull RecyclerView resultImgRecycler,
      @NonNull AppCompatButton resultTextBtn, @NonNull TextView resultTv,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvCopy, @NonNull TextView tvExport,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.resultImg = resultImg;
    this.resultImgBtn = resultImgBtn;
    this.resultImgRecycler = resultImgRecycler;
    this.resultTextBtn = resultTextBtn;
    this.resultTv = resultTv;
    this.topLayout = topLayout;
    this.tvCopy = tvCopy;
    this.tvExport = tvExport;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the returned root is detached until a caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because attaching here would make
    // inflate return parent rather than the layout root that bind must search.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    // Requires parent to be non-null when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup overwrites id before the null test, so at a break id names exactly the view that
    // failed.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.result_img;
      ImageView resultImg = rootView.findViewById(id);
      if (resultImg == null) {
        break missingId;
      }

      id = R.id.result_img_btn;
      AppCompatButton resultImgBtn = rootView.findViewById(id);
      if (resultImgBtn == null) {
        break missingId;
      }

      id = R.id.result_img_recycler;
      // A RecyclerView must sit at result_img_recycler; the assignment casts, so another class
      // throws ClassCastException instead of reaching the null check.
      RecyclerView resultImgRecycler = rootView.findViewById(id);
      if (resultImgRecycler == null) {
        break missingId;
      }

      id = R.id.result_text_btn;
      AppCompatButton resultTextBtn = rootView.findViewById(id);
      if (resultTextBtn == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = rootView.findViewById(id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = rootView.findViewById(id);
      if (tvTranslate == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, matching the type of the private root
      // field.
      return new ActivityResultBinding((RelativeLayout) rootView, back, bottomLayout, resultImg,
          resultImgBtn, resultImgRecycler, resultTextBtn, resultTv, topLayout, tvCopy, tvExport,
          tvTranslate);
    }
    // For instance, if the first ten views exist but tv_translate does not, the exception message
    // ends with the resource name for tv_translate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
