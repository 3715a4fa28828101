/*
 * An ImageView that can play an animated Movie decoded from the resource given in its XML
 * attributes. The three-argument constructor pulls the resource id out of the styled attributes,
 * decodes the stream, and sizes the view from a fixed loading icon. onDraw then draws movie frames
 * and invalidates itself so each draw schedules the next. Without a decoded movie it draws as a
 * plain ImageView.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.valdania.lzbaseapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

public class PowerImageView extends ImageView implements OnClickListener{
	/**
	 * Becomes true once a movie decodes; onDraw then loops the animation continuously.
	 */
	private boolean movieLoaded;

	private Movie movie;
	private Bitmap placeholderBitmap;
	private int movieWidth, movieHeight;
	private boolean playing;
	private long startTime;
	
	/**
	 * No attributes are read here, so no movie loads and the view acts as a plain ImageView.
	 */
	public PowerImageView(Context context) {
		super(context);
	}
	
	public PowerImageView(Context context, AttributeSet attrs) {
		// Delegates so that XML inflation also reads the movie resource.
		this(context, attrs, 0);
	}
	
	public PowerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PowerImageView);
		// The id comes from the TypedArray's internal field by reflection. 0 means none, and the
		// array is already recycled when this returns.
		int resId = getResourceIdFromArray(ta, context, attrs);
		if (resId != 0) {
			InputStream is = getResources().openRawResource(resId);
			try {
				movie = Movie.decodeStream(is);
			} finally {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (movie != null) {
				movieLoaded = true;

				// The view size comes from the loading icon bitmap, not the movie. The bitmap is
				// recycled right after its size is read.
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_loading);
				movieWidth = bitmap.getWidth();
				movieHeight = bitmap.getHeight();
				bitmap.recycle();
				if (!movieLoaded) {
					this.setOnClickListener(this);
				}
			}
		}
	}

	/**
	 * Reads the array's private mValue TypedValue; any failure is printed and yields 0. The
	 * finally block recycles ta in every case, so callers must not use it afterward.
	 */
	private int getResourceIdFromArray(TypedArray ta, Context context, AttributeSet attrs) {
		try {
			Field f=TypedArray.class.getDeclaredField("mValue");
			f.setAccessible(true);
			TypedValue v = (TypedValue)f.get(ta);
			return v.resourceId;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (ta != null) {
				ta.recycle();
			}
		}
		
		return 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// With a movie, the measured size ignores the specs and uses the icon's size.
		if (movie != null) {
			setMeasuredDimension(movieWidth, movieHeight);
		}
	}

	/**
	 * Draws the frame for the time since startTime, wrapped by modulo. Example: a 1200 ms duration
	 * with 1500 ms elapsed draws frame 300 and returns true. It also resets startTime, so the next
	 * call starts a new cycle.
	 */
	private boolean drawMovieFrame(Canvas canvas) {
		long now=SystemClock.uptimeMillis();
		
		// A startTime of 0 marks a new cycle, which starts at the current uptime.
		if (startTime == 0) {
			startTime = now;
		}
		
		int duration = movie.duration();
		
		// A zero duration is replaced by 1000 ms, avoiding a modulo by zero.
		if (duration == 0) {
			duration = 1000;
		}
		
		int relTime = (int) ((now - startTime) % duration);
	
		movie.setTime(relTime);
		movie.draw(canvas, 0, 0);
		
		if ((now - startTime) >= duration) {
			startTime = 0;
			return true;
		}
		
		return false;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null) {
			super.onDraw(canvas);
		} else if (movieLoaded) {
			// Each draw requests another, so the loaded movie keeps animating while the view is
			// drawn.
			drawMovieFrame(canvas);
			invalidate();
		} else if (playing) { //play animation
			if (drawMovieFrame(canvas)) {
				playing = false;
			}
			invalidate();
		} else { //draw preview image
			movie.setTime(0);
			movie.draw(canvas, 0, 0);
			
			int x = (movieWidth - placeholderBitmap.getWidth()) / 2;
			int y = (movieHeight - placeholderBitmap.getHeight()) / 2;
			canvas.drawBitmap(placeholderBitmap, x, y, null);
		}
	}

	@Override
	public void onClick(View v) {
		// Only clicks on this view itself start a play; the ids must match.
		if(v.getId() == getId()) {
			playing = true;
			invalidate();
		}
		
	}
}
