/*
 * Wraps any text it is given in a LayerSpan that carries one TxtLayer and a canvas transform
 * driven by an animation, then hands the result to ShadeTextView. Each setText builds a new TA
 * through createSRILO and stores it in ta. reset stops the current animation, and notifyDataChange
 * resets paint, background and gravity, then sets the saved original text again, which builds a
 * fresh animation.
 */
package com.zentarel.base.widget.stext;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class STextView extends ShadeTextView {

	private CharSequence outTxt;
	private TA ta;

	public STextView(Context context) {
		this(context, null);
	}

	public STextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// The unwrapped text is kept so that notifyDataChange can rebuild the spans from it.
		this.outTxt = text;
		super.setText(buildString(text), type);
	}

	public void reset() {
		if (ta != null) {
			ta.stop();
			clearAnimation();
			ta = null;
		}
		notifyDataChange();
	}

	public void notifyDataChange() {
		handleData();

		// Null or empty original text is not set again, so no new span or animation is made for
		// it.
		if (outTxt != null && outTxt.length() > 0) {
			setText(outTxt);
		}

		postInvalidate();
	}

	@SuppressWarnings("deprecation")
	private void handleData() {
		TextPaint tp = getPaint();
		tp.setShader(null);
		setTypeface(getTypeface());
		setBackgroundDrawable(null);
		setGravity(Gravity.CENTER);
	}

	private SpannableStringBuilder buildString(CharSequence text) {
		LayerSpan span = new LayerSpan(1.0f, 0.0f);
		SpannableStringBuilder sb = new SpannableStringBuilder(text);

		ta = createSRILO(this);
		// The animation's value is cast to ICanvasTransform, so the value that createSRILO returns
		// must implement that interface.
		span.setCanvasTransform((ICanvasTransform) ta.getValue());
		TxtLayer layer = new TxtLayer();
		layer.offset(0, 0);
		span.addLayer(layer);
		sb.setSpan(span, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sb;
	}

	private static TA createSRILO(TextView tv) {
		TAnimationQueen atlo = new TAnimationQueen(tv);
		atlo.addAnimation(new TAnimation.Builder(tv)
				.translate(4f, 0, 0, 0)
				.itemDuration(100)
				.alpha(0, 1)
				.valueComputer(new TAnimation.SquenceComputer(100))
				.create());
		atlo.setInterpolator(null);
		return new BaseAnimation2IA(atlo);
	}

	public TA getTAnimation() {
		return ta;
	}
}
