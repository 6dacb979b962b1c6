/*
 * Animates text per character: for a character index and elapsed time, a ValueComputer gives
 * progress from 0 to 1, an optional interpolator reshapes it, and transform translates the canvas
 * between the from and to offsets and scales paint alpha by a factor between fromAlpha and
 * toAlpha. Builder fills the fields, turning offsets given in dp into pixels with the display
 * density.
 */
package com.zentarel.base.widget.stext;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * 逐字动画：每个字符由 valueComputer 算出进度，按进度平移（dp）与改变透明度
 */
public class TAnimation {

	private float fromX, toX, fromY, toY;
	private float fromAlpha = 1, toAlpha = 1;
	private long itemDuration;
	private ValueComputer valueComputer = new SquenceComputer(0);

	/**
	 * 字符数为 count 时的总时长
	 */
	public long getDuration(int count) {
		// A count of zero is treated as one, so an empty text still gets one item's duration.
		return valueComputer.getDuration(Math.max(count, 1), itemDuration);
	}

	/**
	 * 按第 index 个字符在 time 时的进度变换画布与画笔
	 */
	public void transform(int index, long time, TimeInterpolator interpolator, Canvas canvas, Paint paint) {
		float p = valueComputer.compute(index, time, itemDuration);
		if (interpolator != null) p = interpolator.getInterpolation(p);
		canvas.translate(fromX + (toX - fromX) * p, fromY + (toY - fromY) * p);
		float alpha = fromAlpha + (toAlpha - fromAlpha) * p;
		// Scales the current alpha rather than replacing it: fromAlpha 0, toAlpha 1 at p 0.5 turns
		// alpha 200 into 100.
		paint.setAlpha(Math.round(paint.getAlpha() * alpha));
	}

	public interface ValueComputer {
		/**
		 * @return 第 index 个字符在 time 时的进度 0..1
		 */
		float compute(int index, long time, long itemDuration);

		long getDuration(int count, long itemDuration);
	}

	/**
	 * 依次开始：第 index 个字符晚 index * delay 毫秒开始
	 */
	public static class SquenceComputer implements ValueComputer {
		private final long delay;

		public SquenceComputer(long delay) {
			this.delay = delay;
		}

		@Override
		public float compute(int index, long time, long itemDuration) {
			long t = time - index * delay;
			// With no item duration a character jumps straight to full progress once its start
			// time is reached.
			if (itemDuration <= 0) return t >= 0 ? 1 : 0;
			// Example: delay 50, itemDuration 200, index 2, time 200 gives t = 100 and progress
			// 0.5; results are clamped to 0..1.
			return Math.max(0, Math.min(1, (float) t / itemDuration));
		}

		@Override
		public long getDuration(int count, long itemDuration) {
			// The last character starts (count - 1) * delay after the first and then runs one item
			// duration: 3 characters, delay 50, item 200 gives 300.
			return (count - 1) * delay + itemDuration;
		}
	}

	public static class Builder {
		private final TAnimation animation = new TAnimation();
		private final float density;

		public Builder(TextView tv) {
			density = tv.getResources().getDisplayMetrics().density;
		}

		public Builder translate(float fromX, float toX, float fromY, float toY) {
			animation.fromX = fromX * density;
			animation.toX = toX * density;
			animation.fromY = fromY * density;
			animation.toY = toY * density;
			return this;
		}

		public Builder alpha(float from, float to) {
			animation.fromAlpha = from;
			animation.toAlpha = to;
			return this;
		}

		public Builder itemDuration(long itemDuration) {
			animation.itemDuration = itemDuration;
			return this;
		}

		public Builder valueComputer(ValueComputer valueComputer) {
			animation.valueComputer = valueComputer;
			return this;
		}

		public TAnimation create() {
			return animation;
		}
	}
}
