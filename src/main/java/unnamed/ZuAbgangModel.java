package unnamed;

import com.beltavia.app.tool.DateRange;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Model behind the additions and disposals table: keeps movement total, resulting start balance
 * and difference to the end balance in step with the table and the balance fields, and imports or
 * exports a SecurityPosition.
 */
public class ZuAbgangModel implements PropertyChangeListener {
  /**
   * Key, mit der die Tabelle auf dem Formular identifiziert wird.
   */
  public static final String TABLE_KEY = AbstractControl.join("ZuAbgang", "tblZuAbgang");

  /**
   * Key mit dem die Spalte 'Datum' der Tabelle auf dem Formular identifiziert wird.
   */
  public static final String COL_DATE = AbstractControl.join("ZuAbgang", "colDatum");

  /**
   * Key, mit dem die Spalte 'Betrag' der Tabelle auf dem Formular identifiziert wird.
   */
  public static final String COL_AMOUNT = AbstractControl.join("ZuAbgang", "colBetrag");

  /**
   * Key, mit dem die Spalte 'Betragsart' der Tabelle auf dem Formular identifiziert wird.
   */
  public static final String COL_AMOUNT_TYPE = AbstractControl.join("ZuAbgang", "colBetragArt");

  /**
   * Key, mit der die Spalte 'Grund' der Tabelle auf dem Formular identifiziert wird.
   */
  public static final String COL_REASON = AbstractControl.join("ZuAbgang", "colGrund");

  /**
   * Eine Liste aller Spalten Keys der Tabelle auf dem Formular.
   */
  public static final String[] COLUMN_KEYS = {COL_DATE, COL_AMOUNT, COL_AMOUNT_TYPE, COL_REASON};

  private Counter columnSettings;

  private ComboValue sortSettings;

  /**
   * Modellt den Anfangsstand.
   */
  private FractionValue openingBalance;

  /**
   * Modellt die Summe der Bewegungen.
   */
  private FractionValue movementTotal;

  /**
   * Modellt den resultirenden Anfangsbestand.
   */
  private FractionValue startBalance;

  /**
   * Modellt den Endstand.
   */
  private FractionValue endBalance;

  /**
   * Modellt die Differenz zwischen Anfangsbestand und Endstand.
   */
  private FractionValue closingDelta;

  /**
   * Modelliert die Tabelle auf dem Formular. Ausgehend von dem Datenmodell werden alle neuen
   * Berechnungen angestossen.
   */
  Table dataModel;

  private BooleanValue summary;

  /**
   * Wird im Konstruktor initialisiert. Erlaubt es geänderte Werte im Datenmodell zu triggern.
   */
  private RowChangeListener modelListener;

  /**
   * Modelliert den gewählten Zeitrahmen.
   */
  private DateRange filter;

  /**
   * Erzeugt das Modell für die Zu- und Abgänge.
   */
  public ZuAbgangModel(Table dataModel, DateRange filter) {
    // initialisieren aller Member
    this.filter = filter;
    // The derived fields are flagged as modified from the start, while openingBalance is not.
    this.columnSettings = new Counter();
    this.columnSettings.setReadOnlyFlag(true);
    this.sortSettings = new ComboValue();
    this.sortSettings.setReadOnlyFlag(true);
    this.openingBalance = new FractionValue();
    this.movementTotal = new FractionValue();
    this.movementTotal.setReadOnlyFlag(true);
    this.startBalance = new FractionValue();
    this.startBalance.setReadOnlyFlag(true);
    this.endBalance = new FractionValue();
    this.endBalance.setReadOnlyFlag(true);
    this.closingDelta = new FractionValue();
    this.closingDelta.setReadOnlyFlag(true);
    this.dataModel = dataModel;

    // Only changes in the date or amount column trigger a refresh; edits to type or reason leave
    // the totals untouched.
    this.modelListener = new RowChangeListener() {
      @Override
      protected void onRowChanged(int rowIndex, int columnIndex) {
        if (columnIndex == ZuAbgangModel.this.dataModel.indexOf(COL_DATE)
            || columnIndex == ZuAbgangModel.this.dataModel.indexOf(COL_AMOUNT)) {
          // wir triggern rekalkulationen wenn datum oder betrag geändert werden
          refresh();
        }
      }
    };

    this.summary = new BooleanValue();

    // rekalkulieren um die Membervariablen zu initialisieren
    recalculate();

    // listeners werden als letzte registriert
    attachListeners();

  }

  /**
   * Erzeugt die für Auswertungen nötigen Listener innerhalb des Datenmodells.
   */
  private void attachListeners() {
    // listener die bei änderung der Werte eine Rekalkulation anstossen
    this.openingBalance.addUpdateListener(this);
    this.movementTotal.addUpdateListener(this);
    this.endBalance.addUpdateListener(this);

    // listener um änderungen im datenmodell zu beachten und ggf. rekalkulieren (bewegungen)
    this.dataModel.addCellListener(this.modelListener);
    this.dataModel.addRowListener(this.modelListener);
  }

