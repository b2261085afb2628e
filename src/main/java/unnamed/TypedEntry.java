/*
 * Wraps one list row of text with an optional value and extra, so normalizeRows can find blank
 * rows and place a spacer before rebuilding the arrays.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.util.logging.Level;

/**
 * Helper class for method normalizeRows().
 */
class TypedEntry
{
   private EntryKind kind;
   private String text;
   private Object value;
   private Object extra;

   public TypedEntry(String text)
   {
	  this(EntryKind.ONE, text, null, null);
   }

   public TypedEntry(String text, Object value)
   {
	  this(EntryKind.TWO, text, value, null);
   }

   public TypedEntry(String text, Object value, Object extra)
   {
	  this(EntryKind.THREE, text, value, extra);
   }

   public TypedEntry(EntryKind kind, String text, Object value, Object extra)
   {
	  this.kind = kind;
	  this.text = text;
	  this.value = value;
	  this.extra = extra;
   }

   /**
    * Kind ONE is judged by its text alone; kinds TWO and THREE only by the value's string form, so
    * a row with text but a blank value counts as empty.
    */
   public boolean isEmptyValue()
   {
	  switch (getKind())
	  {
		 case ONE:
			return StringUtils.isBlank(getText());
		 case TWO:
		 case THREE:
			return getValue() == null || StringUtils.isBlank(String.valueOf(getValue()));
		 default:
			ValueListUtils.logger.log(Level.WARNING, "Unexpected", new Exception());
			return false;
	  }
   }

   public String getText()
   {
	  return text;
   }
   public Object getExtra()
   {
	  return extra;
   }
   public Object getValue()
   {
	  return value;
   }
   public EntryKind getKind()
   {
	  return kind;
   }

   /**
	* Returns true if the value is null or a String.
	*/
   public boolean holdsString()
   {
	  // toRowArrays checks this on the first non-empty entry to pick a String[] or Object[] value
	  // array.
	  return getValue() == null || getValue() instanceof String;
   }
}
