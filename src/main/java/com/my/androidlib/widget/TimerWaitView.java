/*
 * Adds a once-per-second countdown to a wait view, shown as the base prompt text followed by the
 * remaining count in parentheses. startTimer posts mTimerRun on a Handler; each run lowers
 * mTimeCounter, rewrites the prompt and posts itself again until the count hits zero, when the
 * OnTimeoutListener is called. mIniPromptText keeps the prompt without the count and is refreshed
 * by both setPromptText overrides. Leaving the window removes pending runs and attaching again
 * resumes them, and the saved state carries the remaining count and base text so a restore
 * restarts the countdown.
 */
package com.my.androidlib.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;

public class TimerWaitView extends WaitView{

    public static interface OnTimeoutListener{
        void onTimeout();
    }

    /**
     * Handler() binds to the looper of the thread that builds the view, so ticks run on that
     * thread.
     */
    private Handler mHandler;
    /**
     * Seconds left; 0 means no countdown is running.
     */
    private int mTimeCounter;

    private OnTimeoutListener mOnTimeoutListener;
    private String mIniPromptText;

    /**
     * Example: startTimer(3) shows text(2) after one second and text(1) after two; after three the
     * count reaches 0 and onTimeout fires, with the prompt still showing (1). A run when the count
     * is already 0 returns at once, so a run left over after stopTimer does nothing.
     */
    private Runnable mTimerRun=new Runnable() {
        @Override
        public void run() {
            if (mTimeCounter==0){
                return;
            }
            mTimeCounter--;
            if (mTimeCounter==0){
                if (mOnTimeoutListener!=null){
                    mOnTimeoutListener.onTimeout();
                }
            }else{
                mPromptView.setText(mIniPromptText+"("+mTimeCounter+")");
                mHandler.postDelayed(mTimerRun,1000l);
            }
        }
    };

    public TimerWaitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public TimerWaitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TimerWaitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimerWaitView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        mHandler=new Handler();
        mTimeCounter=0;
        // Reads mPromptView right after the super constructor, so the parent must have set it by
        // then.
        mIniPromptText=mPromptView.getText().toString();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Restores the base text and count and, if time remains, schedules the next tick one
        // second later.
        MySavedState ss=(MySavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());
        mIniPromptText=ss.mIniPromptText;
        mTimeCounter=ss.mTimeout;
        if (mTimeCounter>0){
            mHandler.postDelayed(mTimerRun,1000l);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superData=super.onSaveInstanceState();
        MySavedState ss=new MySavedState(superData);
        ss.mIniPromptText=mIniPromptText;
        ss.mTimeout=mTimeCounter;
        return ss;
    }

    public void setOnTimeoutListener(OnTimeoutListener onTimeoutListener) {
        this.mOnTimeoutListener = onTimeoutListener;
    }

    @Override
    public void setPromptText(int resId) {
        super.setPromptText(resId);
        mIniPromptText=mPromptView.getText().toString();
    }

    public void startTimer(int second){
        // Removing pending runs first keeps a restart from running two countdowns at once. The
        // prompt is not updated until the first tick.
        mHandler.removeCallbacks(mTimerRun);
        mTimeCounter=second;
        mHandler.postDelayed(mTimerRun,1000l);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes a countdown that was paused when the view left the window.
        mHandler.removeCallbacks(mTimerRun);
        if (mTimeCounter>0){
            mHandler.postDelayed(mTimerRun,1000l);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTimerRun);
        super.onDetachedFromWindow();
    }

    public void stopTimer(){
        mHandler.removeCallbacks(mTimerRun);
        // Zeroing the count also keeps attach or restore from resuming it.
        mTimeCounter=0;
    }

    @Override
    public void setPromptText(String promptText) {
        super.setPromptText(promptText);
        mIniPromptText=mPromptView.getText().toString();
    }

    /**
     * Writes its fields after the parent's data and reads them back in the same order: text, then
     * count.
     */
    public static class MySavedState extends WaitView.SavedState{
        private int mTimeout;
        private String mIniPromptText;
        public MySavedState(Parcelable superState) {
            super(superState);
        }

        public static final Parcelable.Creator<MySavedState> CREATOR=new Parcelable.Creator<MySavedState>(){

            @Override
            public MySavedState createFromParcel(Parcel source) {
                return new MySavedState(source);
            }

            @Override
            public MySavedState[] newArray(int size) {
                return new MySavedState[size];
            }
        };

        private MySavedState(Parcel source){
            super(source, SparseArray.class.getClassLoader());
            mIniPromptText=source.readString();
            mTimeout =source.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(mIniPromptText);
            dest.writeInt(mTimeout);
        }
    }
}
