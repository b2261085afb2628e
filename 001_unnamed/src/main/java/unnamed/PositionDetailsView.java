package unnamed;

import com.beltavia.app.tool.Disposable;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * The part of a workbench panel below its main component that stands for the security position:
 * it knows where the position's closing balance (the face value or quantity at the end of the
 * period) and its opening balance are kept, so the panel can correct one from the other, and it
 * takes the first focus when the position comes from the price list.
 */
class PositionDetailsView extends JPanel implements Disposable {

    private PanelBase owner;

    private SecurityType2 securityType;

    PositionDetailsView(PanelBase owner, SecurityType2 securityType) {
        this.owner = owner;
        this.securityType = securityType;
        setOpaque(false);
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
        removeAll();
        owner = null;
        securityType = null;
    }
}
