/*
 * Draws the view's drawable as a centre-cropped disc inside the padded content area, with an
 * optional stroked ring over its edge. The constructor reads the ring's width and colour once into
 * the border paint. On each draw, getBitmap turns the current drawable into a bitmap. The shared
 * matrix then scales and centres it through a clamped shader, which fills the largest circle that
 * fits. When the drawable yields no bitmap, nothing is drawn.
 */
package com.syrelio.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.syrelio.driver.R;

/**
 * ImageView that draws its picture centre-cropped into the largest circle that fits, with an
 * optional ring (civ_border_width, civ_border_color) around it.
 */
public class CircleImageView extends ImageView {

    /**
     * Anti-aliasing smooths the circle's edge; setScale in onDraw replaces the whole matrix, so no
     * earlier frame's translation carries over.
     */
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    /**
     * Border width in pixels; 0 means no ring is drawn.
     */
    private int mBorderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // attrs is null from the one-argument constructor, and then both defaults below apply.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        // Default 0 means no ring; the colour defaults to opaque white.
        mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0);
        mBorderPaint.setColor(a.getColor(R.styleable.CircleImageView_civ_border_color, 0xFFFFFFFF));
        a.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // A stroke is centred on its path, which is why the ring's radius is pulled in by half
        // this width in onDraw.
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmap(getDrawable());
        if (bitmap == null) {
            return;
        }
        // Example: a 100x80 view with padding 10 on each side gives w=80, h=60, cx=50, cy=40 and
        // radius=30.
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float radius = Math.min(w, h) / 2f;

        // Centre crop: scale the bitmap so it covers the circle's square, centred on it.
        float size = radius * 2;
        // The larger scale makes the shorter side fill the circle's square. Example: size 60 and a
        // 120x60 bitmap give scale max(0.5, 1.0)=1.0, then a translation of (50-60, 40-30)=(-10,
        // 10). The bitmap spans x -10..110 and y 10..70, which covers the circle's 20..80 by
        // 10..70.
        float scale = Math.max(size / bitmap.getWidth(), size / bitmap.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(mMatrix);
        mBitmapPaint.setShader(shader);
        canvas.drawCircle(cx, cy, radius, mBitmapPaint);

        if (mBorderWidth > 0) {
            // With radius 30 and border 4, the stroke runs along radius 28 and covers 26..30, so
            // the ring stays inside the disc.
            canvas.drawCircle(cx, cy, radius - mBorderWidth / 2f, mBorderPaint);
        }
    }

    /**
     * Bitmap drawables give their bitmap; any other drawable (Glide's, colours, shapes) is drawn
     * into a new bitmap of its own size, or of the view's when it has none.
     */
    private Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Colour and shape drawables report no intrinsic size (not above 0), so the view's size is
        // used instead.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        // Before layout the view's size is 0; returning null makes onDraw skip the frame.
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
