package mm.lahu.kmobile.addons;

/**
 * What a list of add-ons shows of each one.
 */
public interface AddOnItem {
    String getId();

    CharSequence getName();

    CharSequence getDescription();
}
