// Stand-in for org.jaaksi:pickerview's DefaultCenterDecoration (that library is not served): the
// band and lines drawn behind a PickerView's centre row.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class DefaultCenterDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float lineWidth = 1;
    private Drawable drawable;

    public DefaultCenterDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.LTGRAY);
    }

    public DefaultCenterDecoration setLineColor(int color) {
        paint.setColor(color);
        return this;
    }

    /** In dp; 0 draws no lines. */
    public DefaultCenterDecoration setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public DefaultCenterDecoration setDrawable(int color) {
        drawable = new ColorDrawable(color);
        return this;
    }

    public void drawIndicator(Canvas canvas, int left, int top, int right, int bottom) {
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
        if (lineWidth > 0) {
            paint.setStrokeWidth(lineWidth * density);
            canvas.drawLine(left, top, right, top, paint);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
    }
}
