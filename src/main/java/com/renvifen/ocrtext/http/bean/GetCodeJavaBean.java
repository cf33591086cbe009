package com.renvifen.ocrtext.http.bean;

/**
 * 验证码: templateParam holds the code sent to the phone.
 */
public class GetCodeJavaBean {
    private int code;
    private String templateParam;

    public int getCode() {
        return code;
    }

    public String getTemplateParam() {
        return templateParam;
    }
}
