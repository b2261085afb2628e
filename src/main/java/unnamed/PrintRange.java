package unnamed;

import java.awt.print.Pageable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Hält die Daten einer Druckoperation.
 *
 */
public final class PrintRange {

  /**
   * Holds one document, the form to print from it, the chosen page numbers and an optional target
   * and page order.
   */
  private static final Logger LOG = Logger.getLogger(PrintRange.class.getName());

  /**
   * Das gegebene Dokument, das gedruckt werden soll.
   *
   */
  private DocumentHandle source_;

  /**
   * Die Referenz am Document, welche beschreibt, welches Formular gedruckt werden soll.
   *
   */
  private FormItem item_;

  /**
   * Eine Liste der Seiten, die für diese Formular Referenz gedruckt werden sollen.
   *
   */
  private List<Integer> pageNumbers;

  /**
   * Merkt sich, ob die Druck Operation gewählt ist.
   *
   */
  private boolean selected;


  /**
   * Modelliert das Target, auf dem gedruckt werden soll. Initial mit null belegt.
   *
   */
  private Pageable pageable = null;

  /**
   * Modelliert die Seitenreihenfolge auf dem Target.
   *
   */
  private PageOrder pageOrder;


  /**
   * Erzeugt einen Bereich von Seiten, welche gedruckt werden sollen.
   *
   * @param target
   *          Das Dokument, das gedruckt werden soll.
   * @param style
   *          Die Referenz, welche bestimmt, welches Formular gedruckt werden soll.
   */
  public PrintRange(DocumentHandle target, FormItem style) {
    this.source_ = target;
    this.item_ = style;

    this.pageNumbers = new ArrayList<>();
    this.selected = false;
    this.pageable = null;
  }

  /**
   * Getter für das Attribut 'source_'.
   *
   * @return source_
   */
  public DocumentHandle getSource() {
    return this.source_;
  }

  public int[] getPageNumberArray() {
    int[] pages = new int[this.pageNumbers.size()];
    int i = 0;
    // Copies the page numbers in insertion order, duplicates included.
    for (Iterator itNumbers = this.pageNumbers.iterator(); itNumbers.hasNext();) {
      Number page = (Number) itNumbers.next();
      pages[i++] = page.intValue();
    }
    return pages;
  }


  /*
   * Diese Methode untersucht, ob der übergebene Druckbereich dasselbe Dokument und dasselbe Formular betrifft.
   */
  public boolean sameSourceAndItem(PrintRange obj) {
    // Compares document and form by identity, not by equals.
    PrintRange range = (obj);
    // enthält das gleiche dokument?
    if (this.getSource() != range.getSource()) {
      return false;
    }

    // enthält das gleiche Formular?
    if (this.getItem() != range.getItem()) {
      return false;
    }

    return true;
  }

  /**
   * definiert ob die Seitennummer zum Druck ausgewählt wurde.
   */
  public boolean containsPage(int page) {
    return this.pageNumbers.contains(new Integer(page));
  }



  /**
   * Verändert die Seiten Liste für den aktuellen Eintrag.
   *
   * @param page
   *          Die Seite, welche für den aktuellen Eintrag hinzugefügt werden soll.
   */
  public void addPage(int page) {
    // Does not check for duplicates, so a page added twice appears twice.
    this.pageNumbers.add(new Integer(page));
  }

  /**
   * Getter für das Attribut 'item_'.
   *
   * @return item_
   */
  public FormItem getItem() {
    return this.item_;
  }

  public Document2 getSourceType() {
    return this.getSource().getDocument();
  }

  public FormDocument getSourceDetail() {
    return this.getSource().getView();
  }

  /**
   * Getter für das Attribut 'selected'.
   *
   * @return selected
   */
  public boolean isSelected() {
    return this.selected;
  }

  /**
   * Setter für das Attribut 'selected'.
   *
   * @param value
   *          Neuer Wert für das Attribut selected
   */
  public void setSelected(boolean value) {
    this.selected = value;
  }

  /**
   * Überprüft, ob dem Druckbereich eine Referenz zugeordnet ist.
   *
   * @return true, wenn die Referenz verfügbar ist. False, sonst
   */
  public boolean hasItemPrintable() {
    // Tells whether the form item has a style; item_ must not be null.
    return this.item_.getStyle() != null;
  }

  /**
   * Getter für das Attribut 'pageable'.
   *
   * @return pageable
   */
  public Pageable getPageable() {
    return this.pageable;
  }

  /**
   * Setter für das Attribut 'pageable'.
   *
   * @param value
   *          Neuer Wert für das Attribut pageable
   */
  public void setPageable(Pageable value) {
    this.pageable = value;
  }

  public boolean hasPageOrder() {
    return this.pageOrder != null;
  }

  public PageOrder getPageOrder() {
    return this.pageOrder;
  }

  public void setPageOrder(PageOrder value) {
    this.pageOrder = value;
  }

  @Override
  public String toString() {
    StringBuilder pageBuilder = new StringBuilder();

    pageBuilder.append(" [");
    for (int i = 0; i < this.pageNumbers.size(); i++) {
      if (i > 0) {
        pageBuilder.append(", ");
      }
      pageBuilder.append(((Integer) this.pageNumbers.get(i)).intValue());
    }
    pageBuilder.append("]");

    // Form item text followed by the pages, e.g. " [1, 3]".
    return this.item_.toString() + pageBuilder.toString();
  }


}
