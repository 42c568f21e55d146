/*
 * Draws a pulsing marker: a small fixed dot, plus an outer circle that keeps growing from the
 * center and fading out. init builds both paints and a three-second ValueAnimator from 0 to 1 that
 * repeats indefinitely. Each tick stores the fraction in currentValue and requests a redraw, and
 * onDraw derives the outer circle's radius and alpha from it. The animator is started in
 * onAttachedToWindow and cancelled in onDetachedFromWindow, so the pulse runs only while the view
 * is attached.
 */
package charting.view;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.view.View;
import android.view.animation.Animation;

import com.quadatia.app.R;

public class ShinePointView extends View {
	private float alpha = 1;
	/*
	 *内圈点颜色
	 */
	private int color_2 = 0x71A3C8;
	private ValueAnimator animator;
	private Paint paint;
	private float radius;
	private int size;
	private float currentValue;
	/**
	 * init overwrites this with a color resource, so the literal here is never what gets drawn.
	 */
	private int smallColor = 0x71A3C8;
	private Paint smallCircle;

	public ShinePointView(Context context, int color2) {
		super(context);
		color_2 = color2;
		init();
	}

	private void init() {
		size = (int) getResources().getDimension(R.dimen.base6dp);
		// Integer division happens before the float assignment: a size of 13 px gives a radius of
		// 6, not 6.5.
		radius = size / 2;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(color_2);
		paint.setStyle(Style.FILL);

		// The outer circle uses the color passed to the constructor, while the dot always uses
		// this resource color.
		smallColor = getResources().getColor(R.color.minuteLineColor);
		smallCircle = new Paint();
		smallCircle.setAntiAlias(true);
		smallCircle.setColor(smallColor);
		smallCircle.setStyle(Style.FILL);

		animator = ValueAnimator.ofFloat(0.0f, 1.0f);
		animator.setRepeatCount(Animation.INFINITE);
		animator.addUpdateListener(new AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// The value rises from 0 to 1 within each three-second cycle and restarts at 0 on
				// every repeat.
				currentValue = (Float) animation.getAnimatedValue();
				postInvalidate();  
			}
		});
		animator.setDuration(3000);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's measure specs are ignored, so the view is always size by size pixels
		// whatever its layout params say.
		setMeasuredDimension(size, size);// 设置大小
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radiusInner = radius;
		float radiusCurrent = currentValue;// 扩散者半径
		// At a fraction of 0.25 this gives 191; at 1 it gives 0, so the circle is fully
		// transparent as it reaches the full radius.
		int alphaValue = (int) (255 * (1 - currentValue));// 扩散者透明动画
		paint.setAlpha(alphaValue);
		smallCircle.setAlpha(250);
		// The radius scales with the fraction and is truncated to int: a radius of 6 at 0.5 draws
		// a circle of radius 3.
		canvas.drawCircle(radius, radius, (int) (radiusInner * radiusCurrent), paint);// 画扩散者
		// The dot keeps a constant quarter radius, for example 1.5 px when radius is 6, and is
		// drawn last so it sits on top.
		canvas.drawCircle(radius, radius, radius / 4, smallCircle); // 画点
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		animator.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// onAttachedToWindow starts it again when the view is reattached.
		animator.cancel();
	}

	public void refreshView() {
		// Because onMeasure ignores the specs, this always yields size by size again.
		measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
	}
}
