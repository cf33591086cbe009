/*
 * Connects VipCenterActivity to its layout for ButterKnife. The constructor looks up each required
 * view in the source view, casts it and stores it in the activity's fields. Four views also get a
 * click listener that forwards to the activity's onClick. unbind reverses this by clearing the
 * fields and detaching those listeners.
 */
package com.renvifen.ocrtext.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.ocrtext.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
  private VipCenterActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View backView;

  private View btnOpenVipView;

  private View wxCheckView;

  private View aliCheckView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set, as
   * in the activity's onCreate.
   */
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the id is absent
    // from the layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.Back, "field 'Back' and method 'onClick'");
    target.Back = Utils.castView(view, R.id.Back, "field 'Back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick. All four
    // listeners call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.Image = Utils.findRequiredViewAsType(source, R.id.Image, "field 'Image'", ImageView.class);
    target.vipRecycler = Utils.findRequiredViewAsType(source, R.id.vip_recycler, "field 'vipRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_openVip, "field 'btnOpenVip' and method 'onClick'");
    target.btnOpenVip = Utils.castView(view, R.id.btn_openVip, "field 'btnOpenVip'", AppCompatButton.class);
    btnOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myHead = Utils.findRequiredViewAsType(source, R.id.my_head, "field 'myHead'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.vipStatus = Utils.findRequiredViewAsType(source, R.id.vipStatus, "field 'vipStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_check, "field 'wxCheck' and method 'onClick'");
    target.wxCheck = Utils.castView(view, R.id.wx_check, "field 'wxCheck'", ImageView.class);
    wxCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_check, "field 'aliCheck' and method 'onClick'");
    target.aliCheck = Utils.castView(view, R.id.ali_check, "field 'aliCheck'", ImageView.class);
    aliCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipCenterActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Back = null;
    target.TvTitle = null;
    target.Image = null;
    target.vipRecycler = null;
    target.btnOpenVip = null;
    target.myHead = null;
    target.nickName = null;
    target.vipStatus = null;
    target.wxCheck = null;
    target.aliCheck = null;

    // Detaching the listeners stops the views from holding references to the activity through the
    // anonymous listeners.
    backView.setOnClickListener(null);
    backView = null;
    btnOpenVipView.setOnClickListener(null);
    btnOpenVipView = null;
    wxCheckView.setOnClickListener(null);
    wxCheckView = null;
    aliCheckView.setOnClickListener(null);
    aliCheckView = null;
  }
}
