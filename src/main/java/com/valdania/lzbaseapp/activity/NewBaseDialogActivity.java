/*
 * Base for activities shown as dialogs. After the layout is set, it finds the subclass's dialog
 * view and attaches a pre-draw listener that sizes it to the screen.
 */
package com.valdania.lzbaseapp.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

public abstract class NewBaseDialogActivity extends NewBaseActivity{

    protected View dialogView;

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // getDialogViewId must name a view in the layout from setupLayout, otherwise findViewById
        // returns null and the next line throws.
        dialogView = findViewById(getDialogViewId());
        ViewTreeObserver viewTreeObserver = dialogView.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new DialogSizeListener(this));
    }

    protected abstract int getDialogViewId();


}
