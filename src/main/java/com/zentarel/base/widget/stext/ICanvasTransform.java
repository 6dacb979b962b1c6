/*
 * Hook that receives a character's index, its background rectangle, the canvas and the paint, so
 * an implementation can transform how that one character is drawn.
 */
package com.zentarel.base.widget.stext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public interface ICanvasTransform {

	void transformCanvas(int charIndex, RectF backRectF, Canvas canvas, Paint paint);

}
