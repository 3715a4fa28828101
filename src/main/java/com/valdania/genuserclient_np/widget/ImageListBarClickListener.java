/*
 * Handles a tap on an ImageListBar ad image by opening WebViewActivity on that ad's jump URL with
 * a fixed title resource.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.content.Intent;

import com.valdania.dap.metadata.AdsImageData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.activity.WebViewActivity;
import com.my.androidlib.adapter.GeneralPagerAdapter_v4;
import com.my.androidlib.utility.StrUtil;

class ImageListBarClickListener implements GeneralPagerAdapter_v4.OnChildClickListener {

    final ImageListBar owner;
    final Context context;

    ImageListBarClickListener(ImageListBar owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onImageClick(int index) {
        // The cast needs every entry in adsImageList to be AdsImageData, and index must lie within
        // the list.
        String url = ((AdsImageData) owner.adsImageList.get(index)).getJumpUrl();

        // Ads whose jump URL StrUtil.isNull rejects are ignored, so tapping them starts no
        // activity.
        if (!StrUtil.isNull(url)) {
            Intent in = new Intent(context, WebViewActivity.class);
            in.putExtra(WebViewActivity.EXTRA_URL, url);
            // The title goes into the intent as a string resource id, as WebViewActivity reads it.
            in.putExtra(WebViewActivity.EXTRA_TITLE_RES_ID, R.string.tv_webview_title);
            context.startActivity(in);
        }
    }
}
