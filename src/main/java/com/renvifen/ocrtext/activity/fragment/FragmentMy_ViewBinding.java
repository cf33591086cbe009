/*
 * Looks up the views of FragmentMy's layout by id, casts each to its declared widget type and
 * stores it in the matching field of the fragment, so the constructor must run on the inflated
 * layout before the fragment reads any of those fields. Nine of the views also get a click
 * listener that forwards to the fragment's single onClick method, and the binder keeps its own
 * reference to each of those nine. unbind reverses the work once: it nulls the fragment's nineteen
 * view fields, detaches the nine listeners and drops its own references, and a second call throws.
 */
package com.renvifen.ocrtext.activity.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.ocrtext.R;

public class FragmentMy_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private FragmentMy target;

  /**
   * The clickable views are kept here rather than read back from the fragment, because unbind
   * nulls the fragment's fields before it removes the listeners.
   */
  private View nickNameView;
  private View rlayout1View;
  private View rlayout2View;
  private View rlayout3View;
  private View rlayout4View;
  private View rlayoutInviteView;
  private View openVipLayoutView;
  private View openVipBtnView;
  private View rlayout5View;

  public FragmentMy_ViewBinding(final FragmentMy target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not a TextView; the quoted description names the field and method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.nickName, "field 'nickName' and method 'onClick'");
    target.nickName = Utils.castView(view, R.id.nickName, "field 'nickName'", TextView.class);
    nickNameView = view;
    // The debouncing listener calls doClick for the first tap and drops further taps until the
    // main thread has run its posted reset, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick and passes the tapped view, so the
        // fragment has to tell the sources apart from that argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout1, "field 'rlayout1' and method 'onClick'");
    target.rlayout1 = Utils.castView(view, R.id.rlayout1, "field 'rlayout1'", RelativeLayout.class);
    rlayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout2, "field 'rlayout2' and method 'onClick'");
    target.rlayout2 = Utils.castView(view, R.id.rlayout2, "field 'rlayout2'", RelativeLayout.class);
    rlayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout3, "field 'rlayout3' and method 'onClick'");
    target.rlayout3 = Utils.castView(view, R.id.rlayout3, "field 'rlayout3'", RelativeLayout.class);
    rlayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout4, "field 'rlayout4' and method 'onClick'");
    target.rlayout4 = Utils.castView(view, R.id.rlayout4, "field 'rlayout4'", RelativeLayout.class);
    rlayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_invite, "field 'rlayoutInvite' and method 'onClick'");
    target.rlayoutInvite = Utils.castView(view, R.id.rlayout_invite, "field 'rlayoutInvite'", RelativeLayout.class);
    rlayoutInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click handling are found and cast in one call and are not remembered by
    // the binder, since there is no listener to remove later.
    target.myHead = Utils.findRequiredViewAsType(source, R.id.my_head, "field 'myHead'", ImageView.class);
    target.vipStatus = Utils.findRequiredViewAsType(source, R.id.vipStatus, "field 'vipStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_vip_layout, "field 'openVipLayout' and method 'onClick'");
    target.openVipLayout = Utils.castView(view, R.id.open_vip_layout, "field 'openVipLayout'", RelativeLayout.class);
    openVipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_btn, "field 'openVipBtn' and method 'onClick'");
    target.openVipBtn = Utils.castView(view, R.id.open_vip_btn, "field 'openVipBtn'", AppCompatButton.class);
    openVipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userid = Utils.findRequiredViewAsType(source, R.id.userid, "field 'userid'", TextView.class);
    target.myRlayoutImg1 = Utils.findRequiredViewAsType(source, R.id.my_rlayout_img1, "field 'myRlayoutImg1'", ImageView.class);
    target.myRlayoutImg8 = Utils.findRequiredViewAsType(source, R.id.my_rlayout_img8, "field 'myRlayoutImg8'", ImageView.class);
    target.myRlayoutImg5 = Utils.findRequiredViewAsType(source, R.id.my_rlayout_img5, "field 'myRlayoutImg5'", ImageView.class);
    target.myRlayoutImg2 = Utils.findRequiredViewAsType(source, R.id.my_rlayout_img2, "field 'myRlayoutImg2'", ImageView.class);
    target.myRlayoutImg6 = Utils.findRequiredViewAsType(source, R.id.my_rlayout_img6, "field 'myRlayoutImg6'", ImageView.class);
    target.myRlayoutImg7 = Utils.findRequiredViewAsType(source, R.id.my_rlayout_img7, "field 'myRlayoutImg7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayout5, "field 'rlayout5' and method 'onClick'");
    target.rlayout5 = Utils.castView(view, R.id.rlayout5, "field 'rlayout5'", RelativeLayout.class);
    rlayout5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentMy target = this.target;
    // Calling unbind twice throws instead of silently doing nothing, because target was already
    // set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that if a later step throws, the binder still counts as
    // unbound.
    this.target = null;

    target.nickName = null;
    target.rlayout1 = null;
    target.rlayout2 = null;
    target.rlayout3 = null;
    target.rlayout4 = null;
    target.rlayoutInvite = null;
    target.myHead = null;
    target.vipStatus = null;
    target.openVipLayout = null;
    target.openVipBtn = null;
    target.userid = null;
    target.myRlayoutImg1 = null;
    target.myRlayoutImg8 = null;
    target.myRlayoutImg5 = null;
    target.myRlayoutImg2 = null;
    target.myRlayoutImg6 = null;
    target.myRlayoutImg7 = null;
    target.rlayout5 = null;
    target.adContainer = null;

    // Each listener is an anonymous object that captures the fragment, so leaving it attached
    // would keep the fragment reachable through the view; the saved views are needed here because
    // the fragment's own fields were nulled above.
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    rlayout1View.setOnClickListener(null);
    rlayout1View = null;
    rlayout2View.setOnClickListener(null);
    rlayout2View = null;
    rlayout3View.setOnClickListener(null);
    rlayout3View = null;
    rlayout4View.setOnClickListener(null);
    rlayout4View = null;
    rlayoutInviteView.setOnClickListener(null);
    rlayoutInviteView = null;
    openVipLayoutView.setOnClickListener(null);
    openVipLayoutView = null;
    openVipBtnView.setOnClickListener(null);
    openVipBtnView = null;
    rlayout5View.setOnClickListener(null);
    rlayout5View = null;
  }
}
