/*
 * Feeds the design menu's SettingsItem array into its list and turns a row tap into navigation.
 * Each row shows the item's icon and title. On a tap, onItemClicked switches on the item's key and
 * pushes the matching fragment onto the host FragmentChauffeurActivity. The wallpaper entry is the
 * exception: it checks storage permissions and opens the cropper through DesignFragment only when
 * both are already held.
 */
package mm.lahu.kmobile.ui.settings;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mm.lahu.kmobile.BackgroundColorFragment;
import mm.lahu.kmobile.R;
import mm.lahu.kmobile.ui.settings.model.SettingsItem;

import net.evendanan.chauffeur.lib.FragmentChauffeurActivity;
import net.evendanan.chauffeur.lib.experiences.TransitionExperiences;

final class SettingsAdapter extends RecyclerView.Adapter {

  final DesignFragment fragment;
  private SettingsItem[] items;

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Rows come only from onCreateViewHolder, so this cast holds.
    SettingsItemViewHolder viewHolder = (SettingsItemViewHolder) holder;
    SettingsItem item = items[position];
    viewHolder.icon.setBackgroundResource(this.items[position].icon);
    viewHolder.label.setText(this.items[position].title);
    // The host must be a FragmentChauffeurActivity. The host and the item are captured at bind
    // time, and a recycled row gets a new listener that replaces its old one.
    FragmentChauffeurActivity activity = (FragmentChauffeurActivity) this.fragment.getActivity();
    viewHolder.container.setOnClickListener(view -> SettingsAdapter.this.onItemClicked(item, activity, view));
  }

  public SettingsAdapter(DesignFragment fragment, SettingsItem[] items) {
    this.fragment = fragment;
    this.items = items;
  }

  private void onItemClicked(SettingsItem item, FragmentChauffeurActivity activity, View view) {

    // A key outside "1" to "6" matches no case, and the tap does nothing.
    switch (item.key) {
      case "1":
        activity.addFragmentToUi(new KeyStyleFragment(), TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
        break;
      case "2":
        activity.addFragmentToUi(new EmojiStyleFragment(), TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
        break;
      case "3":
        activity.addFragmentToUi(new BackgroundColorFragment(), TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
        break;
      case "4":
        // the storage permissions must be granted before the cropper is opened
        FragmentActivity hostActivity = this.fragment.getActivity();
        boolean granted = false;
        boolean readGranted = true;
        // Read permission is checked only on Jelly Bean and later; on older versions readGranted
        // stays true and only write is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          // If read is missing, read and write are requested together, and this tap ends without
          // opening the cropper.
          if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                .requestPermissions(hostActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    778);
            readGranted = false;
          }
        }

        if (readGranted) {
          // With read held, write decides: if it is missing, only write is requested; if present,
          // granted is set. Example: read held and write missing leaves granted false, so nothing
          // opens on this tap.
          if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(hostActivity, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE}, 778);
          } else {
            granted = true;
          }
        }

        if (granted) {
          DesignFragment.openWallpaperCropper(this.fragment);
        }
        break;
      case "5":
        activity.addFragmentToUi(new SuggestionBackgroundColorFragment(), TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
        break;
      case "6":
        activity.addFragmentToUi(new FontsColorFragment(), TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
        break;

    }
  }
  @Override
  public final int getItemCount() {
    // The count is fixed by the array given to the constructor.
    return items.length;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemframdes, parent, false);
    return new SettingsItemViewHolder(this, view);
  }
}
