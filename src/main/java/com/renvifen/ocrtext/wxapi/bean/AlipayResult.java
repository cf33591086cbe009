package com.renvifen.ocrtext.wxapi.bean;

/**
 * 支付宝下单结果: body is the signed order string handed to PayTask.
 */
public class AlipayResult {
    private String body;

    public String getBody() {
        return body;
    }
}
