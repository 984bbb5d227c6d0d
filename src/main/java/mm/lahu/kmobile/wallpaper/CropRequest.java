package mm.lahu.kmobile.wallpaper;

import android.graphics.Bitmap;

/**
 * What to save of a crop view, and how.
 */
public final class CropRequest {
    public final CropView cropView;
    public int quality;
    public Bitmap.CompressFormat format;

    public CropRequest(CropView cropView) {
        this.cropView = cropView;
    }
}
