/*
 * Runs after a successful save: stores "Wallpaper" under the "color" key, then leaves the cropper
 * through its back handling; the value the save emitted is ignored.
 */
package mm.lahu.kmobile.ui.settings;


import mm.lahu.kmobile.AppPreferences;

import rx.functions.Action1;

final class WallpaperSavedAction implements Action1 {

  final Crope activity;

  WallpaperSavedAction(Crope activity) {
    this.activity = activity;
  }

  @Override
  public final void call(Object o) {
    AppPreferences.putString("color", "Wallpaper", this.activity);

    this.activity.onBackPressed();
  }
}
