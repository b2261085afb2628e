/*
 * Hosts the EditorSwitcher inside a titled frame and rebuilds the frame's body on each refresh.
 * refresh takes the icon, title and toolbar from the switcher's current editor view. buildPanel
 * then places the switcher in the center, with the view's navigation bar and any enabled tool
 * panels stacked below it. dispose clears the switcher and drops the references this panel holds.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The editor panel wraps the <code>EditorSwitcher</code> together with the
 * icon, title, toolbar and navigation bar (if any) of the current editor.
 */
public final class EditorPanel //
		extends TitleHost //
		implements Refreshable, ContextHolder {

	private static final Logger LOGGER = Logger.getLogger(EditorPanel.class
			.getName());

	private EditorSwitcher editor;
	private Component content;
	private InstanceContext context;

	// Instance Creation ******************************************************

	public EditorPanel(InstanceContext context) {
		super("Editor");
		this.context = context;
		// The switcher is created with this panel as its second argument.
		editor = new EditorSwitcher(context, this);
	}
	
	@Override
	public InstanceContext getContext() {
		return context;
	}
	// Public Accessors *******************************************************

	public EditorSwitcher getEditor() {
		return editor;
	}

	// Overriding and Helper Methods ******************************************

	private JComponent buildPanel(EditorView editorView) {
		// The navigation bar may be null; when it is, the bottom strip stays empty and no tool
		// panels are built.
		content = editorView.getNavigationBar();
		
		JPanel wrapper = new JPanel(new BorderLayout());
		wrapper.add(editor, BorderLayout.CENTER);
		
        JPanel contentPanel = new JPanel(new BorderLayout());
		if (content != null) {
			contentPanel.add(content, BorderLayout.CENTER);
            JPanel toolPanel = new JPanel();
            toolPanel.setLayout(new BoxLayout(toolPanel, BoxLayout.Y_AXIS));
            // Tool panels stack vertically. Attachments need both the enabled and the visible
            // flag. Internal usage adds the formula viewer and the context help editor, while dev
            // mode alone adds only the context help editor.
            if (AppConfig.getInstance().isAttachmentsEnabled() && AppConfig.getInstance().isAttachmentsVisible()) {
                toolPanel.add(getContext().getAttachmentsManager()
                        .getComponent());
            }
            if (AppConfig.getInstance().isTaxCheckEnabled()) {
                toolPanel.add(getContext().getTaxChecker().getPanel());
            }
            if (AppConfig.getInstance().isInternalUsageOnly()) {
                toolPanel.add(getContext().getFormulaViewer().getPanel());
                toolPanel.add(getContext().getContextHelpEditor()
                        .getPanel());
            } else if (AppConfig.getInstance().isDevMode()) {
				toolPanel.add(getContext().getContextHelpEditor()
						.getPanel());
			}
			// The tool panel is added only when at least one tool was placed in it.
			if (toolPanel.getComponentCount() > 0) {
				contentPanel.add(toolPanel,
						BorderLayout.SOUTH);
			}
		}
		wrapper.add(contentPanel, BorderLayout.SOUTH);
		wrapper.validate();
		return wrapper;
	}

	@Override
	public void updateUI() {
		super.updateUI();
		// editor is null before the constructor assigns it and after dispose.
		if (editor != null) {
            editor.updateUI();
        }
	}

	/** Refreshes this panel using the current editor. */
	@Override
	public void refresh() {
		// Needs a current editor. The header parts are set before the body is rebuilt from the
		// same view.
		EditorView editorView = editor.getCurrentEditor();
		setIcon(editorView.getIcon());
		setTitle(editorView.getTitle());
		setToolBar(editorView.getToolBar());
		setContent(buildPanel(editor.getCurrentEditor()));
	}
	
    
	public void onNameChanged(String newName) {
		// NO OP
	}

	@Override
    public void dispose() {
		// The superclass is disposed first; the switcher is then emptied and released.
		super.dispose();
		if (editor != null) {
			editor.clearAll();
			editor = null;
		}
		content = null;
		context = null;
	}
}
