package unnamed;

import com.beltavia.app.tool.MainModule;
import com.beltavia.dm.model.taxcalc.ITaxCalcCompEditor;

import java.awt.Component;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * Adapts the tax calculation component's editor to EditorView, passing almost every call straight
 * through.
 */
public class TaxCalcEditorAdapter implements EditorView {

    private static final Logger logger = Logger.getLogger(TaxCalcEditorAdapter.class.getName());

    private ITaxCalcCompEditor editor;

    private MainModule tool;

    /**
     * Constructs a new TaxCalcEditorAdapter.
     */
    public TaxCalcEditorAdapter(MainModule tool) {
        this.tool = tool;
        // The editor is fetched once here, so a later replacement inside the tax calculation
        // component is not seen.
        editor = this.tool.getTaxCalcComponent().getEditor();
    }

    /**
     * Gets the current icon for this editor.
     */
    @Override
    public Icon getIcon() {
        return editor.getIcon();
    }

    /**
     * Gets the current title for this editor.
     */
    @Override
    public String getTitle() {
        return editor.getTitle();
    }

    /**
     * Gets the appropriate tool bar to display.
     */
    @Override
    public JToolBar getToolBar() {
        return editor.getToolBar();
    }


    /**
     * Ask if this editor view can be closed.
     * @return true if the view can be closed, false to prevent
     */
    @Override
    public boolean canClose() {
        return editor.canClose();
    }

    /**
     * Called when this view is activated.
     */
    @Override
    public void activate() {
        // The tax data is told about activation before the editor activates, and about
        // deactivation only after it deactivates, so those notices enclose the editor's active
        // period.
        tool.getCurrentTaxData().onShow();
        editor.activate();
    }

    /**
     * Called when this view is deactivated.
     */
    @Override
    public void deactivate() {
        editor.deactivate();
        tool.getCurrentTaxData().onHide();
    }

    /**
     * Gets the navigation bar of the editor.
     */
    @Override
    public JPanel getNavigationBar() {
        return editor.getNavigationBar();
    }

    /**
     * The component to be used as a content in a scrollpane.
     */
    @Override
    public Component getContent() {
        return editor.getContent();
    }

    /**
     * The header component for the editor.
     * @return the header component or <tt>null</tt>.
     */
    @Override
    public Component getHeader() {
        return editor.getHeader();
    }

    /**
     * Signals that the control should store away the current focus component for later use.
     */
    @Override
    public void storeFocus() {
        editor.storeFocus();
    }

    /**
     * Signals that the control should focus the last focus component for later use.
     */
    @Override
    public void restoreFocus() {
        editor.restoreFocus();
    }

    /**
     * Signals that the view should switch automatic focus tracking on or off.
     */
    @Override
    public void setFocusTracking(boolean onOff) {
        // Maps the interface's focus tracking switch onto the editor's enableFocusTracking.
        editor.enableFocusTracking(onOff);
    }

    /**
     * Notify the editor view of a change in the KursListe status.
     * @param status the new kursliste status
     */
    @Override
    public void setKursListeStatus(KurslisteMode2 status) {
        // Ignore
    }

    /**
     * To be called when the object is no longer needed.
     */
    public void release() {
        tool = null;
        // After release any EditorView call throws NullPointerException.
        editor = null;
    }

    @Override
    public void reset() {
        // Ignore
    }

}
