/*
 * A modal dialog for editing the date format and the theme, plus proxy and memory settings when
 * AppConfig reports a shared setup. The constructor builds the component tree in buildUi and
 * localizes the labels; populateFields then loads values from the SettingsStore and MemorySettings
 * into the controls. OK copies the controls back through saveSettings and hides the dialog, while
 * Cancel, Escape and the window's close button only hide it. Listeners keep the proxy controls
 * enabled to match the two checkboxes, validate each date-format choice, apply a theme as soon as
 * it is picked, and test the proxy against an HTTP and an HTTPS address.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.StringUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.text.DefaultFormatterFactory;

public final class PreferencesDialog extends JDialog {
    private static final Logger logger = Logger.getLogger(PreferencesDialog.class.getName());
    /**
     * Shared store, read by populateFields and written by saveSettings.
     */
    private final SettingsStore settings;
    /**
     * Null unless the configuration is shared; every use of it is guarded by the same isShared
     * check.
     */
    private final MemorySettings memorySettings;
    private final InstanceContext context;
    /**
     * Set while the theme combo is being filled, so the selection events it fires do not reach
     * ThemeManager.
     */
    private boolean suppressEvents = false;

    public PreferencesDialog(InstanceContext context) {
        super(context.getMainFrame());
        this.context = context;
        setTitle(AppRuntime.getApplication().getTitle());
        this.settings = AppConfig.getInstance().getStorage();
        if (AppConfig.getInstance().isShared()) {
            this.memorySettings = new MemorySettings();
        } else {
            this.memorySettings = null;
        }

        // Build a nested panel hierarchy for the containers.
        buildUi();
        // Set the dialog header from resources.
        dialogHeader.setTitle(localize("title"));
        dialogHeader.setDescription(localize("description"));
        dialogHeader.setIcon(IconLoader.loadIcon("preferences.icon"));
        // - general settings
        Messages.applyText(generalSettingsSeparator, "Framework", "Preferences.", ".text");
        localizeComponent(dateFormatLabel);
        // - proxy settings
        proxySettingsPanel.setVisible(AppConfig.getInstance().isShared());
        Messages.applyText(proxySettingsSeparator, "Framework", "Preferences.", ".text");
        localizeComponent(usingProxyCheckbox);
        localizeComponent(testProxyButton);
        localizeComponent(proxyHostLabel);
        localizeComponent(proxyPortLabel);
        localizeComponent(proxyAuthenticatingCheckbox);
        localizeComponent(proxyUserLabel);
        localizeComponent(proxyPasswordLabel);

        // The port field accepts up to six digits; any other input becomes 0.
        proxyPortField.setFormatterFactory(new DefaultFormatterFactory(new JFormattedTextField.AbstractFormatter() {
            @Override
            public String valueToString(Object value) throws ParseException {
                // A null value shows as an empty field.
                return value != null ? String.valueOf(value) : "";
            }

            @Override
            public Object stringToValue(String text) throws ParseException {
                // Accepts one to six digits, so "8080" gives 8080, while "80a" or an empty string
                // gives 0; six-digit values such as "999999" also pass.
                if (Pattern.matches("\\d{1,6}", text)) {
                    return Integer.valueOf(text);
                }
                return new Integer(0);
            }
        }));

        // - memory settings
        memorySettingsPanel.setVisible(AppConfig.getInstance().isShared());
        Messages.applyText(memorySettingsSeparator, "Framework", "Preferences.", ".text");
        localizeComponent(maxMemoryLabel);
        // Pressing ESC corresponds to pressing Cancel.
        getRootPane().registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // close only hides the dialog, so nothing typed in it is saved.
                close();
            }
        }, KeyStroke.getKeyStroke("ESCAPE"), JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Pressing ENTER corresponds to clicking OK.
        localizeComponent(okButton);
        getRootPane().setDefaultButton(okButton);
        localizeComponent(cancelButton);

        // The theme selector is hidden in this configuration and whenever fewer than two themes
        // exist, since there is nothing to choose between.
        if (AppConfig.getInstance().isKantonVersion()) {
            hideThemeSelector();
        } else {
            Collection themes = ThemeManager.getInstance().getThemes();
            if ((themes == null) || (themes.size() <= 1)) {
                hideThemeSelector();
            } else {
                // setModel and setSelectedItem can fire action events on the combo; without the
                // flag, onThemeChanged would re-apply the theme during construction.
                suppressEvents = true;
                DefaultComboBoxModel model = new DefaultComboBoxModel(themes.toArray());
                themeCombo.setModel(model);
                themeCombo.setSelectedItem(ThemeManager.getActiveTheme());
                suppressEvents = false;
            }
        }

        // Apply the user's customized settings, if any.
        populateFields();
    }

    private void hideThemeSelector() {
        themeLabel.setVisible(false);
        themeCombo.setVisible(false);
    }

    private void localizeComponent(JComponent component) {
        Messages.applyTextTo(component, "Framework", "Preferences.", ".text");
    }

    private String localize(String name) {
        // Looks up the key "Preferences." + name + ".text" under "Framework", e.g.
        // "Preferences.title.text" for localize("title").
        return Messages.getMessage("Framework", "Preferences." + name + ".text");
    }

    /**
     * Reads the current settings from the storage and shows them
     * so the user can edit them.
     */
    private void populateFields() {
        // Loads from storage first, so the getters below return the stored values.
        settings.load();

        // Populate the date format combo with the predefined patterns.
        List dateFormats = new ArrayList();
        dateFormats.add("dd.MM.yy");
        dateFormats.add("dd.MM.yyyy");
        dateFormats.add("dd/MM/yy");
        dateFormats.add("dd/MM/yyyy");
        dateFormats.add("MM.dd.yy");
        dateFormats.add("MM.dd.yyyy");
        dateFormats.add("MM/dd/yy");
        dateFormats.add("MM/dd/yyyy");
        // The combo is editable, so the stored format is shown even when it is not one of these
        // eight patterns.
        dateFormatCombo.setModel(new DefaultComboBoxModel(dateFormats.toArray()));
        // Set the current value.
        dateFormatCombo.setSelectedItem(settings.getFormatDate());

        if (AppConfig.getInstance().isShared()) {
            // Proxy settings
            usingProxyCheckbox.setSelected(settings.isProxyEnabled());
            proxyHostField.setText(settings.getProxyHost());
            proxyPortField.setText(String.valueOf(settings.getPort()));
            proxyAuthenticatingCheckbox.setSelected(settings.isSecure());
            proxyUserField.setText(settings.getProxyUser());
            proxyPasswordField.setText(new String(settings.getPassword()));
            // Memory settings
            memorySettings.reload();
            Integer[] memorySizes = memorySettings.getAvailableXmxValues();
            maxMemoryCombo.setModel(new DefaultComboBoxModel(memorySizes));
            // Matched by equals against the model's Integers. If the stored size is above the
            // probed maximum, it is not in the list and the non-editable combo keeps its first
            // entry; OK would then save that entry, e.g. 256.
            maxMemoryCombo.setSelectedItem(new Integer(memorySettings.getXmxMb()));
        }
    }

    /**
     * Saves the current editable settings to the underlying
     * storage.
     */
    private void saveSettings() {
        // The date format is saved in every configuration, the proxy fields only in the shared
        // one; the port is read with parseInt from the field's text.
        settings.setFormatDate((String) dateFormatCombo.getSelectedItem());
        if (AppConfig.getInstance().isShared()) {
            settings.setProxyEnabled(usingProxyCheckbox.isSelected());
            settings.setProxyHost(proxyHostField.getText());
            settings.setProxyPort(Integer.parseInt(proxyPortField.getText()));
            settings.setProxyAuthEnabled(proxyAuthenticatingCheckbox.isSelected());
            settings.setProxyUser(proxyUserField.getText());
            settings.setProxyPassword(proxyPasswordField.getPassword());
        }
        // The settings store is written first; the memory file follows only in the shared
        // configuration, where memorySettings exists.
        settings.save();
        if (AppConfig.getInstance().isShared()) {
            // The combo holds the Integers from getAvailableXmxValues, so the cast matches its
            // model.
            memorySettings.setXmxMb(((Integer) maxMemoryCombo.getSelectedItem()).intValue());
            memorySettings.save();
        }
    }

    /**
     * Saves all settings that appear within the dialog.
     */
    private void onOk(ActionEvent e) {
        saveSettings();
        // Hiding a modal dialog returns control to the code that showed it.
        setVisible(false);
    }

    final void close() {
        // Shared by Escape, Cancel and the window's close button; it only hides the dialog and
        // discards edits.
        setVisible(false);
    }

    /**
     * Hide the dialog.
     */
    private void onCancel(ActionEvent e) {
        close();
    }

    /**
     * Hide the dialog.
     */
    private void onWindowClosing(WindowEvent e) {
        close();
    }

    private void onProxyToggled(ItemEvent e) {
        // Both checkboxes share updateProxyControls, which recomputes every proxy control from the
        // two current states rather than from the event.
        updateProxyControls();
    }

    private void onProxyAuthToggled(ItemEvent e) {
        updateProxyControls();
    }

    /**
     * Update control states after a component's property change.
     */
    private void updateProxyControls() {
        // The user and password fields need both boxes checked, while the auth box itself needs
        // only the proxy box; a disabled box keeps its checked state.
        boolean usingProxy = usingProxyCheckbox.isSelected();
        boolean usingAuthentication = proxyAuthenticatingCheckbox.isSelected();
        testProxyButton.setEnabled(usingProxy);
        proxyHostField.setEnabled(usingProxy);
        proxyPortField.setEnabled(usingProxy);
        proxyAuthenticatingCheckbox.setEnabled(usingProxy);
        proxyUserField.setEnabled(usingProxy && usingAuthentication);
        proxyPasswordField.setEnabled(usingProxy && usingAuthentication);
    }

    /**
     * Verifies that the current proxy settings can be used
     * to reach the web servers over HTTP and HTTPS.
     */
    final void testProxySettings(ActionEvent e) {
        try {
            // Show a wait cursor while the test runs.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // First check HTTP.
            String testUrl = "http://webupdate.example/";
            boolean https = false;
            try {
                // The port is parsed inside the try, so non-numeric text is reported as a failed
                // HTTP test; both tests read the current fields, not the saved settings.
                ProxyTester.testProxy(context, testUrl, https, proxyHostField.getText(),
                        Integer.parseInt(proxyPortField.getText()), proxyAuthenticatingCheckbox.isSelected(),
                        proxyUserField.getText(), proxyPasswordField.getPassword());
            } catch (Throwable th) {
                logger.log(Level.INFO, "HTTP proxy test failed", th);
                MessageBox.showException(this, localize("ProxySettings.http.test.failed"), th, true);
                // The first failure ends the test, so the HTTPS check runs only after HTTP has
                // passed.
                return;
            }
            // Then check HTTPS.
            testUrl = "https://license.example/";
            https = true;
            try {
                ProxyTester.testProxy(context, testUrl, https, proxyHostField.getText(),
                        Integer.parseInt(proxyPortField.getText()), proxyAuthenticatingCheckbox.isSelected(),
                        proxyUserField.getText(), proxyPasswordField.getPassword());
            } catch (Throwable th) {
                logger.log(Level.INFO, "HTTPS proxy test failed", th);
                MessageBox.showException(this, localize("ProxySettings.https.test.failed"), th, true);
                return;
            }
            logger.log(Level.INFO, "HTTP(S) proxy test successful (" + proxyHostField.getText() + ":"
                    + proxyPortField.getText() + ")");
            // Reached only when both tests pass.
            MessageBox.showInformation(localize("ProxySettings.tests.succeeded"));
        } finally {
            // Restores the default cursor on every exit, including the early returns above.
            setCursor(null);
        }
    }

    final void validateDateFormat(ActionEvent e) {
        // Testing is performed in a simple (fail-or-succeed) manner.
        String format = (String) dateFormatCombo.getSelectedItem();
        try {
            // StringUtils.dateFormat serves as the reference; the chosen pattern passes only if a
            // round trip of the current moment through it gives the same Date as a round trip
            // through the reference.
            DateFormat predefined = StringUtils.dateFormat;
            SimpleDateFormat testFormat = new SimpleDateFormat(format);
            // Use the current date for testing.
            Date testDate = new Date();
            // Format and parse the date with both formats.
            Date parsedDate1 = predefined.parse(predefined.format(testDate));
            Date parsedDate2 = testFormat.parse(testFormat.format(testDate));
            // Both round trips must yield the same date.
            if ((parsedDate2 == null) || (parsedDate2.equals(parsedDate1) == false)) {
                throw new Exception();
            }
        } catch (Throwable th) {
            // Every failure lands here: an invalid or null pattern makes the SimpleDateFormat
            // constructor throw, and a mismatch throws the bare Exception above.
            MessageBox.showError(localize("WrongDateFormat"));
            // Select the first format.
            dateFormatCombo.setSelectedIndex(0);
        }
    }

    final void onThemeChanged(ActionEvent e) {
        // Skipped while the constructor fills the combo; otherwise the choice takes effect at
        // once, before OK, and Cancel does not undo it.
        if (!suppressEvents) {
            // The combo items come from ThemeManager.getThemes(), so the cast holds as long as
            // that collection holds AbstractTheme instances.
            ThemeManager.getInstance().setTheme(((AbstractTheme) themeCombo.getSelectedItem()).getKind());
        }
    }

    private void buildUi() {
        DefaultComponentFactory componentFactory = DefaultComponentFactory.getInstance();

        contentPanel = new JPanel();
        dialogHeader = new DialogHeader();
        centerContainer = new JPanel();
        generalSettingsPanel = new JPanel();
        generalSettingsSeparator = componentFactory.createSeparator("GeneralSettings.title");
        dateFormatLabel = new JLabel();
        dateFormatCombo = new JComboBox();
        themeLabel = new JLabel();
        themeCombo = new JComboBox();
        proxySettingsPanel = new JPanel();
        proxySettingsSeparator = componentFactory.createSeparator("ProxySettings.title");
        proxyFieldsPanel = new JPanel();
        usingProxyCheckbox = new JCheckBox();
        proxyHostLabel = new JLabel();
        proxyHostField = new JTextField();
        proxyPortLabel = new JLabel();
        proxyPortField = new JFormattedTextField();
        proxyAuthPanel = new JPanel();
        proxyAuthenticatingCheckbox = new JCheckBox();
        proxyUserLabel = new JLabel();
        proxyUserField = new JTextField();
        proxyPasswordLabel = new JLabel();
        proxyPasswordField = new JPasswordField();
        testProxyButton = new JButton();
        memorySettingsPanel = new JPanel();
        memorySettingsSeparator = componentFactory.createSeparator("MemorySettings.title");
        maxMemoryLabel = new JLabel();
        maxMemoryCombo = new JComboBox();
        memoryUnitLabel = new JLabel();
        dialogFooter = new JPanel();
        buttonBar = new DialogFooter();
        okButton = new JButton();
        cancelButton = new JButton();

        //======== this ========
        CellConstraints cc = new CellConstraints();
        // Modal, so setVisible(true) blocks the caller until close or onOk hides the dialog.
        setModal(true);
        // The close button does nothing by itself; the window listener below routes it to
        // onWindowClosing and from there to close.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setResizable(false);
        setName("this");
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                onWindowClosing(e);
            }
        });
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        //======== contentPanel ========
        contentPanel.setName("contentPanel");
        // Three rows: the header, a growing center area and the button footer.
        contentPanel.setLayout(new FormLayout(
                "default:grow",
                "default, fill:default:grow, default"));

        //---- dialogHeader ----
        dialogHeader.setName("dialogHeader");
        contentPanel.add(dialogHeader, cc.xy(1, 1));

        //======== centerContainer ========
        centerContainer.setBackground(Color.white);
        centerContainer.setName("centerContainer");
        // Rows 1, 3 and 5 hold the general, proxy and memory panels, separated by line gaps, with
        // a paragraph gap at the end.
        centerContainer.setLayout(new FormLayout(
                "default:grow",
                "3*(default, $lgap), $pgap"));

        //======== generalSettingsPanel ========
        generalSettingsPanel.setBorder(Borders.DLU7_BORDER);
        generalSettingsPanel.setOpaque(false);
        generalSettingsPanel.setName("generalSettingsPanel");
        // Five columns: labels go in column 1, controls in column 3, and the last column grows;
        // the separator spans all five.
        generalSettingsPanel.setLayout(new FormLayout(
                "2*(default, $lcgap), default:grow",
                "2*(default, $lgap), default"));

        //---- generalSettingsSeparator ----
        generalSettingsSeparator.setName("generalSettingsSeparator");
        generalSettingsPanel.add(generalSettingsSeparator, cc.xywh(1, 1, 5, 1));

        //---- dateFormatLabel ----
        dateFormatLabel.setText("GeneralSettings.dateFormat");
        dateFormatLabel.setName("dateFormatLabel");
        generalSettingsPanel.add(dateFormatLabel, cc.xy(1, 3));

        //---- dateFormatCombo ----
        dateFormatCombo.setEditable(true);
        dateFormatCombo.setName("dateFormatCombo");
        dateFormatCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                validateDateFormat(e);
            }
        });
        generalSettingsPanel.add(dateFormatCombo, cc.xy(3, 3));

        //---- themeLabel ----
        themeLabel.setText("Theme");
        themeLabel.setName("themeLabel");
        generalSettingsPanel.add(themeLabel, cc.xy(1, 5));

        //---- themeCombo ----
        themeCombo.setName("comboBoxTheme");
        themeCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onThemeChanged(e);
            }
        });
        generalSettingsPanel.add(themeCombo, cc.xy(3, 5));

        centerContainer.add(generalSettingsPanel, cc.xy(1, 1));

        //======== proxySettingsPanel ========
        proxySettingsPanel.setBorder(Borders.DLU7_BORDER);
        proxySettingsPanel.setOpaque(false);
        proxySettingsPanel.setName("proxySettingsPanel");
        // Two fixed 10dlu columns indent nested content: the auth panel starts at column 3, one
        // step further in than the fields panel at column 1.
        proxySettingsPanel.setLayout(new FormLayout(
                "2*(10dlu, $lcgap), default:grow",
                "2*(default, $lgap), default, $ugap, default"));

        //---- proxySettingsSeparator ----
        proxySettingsSeparator.setName("proxySettingsSeparator");
        proxySettingsPanel.add(proxySettingsSeparator, cc.xywh(1, 1, 5, 1));

        //======== proxyFieldsPanel ========
        proxyFieldsPanel.setOpaque(false);
        proxyFieldsPanel.setName("panel1");
        // The host field sits in column 5 at 80dlu and the port field in column 9 at 25dlu; the
        // checkbox spans all nine columns of the first row.
        proxyFieldsPanel.setLayout(new FormLayout(
                "2*(default, $lcgap), 80dlu, $lcgap, default, $lcgap, 25dlu",
                "default, $nlgap, default"));

        //---- usingProxyCheckbox ----
        usingProxyCheckbox.setText("ProxySettings.usingProxy");
        usingProxyCheckbox.setOpaque(false);
        usingProxyCheckbox.setName("usingProxyCheckbox");
        usingProxyCheckbox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                onProxyToggled(e);
            }
        });
        proxyFieldsPanel.add(usingProxyCheckbox, cc.xywh(1, 1, 9, 1));

        //---- proxyHostLabel ----
        proxyHostLabel.setText("ProxySettings.proxyHost");
        proxyHostLabel.setName("proxyHostLabel");
        proxyFieldsPanel.add(proxyHostLabel, cc.xy(3, 3));

        //---- proxyHostField ----
        proxyHostField.setEnabled(false);
        proxyHostField.setOpaque(false);
        proxyHostField.setName("proxyHostField");
        proxyFieldsPanel.add(proxyHostField, cc.xy(5, 3));

        //---- proxyPortLabel ----
        proxyPortLabel.setText("ProxySettings.proxyPort");
        proxyPortLabel.setName("proxyPortLabel");
        proxyFieldsPanel.add(proxyPortLabel, cc.xy(7, 3));

        //---- proxyPortField ----
        proxyPortField.setEnabled(false);
        proxyPortField.setOpaque(false);
        proxyPortField.setName("proxyPortField");
        proxyFieldsPanel.add(proxyPortField, cc.xy(9, 3));
        proxySettingsPanel.add(proxyFieldsPanel, cc.xywh(1, 3, 5, 1));

        //======== proxyAuthPanel ========
        proxyAuthPanel.setOpaque(false);
        proxyAuthPanel.setName("panel2");
        proxyAuthPanel.setLayout(new FormLayout(
                "2*(default, $lcgap), 70dlu, $lcgap, default, $lcgap, 70dlu",
                "default, $nlgap, default"));

        //---- proxyAuthenticatingCheckbox ----
        proxyAuthenticatingCheckbox.setText("ProxySettings.proxyAuthenticating");
        proxyAuthenticatingCheckbox.setEnabled(false);
        proxyAuthenticatingCheckbox.setOpaque(false);
        proxyAuthenticatingCheckbox.setName("proxyAuthenticatingCheckbox");
        proxyAuthenticatingCheckbox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                onProxyAuthToggled(e);
            }
        });
        proxyAuthPanel.add(proxyAuthenticatingCheckbox, cc.xywh(1, 1, 9, 1));

        //---- proxyUserLabel ----
        proxyUserLabel.setText("ProxySettings.proxyUser");
        proxyUserLabel.setName("proxyUserLabel");
        proxyAuthPanel.add(proxyUserLabel, cc.xy(3, 3));

        //---- proxyUserField ----
        proxyUserField.setEnabled(false);
        proxyUserField.setOpaque(false);
        proxyUserField.setName("proxyUserField");
        proxyAuthPanel.add(proxyUserField, cc.xy(5, 3));

        //---- proxyPasswordLabel ----
        proxyPasswordLabel.setText("ProxySettings.proxyPassword");
        proxyPasswordLabel.setName("proxyPasswordLabel");
        proxyAuthPanel.add(proxyPasswordLabel, cc.xy(7, 3));

        //---- proxyPasswordField ----
        proxyPasswordField.setEnabled(false);
        proxyPasswordField.setOpaque(false);
        proxyPasswordField.setName("proxyPasswordField");
        proxyAuthPanel.add(proxyPasswordField, cc.xy(9, 3));
        proxySettingsPanel.add(proxyAuthPanel, cc.xywh(3, 5, 3, 1));

        //---- testProxyButton ----
        testProxyButton.setText("ProxySettings.testProxySettings");
        testProxyButton.setEnabled(false);
        testProxyButton.setName("testProxySettingsButton");
        testProxyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                testProxySettings(e);
            }
        });
        // Left-aligned, so the button keeps its natural width instead of filling the three columns
        // it spans.
        proxySettingsPanel.add(testProxyButton, cc.xywh(3, 7, 3, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        centerContainer.add(proxySettingsPanel, cc.xy(1, 3));

        //======== memorySettingsPanel ========
        memorySettingsPanel.setBorder(Borders.DLU7_BORDER);
        memorySettingsPanel.setOpaque(false);
        memorySettingsPanel.setName("memorySettingsPanel");
        // The separator spans all seven columns; the label, the combo and the MB unit sit in
        // columns 1, 3 and 5 of the second row.
        memorySettingsPanel.setLayout(new FormLayout(
                "3*(default, $lcgap), default:grow",
                "default, $lgap, default"));

        //---- memorySettingsSeparator ----
        memorySettingsSeparator.setName("memorySettingsSeparator");
        memorySettingsPanel.add(memorySettingsSeparator, cc.xywh(1, 1, 7, 1));

        //---- maxMemoryLabel ----
        maxMemoryLabel.setText("MemorySettings.maxMemory");
        maxMemoryLabel.setName("maxMemoryLabel");
        memorySettingsPanel.add(maxMemoryLabel, cc.xy(1, 3));

        //---- maxMemoryCombo ----
        maxMemoryCombo.setName("maxMemoryCombo");
        memorySettingsPanel.add(maxMemoryCombo, cc.xy(3, 3));

        //---- memoryUnitLabel ----
        memoryUnitLabel.setText("MB");
        memoryUnitLabel.setName("label2");
        memorySettingsPanel.add(memoryUnitLabel, cc.xy(5, 3));

        centerContainer.add(memorySettingsPanel, cc.xy(1, 5));

        contentPanel.add(centerContainer, cc.xy(1, 2));

        //======== dialogFooter ========
        dialogFooter.setName("dialogFooter");
        dialogFooter.setLayout(new FormLayout(
                "default:grow",
                "fill:default:grow"));

        //======== buttonBar ========
        buttonBar.setName("panel6");
        // The buttons go into the footer's content panel, not into the footer itself.
        Container panel4 = buttonBar.getContentPanel();
        panel4.setLayout(new FormLayout(
                "default:grow, default, $rgap, default",
                "default"));
        ((FormLayout) panel4.getLayout()).setColumnGroups(new int[][]{{2, 4}});

        //---- okButton ----
        okButton.setText("okButton");
        okButton.setOpaque(false);
        okButton.setName("okButton");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onOk(e);
            }
        });
        panel4.add(okButton, cc.xy(2, 1));

        //---- cancelButton ----
        cancelButton.setText("cancelButton");
        cancelButton.setOpaque(false);
        cancelButton.setName("cancelButton");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onCancel(e);
            }
        });
        panel4.add(cancelButton, cc.xy(4, 1));

        dialogFooter.add(buttonBar, cc.xy(1, 1));

        contentPanel.add(dialogFooter, cc.xy(1, 3));

        contentPane.add(contentPanel, BorderLayout.CENTER);

        // The size is set before setLocationRelativeTo, which needs it to center the dialog over
        // the owner.
        setSize(590, 540);
        setLocationRelativeTo(getOwner());
    }

    /**
     * These component fields are assigned only in buildUi, which the constructor calls before any
     * other use of them.
     */
    private JPanel contentPanel;
    private DialogHeader dialogHeader;
    private JPanel centerContainer;
    private JPanel generalSettingsPanel;
    private JComponent generalSettingsSeparator;
    private JLabel dateFormatLabel;
    private JComboBox dateFormatCombo;
    private JLabel themeLabel;
    private JComboBox themeCombo;
    private JPanel proxySettingsPanel;
    private JComponent proxySettingsSeparator;
    private JPanel proxyFieldsPanel;
    private JCheckBox usingProxyCheckbox;
    private JLabel proxyHostLabel;
    private JTextField proxyHostField;
    private JLabel proxyPortLabel;
    private JFormattedTextField proxyPortField;
    private JPanel proxyAuthPanel;
    private JCheckBox proxyAuthenticatingCheckbox;
    private JLabel proxyUserLabel;
    private JTextField proxyUserField;
    private JLabel proxyPasswordLabel;
    private JPasswordField proxyPasswordField;
    private JButton testProxyButton;
    private JPanel memorySettingsPanel;
    private JComponent memorySettingsSeparator;
    private JLabel maxMemoryLabel;
    private JComboBox maxMemoryCombo;
    private JLabel memoryUnitLabel;
    private JPanel dialogFooter;
    private DialogFooter buttonBar;
    private JButton okButton;
    private JButton cancelButton;
}
