/*
 * When it is given a SpannableStringBuilder, attaches a single-character wrapper of the topmost
 * LayerSpan to each character, then removes the original LayerSpans, so each character is measured
 * and drawn on its own. The builder is changed in place before it is passed to TextView. Any other
 * text type clears sb and passes through unchanged.
 */
package com.zentarel.base.widget.stext;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShadeTextView extends TextView {

	private SpannableStringBuilder sb;

	public ShadeTextView(Context context) {
		this(context, null);
	}

	public ShadeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		if (text instanceof SpannableStringBuilder) {
			sb = (SpannableStringBuilder) text;

			if (sb.getSpans(0, sb.length(), LayerSpan.class) != null) {

				// wrap the topmost LayerSpan of each character in its own single-character span
				for (int i = 0; i < sb.length(); i++) {
					LayerSpan[] spans = sb.getSpans(i, i + 1, LayerSpan.class);

					if (spans != null && spans.length > 0) {
						// For example, "ab" with one LayerSpan across 0–2 gets two
						// SingleWarpSpans, at 0–1 and 1–2, both wrapping that same LayerSpan.
						sb.setSpan(new SingleWarpSpan(spans[spans.length - 1]), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}

			}

			// The wrappers are of a different class, so this removes only the original
			// multi-character spans.
			remove(sb, LayerSpan.class);

		} else {
			sb = null;
		}

		super.setText(text, type);
	}

	private <T> void remove(SpannableStringBuilder sb, Class<T> t) {
		Object[] preSpans = sb.getSpans(0, sb.length(), t);
		if (preSpans != null) {
			for (int i = 0; i < preSpans.length; i++) {
				sb.removeSpan(preSpans[i]);
			}
		}
	}
}
