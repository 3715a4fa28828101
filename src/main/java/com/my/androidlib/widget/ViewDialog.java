/*
 * Builds and shows four kinds of dialog for an Activity: a full-width list at the bottom edge, a
 * centred list at three fifths of the screen width, a notice AlertDialog with OK and cancel, and a
 * custom notice laid out from a Builder's texts, colors and flags. Each show method creates a new
 * Dialog, so one ViewDialog can show many in turn. All of them report through the single listener
 * in mOnEventListener. That field is read only when a row or button is tapped, so the listener can
 * be set before or after a show call. ok receives the tapped row position from the list dialogs
 * and 1 from the notice dialogs, while cancel is called only by the Builder dialog's cancel
 * button.
 */
package com.my.androidlib.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.androidlib.R;
import com.my.androidlib.adapter.CheckListViewAdapter;
import com.my.androidlib.adapter.PatientListViewAdapter;
import com.my.androidlib.utility.CheckItem;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

public class ViewDialog {

    /**
     * Holds settings that showDialog(Builder) reads directly; it builds no dialog itself. Empty
     * strings and zero colors mean the layout's own look is kept, and the int overloads resolve
     * string resources through mContext, which must be non-null when they are called.
     */
    public static class Builder {
        private Context mContext;
        private String title = "";//标题
        private CharSequence message = "";//内容
        private String okText = "";//ok
        private String cancelText = "";//取消
        /**
         * Zero is the unset marker, so showDialog(Builder) keeps the layout color; this means a
         * fully transparent color, whose int value is 0, cannot be chosen.
         */
        private int okColor;//ok色值
        private int cancelColor;//取消色值
        /**
         * When false, showDialog(Builder) hides the cancel button, leaving only the OK button,
         * plus the back key when keyBack is true, to close the dialog.
         */
        private boolean showCancel = true;//是否显示取消
        /**
         * Passed to setCancelable; when true, the back key dismisses the dialog without calling
         * OnEventListener.cancel, since no cancel listener is attached.
         */
        private boolean keyBack = true;//返回键是否可用

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setCancelText(int cancelText) {
            this.cancelText = mContext.getResources().getString(cancelText);
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = mContext.getResources().getString(message);
            return this;
        }

        /**
         * Keeps the CharSequence as given, so styled text reaches the TextView unchanged; it must
         * not be null, because showDialog(Builder) calls toString on it.
         */
        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setOkColor(int okColor) {
            this.okColor = okColor;
            return this;
        }

        public Builder setOKText(int okText) {
            this.okText = mContext.getResources().getString(okText);
            return this;
        }

        public Builder setOKText(String okText) {
            this.okText = okText;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = mContext.getResources().getString(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setKeyBack(boolean keyBack) {
            this.keyBack = keyBack;
            return this;
        }


        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

    }

    public interface OnEventListener {
        public void ok(int i);

        public void cancel();
    }

    private Context mContext;
    /**
     * Shared by every dialog this object shows; replacing it also changes what dialogs already
     * open will call, since their click handlers read the field at click time.
     */
    private OnEventListener mOnEventListener;
    private Activity activity;

    /**
     * The context must be an Activity, or the cast throws ClassCastException; the Activity
     * supplies the display metrics and the layout inflater used by the show methods.
     */
    public ViewDialog(Context context) {
        this.mContext = context;
        this.activity = (Activity) context;
    }

    /**
     * 显示Dialog
     *
     */
    public void dialogList(ArrayList<CheckItem> reasons) {

        // Screen size in pixels, used to stretch the dialog to the full display width, e.g. 1080
        // on a 1080-pixel-wide display.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final Dialog dialog = new Dialog(mContext, R.style.TANCStyle);
        dialog.setCancelable(false);//不可取消
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_patient_list, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity together with full width makes the dialog sit as a sheet along the bottom
        // edge of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = metrics.widthPixels; // 宽度
        dialogWindow.setAttributes(lp);

        ListView lvChoice = (ListView) view.findViewById(R.id.lv_reason);

        // The list height is derived from row 0 alone, measured with unspecified specs (0, 0) so
        // it takes its natural height; every row is assumed to be as tall as row 0, and the list
        // is expected to hold at least one item.
        PatientListViewAdapter adapter = new PatientListViewAdapter(mContext, lvChoice, reasons);
        //获取单个item高度
        View items = adapter.getView(0, null, lvChoice);
        items.measure(0, 0);
        int adapterCount = adapter.getCount();
        //传入个数
        int grideHeight = (items.getMeasuredHeight() + lvChoice.getDividerHeight()) * adapterCount;

        // The existing params object is changed in place, so the new height takes effect when the
        // list is laid out after the dialog is shown.
        ViewGroup.LayoutParams params = lvChoice.getLayoutParams();
        params.height = grideHeight;
        lvChoice.setAdapter(adapter);


        lvChoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Row taps report the 0-based position and close the dialog even when no listener
                // is set.
                if (mOnEventListener != null) {
                    mOnEventListener.ok(position);
                }
                dialog.dismiss();
            }
        });


        dialog.show();

