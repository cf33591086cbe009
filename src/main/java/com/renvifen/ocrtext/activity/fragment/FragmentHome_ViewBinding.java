/*
 * Butter Knife binder for FragmentHome. The constructor finds four required views in the
 * fragment's root and assigns them to its fields. All four share one onClick, which receives the
 * clicked view and has to tell them apart itself. unbind nulls the fields and then detaches every
 * listener, and it may run only once.
 */
package com.renvifen.ocrtext.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.ocrtext.R;

/**
 * Butter Knife binding for FragmentHome. It binds the three feature tiles and the banner image and
 * sends their clicks to the fragment's onClick.
 */
public class FragmentHome_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a repeated unbind is detected.
   */
  private FragmentHome target;

  /**
   * Each clickable view is kept here as well, so unbind can still detach its listener after the
   * fragment's fields are nulled.
   */
  private View homeBgView;
  private View cameraLayoutView;
  private View albumLayoutView;
  private View revLayoutView;

  /**
   * There is no one-argument constructor, because a fragment has no window of its own. The caller
   * passes the inflated root as source.
   */
  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    View view;
    // If this id is absent from source, findRequiredView throws IllegalStateException with the
    // description text. A layout missing any of these ids therefore fails at bind time, not on a
    // click.
    view = Utils.findRequiredView(source, R.id.home_bg, "field 'homeBg' and method 'onClick'");
    // castView throws if the view found is not an ImageView.
    target.homeBg = Utils.castView(view, R.id.home_bg, "field 'homeBg'", ImageView.class);
    homeBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_layout, "field 'cameraLayout' and method 'onClick'");
    target.cameraLayout = Utils.castView(view, R.id.camera_layout, "field 'cameraLayout'", LinearLayout.class);
    cameraLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.album_layout, "field 'albumLayout' and method 'onClick'");
    target.albumLayout = Utils.castView(view, R.id.album_layout, "field 'albumLayout'", LinearLayout.class);
    albumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rev_layout, "field 'revLayout' and method 'onClick'");
    target.revLayout = Utils.castView(view, R.id.rev_layout, "field 'revLayout'", LinearLayout.class);
    revLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentHome target = this.target;
    // A second call finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBg = null;
    target.cameraLayout = null;
    target.albumLayout = null;
    target.revLayout = null;

    // Removing the listeners lets go of the anonymous classes that hold the fragment through the
    // captured target.
    homeBgView.setOnClickListener(null);
    homeBgView = null;
    cameraLayoutView.setOnClickListener(null);
    cameraLayoutView = null;
    albumLayoutView.setOnClickListener(null);
    albumLayoutView = null;
    revLayoutView.setOnClickListener(null);
    revLayoutView = null;
  }
}