  /**
   * @see #attachListeners()
   */
  private void detachListeners() {
    this.openingBalance.removeUpdateListener(this);
    this.movementTotal.removeUpdateListener(this);
    this.endBalance.removeUpdateListener(this);

    // listener zum umgang mit dem datenmodell entfernen
    this.dataModel.removeCellListener(this.modelListener);
    this.dataModel.removeRowListener(this.modelListener);
  }

  /**
   * Alle Berechnungen werden hier durchgeführt.
   *
   * Berechnungen: (1) Bewegungen + (2) Anfangsbestand = (3) resultierender Anfangsbestand; (4) Endbestand - (3)
   * resultierender Anfangsbestand = (5) Differenz
   *
   */
  private void recalculate() {
    // berechnen der bewegungs summe
    double moveSum = 0;
    // Only complete rows whose date lies in the filter count toward the sum; the opening balance
    // is added separately below.
    List entries = this.collectEntries(false, true);
    for (Iterator it = entries.iterator(); it.hasNext(); ) {
      DatedAmountNote entry = (DatedAmountNote) it.next();
      // die summe rechnen wir einfach mit double
      moveSum = moveSum + entry.getAmount();
    }
    // Null rather than 0 when no entry counts, so the field stays empty instead of showing zero.
    this.movementTotal.assignValue((entries.size() > 0 ? new Double(moveSum) : null));

    // berechnen des anfangsbestandes
    Double startBalanceDouble = null;
    // Fills the start balance as soon as either operand has a value; e.g. opening 100 and
    // movements -30 give 70.
    if (!this.openingBalance.isEmpty() || !this.movementTotal.isEmpty()) {
      double r = this.openingBalance.getDoubleValue() + this.movementTotal.getDoubleValue();
      startBalanceDouble = new Double(r);
    }
    this.startBalance.assignValue(startBalanceDouble);

    // berechnen des änderungsbetrages
    Double closingValue = null;
    // A difference is shown only if there is an opening balance or at least one counted entry, and
    // start or end balance has a value; e.g. end 50, start 70 gives -20.
    if ((!this.openingBalance.isEmpty() || (entries.size() > 0)) && (!this.startBalance.isEmpty() || !this.endBalance
        .isEmpty())) {
      // wir prüfen ob anfangs und endstand berechnet werden konnte
      double r = this.endBalance.getDoubleValue() - this.startBalance.getDoubleValue();
      closingValue = new Double(r);
    }
    this.closingDelta.assignValue(closingValue);
  }

  /**
   * Rekalkuliert das gesamte Modell. Die Listener werden dafür entfernt und danach wieder hinzugefügt.
   *
   * @see #recalculate()
   * @see #detachListeners()
   * @see #attachListeners()
   */
  final void refresh() {
    // meldet sich von allen listenern ab
    detachListeners();
    // Listeners are detached so that assigning the derived fields does not call refresh again; the
    // finally block reattaches them even if a calculation throws.
    try {
      recalculate();
    } finally {
      // meldet sich wieder auf allen listenern an
      attachListeners();
    }
  }

  /**
   * Getter für das Attribut 'columnSettings'.
   *
   * @return columnSettings
   */
  public Counter getColumnSettings() {
    return this.columnSettings;
  }

  /**
   * Getter für das Attribut 'sortSettings'.
   *
   * @return sortSettings
   */
  public ComboValue getSortSettings() {
    return this.sortSettings;
  }

  /**
   * Getter für das Attribut 'openingBalance'.
   *
   * @return openingBalance
   */
  public FractionValue getOpeningBalance() {
    return this.openingBalance;
  }

  /**
   * Getter für das Attribut 'movementTotal'.
   *
   * @return movementTotal
   */
  public FractionValue getMovementTotal() {
    return this.movementTotal;
  }

  /**
   * Getter für das Attribut 'startBalance'.
   *
   * @return startBalance
   */
  public FractionValue getStartBalance() {
    return this.startBalance;
  }

  /**
   * Getter für das Attribut 'endBalance'.
   *
   * @return endBalance
   */
  public FractionValue getEndBalance() {
    return this.endBalance;
  }

  /**
   * Getter für das Attribut 'closingDelta'.
   *
   * @return closingDelta
   */
  public FractionValue getClosingDelta() {
    return this.closingDelta;
  }

  /**
   * Getter für das Attribut 'dataModel'.
   *
   * @return dataModel
   */
  public Table getDataModel() {
    return this.dataModel;
  }

  /**
   * Getter für das Attribut 'summary'.
   *
   * @return summary
   */
  public BooleanValue getSummary() {
    return this.summary;
  }

