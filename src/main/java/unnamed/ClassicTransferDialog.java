/*
 * Lays out the transfer wizard as three rows on the active theme's window background: a header
 * strip, the current step's panel, and a right-aligned row with the back and forward buttons. Each
 * step that is shown puts its title into the header description.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.MainModule;

import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class ClassicTransferDialog extends TransferDialog {
	private static final Logger logger = Logger.getLogger(ClassicTransferDialog.class.getName());

	private DialogHeaderPanel header;

	/**
	 * The base constructor sets the translated transfer title; this replaces it with the
	 * application title.
	 */
	public ClassicTransferDialog(MainModule mainModule) {
		super(mainModule);
		this.setTitle(AppRuntime.getApplication().getTitle());
	}

	@Override
	protected Border createBorder() {
		return null;
	}

	/**
	 * The header must exist before showPage, because showPage calls onPageShown, which writes to
	 * it; the transfer page is the first step shown.
	 */
	protected JComponent createMainPanel() {
		// setup the wizard content
		header = new DialogHeaderPanel(getDialogTitle(), "");
		showPage(getTransferPage());

		// setup the layout
		FormLayout layout = new FormLayout("fill:pref:grow", "pref, fill:pref:grow, pref");
		PanelBuilder builder = new PanelBuilder(layout);
		CellConstraints cc = new CellConstraints();

		builder.add(header, cc.xy(1, 1));
		builder.add(getContentPanel(), cc.xy(1, 2));
		builder.add(createButtonPanel(), cc.xy(1, 3));

		builder.getPanel().setOpaque(true);
		builder.getPanel().setBackground(
				ThemeManager.getActiveTheme().getColor(ThemeResource.WINDOW, ColorResource.BACKGROUND));

		return builder.getPanel();
	}

	protected JPanel createButtonPanel() {
		SeparatedPanel panel = new SeparatedPanel();
		// The growing first column pushes both buttons to the right edge, with a 4dlu gap between
		// back and forward.
		PanelBuilder builder = new PanelBuilder(new FormLayout("1dlu:G, P, 4dlu, P", "P"), panel.getContentContainer());
		CellConstraints cc = new CellConstraints();

		builder.add(getBackButton(), cc.xy(2, 1));
		builder.add(getForwardButton(), cc.xy(4, 1));

		return panel;
	}

	protected JComponent createContentView(Step step) { return step.getPanel(); }

	@Override
	public void onCommit() { }

	@Override
	protected void onPageShown(Step step) {
		header.setDescription(step.getTitle());
		onCommit();
	}
}
