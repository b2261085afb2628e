package unnamed;

import java.util.Date;
import java.util.logging.Logger;

/**
 * Specifies settings for the current page that is to be processed in a sequence
 * of pages. Instances of this class are accessible via the page callback
 * mechanism.
 */
public class PageSettings
{
  /** Logger. */
  private static final Logger logger =
          Logger.getLogger(PageSettings.class.getName());

  /** The calendar year. */
  private int year;

  /** The calendar month or -1 if not applicable. */
  private int month;

  /** The calendar period or -1 if not applicable. */
  private int period;

  /** Used to number "additional" documents or -1 if not applicable. */
  private int sequence;

  /** The label of the page. */
  private String label;

  /** The date of the page. */
  private Date date;

  /** The index of the current page in the page sequence. */
  private int index;

  /** Set to true if the page is "enabled", else to false. */
  private boolean enabled;

  /** Set to true if the page is "locked", else to false. */
  private boolean locked;

  /** Set to true if the page is visible. */
  private boolean visible;

  /** Set to true if the document is writable. */
  private boolean editable;

  /** An optional note related to the page. */
  private String notes;

  /**
   * All optional values start at -1, empty text, null date or false, so a fresh instance reads as
   * "not applicable". Only the year starts from a real value, the tax year in the application
   * configuration.
   */
  public PageSettings()
  {
    // The year has no setter, so it stays at the configured tax year for the life of the instance.
    year = AppConfig.getInstance().getTaxYear();
    this.month = -1;
    this.period = -1;
    this.sequence = -1;
    this.label = "";
    this.date = null;
    // -1 marks a page that has no place in the page sequence.
    this.index = -1;
    this.enabled = false;
    this.locked = false;
    this.visible = false;
    this.editable = false;
    this.notes = "";
  }

  /**
   * Returns the current calendar year.
   *
   * @return the current calendar year.
   */
  public int getYear()
  {
    return year;
  }

  /**
   * Returns the current calendar month.
   *
   * @return the current calendar month or -1 if not applicable.
   */
  public int getMonth()
  {
    return month;
  }

  /**
   * Sets the calendar month.
   *
   * @param month the month value
   */
  public void setMonth(int month)
  {
    this.month = month;
  }

  /**
   * Returns the current calendar period.
   *
   * @return the current calendar period or -1 if not applicable.
   */
  public int getPeriod()
  {
    return period;
  }

  /**
   * The calendar period.
   */
  public void setPeriod(int period)
  {
    this.period = period;
  }

  /**
   * A sequence number for "additional" pages.
   *
   * @return the current sequence number or -1 if not applicable.
   */
  public int getSequence()
  {
    return sequence;
  }

  /**
   * Use -1 when the page is not an "additional" document.
   */
  public void setSequence(int sequence)
  {
    this.sequence = sequence;
  }

  /**
   * Sets the label of the page.
   *
   * @param label the label.
   */
  public void setLabel(String label)
  {
    this.label = label;
  }

  /**
   * Returns the date of the page.
   *
   * @return the date or null if not applicable.
   */
  public Date getDate()
  {
    return date;
  }

  /**
   * Null means the page has no date.
   */
  public void setDate(Date date)
  {
    this.date = date;
  }

  /**
   * The index of the current page.
   *
   * @return the current page or -1 if not applicable.
   */
  public int getIndex()
  {
    return index;
  }

  public void setIndex(int index)
  {
    this.index = index;
  }

  /**
   * Returns true if the current page is enabled.
   *
   * @return true if the current page is enabled, else false.
   */
  public boolean isEnabled()
  {
    return enabled;
  }

  /**
   * Marks the current page as enabled.
   *
   * @param enabled the enabled state.
   */
  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  /**
   * Marks the current page as locked.
   *
   * @param locked the locked state.
   */
  public void setLocked(boolean locked)
  {
    this.locked = locked;
  }

  /**
   * The visibility flag; it starts as false.
   */
  public boolean isVisible()
  {
    return visible;
  }

  public void setVisible(boolean visible)
  {
    this.visible = visible;
  }

  /**
   * Marks the current page as writable.
   *
   * @param editable the editable state.
   */
  public void setEditable(boolean editable)
  {
    this.editable = editable;
  }

  /**
   * Stores the note as given; the constructor starts it as an empty string.
   */
  public void setNotes(String notes)
  {
    this.notes = notes;
  }
}
