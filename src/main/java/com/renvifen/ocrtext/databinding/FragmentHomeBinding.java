/*
 * Gives typed access to the fragment_home layout: album, camera and rev LinearLayouts plus the
 * home_bg ImageView, under a LinearLayout root. Both inflate overloads end in bind, which can also
 * be called on a tree inflated elsewhere. bind searches the four children in a fixed order and
 * builds the holder only when all are present. Otherwise it throws a NullPointerException naming
 * the first absent ID.
 */
package com.renvifen.ocrtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvifen.ocrtext.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout albumLayout;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final ImageView homeBg;

  @NonNull
  public final LinearLayout revLayout;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout albumLayout,
      @NonNull LinearLayout cameraLayout, @NonNull ImageView homeBg,
      @NonNull LinearLayout revLayout) {
    this.rootView = rootView;
    this.albumLayout = albumLayout;
    this.cameraLayout = cameraLayout;
    this.homeBg = homeBg;
    this.revLayout = revLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to that container, even when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // Order is album_layout, camera_layout, home_bg, rev_layout. For example, if home_bg is
    // missing, the first two lookups succeed, id becomes R.id.home_bg, and rev_layout is never
    // searched even if it is also missing.
    missingId: {
      id = R.id.album_layout;
      LinearLayout albumLayout = rootView.findViewById(id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.camera_layout;
      LinearLayout cameraLayout = rootView.findViewById(id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.home_bg;
      ImageView homeBg = rootView.findViewById(id);
      if (homeBg == null) {
        break missingId;
      }

      id = R.id.rev_layout;
      LinearLayout revLayout = rootView.findViewById(id);
      if (revLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. A root that is not a LinearLayout
      // throws ClassCastException here instead.
      return new FragmentHomeBinding((LinearLayout) rootView, albumLayout, cameraLayout, homeBg,
          revLayout);
    }
    // id still holds the ID whose lookup failed, because each assignment happens just before its
    // own search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
