package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Implements the panel that is shown at application startup. Depending on the compact flag it contains either
 * {@link #workPanel} or {@link #alternatePanel}; only the chosen one is created. Above it a configurable top
 * component is shown and below it a bar with links.
 */
public final class StartPanel extends JPanel implements ContextHolder {
	private static final Logger LOGGER = Logger.getLogger(StartPanel.class.getName());
	private static Color BACKGROUND_COLOR = new Color(235, 233, 237);
	private static Color TEXT_COLOR = Color.black;
	private static Color LINK_COLOR = Color.blue;

	private ThemedButton onlineSupportLink;
	private ThemedButton taxHelpLink;
	private ThemedButton exitLink;
	private ThemedButton remoteSupportLink;
	private ThemedButton aboutLink;

	// to determine the type of application (compact or full version).
	private boolean compact = false;
	/** Panel for full version. */
	private SelectPanel workPanel = null;
	/** Panel for compact version. */
	private DocumentListPanel alternatePanel = null;
	private InstanceContext context;

	// ----
	// CTOR
	// ----
	public StartPanel(final boolean compact, InstanceContext context) {
		this.context = context;
		this.compact = compact;
		// Only the panel matching the compact flag is created; the other stays null, which refresh
		// and dispose rely on.
		if (this.compact) {
			this.alternatePanel = new DocumentListPanel(getContext());
		}
		else {
			this.workPanel = new SelectPanel(getContext());
		}
	}

	// -------
	// PRIVATE
	// -------
	private void initLinks() {
		this.onlineSupportLink = createLink("helpOnlineSupport");
		this.taxHelpLink = createLink("helpTaxInstructions");
		this.exitLink = createLink("exitWithLabel");
		this.remoteSupportLink = createLink("helpRemoteSupport");
		this.aboutLink =  createLink("helpAboutDialog");
	}

	private ThemedButton createLink(String key) {
		ThemedButton link = new ThemedButton(getContext().getActionManager().getAction(key));
		link.setIcon(getContext().getActionManager().getSmallIcon(key));
		link.setFont(link.getFont().deriveFont(12f));
		link.setNormalColor(TEXT_COLOR);
		link.setRolloverColor(LINK_COLOR);
		return link;
	}

	/**
	 * Creates the component that implements the content of this dialog. The content layout differs from full
	 * version and compact or alternate version but the layouts are very similar.
	 * @return the panel
	 */
	public JPanel buildPanel() {
		// Links must be created before the link bar is built, since createSupportPanel and
		// createHelpPanel add these fields directly.
		initLinks();
		// --- layout (FormLayout)
		// [ N=1/1
		// P=1/2, Y=1/2
		// S=1/3 ]
		FormLayout mainLayout = new FormLayout("fill:pref:grow", "fill:pref, fill:pref:grow, fill:pref");
		PanelBuilder builder = new PanelBuilder(mainLayout);
		CellConstraints constr = new CellConstraints();
		JPanel innerPanel;
		// Calling buildPanel after dispose would fail here because both inner panels are null by
		// then.
		if (this.compact) {
			// compact version
			innerPanel = this.alternatePanel.createContent();
		}
		else {
			// full version
			innerPanel = this.workPanel.buildMainPanel();
		}
		// Opaque is needed for the background colour to be painted at all.
		innerPanel.setOpaque(true);
		innerPanel.setBackground(BACKGROUND_COLOR);
		innerPanel.setBorder(new BevelEdgeBorder(8));
		innerPanel.validate();
		builder.add(createTopPanel(), constr.xy(1, 1));
		builder.add(innerPanel, constr.xy(1, 2));
		builder.add(createLinkBar(), constr.xy(1, 3));
		return builder.getPanel();
	}

	private JComponent createTopPanel() {
		if (this.compact) {
			return createCompactTop();
		}
		else {
			return createFullTop();
		}
	}

	private JComponent createCompactTop() {
		return new StartPanelBuilder().createFlagPanel(getContext());
	}

	private JComponent createFullTop() {
		return new StartPanelBuilder().createCenteredPanel(getContext());
	}

	/**
	 * Creates the linkbar at the bottom of the panel.
	 * @return the panel that contains the necessary links.
	 */
	private JPanel createLinkBar() {
		// [ F=10dlu:grow, F=10dlu:grow ]
		FormLayout mainLayout = new FormLayout("fill:10dlu:grow, fill:10dlu:grow", "fill:pref");
		PanelBuilder builder = new PanelBuilder(mainLayout);
		CellConstraints constr = new CellConstraints();
		builder.add(createSupportPanel(), constr.xy(1, 1));
		builder.add(createHelpPanel(), constr.xy(2, 1));
		return builder.getPanel();
	}

	/**
	 * Creates a panel that contains the online support and tax instructions links.
	 * @return the panel that implements the layout.
	 */
	private JPanel createSupportPanel() {
		// Two grow(0.5) rows split spare height equally between the two links; the 8dlu rows pad
		// top and bottom.
		FormLayout mainLayout = new FormLayout("40dlu, pref, 8dlu, pref, 4dlu, left:pref:grow",
				"8dlu, fill:pref:grow(0.5), 4dlu, fill:pref:grow(0.5), 8dlu");
		PanelBuilder builder = new PanelBuilder(mainLayout);
		CellConstraints constr = new CellConstraints();
		builder.add(onlineSupportLink, constr.xy(2, 2));
		builder.add(taxHelpLink, constr.xy(2, 4));
		builder.getPanel().setBackground(Color.white);
		BevelEdgeBorder border = new BevelEdgeBorder(2);
		Border emptyBorder = BorderFactory.createEmptyBorder(4, 0, 4, 0);
		builder.getPanel().setBorder(BorderFactory.createCompoundBorder(emptyBorder, border));
		return builder.getPanel();
	}

	/**
	 * Creates a panel that contains the remote support or about link and the exit link.
	 * @return the panel that implements the layout.
	 */
	private JPanel createHelpPanel() {
		FormLayout mainLayout = new FormLayout("40dlu, pref, 8dlu, pref, 4dlu, fill:pref:grow",
				"8dlu, fill:pref:grow(0.5), 4dlu, fill:pref:grow(0.5), 8dlu");
		PanelBuilder builder = new PanelBuilder(mainLayout, new ConfigurableGradientPanel(GradientStyle.GRADIENT_DIAGONAL,
			new Color(205, 217, 255)));
		CellConstraints constr = new CellConstraints();
		// Only one of remoteSupportLink and aboutLink is placed; the other is created but never
		// shown.
		if (AppConfig.getInstance().isAo()) {
			builder.add(remoteSupportLink, constr.xy(2, 2));
		}
		else {
			builder.add(aboutLink, constr.xy(2, 2));
		}
		builder.add(exitLink, constr.xy(2, 4));
		return builder.getPanel();
	}

	// ------
	// PUBLIC
	// ------
	/**
	 * Updates the various panels.
	 */
	public void refresh() {
		// At most one panel exists, as fixed by the constructor's compact flag.
		if (this.workPanel != null) {
			this.workPanel.refreshRecentFiles();
		}
		else if (this.alternatePanel != null) {
			this.alternatePanel.reloadTable();
		}
	}

	public void dispose() {
		if (this.workPanel != null) {
			this.workPanel.dispose();
			this.workPanel = null;
		}
		if (this.alternatePanel != null) {
			this.alternatePanel.dispose();
			this.alternatePanel = null;
		}
		// After dispose, getContext returns null, so the panel must not be rebuilt or refreshed.
		this.context = null;
	}

	// implementation of the ContextHolder interface
	public InstanceContext getContext() {
		return context;
	}
}
