/*
 * Clickable TextView that shows one ReqNoInfo slot number, optionally with its time, formatted
 * from HTML string resources. It keeps an integer style: 0 is default, 1 normal and 2 checked,
 * each with its own text color, and styles 1 and 2 also have their own format templates. Clicks
 * toggle between 1 and 2. Every real change goes through setStyle, which reports the old and new
 * style to an OnStyleChangedListener such as the containing grid.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.valdania.dap.metadata.ReqNoInfo;
import com.valdania.lzbaseapp.R;

/**
 * 号牌组件视图
 *
 */
@SuppressLint("AppCompatCustomView")
public class RegNoAudioView extends TextView implements OnClickListener {
    private int backgroundColor;
    private int checkedTextColor;
    private int highlightColor;

    private int normalTextColor;
    private ReqNoInfo reqNoInfo;
    private Resources resources;
    private OnStyleChangedListener styleChangedListener;
    /**
     * Starts at 1 in initView. Styles outside 0 to 2 are stored and reported to the listener but
     * change nothing on screen.
     */
    private int style;
    /**
     * Whether the time is appended after the number; bindInfo overwrites it.
     */
    private boolean showTime = true;
    private int unselectedTextColor;

    public RegNoAudioView(Context context) {
        super(context);
        initView(context);
    }

    public RegNoAudioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public RegNoAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setClickable(true);
        // style is set before applyNormalStyle runs. reqNoInfo is still null at that point, so
        // only colors are applied and no text.
        style = 1;
        resources = context.getResources();
        this.normalTextColor = this.resources.getColor(R.color.text_color_1);
        this.unselectedTextColor = Color.rgb(160, 160, 160);
        this.checkedTextColor = resources.getColor(R.color.text_color_blueandgreen);
        this.highlightColor = Color.rgb(5, 153, 166);
        this.backgroundColor = Color.TRANSPARENT;
        applyNormalStyle();
        setOnClickListener(this);
    }

    /**
     * The default style greys the text but leaves the current text unchanged.
     */
    private void applyDefaultStyle() {
        setTextColor(unselectedTextColor);
        setBackgroundColor(backgroundColor);
    }

    private void applyNormalStyle() {
        setTextColor(normalTextColor);
        setBackgroundColor(backgroundColor);
        setTextColor(normalTextColor);
        if (reqNoInfo != null) {
            setText(Html.fromHtml(String.format(getResources().getString(R.string.label_regno_unit_format_no), reqNoInfo.getOrderNo(), showTime ? reqNoInfo.getTime() : "")));
        }
    }

    /**
     * Swaps in the checked format template and leaves the background as it is. It reads reqNoInfo
     * directly, so bindInfo must have run first.
     */
    private void applyCheckedStyle() {
        setTextColor(checkedTextColor);
        setText(Html.fromHtml(String.format(getResources().getString(R.string.label_check_regno_unit_format_no), reqNoInfo.getOrderNo(), showTime ? reqNoInfo.getTime() : "")));
    }

    /**
     * Renders with the normal template whatever the current style is. A null info stores null and
     * keeps the old text.
     */
    public void bindInfo(ReqNoInfo reqNoInfo, boolean showTime) {
        this.reqNoInfo = reqNoInfo;
        this.showTime = showTime;
        if (reqNoInfo != null) {
            String formatTpl = this.resources.getString(R.string.label_regno_unit_format);
            String numText = String.format(formatTpl, reqNoInfo.getOrderNo());
            // When the time is hidden, the template's second slot is filled with an empty string.
            String time = showTime ? reqNoInfo.getTime() : "";
            setText(Html.fromHtml(String.format(getResources().getString(R.string.label_regno_unit_format_no), reqNoInfo.getOrderNo(), time)));
        }
    }

    public ReqNoInfo getRegNumInfo() {
        return reqNoInfo;
    }

    @Override
    public void onClick(View v) {
        // Only styles 1 and 2 toggle; a view in style 0 ignores clicks.
        if (style == 1) {
            setStyle(2);
        } else if (style == 2) {
            setStyle(1);
        }
    }

    public void setOnStyleChangedListener(OnStyleChangedListener style) {
        styleChangedListener = style;
    }

    public void setStyle(int style) {
        // Setting the current style again does nothing and fires no callback.
        if (this.style != style) {
            int oldStyle = this.style;
            this.style = style;
            switch (this.style) {
                case 0:
                    applyDefaultStyle();
                    break;
                case 1:
                    applyNormalStyle();
                    break;
                case 2:
                    applyCheckedStyle();
                    break;
            }
            // The listener runs after the new look is applied and receives the view, the old style
            // and the new style.
            if (styleChangedListener != null) {
                styleChangedListener.onStyleChanged(this, oldStyle, this.style);
            }
        }
    }

    public interface OnStyleChangedListener {
        void onStyleChanged(View view, int i, int i2);
    }
}
