/*
 * Looks up each bound view of VoiceActivity in a root view, stores it in the activity's matching
 * field, and sends clicks on five of them to VoiceActivity.onClick. Those five views are kept here
 * so that unbind can remove their listeners after it clears every field. After unbind, any further
 * unbind call throws.
 */
package com.renvifen.ocrtext.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.ocrtext.R;

public class VoiceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private VoiceActivity target;

  /**
   * The five views kept here are the ones with click listeners, so unbind can remove them.
   */
  private View backView;

  private View copyResultView;

  private View downloadImgView;

  private View deleteImgView;

  private View voiceResultTransView;

  /**
   * Uses the window's decor view as root, so it only works after setContentView has set the
   * layout, as onCreate does.
   */
  public VoiceActivity_ViewBinding(VoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceActivity_ViewBinding(final VoiceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.Back, "field 'Back' and method 'onClick'");
    target.Back = Utils.castView(view, R.id.Back, "field 'Back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which passes the
    // view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.Image = Utils.findRequiredViewAsType(source, R.id.Image, "field 'Image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.copy_result, "field 'copyResult' and method 'onClick'");
    target.copyResult = Utils.castView(view, R.id.copy_result, "field 'copyResult'", TextView.class);
    copyResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.turnTypeRecycler = Utils.findRequiredViewAsType(source, R.id.turn_type_recycler, "field 'turnTypeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.download_img, "field 'downloadImg' and method 'onClick'");
    target.downloadImg = Utils.castView(view, R.id.download_img, "field 'downloadImg'", ImageView.class);
    downloadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.touchImg = Utils.findRequiredViewAsType(source, R.id.touch_img, "field 'touchImg'", ImageView.class);
    target.touchTv = Utils.findRequiredViewAsType(source, R.id.touch_tv, "field 'touchTv'", TextView.class);
    target.touchLayout = Utils.findRequiredViewAsType(source, R.id.touch_layout, "field 'touchLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onClick'");
    target.deleteImg = Utils.castView(view, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    deleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.turnResult = Utils.findRequiredViewAsType(source, R.id.turn_result, "field 'turnResult'", EditText.class);
    view = Utils.findRequiredView(source, R.id.voice_result_trans, "field 'voiceResultTrans' and method 'onClick'");
    target.voiceResultTrans = Utils.castView(view, R.id.voice_result_trans, "field 'voiceResultTrans'", TextView.class);
    voiceResultTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceActivity target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Back = null;
    target.TvTitle = null;
    target.Image = null;
    target.copyResult = null;
    target.turnTypeRecycler = null;
    target.downloadImg = null;
    target.touchImg = null;
    target.touchTv = null;
    target.touchLayout = null;
    target.deleteImg = null;
    target.turnResult = null;
    target.voiceResultTrans = null;

    // Removing the listeners stops them from holding the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    copyResultView.setOnClickListener(null);
    copyResultView = null;
    downloadImgView.setOnClickListener(null);
    downloadImgView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    voiceResultTransView.setOnClickListener(null);
    voiceResultTransView = null;
  }
}
