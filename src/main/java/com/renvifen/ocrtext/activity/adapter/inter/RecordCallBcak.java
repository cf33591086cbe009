/*
 * One-method callback interface receiving an int position plus a String named from.
 */
package com.renvifen.ocrtext.activity.adapter.inter;

public interface RecordCallBcak {
    void recordBack(int position, String from);
}
