package mm.lahu.kmobile.ui.settings.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The last row of an add-on list: a click opens the app store's search for add-ons of the kind
 * named by this view's tag.
 */
public final class AddOnStoreSearchView extends TextView implements View.OnClickListener {

    public AddOnStoreSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
    }

    public void setTitle(CharSequence title) {
        setText(title);
    }

    @Override
    public void onClick(View view) {
        Intent search = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=" + Uri.encode("kmobile " + getTag())));
        search.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(search);
    }
}
