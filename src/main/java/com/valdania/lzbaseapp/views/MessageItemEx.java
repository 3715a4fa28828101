/*
 * A MessageItem variant whose init runs from each inherited constructor. It sets 15 sp name text
 * and 14 sp content text and switches the unread colour resource.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import com.valdania.lzbaseapp.R;

@Keep
public class MessageItemEx extends MessageItem {

  public MessageItemEx(Context context) {
    super(context);
  }

  public MessageItemEx(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MessageItemEx(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public MessageItemEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected void init(Context context) {
    super.init(context);
    mtvMsgName.setTextSize(15);
    mtvMsgContent.setTextSize(14);
    // Replaced after super.init so bindData picks up this id; a later setNoReadColor call still
    // overrides it.
    noReadColor = R.color.text_color_blue_new;
  }
}
