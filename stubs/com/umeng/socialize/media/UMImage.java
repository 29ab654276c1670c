// Stand-in for the Umeng share/sign-in SDK: an image to share, from a resource or a URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private int resource;
    private String url;

    public UMImage(Context context, int resource) {
        this.resource = resource;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
