package unnamed;

/**
 * Turns a list of values into display text.
 */
public interface TextFormatter {
   /**
    * Formats the given parameters to a text.
    * @param parameters the values to format
    * @return the formatted text
    */
   String format(Object... parameters);
}
