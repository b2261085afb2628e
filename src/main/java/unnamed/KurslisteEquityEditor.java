package unnamed;

import com.beltavia.tm.model.CH.AusschuettungEntry;
import com.beltavia.tm.model.CH.TitelEntry;
import com.beltavia.tm.model.CH.ValorEntry3;

import java.awt.Color;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Editor for a security (other than precious metals) taken from the Kursliste: the security,
 * valor and distributions of the chosen entry are written into the securities data, and the
 * general tab shows the details panel of the security type.
 */
public class KurslisteEquityEditor extends MovementsTabPanel {
  private static final Logger LOGGER = Logger.getLogger(KurslisteEquityEditor.class.getName());

  private BondDetailsPanel detailsView;

  public KurslisteEquityEditor(SecurityWorkbenchDialog dialog, TitelArt type) {
    super(dialog, type, KurslisteOption2.WithKursliste);
  }

  /**
   * Fills the securities data from the Kursliste entry; the revenue and inventory rows are
   * cleared first so only the given distributions stand.
   */
  public void applyEntries(TitelEntry titel, ValorEntry3 valor, List<AusschuettungEntry> ausschuettungen) {
    LOGGER.fine("apply kursliste entry: " + titel + ", " + valor);
    DividendFormHandler handler = new DividendFormHandler(getSecurities(), true);
    handler.setHandler(getChangeHandler());
    handler.setListener(getSessionContext());
    handler.refreshTables();
    handler.populate(titel, valor, ausschuettungen);
  }

  @Override
  protected void disposeView() {
    if (detailsView != null) {
      detailsView.dispose();
      detailsView = null;
    }
  }

  @Override
  protected JComponent createView() {
    detailsView = new PositionFactory(getPeriodService(), getSecurityType(), true).createEntry(this);
    if (detailsView != null)
      return detailsView;
    return createLabel("Enter with Kursliste: " + getSecurityType().toString());
  }

  @Override
  protected JLabel createLabel(String text) {
    return createLabel(text, new Color(0xe6f5fb));
  }
}
