/*
 * Holds one public, mutable static string set to a fixed fragment class name.
 */
package ui.preview;

public abstract class PreviewFragmentNameCache {

    public static String fragmentClassName = "com.norsania.norsania.ui.campaign.preview.b";
}
