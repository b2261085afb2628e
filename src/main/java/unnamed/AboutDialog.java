package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AboutDialog extends AboutDialogBase {

	private static final Logger log = Logger.getLogger(AboutDialog.class.getName());

	/**
	 * Fill the about dialog
	 * 
	 * @param context
	 *            context
	 */
	public AboutDialog(InstanceContext context) {
		super(context);
		setTitle(getAboutText("about")); //$NON-NLS-1$
		// versionLabel is only assigned in getUsableScreenArea, so that method must have run
		// before the constructor body gets here, or this line throws a NullPointerException. The
		// label ends up as the localized "version" text, ": " and the application's version.
		versionLabel.setText(getAboutText("version") + ": " + AppRuntime.getApplication().getVersion()); //$NON-NLS-1$ //$NON-NLS-2$
		// The product label is hidden even though setProductName fills it, so the product name
		// appears only in the header title built by createTitle.
		productLabel.setVisible(false);
		setPreferredSize(new Dimension(440, 360));
	}

	@Override
	protected void setProductName() {
		// Writes into the label returned by createProductLabel, which is the productLabel field,
		// so this needs getUsableScreenArea to have run first.
		createProductLabel().setText(AppRuntime.getApplication().getProductName());
	}

	@Override
	protected void createTitle() {
		header.setTitle(getAboutText("about") + " " + AppRuntime.getApplication().getProductName()); //$NON-NLS-1$ //$NON-NLS-2$
		header.setIcon(Messages.getResourceIcon("Resource", "aboutDialog.icon")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Used only by the close button's listener; the closing itself is left to closeDialog of the
	 * base class.
	 */
	private void onClose(ActionEvent e) {
		closeDialog();
	}

	@Override
	protected JPanel createPanel() {
		return contentPanel;
	}

	@Override
	protected JButton createCloseButton() {
		return closeButton;
	}

	@Override
	protected JLabel createProductLabel() {
		return productLabel;
	}

	@Override
	protected JLabel createCopyrightLabel() {
		return copyrightLabel;
	}

	@Override
	protected JComponent createVendorComponent() {
		return vendorLink;
	}

	@Override
	protected JComponent createSupportComponent() {
		return poweredByLabel;
	}

	/**
	 * The two links must exist before getUsableScreenArea sets their text and adds them to the
	 * panel, which is why this is the first call there.
	 */
	private void createLinks() {
		vendorLink = new ThemedButton();
		poweredByLabel = new ThemedButton();
	}

	/**
	 * creates and lays out the dialog components
	 */
	@Override
	protected void getUsableScreenArea() {
		createLinks();
		contentPanel = new JPanel();
		header = new PopupHeaderPanel();
		tabPanel = new TexturedPanel();
		productLabel = new JLabel();
		versionLabel = new JLabel();
		copyrightLabel = new JLabel();
		legalPanel = new JPanel();
		footer = new SeparatedPanel();
		closeButton = new StyledButton();
		CellConstraints cc = new CellConstraints();
		contentPanel.setBackground(Color.white);
		contentPanel.setName("contentPanel"); //$NON-NLS-1$
		// One growing column; the rows hold the header, the tab panel (which fills and takes all
		// extra height) and the footer, in that order.
		contentPanel.setLayout(new FormLayout(
				"default:grow", //$NON-NLS-1$
				"default, fill:pref:grow, default")); //$NON-NLS-1$
		header.setTitle("[TITLE]"); //$NON-NLS-1$
		header.setName("dialogHeader"); //$NON-NLS-1$
		contentPanel.add(header, cc.xy(1, 1));
		tabPanel.setOpaque(false);
		tabPanel.setName("aboutTabPanel"); //$NON-NLS-1$
		tabPanel.setLayout(new FormLayout(
				"left:default:grow", //$NON-NLS-1$
				"default, $lgap, default, 9dlu:grow, default, $lgap, default, $pgap, fill:default, $pgap, default, default:grow")); //$NON-NLS-1$
		productLabel.setText("productLabel"); //$NON-NLS-1$
		// OR-ing BOLD into the current style keeps any existing style bits, so an italic font
		// becomes bold italic; the powered-by line does the same with ITALIC.
		productLabel.setFont(productLabel.getFont().deriveFont(productLabel.getFont().getStyle() | Font.BOLD));
		productLabel.setName("productLabel"); //$NON-NLS-1$
		tabPanel.add(productLabel, cc.xy(1, 1));
		versionLabel.setText("versionLabel"); //$NON-NLS-1$
		versionLabel.setName("versionLabel"); //$NON-NLS-1$
		tabPanel.add(versionLabel, cc.xy(1, 3));
		copyrightLabel.setText("copyrightLabel"); //$NON-NLS-1$
		copyrightLabel.setName("copyrightLabel"); //$NON-NLS-1$
		tabPanel.add(copyrightLabel, cc.xy(1, 5));
		vendorLink.setText("vendorLink"); //$NON-NLS-1$
		vendorLink.setName("vendorLink"); //$NON-NLS-1$
		tabPanel.add(vendorLink, cc.xy(1, 7));
		legalPanel.setName("legalDisclaimerContainer"); //$NON-NLS-1$
		legalPanel.setLayout(new BorderLayout());
		tabPanel.add(legalPanel, cc.xy(1, 9));
		poweredByLabel.setText("Powered by ExampleSoft"); //$NON-NLS-1$
		poweredByLabel.setFont(poweredByLabel.getFont().deriveFont(poweredByLabel.getFont().getStyle() | Font.ITALIC));
		poweredByLabel.setName("poweredByLabel"); //$NON-NLS-1$
		tabPanel.add(poweredByLabel, cc.xy(1, 11));
		contentPanel.add(tabPanel, cc.xy(1, 2));
		footer.setName("dialogFooter"); //$NON-NLS-1$
		Container contentContainer = footer.getContentContainer();
		// The first column grows and takes the spare width, pushing the close button in column 3
		// to the right edge.
		contentContainer.setLayout(new FormLayout(
				"default:grow, $lcgap, default", //$NON-NLS-1$
				"default"));
		closeButton.setText("[closeButton]"); //$NON-NLS-1$
		closeButton.setOpaque(false);
		closeButton.setName("closeButton"); //$NON-NLS-1$
		closeButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				onClose(e);
			}
		});
		contentContainer.add(closeButton, cc.xy(3, 1));
		contentPanel.add(footer, cc.xy(1, 3));
	}

	/**
	 * These fields carry no initializers, so values assigned from a method run by the superclass
	 * constructor are kept; an initializer here would clear them once super returns.
	 */
	private PopupHeaderPanel header;

	private TexturedPanel tabPanel;

	private JLabel productLabel;

	private JLabel versionLabel;

	private JLabel copyrightLabel;

	private ThemedButton vendorLink;

	private JPanel legalPanel;

	private ThemedButton poweredByLabel;

	private SeparatedPanel footer;

	private StyledButton closeButton;

	private JPanel contentPanel;

}
