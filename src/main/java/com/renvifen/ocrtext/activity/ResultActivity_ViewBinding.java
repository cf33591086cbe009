/*
 * Connects ResultActivity's views and click handling to its fields, and can disconnect them again.
 * The constructor looks up each required view by id, casts it to the field's type and stores it on
 * the target; the six clickable views also get a listener that forwards to target.onClick and are
 * kept in fields so unbind can remove it. unbind nulls every field and listener and may run only
 * once; a second call throws IllegalStateException.
 */
package com.renvifen.ocrtext.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.ocrtext.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  private View backClickView;
  private View resultTextBtnClickView;
  private View resultImgBtnClickView;
  private View tvTranslateClickView;
  private View tvCopyClickView;
  private View tvExportClickView;

  public ResultActivity_ViewBinding(ResultActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops a rapid second click, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.result_text_btn, "field 'resultTextBtn' and method 'onClick'");
    target.resultTextBtn = Utils.castView(view, R.id.result_text_btn, "field 'resultTextBtn'", AppCompatButton.class);
    resultTextBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.result_img_btn, "field 'resultImgBtn' and method 'onClick'");
    target.resultImgBtn = Utils.castView(view, R.id.result_img_btn, "field 'resultImgBtn'", AppCompatButton.class);
    resultImgBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no field of their own
    // here.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", TextView.class);
    target.resultImg = Utils.findRequiredViewAsType(source, R.id.result_img, "field 'resultImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_translate, "field 'tvTranslate' and method 'onClick'");
    target.tvTranslate = Utils.castView(view, R.id.tv_translate, "field 'tvTranslate'", TextView.class);
    tvTranslateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export, "field 'tvExport' and method 'onClick'");
    target.tvExport = Utils.castView(view, R.id.tv_export, "field 'tvExport'", TextView.class);
    tvExportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.resultImgRecycler = Utils.findRequiredViewAsType(source, R.id.result_img_recycler, "field 'resultImgRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later call fail at the check above.
    this.target = null;

    target.back = null;
    target.resultTextBtn = null;
    target.resultImgBtn = null;
    target.topLayout = null;
    target.resultTv = null;
    target.resultImg = null;
    target.tvTranslate = null;
    target.tvCopy = null;
    target.tvExport = null;
    target.bottomLayout = null;
    target.resultImgRecycler = null;

    // Removing each listener drops its reference to the activity, so the views no longer keep the
    // activity alive.
    backClickView.setOnClickListener(null);
    backClickView = null;
    resultTextBtnClickView.setOnClickListener(null);
    resultTextBtnClickView = null;
    resultImgBtnClickView.setOnClickListener(null);
    resultImgBtnClickView = null;
    tvTranslateClickView.setOnClickListener(null);
    tvTranslateClickView = null;
    tvCopyClickView.setOnClickListener(null);
    tvCopyClickView = null;
    tvExportClickView.setOnClickListener(null);
    tvExportClickView = null;
  }
}
