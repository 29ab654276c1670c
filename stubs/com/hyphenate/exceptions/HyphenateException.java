// Stand-in for the Hyphenate (Easemob) chat SDK: its checked exception, thrown by the stand-in
// EMMessage when an attribute is absent.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
