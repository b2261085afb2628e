package unnamed;

import java.util.logging.Logger;

/**
 * Specifies document properties that are related to page renaming.
 */
public class PageNameSettings extends PageSettings
{
  /** Logger. */
  private static final Logger logger =
          Logger.getLogger(PageNameSettings.class.getName());

  /** The document control. */
  private TableControl document;

  /** The document pattern. */
  private String pattern;

  /**
   * Creates a new instance of this class.
   *
   * @param document the document control.
   */
  public PageNameSettings(TableControl document)
  {
    // The implicit super constructor has already set year, period and the other defaults before
    // these fields are assigned.
    this.pattern = "";
    this.document = document;
  }

  private String getDocumentName()
  {
    return document.getPrefix();
  }

  private String getTemplate()
  {
    return ((FormDocument) document.getOwner().getDocument()).getDocumentTitle();
  }

  /**
   * @return the formatted name (either document or template specific).
   */
  public String getFormattedName()
  {
    // The template title is the fallback. A document with a prefix uses its own name instead.
    String name = getTemplate();
    if (document.hasPrefix()) {
      name = getDocumentName();
    }

    return expandPlaceholders(name);
  }

  /**
   * @param tmp the name to format.
   * @return the formatted name with yy and pp replaced by the year and period.
   */
  public String expandPlaceholders(String tmp)
  {
    // keep the last two digits
    String pp = BasicTools.rightSubstring("00" + String.valueOf(getPeriod()), 2);
    // The value is zero-padded, then cut to its last two digits: year 2010 gives "10", period 3
    // gives "03". The default period of -1 gives "-1".
    String yy = BasicTools.rightSubstring("00" + String.valueOf(getYear()), 2);

    // replaceAll reads its first argument as a regular expression. "pp" and "yy" have no special
    // characters, so every literal occurrence is replaced. Periods are expanded before years.
    tmp = tmp.replaceAll("pp", pp);
    tmp = tmp.replaceAll("yy", yy);
    return tmp;
  }

  /**
   * @return the document id.
   */
  public String getDocumentId()
  {
    return document.getAltText();
  }

  public String getPattern()
  {
    return pattern;
  }

  public void setPattern(String pattern)
  {
    this.pattern = pattern;
  }
}
