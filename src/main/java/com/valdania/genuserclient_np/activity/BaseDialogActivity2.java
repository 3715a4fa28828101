package com.valdania.genuserclient_np.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Activity shown as a dialog: the subclass sets its content, and the view with getContentViewId
 * is sized by DialogSizeListener on its first draw.
 */
public abstract class BaseDialogActivity2 extends Activity {

    View dialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createContentView();
        initDialog(savedInstanceState);
    }

    /**
     * Finds the dialog view and sizes it once it is laid out.
     */
    protected void initDialog(Bundle savedInstanceState) {
        dialogView = findViewById(getContentViewId());
        dialogView.getViewTreeObserver().addOnPreDrawListener(new DialogSizeListener(this));
    }

    /**
     * 设置对话框的内容视图
     */
    protected abstract void createContentView();

    /**
     * @return 对话框视图的id
     */
    protected abstract int getContentViewId();
}
