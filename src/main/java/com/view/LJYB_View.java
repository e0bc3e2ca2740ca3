/*
 * Draws an animated rainfall chart: a time axis with ticks at steps 10, 30 and 60, three rain
 * bands labelled 小雨, 中雨 and 大雨, and a filled curve through the values list. Once the curve is
 * complete, raindrop bitmaps fall over it. onSizeChanged must run first: it sets the label column
 * width startX, the baseline, the band height and the x step, takes the value count and creates
 * the drops. Each updateFrame call reveals one more point, and once all are shown it sets
 * finished, so onDraw starts moving drops in the style chosen by weatherType.
 */
package com.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.tools.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LJYB_View extends View {

	/**
	 * Null slots are allowed; onDraw tries to refill them on later frames.
	 */
	private TimedPoint[] drops;

	/**
	 * Holds Float values; onDraw casts each element.
	 */
	private List values = new ArrayList();
	private int pointCount;
	private float maxFactor;

	/**
	 * Three straight pieces, one per band: [0, 0.4) fills the first band, [0.4, 2) the second, and
	 * 2 up to maxFactor the third, so maxFactor lands on the limit line at 3 × unitHeight.
	 * Negative values give 0. With unitHeight 100: 0.2 → 50 and 1.2 → 150, and with maxFactor 5,
	 * 3.5 → 250.
	 */
	private float mapValueToY(float value) {
		// 由于曲线太偏，因此进行非线性分布
		float y = 0;

		if (value >= 0 && value < 0.4D) {
			y = unitHeight * value / 0.4F;
		}

		if (value >= 0.4D && value < 2D) {
			y = unitHeight + (value - 0.4F) * unitHeight / 1.6F;
		}

		if (value >= 2D) {
			y = unitHeight * 2 + (value - 2F) * unitHeight / (maxFactor - 2F);
		}

		return y;
	}

	private int dropCount = 80;
	private Bitmap dropBitmap = null;

	private Paint linePaint = new Paint();
	private Paint curvePaint = new Paint();
	private Random random = new Random();

	// 组建高度
	private int viewHeight = 0;
	// 组件宽度
	private int viewWidth = 0;

	private float startX = 0;
	private float baselineY = 0;// 二级刻度Y值
	private float unitHeight = 0;// 一级刻度宽度
	private float stepX = 0;// 每个点之间的步长
	/**
	 * Field initializers run after the View constructor, so getContext() is already set here; as
	 * the exclusive bound for drop speed, this must be at least 1.
	 */
	private int speedRange = (int) CommonUtils
			.dpToPx(getContext(), 2);

	// 曲线绘制完成后才开始雨滴效果
	boolean finished;

	public LJYB_View(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initBitmap();
	}

	public LJYB_View(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBitmap();
	}

	boolean enabled = true;

	int maxStep = 30;

	// 有效值数量
	private int dataCount = 0;

	/**
	 * Height of one full-size CJK glyph, used as the line height for the paint's current text
	 * size.
	 */
	private static int textHeight(Paint paint) {
		Rect testRect = new Rect();

		String bigString = "正";

		paint.getTextBounds(bigString, 0, bigString.length(), testRect);
		return testRect.height();
	}

	private String[] rainLabels = new String[] { "小雨", "中雨", "大雨" };

	private static int textWidth(Paint paint, String text) {
		int width = 0;
		if (text != null && !text.equals("")) {
			Rect testRect = new Rect();
			paint.getTextBounds(text, 0, text.length(), testRect);
			width = testRect.width();
		}

		return width;
	}

	private int weatherType = 0;

	private void initBitmap() {
		dropBitmap = ((BitmapDrawable) getContext().getResources()
				.getDrawable(R.drawable.raindrop_l)).getBitmap();
	}

	/**
	 * Keeps drops out of the label column to the left of startX.
	 */
	private boolean isVisibleX(int x) {
		boolean visible = false;

		if (x >= startX) {
			visible = true;
		}

		return visible;
	}

	/**
	 * drops gets dropCount new slots. A slot whose random x lands in the label column stays null
	 * until onDraw's catch replaces it.
	 */
	private void createDrops() {
		// nextInt needs viewWidth, viewHeight and speedRange to be above 0.
		drops = new TimedPoint[dropCount];
		for (int i = 0; i < dropCount; i++) {
			int pointX = random.nextInt(viewWidth);

			if (isVisibleX(pointX)) {
				drops[i] = new TimedPoint(this, pointX, random.nextInt(viewHeight), random.nextInt(speedRange));
			}
		}
	}

	/**
	 * Same effect as the last step of updateFrame, starting the drops at once.
	 */
	static boolean startRaindrops(LJYB_View view) {
		view.finished = true;
		return true;
	}

	private List history = new ArrayList();

	RedrawLoopHandler animator = new RedrawLoopHandler(this);

	Handler handler = new LjybViewRedrawHandler(this);

	/**
	 * One animation frame: the curve grows by one point; once all points are drawn the raindrops
	 * start.
	 */
	void updateFrame() {
		// Example: with 61 points, calls 1 to 61 raise dataCount to 61, and call 62 sets finished.
		if (dataCount < pointCount) {
			dataCount++;
		} else {
			finished = true;
		}
		postInvalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		linePaint.setStrokeWidth(CommonUtils.dpToPx(getContext(), 0.5f));
		linePaint.setColor(Color.WHITE);
		// 坐标轴
		canvas.drawLine(0, baselineY, viewWidth, baselineY, linePaint);
		// 0
		canvas.drawLine(startX, baselineY, startX, baselineY
				+ CommonUtils.dpToPx(getContext(), 5), linePaint);
		// 10
		canvas.drawLine(startX + stepX * 10, baselineY, startX + stepX * 10,
				baselineY + CommonUtils.dpToPx(getContext(), 5), linePaint);
		// 30
		canvas.drawLine(startX + 30 * stepX, baselineY, startX + 30
				* stepX, baselineY + CommonUtils.dpToPx(getContext(), 5),
				linePaint);
		// 60
		canvas.drawLine(
				startX + 60 * stepX - CommonUtils.dpToPx(getContext(), 0.25f),
				baselineY,
				startX + 60 * stepX
						- CommonUtils.dpToPx(getContext(), 0.25f), baselineY
						+ CommonUtils.dpToPx(getContext(), 5), linePaint);

		linePaint.setStrokeWidth(CommonUtils.dpToPx(getContext(), 1.3f));

		// Each label ends 10 px left of its tick and sits one text height plus 7 dp below the
		// baseline.
		linePaint.setTextSize(CommonUtils.dpToPx(getContext(), 10));
		// 10
		canvas.drawText("10分钟", startX + stepX * 10
				- textWidth(linePaint, "10分钟") - 10, baselineY
				+ textHeight(linePaint)
				+ CommonUtils.dpToPx(getContext(), 7), linePaint);
		// 30
		canvas.drawText("30分钟", startX + 30 * stepX
				- textWidth(linePaint, "30分钟") - 10, baselineY
				+ textHeight(linePaint)
				+ CommonUtils.dpToPx(getContext(), 7), linePaint);
		// 60
		canvas.drawText("60分钟", startX + 60 * stepX
				- textWidth(linePaint, "60分钟") - 10, baselineY
				+ textHeight(linePaint)
				+ CommonUtils.dpToPx(getContext(), 7), linePaint);
		linePaint.setStrokeWidth(CommonUtils.dpToPx(getContext(), 0.5f));
		// 降雨量坐标轴
		linePaint.setColor(Color.parseColor("#90ffffff"));
		linePaint.setTextSize(CommonUtils.dpToPx(getContext(), 12));

		// Draws the baseline and the two band lines above it; adding half a text height centers
		// each label in the band above its line.
		for (int i = 0; i < 3; i++) {
			canvas.drawLine(0, baselineY - unitHeight * i, viewWidth, baselineY
					- unitHeight * i, linePaint);
			canvas.drawText(rainLabels[i], 5, baselineY - unitHeight * (i + 0.5f)
					+ textHeight(linePaint) / 2, linePaint);
		}

		// 绘制一条极限线
		canvas.drawLine(0, baselineY - unitHeight * 3, viewWidth, baselineY
				- unitHeight * 3, linePaint);

		// 创建点
		Path borderLine = new Path();
		// 起点
		borderLine.moveTo(startX, baselineY);
		// Each segment runs from the current path end to point i, with both control points at the
		// x midpoint, the first at the previous height and the second at the new one. A segment
		// whose value is missing or not a Float is skipped.
		for (int i = 1; i < dataCount; i++) {
			try {
				borderLine.cubicTo(startX + stepX
						* (i - 1 + 0.5F), baselineY
						- mapValueToY(((Float) values.get(i - 1))
								.floatValue()), startX + stepX
						* (i - 1 + 0.5F), baselineY
						- mapValueToY(((Float) values.get(i))
								.floatValue()), startX + stepX
						* i, baselineY
						- mapValueToY(((Float) values.get(i)).floatValue()));
			} catch (Exception e) {
			}
		}
		// 闭合
		borderLine.lineTo(startX + stepX * (dataCount - 1), baselineY);
		// With the lineTo above, dropping to the baseline under the last shown point and closing
		// back to startX turns the curve into a filled area.
		borderLine.close();
		// 绘制区间
		canvas.drawPath(borderLine, curvePaint);

		// 雨滴效果
		if (finished)
			for (int i = 0; i < drops.length; i++) {
				// Type 0 falls straight, 1 and 2 draw the bitmap rotated by 15 and -15 degrees,
				// and any other value draws no drops.
				switch (weatherType) {
				case 0://正常雨
					try {
						// Drops that reach the baseline restart at the top with a new random
						// speed; a null slot throws here, and the catch tries to refill it.
						if (drops[i].coordinate.y >= baselineY) {
							drops[i].coordinate.y = 0;
							drops[i].interval = random.nextInt(speedRange);
						}
						// Each frame moves a drop down by its speed plus 3 dp, and it is drawn 1.5
						// text heights plus 5 dp above that point.
						drops[i].coordinate.y += drops[i].interval
								+ CommonUtils.dpToPx(getContext(), 3);
						canvas.drawBitmap(
								dropBitmap,
								drops[i].coordinate.x,
								drops[i].coordinate.y - textHeight(linePaint)
										* 1.5f
										- CommonUtils.dpToPx(getContext(), 5), linePaint);
					} catch (Exception e) {
						// 防止出现异常点
						int pointX = random.nextInt(viewWidth);

						if (isVisibleX(pointX)) {
							drops[i] = new TimedPoint(this, pointX,
									random.nextInt(viewHeight), random.nextInt(speedRange));
						}
					}

					break;
				case 1://左斜雨
					try {
						// A drop off either side or at the baseline restarts at a random height
						// above the baseline; it takes a new x only if that x is right of startX,
						// and otherwise keeps the old one.
						if (drops[i].coordinate.x < startX
								|| drops[i].coordinate.x > viewWidth
								|| drops[i].coordinate.y >= baselineY) {
							// 起点放在纵轴的左侧和横轴的顶端时，调整为从横轴右侧开始或者纵轴开始
							drops[i].coordinate.y = random
									.nextInt((int) baselineY);
							int pointX = random.nextInt(viewWidth);

							if (isVisibleX(pointX)) {
								drops[i].coordinate.x = pointX;
							}
						}

						drops[i].coordinate.y += drops[i].interval
								+ CommonUtils.dpToPx(getContext(), 3);
						drops[i].coordinate.x -= (int) Math.tan(15)
								* (drops[i].interval + CommonUtils.dpToPx(
										getContext(), 3));
						Matrix matrix = new Matrix();
						// Rotates about the bitmap's center, then moves it to the drop with the
						// same upward offset as type 0.
						matrix.postRotate(15, dropBitmap.getWidth() / 2,
								dropBitmap.getHeight() / 2);
						matrix.postTranslate(drops[i].coordinate.x,
								drops[i].coordinate.y
										- textHeight(linePaint) * 1.5f
										- CommonUtils.dpToPx(getContext(), 5));
						canvas.drawBitmap(dropBitmap, matrix, linePaint);
					} catch (Exception e) {
						int pointX = random.nextInt(viewWidth);

						if (isVisibleX(pointX)) {
							drops[i] = new TimedPoint(this, pointX,
									random.nextInt(viewHeight), random.nextInt(speedRange));
						}
					}

					break;
				case 2:// 右斜雨
					try {
						// Unlike type 1, only the right side and the baseline trigger a restart.
						if (drops[i].coordinate.x > viewWidth
								|| drops[i].coordinate.y >= baselineY) {
							// 起点放在纵轴的左侧和横轴的顶端时，调整为从横轴右侧开始或者纵轴开始
							drops[i].coordinate.y = random
									.nextInt((int) baselineY);
							int pointX = random.nextInt(viewWidth);

							if (isVisibleX(pointX)) {
								drops[i].coordinate.x = pointX;
							}
						}
						drops[i].coordinate.y += drops[i].interval
								+ CommonUtils.dpToPx(getContext(), 3);
						drops[i].coordinate.x += (int) Math.tan(15)
								* (drops[i].interval + CommonUtils.dpToPx(
										getContext(), 3));
						Matrix matrix = new Matrix();
						matrix.postRotate(-15, dropBitmap.getWidth() / 2,
								dropBitmap.getHeight() / 2);
						matrix.postTranslate(drops[i].coordinate.x,
								drops[i].coordinate.y
										- textHeight(linePaint) * 1.5f
										- CommonUtils.dpToPx(getContext(), 5));
						canvas.drawBitmap(dropBitmap, matrix, linePaint);
					} catch (Exception e) {
						// 防止出现异常点
						int pointX = random.nextInt(viewWidth);

						if (isVisibleX(pointX)) {
							drops[i] = new TimedPoint(this, pointX,
									random.nextInt(viewHeight), random.nextInt(speedRange));
						}
					}

					break;
				}
			}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewHeight = h;
		viewWidth = w;

		linePaint.setTextSize(CommonUtils.dpToPx(getContext(), 12));
		// 去锯齿
		linePaint.setAntiAlias(true);

		// The label column is as wide as this sample text at 12 dp, so the curve and the drops
		// start to the right of the labels.
		startX = textWidth(linePaint, "(正正)");

		// Leaves room below the baseline for one text line and 7 dp.
		baselineY = viewHeight - textHeight(linePaint) * 1
				- CommonUtils.dpToPx(getContext(), 7);

		// Three bands fill the space above the baseline, each trimmed by 0.25 dp.
		unitHeight = baselineY / 3 - CommonUtils.dpToPx(getContext(), 0.25f);

		// With fewer than two values (values starts empty) there is no step and no curve. For
		// example, w = 720, startX = 60 and 61 values give stepX = 11.
		stepX = (w - startX) / (values.size() - 1);

		// Later changes to values leave pointCount unchanged until the next size change.
		pointCount = values.size();

		curvePaint.setAntiAlias(true);
		curvePaint.setColor(Color.parseColor("#75CCEF"));

		String unitText = "@@@0=" + unitHeight;
		Mty_Application.debugLog();
		String lowText = "@@@0.15="
				+ mapValueToY(0.15f);
		Mty_Application.debugLog();
		String midText = "@@@0.35="
				+ mapValueToY(0.35f);
		Mty_Application.debugLog();
		String highText = "@@@0.45="
				+ mapValueToY(0.45f);
		Mty_Application.debugLog();

		// Drops are rebuilt for the new size, so earlier positions are lost.
		createDrops();
	}

}
