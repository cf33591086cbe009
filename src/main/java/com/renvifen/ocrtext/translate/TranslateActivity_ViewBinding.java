/*
 * Butter Knife binder for TranslateActivity. It resolves ten required views from the root and
 * stores each in the activity's field of the same name. Five of them get debouncing listeners that
 * call the activity's single onClick, which receives the clicked view and has to tell them apart.
 * unbind may run once: it nulls all ten fields, then detaches the five listeners.
 */
package com.renvifen.ocrtext.translate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.ocrtext.R;

/**
 * Binds the views of TranslateActivity and sends clicks on the back arrow, both language buttons
 * and both copy icons to its onClick.
 */
public class TranslateActivity_ViewBinding implements Unbinder {
  /**
   * This is set in the constructor and nulled by unbind, and that null is what makes a second
   * unbind throw.
   */
  private TranslateActivity target;

  /**
   * References to the five clickable views, kept apart from the activity's fields so unbind can
   * still reach them to remove their listeners.
   */
  private View BackView;
  private View translateFromView;
  private View translateCopy1View;
  private View translateToView;
  private View translateCopy2View;

  public TranslateActivity_ViewBinding(TranslateActivity target) {
    // The window's decor view is the search root, so this can bind only after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in the order written here. If a required id is missing from source, the
   * lookup throws there, and the fields assigned before it stay set.
   */
  public TranslateActivity_ViewBinding(final TranslateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Back, "field 'Back' and method 'onClick'");
    target.Back = Utils.castView(view, R.id.Back, "field 'Back'", ImageView.class);
    BackView = view;
    // The debouncing listener passes the clicked view as p0 and drops a second click that arrives
    // before the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.Image = Utils.findRequiredViewAsType(source, R.id.Image, "field 'Image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.translate_from, "field 'translateFrom' and method 'onClick'");
    // castView throws IllegalStateException if translate_from is not an AppCompatButton.
    target.translateFrom = Utils.castView(view, R.id.translate_from, "field 'translateFrom'", AppCompatButton.class);
    translateFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.translate_copy1, "field 'translateCopy1' and method 'onClick'");
    // The copy icon must be an ImageView, or binding throws here.
    target.translateCopy1 = Utils.castView(view, R.id.translate_copy1, "field 'translateCopy1'", ImageView.class);
    translateCopy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // translateEtString1, tvTranslate and translateEtString2 are only looked up and cast; no
    // listener is attached to them.
    target.translateEtString1 = Utils.findRequiredViewAsType(source, R.id.translate_etString1, "field 'translateEtString1'", EditText.class);
    target.tvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'tvTranslate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.translate_to, "field 'translateTo' and method 'onClick'");
    // Bound the same way as translateFrom, so both buttons end up in the same onClick.
    target.translateTo = Utils.castView(view, R.id.translate_to, "field 'translateTo'", AppCompatButton.class);
    translateToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.translate_copy2, "field 'translateCopy2' and method 'onClick'");
    target.translateCopy2 = Utils.castView(view, R.id.translate_copy2, "field 'translateCopy2'", ImageView.class);
    translateCopy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup, so reaching here means all ten views are bound.
    target.translateEtString2 = Utils.findRequiredViewAsType(source, R.id.translate_etString2, "field 'translateEtString2'", EditText.class);
  }

  @Override
  public void unbind() {
    TranslateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared, while the local copy still lets the fields below be nulled.
    this.target = null;

    // All ten fields are nulled, whether or not they had a listener.
    target.Back = null;
    target.TvTitle = null;
    target.Image = null;
    target.translateFrom = null;
    target.translateCopy1 = null;
    target.translateEtString1 = null;
    target.tvTranslate = null;
    target.translateTo = null;
    target.translateCopy2 = null;
    target.translateEtString2 = null;

    // Removing the listeners lets go of the anonymous classes, which hold the activity through the
    // captured target parameter.
    BackView.setOnClickListener(null);
    BackView = null;
    translateFromView.setOnClickListener(null);
    translateFromView = null;
    translateCopy1View.setOnClickListener(null);
    translateCopy1View = null;
    translateToView.setOnClickListener(null);
    translateToView = null;
    translateCopy2View.setOnClickListener(null);
    translateCopy2View = null;
  }
}
