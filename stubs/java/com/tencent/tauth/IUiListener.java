/*
 * Stand-in for the QQ SDK's result listener (the QQ SDK is a sign-in service no registry serves).
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();

    void onWarning(int code);
}
