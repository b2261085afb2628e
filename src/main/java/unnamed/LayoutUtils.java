/*
 * Supplies the preference key names for saved layout sizes and builds two status labels. One shows
 * the data folder and, in some setups, opens it on click. The other shows the version and opens
 * the about dialog.
 */
package unnamed;

import com.jgoodies.swing.util.ActionLabel;
import com.jgoodies.util.Utilities;
import com.beltavia.app.tool.DesktopOpener;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.InstanceContext;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JLabel;

class LayoutUtils {
	private static final Logger LOGGER = Logger.getLogger(LayoutUtils.class.getName());

	static String getMainPageWidthKey() {
		return "MainPageWidth";
	}

	static String getMainPageHeightKey() {
		return "MainPageHeight";
	}

	static String getPropertiesWidthKey() {
		return "Properties-Width";
	}

	static String getToolsHeightKey() {
		return "Tools-Height";
	}

	static String getSideBarSizeKey() {
		return "Side-Bar-Size";
	}

	static String getSideBarCollapsedKey() {
		return "Side-Bar-Collapsed";
	}
	/**
	 * Creates a label that shows the current data folder and supports
	 * opening the folder if possible.
	 */
	public static JLabel createDataFolderLabel(MainModule mainModule) {
		// The module's status label is returned unchanged unless the module is portable and
		// running on macOS or Windows; in that case an ActionLabel with the same text takes its
		// place.
		JLabel label = mainModule.getStatusLabel();
		
		if (mainModule.isPortable() && (Utilities.IS_OS_MAC || Utilities.IS_OS_WINDOWS)) {
			ActionLabel actionLabel = new ActionLabel(label.getText());
			try {
				// The path is resolved once here, against the working directory, and captured by
				// the listener. If this step throws, a warning is logged and the ActionLabel is
				// still returned, only without a click action.
				final String absolutePath = 
					new File(mainModule.getFileStorage().getName()).getAbsolutePath();
				
				actionLabel.addActionListener(new ActionListener() {
					
					public void actionPerformed(ActionEvent ev) {
						DesktopOpener.openFolder(absolutePath);
					}
				});

			} catch (Exception ex) {
				LOGGER.log(Level.WARNING, "failed to create data path label", ex);
			}
			label = actionLabel;
		} 
		// The tooltip repeats the text of whichever label was chosen.
		label.setToolTipText(label.getText());
		return label;
	}

	/**
	 * Creates the version label, representing the "current" version.
	 * It's an ActionLabel that will open the about dialog when clicked.
	 */
	public static ActionLabel createVersionLabel(final InstanceContext context, String versionText){
		
		// The action name becomes the label text: the version text, a space, then the configured
		// application name.
		AbstractAction aboutAction = new AbstractAction(versionText + " " + AppConfig.getInstance().getName()) {
			

			public void actionPerformed(ActionEvent ev) {
				// Each click builds a new about dialog for the given context.
				new AboutDialog2(context).open();
			}
		};
		ActionLabel actionLabel = new ActionLabel(aboutAction);
		return (actionLabel);
	}
}
