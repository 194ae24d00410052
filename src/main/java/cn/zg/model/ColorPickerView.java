/*
 * Draws a colour wheel sized from the screen width and lets the user pick a colour by touching it.
 * Touch points are shifted so the disc centre is the origin. While a gesture that began inside the
 * disc stays inside, the touch angle is turned into a position along the gradient stops and
 * interpolated into mCenterPaint's colour. On release that colour is stored as mInitialColor,
 * which format can also set together with the marker position, and the getters read both back.
 */
package cn.zg.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import jp.alvelia.wedget.Utils;

/**
 * 颜色选择器
 *
 */
public class ColorPickerView extends View {

    private Paint mPaint;
    private Paint mCenterPaint;
    private int[] mCircleColors;
    private Paint mLinePaint;
    private Paint mTextPaint;

    private int mInitialColor;

    Context context;
    private float mHeight;
    private float mWidth;

    /**
     * Half the paint's stroke width. The disc is a filled circle of this radius, so the stroke
     * width only sets its size.
     */
    private float radius;
    /**
     * Marker position relative to the disc centre, not in view coordinates.
     */
    float cicle_x, cicle_y;
    float click_x, click_y;

    public ColorPickerView(Context context) {
        super(context);
        init();
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Sets the colour and the marker position independently, without deriving one from the other,
     * so nothing checks that the pair agrees.
     */
    public void format(int color, float x, float y) {
        mInitialColor = color;
        mCenterPaint.setColor(color);
        cicle_x = x;
        cicle_y = y;
        invalidate();
    }

    public void init() {
        // Every size scales with Utils.swidth against 480. For example, swidth 720 gives a 450x450
        // view and a 420 stroke, so radius is 210.
        mWidth = 300 * (Utils.swidth / 480f);
        mHeight = 300 * (Utils.swidth / 480f);
        setMinimumHeight((int) mHeight);
        setMinimumWidth((int) mWidth);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(20);

        mTextPaint.setColor(0xffffffff);

        // The first and last stops are equal, so the sweep has no visible seam where the angle
        // wraps.
        mCircleColors = new int[] { 0xffff0000, 0xffff8000, 0xffffff00,
                0xff00ff00, 0xff00ffff, 0xff0000ff, 0xffff00ff, 0xffff0000 };

        // Centred at 0,0 because onDraw translates the canvas to the view centre before drawing.
        Shader s = new SweepGradient(0, 0, mCircleColors, null);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setShader(s);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(280 * (Utils.swidth / 480f));

        radius = mPaint.getStrokeWidth() * 0.5f;

        mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // mInitialColor is still 0 here; format sets the colour the picker opens with.
        mCenterPaint.setColor(mInitialColor);
        mCenterPaint.setStrokeWidth(5);

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.parseColor("#ffffff"));
        mLinePaint.setStrokeWidth(1);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.translate(mWidth / 2, mHeight / 2);
        canvas.drawCircle(0, 0, radius, mPaint);
        canvas.drawCircle(cicle_x, cicle_y, 4, mLinePaint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float x = event.getX() - mWidth / 2;
        float y = event.getY() - mHeight / 2;

        // An inner radius of 0 makes the whole disc, including its centre, selectable.
        boolean inCircle = inColorCircle(x, y, radius, 0);

        switch (event.getAction()) {

        case MotionEvent.ACTION_DOWN:

            // Records whether the gesture began on the disc. A drag that started outside never
            // changes the colour, even if it later enters the disc.
            downInCircle = inCircle;

            if (inCircle) {
                cicle_x = x;
                cicle_y = y;
            }

        // ACTION_DOWN has no break, so it falls through to here: a press inside the disc picks a
        // colour at once, just as a move does.
        case MotionEvent.ACTION_MOVE:
            if (downInCircle && inCircle) {
                // atan2 returns -π to π. Dividing by 2π and adding 1 to negatives maps this to 0
                // to 1. For example, a touch straight above the centre (negative y) gives -π/2,
                // then -0.25, then 0.75.
                float angle = (float) Math.atan2(y, x);
                float unit = (float) (angle / (2 * Math.PI));
                if (unit < 0) {
                    unit += 1;
                }
                mCenterPaint.setColor(interpCircleColor(mCircleColors, unit));
                cicle_x = x;
                cicle_y = y;
            }
            invalidate();

            break;
        case MotionEvent.ACTION_UP:

            // Commits the current colour on every release, even when the gesture never touched the
            // disc.
            setmInitialColor(mCenterPaint.getColor());

            if (downInCircle) {
                downInCircle = false;
            }
            invalidate();
            break;
        }

        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure((int) mWidth, (int) mHeight);
    }

    /**
     * Starts true, and each ACTION_DOWN overwrites it.
     */
    private boolean downInCircle = true;

    /**
     * Both areas share the factor π, so this equals comparing the squared distance with the
     * squared radii. A point exactly on either edge counts as outside.
     */
    private boolean inColorCircle(float x, float y, float outRadius,
            float inRadius) {
        double outCircle = Math.PI * outRadius * outRadius;
        double inCircle = Math.PI * inRadius * inRadius;
        double fingerCircle = Math.PI * (x * x + y * y);
        return fingerCircle < outCircle && fingerCircle > inCircle;
    }

    /**
     * Interpolates linearly between neighbouring stops. With unit 0.3 and 8 stops, p is 2.1, so
     * the result lies 10% of the way from index 2 to index 3. The clamps above stop i+1 from
     * running past the array.
     */
    private int interpCircleColor(int colors[], float unit) {
        if (unit <= 0) return colors[0];
        if (unit >= 1) return colors[colors.length - 1];

        float p = unit * (colors.length - 1);
        int i = (int) p;
        p -= i;

        // now p is just the fractional part [0...1) and i is the index
        int c0 = colors[i];
        int c1 = colors[i + 1];
        int a = ave(Color.alpha(c0), Color.alpha(c1), p);
        int r = ave(Color.red(c0), Color.red(c1), p);
        int g = ave(Color.green(c0), Color.green(c1), p);
        int b = ave(Color.blue(c0), Color.blue(c1), p);

        return Color.argb(a, r, g, b);
    }

    /**
     * Rounds the blended offset: p 0.1 between 255 and 128 gives 255 + round(-12.7) = 242.
     */
    private int ave(int s, int d, float p) {
        return s + Math.round(p * (d - s));
    }

    public float getCicle_x() {
        return cicle_x;
    }

    public float getCicle_y() {
        return cicle_y;
    }

    public int getmInitialColor() {
        return mInitialColor;
    }

    public void setmInitialColor(int mInitialColor) {
        this.mInitialColor = mInitialColor;
    }

}
