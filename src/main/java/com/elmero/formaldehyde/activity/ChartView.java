/*
 * Custom view that draws a simple line chart with fixed pixel geometry and lets the user drag its
 * content, springing back on release. Callers pass axis labels, integer values and a title through
 * setData, or set the public fields directly, and onDraw reads those fields on each draw. Dragging
 * scrolls at half the finger speed. On release a Scroller, advanced frame by frame through
 * computeScroll, animates the scroll position back within bounds.
 */
package com.elmero.formaldehyde.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

/**
 * 图表界面
 */
public class ChartView extends View {
	// 坐标标注
	public String[] xLabels;
	public String[] yLabels;
	// 数据
	public int[] values;
	// 标题
	public String title;
	// 起点座标
	public int originX = 40;
	/**
	 * The origin is the plot's bottom-left corner in view pixels; y grows downward on screen, so
	 * larger values map to smaller y.
	 */
	public int originY = 460;
	// X轴间距
	public int xSpacing = 55;
	// Y轴间距
	public int ySpacing = 60;
	// X轴长度
	public int xAxisLength = 380;
	// Y轴长度
	public int yAxisLength = 360;
	// 上一次触屏位置
	private float lastX;
	private float lastY;
	// 当前View内容寛度
	private float contentWidth = 0;
	// 可视View高度、寛度
	private float viewWidth;
	private float viewHeight;
	// 滑动对象
	private Scroller scroller;
	
	public ChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		viewWidth = getWidth();
		viewHeight = getHeight();
	}
	/**
	 * 此函数用于从外部传递数据
	 * 
	 * @param xLabels
	 * @param yLabels
	 * @param values
	 * @param title
	 */
	public void setData(String[] xLabels, String[] yLabels, int[] values,
			String title) {
		// The arrays are stored as given, not copied, and nothing here calls invalidate.
		this.xLabels = xLabels;
		this.yLabels = yLabels;
		this.values = values;
		this.title = title;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint p = new Paint();
		p.setAntiAlias(true); // 画笔为抗锯齿
		p.setColor(Color.BLACK);

		// 背景线画笔
		Paint p2 = new Paint();
		p2.setStyle(Paint.Style.STROKE);
		p2.setAntiAlias(true);
		p2.setColor(Color.DKGRAY);
		//
		p.setTextSize(12);
		canvas.drawLine(originX, originY - yAxisLength, originX, originY, p);
		// 绘制y轴坐标
		for (int i = 0; ySpacing * i < yAxisLength; i++) {
			canvas.drawLine(originX, originY - ySpacing * i, originX + 6,
					originY - ySpacing * i, p);
			try {
				canvas.drawText(yLabels[i], originX - 22, originY - ySpacing
						* i + 6, p);
			} catch (Exception e) {
				// None
			}
		}
		// 画向上的箭头
		canvas.drawLine(originX, originY - yAxisLength,
				originX - 3, originY - yAxisLength + 6, p);
		canvas.drawLine(originX, originY - yAxisLength,
				originX + 3, originY - yAxisLength + 6, p);
		// 画坐标轴横线
		canvas.drawLine(originX, originY, originX + xAxisLength, originY, p);

		// With the defaults, 55 * i < 380 gives seven positions, i = 0 to 6. The label, line and
		// dot share one try block, so a missing x label or value also skips the line and dot at
		// that position, after its tick is drawn.
		for (int i = 0; xSpacing * i < xAxisLength; i++) {
			// 画坐标
			canvas.drawLine(originX + xSpacing * i, originY, originX + xSpacing
					* i, originY - 5, p);
			try {
				// 画X轴标注
				canvas.drawText(xLabels[i], originX + xSpacing * i - 10,
						originY + 20, p);
				// 画点并以线连接
				if (i > 0) {
                    // A value of -999 breaks the line: a segment is drawn only when neither
                    // neighbour is -999, but the dot below is still drawn.
                    if(values[i - 1]!=-999 && values[i]!=-999) {
					canvas.drawLine(originX + (i - 1) * xSpacing,
							valueToY(values[i - 1]), originX + xSpacing * i,
							valueToY(values[i]), p);
                    }
				}
				canvas.drawCircle(originX + xSpacing * i,
						valueToY(values[i]), 2, p);

			} catch (Exception e) {
				// None
			}
		}
		// 画向右的箭头
		canvas.drawLine(originX + xAxisLength, originY, originX + xAxisLength
				- 6, originY - 3, p);
		canvas.drawLine(originX + xAxisLength, originY, originX + xAxisLength
				- 6, originY + 3, p);
		p.setTextSize(16);
		// The title is drawn at a fixed (150, 50), whatever the view size.
		canvas.drawText(title, 150, 50, p);

	}

	/**
	 * Treats yLabels[1] as the value of one ySpacing step. With yLabels[1] = "10" and value 25, 60
	 * * 25 = 1500, then 1500 / 10 = 150, so y = 460 - 150 = 310. Multiplying before the integer
	 * division keeps precision. If the label is missing, is not a number or is zero, the exception
	 * is swallowed and the raw value is returned as y.
	 */
	private int valueToY(int value) {
		int v = value;
		try {
			v = originY - this.ySpacing * value
					/ Integer.parseInt(yLabels[1]);
		} catch (Exception e) {
			// None
		}
		return v;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			// Returning true on ACTION_DOWN keeps the following move and up events coming to this
			// view.
			return true;
		case MotionEvent.ACTION_UP:
			// 获取当前XY坐标
			int scrollX = getScrollX();
			int scrollY = getScrollY();
			// Vertical offsets of up to 10 pixels either way are left in place, and beyond that
			// the release also returns scrollY to 0. Overshoot on the left is checked before
			// overshoot on the right, and a single startScroll corrects both axes together.
			if(scrollX < 0 && (scrollY < -10 || scrollY > 10)) {
				// 回到初始状态
				scroller.startScroll(scrollX, scrollY, -scrollX, -scrollY);
				invalidate();
			}else if(scrollX > contentWidth - viewWidth 
					&& (scrollY < -10 || scrollY > 10)){
				// 回到最右边
				scroller.startScroll(scrollX, scrollY, (int)(contentWidth - viewWidth - scrollX), -scrollY);
				invalidate();
			}else if(scrollX < 0) {
				// 回到左侧
				scroller.startScroll(scrollX, scrollY, -scrollX, 0);
				invalidate();
			}else if(scrollX > contentWidth - viewWidth) {
				// 回到右侧
				scroller.startScroll(scrollX, scrollY, (int)(contentWidth - viewWidth - scrollX), 0);
				invalidate();
			}else if(scrollY < -10 || scrollY > 10) {
				// 回到上方
				scroller.startScroll(scrollX, scrollY, 0, -scrollY);
				invalidate();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			float moveY = event.getY();
			// Finger movement is halved and inverted into a scroll offset: dragging 40 pixels to
			// the right changes scrollX by -20.
			final int offsetX = (int)((lastX - moveX) * 0.5);
			final int offsetY = (int)((lastY - moveY) * 0.5);
			scrollBy(offsetX, offsetY);
			lastX = moveX;
			lastY = moveY;
			break;
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	public void computeScroll() {
		// While the animation runs, each call applies the Scroller's current position, and
		// invalidate schedules the next frame.
		if(scroller.computeScrollOffset()){
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			invalidate();
		}else{
			super.computeScroll();
		}
	}
}
