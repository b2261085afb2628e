package unnamed;

import java.util.logging.Logger;

/**
 * Berechnung für FR.
 */
public class FrBondCalculation extends AbstractTravelCalculator {

  private static final Logger LOG = Logger.getLogger(FrBondCalculation.class
      .getName());

  private double otherSum = 0.0;

  private double directSum = 0.0;

  /**
   * Konstructor.
   * 
   * @param c
   *          Table
   * @param ji
   *          int
   * @param f1
   *          BooleanValue
   * @param f2
   *          BooleanValue
   */
  public FrBondCalculation(Table c, int ji, BooleanValue f1, BooleanValue f2) {
    // Columns 4 and 5 and the extra step column 6 are fixed for this table layout.
    super(Canton.FR, c, 4, 5, ji, f1, f2);
    setStartStep(6);
  }

  /**
   * Prüft den Wert der aktuellen Zeile mit isShortTerm; ohne Wert oder bei
   * einem Fehler wird true geliefert.
   * 
   * @return boolean
   */
  private boolean isLoaded() {
    // A missing value, or any exception while reading the current row, counts as short term.
    try {
      ComboValue v = (ComboValue)getCaf().getCellAt(
              getLength(), getStartStep());
      if (v == null)
        return true;

      return isShortTerm(v.getItemIndex());
    }
    catch (Exception e) {
      return true;
    }
  }

  /**
   * @param s
   * @return <code>True</code> wenn der Wert kleiner als 3 ist.
   */
  private static boolean isShortTerm(int s) {
    return s < 3;
  }

  /**
   * Kummulieren
   */
  private void accumulate() {

    // selektiere Flags
    setSecondFlag(false);
    setFirstFlag(false);

    boolean d= false;
    boolean m= false;
    // The flag loop includes the current row (k <= getLength()), while the sum loop below stops
    // before it.
    for (int k = 0; k <= getLength(); k++) {
      FractionValue fv = (FractionValue)getCaf().getCellAt(k, getCanton());
      ComboValue fq = (ComboValue)getCaf().getCellAt(k, getQuantity());
      if (DataTools.getDoubleValue(fv) > 0.0) {
        if (isTwo(fq.getItemIndex()))
          d = true;
        else if (isThree(fq.getItemIndex()))
          m = true;
      }
    }
    setSecondFlag(d);
    setFirstFlag(m);

    // nur Zeilen mit gleichem isShortTerm-Ergebnis wie die aktuelle Zeile
    boolean l = isLoaded();
    directSum = 0.0;
    otherSum = 0.0;
    // Only earlier rows with the same short-term result as the current row are summed, so the two
    // groups are tiered separately.
    for (int i = 0; i < getLength(); i++) {
      FractionValue fv = (FractionValue)getCaf().getCellAt(i, getCanton());
      ComboValue fq = (ComboValue)getCaf().getCellAt(i, getQuantity());
      ComboValue lt = (ComboValue)getCaf().getCellAt(i, getStartStep());
      double v = DataTools.getDoubleValue(fv);
      boolean w = lt == null || isShortTerm(lt.getItemIndex());
      if (v > 0.0) {
        if (isTwo(fq.getItemIndex())) {
          if (l == w)
            directSum += v;
        }
        else if (isThree(fq.getItemIndex())) {
          if (l == w)
            otherSum += v;
        }
      }
    }
  }

  /**
   * Berechnet den Betrag der aktuellen Zeile.
   * 
   * @return double
   */
  public double calculate() {
    accumulate();

    FractionValue fraction = (FractionValue)getCaf().getCellAt(
            getLength(), getCanton());
    ComboValue combo = (ComboValue)getCaf().getCellAt(
            getLength(), getQuantity());
    double d = DataTools.getDoubleValue(fraction);
    double p = 0.0;

    if (d > 0.0) {
      if (isTwo(combo.getItemIndex())) {
        // The tiered price is the difference between the cumulated total with and without this
        // row, so earlier rows fill the lower tiers first.
        p = calcTiered(d + directSum) - calcTiered(directSum);
      }
      else if (isThree(combo.getItemIndex())) {
        p = getMotoPrice() * d;
      }
    }

    return p;
  }
}
