package unnamed;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * Interface to communicate with the EditorHost.
 */
public interface EditorView {

    /**
     * Gets the current icon for this view.
     *
     * @return {@link javax.swing.Icon} or <code>null</code>.
     */
    Icon getIcon();

    /**
     * Gets the current title for this view.
     *
     * @return a title string or <code>null</code>.
     */
    String getTitle();

    /**
     * Retrieves an appropriate tool bar to display for this view. May return <code>null</code>.
     * @return either the tool tar or <code>null</code>
     */
    JToolBar getToolBar();

    /**
     * Signals that the view has been activated.
     */
    void activate();

    /**
     * Signals that the view has been deactivated. Appropriate cleanup may occur.
     */
    void deactivate();

    /**
     * Ask if this editor view can be closed.
     *
     * @return <code>true</code> if the view can be closed, <code>false</code> to prevent
     */
    boolean canClose();

    /**
     * Gets the navigation bar for this view.
     *
     * @return A {@link javax.swing.JPanel} that may be displayed in a container, or
     * <code>null</code>.
     */
    JPanel getNavigationBar();


    /**
     * The component to be used as content in a scroll pane.
     *
     * @return a displayed component.
     */
    Component getContent();

    /**
     * Retrieves the head view component.
     *
     * @return a header component or <code>null</code>.
     */
    Component getHeader();

    /**
     * Signals that the control should store away the current focus component for later use.
     */
    void storeFocus();

    /**
     * Signals that the control should focus the last focus component for later use.
     */
    void restoreFocus();

    /**
     * Notify the editor view of a change in the KursListe status.
     *
     * @param status the new kursliste status
     */
    void setKursListeStatus(KurslisteMode2 status);

    /**
     * Signals that the view should switch automatic focus tracking on or off.
     *
     * @param onOff <code>true</code> to switch the focus tracking on or <code>false</code> to turn
     * it off.
     */
    void setFocusTracking(boolean onOff);

    /**
     * Signals that the view should be reset.
     */
    void reset();
}
