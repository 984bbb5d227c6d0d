/*
 * Builds the list of add-ons of one kind. getAllAddOns first reads the app's own XML resource,
 * then, for each matching receiver, the XML that its package names, and passes each to readAddOns,
 * which appends to one shared list, so built-in add-ons always come first. readAddOns walks the
 * pull-parser events, and from the first rootNode start tag on, every addOnNode start tag becomes
 * one entry built by the subclass's createConcreteAddOn. A package whose XML fails to parse is
 * logged; entries appended before the failure stay, and the other packages are still read.
 */
package mm.lahu.kmobile.addons;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads one kind of add-on: those in the built-in XML resource, then, when readExternalPacks is
 * set, those that installed packages declare through a broadcast receiver answering
 * receiverAction, whose meta-data receiverMetaData names their XML. Every XML holds a rootNode
 * element with one addOnNode element per add-on, carrying id, nameResId and descriptionResId and
 * whatever createConcreteAddOn reads.
 */
public abstract class AddOnManager<E extends AddOnItem> {
    private final String tag;
    private final String receiverAction;
    private final String receiverMetaData;
    private final String rootNode;
    private final String addOnNode;
    private final int builtInAddOnsResId;
    private final boolean readExternalPacks;

    protected AddOnManager(String tag, String receiverAction, String receiverMetaData,
                           String rootNode, String addOnNode, int builtInAddOnsResId,
                           boolean readExternalPacks) {
        this.tag = tag;
        this.receiverAction = receiverAction;
        this.receiverMetaData = receiverMetaData;
        this.rootNode = rootNode;
        this.addOnNode = addOnNode;
        this.builtInAddOnsResId = builtInAddOnsResId;
        this.readExternalPacks = readExternalPacks;
    }

    public final List<E> getAllAddOns(Context context) {
        List<E> addOns = new ArrayList<>();
        // The app reads its own resource with one context as both attached and plugin context,
        // because its resources live in its own package.
        readAddOns(context, context, context.getPackageName(),
                context.getResources().getXml(builtInAddOnsResId), addOns);
        if (readExternalPacks) {
            PackageManager packageManager = context.getPackageManager();
            for (ResolveInfo receiver : packageManager.queryBroadcastReceivers(
                    new Intent(receiverAction), PackageManager.GET_META_DATA)) {
                ActivityInfo info = receiver.activityInfo;
                try {
                    // Flags 0 give a context that resolves the other package's resources.
                    // NameNotFoundException arises when the package is gone by the time it is
                    // queried.
                    Context pluginContext = context.createPackageContext(info.packageName, 0);
                    // This is null when the receiver carries no meta-data under that name, and
                    // such a package is skipped.
                    XmlResourceParser xml = info.loadXmlMetaData(packageManager, receiverMetaData);
                    if (xml != null) {
                        readAddOns(context, pluginContext, info.packageName, xml, addOns);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w(tag, "Add-on package is gone: " + info.packageName);
                }
            }
        }
        return addOns;
    }

    @SuppressWarnings("unchecked")
    private void readAddOns(Context attachedContext, Context pluginContext, String packageName,
                            XmlResourceParser xml, List<E> addOns) {
        try {
            boolean inRoot = false;
            // next() yields each parse event in document order; text and end tags fall through
            // both branches.
            for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG && rootNode.equals(xml.getName())) {
                    inRoot = true;
                } else if (event == XmlPullParser.START_TAG && inRoot && addOnNode.equals(xml.getName())) {
                    AttributeSet attrs = Xml.asAttributeSet(xml);
                    // The cast is unchecked because createConcreteAddOn returns AddOnItem, so a
                    // subclass must return E. A missing id arrives as null, and missing resource
                    // attributes arrive as 0.
                    addOns.add((E) createConcreteAddOn(attachedContext, pluginContext,
                            attrs.getAttributeValue(null, "id"),
                            attrs.getAttributeResourceValue(null, "nameResId", 0),
                            packageName,
                            attrs.getAttributeResourceValue(null, "descriptionResId", 0),
                            attrs));
                }
            }
        } catch (Exception e) {
            Log.e(tag, "Can not read the add-ons of " + packageName, e);
        } finally {
            // The parser is closed even when parsing throws, so each call to readAddOns consumes
            // its parser.
            xml.close();
        }
    }

    protected abstract AddOnItem createConcreteAddOn(Context attachedContext,
                                                     Context pluginContext,
                                                     String prefId,
                                                     int nameResId,
                                                     String packageName,
                                                     int descriptionResId,
                                                     AttributeSet attrs);

    /**
     * Whether a package change (the intent's data names the package) needs the keyboard view
     * built again with fresh add-ons.
     */
    public abstract boolean isEventRequiresViewReset(Intent intent, Context context);
}
