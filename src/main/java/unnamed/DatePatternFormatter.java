/*
 * Formats dates with a chosen SimpleDateFormat pattern.
 */
package unnamed;

import java.text.SimpleDateFormat;

public class DatePatternFormatter extends ValueFormatter2 {
  
  public DatePatternFormatter() {
    super();
  }
  
  public DatePatternFormatter(String pattern) {
    super(new SimpleDateFormat(pattern));
  }

  /**
   * Returns an empty string when the field holds no date.
   */
  public String formatDateField(DateValue value) {
    if (value.getDate() != null) {
      return formatDate(value.getDate());
    }

    return "";
  }
}
