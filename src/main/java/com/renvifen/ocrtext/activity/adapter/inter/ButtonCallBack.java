/*
 * One-method callback interface whose implementers receive an int position.
 */
package com.renvifen.ocrtext.activity.adapter.inter;

public interface ButtonCallBack {
   void btnBack(int position);
}
