/*
 * ReplacementSpan that widens its text by a scale plus a fixed extra width and draws it through
 * its ILayer list in insertion order. Each draw builds the span's rectangle and a
 * TxtLayer.TxtParam, lets the optional ICanvasTransform change canvas and paint for the span's
 * start index, then hands rectangle and parameters to every layer. Canvas state and paint alpha
 * are restored afterwards, so one span's transform never reaches the next span.
 */
package com.zentarel.base.widget.stext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 图层 span：文字按其图层逐层绘制，绘制前由 canvasTransform 变换画布（charIndex 为字符下标）
 */
public class LayerSpan extends ReplacementSpan {

	private final float widthScale;
	private final float space;
	private final List<ILayer> layers = new ArrayList<>();
	private ICanvasTransform canvasTransform;

	/**
	 * @param widthScale 宽度倍数
	 * @param space      额外宽度（px）
	 */
	public LayerSpan(float widthScale, float space) {
		this.widthScale = widthScale;
		this.space = space;
	}

	public void addLayer(ILayer layer) {
		layers.add(layer);
	}

	public void setCanvasTransform(ICanvasTransform canvasTransform) {
		this.canvasTransform = canvasTransform;
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		if (fm != null) paint.getFontMetricsInt(fm);
		// Example: text measuring 40 px with widthScale 1.5 and space 4 gives 40 * 1.5 + 4 = 64
		// px, rounded to the nearest integer.
		return Math.round(paint.measureText(text, start, end) * widthScale + space);
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		RectF backRectF = new RectF(x, top, x + getSize(paint, text, start, end, null), bottom);
		TxtLayer.TxtParam txtParam = new TxtLayer.TxtParam();
		txtParam.text = text;
		txtParam.start = start;
		txtParam.end = end;
		txtParam.x = x;
		txtParam.y = y;
		txtParam.centerY = backRectF.centerY();
		TxtLayer.ITxtDrawParam drawParam = () -> txtParam;

		// The transform may change paint alpha, and the paint is shared with the rest of the text,
		// so alpha is saved here and put back after drawing.
		int alpha = paint.getAlpha();
		int save = canvas.save();
		if (canvasTransform != null) canvasTransform.transformCanvas(start, backRectF, canvas, paint);
		for (ILayer layer : layers) {
			layer.setRectF(backRectF, save);
			layer.draw(start, canvas, drawParam, paint);
		}
		canvas.restoreToCount(save);
		paint.setAlpha(alpha);
	}
}
