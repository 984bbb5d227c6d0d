package mm.lahu.kmobile.keyboards.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Size;
import android.util.TypedValue;
import android.view.MotionEvent;

import mm.lahu.kmobile.EditorDialogs;
import mm.lahu.kmobile.R;
import mm.lahu.kmobile.keyboards.KstKeyboard;
import mm.lahu.kmobile.keyboardtheme.KeyboardThemeAddOn;
import mm.lahu.kmobile.keyboardtheme.KeyboardThemeManager;

/**
 * Shows a KstKeyboard in the style of a keyboard theme: Android's KeyboardView handles the touches,
 * while this view draws each key itself, so that the user's label colour and size apply.
 */
public class DemoKstKeyboardView extends KeyboardView {
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable keyBackground;

    public DemoKstKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPreviewEnabled(false);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTypeface(EditorDialogs.loadTypeface(context));
        setKeyboardTheme(KeyboardThemeManager.getSelectedTheme(context.getApplicationContext()));
    }

    /**
     * Takes the background, key background, label colour and label size of the theme's keyboard
     * style; a label colour or size that the user stored wins over the theme's.
     */
    public void setKeyboardTheme(KeyboardThemeAddOn theme) {
        // obtainStyledAttributes needs the attributes in ascending order of their ids.
        TypedArray style = theme.pluginContext.obtainStyledAttributes(theme.themeRes, new int[]{
                android.R.attr.background, android.R.attr.keyBackground, android.R.attr.keyTextSize,
                android.R.attr.keyTextColor});
        setBackground(style.getDrawable(0));
        keyBackground = style.getDrawable(1);
        float textSize = style.getDimension(2, 0);
        int textColor = style.getColor(3, Color.WHITE);
        style.recycle();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String color = prefs.getString(getContext().getString(R.string.settings_key_key_label_color), "");
        String size = prefs.getString(getContext().getString(R.string.settings_key_key_text_size), "");
        labelPaint.setColor(color.isEmpty() ? textColor : Color.parseColor(color));
        labelPaint.setTextSize(size.isEmpty() ? textSize : TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(size), getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setKeyboard(KstKeyboard keyboard) {
        super.setKeyboard(keyboard.keys);
    }

    /**
     * The width of this view, or of the screen until the view has one, by the keyboard's height.
     */
    public Size getThemedKeyboardDimens() {
        return new Size(getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels,
                getResources().getDimensionPixelSize(R.dimen.keyboard_height));
    }

    /**
     * Holding the layout key asks the listener for the per-app keyboard instead.
     */
    @Override
    protected boolean onLongPress(Keyboard.Key key) {
        if (key.codes[0] == KstKeyboard.KEYCODE_LAYOUT) {
            getOnKeyboardActionListener().onKey(KstKeyboard.KEYCODE_LAYOUT_OVERRIDE, null);
            return true;
        }
        return super.onLongPress(key);
    }

    /**
     * A preview has no listener: its touches go to the row that holds it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return getOnKeyboardActionListener() != null && super.onTouchEvent(event);
    }

    @Override
    public void invalidateKey(int keyIndex) {
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }
        float textSize = labelPaint.getTextSize();
        for (Keyboard.Key key : keyboard.getKeys()) {
            int left = getPaddingLeft() + key.x;
            int top = getPaddingTop() + key.y;
            keyBackground.setState(key.getCurrentDrawableState());
            keyBackground.setBounds(left, top, left + key.width, top + key.height);
            keyBackground.draw(canvas);
            if (key.label != null) {
                String label = key.label.toString();
                if (keyboard.isShifted() && label.length() == 1) {
                    label = label.toUpperCase();
                }
                // Words such as "shift" are drawn smaller than letters.
                labelPaint.setTextSize(label.length() > 1 ? textSize * 0.6f : textSize);
                float labelOffset = (labelPaint.descent() + labelPaint.ascent()) / 2;
                canvas.drawText(label, left + key.width / 2f, top + key.height / 2f - labelOffset, labelPaint);
            }
        }
        labelPaint.setTextSize(textSize);
    }
}
