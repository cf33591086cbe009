/*
 * Gives typed access to the nine required views of the activity_voice layout under a LinearLayout
 * root. Callers obtain an instance through inflate, which parses the layout unattached and then
 * delegates to bind, or through bind on an existing tree. bind looks up every id below the given
 * root and either constructs the binding or throws a NullPointerException naming the first absent
 * id. Instances never hold null views, since the private constructor is reached only after every
 * check passes.
 */
package com.renvifen.ocrtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvifen.ocrtext.R;

public final class ActivityVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyResult;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final ImageView downloadImg;

  @NonNull
  public final ImageView touchImg;

  @NonNull
  public final RelativeLayout touchLayout;

  @NonNull
  public final TextView touchTv;

  /**
   * Must be an EditText at id turn_result; otherwise the cast on assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final EditText turnResult;

  @NonNull
  public final RecyclerView turnTypeRecycler;

  @NonNull
  public final TextView voiceResultTrans;

  private ActivityVoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView copyResult,
      @NonNull ImageView deleteImg, @NonNull ImageView downloadImg, @NonNull ImageView touchImg,
      @NonNull RelativeLayout touchLayout, @NonNull TextView touchTv,
      @NonNull EditText turnResult, @NonNull RecyclerView turnTypeRecycler,
      @NonNull TextView voiceResultTrans) {
    this.rootView = rootView;
    this.copyResult = copyResult;
    this.deleteImg = deleteImg;
    this.downloadImg = downloadImg;
    this.touchImg = touchImg;
    this.touchLayout = touchLayout;
    this.touchTv = touchTv;
    this.turnResult = turnResult;
    this.turnTypeRecycler = turnTypeRecycler;
    this.voiceResultTrans = voiceResultTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent, no layout params come from a parent and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns the layout root rather than parent;
    // attaching, if asked for, is a separate step.
    View root = inflater.inflate(R.layout.activity_voice, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A successful run leaves the block by its return; the code after the block runs only on a
    // break.
    missingId: {
      id = R.id.copy_result;
      TextView copyResult = rootView.findViewById(id);
      if (copyResult == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageView deleteImg = rootView.findViewById(id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.download_img;
      ImageView downloadImg = rootView.findViewById(id);
      if (downloadImg == null) {
        break missingId;
      }

      id = R.id.touch_img;
      ImageView touchImg = rootView.findViewById(id);
      if (touchImg == null) {
        break missingId;
      }

      id = R.id.touch_layout;
      RelativeLayout touchLayout = rootView.findViewById(id);
      if (touchLayout == null) {
        break missingId;
      }

      id = R.id.touch_tv;
      TextView touchTv = rootView.findViewById(id);
      if (touchTv == null) {
        break missingId;
      }

      id = R.id.turn_result;
      EditText turnResult = rootView.findViewById(id);
      if (turnResult == null) {
        break missingId;
      }

      id = R.id.turn_type_recycler;
      RecyclerView turnTypeRecycler = rootView.findViewById(id);
      if (turnTypeRecycler == null) {
        break missingId;
      }

      id = R.id.voice_result_trans;
      TextView voiceResultTrans = rootView.findViewById(id);
      if (voiceResultTrans == null) {
        break missingId;
      }

      // Reached only after all nine lookups were non-null; rootView must itself be a LinearLayout
      // for the cast to pass.
      return new ActivityVoiceBinding((LinearLayout) rootView, copyResult, deleteImg, downloadImg,
          touchImg, touchLayout, touchTv, turnResult, turnTypeRecycler, voiceResultTrans);
    }
    // If, say, touch_tv and voice_result_trans were both missing, only touch_tv is reported,
    // because the check for touch_tv comes first and ends the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
