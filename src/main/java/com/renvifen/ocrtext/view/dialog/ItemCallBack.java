package com.renvifen.ocrtext.view.dialog;

/**
 * Callback that receives the item a dialog's user picked, such as "qq" or "wechat".
 */
public interface ItemCallBack {
    void itemCallback(String type);
}
