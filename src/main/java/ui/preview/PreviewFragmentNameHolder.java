/*
 * Holds one public, mutable static string with the same value as PreviewFragmentNameCache.
 */
package ui.preview;

public abstract class PreviewFragmentNameHolder {

    public static String fragmentClassName = "com.norsania.norsania.ui.campaign.preview.b";
}
