/*
 * Opens the project's Facebook page, first through the Facebook app and, if starting that fails,
 * in the browser.
 */
package mm.lahu.kmobile.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FacebookClickListener implements View.OnClickListener {

  final FollowUsFragment fragment;


  FacebookClickListener(FollowUsFragment fragment) {

    this.fragment = fragment;


  }

  @Override
  public final void onClick(View view) {

    try {
      this.fragment
          .startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001")));
    } catch (Exception e) {
      // Any exception from the first start, such as no installed app handling that link, leads to
      // this web fallback.
      this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/100000000000001")));
    }


  }

}
