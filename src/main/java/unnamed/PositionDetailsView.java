package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.Disposable;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The part of a workbench panel below its main component that stands for the security position:
 * it knows where the position's closing balance (the face value or quantity at the end of the
 * period) and its opening balance are kept, so the panel can correct one from the other. It shows
 * the closing balance in a field bound to the holdings, which takes the first focus when the
 * position comes from the price list.
 */
class PositionDetailsView extends JPanel implements Disposable {

    private PanelBase owner;

    private TitelArt securityType;

    private RoundedNumberField quantityField;

    private Traverser binding;

    PositionDetailsView(PanelBase owner, TitelArt securityType) {
        this.owner = owner;
        this.securityType = securityType;
        setOpaque(false);
        setLayout(new FormLayout("7dlu, default, $lcgap, [60dlu,default]", "$lgap, default, $lgap"));
        CellConstraints cc = new CellConstraints();

        // The field is added first, so it is the first component to take the focus.
        quantityField = new RoundedNumberField("fieldFaceValueQuantity");
        quantityField.setSuffix(getEndbestandQualifier().getNamespace());
        quantityField.setIndex(201);
        add(quantityField, cc.xy(4, 2));
        JLabel label = new JLabel(FrameworkText.getText("tableMovements.Endbestand"));
        label.setLabelFor(quantityField);
        add(label, cc.xy(2, 2));

        List<Item> items = new ArrayList<Item>();
        items.add(quantityField);
        binding = ItemProcessorSet.createFiltered(owner.getSecuritiesHoldings(), items, -1);
    }

    /**
     * The face value or quantity of the position at the end of the period.
     */
    Qualifier getEndbestandQualifier() {
        return createQualifier("faceValueQuantityOrChecksum", "details/faceValueQuantityOrChecksum"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * The opening balance of the position's movements.
     */
    Qualifier getAnfangsbestandQualifier() {
        return createQualifier("openingBalance", "details/inventory/openingBalance"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    private Qualifier createQualifier(String name, String path) {
        DefaultQualifier qualifier = new DefaultQualifier(name);
        qualifier.setNamespace(path);
        return qualifier;
    }

    /**
     * Moves the focus to the first component of the view that can take it.
     */
    void requestInitialFocus() {
        for (Component component : getComponents()) {
            if (component.isFocusable() && component.isShowing()) {
                component.requestFocusInWindow();
                return;
            }
        }
    }

    @Override
    public void dispose() {
        if (binding != null) {
            binding.advance();
            binding = null;
        }
        quantityField.dispose();
        removeAll();
        owner = null;
        securityType = null;
    }
}
