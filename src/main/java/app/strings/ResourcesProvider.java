/*
 * Contract for reading string arrays, formatting a string resource with arguments, and formatting
 * a literal template.
 */
package app.strings;

public interface ResourcesProvider {

    public String[] getStringArray(int resId);

    public String getFormattedString(int resId, Object... formatArgs);

    public String formatString(String template, Object... args);
}