        //点击取消按钮
        view.findViewById(R.id.bt_cancel_reason).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses; OnEventListener.cancel is not called from this dialog.
                dialog.dismiss();
            }
        });
    }

    /**
     * 回调方法
     *
     * @param listener
     */
    public void setOnEventListener(OnEventListener listener) {
        this.mOnEventListener = listener;
    }

    /**
     * 显示列表对话框
     *
     * @param reasons
     */
    public void showDialog(ArrayList<CheckItem> reasons) {

        // Same row measuring as dialogList, but uses CheckListViewAdapter, the dialog_list layout
        // and a width of three fifths of the screen.
        DisplayMetrics metrics1 = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics1);

        final Dialog dialog = new Dialog(mContext, R.style.TANCStyle);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view1 = activity.getLayoutInflater().inflate(R.layout.dialog_list, null);

        // Both the button bar and the cancel button are hidden, so the dialog closes through a row
        // tap or a touch outside it.
        RelativeLayout layBtn = (RelativeLayout) view1.findViewById(R.id.layBtn);
        layBtn.setVisibility(View.GONE);

        TextView btSure_reason = (TextView) view1.findViewById(R.id.bt_cancel_reason);
        btSure_reason.setVisibility(View.GONE);

        dialog.setContentView(view1);
        Window dialogWindow1 = dialog.getWindow();
        dialogWindow1.setWindowAnimations(R.style.down);
        WindowManager.LayoutParams lp1 = dialogWindow1.getAttributes();
        // Multiplying before dividing keeps integer precision: 1080 * 3 / 5 = 648, whereas 3 / 5
        // alone would give 0.
        lp1.width = metrics1.widthPixels * 3 / 5; // 宽度
        dialogWindow1.setAttributes(lp1);

        ListView lvChoice1 = (ListView) view1.findViewById(R.id.lv_reason);

        CheckListViewAdapter adapter1 = new CheckListViewAdapter(mContext, lvChoice1, reasons);
        //获取单个item高度
        View items1 = adapter1.getView(0, null, lvChoice1);
        items1.measure(0, 0);
        int adapterCount1 = adapter1.getCount();
        //传入个数
        int grideHeight1 = (items1.getMeasuredHeight() + lvChoice1.getDividerHeight()) * adapterCount1;

        ViewGroup.LayoutParams params1 = lvChoice1.getLayoutParams();
        params1.height = grideHeight1;
        lvChoice1.setAdapter(adapter1);


        lvChoice1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (mOnEventListener != null) {
                    mOnEventListener.ok(position);
                }
                dialog.dismiss();
            }
        });

        dialog.show();
        // Called after show; a touch outside dismisses the dialog without any listener call.
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 初始化弹出Dialog
     *
     */
    public void showDialog(String message) {
        // AlertDialog closes itself after either button; only OK notifies the listener, with the
        // fixed value 1, and the cancel button has a null listener, so it only dismisses.
        new AlertDialog.Builder(mContext).setTitle(R.string.title_dlg_notice).setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mOnEventListener != null) {
                            mOnEventListener.ok(1);
                        }
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * 初始化弹出Dialog
     *
     */
    public void showDialog(int message) {
        // Same as the String overload, except the message is a string resource id.
        new AlertDialog.Builder(mContext).setTitle(R.string.title_dlg_notice).setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mOnEventListener != null) {
                            mOnEventListener.ok(1);
                        }
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * 按Builder显示Dialog
     *
     */
    public void showDialog(Builder builder) {
        // Builds the custom notice from dialog_custom; each text, color and flag in builder
        // replaces the layout default only when it has been set.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final Dialog dialog = new Dialog(mContext, R.style.TANCStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_custom, null);

        //标题
        TextView tv_titles = (TextView) view.findViewById(R.id.tv_title);
        // Texts for which StrUtil.isNull returns true keep what the layout defines.
        if (!StrUtil.isNull(builder.title)) {
            tv_titles.setText(builder.title);
        }
        //内容
        TextView tv_content = (TextView) view.findViewById(R.id.tv_dialog_no_iperation);
        // toString is needed because message is a CharSequence; a null message would throw
        // NullPointerException here.
        if (!StrUtil.isNull(builder.message.toString())) {
            tv_content.setText(builder.message);
        }
        //确定按钮
        TextView btSure_dialog = (TextView) view.findViewById(R.id.bt_sure_no_operation);
        if (!StrUtil.isNull(builder.okText)) {
            btSure_dialog.setText(builder.okText);
        }
        //取消按钮
        TextView btCancel_dialog = (TextView) view.findViewById(R.id.bt_cancel_no_operation);
        if (!StrUtil.isNull(builder.cancelText)) {
            btCancel_dialog.setText(builder.cancelText);
        }

        //是否显示取消
        if (!builder.showCancel) {
            btCancel_dialog.setVisibility(View.GONE);
        }

        //设置ok色值
        if (builder.okColor != 0) {
            btSure_dialog.setTextColor(builder.okColor);
        }
        //设置取消色值
        if (builder.cancelColor != 0) {
            btCancel_dialog.setTextColor(builder.cancelColor);
        }

        dialog.setContentView(view);
        Window dialogWindow1 = dialog.getWindow();
        dialogWindow1.setWindowAnimations(R.style.down);
        WindowManager.LayoutParams lp = dialogWindow1.getAttributes();
        // Four fifths of the screen width, e.g. 1080 * 4 / 5 = 864 px.
        lp.width = metrics.widthPixels * 4 / 5; // 宽度
        dialogWindow1.setAttributes(lp);
        dialog.show();
        // Touches outside never close this dialog; the back key does so only when builder.keyBack
        // is true, and in that case neither listener method runs.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(builder.keyBack);

        //确定按钮
        btSure_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK reports the fixed value 1, the same as the notice AlertDialogs.
                if (mOnEventListener != null) {
                    mOnEventListener.ok(1);
                }
                dialog.dismiss();
            }
        });

        //取消按钮
        btCancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only place in this class where cancel is called.
                if (mOnEventListener != null) {
                    mOnEventListener.cancel();
                }
                dialog.dismiss();
            }
        });
    }
}
