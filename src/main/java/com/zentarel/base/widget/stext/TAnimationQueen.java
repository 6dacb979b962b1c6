/*
 * Plays its TAnimation list one after another over the TextView's text and serves as the
 * ICanvasTransform for each character. start records the uptime and posts a frame that invalidates
 * the view about every 16 ms until the elapsed time reaches the summed duration; stop freezes the
 * elapsed time so later redraws keep that state.
 */
package com.zentarel.base.widget.stext;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画队列：依次播放各 TAnimation，每帧重绘 TextView；作为 ICanvasTransform 交给 LayerSpan
 */
public class TAnimationQueen implements ICanvasTransform {

	private final TextView tv;
	private final List<TAnimation> animations = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private TimeInterpolator interpolator;
	// uptime when started, -1 when not running
	private long startTime = -1;
	// elapsed time when not running
	private long time;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			tv.invalidate();
			if (elapsed() < getDuration()) handler.postDelayed(this, 16);
		}
	};

	public TAnimationQueen(TextView tv) {
		this.tv = tv;
	}

	public void addAnimation(TAnimation animation) {
		animations.add(animation);
	}

	/**
	 * null 为线性
	 */
	public void setInterpolator(TimeInterpolator interpolator) {
		this.interpolator = interpolator;
	}

	public long getDuration() {
		long duration = 0;
		for (TAnimation animation : animations) duration += animation.getDuration(tv.getText().length());
		return duration;
	}

	public void start() {
		// Stopping first removes any pending frame, so a restart never leaves two frame loops
		// posted.
		stop();
		time = 0;
		startTime = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	public void stop() {
		// Elapsed is captured before startTime is cleared, because elapsed reads the live clock
		// only while startTime is set.
		time = elapsed();
		startTime = -1;
		handler.removeCallbacks(frame);
	}

	private long elapsed() {
		return startTime < 0 ? time : Math.min(SystemClock.uptimeMillis() - startTime, getDuration());
	}

	@Override
	public void transformCanvas(int charIndex, RectF backRectF, Canvas canvas, Paint paint) {
		long begin = 0;
		long now = elapsed();
		for (TAnimation animation : animations) {
			// now - begin is negative for animations not yet reached and past the duration for
			// finished ones; SquenceComputer clamps these to progress 0 and 1. Example: durations
			// 300 and 200 at now 350 give times 350 and 50.
			animation.transform(charIndex, now - begin, interpolator, canvas, paint);
			begin += animation.getDuration(tv.getText().length());
		}
	}
}
