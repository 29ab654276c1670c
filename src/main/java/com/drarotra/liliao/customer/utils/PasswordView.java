/*
 * Declares what a password-entry view offers: a change listener, showing or hiding the text,
 * setting, reading and clearing it, and choosing a PasswordType.
 */
package com.drarotra.liliao.customer.utils;

interface PasswordView {
    void setOnPasswordChangedListener(GridPasswordView.OnPasswordChangedListener listener);

    void togglePasswordVisibility();
    void setPasswordVisibility(boolean visible);
    void setPassword(String password);
    String getPassWord();
    void setPasswordType(PasswordType type);
    void clearPassword();
}
