/*
 * Contract for a drawable layer that can be rotated, offset and given its bounds, then drawn one
 * character at a time. The nested interfaces let callers dispatch layer drawing, adjust the paint
 * per character, and pass draw parameters.
 */
package com.zentarel.base.widget.stext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public interface ILayer {

	void rotate(float rotate);

	void offset(float x, float y);

	void setRectF(RectF backRectF, float canvasSave);

	/**
	 * charIndex is passed through to implementations unchanged.
	 */
	void draw(int charIndex, Canvas canvas,  DrawParam dp, Paint paint);

	public interface IDrawDispatcher {

		void draw(int charIndex, ILayer layer, Canvas canvas, DrawParam dp, Paint paint);

	}

	public interface IPaintHandler {

		void handlePaint(int charIndex, Paint paint, RectF backRectF);

	}
	
	/**
	 * An empty marker type; each implementation supplies its own fields.
	 */
	public interface DrawParam {
		
	}
}
