/*
 * Builds a bottom-anchored action sheet: tappable text rows in a scrolling panel inside a Dialog.
 * build must run before setCancelable, setCanceledOnTouchOutside or show, because it creates the
 * dialog and finds the views they use. Rows are made only in show, which clears the content layout
 * and rebuilds one TextView per item each time. Items added after build therefore still appear,
 * and repeated shows do not duplicate rows.
 */
package com.valdania.lzbaseapp.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog {
    private Context context;
    Dialog dialog;

    private ScrollView scrollView;
    private LinearLayout contentLayout;

    private boolean   roundAll=false;

    /**
     * Created lazily by addSheetItem. If no item is ever added it stays null, and show displays an
     * empty sheet.
     */
    private List<SheetItem> items;
    private Display display;

    public ActionSheetDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * With five or more items the scroll view is capped at half the display height so the
     * remaining rows scroll; on a 1920 px tall display, for example, it becomes 960 px.
     */
    private void fillItems() {
        if(items == null || items.size() <= 0)
            return ;

        final int size = items.size();
        if(size >= 5){
            LayoutParams params = (LayoutParams) scrollView
                    .getLayoutParams();
            params.height = display.getHeight() / 2;

            scrollView.setLayoutParams(params);
        }

        // Position i is 1-based and is what each row's click wrapper receives, so the first row is
        // 1.
        for (int i = 1; i <= size; i++) {
            final SheetItem sheetItem = items.get(i - 1);
            final String strItem = sheetItem.text;
            SheetItemColor color = sheetItem.color;
            final OnSheetItemClickListener listener = sheetItem.listener;

            TextView textView = new TextView(context);

            textView.setText(strItem);
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);

            // Only one case picks a different drawable: with two or more items and roundAll false,
            // row 1 gets the top selector. Every other row uses the middle selector.
            if (size == 1) {
                if(roundAll)
                textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                else
                textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
            } else {
                if(roundAll){
                    if (i >= 1&&i<size) {
                        textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                    } else {
                        textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                    }
                }else{
	                if (i == 1) {
	                    textView.setBackgroundResource(R.drawable.actionsheet_top_selector);
	                } else if (i < size) {
	                    textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
	                } else {
	                    textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
	                }
                }
            }

            // Items added with a null color fall back to GreenBlue.
            if (color == null) {
                textView.setTextColor(Color.parseColor(SheetItemColor.GreenBlue.getColorHex()));
            } else {
                textView.setTextColor(Color.parseColor(color.getColorHex()));
            }

            // 高度
            float scale = context.getResources().getDisplayMetrics().density;
            // Converts 45 dp to pixels, rounding to nearest: at density 2.0 this is 90.5, cut to
            // 90 px; at 1.5 it is 68 px.
            int height = (int) (45 * scale + 0.5f);
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));

            // Each row gets its own wrapper holding this dialog, the item's listener and the row's
            // 1-based position.
            textView.setOnClickListener(new ActionSheetItemClickListener(this,listener,i));
            contentLayout.addView(textView);
        }
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /**
     * Sets the root view's minimum width to the display width and pins the window left and bottom
     * with zero x and y offsets, so the sheet starts at the bottom-left corner.
     */
    public ActionSheetDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_toast_actionsheet, null);
        
        view.setMinimumWidth(display.getWidth());

        scrollView = (ScrollView) view.findViewById(R.id.sLayout_content);
        contentLayout = (LinearLayout) view.findViewById(R.id.lLayout_content);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);


        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        dialogWindow.setAttributes(layoutParams);

        return this;
    }

    public void show() {
        // Clearing first keeps rows from piling up when show is called more than once on the same
        // instance.
        contentLayout.removeAllViews();
        fillItems();
        dialog.show();
    }





    public ActionSheetDialog setCancelable(boolean cancelable) {
	dialog.setCancelable(cancelable);
	return this;
    }

    /**
     * Works before or after build; the item becomes a view only at the next show. Returns this for
     * chaining.
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
                                          OnSheetItemClickListener listener) {
        if (items == null) {
            items = new ArrayList<SheetItem>();
        }
        items.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public enum SheetItemColor {
        GreenBlue("#FF0599A6"), Red("#FD4A2E"), Black("#000000"),Blue("#ff558cf4");

        private String colorHex;

        SheetItemColor(String colorHex) {
            this.colorHex = colorHex;
        }

        public String getColorHex() {
            return colorHex;
        }
    }

    public class SheetItem {
        String text;
        OnSheetItemClickListener listener;
        SheetItemColor color;

        public SheetItem(String text, SheetItemColor color,
			 OnSheetItemClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int whichButton);
    }

}
