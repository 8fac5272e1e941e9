/*
 * Stand-in for pin-edittext-field's SquarePinField (com.poovam:pin-edittext-field, not served
 * here): a one-line EditText for a numeric code of six digits, each drawn in its own square.
 */
package com.poovam.pinedittextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SquarePinField extends AppCompatEditText {

    /**
     * The number of squares is fixed at six here, whatever the layout sets; the library's pin
     * fields take their count from the noOfFields XML attribute, which this stub never reads.
     */
    private static final int FIELDS = 6;

    private final Paint box = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digit = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SquarePinField(Context context) {
        this(context, null);
    }

    public SquarePinField(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SquarePinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(FIELDS)});
        setSingleLine(true);
        setCursorVisible(false);
        setBackground(null);
        float density = getResources().getDisplayMetrics().density;
        box.setStyle(Paint.Style.STROKE);
        box.setStrokeWidth(density);
        box.setColor(Color.GRAY);
        digit.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getResources().getDisplayMetrics().density * 8;
        float side = Math.min(getHeight() - 2f, (getWidth() - gap * (FIELDS - 1)) / FIELDS);
        float top = (getHeight() - side) / 2;
        float left = (getWidth() - side * FIELDS - gap * (FIELDS - 1)) / 2;
        CharSequence text = getText() == null ? "" : getText();
        digit.setColor(getCurrentTextColor());
        digit.setTextSize(getTextSize());
        float baseline = top + side / 2 - (digit.descent() + digit.ascent()) / 2;
        for (int i = 0; i < FIELDS; i++) {
            float x = left + i * (side + gap);
            canvas.drawRect(x, top, x + side, top + side, box);
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, x + side / 2, baseline, digit);
            }
        }
    }
}
