/*
 * Opens the jump URL of a tapped advertising image in Html5ViewActivity. The pager's viewIndex is
 * used directly as the position in the owning ImageListBar's adsImages list. A null or empty list
 * does nothing, and so does an entry whose URL StrUtil.isNull rejects.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.content.Intent;

import com.valdania.lzbaseapp.R;
import com.valdania.utilities.activity.Html5ViewActivity;
import com.my.androidlib.adapter.GeneralPagerAdapter_v4;
import com.my.androidlib.utility.StrUtil;

class ImageListBarImageClickListener implements GeneralPagerAdapter_v4.OnChildClickListener {
    final ImageListBar imageListBar;
    final Context context;

    ImageListBarImageClickListener(ImageListBar view, Context context) {
        this.imageListBar = view;
        this.context = context;
    }

    @Override
    public void onImageClick(int viewIndex) {
        if (this.imageListBar.adsImages != null && this.imageListBar.adsImages.size() > 0) {
            String url = this.imageListBar.adsImages.get(viewIndex).getJumpUrl();

            if (!StrUtil.isNull(url)) {
                Intent intent = new Intent(this.context, Html5ViewActivity.class);
                intent.putExtra(Html5ViewActivity.EXTRA_URL_FLAG, url);
                // The page title comes from the R.string.text_empty resource, not from the image
                // entry.
                intent.putExtra(Html5ViewActivity.EXTRA_TITLE,
                        this.imageListBar.getResources().getString(R.string.text_empty));
                this.context.startActivity(intent);
            }
        }
    }
}
