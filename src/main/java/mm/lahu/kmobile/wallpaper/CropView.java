package mm.lahu.kmobile.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import mm.lahu.kmobile.R;

/**
 * Shows an image under a centred viewport of the keyboard's size: the view's width by the
 * keyboard's height. The image is scaled to cover the viewport, a drag moves it under the
 * viewport, and what lies outside the viewport is dimmed.
 */
public final class CropView extends View {

    /** The viewport's size in pixels. */
    public static final class Frame {
        public int viewportWidth;
        public int viewportHeight;
    }

    public final Frame frame = new Frame();
    public Bitmap imageBitmap;
    private final Paint dimPaint = new Paint();
    private float offsetX;
    private float offsetY;
    private float lastX;
    private float lastY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageBitmap = bitmap;
        offsetX = 0;
        offsetY = 0;
        invalidate();
    }

    public CropViewExtensions extensions() {
        return new CropViewExtensions(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        frame.viewportWidth = w;
        frame.viewportHeight = Math.min(h, getResources().getDimensionPixelSize(R.dimen.keyboard_height));
    }

    /**
     * Draws the image as shown, in this view's coordinates.
     */
    public void drawImage(Canvas canvas) {
        if (imageBitmap != null) {
            canvas.drawBitmap(imageBitmap, null, imageBounds(), null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawImage(canvas);
        float top = (getHeight() - frame.viewportHeight) / 2f;
        canvas.drawRect(0, 0, getWidth(), top, dimPaint);
        canvas.drawRect(0, top + frame.viewportHeight, getWidth(), getHeight(), dimPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            offsetX += event.getX() - lastX;
            offsetY += event.getY() - lastY;
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /**
     * Where the image lies: scaled to cover the viewport, centred, moved by the drag but never so
     * far that the viewport shows past its edge.
     */
    private RectF imageBounds() {
        float scale = Math.max(frame.viewportWidth / (float) imageBitmap.getWidth(),
                frame.viewportHeight / (float) imageBitmap.getHeight());
        float width = imageBitmap.getWidth() * scale;
        float height = imageBitmap.getHeight() * scale;
        float slackX = (width - frame.viewportWidth) / 2;
        float slackY = (height - frame.viewportHeight) / 2;
        offsetX = Math.max(-slackX, Math.min(slackX, offsetX));
        offsetY = Math.max(-slackY, Math.min(slackY, offsetY));
        float left = (getWidth() - width) / 2 + offsetX;
        float top = (getHeight() - height) / 2 + offsetY;
        return new RectF(left, top, left + width, top + height);
    }
}
