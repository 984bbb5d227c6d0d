package mm.lahu.kmobile.wallpaper;

/**
 * The crop view that a CropRequest is made from.
 */
public final class CropViewExtensions {
    public final CropView cropView;

    CropViewExtensions(CropView cropView) {
        this.cropView = cropView;
    }
}
