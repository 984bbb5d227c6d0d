package mm.lahu.kmobile.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;

import mm.lahu.kmobile.R;
import mm.lahu.kmobile.wallpaper.CropView;

import rx.subscriptions.CompositeSubscription;

/**
 * Asks Android's image picker for an image and lets the user place it under the keyboard-sized
 * viewport of its CropView; the save button keeps that part as the keyboard's wallpaper.
 */
public final class Crope extends Activity {

    private static final int PICK_IMAGE = 1;

    CropView cropView;
    final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crope);
        cropView = (CropView) findViewById(R.id.crop_view);
        findViewById(R.id.save).setOnClickListener(new WallpaperSaveClickListener(this));
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    /**
     * Finishes when the picker was cancelled or its image can not be read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                cropView.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                cropView.setImageBitmap(null);
            }
        }
        if (cropView.imageBitmap == null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
