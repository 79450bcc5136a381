package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

/**
 * Stand-in for LargeImageView of the LargeImage library (com.shizhefei.view.largeimage), which no
 * registry serves: a view that shows one image (a file, a bitmap or a drawable resource), scaled
 * to fit inside its padding and centred. A drawable without a size of its own fills the view.
 */
public class LargeImageView extends View {
    private Drawable image;

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Decodes the factory's file at about the screen's size. */
    public void setImage(FileBitmapDecoderFactory factory) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        show(factory.decode(metrics.widthPixels, metrics.heightPixels));
    }

    public void setImage(Bitmap bitmap) {
        show(bitmap);
    }

    public void setImage(int resId) {
        image = getContext().getDrawable(resId);
        invalidate();
    }

    private void show(Bitmap bitmap) {
        image = bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
        invalidate();
    }

    /**
     * Unlike the library's view, this draws the whole image at once, with no zoom, drag or tiled
     * decoding.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getWidth() - left - getPaddingRight();
        int height = getHeight() - top - getPaddingBottom();
        int imageWidth = image.getIntrinsicWidth();
        int imageHeight = image.getIntrinsicHeight();
        if (imageWidth > 0 && imageHeight > 0) {
            float scale = Math.min((float) width / imageWidth, (float) height / imageHeight);
            int drawWidth = Math.round(imageWidth * scale);
            int drawHeight = Math.round(imageHeight * scale);
            left += (width - drawWidth) / 2;
            top += (height - drawHeight) / 2;
            width = drawWidth;
            height = drawHeight;
        }
        image.setBounds(left, top, left + width, top + height);
        image.draw(canvas);
    }
}
