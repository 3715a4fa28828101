/*
 * An ImageView that fetches its picture from a url through ImageViewNetRequestor. It creates the
 * requestor only when its context implements ImageDownloaderBridge.
 */
package com.my.androidlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.my.androidlib.services.ImageDownloaderBridge;

public class NetImageView extends ImageView {
    private String imageUrl;
    private int failImageResourceId;
    private ImageViewNetRequestor mImageViewNetRequestor;

    public NetImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);      
        init(context);
    }
    
    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NetImageView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        if (context instanceof ImageDownloaderBridge) {
            mImageViewNetRequestor = new ImageViewNetRequestor((ImageDownloaderBridge)context, this);
        }
    }

    public int getFailImageResourceId() {
        return failImageResourceId;
    }
    
    public String getImageUrl() {
        return imageUrl;
    }


    public void setImageUrl(String url, int failImgRid) {
        // A null url or the url already set is ignored, so repeated calls don't restart the
        // download; a new fail image with the same url is ignored too.
        if (url == null || url.equals(imageUrl)) {
            return;
        }
        imageUrl = url;
        failImageResourceId = failImgRid;
        // Without a bridge-capable context the url is only remembered, and nothing is loaded.
        if (mImageViewNetRequestor != null) {
            mImageViewNetRequestor.load(imageUrl, failImageResourceId);
        }
    }
}
