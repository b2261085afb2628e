/*
 * Shows one security's identifiers, its opening balance, movements, recorded and statement closing
 * balances and their difference, above an embedded table driven by a calculation engine. bindModel
 * copies the models of a SecurityFormController into the fields and registers this panel on the
 * closing-difference model and on the text model returned by getStkOderNennwertLblText. Each
 * change in either model runs refreshState, which sets the button state, the colour of the
 * difference and the caption of the table's amount column again. resetCorrection undoes that
 * registration and releases the table parts, so it ends the panel's use of the bound form.
 */
package unnamed;

import com.beltavia.app.tool.DateRange;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.uif.component.UIFButton;
import com.beltavia.app.tool.MainModule;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;

import javax.swing.JPanel;
import javax.swing.LayoutFocusTraversalPolicy;

/**
 * Reconciliation panel for one security: compares recorded and statement closing balances and lets
 * the user apply a correction when they differ.
 */
public class ValorCorrectionPanel extends JPanel implements ActionListener, PropertyChangeListener {

    private RoundedNumberField valorNrField;
    private TextInputField gesellschaftTitelField;
    private TextInputField wsArtZuAbField;

    RoundedNumberField anfangsbestandField;
    private RoundedNumberField zuAbgaengeField;
    private RoundedNumberField endBestandErfField;
    private RoundedNumberField endBestandAuszugField;
    private RoundedNumberField differenzField;
    private UIFButton korrigierenButton;
    /**
     * Both table parts are created once in initComponents and released together by
     * resetCorrection.
     */
    private CalcEngineHolder tableController;
    private ErtragBinding tableBinder;
    private BoundCheckBox printNoDetailsBox;
    private SecurityFormController position;
    private DateRange periodSource;

    private Color defaultForeground;

    /**
     * The period supplies the start and end dates shown in the balance captions; they are
     * formatted once when the layout is built.
     */
    public ValorCorrectionPanel(MainModule mainModule, Table table, DateRange period) {
        this.periodSource = period;
        initComponents(mainModule, table);
        buildLayout();
        setBackground(Color.WHITE);
        setOpaque(true);
        // focus starts on the opening balance when it can take it
        setFocusTraversalPolicy(new LayoutFocusTraversalPolicy() {
            @Override
            public Component getDefaultComponent(Container c) {
                // The opening balance gets initial focus only when the traversal policy accepts
                // it, for instance when it is visible and focusable; otherwise the default order
                // applies.
                if (accept(anfangsbestandField)) {
                    return anfangsbestandField;
                }
                return super.getDefaultComponent(c);
            }
        });
        setFocusTraversalPolicyProvider(true);
    }



    /**
     * Listeners come off first, while position still names the bound form; the binder is released
     * before the holder whose engine it was built on.
     */
    public void resetCorrection() {
        removeListeners();
        tableBinder.release();
        tableController.release();
    }

    /**
     * Must be called before any correction or property event: actionPerformed and updateState use
     * the position set here without a null check.
     */
    public void bindModel(SecurityFormController securityForm) {
        ZuAbgangModel zuAbgang = securityForm.getParentModel();
        valorNrField.setValueFromObject(zuAbgang.getColumnSettings());
        gesellschaftTitelField.applyModel(zuAbgang.getSortSettings());
        wsArtZuAbField.applyModel(securityForm.getWsArtTextField());
        anfangsbestandField.setValueFromObject(zuAbgang.getOpeningBalance());
        zuAbgaengeField.setValueFromObject(zuAbgang.getMovementTotal());
        endBestandErfField.setValueFromObject(zuAbgang.getStartBalance());
        endBestandAuszugField.setValueFromObject(zuAbgang.getEndBalance());
        differenzField.setValueFromObject(zuAbgang.getClosingDelta());
        printNoDetailsBox.setModel(zuAbgang.getSummary());
        // removeListeners reads position, so it has to run before position is replaced; the other
        // order would leave the old form's models still calling this panel.
        removeListeners();
        position = securityForm;
        updateState();
        // Listeners on the previously bound form are removed above before these are added.
        addListeners();
    }

    private void initComponents(MainModule mainModule, Table table) {
        valorNrField = new RoundedNumberField("valorNrZuAb", RoundingType.ROUND_INTEGER);
        gesellschaftTitelField = new TextInputField("GesellschaftTitelZuAb");
        wsArtZuAbField = new TextInputField("WsArtZuAb");
        anfangsbestandField = new RoundedNumberField("Anfangsbestand", RoundingType.ROUND_TO_0);
        zuAbgaengeField = new RoundedNumberField("ZuAbgaenge", RoundingType.ROUND_TO_0);
        endBestandErfField = new RoundedNumberField("EndBestandErf", RoundingType.ROUND_TO_0);
        endBestandAuszugField = new RoundedNumberField("EndBestandAuszug", RoundingType.ROUND_TO_0);
        differenzField = new RoundedNumberField("Differenz", RoundingType.ROUND_TO_0);
        // Captured before any recolouring, so updateState can return the difference field to its
        // normal colour after showing red.
        defaultForeground = differenzField.getForeground();
        korrigierenButton = new UIFButton(FrameworkText.getText("Panels.Korrigieren"));
        // Stays disabled until updateState sees a non-zero closing difference.
        korrigierenButton.setEnabled(false);
        korrigierenButton.addActionListener(this);

        // The factory's view must also be an Application and a ControlRowPanel, or the casts below
        // throw ClassCastException.
        ComponentPane componentPane = ShareTableFactory.createDividendView(mainModule, table);
        tableController = new CalcEngineHolder(mainModule.getContext(), (Application) componentPane, table);
        tableBinder = new ErtragBinding(tableController.getCalcEngine(), componentPane);
        tableBinder.setMode(4);
        ((ControlRowPanel) componentPane).setCallback(tableBinder);
        printNoDetailsBox = new BoundCheckBox(FrameworkText.getText("cbPrintNoDetails"));
    }

