/*
 * Builds a grid of count-badge buttons from parallel arrays that a subclass supplies: text ids,
 * icon ids and button ids. The panel fills rows of columnCount buttons, each sized from the screen
 * width. Each button carries its id as both its view id and its tag. A tap reads the tag and
 * passes it to onSelectionChanged, and setNewCount finds a button by the same id to update its
 * badge. The whole layout is built once, during construction.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

public abstract class HomeButtonPanel extends LinearLayout {

    int[] text_ids = null;
    int[] icon_ids = null;
    int[] ids = null;
    private int columnCount = 3;
    private int selectedDrawable;
    /**
     * Reads the Integer tag that buildLayout puts on each button, which equals that button's id.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            int index = (Integer) view.getTag();
            onSelectionChanged(index);
        }
    };
    private int buttonTextColor;
    private float buttonTextSize;
    private float countTextSize;
    private int countTextColor;
    private int countBackgroundColor;

    public HomeButtonPanel(Context context) {
        super(context);
        buildLayout();
    }

    public HomeButtonPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildLayout();
    }

    @SuppressLint("NewApi")
    public HomeButtonPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        buildLayout();
    }

    private void addRow(LinearLayout row) {
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Gives each button its text, icon and press selector. When a selected drawable is set, a
     * state list replaces the selector. That state list is transparent while the button is not
     * pressed and shows the selected drawable while it is pressed.
     */
    private HomeButton createButton(int index, int icon, int text) {
        HomeButton button = new HomeButton(getContext());
        button.setOnClickListener(clickListener);

        button.setButtonText(text);
        // A colour of zero, or a size of zero or below, means unset and keeps the button's
        // default; other values are applied.
        if (buttonTextColor != 0) {
            button.setButtonTextColor(buttonTextColor);
        }
        if (buttonTextSize > 0) {
            button.setButtonTextSize(buttonTextSize);
        }
        button.setButtonImageResource(icon);
        button.setId(index);
        button.setClickable(true);
        button.setBackgroundResource(R.drawable.general_press_selector);

        if (countTextColor != 0) {
            button.setCountTextColor(countTextColor);
        }
        if (countTextSize > 0) {
            button.setCountTextSize(countTextSize);
        }
        // Only a positive count background is applied, and it is passed on as a colour resource
        // id.
        if (countBackgroundColor > 0) {
            button.setCountBackgroundColor(countBackgroundColor);
        }

        if (selectedDrawable > 0) {
            StateListDrawable background = new StateListDrawable();
            Drawable seletedDrawable = getResources().getDrawable(this.selectedDrawable);
            Drawable transparentDrawable = getResources().getDrawable(
                    R.drawable.transparent_drawable2);
            background.addState(new int[] { -android.R.attr.state_pressed }, transparentDrawable);
            background.addState(new int[] {}, seletedDrawable);
            button.setBackgroundDrawable(background);
        }

        return button;
    }

    private LinearLayout.LayoutParams createLayoutParams(int width, int height) {
        return new LayoutParams(width, height);
    }

    /**
     * Every constructor runs this, so prepareItems must fill text_ids, icon_ids and ids at this
     * point, before the subclass's own field initialisers run. Setters take effect only if
     * prepareItems calls them, since nothing rebuilds the buttons later. ids and icon_ids need at
     * least as many entries as text_ids. On a 1080-pixel screen with 3 columns, each button is 360
     * by 306 pixels, because 360 times 0.85 is truncated to 306. Seven items start rows at indexes
     * 0, 3 and 6, giving 3 rows with one button in the last.
     */
    void buildLayout() {
        prepareItems();
        setOrientation(VERTICAL);
        LinearLayout row = null;
        Point outSize = new Point();
        SystemServiceUtil.getScreenWH(getContext(), outSize);
        int width = outSize.x / columnCount;
        int height = (int) (width * 0.85f);
        for (int i = 0; i < text_ids.length; i++) {
            if (i % columnCount == 0) {
                row = getContainer();
                addRow(row);
            }
            LayoutParams lp = createLayoutParams(width, height);
            HomeButton button = createButton(ids[i], icon_ids[i], text_ids[i]);
            // The tag set next is the value the shared click handler passes to onSelectionChanged.
            button.setOnClickListener(clickListener);
            button.setTag(ids[i]);
            row.addView(button, lp);
        }
    }

    private LinearLayout getContainer() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(HORIZONTAL);
        return linearLayout;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public float getButtonTextSize() {
        return buttonTextSize;
    }

    public int getCountTextColor() {
        return countTextColor;
    }

    public float getCountTextSize() {
        return countTextSize;
    }

    protected abstract void onSelectionChanged(int id);

    protected abstract void prepareItems();

    public void setButtonTextColor(int textColor) {
        this.buttonTextColor = textColor;
    }

    public void setButtonTextSize(float textSize) {
        this.buttonTextSize = textSize;
    }

    public void setColumnCount(int column) {
        // Values below 1 become 1, which keeps the width division in buildLayout from dividing by
        // zero.
        if (column < 1) {
            this.columnCount = 1;
        } else {
            this.columnCount = column;
        }
    }

    public void setCountBackgroundColor(int backgroundColor) {
        this.countBackgroundColor = backgroundColor;
    }

    public void setCountTextColor(int textColor) {
        this.countTextColor = textColor;
    }

    public void setCountTextSize(float textSize) {
        this.countTextSize = textSize;
    }

    public void setIcon_ids(int[] icon_ids) {
        this.icon_ids = icon_ids;
    }

    public void setIds(int[] ids) {
        this.ids = ids;
    }

    public void setNewCount(int id, int count) {
        // Looks up the button by an id from ids. An id with no matching view is ignored, but a
        // view that does match must be a HomeButton.
        HomeButton button = (HomeButton) findViewById(id);
        if (button != null) {
            button.setNewCount(count);
        }
    }

    public void setSelectedDrawable(int selectedDrawable) {
        this.selectedDrawable = selectedDrawable;
    }

    public void setText_ids(int[] text_ids) {
        this.text_ids = text_ids;
    }

}
