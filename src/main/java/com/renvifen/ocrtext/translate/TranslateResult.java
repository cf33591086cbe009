package com.renvifen.ocrtext.translate;

import java.util.List;

/**
 * The translation service's answer: one TransResultBean per line of the text.
 */
public class TranslateResult {
    private List<TransResultBean> trans_result;

    public List<TransResultBean> getTrans_result() {
        return trans_result;
    }

    public static class TransResultBean {
        private String dst;

        public String getDst() {
            return dst;
        }
    }
}
