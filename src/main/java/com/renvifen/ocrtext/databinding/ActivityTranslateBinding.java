/*
 * Binds the seven required views of the activity_translate layout. Either inflate overload
 * inflates the layout with no attachment, optionally adds it to a parent, then hands the root to
 * bind. bind looks up each id beneath that root and returns a binding only when none is null;
 * otherwise it throws naming the missing id.
 */
package com.renvifen.ocrtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.renvifen.ocrtext.R;

public final class ActivityTranslateBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; each public field refers to a view found in this root's tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView translateCopy1;

  @NonNull
  public final ImageView translateCopy2;

  @NonNull
  public final EditText translateEtString1;

  @NonNull
  public final EditText translateEtString2;

  @NonNull
  public final AppCompatButton translateFrom;

  @NonNull
  public final AppCompatButton translateTo;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Called only from bind, once all seven arguments are known to be non-null.
   */
  private ActivityTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView translateCopy1, @NonNull ImageView translateCopy2,
      @NonNull EditText translateEtString1, @NonNull EditText translateEtString2,
      @NonNull AppCompatButton translateFrom, @NonNull AppCompatButton translateTo,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.translateCopy1 = translateCopy1;
    this.translateCopy2 = translateCopy2;
    this.translateEtString1 = translateEtString1;
    this.translateEtString2 = translateEtString2;
    this.translateFrom = translateFrom;
    this.translateTo = translateTo;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent; nothing is attached and the root gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root of activity_translate, not parent, because attachToRoot is false; parent
    // only provides layout params for it.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block ends in a return, so falling out of it is possible only through a break.
    missingId: {
      id = R.id.translate_copy1;
      ImageView translateCopy1 = rootView.findViewById(id);
      if (translateCopy1 == null) {
        break missingId;
      }

      id = R.id.translate_copy2;
      ImageView translateCopy2 = rootView.findViewById(id);
      if (translateCopy2 == null) {
        break missingId;
      }

      id = R.id.translate_etString1;
      EditText translateEtString1 = rootView.findViewById(id);
      if (translateEtString1 == null) {
        break missingId;
      }

      id = R.id.translate_etString2;
      EditText translateEtString2 = rootView.findViewById(id);
      if (translateEtString2 == null) {
        break missingId;
      }

      id = R.id.translate_from;
      AppCompatButton translateFrom = rootView.findViewById(id);
      if (translateFrom == null) {
        break missingId;
      }

      id = R.id.translate_to;
      AppCompatButton translateTo = rootView.findViewById(id);
      if (translateTo == null) {
        break missingId;
      }

      // tv_translate is an id shared with ActivityResultBinding; lookup is confined to this
      // rootView's tree, so the two layouts do not interfere.
      id = R.id.tv_translate;
      TextView tvTranslate = rootView.findViewById(id);
      if (tvTranslate == null) {
        break missingId;
      }

      return new ActivityTranslateBinding((LinearLayout) rootView, translateCopy1, translateCopy2,
          translateEtString1, translateEtString2, translateFrom, translateTo, tvTranslate);
    }
    // Example: if translate_from is missing, the lookups for translate_to and tv_translate never
    // run, and the message carries translate_from's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
