/*
 * Finds the five views of FragmentRecord's layout by id, casts each to its widget type and assigns
 * it to the fragment's matching field. None of them gets a listener here, so unbind only has to
 * null those fields, and it can do so once.
 */
package com.renvifen.ocrtext.activity.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvifen.ocrtext.R;

public class FragmentRecord_ViewBinding implements Unbinder {
  private FragmentRecord target;

  public FragmentRecord_ViewBinding(FragmentRecord target, View source) {
    this.target = target;

    target.recordRecycler = Utils.findRequiredViewAsType(source, R.id.record_recycler, "field 'recordRecycler'", RecyclerView.class);
    target.dview = Utils.findRequiredViewAsType(source, R.id.dview, "field 'dview'", TextView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", RelativeLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentRecord target = this.target;
    // A null target means unbind already ran, so a second call fails instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordRecycler = null;
    target.dview = null;
    target.nodataLayout = null;
    target.contentLayout = null;
    target.adContainer = null;
  }
}
