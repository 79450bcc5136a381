package com.shizhefei.view.largeimage.factory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for FileBitmapDecoderFactory of the LargeImage library (com.shizhefei.view.largeimage),
 * which no registry serves: decodes an image file with BitmapFactory, sampled down by powers of
 * two while it stays at least as large as asked, so a big photo does not fill the memory.
 */
public class FileBitmapDecoderFactory {
    private final File file;

    public FileBitmapDecoderFactory(File file) {
        this.file = file;
    }

    /** The decoded image, or null if the file is not an image BitmapFactory can read. */
    public Bitmap decode(int minWidth, int minHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        read(options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= Math.max(1, minWidth)
                && options.outHeight / (options.inSampleSize * 2) >= Math.max(1, minHeight)) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return read(options);
    }

    /** Decodes through a buffered stream, so no file descriptor is handed to the decoder. */
    private Bitmap read(BitmapFactory.Options options) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
