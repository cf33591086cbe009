/*
 * Wires the five row views of RecordAdapter.ViewHolder from its item layout and clears them again
 * on unbind. ButterKnife.bind locates this class by the holder's class name with _ViewBinding
 * appended.
 */
package com.renvifen.ocrtext.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvifen.ocrtext.R;

public class RecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordAdapter.ViewHolder target;

  @UiThread
  public RecordAdapter$ViewHolder_ViewBinding(RecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout change fails at bind time rather than on first use.
    target.recordItemImage = Utils.findRequiredViewAsType(source, R.id.record_item_image, "field 'recordItemImage'", ImageView.class);
    target.recordItemName = Utils.findRequiredViewAsType(source, R.id.record_item_name, "field 'recordItemName'", TextView.class);
    target.recordItemTime = Utils.findRequiredViewAsType(source, R.id.record_item_time, "field 'recordItemTime'", TextView.class);
    target.recordItemMore = Utils.findRequiredViewAsType(source, R.id.record_item_more, "field 'recordItemMore'", ImageView.class);
    target.recordItemLayout = Utils.findRequiredViewAsType(source, R.id.record_item_layout, "field 'recordItemLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecordAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordItemImage = null;
    target.recordItemName = null;
    target.recordItemTime = null;
    target.recordItemMore = null;
    target.recordItemLayout = null;
  }
}
