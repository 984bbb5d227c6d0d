/*
 * Lists every keyboard add-on with a live preview and lets the user turn each one on or off. The
 * AddOnListFragment base gets the rows from loadItems and the enabled ones from getCandidates.
 * Each change is written back as one boolean preference per keyboard id.
 */
package mm.lahu.kmobile.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Iterator;
import java.util.List;

import mm.lahu.kmobile.R;
import mm.lahu.kmobile.addons.AddOnItem;
import mm.lahu.kmobile.keyboards.KeyboardAddOn;
import mm.lahu.kmobile.keyboards.KeyboardFactory;
import mm.lahu.kmobile.keyboards.KstKeyboard;
import mm.lahu.kmobile.keyboards.views.DemoKstKeyboardView;

public final class LanguageBrowserFragment extends AddOnListFragment {

  @Override
  protected final void bindPreview(AddOnItem item, DemoKstKeyboardView previewView) {
    // Builds the keyboard in normal mode and loads it with the preview view's themed dimensions
    // before handing it over, so its size fits that view.
    KeyboardAddOn addOn = (KeyboardAddOn) item;
    Context context = this.getContext();
    int keyboardMode = this.getResources().getInteger(R.integer.keyboard_mode_normal);
    KstKeyboard keyboard = addOn.createKeyboard(context, keyboardMode);
    keyboard.loadKeyboard(previewView.getThemedKeyboardDimens());
    previewView.setKeyboard(keyboard);
  }


  public LanguageBrowserFragment() {
    super("LanguageAddOnBrowserFragment", R.string.keyboards_group, false, false, false);
  }


  @Override
  protected final List<KeyboardAddOn> getCandidates() {
    return KeyboardFactory.getEnabledKeyboards(this.getContext());
  }

  @Override
  protected final List<KeyboardAddOn> loadItems() {
    return KeyboardFactory.getAllKeyboards(this.getContext());
  }

  @Override
  protected final void setSelectedIds(List ids) {
      // Every known keyboard gets a value, not just the ids passed in. Example: with keyboards A,
      // B and C and ids [B], A and C are stored false and B is stored true.
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.getContext()).edit();
      Iterator<KeyboardAddOn> iterator = KeyboardFactory.getAllKeyboards(this.getContext()).iterator();

      while(iterator.hasNext()) {
         KeyboardAddOn addOn = iterator.next();
         editor.putBoolean(addOn.getId(), ids.contains(addOn.getId()));
      }

      // apply commits the edits without blocking the calling thread on the disk write.
      android.support.v4.content.SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
   }

  @Override
  protected final String getPrefKey() {
    return "language";
  }

  @Override
  protected final boolean isMultiSelect() {
    // With this false, AddOnViewHolder toggles each keyboard on its own instead of replacing
    // the selection.
    return false;
  }
}
