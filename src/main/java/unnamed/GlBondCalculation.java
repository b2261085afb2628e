/*
 * Computes the GL amount for the table's current row from the rows before it. calculate() first
 * runs accumulate(), which sets the two flags from all rows up to and including the current one
 * and sums the values of the earlier rows by category. A current row of category two is priced as
 * the rise of calcTiered() from the earlier sum to the earlier sum plus its own value; category
 * three is priced at a flat rate per unit.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Berechnung für GL.
 */
public class GlBondCalculation extends AbstractTravelCalculator {

  private static final Logger LOG = Logger.getLogger(GlBondCalculation.class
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
  public GlBondCalculation(Table c, int ji, BooleanValue f1, BooleanValue f2) {
    super(Canton.GL, c, 6, 3, ji, f1, f2);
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
    // Includes the current row, so its own category also raises a flag.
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

    directSum = 0.0;
    otherSum = 0.0;
    // Stops before the current row, so the sums hold only earlier rows.
    for (int i = 0; i < getLength(); i++) {
      FractionValue fv = (FractionValue)getCaf().getCellAt(i, getCanton());
      ComboValue fq = (ComboValue)getCaf().getCellAt(i, getQuantity());
      double v = DataTools.getDoubleValue(fv);
      if (v > 0.0) {
        if (isTwo(fq.getItemIndex())) {
          directSum += v;
        }
        else if (isThree(fq.getItemIndex())) {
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
    if (d > 0.0) {
      if (isTwo(combo.getItemIndex())) {
        // E.g. earlier rows sum to 80 and this row has 40, giving calcTiered(120) minus
        // calcTiered(80).
        return calcTiered(d + directSum) - calcTiered(directSum);
      }
      else if (isThree(combo.getItemIndex())) {
        return getMotoPrice() * d;
      }
    }

    return 0.0;
  }

  /**
   * Stufenweise Berechnung: der Preis der ersten Stufe, deren kumulierte
   * Distanz nicht überschritten wird, sonst der Preis der letzten Stufe.
   */
  @Override
  protected double calcTiered(double d) {
    double temp = 0.0;
    double sum = 0.0;
    int u = getSteps();
    for (int i = 0; i < u; i++) {
      temp = getDistance(i);
      sum = sum + temp;
      // E.g. distances 100 and 50 with d 120: the sum 100 is exceeded, 150 is not, so all 120 is
      // priced at the second tier's price; a d above the total distance uses the last tier's
      // price.
      if (!(d > sum))
        return d * getAutoPrice(i);
    }

    return d * getAutoPrice(u - 1);
  }
}
