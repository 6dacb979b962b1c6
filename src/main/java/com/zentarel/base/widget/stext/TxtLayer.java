/*
 * Draws a slice of text as one layer. When the draw parameter implements ITxtDrawParam and
 * supplies a non-null TxtParam, the characters of its text from start to end are drawn at x, y
 * with the given paint. Any other parameter, or a null TxtParam, draws nothing.
 */
package com.zentarel.base.widget.stext;

import android.graphics.Canvas;
import android.graphics.Paint;

public class TxtLayer extends BaseLayer {

    public static class TxtParam{
        public int end;
        public int start;
        public float centerY;
        public CharSequence text;
        public float x,y;
    }

    public interface ITxtDrawParam extends ILayer.DrawParam{
        TxtParam getTxtParam();
    }


    @Override
    public void drawLayer(int charIndex, Canvas canvas, ILayer.DrawParam param, Paint paint) {
        if (param instanceof ITxtDrawParam) {
            TxtParam txtParam = ((ITxtDrawParam) param).getTxtParam();
            if (txtParam != null){
                paint.getFontMetrics();
                canvas.drawText(txtParam.text, txtParam.start, txtParam.end, txtParam.x,txtParam.y, paint);
            }
        }
    }

}
