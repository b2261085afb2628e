/*
 * Parses masked text by matching only its filled-in start: the mask is cut at the first
 * placeholder the user has not filled, the same number of text characters is parsed, and the full
 * mask is restored afterwards.
 */
package unnamed;

import java.text.ParseException;

import javax.swing.text.MaskFormatter;

class MaskValueFormatter extends MaskFormatter
{

  public MaskValueFormatter(FormattedControlField aField, String mask)
    throws ParseException
  {
    super(mask);
  }

  @Override
  public Object stringToValue(String text)
    throws ParseException
  {
    Object obj;
    String mask = getMask();
    if (mask != null)
    {
      // Mask "###-###" with a space placeholder and text "12  -   " gives prefix "##", so "12" is
      // parsed.
      String tmp = buildMaskPrefix(mask, text);
      setMask(tmp);
      try {
        obj = super.stringToValue(text.substring(0, getMask().length()));
      }
      finally {
        // Restored in finally so a parse failure cannot leave the mask shortened.
        setMask(mask);
      }
    }
    else {
      obj = super.stringToValue(text);
    }
    return obj;
  }

  // Returns the part of the mask that lies before the first unfilled placeholder in the text.
  protected String buildMaskPrefix(String mask, String text)
  {
    StringBuffer buf = new StringBuffer();
    int mLen = mask.length();
    char ph = getPlaceholderCharacter();
    int tLen = text.length();
    for (int i = 0; (i < tLen) && (i < mLen) && ((ph != text.charAt(i)) || (ph == mask.charAt(i))); i++) {
      buf.append(mask.charAt(i));
    }
    return buf.toString();
  }
}
