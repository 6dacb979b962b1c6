/*
 * Adapts a TAnimationQueen to the TA interface: start, stop and getDuration forward to the queue,
 * and getValue returns the queue itself as the ICanvasTransform.
 */
package com.zentarel.base.widget.stext;

/**
 * 把动画队列包成 TA，值为其画布变换
 */
public class BaseAnimation2IA implements TA<ICanvasTransform> {

	private final TAnimationQueen queen;

	public BaseAnimation2IA(TAnimationQueen queen) {
		this.queen = queen;
	}

	@Override
	public void stop() {
		queen.stop();
	}

	@Override
	public void start() {
		queen.start();
	}

	@Override
	public ICanvasTransform getValue() {
		return queen;
	}

	@Override
	public long getDuration() {
		return queen.getDuration();
	}
}
