/*
 * Connects InviteActivity's fields and click handling to its layout, and undoes that on request.
 * The constructor looks up each view by id and assigns it to the matching activity field. For the
 * back and two copy views it also installs a listener that forwards to InviteActivity.onClick and
 * keeps the view so that unbind can detach it. unbind nulls every field it set and removes the
 * three listeners; a second call finds target cleared and throws.
 */
package com.renvifen.ocrtext.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.ocrtext.R;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    private View invBackView;
    private View tvCopyUrlView;
    private View tvCopyCodeView;

    public InviteActivity_ViewBinding(InviteActivity target) {
        // With only the activity given, views are searched under the window's decor view, so
        // setContentView must already have run, as it does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the text names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.inv_back, "field 'invBack' and method 'onClick'");
        target.invBack = Utils.castView(view, R.id.inv_back, "field 'invBack'", ImageView.class);
        invBackView = view;
        // DebouncingOnClickListener ignores further clicks until the re-enable step it posts after
        // a handled click has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.invUrl = Utils.findRequiredViewAsType(source, R.id.inv_url, "field 'invUrl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy_url, "field 'tvCopyUrl' and method 'onClick'");
        target.tvCopyUrl = Utils.castView(view, R.id.tv_copy_url, "field 'tvCopyUrl'", TextView.class);
        tvCopyUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.invCode = Utils.findRequiredViewAsType(source, R.id.inv_code, "field 'invCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy_code, "field 'tvCopyCode' and method 'onClick'");
        target.tvCopyCode = Utils.castView(view, R.id.tv_copy_code, "field 'tvCopyCode'", TextView.class);
        tvCopyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.invCountNum = Utils.findRequiredViewAsType(source, R.id.inv_count_num, "field 'invCountNum'", TextView.class);
        target.invNum = Utils.findRequiredViewAsType(source, R.id.inv_num, "field 'invNum'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before touching the fields makes any repeat call fail at the check
        // above.
        this.target = null;

        target.invBack = null;
        target.invUrl = null;
        target.tvCopyUrl = null;
        target.invCode = null;
        target.tvCopyCode = null;
        target.invCountNum = null;
        target.invNum = null;

        // Setting null removes whichever listener the view holds at this point, including the ones
        // InviteActivity.initView set after binding.
        invBackView.setOnClickListener(null);
        invBackView = null;
        tvCopyUrlView.setOnClickListener(null);
        tvCopyUrlView = null;
        tvCopyCodeView.setOnClickListener(null);
        tvCopyCodeView = null;
    }
}
