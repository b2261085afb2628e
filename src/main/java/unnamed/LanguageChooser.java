/*
 * Offers the fixed language codes de, fr and it in a combo box, each shown by its own locale's
 * display name, and preselects the user's current language from AppRuntime. Picking an entry
 * stores the code through AppRuntime and tells the user the change takes effect after a restart.
 * If building the name list fails, no box is made and createPanel returns null, so callers must
 * handle a missing panel.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.MessageBox;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Chooses the user language.
 */
class LanguageChooser implements ActionListener {
	private static String[] LANGUAGE_CODES   = { "de", "fr", "it" };
	private JComboBox       languageBox;
	private JLabel          label;
	private String[]        displayNames;
	private String[]        codes;
	private int             selectedIndex;

	public LanguageChooser() {
		// The box and label exist only when the names could be built.
		if (loadLanguages()) {
			languageBox = new JComboBox(displayNames);
			languageBox.setSelectedIndex(selectedIndex);
			languageBox.addActionListener(this);
			label = new JLabel(SelectPanel.translate("SelectLanguage"));
			label.setFont(label.getFont().deriveFont(Font.PLAIN, 12f));
		}
	}

	public JComponent createPanel() {
		if (languageBox != null) {
			// The label comes first, then a 4dlu gap, then the box, which is at least 60dlu wide
			// or its preferred width if larger.
			FormLayout panelLayout = new FormLayout("pref, 4dlu, max(60dlu;pref)", "pref");
			PanelBuilder builder = new PanelBuilder(panelLayout);
			CellConstraints constr = new CellConstraints();
			builder.add(label, constr.xy(1, 1));
			builder.add(languageBox, constr.xy(3, 1));
			builder.getPanel().setOpaque(false);
			return builder.getPanel();
		}
		return null;
	}

	private boolean loadLanguages() {
		try {
			displayNames = new String[LANGUAGE_CODES.length];
			codes = new String[LANGUAGE_CODES.length];
			for (int i = 0; i < LANGUAGE_CODES.length; i++) {
				Locale locale = toLocale(LANGUAGE_CODES[i]);
				// Each name is given in its own language; for example, "fr" yields "français".
				displayNames[i] = locale.getDisplayLanguage(locale);
				codes[i] = LANGUAGE_CODES[i];
				// If no code equals the user language, selectedIndex stays 0 and the first entry
				// is preselected.
				if (codes[i].equals(AppRuntime.getUserLanguage())) {
					selectedIndex = i;
				}
			}
			return true;
		}
		catch (Exception e) {
			return false;
		}
	}

	private Locale toLocale(String code) {
		// A code like "de_CH" becomes language de with country CH; a plain code becomes a
		// language-only locale.
		String[] parts = code.split("_");
		if (parts.length > 1) {
			return new Locale(parts[0], parts[1]);
		}
		return new Locale(code);
	}

	// implementation of the ActionListener interface
	public void actionPerformed(ActionEvent e) {
		// The combo box entries and the codes share indices, so the selected index picks the
		// matching code.
		AppRuntime.setUserLanguage(codes[languageBox.getSelectedIndex()]);
		MessageBox.showInformation(SelectPanel.translate("AfterRestart"));
	}

}
