/*
 * Copies a bitmap into a mutable ARGB_8888 bitmap and draws text on it with a white, partly
 * transparent, shadowed paint sized from the picture's width.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Draws a text watermark (the app name) in the bottom-right corner of a copy of a picture. */
public final class Watermark {
    public final String text;

    public Watermark(String text) {
        this.text = text;
    }

    /** Returns the marked copy, or null when the picture cannot be copied. */
    public Bitmap addWatermark(Bitmap source, String watermark) {
        // The source is left untouched. A mutable copy is needed because a Canvas can draw only
        // into a mutable bitmap.
        Bitmap copy = source.copy(Bitmap.Config.ARGB_8888, true);
        if (copy == null) {
            return null;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setAlpha(200);
        // The text size is a twentieth of the width, with a floor of 12 px. A picture 1080 px wide
        // gets 54 px text and a 27 px margin; one 200 px wide gets 12 px text.
        paint.setTextSize(Math.max(12f, copy.getWidth() / 20f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        float margin = paint.getTextSize() / 2f;
        // The x value puts the text's right edge one margin from the right side. The y value is
        // the baseline, so descenders may fall into that bottom margin.
        new Canvas(copy).drawText(watermark, copy.getWidth() - paint.measureText(watermark) - margin,
                copy.getHeight() - margin, paint);
        return copy;
    }
}
