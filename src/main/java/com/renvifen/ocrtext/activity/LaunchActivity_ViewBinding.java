/*
 * Binds LaunchActivity's splash container and skip button to its layout and routes skip clicks
 * through a DebouncingOnClickListener to LaunchActivity.onClick. unbind clears both fields and the
 * listener, and throws if it is called a second time.
 */
package com.renvifen.ocrtext.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.ocrtext.R;

public class LaunchActivity_ViewBinding implements Unbinder {
    private LaunchActivity target;

    private View btnSkipView;

    public LaunchActivity_ViewBinding(LaunchActivity target) {
        // Searches under the decor view, so the content view must be set before binding, as
        // onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
        this.target = target;

        View view;
        target.splashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'splashContainer'", FrameLayout.class);
        // findRequiredView throws when btn_skip is missing; the text names the field and handler
        // for that error.
        view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onClick'");
        target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", Button.class);
        btnSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LaunchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splashContainer = null;
        target.btnSkip = null;

        // The kept btnSkipView lets the listener be removed even though the btnSkip field is
        // already nulled above.
        btnSkipView.setOnClickListener(null);
        btnSkipView = null;
    }
}
