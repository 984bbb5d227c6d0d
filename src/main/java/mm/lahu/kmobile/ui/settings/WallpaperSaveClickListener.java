/*
 * Saves the crop area of the Crope activity's CropView as the wallpaper image. On click it draws
 * the visible viewport into a new bitmap. The bitmap is written as a full-quality JPEG to a fixed
 * file in app storage on an I/O thread. Back on the main thread, WallpaperSavedAction runs on
 * success and a toast shows on failure.
 */
package mm.lahu.kmobile.ui.settings;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import mm.lahu.kmobile.R;
import mm.lahu.kmobile.wallpaper.CropRequest;
import mm.lahu.kmobile.wallpaper.CropUtils;
import mm.lahu.kmobile.wallpaper.CropView;
import mm.lahu.kmobile.wallpaper.CropViewExtensions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class WallpaperSaveClickListener implements View.OnClickListener {

  final Crope activity;

  WallpaperSaveClickListener(Crope activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {


    // The path is fixed, so every save targets the same file.
    File dir = new File(this.activity.getFilesDir(), "wallpaper");
    File file = new File(dir, "my.jpg");
    CropViewExtensions source = this.activity.cropView.extensions();
    CropRequest builder = new CropRequest(source.cropView);
    CropUtils.checkArguments();
    builder.quality = 100;
    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    CropUtils.checkNotNull(format, "format == null");
    builder.format = format;
    CropView cropView = builder.cropView;
    Bitmap bitmap;
    if (cropView.imageBitmap == null) {
      bitmap = null;
    } else {
      // draw the visible crop area into a bitmap of the viewport size
      Bitmap.Config sourceConfig = cropView.imageBitmap.getConfig();
      // getConfig can return null for some bitmaps; ARGB_8888 is used in that case.
      Bitmap.Config config = sourceConfig == null ? Bitmap.Config.ARGB_8888 : sourceConfig;
      int height = cropView.frame.viewportHeight;
      int width = cropView.frame.viewportWidth;
      Bitmap cropped = Bitmap.createBitmap(width, height, config);
      Canvas canvas = new Canvas(cropped);
      // The offsets center the viewport inside the view. Example: a right edge of 1080 and a
      // viewport width of 1000 give a left of 40, and translating by -40 maps the viewport's
      // corner to the bitmap's origin.
      int left = (cropView.getRight() - width) / 2;
      int top = (cropView.getBottom() - height) / 2;
      canvas.translate(-left, -top);
      cropView.drawImage(canvas);
      bitmap = cropped;
    }

    // subscribeOn runs the write on the I/O scheduler, and observeOn delivers the result or the
    // error on the main thread, where the toast and navigation run. The subscription is then kept
    // in the activity's subscriptions collection.
    Observable observable = Observable.from(CropUtils.saveBitmap(bitmap, builder.format, builder.quality, file))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    // A failed write is told to the user, who stays in the cropper.
    this.activity.subscriptions.add(observable.subscribe(new WallpaperSavedAction(this.activity),
        error -> Toast.makeText(this.activity, R.string.wallpaper_not_saved, Toast.LENGTH_SHORT).show()));
  }
}
