// Stand-in for the Umeng share/sign-in SDK: an image to share, from a resource or a URL (nothing
// here shares it).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resource) {
    }

    public UMImage(Context context, String url) {
    }
}
