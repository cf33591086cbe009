/*
 * Stand-in for the QQ SDK's token holder (sign-in is not rebuilt; it holds nothing).
 */
package com.tencent.connect.auth;

public class QQToken {
}
