/*
 * Binds the fragment_record layout, whose root is a LinearLayout, exposing an ad container, a
 * content layout, a no-data layout, a TextView and a RecyclerView as final fields. inflate
 * delegates to bind. bind finds the five children by id in a fixed order and stops at the first
 * null, throwing with that id's resource name; otherwise it casts the root and builds the binding.
 */
package com.renvifen.ocrtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvifen.ocrtext.R;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView dview;

  @NonNull
  public final RelativeLayout nodataLayout;

  @NonNull
  public final RecyclerView recordRecycler;

  private FragmentRecordBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull RelativeLayout contentLayout, @NonNull TextView dview,
      @NonNull RelativeLayout nodataLayout, @NonNull RecyclerView recordRecycler) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.contentLayout = contentLayout;
    this.dview = dview;
    this.nodataLayout = nodataLayout;
    this.recordRecycler = recordRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true, so the root is added by the
    // step below. In that case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its id is reported.
    int id;
    // With several ids missing, only the first in this order is reported. For example, if both
    // content_layout and record_recycler are absent, the message names content_layout.
    missingId: {
      id = R.id.ad_container;
      // The generic result is cast on assignment, so a view with a matching id but the wrong class
      // throws ClassCastException rather than breaking out.
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dview;
      TextView dview = rootView.findViewById(id);
      if (dview == null) {
        break missingId;
      }

      id = R.id.nodata_layout;
      RelativeLayout nodataLayout = rootView.findViewById(id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.record_recycler;
      RecyclerView recordRecycler = rootView.findViewById(id);
      if (recordRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups, so a root of another type
      // fails here with ClassCastException.
      return new FragmentRecordBinding((LinearLayout) rootView, adContainer, contentLayout, dview,
          nodataLayout, recordRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
