/*
 * The editor view for form editing. Its content is a PageView over the given scroll pane, and its
 * header is the optional Kursliste component. Its navigation bar is the page preview toolbar,
 * returned only in the Kanton version, and its toolbar holds the close action. activate turns
 * change tracking back on, enables the view and print actions, and scrolls to the top. deactivate
 * releases the main module's focus and closes the document in the controller. storeFocus and
 * restoreFocus save and return keyboard focus, and dispose releases every sub-view.
 */
package unnamed;

import com.jgoodies.uif.component.UIFToolBar;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * The navigational panel for forms. Holds a controller and the kursliste view. 
 */
public final class SidePanel //
		extends JPanel //
		implements EditorView , ContextHolder {

	private static final Logger LOGGER = Logger
			.getLogger(SidePanel.class.getName());
	private PageView controller;
	private JPanel previewPanel;
	private JComponent kurslisteComponent;
	private Component focusOwner;

	private InstanceContext context;
	private ComponentProvider kurslisteView;
	private PageNavigationBar formPreview;
	/**
	 * Set once in the constructor and true when the context has a Kursliste UI factory; it guards
	 * setKursListeStatus.
	 */
	private final boolean hasKursliste;

	public SidePanel(InstanceContext context, JPanel scrollPane) {
		this.context = context;		
		this.hasKursliste = getContext().getKurslisteUIFactory() != null;
		controller = new PageView(getContext(), scrollPane);
		previewPanel = createPreviewPanel();
		if (hasKursliste) {
			// createKurslisteComponent also assigns kurslisteView.
			kurslisteComponent = createKurslisteComponent();
		} else {
			this.kurslisteComponent = null;
			this.kurslisteView = null;
		}
	}
	
	@Override
	public InstanceContext getContext() {
		return context;
	}
	
	private ActionRegistry actionManager() {
        return getContext().getActionManager();
    }

	// Building ***************************************************************

	private JToolBar createCloseToolBar() {
		// getToolBar calls this, so each call builds a new toolbar.
		JToolBar bar = new UIFToolBar("Close");
		bar.add(actionManager().getAction("closeDocument"));
		return bar;
	}
	
	private JPanel createPreviewPanel() {
		// Kept in a field so that dispose can release it.
		this.formPreview = new PageNavigationBar(getContext());
		JPanel panel = new JPanel(new BorderLayout());
        panel.add(formPreview.createNavToolBar(), BorderLayout.CENTER);
		panel.setBorder(new ThreeLineBorder());
        return panel;
	}

	private JComponent createKurslisteComponent() {
		this.kurslisteView = ViewFactory
				.createComponentProvider(getContext());
		// In the Kanton version, the component is centered between glue, given an etched top
		// border, and hidden until setKursListeStatus shows it. Otherwise the bare component is
		// returned.
		if (AppConfig.getInstance().isKantonVersion()) {
			JPanel panel = new JPanel(new BorderLayout());
			Box box = new Box(BoxLayout.X_AXIS);
			box.add(Box.createHorizontalGlue());
			box.add(this.kurslisteView.getComponent());
			box.add(Box.createHorizontalGlue());
			panel.add(box);
			panel.setBorder(new EtchedTopBorder());
			panel.setVisible(false);
			return panel;
		}
		return this.kurslisteView.getComponent();
	}

	// Interface EditorView *******************************************************

	@Override
	public Component getContent() {
		return controller;
	}

	@Override
	public Component getHeader() {
		return kurslisteComponent;
	}

	@Override
	public JPanel getNavigationBar() {
		// The preview panel is only shown in the canton version.
		if (AppConfig.getInstance().isKantonVersion()) {
			return previewPanel;
		} 
		return null;
	}

	@Override
	public Icon getIcon() {
		return ResourceLoader.getIcon("form_editor.icon");
	}

	@Override
	public String getTitle() {
		return "";
	}

	@Override
	public JToolBar getToolBar() {
		return createCloseToolBar();
	}

	@Override
	public void activate() {
		// Opening the form view lets changes through again (the assistant view suppresses them)
		// and enables the zoom and print actions.
		getContext().getMainModule().setSuppressChanges(
				false);
		actionManager().getAction("viewFitWindow").setEnabled(true);
		actionManager().getAction("viewFitWidth").setEnabled(true);
		actionManager().getAction("viewZoomIn").setEnabled(true);
		actionManager().getAction("viewZoomOut")
				.setEnabled(true);
		actionManager().getAction("print").setEnabled(true);
		actionManager().getAction("printCurrentForm").setEnabled(true);
        actionManager().getAction("printFormOnOriginal").setEnabled(
				true);
		controller.scrollToTop();
	}

	@Override
	public void deactivate() {
		// Any exception from releaseFocus is swallowed, so closeDocument still runs.
		try {
			getContext().getMainModule().releaseFocus();
		} catch (Exception ex) {
			// ignored
		}
		controller.closeDocument();  
	}

	@Override
	public boolean canClose() {
		return true;
	}

	@Override
	public void storeFocus() {
		// Saves the global focus owner, which may be null or a component outside this panel;
		// restoreFocus checks for null.
		focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager()
				.getFocusOwner();
	}

	@Override
	public void restoreFocus() {
		if (focusOwner != null) {
			focusOwner.requestFocusInWindow();
		}
	}

	// Additional Public Methods ************************************************

	@Override
	public void setKursListeStatus(KurslisteMode2 mode) {
		if (hasKursliste) {
			kurslisteView.setSource(mode);
			// NO_KURSLISTE hides the component, and any other mode shows it.
			kurslisteComponent.setVisible(mode != KurslisteMode2.NO_KURSLISTE);
		}
	}

	@Override
	public void dispose() {
		if (formPreview != null) {
			formPreview.dispose();
			formPreview = null;
		}
		if (kurslisteView != null) {
			kurslisteView.dispose();
			kurslisteView = null;
		}
		if (controller != null) {
			controller.dispose();
			controller = null;
		}
		// Clears both component references together.
		if (previewPanel != null) {
			previewPanel = null;
			kurslisteComponent = null;
		}
		context = null;
	}
	
	@Override
	public void setFocusTracking(boolean b) {
		// Focus tracking maps directly to the controller's overlay visibility.
		controller.setOverlayVisible(b);
	}

	@Override
	public void reset() {
		controller.refreshPageComponent(); 
	}
}
