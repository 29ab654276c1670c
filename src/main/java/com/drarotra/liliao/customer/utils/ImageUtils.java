/*
 * Loads an image from a path or URI string into a Fresco SimpleDraweeView, asking the pipeline to
 * downsample toward 140 by 90 dp. It does nothing when the path is null or empty, or when the view
 * or context is null.
 */
package com.drarotra.liliao.customer.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import uwant.com.mylibrary.utils.Utils;

public class ImageUtils {
    public static void setImg(SimpleDraweeView mImg, String path, Context ctx) {
        if (!TextUtils.isEmpty(path) && mImg != null && ctx != null) {
            Uri mUri = Uri.parse(path);
            // ResizeOptions set a target for decoding, so the bitmap in memory stays near the
            // view's size instead of the source's full size.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(mUri).
                    setResizeOptions(new ResizeOptions(Utils.dp2px(ctx, 140), Utils.dp2px(ctx, 90))).build();
            // Passing the view's current controller as the old one lets Fresco reuse it, and the
            // attached listener is a plain BaseControllerListener with no overrides.
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                    .setOldController(mImg.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>()).setImageRequest(imageRequest);
            DraweeController controller = builder.build();
            mImg.setController(controller);
        }

    }
}
