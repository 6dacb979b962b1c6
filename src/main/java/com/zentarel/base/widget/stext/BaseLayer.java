/*
 * Base for ILayer implementations: draw saves the canvas, applies the stored offset, then a
 * rotation about the center of the rectangle last passed to setRectF, calls drawLayer, and
 * restores the canvas so nothing leaks into the next layer.
 */
package com.zentarel.base.widget.stext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 图层基类：按偏移与旋转（绕所在区域中心）变换后再 drawLayer
 */
public abstract class BaseLayer implements ILayer {

	private float rotate;
	private float offsetX;
	private float offsetY;
	private RectF backRectF;

	@Override
	public void rotate(float rotate) {
		this.rotate = rotate;
	}

	@Override
	public void offset(float x, float y) {
		offsetX = x;
		offsetY = y;
	}

	@Override
	public void setRectF(RectF backRectF, float canvasSave) {
		this.backRectF = backRectF;
	}

	@Override
	public void draw(int charIndex, Canvas canvas, DrawParam dp, Paint paint) {
		int save = canvas.save();
		canvas.translate(offsetX, offsetY);
		// Before any setRectF call there is no center, so only the offset applies and the rotation
		// is skipped.
		if (backRectF != null) canvas.rotate(rotate, backRectF.centerX(), backRectF.centerY());
		drawLayer(charIndex, canvas, dp, paint);
		canvas.restoreToCount(save);
	}

	public abstract void drawLayer(int charIndex, Canvas canvas, DrawParam param, Paint paint);
}
