package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.FocusCycleRootInstaller;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Base implementation for the security component panel.
 */
abstract class PanelBase extends AbstractSecuritiesModel {

    /**
     * Base for securities panels; the panel and view are created lazily and released in onDispose.
     */
    @SuppressWarnings("unused")
    private static final Logger logger = Logger.getLogger(PanelBase.class.getName());

    private PositionDetailsView view;
    private JPanel panel;
    private TitelArt content;

    /**
     * Constructor.
     * 
     * @param dialog
     *            enclosing dialog
     * @param calculationModule
     *            proposed calculation module
     * @param content
     *            content
     */
    protected PanelBase(final SecurityWorkbenchDialog dialog, final KurslisteOption2 calculationModule,
            TitelArt content) {

        super(dialog, calculationModule);
        setContent(content);
    }

    /**
     * Returns the content.
     * 
     * @return content
     */
    protected final TitelArt getSecurityType() {

        return content;
    }

    protected final void setContent(TitelArt content) {
        this.content = content;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final boolean usesCache() {

        // The cache is used only when the calculation module is WithKursliste.
        return getCalculationModule() == KurslisteOption2.WithKursliste;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDispose() {

        // Subclasses reset before the view is disposed and the panel is dropped, so getPanel
        // builds a new panel next time.
        onReset();

        disposeView();
        panel = null;
    }


    protected abstract void onReset();

    /**
     * Disposes and resets the view.
     */
    private void disposeView() {
        if (view != null) {
            view.dispose();
            view = null;
        }
    }

    /**
     * Returns the view.
     * 
     * @return view
     */
    protected final PositionDetailsView getView() {

        return view;
    }

    /**
     * Creates the view, disposing a previous one.
     */
    private void createView() {

        // Disposes any earlier view first, so only one view is ever kept.
        disposeView();
        view = new PositionDetailsView(this, getSecurityType());
    }

    /**
     * Returns the panel, building it on first use.
     * 
     * @return panel
     */
    public final JPanel getPanel() {
        // The panel is built once and reused until onDispose clears it.
        if (panel == null) {
            panel = buildPanel();
        }
        return panel;
    }

    /**
     * Builds the panel.
     * 
     * @return panel
     */
    private JPanel buildPanel() {

        createView();

        PanelBuilder builder = new PanelBuilder(new FormLayout("F:P:G", "F:P:G, P"));
        CellConstraints cc = new CellConstraints();

        builder.add(createMainComponent(), cc.xy(1, 1));
        builder.add(getView(), cc.xy(1, 2));
        builder.setOpaque(false);
        FocusCycleRootInstaller.install(builder.getPanel());

        return builder.getPanel();
    }

    protected abstract Component createMainComponent();

    /**
     * Moves the focus to the first component.
     */
    public final void requestFocus() {
        focusFirst();
    }

    protected void focusFirst() {

        // With a Kursliste, focus goes to the view, if the panel has been built;
        // otherwise the first component of the panel gets focus.
        if (getCalculationModule() == KurslisteOption2.WithKursliste) {
            if (view != null) {
                view.requestInitialFocus();
            }
        } else if (panel != null) {
            Component component = panel.getFocusTraversalPolicy().getFirstComponent(panel);
            if (component != null) {
                component.requestFocusInWindow();
            }
        }
    }

    /**
     * Creates a form filler for the securities and configures it.
     */
    protected void showPrintDialog() {
        
        // The filler is set up here, but nothing in this method runs it.
        SecurityFormFiller formFiller = new SecurityFormFiller(getSecurities(), true);
        formFiller.setHandler(getChangeHandler());
        formFiller.setModeAssistant(false);
    }


    /**
     * Returns false.
     * 
     * @return false
     */
    public boolean isScrollable() {
        return false;
    }

    /**
     * Returns true.
     * 
     * @return true
     */
    public boolean isResizable() {
        return true;
    }

    /**
     * The color argument is used only as the background; the text color is always orange, bold, at
     * 21 points.
     */
    protected final JLabel createLabel(String text, Color color) {

        JLabel label = new JLabel(text);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setForeground(Color.ORANGE);
        label.setFont(label.getFont().deriveFont(21f).deriveFont(Font.BOLD));
        label.setOpaque(true);
        label.setBackground(color);
        return label;
    }

}
