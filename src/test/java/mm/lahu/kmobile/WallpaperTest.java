/*
 * Tests the wallpaper cropper end to end. Crope asks for an image when it starts and receives one
 * back as an activity result. CropView lets the user drag it, and Save writes a JPEG under the
 * files directory that the keyboard then uses as its background. The picked image is 100 by 400,
 * red in its top half and blue below, so the colours near the top and bottom of the saved picture
 * show which part was kept. save waits in a loop because saving completes asynchronously and only
 * then finishes the activity.
 */
package mm.lahu.kmobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import mm.lahu.kmobile.ui.settings.Crope;
import mm.lahu.kmobile.wallpaper.CropView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

    /** Starts the cropper and hands it, as the picker would, a tall image: red above, blue below. */
    private static Crope pick() throws Exception {
        // setup() runs onCreate, which starts the picker without any click, so the request can be
        // read at once.
        Crope crope = Robolectric.buildActivity(Crope.class).setup().get();
        Intent picker = shadowOf(crope).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        Bitmap image = Bitmap.createBitmap(100, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // Blue fills all 400 rows first; the clip then limits red to rows 0 to 199.
        canvas.drawColor(Color.BLUE);
        canvas.clipRect(0, 0, 100, 200);
        canvas.drawColor(Color.RED);
        File file = new File(crope.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file back as the picker's RESULT_OK result, with the file Uri as the data.
        shadowOf(crope).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return crope;
    }

    /** Saves, waits for the file to be written, and reads it. */
    private static Bitmap save(Crope crope) throws Exception {
        crope.findViewById(R.id.save).performClick();
        // Polls at most 200 times, sleeping 10 ms and idling each round, which is about two
        // seconds, until the save has finished the activity.
        for (int i = 0; i < 200 && !crope.isFinishing(); i++) {
            Thread.sleep(10);
            KeyboardHost.idle(10);
        }
        assertTrue(crope.isFinishing());
        return BitmapFactory.decodeFile(new File(crope.getFilesDir(), "wallpaper/my.jpg").getPath());
    }

    private static boolean reddish(int pixel) {
        // These thresholds allow for JPEG colour shifts. Pure red (255, 0, 0) passes and pure blue
        // (0, 0, 255) fails.
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    @Test
    public void savedViewportBecomesKeyboardBackground() throws Exception {
        Crope crope = pick();
        CropView cropView = (CropView) crope.findViewById(R.id.crop_view);
        Bitmap saved = save(crope);

        // The saved picture takes the viewport's width and the keyboard_height dimension as its
        // height, not the picked image's 100 by 400.
        assertEquals(cropView.frame.viewportWidth, saved.getWidth());
        assertEquals(crope.getResources().getDimensionPixelSize(R.dimen.keyboard_height), saved.getHeight());
        // centred: the middle of the image, red above blue
        assertTrue(reddish(saved.getPixel(160, 10)));
        assertTrue(!reddish(saved.getPixel(160, saved.getHeight() - 10)));
        // Saving also records Wallpaper under the color key that the background colour screen
        // writes.
        assertEquals("Wallpaper", AppPreferences.getString("color", crope));

        KeyboardHost host = new KeyboardHost();
        // A keyboard started afterwards uses the saved picture as its input view background, and
        // the matching heights tie it to this file.
        Bitmap background = ((BitmapDrawable) host.service.inputView.getBackground()).getBitmap();
        assertEquals(saved.getHeight(), background.getHeight());
    }

    @Test
    public void dragMovesWhatIsSaved() throws Exception {
        Crope crope = pick();
        CropView cropView = (CropView) crope.findViewById(R.id.crop_view);
        long now = SystemClock.uptimeMillis();
        // This is a 900-pixel drag straight down, with every event given the same timestamp.
        cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 1000, 0));
        cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 1000, 0));

        Bitmap saved = save(crope);

        // the image's top edge now meets the viewport's: all red
        assertTrue(reddish(saved.getPixel(160, saved.getHeight() - 10)));
    }

    @Test
    public void cancelledPickerEndsCropper() {
        Crope crope = Robolectric.buildActivity(Crope.class).setup().get();
        Intent picker = shadowOf(crope).getNextStartedActivityForResult().intent;
        // A cancelled pick leaves nothing to crop, so the cropper must end itself.
        shadowOf(crope).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertTrue(crope.isFinishing());
    }

    @Test
    public void failedSaveStaysInCropperAndSaysSo() throws Exception {
        // brought back after a turn of the screen: no picker and no image
        Crope crope = Robolectric.buildActivity(Crope.class).setup(new Bundle()).get();
        // Save is pressed with nothing loaded, and the loop waits up to about two seconds for the
        // failure toast.
        crope.findViewById(R.id.save).performClick();
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            KeyboardHost.idle(10);
        }

        assertEquals(crope.getString(R.string.wallpaper_not_saved), ShadowToast.getTextOfLatestToast());
        // After the failure, the activity must still be open.
        assertFalse(crope.isFinishing());
    }
}
