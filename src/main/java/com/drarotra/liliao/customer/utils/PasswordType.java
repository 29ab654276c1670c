/*
 * Names the four input modes, NUMBER, TEXT, TEXTVISIBLE and TEXTWEB, that
 * PasswordView.setPasswordType accepts.
 */
package com.drarotra.liliao.customer.utils;

public enum PasswordType {
    NUMBER, TEXT, TEXTVISIBLE, TEXTWEB
}
