/*
 * Lays out a two-page transfer wizard: a SideBar listing the transfer and status pages on the
 * left, and on the right a title bar, the current page and a footer with back and forward buttons.
 * When a page is shown, its title goes into the TitledPanel and its step is selected in the
 * SideBar. The SideBar is then revalidated.
 */
package unnamed;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.MainModule;

import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class WizardTransferDialog extends TransferDialog {

	private static final Logger logger = Logger.getLogger(WizardTransferDialog.class
			.getName());

	private TitledPanel titleBar = new TitledPanel("Test title");

	private JComponent content;
	/**
	 * Created in createMainPanel; onPageShown and onCommit both use it, so it must exist before
	 * any page is shown.
	 */
	private SideBar builder;

	public WizardTransferDialog(MainModule mainModule) {
		super(mainModule);
	}

	@Override
	protected JComponent createMainPanel() {

		/*
		 * Build the List of Tasks (Navigation List).
		 */
		builder = new SideBar();
		builder.addStep(getTransferPage());
		builder.addStep(getStatusPage());

		content = builder.createScrollPane();

		/*
		 * Build the dialog.
		 */

		showPage(getTransferPage());

		createFooter();

		FormLayout layout = new FormLayout("fill:70dlu, 8dlu, fill:pref:grow",
				"fill:pref, 4dlu, fill:pref:grow, 4dlu, pref");
		PanelBuilder pb = new PanelBuilder(layout);
		CellConstraints cc = new CellConstraints();

		// The sidebar spans all five rows of the fixed 70dlu column. Title, page and footer stack
		// in the growing third column.
		pb.add(content, cc.xywh(1, 1, 1, 5));
		pb.add(titleBar, cc.xy(3, 1));
		pb.add(getContentPanel(), cc.xy(3, 3));
		pb.add(createFooter(), cc.xy(3, 5));
		pb.getPanel().setOpaque(false);

		return pb.getPanel();
	}

	protected JPanel initComponents() {
		ButtonBarBuilder bbb = new ButtonBarBuilder();
		
		bbb.addFixed(getBackButton());
		bbb.addGlue();
		bbb.addFixed(getForwardButton());

		bbb.getPanel().setOpaque(false);

		return bbb.getPanel();
	}

	private JComponent createFooter() {
		PanelBuilder pb;
		CellConstraints cc;

		// A separator above the back and forward button bar, with 4dlu between them.
		pb = new PanelBuilder(new FormLayout("F:1dlu:G", "pref, 4dlu, pref"));
		cc = new CellConstraints();

		pb.addSeparator("", cc.xy(1, 1));

		pb.add(initComponents(), cc.xy(1, 3));
		pb.getPanel().setOpaque(false);

		return pb.getPanel();
	}

	@Override
	protected JComponent createContentView(Step _page) {
		JScrollPane scrollPane = new JScrollPane(_page.getPanel());
		// Scrolls 50 pixels per unit step in both directions, so wheel and arrow scrolling move
		// through the page quickly.
		scrollPane.getHorizontalScrollBar().setUnitIncrement(50);
		scrollPane.getVerticalScrollBar().setUnitIncrement(50);
		return scrollPane;
	}

	@Override
	public void onCommit() {
		builder.revalidate();
	}

	@Override
	protected void onPageShown(Step _page) {
		titleBar.setTitle(_page.getTitle());
		builder.selectStep(indexOfPage(_page));

		onCommit();
	}
}
