package mm.lahu.kmobile.wallpaper;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class CropUtils {

    private static final ExecutorService writer = Executors.newSingleThreadExecutor();

    private CropUtils() {
    }

    /**
     * Fails with IllegalArgumentException when any of the conditions is false.
     */
    public static void checkArguments(boolean... conditions) {
        for (boolean condition : conditions) {
            if (!condition) {
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Fails with a NullPointerException carrying the message when the value is null.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * Writes the bitmap to the file, making its folder, off the main thread. The future gives the
     * file once it is written.
     */
    public static Future<File> saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality, File file) {
        return writer.submit(() -> {
            File folder = file.getParentFile();
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Can not make " + folder);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(format, quality, out);
            }
            return file;
        });
    }
}
