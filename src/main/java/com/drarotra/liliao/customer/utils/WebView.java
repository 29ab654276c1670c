/*
 * Subclasses the platform WebView, adding only the constructor layout inflation uses, without
 * changing behaviour.
 */
package com.drarotra.liliao.customer.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The WebView of fragment_web.
 */
public class WebView extends android.webkit.WebView {
    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
