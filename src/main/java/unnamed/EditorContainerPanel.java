/*
 * Hosts an EditorSwitcher built in the constructor with this panel as its Refreshable host, so
 * each successful editor switch calls refresh(). refresh() rebuilds the layout with the switcher
 * in the center and the current editor's navigation bar at the south, wrapped in a ShadowPanel
 * outside the Kanton version. dispose() clears the switcher and drops both references.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.util.logging.Logger;

import javax.swing.JPanel;

/**
 * Draws an Editor.
 */
public class EditorContainerPanel extends JPanel implements Refreshable, ContextHolder {
    private static final Logger logger = Logger.getLogger(EditorContainerPanel.class.getName());

    private EditorSwitcher editorHost;
    private InstanceContext context;

    public EditorContainerPanel(InstanceContext context) {
        super(new BorderLayout());

        this.context = context;
        editorHost = new EditorSwitcher(context, this);
    }

    @Override
    public InstanceContext getContext() {
        return context;
    }



    public EditorSwitcher getEditorHost() {
        return editorHost;
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void updateUI() {
        super.updateUI();
        // If called from the super constructor, editorHost
        // is still null here.
        if (editorHost != null) {
            editorHost.updateUI();
        }
    }

    @Override
    public void refresh() {
        // Removing everything first keeps repeated refreshes from leaving old navigation bars
        // behind.
        removeAll();
        add(editorHost, BorderLayout.CENTER);

        // switchEditor sets its current editor before it calls refresh(), so on that path
        // getCurrentEditor() is not null.
        JPanel navBar = editorHost.getCurrentEditor().getNavigationBar();
        if (navBar != null) {
            if (AppConfig.getInstance().isNotKantonVersion()) {
                ShadowPanel panel = new ShadowPanel();
                panel.setContent(navBar);
                add(panel, BorderLayout.SOUTH);
            }
            else {
                add(navBar, BorderLayout.SOUTH);
            }
        }
        validate();
    }

    @Override
    public void dispose() {
        removeAll();
        if (editorHost != null) {
            editorHost.clearAll();
            editorHost = null;
        }

        context = null;
    }


}
