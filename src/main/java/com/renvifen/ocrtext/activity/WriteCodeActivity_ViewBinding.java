/*
 * Butter Knife binder for WriteCodeActivity. The constructor looks up six required views in the
 * given root and stores each in the activity's field of the same name. The two clickable views get
 * debouncing listeners. unbind undoes this, and it may run only once.
 */
package com.renvifen.ocrtext.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.ocrtext.R;

/**
 * Binds the views of WriteCodeActivity and sends clicks on the back arrow and the OK button to its
 * onClick.
 */
public class WriteCodeActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and that null is what makes a second unbind throw.
   */
  private WriteCodeActivity target;

  /**
   * The clicked views are also kept here, so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View btnOkView;
  private View BackView;

  public WriteCodeActivity_ViewBinding(WriteCodeActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id. So
    // binding has to come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WriteCodeActivity_ViewBinding(final WriteCodeActivity target, View source) {
    this.target = target;

    View view;
    // If a required id is absent or the view has the wrong type, IllegalStateException is thrown
    // naming the field, and the fields assigned before it stay set.
    target.wcodeEdit = Utils.findRequiredViewAsType(source, R.id.wcode_edit, "field 'wcodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", AppCompatButton.class);
    btnOkView = view;
    // A second click that arrives before the main thread's next pass is dropped, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.Image = Utils.findRequiredViewAsType(source, R.id.Image, "field 'Image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Back, "field 'Back' and method 'onClick'");
    target.Back = Utils.castView(view, R.id.Back, "field 'Back'", ImageView.class);
    BackView = view;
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
    WriteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wcodeEdit = null;
    target.btnOk = null;
    target.TvTitle = null;
    target.Image = null;
    target.Back = null;
    target.adContainer = null;

    // Clearing the listeners lets go of the anonymous classes, which still hold the activity
    // through the captured target parameter.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    BackView.setOnClickListener(null);
    BackView = null;
  }
}
