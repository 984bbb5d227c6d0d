/*
 * When the attached view is clicked, opens a chooser for sending an email to one fixed recipient,
 * with the chooser title taken from the fragment's string resources.
 */
package mm.lahu.kmobile.ui.settings;

import android.content.Intent;
import android.view.View;

import mm.lahu.kmobile.R;
import mm.lahu.kmobile.debug.DebugLog;

final class EmailClickListener implements View.OnClickListener {

  final FollowUsFragment fragment;

  EmailClickListener(FollowUsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    String[] recipients = new String[]{"contact@mail.example"};

    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.setType("plain/text");
    intent.putExtra(Intent.EXTRA_EMAIL, recipients);

    Intent chooserIntent = Intent.createChooser(intent,
            this.fragment.getString(R.string.ime_crashed_intent_selector_title));

    // The recipient list is copied onto the chooser intent as well as the inner one.
    chooserIntent.putExtra(Intent.EXTRA_EMAIL, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
    chooserIntent.putExtra(Intent.EXTRA_SUBJECT, intent.getStringExtra(Intent.EXTRA_SUBJECT));
    DebugLog.log("ContentValues", "Will send crash report using " + chooserIntent);
    // Started from the fragment, so the fragment must be attached.
    this.fragment.startActivity(chooserIntent);
  }
}
