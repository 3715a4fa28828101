/*
 * Forwards the message list fragment's edit-mode changes to MainActivity, passing the edit-mode
 * flag straight through as the bottom bar's visibility.
 */
package com.valdania.genuserclient_np.activity;

import com.valdania.genuserclient_np.fragment.MessageListFragment;

class FragmentCallbackListener implements MessageListFragment.EditModeListener {
    final MainActivity activity;

    FragmentCallbackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditModeChanged(boolean isEditorMode) {
        activity.setBottomBarVisible(isEditorMode);
    }
}
