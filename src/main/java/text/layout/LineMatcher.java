package text.layout;

/**
 * A text with two float values. The text matches another one ignoring case,
 * also when only a trailing carriage return differs.
 */
public class LineMatcher {
  private final String text;

  public final float width;
  public final float height;

  public LineMatcher(String text, float width, float height) {
    this.text = text;
    this.width = width;
    this.height = height;
  }

  public boolean matchesText(String other) {
    if (this.text.equalsIgnoreCase(other)) return true;
    // Only one trailing \r is dropped, and only from this text: "abc\r" matches "ABC", but "abc"
    // does not match "ABC\r". An empty text never reaches substring.
    return this.text.endsWith(String.valueOf('\r'))
        && this.text.substring(0, this.text.length() - 1).equalsIgnoreCase(other);
  }
}
