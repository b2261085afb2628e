package unnamed;

import com.beltavia.app.tool.BrandingConfig;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.StringUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Creates those parts of the content of the start panel that may be dependent on current configuration.
 * Depending on the configuration the start panel may show a configured image and help link; this class
 * contains the static methods used by the start panel to obtain them.
 */
public class StartPanelBuilder {
	private static final Logger LOGGER = Logger.getLogger(StartPanelBuilder.class.getName());

	public JComponent createFlagPanel(InstanceContext context) {
		// This module gets the scaled image stretched between large side margins; the others show
		// it unscaled at the left.
		if (AppConfig.getInstance().getModuleInfo() == ModuleCode.FR) {
			ImageLinkLabel label = new ImageLinkLabel(context, true);
			label.setMargins(new Insets(3, 140, 3, 140));
			return label;
		}
		else {
			JPanel topPanel2 = new JPanel(new BorderLayout());
			topPanel2.setBackground(Color.white);
			topPanel2.add(new ImageLinkLabel(context, false), BorderLayout.WEST);
			topPanel2.setBorder(BorderFactory.createEmptyBorder(2, 20, 2, 0));
			return topPanel2;
		}
	}

	public JComponent createCenteredPanel(InstanceContext context) {
		JPanel topPanel = new JPanel(new BorderLayout());
		topPanel.setBackground(Color.white);
		topPanel.add(new ImageLinkLabel(context, false), BorderLayout.CENTER);
		return topPanel;
	}

	/**
	 * This method returns an image icon that is meant to be used in the main panel of the application showing
	 * a logo on the top of the panel. If there is no special image configured, then we use the default
	 * resource.
	 * @return the image
	 */
	static ImageIcon loadTopImage(InstanceContext context) {
		// The branding image is used only when present; a configured but null image falls back to
		// the default resource.
		if (context.getMainModule().hasBrandingConfig()) {
			ImageIcon icon;
			icon = context.getMainModule().getBrandingConfig().getStartPanelImage();
			if (icon != null) {
				return icon;
			}
		}
		return Messages.getImageIcon("start_panel_top.image");
	}

	/**
	 * Determines from the configuration what the layout shall show as the help link. Here you may configure a
	 * custom URL for the organisation that has set up this application customization. Otherwise the default
	 * "helpSteueramt" action is used.
	 * @return a help action to invoke.
	 */
	static Action createHelpAction(InstanceContext context) {
		if (context.getMainModule().hasBrandingConfig()) {
			BrandingConfig config = context.getMainModule().getBrandingConfig();
			// A blank URL falls back to the default help action, so the label never opens an empty
			// link.
			if (StringUtils.isNotBlank(config.getCustomerUrl())) {
				return new UrlAction(config.getCustomerName(), config.getCustomerUrl());
			}
		}
		return context.getActionManager().getAction("helpSteueramt");
	}
}
