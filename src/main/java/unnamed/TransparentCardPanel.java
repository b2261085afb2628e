package unnamed;

import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * <p>Title: TransparentCardPanel</p>
 * <p>Description: a transparent panel with a card layout.</p>
 */
class TransparentCardPanel extends JPanel {

    final TaxSecuritiesDialog owner;

    /**
     * Constructor.
     *
     * @param owner the owning dialog
     */
    public TransparentCardPanel(final TaxSecuritiesDialog owner) {
        // Only a CardLayout may be set, because showCard casts getLayout() to it.
        super(new CardLayout());
        this.owner = owner;
        // Not opaque, so the owner's background shows through.
        setOpaque(false);
    }

    /**
     * This method shows the card with the given key.
     *
     * @param key a String key
     */
    public void showCard(String key) {
        CardLayout layout = (CardLayout) getLayout();

        layout.show(this, key);
    }

}
