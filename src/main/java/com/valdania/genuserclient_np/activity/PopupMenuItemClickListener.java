/*
 * Closes PopupMenuActivity with RESULT_OK and returns the tapped child's tag as DATA_EXTRA. Each
 * child view must carry a TagObject as its tag, or the cast throws.
 */
package com.valdania.genuserclient_np.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.my.androidlib.services.TagObject;
import com.my.androidlib.widget.OnChildClickListener;

class PopupMenuItemClickListener implements OnChildClickListener {
    PopupMenuActivity activity;

    PopupMenuItemClickListener(PopupMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View root, View child, int flags) {
        Intent data = new Intent();
        TagObject tagDate = (TagObject) child.getTag();
        data.putExtra(PopupMenuActivity.DATA_EXTRA, tagDate);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
