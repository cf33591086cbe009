/*
 * Binds the recording_dialog layout, whose LinearLayout root is exposed both through getRoot and
 * as dialogView, along with a text label and a VoiceWaveView. bind takes dialogView from the root
 * by a cast, then looks up the label and the wave view by id. The first of these that is missing
 * ends binding with a NullPointerException naming its id.
 */
package com.renvifen.ocrtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvifen.ocrtext.R;

import me.xfans.lib.voicewaveview.VoiceWaveView;

public final class RecordingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final TextView recordingText;

  @NonNull
  public final VoiceWaveView recordingVwv;

  private RecordingDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogView,
      @NonNull TextView recordingText, @NonNull VoiceWaveView recordingVwv) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.recordingText = recordingText;
    this.recordingVwv = recordingVwv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recording_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // The cast comes before both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException even when both children exist.
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.recording_text;
      TextView recordingText = rootView.findViewById(id);
      if (recordingText == null) {
        break missingId;
      }

      id = R.id.recording_vwv;
      // The generic result is cast to VoiceWaveView on assignment, so a view with this id but of
      // another class throws ClassCastException rather than reaching the null check.
      VoiceWaveView recordingVwv = rootView.findViewById(id);
      if (recordingVwv == null) {
        break missingId;
      }

      return new RecordingDialogBinding((LinearLayout) rootView, dialogView, recordingText,
          recordingVwv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
