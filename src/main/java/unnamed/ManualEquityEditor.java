package unnamed;

import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Editor for a security (other than precious metals and cash bonds) entered by hand: the
 * securities data is set up for the chosen instrument type, and the general tab shows the details
 * panel of the security type.
 */
public class ManualEquityEditor extends MovementsTabPanel {
  private static final Logger LOGGER = Logger.getLogger(ManualEquityEditor.class.getName());

  private BondDetailsPanel detailsView;

  public ManualEquityEditor(SecurityWorkbenchDialog dialog, TitelArt type) {
    super(dialog, type, KurslisteOption2.WithoutKursliste);
  }

  /**
   * Marks the entry as custom for the instrument type; with clearContent the previous security,
   * revenue and inventory data are cleared first.
   */
  public void applyManualEntry(boolean assistantMode, boolean clearContent) {
    LOGGER.fine("apply manual entry: " + getSecurityType());
    SecurityFormFiller filler = new SecurityFormFiller(getSecurities(), true);
    filler.setHandler(getChangeHandler());
    filler.setListener(getSessionContext());
    filler.fillFromInstrument(getSecurityType(), assistantMode, clearContent);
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
    return createLabel("Enter " + getSecurityType().toString());
  }

  @Override
  protected JLabel createLabel(String text) {
    return createLabel(text, new Color(230, 245, 251));
  }
}
