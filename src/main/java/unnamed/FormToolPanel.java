/*
 * Presents the form assistant as an EditorView. The constructor builds the assistant view and a
 * panel provider, and also a kursliste component, but only when the context offers a kursliste UI
 * factory. The switcher shows getContent() in its scroll pane and getHeader() above it, and asks
 * getNavigationBar() for the bottom bar. activate() and deactivate() register and unregister the
 * assistant view around each switch. Most methods reach the context through getContext(), so none
 * of them may run after dispose() has set it to null.
 */
package unnamed;

import com.jgoodies.uif.component.UIFToolBar;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * The FormTool main panel.
 */
public final class FormToolPanel extends JPanel implements EditorView, ContextHolder {

    private AssistantView formPanels;
    private ComponentProvider listeView;
    private JPanel normalPanel;
    private JPanel kursPanel;

    private JComponent listeComponent;
    private Component focusOwner;
    private PanelProvider components;
    private InstanceContext context;

    /**
     * Fixed at construction. When false, listeView and listeComponent stay null and
     * setKursListeStatus does nothing.
     */
    private final boolean hasKursliste;

    /**
     * Construct a new FormToolPanel.
     */
    public FormToolPanel(InstanceContext context, JPanel anchorPanel) {
        this.context = context;
        hasKursliste = getContext().getKurslisteUIFactory() != null;
        formPanels = new AssistantView(getContext(), anchorPanel);
        components = ViewFactory.createPanelProvider(context);
        normalPanel = components.getPrimaryPanel();
        kursPanel = components.getSecondaryPanel();

        if (hasKursliste) {
            listeView = ViewFactory.createComponentProvider(context);
            // createListeComponent() reads listeView, so listeView must be assigned first.
            listeComponent = createListeComponent();
        } else {
            listeView = null;
            listeComponent = null;
        }
    }

    @Override
    public InstanceContext getContext() {
        return context;
    }

    private ActionRegistry actionManager() {
        return getContext().getActionManager();
    }

    /**
     * Perform cleanup of GUI stuff in the correct order.
     */
    @Override
    public void dispose() {
        if (components != null) {
            components.dispose();
            components = null;
        }
        if (formPanels != null) {
            formPanels.dispose();
            formPanels = null;
        }
        if (listeView != null) {
            listeView.dispose();
            listeView = null;
        }

        normalPanel = null;
        kursPanel = null;
        listeComponent = null;
        context = null;
    }

    /**
     * Creates the toolbar for the editor.
     */
    private JToolBar createToolBar() {
        JToolBar bar = new UIFToolBar("Close");
        bar.add(actionManager().getAction("closeDocument"));
        return bar;
    }

    // Construct the kursliste component. In the Kanton version it is centered in a panel
    // that stays hidden until the kursliste status makes it visible.
    private JComponent createListeComponent() {
        if (AppConfig.getInstance().isKantonVersion()) {
            JPanel panel = new JPanel(new BorderLayout());
            Box box = new Box(BoxLayout.X_AXIS);
            box.add(Box.createHorizontalGlue());
            box.add(listeView.getComponent());
            box.add(Box.createHorizontalGlue());
            panel.add(box);
            // EtchedTopBorder reserves three pixels at the bottom and draws its highlight, shadow
            // and highlight lines there.
            panel.setBorder(new EtchedTopBorder());
            panel.setVisible(false);
            return panel;
        }

        // Outside the Kanton version the provider's component is used as is, with no wrapper and
        // no initial hiding.
        return listeView.getComponent();
    }

    // EditorView implementation ///////////////////////////////////////

    @Override
    public Component getContent() {
        return formPanels.getCanvasComponent();
    }

    @Override
    public Component getHeader() {
        // A new panel is built on each call, but listeComponent is a single instance. Adding it
        // here moves it out of any panel from an earlier call, since Swing gives a component only
        // one parent.
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(formPanels.getBorderComponent(), BorderLayout.NORTH);
        if (listeComponent != null) {
            panel.add(listeComponent, BorderLayout.CENTER);
        }
        return panel;
    }

    @Override
    public JPanel getNavigationBar() {
        // The last step gets its own bar (print, e-filing); the choice follows the form tree at
        // call time, so it must be asked again after the step changes.
        if (getContext().getMainModule().getFormTree().isLastStep()) {
            return kursPanel;
        }

        return normalPanel;
    }

    @Override
    public Icon getIcon() {
        return IconLoader.getIcon("ast_step_icon.icon");
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public JToolBar getToolBar() {
        return createToolBar();
    }

    @Override
    public void activate() {
        // Besides registering the assistant view, activation suppresses changes on the main module
        // and disables the two form print actions.
        getContext().getMainModule().setSuppressChanges(true);
        formPanels.register();
        formPanels.updateTitle();
        actionManager().getAction("printCurrentForm").setEnabled(false);
        actionManager().getAction("printFormOnOriginal").setEnabled(false);
    }

    @Override
    public void deactivate() {
        // A failure while releasing focus is swallowed so that unregister() still runs.
        try {
            getContext().getMainModule().releaseFocus();
        } catch (Exception e) {
        }
        formPanels.unregister();
    }

    @Override
    public boolean canClose() {
        return true;
    }

    @Override
    public void storeFocus() {
        // Records the focus owner known to the current KeyboardFocusManager at call time, which
        // may lie outside this panel. It is kept until the next storeFocus().
        focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    }

    @Override
    public void restoreFocus() {
        if (focusOwner != null) {
            // requestFocusInWindow() does not bring another window forward, so focus returns only
            // if that component's window is the focused one.
            focusOwner.requestFocusInWindow();
        }
    }

    /**
     * Switch the component on and off according to the KursListe state.
     */
    @Override
    public void setKursListeStatus(KurslisteMode2 status) {
        if (hasKursliste) {
            listeView.setSource(status);
            // Shown for every status except NO_KURSLISTE. For example, it is hidden again when the
            // status goes back to NO_KURSLISTE.
            listeComponent.setVisible(status != KurslisteMode2.NO_KURSLISTE);
        }
    }

    @Override
    public void setFocusTracking(boolean active) {
        // Focus tracking here means only whether the canvas accepts edits.
        formPanels.setCanvasEditable(active);
    }

    @Override
    public void reset() {
        formPanels.refreshCanvas();
    }

}
