/*
 * Keeps a target combo value in step with two source values taken from a PersonFieldSet. The
 * constructor registers on both sources and calls update once, so the target is right before any
 * change arrives. Each later change of either source runs update again.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Verknuepft 2 Quellfelder mit Zielfeld nach folgender Logik: Wenn Rufname hat, Zielfeld Rufname
 * Wenn Vorname hat, Zielfeld Vorname Wenn keins hat, Zielfeld zuruecksetzen
 */
public class DependentValueListener implements PropertyChangeListener {
  private ComboValue firstSource;
  private ComboValue secondSource;
  private ComboValue target;
  private static final Logger logger = Logger.getLogger(DependentValueListener.class.getName());

  public DependentValueListener(PersonFieldSet container) {
    this.firstSource = container.getOldAhvNumber();
    this.secondSource = container.getNewAhvNumber();
    this.target = container.getAhvNumber();
    firstSource.addUpdateListener(this);
    secondSource.addUpdateListener(this);
    update();
  }

  private void update() {
    // The second source wins: with both filled the target gets the second's text, with only the
    // first filled it gets the first's, and with neither it is reset.
    if (BasicTools.hasValue(secondSource)) {
      target.applyText(DataTools.getStringValue(secondSource));
    } else {
      if (BasicTools.hasValue(firstSource)) {
        target.applyText(DataTools.getStringValue(firstSource));
      } else {
        target.reset();
      }
    }
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    update();
  }

}
