/*
 * Click handler for the cache-clear item in SettingActivity. It only asks the activity to show its
 * confirm dialog with the cache-clear message.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

import com.valdania.genuserclient_np.R;

class SettingClearCacheListener implements View.OnClickListener
{
    final SettingActivity activity;

    SettingClearCacheListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showConfirmDialog(activity.getResources().getString(R.string.text_cache_clear_message));
    }
}
