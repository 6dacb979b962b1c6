/*
 * Touch listener for a TextView that finds the clickable span under a finger and, on release,
 * passes it to an OnClickableSpan callback instead of letting the span handle itself. URL spans go
 * to onUrlClick and every other clickable span to onClick, each with the span's start, end and
 * displayed text. It returns true only for a release over a span, so other touches fall through to
 * the view's default handling.
 */
package com.dranelio.xgq_integral.helper;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class LinkMovementMethodOverride implements View.OnTouchListener {

    private OnClickableSpan clickHtml;

    public LinkMovementMethodOverride(OnClickableSpan clickHtml) {
        this.clickHtml = clickHtml;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TextView textView = (TextView) view;
        CharSequence text = textView.getText();
        // Plain text carries no spans, so the touch is left to the view.
        if (!(text instanceof Spanned)) {
            return false;
        }
        Spanned spanned = (Spanned) text;
        int action = event.getAction();
        //当Up或者Down的时候触发
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts to layout coordinates: padding is removed and scroll is added, so a touch
            // on a scrolled view still maps to the right line.
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();

            x += textView.getScrollX();
            y += textView.getScrollY();
            //获取字符位置
            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // When the touch lies to the right of the boundary found for this offset, the next
            // offset is used, so the character right of that boundary is tested.
            if (layout.getPrimaryHorizontal(off) < (float) x) {
                ++off;
            }

            ClickableSpan[] clickableSpans = spanned.getSpans(off, off, ClickableSpan.class);

            if (clickableSpans.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    ClickableSpan clickableSpan = clickableSpans[0];
                    // The text passed on is the span's visible text, not its URL; the callback
                    // reads the URL from the URLSpan itself.
                    String url = textView.getText().toString().substring(spanned.getSpanStart(clickableSpans[0]), spanned.getSpanEnd(clickableSpans[0]));
                    if (clickableSpan instanceof URLSpan) {
                        URLSpan urlSpan = (URLSpan) clickableSpan;
                        Log.i("aaa", urlSpan.getURL());
                        //拦截url的点击事件
                        clickHtml.onUrlClick(spanned.getSpanStart(clickableSpans[0]), spanned.getSpanEnd(clickableSpans[0]), url, urlSpan, textView);
                    } else {
                        //拦截事件
                        clickHtml.onClick(spanned.getSpanStart(clickableSpans[0]), spanned.getSpanEnd(clickableSpans[0]), url, clickableSpans[0], textView);
                    }
                    return true;
                }


            }
        }
        // Reached by ACTION_DOWN, by moves and by releases away from any span.
        return false;
    }

    //点击事件拦截
    public interface OnClickableSpan {
        //拦截URL的点击事件
        void onUrlClick(int start, int end, String subSpanText, URLSpan span, TextView textView);

        //拦截事件
        void onClick(int start, int end, String subSpanText, ClickableSpan span, TextView textView);
    }
}
