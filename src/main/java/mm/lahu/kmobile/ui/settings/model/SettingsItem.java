package mm.lahu.kmobile.ui.settings.model;

/**
 * One row of the design screen: its label, its icon and the key that SettingsAdapter switches on.
 */
public final class SettingsItem {

    public final String title;
    public final int icon;
    public final String key;

    public SettingsItem(String title, int icon, String key) {
        this.title = title;
        this.icon = icon;
        this.key = key;
    }
}
