/*
 * A popup at the bottom of the screen that shares one item's web page to WEIXIN, WEIXIN_CIRCLE, QQ
 * or QZONE through the Umeng share library. The constructor keeps the item id, a description and a
 * picture, and init inflates share_plateform and registers this class for the clicks. Each click
 * closes the popup, and a platform button also calls share. share builds a UMWeb link that carries
 * the id, a thumbnail and a description, and umShareListener reports the outcome as a toast.
 */
package com.drarotra.liliao.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.drarotra.liliao.customer.R;

import uwant.com.mylibrary.utils.Utils;
import uwant.com.mylibrary.view.BasePopupWindows;

public class SharePopBottom extends BasePopupWindows implements View.OnClickListener {
    String goodsId;
    String content;
    String picture;

    public SharePopBottom(Context ctx, String goodsId, String content, String picture) {
        super(ctx);
        this.goodsId = goodsId;
        this.content = content;
        this.picture = picture;
    }

    @Override
    protected void init() {
        // The popup is full width with its height fitted to the content, and it uses the slide
        // animation style.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setAnimationStyle(R.style.style_pop_anim);
        View view = LayoutInflater.from(ctx).inflate(R.layout.share_plateform, null);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.weixin_circle).setOnClickListener(this);
        view.findViewById(R.id.weixin).setOnClickListener(this);
        view.findViewById(R.id.kongjian).setOnClickListener(this);
        view.findViewById(R.id.qq).setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first closes the popup for every tapped view, including ids with no case
        // below.
        dismiss();
        switch (v.getId()) {
            case R.id.weixin:
                share(SHARE_MEDIA.WEIXIN);
                dismiss();
                break;
            case R.id.qq:
                share(SHARE_MEDIA.QQ);
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.weixin_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
                break;
            case R.id.kongjian:
                share(SHARE_MEDIA.QZONE);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * These callbacks only give feedback. Success, failure and cancel each show a toast naming the
     * platform, and a failure also logs the throwable's message when there is one.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param share_media 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            Toast.makeText(ctx, platform + " 分享成功", Toast.LENGTH_SHORT).show();

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ctx, platform + " 分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ctx, platform + " 分享已取消", Toast.LENGTH_SHORT).show();

        }
    };

    private void share(SHARE_MEDIA share_media) {
        UMImage image;
        // When Utils.stringIsNull reports the picture as empty, the launcher icon becomes the
        // thumbnail. Otherwise the picture string is handed to UMImage as its source.
        if (Utils.stringIsNull(picture)) {
            image = new UMImage(ctx, R.mipmap.ic_launcher_round);
        } else {
            image = new UMImage(ctx, picture);
        }

        // The page link appends goodsId and a share flag as query parameters, and goodsId is
        // concatenated as it is.
        UMWeb web = new UMWeb("http://web.shop-host.example/shop/shangpinxiangqingshare.html?goodsid=" + goodsId + "&flag=share");
        web.setTitle("优品汇优选商品");//标题
        web.setThumb(image);  //缩略图
        // A null or empty content falls back to a fixed description.
        if (TextUtils.isEmpty(content)) {
            web.setDescription("同於德者，德亦乐得之。");//描述
        } else {
            web.setDescription(content);
        }

        // The cast needs ctx to be an Activity, and any other Context throws ClassCastException
        // here.
        new ShareAction((Activity) ctx).withMedia(web)
                .setPlatform(share_media)
                .setCallback(umShareListener)
                .share();
    }


}