  /**
   * Fired by the opening balance, movement total and end balance fields, see attachListeners.
   */
  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    // rekalkulieren
    refresh();
  }

  /**
   * Sammelt alle bewegungen und sortiert diese in chronologischer Reihenfolge. Diese Funktion bildet die Basis der
   * Kalkulation.
   *
   * @param includeOpeningBalance
   *            Flag, das angibt ob der Anfangsbestand mit berücksichtigt werden soll
   * @param onlyCompleteAndInRange
   *            Flag, das angibt ob nur vollständige Einträge innerhalb des Gültigkeitsbereichs berücksichtigt werden
   *            sollen
   *
   * @return Enthält alle Einträge
   */
  public List<DatedAmountNote> collectEntries(boolean includeOpeningBalance, boolean onlyCompleteAndInRange) {
    // Walks every table row; cells are cast to DateValue, FractionValue and ComboValue, so the
    // columns must hold those types.
    List<DatedAmountNote> content = new ArrayList<>();

    // 1. sammeln der bewegungen
    for (int row = 0; row < this.dataModel.getMaxLength(); row++) {
      DateValue datum = (DateValue) this.dataModel.getCellAt(row, this.dataModel.indexOf(COL_DATE));
      FractionValue betrag = (FractionValue) this.dataModel.getCellAt(row, this.dataModel.indexOf(COL_AMOUNT));
      ComboValue grund = (ComboValue) this.dataModel.getCellAt(row, this.dataModel.indexOf(COL_REASON));

      DatedAmountNote element = new DatedAmountNote();
      element.setDate(datum.getDateValue());
      if (!betrag.isEmpty()) {
        element.setAmount(new Double(betrag.getDoubleValue()));
      }
      if (!grund.isEmpty()) {
        element.setText(grund.getDisplayText());
      }

      // wir differenzieren hier, ob nur vollständige Daten mit berücksichtigt werden sollten
      // ist das nicht der fall, dann sollte die zeile auch mit aufgenommen werden.
      if (!element.isEmpty() && (!onlyCompleteAndInRange || element.isComplete() && this.filter.contains(
          element.getDate()))) {
        content.add(element);
      }
    }

    // 2. sortieren
    Collections.sort(content, new Comparator<DatedAmountNote>() {
      @Override
      public int compare(DatedAmountNote entry1, DatedAmountNote entry2) {
        // vergleich anhand des bewegungsdatums, einträge ohne datum am ende
        if (entry1.getDate() == null || entry2.getDate() == null) {
          return entry1.getDate() == null ? (entry2.getDate() == null ? 0 : 1) : -1;
        }
        return entry1.getDate().compareTo(entry2.getDate());
      }
    });

    // anfangsbestand am anfang einfügen
    if (includeOpeningBalance && !this.openingBalance.isEmpty()) {
      DatedAmountNote entry = new DatedAmountNote(this.filter.getFrom(), new Double(
          this.openingBalance.getDoubleValue()), null);
      content.add(0, entry);
    }

    return content;
  }

  /**
   * Importiert alle Daten der gegebenen Position in die Felder des Modells.
   */
  public void importEntries(SecurityPosition book) {
    // start bestand setzen
    this.getOpeningBalance().assignValue(book.getBalance());

    // shortcut um direkt interner rekord zuzugreifen
    Table dataModel = this.getDataModel();

    // übrige datensätze umgehend entfernen
    dataModel.removeUnmatchedRows();

    // Reuses existing rows by position and only appends rows once the table runs short.
    int pos = 0;
    for (Iterator it = book.getTransactions().iterator(); it.hasNext(); pos++) {
      DatedAmountNote dbEntry = (DatedAmountNote) it.next();
      // wir fügen eine zeile hinzu, wenn benötigt
      if (!(pos < dataModel.getMaxLength())) {
        dataModel.addRow();
      }
      DateValue bewegungsDatum = (DateValue) dataModel.getCellAt(pos, dataModel.indexOf(COL_DATE));
      FractionValue bewegungsBetrag = (FractionValue) dataModel.getCellAt(pos, dataModel.indexOf(COL_AMOUNT));
      ComboValue bewegungsArt = (ComboValue) dataModel.getCellAt(pos, dataModel.indexOf(COL_AMOUNT_TYPE));
      ComboValue bewegungsGrund = (ComboValue) dataModel.getCellAt(pos, dataModel.indexOf(COL_REASON));
      // importieren
      bewegungsDatum.assignValue(dbEntry.getDate());
      bewegungsBetrag.assignValue(dbEntry.getAmount());
      if (dbEntry.getAmount() != null) {
        // The type follows the sign of the amount: zero and positive become ADD, negative SUB.
        bewegungsArt.applyText((dbEntry.getAmount().doubleValue() >= 0 ? "ADD" : "SUB"));
      }
      bewegungsGrund.applyText(dbEntry.getText());
    }

    this.getSummary().setChecked(book.isFrozen());
  }

  /**
   * Alle Daten in die gegebene Position exportieren und Anfangsbestand eintragen.
   */
  public void exportEntries(SecurityPosition book) {
    // The position is cleared first so the exported rows replace rather than add to its
    // transactions.
    book.clear();
    book.setBalance(this.getOpeningBalance().isEmpty() ? null : new Double(
        this.getOpeningBalance().getDoubleValue()));

    // für jede zeile die einträge anfügen
    book.getTransactions().addAll(this.collectEntries(false, false));
    book.setFrozen(this.summary.isChecked());
  }
}
