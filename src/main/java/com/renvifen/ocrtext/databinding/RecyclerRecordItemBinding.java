/*
 * Binds the recycler_record_item layout: a RelativeLayout root with an image, a second ImageView,
 * and two TextViews for name and time. The root doubles as recordItemLayout. bind looks up the
 * four children by id, taking recordItemLayout from the root by a cast after the first lookup. The
 * first absent id ends binding with a NullPointerException naming it, and no binding is returned.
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

public final class RecyclerRecordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView recordItemImage;

  /**
   * The same object as rootView, so it cannot be reported missing.
   */
  @NonNull
  public final RelativeLayout recordItemLayout;

  @NonNull
  public final ImageView recordItemMore;

  @NonNull
  public final TextView recordItemName;

  @NonNull
  public final TextView recordItemTime;

  private RecyclerRecordItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView recordItemImage, @NonNull RelativeLayout recordItemLayout,
      @NonNull ImageView recordItemMore, @NonNull TextView recordItemName,
      @NonNull TextView recordItemTime) {
    this.rootView = rootView;
    this.recordItemImage = recordItemImage;
    this.recordItemLayout = recordItemLayout;
    this.recordItemMore = recordItemMore;
    this.recordItemName = recordItemName;
    this.recordItemTime = recordItemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRecordItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.record_item_image;
      ImageView recordItemImage = rootView.findViewById(id);
      if (recordItemImage == null) {
        break missingId;
      }

      // Cast right after the image lookup. A root that is not a RelativeLayout therefore throws
      // ClassCastException here, before record_item_more, record_item_name and record_item_time
      // are checked.
      RelativeLayout recordItemLayout = (RelativeLayout) rootView;

      id = R.id.record_item_more;
      ImageView recordItemMore = rootView.findViewById(id);
      if (recordItemMore == null) {
        break missingId;
      }

      id = R.id.record_item_name;
      TextView recordItemName = rootView.findViewById(id);
      if (recordItemName == null) {
        break missingId;
      }

      // With both name and time absent, the break at record_item_name happens first, so only that
      // id is reported.
      id = R.id.record_item_time;
      TextView recordItemTime = rootView.findViewById(id);
      if (recordItemTime == null) {
        break missingId;
      }

      // Reached only when all four id lookups succeeded.
      return new RecyclerRecordItemBinding((RelativeLayout) rootView, recordItemImage,
          recordItemLayout, recordItemMore, recordItemName, recordItemTime);
    }
    // getResourceName expands the saved id to its full resource name, so the message names the
    // layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
