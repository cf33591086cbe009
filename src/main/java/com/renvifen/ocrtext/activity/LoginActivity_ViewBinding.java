/*
 * Connects LoginActivity's @BindView fields and its onClick method to the views in the activity's
 * layout, and undoes that connection in unbind. The constructor looks up each id in the source
 * view, casts it to the field's type and assigns it. For the eight clickable ids it also installs
 * a listener that calls target.onClick. Those clickable views are kept in fields of their own, so
 * unbind can remove their listeners after clearing the activity's fields.
 */
package com.renvifen.ocrtext.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.ocrtext.R;

/**
 * target is non-null from construction until unbind, and unbind relies on that to detect a second
 * call.
 */
public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;

    /**
     * Kept only so unbind can detach the click listeners; views without a click handler are not
     * stored.
     */
    private View backView;
    private View btnGetcodeView;
    private View btnLoginView;
    private View imgLoginQqView;
    private View imgLoginWxView;
    private View cbReadyView;
    private View loginTv2View;
    private View loginTv3View;

    /**
     * Uses the window's decor view as the root, so every id is searched in the activity's whole
     * view tree.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with the given description when the id is
        // not found, so a layout missing any of these views fails at bind time rather than later
        // through a null field.
        view = Utils.findRequiredView(source, R.id.Back, "field 'Back' and method 'onClick'");
        // castView throws when the view is not an ImageView and names the field in the message.
        target.Back = Utils.castView(view, R.id.Back, "field 'Back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has re-enabled it,
        // so two taps in the same frame reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step with
        // findRequiredViewAsType.
        target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
        target.Image = Utils.findRequiredViewAsType(source, R.id.Image, "field 'Image'", ImageView.class);
        target.edTel = Utils.findRequiredViewAsType(source, R.id.ed_tel, "field 'edTel'", EditText.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onClick'");
        target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", TextView.class);
        btnGetcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", AppCompatButton.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_login_qq, "field 'imgLoginQq' and method 'onClick'");
        target.imgLoginQq = Utils.castView(view, R.id.img_login_qq, "field 'imgLoginQq'", ImageView.class);
        imgLoginQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_login_wx, "field 'imgLoginWx' and method 'onClick'");
        target.imgLoginWx = Utils.castView(view, R.id.img_login_wx, "field 'imgLoginWx'", ImageView.class);
        imgLoginWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The checkbox also gets a click listener; a click still toggles its checked state, which
        // is what LoginActivity reads through its change listener.
        view = Utils.findRequiredView(source, R.id.cb_Ready, "field 'cbReady' and method 'onClick'");
        target.cbReady = Utils.castView(view, R.id.cb_Ready, "field 'cbReady'", CheckBox.class);
        cbReadyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.loginTv1 = Utils.findRequiredViewAsType(source, R.id.login_tv1, "field 'loginTv1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_tv2, "field 'loginTv2' and method 'onClick'");
        target.loginTv2 = Utils.castView(view, R.id.login_tv2, "field 'loginTv2'", TextView.class);
        loginTv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv3, "field 'loginTv3' and method 'onClick'");
        target.loginTv3 = Utils.castView(view, R.id.login_tv3, "field 'loginTv3'", TextView.class);
        loginTv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind finds target already null and throws instead of failing on the cleared
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any access to these views from LoginActivity gets null.
        target.Back = null;
        target.TvTitle = null;
        target.Image = null;
        target.edTel = null;
        target.edCode = null;
        target.btnGetcode = null;
        target.btnLogin = null;
        target.imgLoginQq = null;
        target.imgLoginWx = null;
        target.cbReady = null;
        target.loginTv1 = null;
        target.loginTv2 = null;
        target.loginTv3 = null;

        // Detaching the listeners drops the references that the anonymous listeners hold back to
        // target.
        backView.setOnClickListener(null);
        backView = null;
        btnGetcodeView.setOnClickListener(null);
        btnGetcodeView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        imgLoginQqView.setOnClickListener(null);
        imgLoginQqView = null;
        imgLoginWxView.setOnClickListener(null);
        imgLoginWxView = null;
        cbReadyView.setOnClickListener(null);
        cbReadyView = null;
        loginTv2View.setOnClickListener(null);
        loginTv2View = null;
        loginTv3View.setOnClickListener(null);
        loginTv3View = null;
    }
}
