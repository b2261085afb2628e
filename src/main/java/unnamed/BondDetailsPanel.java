/*
 * Base panel for bond details: the constructor calls the subclass hooks initComponents and then
 * loadSecurity, and a subclass may call createFieldGroup to build a traverser over the model's
 * securities holdings. dispose first calls disposeTables, then advances and drops that traverser
 * if one was created.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;

import java.awt.Color;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;

abstract class BondDetailsPanel extends JPanel implements Disposable {

	private static final Logger logger = Logger.getLogger(BondDetailsPanel.class.getName());

	private Traverser traverser;

	protected BondDetailsPanel(AbstractSecuritiesModel model, TitelArt securityType) {
		// These abstract methods run from the super constructor, before subclass field
		// initializers. Subclass fields are still at their defaults inside initComponents and loadSecurity.
		initComponents();
		loadSecurity(model, securityType);
	}

	public void dispose() {
		disposeTables();
		if (traverser != null) {
			traverser.advance();
			traverser = null;
		}
	}

	protected abstract void disposeTables();

	protected abstract void initComponents();

	protected abstract void loadSecurity(AbstractSecuritiesModel model, TitelArt securityType);

	protected final void setPanelBackground(JComponent component, Color backgroundColor) {
		component.setOpaque(true);
		component.setBackground(backgroundColor);
	}

	/**
	 * Each call overwrites the stored traverser, and dispose advances and clears only the one
	 * stored by the latest call.
	 */
	protected final void createFieldGroup(List<Item> items, AbstractSecuritiesModel model) {

		traverser = ItemProcessorSet.createFiltered(
				model.getSecuritiesHoldings(),
				items,
				-1
		);
	}
}