    private void addListeners() {
        // With no form bound yet this does nothing, which lets bindModel call removeListeners on
        // the very first bind.
        if (position != null) {
            position.getParentModel().getClosingDelta().addListener(this);
            position.getStkOderNennwertLblText().addListener(this);
        }
    }

    private void removeListeners() {
        if (position != null) {
            position.getParentModel().getClosingDelta().removeListener(this);
            position.getStkOderNennwertLblText().removeListener(this);
        }
    }

    private void buildLayout() {
        // Odd rows hold content and even rows are 2dlu or 4dlu gaps; row 21 is the only growing
        // row, so the embedded table takes any extra height, and column 7 takes any extra width.
        FormLayout layout = new FormLayout("fill:pref, 4dlu, fill:[60dlu,pref], 4dlu, fill:[60dlu,pref], 4dlu, fill:pref:grow", "pref, 2dlu, fill:pref, 2dlu, fill:pref, 2dlu, "
                + "fill:pref, 4dlu, fill:pref, 2dlu, fill:pref, 2dlu, fill:pref, 2dlu, fill:pref," + " 2dlu, fill:pref, 2dlu, fill:pref, 4dlu, fill:pref:grow, 2dlu, pref");
        PanelBuilder builder = new PanelBuilder(layout, this);
        CellConstraints cc = new CellConstraints();
        builder.addSeparator(FrameworkText.getText("WertpapierAngaben"), cc.xyw(1, 1, 7));
        builder.addLabel(FrameworkText.getText("lblValorenNr"), cc.xy(1, 3));
        builder.add(valorNrField, cc.xyw(3, 3, 3));
        builder.addLabel(FrameworkText.getText("lblGesTitel"), cc.xy(1, 5));
        builder.add(gesellschaftTitelField, cc.xyw(3, 5, 5));
        builder.addLabel(FrameworkText.getText("lblWertschriftenart"), cc.xy(1, 7));
        builder.add(wsArtZuAbField, cc.xyw(3, 7, 3));
        builder.addSeparator(FrameworkText.getText("Veraenderungen"), cc.xyw(1, 9, 7));

        DateFormat df = new SimpleDateFormat("dd.MM.yyyy");
        builder.addLabel(MessageFormat.format(FrameworkText.getText("lblAnfangsbestand"), df.format(periodSource.getFrom())), cc.xy(1, 11));
        builder.add(anfangsbestandField, cc.xy(3, 11));
        // Integer.toString turns the configured tax year into plain digits, so MessageFormat does
        // not group a year such as 2024 as 2,024, as it would with a number argument.
        builder.addLabel(MessageFormat.format(FrameworkText.getText("lblErfZuAbgaenge"), Integer.toString(AppConfig.getInstance().getTaxYear())), cc.xy(1, 13));
        builder.add(zuAbgaengeField, cc.xy(3, 13));
        builder.addLabel(MessageFormat.format(FrameworkText.getText("lblEndbestandErf"), df.format(periodSource.getTo())), cc.xy(1, 15));
        builder.add(endBestandErfField, cc.xy(3, 15));
        builder.addLabel(MessageFormat.format(FrameworkText.getText("lblEndbestandAusz"), df.format(periodSource.getTo())), cc.xy(1, 17));
        builder.add(endBestandAuszugField, cc.xy(3, 17));
        builder.add(korrigierenButton, cc.xy(5, 17));
        builder.addLabel(FrameworkText.getText("lblDifferenz"), cc.xy(1, 19));
        builder.add(differenzField, cc.xy(3, 19));
        builder.add(PanelFactory.wrapComponent(tableBinder.getComponent()), cc.xyw(1, 21, 7));
        builder.add(printNoDetailsBox, cc.xy(1, 23));
        builder.getPanel();
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Other event sources are ignored; the button is enabled only while the last updateState
        // saw a non-zero difference.
        if (event.getSource().equals(korrigierenButton)) {
            position.syncIsinFromParent();
            return;
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // Whatever property changed, and in whichever of the two watched models, the same full
        // refresh runs.
        refreshState();
    }

    private void refreshState() {
        // Detached while updating, so a change caused by the update itself cannot re-enter this
        // method; the finally block adds them back even if updateState throws.
        removeListeners();

        try {
            updateState();
        } finally {
            addListeners();
        }
    }

    /**
     * Example: a closing delta of -12.0 enables the button and paints the difference red, while
     * 0.0 disables it and restores defaultForeground; in both cases the amount column caption is
     * read again from the text model.
     */
    private void updateState() {
        // Any difference other than exactly 0.0 counts: 0.0001 still turns on the button and the
        // red text.
        boolean changed = position.getParentModel().getClosingDelta().getDoubleValue() != 0.0;
        korrigierenButton.setEnabled(changed);
        differenzField.setForeground(changed ? Color.RED : defaultForeground);
        tableBinder.setColumnLabel(ZuAbgangModel.COL_AMOUNT, position.getStkOderNennwertLblText().getDisplayText());
    }

}
