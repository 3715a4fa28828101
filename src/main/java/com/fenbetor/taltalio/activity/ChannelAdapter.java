/*
 * Renders the order's payment channels as rows built in code and keeps the choice in the check
 * flag of each OrderChannel, so the selection lives in the caller's list objects rather than in
 * the adapter. The constructor flags the first channel, check(position) rewrites every flag and
 * redraws, and getCheckedChannel scans for the first flagged entry. Icons load through an
 * ImageCache created for each adapter.
 */
package com.fenbetor.taltalio.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.pay.cashier.ApiUrls;
import app.pay.cashier.DensityUtil;
import app.pay.cashier.ImageCache;

import com.fenbetor.taltalio.bean.OrderChannel;

import java.util.List;

/**
 * The order's payment channels, one row each (icon, name, check); single choice, the first one
 * checked at start.
 */
class ChannelAdapter extends BaseAdapter {
  final Context context;
  final List<OrderChannel> channels;
  final ImageCache imageCache;

  ChannelAdapter(Context context, List<OrderChannel> channels) {
    this.context = context;
    this.channels = channels;
    this.imageCache = new ImageCache(context);
    // An empty list stays all unchecked, so getCheckedChannel then returns null.
    if (!channels.isEmpty()) {
      channels.get(0).setCheck(true);
    }
  }

  /**
   * The checked channel, or null when there is none.
   */
  OrderChannel getCheckedChannel() {
    // Flags already set on the caller's objects are not cleared by the constructor, so until
    // check() runs this returns the first flagged channel in list order.
    for (OrderChannel channel : channels) {
      if (channel.isCheck()) {
        return channel;
      }
    }
    return null;
  }

  void check(int position) {
    // Exactly the entry at position becomes true; an out-of-range position clears every flag.
    for (int i = 0; i < channels.size(); i++) {
      channels.get(i).setCheck(i == position);
    }
    // Redraws so each rebuilt row's radio button shows the new flags.
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return channels.size();
  }

  @Override
  public Object getItem(int position) {
    return channels.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    OrderChannel channel = channels.get(position);
    // Rows are created anew on every call and convertView is not reused, so each redraw also asks
    // imageCache for the icon again.
    LinearLayout row = new LinearLayout(context);
    row.setOrientation(LinearLayout.HORIZONTAL);
    row.setGravity(Gravity.CENTER_VERTICAL);
    // 15dp through dpToPx rounding: at density 2.0, 15 × 2 + 0.5 = 30.5, truncated to 30px.
    int margin = DensityUtil.dpToPx(context, 15);
    row.setPadding(margin, margin, margin, margin);

    ImageView icon = new ImageView(context);
    int size = DensityUtil.dpToPx(context, 38);
    icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
    String img = channel.getChannelImg();
    // A path from the server is relative to the cashier's address.
    if (img != null && img.length() > 0 && !img.startsWith("http")) {
      // For example "/img/pay.png" becomes ApiUrls.baseUrl + "/img/pay.png"; an "https" address
      // also starts with "http" and stays as it is; null or empty goes to display unchanged.
      img = ApiUrls.baseUrl + img;
    }
    imageCache.display(icon, img);

    TextView name = new TextView(context);
    // Zero width with weight 1 gives the name all remaining width, pushing the radio button to the
    // right edge.
    LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    nameParams.leftMargin = DensityUtil.dpToPx(context, 10);
    name.setLayoutParams(nameParams);
    name.setTextSize(16);
    name.setTextColor(Color.parseColor("#606060"));
    name.setText(channel.getChannelName());

    RadioButton check = new RadioButton(context);
    check.setChecked(channel.isCheck());
    // The row takes the click, not the button.
    check.setClickable(false);
    // A focusable child would take focus from the row and stop the ListView's item clicks.
    check.setFocusable(false);

    row.addView(icon);
    row.addView(name);
    row.addView(check);
    return row;
  }
}
