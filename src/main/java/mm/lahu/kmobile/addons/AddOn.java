package mm.lahu.kmobile.addons;

import android.content.Context;

/**
 * An add-on declared in an XML resource of this app or of another installed package. Its name
 * and description are resources of that package, read through pluginContext.
 */
public abstract class AddOn implements AddOnItem {
    public final Context pluginContext;
    private final String id;
    private final CharSequence name;
    private final CharSequence description;
    private final String packageName;

    protected AddOn(Context attachedContext, Context pluginContext, String prefId, int nameResId,
                    String packageName, int descriptionResId) {
        this.pluginContext = pluginContext;
        this.id = prefId;
        this.packageName = packageName;
        this.name = pluginContext.getText(nameResId);
        this.description = descriptionResId == 0 ? "" : pluginContext.getText(descriptionResId);
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final CharSequence getName() {
        return name;
    }

    @Override
    public final CharSequence getDescription() {
        return description;
    }

    public final String getPackageName() {
        return packageName;
    }
}
