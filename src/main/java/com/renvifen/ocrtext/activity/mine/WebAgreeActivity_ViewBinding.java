/*
 * Butter Knife binder for WebAgreeActivity. It looks up five required views — Back, TvTitle,
 * Image, webview and btnAgree — and assigns each to the activity's field of the same name. unbind
 * nulls all five fields, then detaches both listeners, and it may run only once.
 */
package com.renvifen.ocrtext.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.ocrtext.R;

/**
 * Binds the views of WebAgreeActivity and sends clicks on the back arrow and the agree button to
 * its onClick.
 */
public class WebAgreeActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a repeated unbind is detected.
   */
  private WebAgreeActivity target;

  /**
   * These references keep the two listened-to views reachable, so unbind can detach their
   * listeners after the fields are cleared.
   */
  private View BackView;
  private View btnAgreeView;

  public WebAgreeActivity_ViewBinding(WebAgreeActivity target) {
    // Searches the activity's whole decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebAgreeActivity_ViewBinding(final WebAgreeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException naming the field, and
    // the fields bound before it stay set.
    view = Utils.findRequiredView(source, R.id.Back, "field 'Back' and method 'onClick'");
    target.Back = Utils.castView(view, R.id.Back, "field 'Back'", ImageView.class);
    BackView = view;
    // Debouncing drops a click that arrives before the main thread's next pass, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.Image = Utils.findRequiredViewAsType(source, R.id.Image, "field 'Image'", ImageView.class);
    // The WebView is only looked up and cast; no listener is attached to it.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", AppCompatButton.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebAgreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Back = null;
    target.TvTitle = null;
    target.Image = null;
    target.webview = null;
    target.btnAgree = null;

    // Removing the listeners lets go of the anonymous classes that hold the activity through the
    // captured target.
    BackView.setOnClickListener(null);
    BackView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}
