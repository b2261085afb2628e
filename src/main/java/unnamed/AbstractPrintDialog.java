/*
 * Abstract Swing dialog that collects print options for the current document's forms and, when
 * attachments are enabled in the configuration, its attachments. The constructor calls the
 * subclass hook initFields first and then buildComponents. buildComponents creates the option
 * widgets and the table models, runs the initForms and initOptions hooks, and then builds the body
 * layout and footer. All buttons and checkboxes report to actionPerformed. Print and preview go
 * through printOrPreview, which may ask whether to include attachments, saves date and place on
 * the document, and then either accepts the dialog or hands it to the main controller. PrintTask
 * reads this dialog's package-private fields and getters to assemble a PrintSection, and
 * runPrintTask returns that section.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.ButtonBarFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.uif.component.UIFButton;
import com.jgoodies.util.Utilities;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MessageBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.NumberFormatter;

/**
 * Base class of the dialog that prints the forms and attachments of the current document.
 */
public abstract class AbstractPrintDialog extends BaseDialog implements ContextHolder, Refreshable, ActionListener  {
    /**
     * Shared with PrintTask, which logs the chosen alternative locale through it.
     */
    static final Logger LOG = Logger.getLogger(AbstractPrintDialog.class.getName());
    
    /**
     * Forms table and its model are always created in buildComponents; the attachment pair below
     * is created only when isAttachmentsEnabled() is true and stays null otherwise.
     */
    ActionTable                  formsTable;
    PrintOptionsTableModel       printAllModel;
    AttachmentTable              attachmentsTable;
    AttachmentTableModel         attachmentsModel;
    
    /**
     * Set to true only by the send button; printOrPreview resets it, so it reports which of the
     * two paths the last accepted action took.
     */
    private boolean                   printAllRequested = false;
    /**
     * Starts true; printOrPreview overwrites it with the user's yes/no answer when forms are
     * printed and attachments exist, and PrintTask adds attachments only while it is true.
     */
    boolean                           printAttachments = true;
    /**
     * True while the attachments tab (index 1) is selected; it then makes printOrPreview skip the
     * forms checks and makes PrintTask skip the forms entirely.
     */
    boolean                           attachmentsPrinted = false;
    /**
     * Passed unchanged to the AttachmentTableModel constructor; nothing in this class modifies it.
     */
    private byte                      attachmentMode = 7;
    
    private InstanceContext     context;
    /**
     * Taken from the main module in buildComponents; supplies the initial place text and the
     * originals component, and receives the values written by saveSettings.
     */
    AbstractTaxData             document;
    private boolean                   attachmentsEnabled;

    
    /**
     * Constructs the print dialog for the given context.
     */
    public AbstractPrintDialog(InstanceContext context) {
        // Because this runs inside the superclass constructor, subclass field initializers have
        // not run yet, so whatever buildComponents needs from the subclass (body panel, footer,
        // buttons) must be prepared in initFields.
        super(context.getMainFrame());
        this.context = context;
        // Read once here so the tables, tabs and button handlers all agree for the dialog's
        // lifetime, even if the configuration changes later.
        this.attachmentsEnabled = AppConfig.getInstance().isAttachmentsEnabled();
        initFields();
        buildComponents();
    }

    /**
     * @return             true if attachments can be printed as well.
     */
    protected final boolean isAttachmentsEnabled() {
        return attachmentsEnabled;
    }

    /**
     * Order matters: widgets first, then the forms and attachment models, then the subclass hooks,
     * then layout and footer. buildLayout reads formsTable row counts for the tab titles, so the
     * models must exist before it runs.
     */
    private void buildComponents() {
        document = getContext().getMainModule().getTaxData();
        // A stale document's barcodes are rebuilt through the event collector as a queued task rather than
        // inline here.
        if (document instanceof Resettable && !document.isUpToDate())
            getContext().getEventCollector().addTask(new Runnable() {
                public void run() {
                    ((Resettable)document).rebuildBarcodes();
                }
            });
        
        dateField      = new DateField("date");
        placeField     = new JTextField(100);
        labelOnlyIfBox = new JCheckBox(localize("LabelOnlyIf"));
        labelOnlyIfBox.setOpaque(false);

        // The initial date text uses the storage date pattern and today's date; saveSettings later
        // passes that text on as typed.
        String pattern = AppConfig.getInstance().getStorage().getDatePattern();
        dateFormat     = new SimpleDateFormat(pattern);
        dateField.setText(dateFormat.format(new Date()));
        placeField.setText(document.getPlace());
        // Selected by default, although it is only placed in the layout when the footer is shown
        // and the border is not.
        labelOnlyIfBox.setSelected(true);

        // The alternative timestamp box enables or disables both timestamp fields in
        // actionPerformed; the fields start disabled to match the unchecked box, and getTimestamp
        // combines their values.
        alternativeTimestampBox = new JCheckBox(localize("LabelAlternativeTimestamp"));
        alternativeTimestampBox.setOpaque(false);
        alternativeTimestampBox.addActionListener(this);
        dateTimestampField = new DateField("dateTimestamp");
        dateTimestampField.setFormatPattern("dd.MM.yyyy");
        dateTimestampField.setEnabled(false);
        timeTimestampField = new DateField("timeTimestamp");
        timeTimestampField.setFormatPattern("HH:mm");
        timeTimestampField.setEnabled(false);
        
        // All three marking buttons are dispatched by identity in actionPerformed to
        // markAllNotPrinted, markAll and removeMarks.
        markNotPrintedButton = new UIFButton(localize("MarkNotPrinted"));
        markNotPrintedButton.addActionListener(this);
        markAllButton = new UIFButton(localize("MarkAll"));
        markAllButton.addActionListener(this);
        removeMarksButton = new UIFButton(localize("RemoveMarks"));
        removeMarksButton.addActionListener(this);

        colorPrintBox = new JCheckBox(localize("ColorPrint"));
        colorPrintBox.setOpaque(false);
        
        // Without bookmarks, color printing is forced off and locked; the preset at the later
        // bookmarks check then does not apply because it also requires the box to be enabled.
        if (!PrintSettings2.getInstance().isWithBookmarks()) {
            colorPrintBox.setSelected(false);
            colorPrintBox.setEnabled(false);
        }
        
        pdfPrintBox = new JCheckBox(localize("PDFPrint"));
        pdfPrintBox.setOpaque(false);
        // In isKantonVersion builds the PDF option starts from the debug setting; elsewhere
        // actionPerformed sets it on every print or preview anyway.
        if (AppConfig.getInstance().isKantonVersion())
            pdfPrintBox.setSelected(PrintSettings2.getInstance().isDebug());
        
        copyForTaxPayerBox = new JCheckBox(localize("PrintCopyForTaxPayer"));
        copyForTaxPayerBox.setOpaque(false);
        // Toggling this box makes actionPerformed reselect the originals in the forms model and
        // then update the model's duplex flag.
        copyForTaxPayerBox.addActionListener(this);
        
        this.skipHeaderTimestampBox = new JCheckBox(localize("SkipHeaderTimestamp"));
        this.skipHeaderTimestampBox.setOpaque(false);

        skipWhMovementsBox = new JCheckBox(localize("SkipWhMovements"));
        skipWhMovementsBox.setOpaque(false);
        // The box means skip, and isSkipWhMovements() returns its state.
        skipWhMovementsBox.setSelected(true); // By default, these are not printed.
        
        // Copies range from 1 to 10 in steps of 1, starting at 1.
        copiesSpinner = new JSpinner(
            new SpinnerNumberModel(
                1, 1, 10, 1));
        final JFormattedTextField textField =
            ((JSpinner.NumberEditor) copiesSpinner.getEditor()).getTextField();
        textField.setHorizontalAlignment(SwingConstants.LEADING);
        ((NumberFormatter) textField.getFormatter()).setAllowsInvalid(false);
        
        duplexBox = new JCheckBox(localize("PrintDuplex"));
        duplexBox.setOpaque(false);
        
        a3Box = new JCheckBox(localize("PrintDoubleSideOnA3"));
        a3Box.setOpaque(false);
        
        // rotate180Box and the A3 listener exist only with trim-blank on; otherwise rotate180Box
        // stays null, which is why isPrintA3 and isRotate180 check the same setting before
        // touching the boxes.
        if (PrintSettings2.getInstance().isTrimBlank()) {
            rotate180Box = new JCheckBox(localize("checkBoxRotate180"));
            rotate180Box.setOpaque(false);
            rotate180Box.setEnabled(false);
            a3Box.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Choosing A3 forces duplex on and locks it, enables rotation, disables
                    // sending and selects every form row. Clearing it unlocks duplex and sending
                    // but leaves duplex checked and the rows selected.
                    if (a3Box.isSelected()) {
                        duplexBox.setSelected(true);
                        duplexBox.setEnabled(false);

                        rotate180Box.setEnabled(true);

                        getSendButton().setEnabled(false);
                        printAllModel.selectAllRows();
                    } else {
                        duplexBox.setEnabled(true);

                        rotate180Box.setEnabled(false);

                        getSendButton().setEnabled(true);
                    }
                }
            });
        }
        
        // The forms model is built from the main module; formsTable only displays it, and all
        // selection changes go through the model.
        printAllModel = new PrintOptionsTableModel(
                getContext().getMainModule(),
                "dlgPrintAll");
        formsTable = new ActionTable(printAllModel);

        if (isAttachmentsEnabled()) {
            // Built from the attachment list as it is at construction; refresh only repaints and
            // does not reload this list.
            attachmentsModel = new AttachmentTableModel(
                    getContext().getAttachmentsManager().getAttachments(),
                    attachmentMode);
            attachmentsTable =
                new AttachmentTable(attachmentsModel);
        }
        
        // When color printing is available it starts from the debug setting, and choosing PDF
        // forces color on; clearing PDF leaves color as it is.
        if (PrintSettings2.getInstance().isWithBookmarks() && colorPrintBox.isEnabled()) {
            colorPrintBox.setSelected(PrintSettings2.getInstance().isDebug());
            pdfPrintBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (pdfPrintBox.isSelected()) {
                        colorPrintBox.setSelected(true);
                    }
                }
            });
        }
        
        // The subclass hooks run after the models exist and before any layout, so they can adjust
        // rows and option boxes that the layout and updateCopyForTaxPayer then pick up.
        initForms();
        initOptions();
        
        buildLayout();
        buildFooter();

        // Brings the model's duplex flag in line with the copy-for-taxpayer box as left by the
        // subclass hooks, because the action listener fires only on user clicks.
        updateCopyForTaxPayer();

        setPreferredSize(new Dimension(800, 600));
    }

    /**
     * Called once from buildComponents after printAllModel, formsTable and, if enabled, the
     * attachment model are created.
     */
    protected abstract void initForms();
    protected abstract void initOptions();
    
    // Context *************************************************************


    @Override
    public InstanceContext getContext() {
        return context;
    }
    
    // BaseDialog Implementation *******************************************
    
    @Override
    public void dispose() {
        super.dispose();
    }
    @Override
    protected Border createBorder() {
        // No border from this hook; buildLayout sets the body panel's border itself.
        return null;
    }

    
    // Initializing and abstract methods ***********************************
    protected abstract void initFields();
    /**
     * actionPerformed compares event sources with these getters by identity, so each button getter
     * must return the same instance on every call.
     */
    protected abstract JPanel getContentPanel();
    protected abstract JPanel getBodyPanel();
    protected abstract JButton getPrintButton();
    protected abstract JButton getPreviewButton();
    protected abstract JButton getSendButton();
    protected abstract JButton getCancelButton();
    protected abstract JComponent getSettingsComponent();
    
    /**
     * Called once from buildComponents; its return value is not used here.
     */
    protected abstract JComponent buildFooter();
    protected abstract void setDialogTitle(String title);

    // Returns the dialog's main panel.
    
    @Override
    public JComponent createMainPanel() {
        // The subclass owns the outer content panel, while buildLayout fills the body panel inside
        // it.
        return getContentPanel();
    }
    
    /**
     * Switches between forms mode and attachments mode by changing the title, the print button
     * text and the attachmentsPrinted flag. The tab listeners pass true when tab index 1
     * (attachments) is selected. The revalidate call lets the button resize to its new text.
     */
    final void updatePrintTitle(boolean attachmentsPrinted) {
        if (attachmentsPrinted) {
            setDialogTitle(localize("btnPrintAttachments"));
            getPrintButton().setText(localize("btnPrintAttachments"));
            this.attachmentsPrinted = true;
        } else {
            setDialogTitle(localize("MainTitle"));
            getPrintButton().setText(localize("btnPrint"));
            this.attachmentsPrinted = false;
        }
        getPrintButton().revalidate();
    }
    
    /**
     * With attachments enabled, forms and attachments become two tabs whose titles include the row
     * counts at build time; the counts are not updated later. Only the Windows TabbedPane and the
     * FlatTabbedPane register change listeners, so in the plain JTabbedPane branch tab changes do
     * not call updatePrintTitle. Without attachments, a titled separator sits above the forms
     * list.
     */
    private JComponent buildFormsPanel() {
        if (isAttachmentsEnabled()) {
            final String activeTitle = localize("FormsListTitle")+ " ("+formsTable.getRowCount()+")";
            final String attachmentTitle = localize("AttachmentsListTitle")+ " ("+attachmentsTable.getRowCount()+")";
            if (AppConfig.getInstance().isKantonVersion()) {
                if (Utilities.IS_OS_WINDOWS) {
                    final TabbedPane tabbedPane = new TabbedPane();
                    tabbedPane.setOpaque(false);
                    tabbedPane.setTabStripSize(0);
                    tabbedPane.addTab(activeTitle, buildFormsListPanel());
                    tabbedPane.addTab(attachmentTitle, buildAttachmentsListPanel());
                    
                    tabbedPane.addChangeListener(new ChangeListener() {
                        
                        @Override
                        public void stateChanged(ChangeEvent e) {
                            // Index 1 is the attachments tab, because the forms tab is always
                            // added first.
                            updatePrintTitle(tabbedPane.getSelectedIndex() == 1);
                        }
                    });
                    return tabbedPane;
                } else {
                    final JTabbedPane tabbedPane = new JTabbedPane();
                    tabbedPane.setOpaque(false);
                    tabbedPane.addTab(activeTitle, buildFormsListPanel());
                    tabbedPane.addTab(attachmentTitle, buildAttachmentsListPanel());
                    return tabbedPane;
                }
            } else {
                final FlatTabbedPane flatPanel = new FlatTabbedPane();
                flatPanel.setOpaque(true);
                flatPanel.setOutlineHeight(5);
                flatPanel.setTopLineVisible(false);
                
                flatPanel.addChangeListener(new ChangeListener() {
                    
                    @Override
                    public void stateChanged(ChangeEvent e) {
                        updatePrintTitle(flatPanel.getSelectedIndex() == 1);
                    }
                });

                flatPanel.addTab(activeTitle, buildFormsListPanel());
                flatPanel.addTab(attachmentTitle, buildAttachmentsListPanel());
                return flatPanel;
            }
        } else {
            final FormLayout layout = new FormLayout(
                    "fill:pref:grow",
                    "pref, 1dlu, fill:pref:grow");
            final PanelBuilder builder = new PanelBuilder(layout);
            CellConstraints         cc = new CellConstraints();
            builder.addSeparator(localize("FormsListTitle")+ " ("+formsTable.getRowCount()+")",
                    cc.xy(1, 1));
            builder.add(buildFormsListPanel(), cc.xy(1, 3));
            builder.getPanel().setOpaque(false);
            return builder.getPanel();
        }
    }

    
    /**
     * A single column whose first row grows with the forms panel. Separator and content pairs
     * follow in rows 3/5, 7/9, 11/13 and 15/17, with gap rows between them. The marking buttons
     * are left out when empty rows are skipped, and the originals row is filled only in
     * isKantonVersion builds.
     */
    private JComponent buildLayout() {
        FormLayout layout = new FormLayout(
                "fill:380dlu:grow",
                "fill:pref:grow, 6dlu,"
              + "pref, 1dlu, top:pref, 6dlu,"
              + "pref, 2dlu, top:pref, 6dlu,"
              + "pref, 1dlu, top:pref, 4dlu,"
              + "pref, 1dlu, fill:pref");
        PanelBuilder builder = new PanelBuilder(layout, getBodyPanel());
        builder.setBorder(Borders.DLU4_BORDER);
        CellConstraints        cc = new CellConstraints();

        String titleFooter = localize("TitleDatePlace");
        // With the footer hidden the place field is not laid out, so the section title drops the
        // place as well, matching buildDatePanel.
        if (!PrintSettings2.getInstance().isShowFooter())
            titleFooter = localize("TitleDate");
        builder.add(buildFormsPanel(), cc.xy(1, 1));
        if (!PrintSettings2.getInstance().isSkipEmpty()) {
	        builder.addSeparator(localize("MarkForms"),  cc.xy(1, 3));
	        builder.add(buildButtonBar(),                cc.xy(1, 5));
        }
        builder.addSeparator(titleFooter,            cc.xy(1, 7));
        builder.add(buildDatePanel(),                cc.xy(1, 9));
        builder.addSeparator(localize("Miscellaneous"), cc.xy(1, 11));
        builder.add(buildOptionsPanel(),             cc.xy(1, 13));
        if (AppConfig.getInstance().isKantonVersion()) {
            builder.addSeparator("",                        cc.xy(1, 15));
            builder.add(buildOriginalsPanel(),              cc.xy(1, 17));
        }
        return builder.getPanel();
    }
    
    /**
     * Uses the document's own originals component. If the document has none, a red bold centered
     * HTML label is shown instead, where every "|" in the localized text becomes a line break.
     */
    final private JComponent buildOriginalsPanel() {
        JComponent orgComp = document.getOriginalsComponent();
        if (orgComp == null) {
            JLabel label = new JLabel();
            label.setOpaque(false);
            label.setHorizontalAlignment(SwingConstants.CENTER);
            label.setForeground(Color.RED);
            label.setFont(label.getFont().deriveFont(Font.BOLD));
            String noOriginals = localize("NoOriginals").replaceAll("\\|", "<br>");
            label.setText("<html><center>"+noOriginals+ "</center></html>");
            orgComp = label;
        }
        return orgComp;
    }
    
    /**
     * Date is always shown; place and labelOnlyIf appear only when the footer is shown, and
     * labelOnlyIf only when no border is printed. Column 8, the growing column after the place
     * field, holds the timestamp panel in non-isKantonVersion builds.
     */
    private JComponent buildDatePanel() {
        FormLayout layout = new FormLayout(
                "right:pref, 2dlu, " // label
              + "fill:max(pref;70dlu), 6dlu, " // date
              + "right:pref, 2dlu, "  // Place
              + "left:100dlu:grow, pref:grow", // place + optional checkbox
                "pref, 2dlu, "  // label + place
              + "pref");        // optional labelOnlyIf checkbox
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        // first line: date and place
        if (PrintSettings2.getInstance().isShowFooter()) {
            builder.addLabel(   localize("LabelDate"),           cc.xy(1, 1));
            builder.add(        dateField,                       cc.xy(3, 1));
            builder.addLabel(   localize("LabelPlace"),          cc.xy(5, 1));
            builder.add(        placeField,                      cc.xy(7, 1));
            // second line: checkbox "labelOnlyIfBox"
            if (!PrintSettings2.getInstance().isShowBorder())
                builder.add(        labelOnlyIfBox,         cc.xyw(3, 3, 5));
        } else {
            builder.addLabel(   localize("LabelDate"),           cc.xy(1, 1));
            builder.add(        dateField,                       cc.xy(3, 1));
        }
        if (AppConfig.getInstance().isNotKantonVersion()) {
            builder.add(buildTimestampPanel(),               cc.xy(8, 1));
        }

        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }
    
    private JComponent buildTimestampPanel() {
        PanelBuilder builder = new PanelBuilder(
                new FormLayout(  "8dlu:G, P, 4dlu, P, 2dlu, 50dlu, 4dlu, P, 2dlu, 40dlu",  "F:P"));
        CellConstraints cc = new CellConstraints();
        
        builder.add(alternativeTimestampBox,  cc.xy(2,  1));
        builder.addLabel(localize("LabelDate"), cc.xy(4,  1));
        builder.add(dateTimestampField,         cc.xy(6,  1));
        builder.addLabel(localize("LabelTime"), cc.xy(8,  1));
        builder.add(timeTimestampField,         cc.xy(10, 1));
        
        builder.getPanel().setOpaque(false);

        return builder.getPanel();
    }

    /**
     * In isKantonVersion builds only the color and PDF boxes are placed. The other options keep
     * their defaults but their getters still report them, for example one copy, no duplex and wh
     * movements skipped.
     */
    private JComponent buildOptionsPanel() {
        PanelBuilder builder;
        CellConstraints cc = new CellConstraints();
        
        if (AppConfig.getInstance().isNotKantonVersion()) {
            builder = new PanelBuilder(new FormLayout("P, 4dlu:G, P", "T:P"));
            builder.add(buildLeftOptions(),  cc.xy(1, 1));
            builder.add(buildRightOptions(), cc.xy(3, 1));
        } else {
            builder = new PanelBuilder(new FormLayout("P, 10dlu, P", "P"));
            builder.add(colorPrintBox, cc.xy(1, 1));
            builder.add(pdfPrintBox, cc.xy(3, 1));
        }
        builder.getPanel().setOpaque(false);
        
        return builder.getPanel();
    }
    
    /**
     * Row 1 holds the three option boxes, row 2 the language panel when one is built, and row 3
     * the skip box only when OCR is on; empty rows stay in the layout with no content.
     */
    private Component buildLeftOptions() {
        CellConstraints cc = new CellConstraints();
        PanelBuilder builder = new PanelBuilder(new FormLayout("P, 10dlu, P, 10dlu, P",
                                                                                          "P, P, P"));
        builder.add(colorPrintBox,            cc.xy(1, 1));
        builder.add(copyForTaxPayerBox,       cc.xy(3, 1));
        builder.add(skipHeaderTimestampBox,   cc.xy(5, 1));
        JComponent languageOptions = buildLanguagePanel();
        if (languageOptions != null)
            builder.add(languageOptions,      cc.xyw(1, 2, 5));
        if (PrintSettings2.getInstance().isOcr())
            builder.add(buildSkipPanel(),         cc.xyw(1, 3, 5));
        builder.getPanel().setOpaque(false);
        
        return builder.getPanel();
    }
    
    private Component buildRightOptions() {
        PanelBuilder builder = new PanelBuilder(
                            new FormLayout("P",
                                           "P, P, P, P"));
        CellConstraints cc = new CellConstraints();
        builder.add(buildCopiesPanel(),   cc.xy(1, 1));
        builder.add(duplexBox,            cc.xy(1, 2));
        
        // The A3 and rotation boxes are shown under the same trim-blank condition that creates
        // rotate180Box.
        if (PrintSettings2.getInstance().isTrimBlank()) {
            builder.add(a3Box,           cc.xy(1, 3));
            builder.add(rotate180Box,    cc.xy(1, 4));
        }
        builder.getPanel().setOpaque(false);
        
        return builder.getPanel();
    }
    
    private Component buildCopiesPanel() {
        PanelBuilder builder = new PanelBuilder(new FormLayout("P, 2dlu, P", "P"));
        CellConstraints cc = new CellConstraints();
        builder.addLabel(localize("CopiesCount"), cc.xy(1, 1));
        builder.add(copiesSpinner,                cc.xy(3, 1));
        builder.getPanel().setOpaque(false);
        
        return builder.getPanel();
    }
    
    private JComponent buildSkipPanel() {
        FormLayout layout = new FormLayout( "pref", "pref");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints        cc = new CellConstraints();
        builder.add(skipWhMovementsBox,     cc.xy(1, 1));
        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

    /**
     * Only for the standard, Jp and Mwst application types and only when more than one locale is
     * configured. One box offers the first non-default locale; with three or more locales a second
     * box offers the next one, and a ButtonGroup keeps at most one of them selected. Returning
     * null leaves both language fields null, which PrintTask checks before reading them.
     */
    private JComponent buildLanguagePanel() {
        if (AppConfig.getInstance().isStandardType() || (AppConfig.getInstance().isJpType() || AppConfig.getInstance().isMwstType())) {
            List<Locale> allLocales = AppConfig.getInstance().getLocales();
            if (allLocales.size() > 1) {
                // Alternative language options:
                CellConstraints cc = new CellConstraints();
                PanelBuilder builder = new PanelBuilder(
                        new FormLayout("P, 10dlu, P, 10dlu, P", "P"));
                alternativeLanguageBox = new JCheckBox(formatAlternativeLanguage(alternativeLocale()));
                alternativeLanguageBox.setOpaque(false);
                builder.add(alternativeLanguageBox, cc.xy(1, 1));
                if (allLocales.size() > 2) {
                    // Add a second language
                    secondLanguageBox = new JCheckBox(formatAlternativeLanguage(secondLocale()));
                    secondLanguageBox.setOpaque(false);
                    builder.add(secondLanguageBox, cc.xy(3, 1));
                    ButtonGroup languageGroup = new ButtonGroup();
                    languageGroup.add(alternativeLanguageBox);
                    languageGroup.add(secondLanguageBox);
                } else if (allLocales.size() > 3)
                    LOG.log(Level.WARNING, "Unexpected.", new Exception("Only 2 alternative languages are supported."));
                builder.setOpaque(false);
                return builder.getPanel();
            }
        }
        return null;
    }
    
    /**
     * Fills the localized pattern with the locale's language name in the default display locale,
     * for example "French" for a French locale when English is the default.
     */
    private String formatAlternativeLanguage(Locale locale) {
        return                  MessageFormat.format(localize("PrintOnAlternativeLanguage"), locale.getDisplayLanguage());
    }
    
    /**
     * Returns the first configured locale whose language differs from the default. For locales
     * [de, fr, it] with default de it returns fr, and it returns null when every configured
     * language equals the default.
     */
    final Locale alternativeLocale() {
        for (Locale locale :                AppConfig.getInstance().getLocales()) {
            if (!locale.getLanguage().equals(Locale.getDefault().getLanguage()))
                return locale;
        }
        return       null;
    }
    
    /**
     * Skips the first locale with a non-default language and returns the next one. For [de, fr,
     * it] with default de it returns it; with fewer than two such locales it returns null.
     */
    final Locale secondLocale() {
        List<Locale> allLocales = AppConfig.getInstance().getLocales();
        int count = 0;
        for (Locale locale : allLocales) {
            if (!locale.getLanguage().equals(Locale.getDefault().getLanguage())) {
                if (count > 0) {
                    return locale;
                } else
                    count++;
            }
        }
        return       null;
    }

    private JComponent buildButtonBar() {
        JPanel buttonBar = ButtonBarFactory.buildCenteredBar(
                markAllButton, markNotPrintedButton, removeMarksButton);
        buttonBar.setOpaque(false);
        return buttonBar;
    }

    private JComponent buildFormsListPanel() {
        // Columns are configured right before the table is wrapped; the scroll pane is sized to
        // show 8 rows.
        formsTable.configureColumns();
        return wrapInPanel(
                ScrollPaneFactory.createScrollPane(formsTable, ScrollPaneFactory.getPreferredHeight(formsTable, 8)));
    }

    private JComponent buildAttachmentsListPanel() {
        attachmentsTable.configureColumns();
        return wrapInPanel(
                ScrollPaneFactory.createScrollPane(attachmentsTable, ScrollPaneFactory.getPreferredHeight(attachmentsTable, 8)));
    }

    private JComponent wrapInPanel(JComponent component) {
        final JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        // The 2-pixel top inset separates the list from the tab strip or separator above it.
        panel.setBorder(new EmptyBorder(2, 0, 0, 0));
        panel.add(component, BorderLayout.CENTER);
        return panel;
    }

    /**
     * Attachments mode: the dialog proceeds only if attachment rows exist, with no question asked
     * and no settings saved. Forms mode: nothing happens unless resetSubItemFlags returns true. If
     * attachments exist, a yes/no/cancel question sets printAttachments, and cancel or closing the
     * question aborts. Settings are then saved before accept() or before the dialog is handed to
     * the main controller, which receives this dialog itself.
     */
    private void printOrPreview(boolean print) {
        // Print and preview always clear the flag so a previous send request does not carry over.
        printAllRequested = false; // ensure this is always reset
        if  (isAttachmentsEnabled() && attachmentsPrinted) {
            if (attachmentsModel.getRowCount() > 0) {
                if (print) {
                    accept();
                } else {
                    getContext().getMainController().process(this);
                }
            }
            return;
        }
        if (printAllModel.resetSubItemFlags()) {
            if  (isAttachmentsEnabled() && attachmentsModel.getRowCount() > 0) {
                int i = MessageBox.askConfirm(this, localize("QuestionPrintAttachments"), JOptionPane.YES_NO_CANCEL_OPTION);
                if ((i == JOptionPane.CANCEL_OPTION) || (i == JOptionPane.CLOSED_OPTION)) return;
                printAttachments = (i == JOptionPane.YES_OPTION);
            }
            saveSettings();
            if (print) {
                accept();
            } else {
                getContext().getMainController().process(this);
            }
        }
    }

    // Refreshing ****************************************************************

    @Override
    public void refresh() {
        // Deferred to the event thread, so this can be called from any thread; the attachment
        // table is repainted only if it was built.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (attachmentsModel != null) {
                    attachmentsTable.invalidate();
                    attachmentsTable.repaint();
                }
                formsTable.invalidate();
                formsTable.repaint();
            }
        });
    }

    // Listening to the user's actions *****************************************

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == getCancelButton())
            cancel();
        else if (e.getSource() == getPrintButton()) {
            // An A3 print is refused with an error when the standard blank paper cannot be printed
            // as A3; nothing is saved or accepted in that case.
            if (isPrintA3()
                    && !PrintUtils.isA3Capable(new BlankPaperSettings(getContext()).getStandardPaper()))
                MessageBox.showError(Messages2.getMessage("Framework", "Printing.NotSupportedA3.text"));
            else {
                // Outside isKantonVersion builds both print and preview call
                // printOrPreview(false), so the PDF box is what tells the two apart downstream:
                // print clears it and preview sets it.
                if (AppConfig.getInstance().isNotKantonVersion())
                    pdfPrintBox.setSelected(false);
                printOrPreview(AppConfig.getInstance().isKantonVersion());
            }
        } else if (e.getSource() == getPreviewButton()) {
            pdfPrintBox.setSelected(true);
            printOrPreview(AppConfig.getInstance().isKantonVersion());
        }
        else if (e.getSource() == getSendButton()) {
            // Sending skips the attachments question and keeps printAllRequested true, so accept()
            // runs with that flag visible through isPrintAllRequested.
            printAllRequested = true;
            if (printAllModel.resetSubItemFlags()) {
                saveSettings();
                accept();
            }
        }
        else if (e.getSource() == markNotPrintedButton)
            markAllNotPrinted();
        else if (e.getSource() == markAllButton)
            markAll();
        else if (e.getSource() == removeMarksButton)
            removeMarks();
        else if (e.getSource() == copyForTaxPayerBox) {
            // Originals are reselected before the duplex flag is updated from the same box state.
            copyForTaxPayerChanged();
            updateCopyForTaxPayer();
        }
        else if (e.getSource() == getSettingsComponent()) {
            onExtraAction();
            return;
        }
        else if (e.getSource() == alternativeTimestampBox) {
            dateTimestampField.setEnabled(alternativeTimestampBox.isSelected());
            timeTimestampField.setEnabled(alternativeTimestampBox.isSelected());
            return;
        }
    }

    /**
     * Extension point for the settings component's action; does nothing by default.
     */
    protected void onExtraAction(){};

    public boolean isPrintAllRequested() {
        return printAllRequested;
    }
    
    // Ok Action & Retrieving the Print Failures ********************************
    
    private void saveSettings() {
        // Place and date are trimmed and stored on the document together with the labelOnlyIf
        // choice; the date stays text in the storage pattern.
        PrintUtils.savePrintInfo(
            document,
            placeField.getText().trim(),
            dateField.getText().trim(),
            labelOnlyIfBox.isSelected());
    }
    
    // Helper Code **************************************************************
    
    /** Runs the print task and returns its result.
     * 
     */
    private PrintSection runPrintTask() {
        // The section read back through runAndClose is the one PrintTask.doWork stored.
        // clearResult and dispose then drop the task's reference and window before the section is
        // returned.
        PrintTask printTask = new PrintTask(this);
        printTask.showAndWait();
        PrintSection section = printTask.runAndClose();
        printTask.clearResult();
        printTask.dispose();
        printTask = null;
        return section;
    }

    /**
     * Each call builds and runs a new PrintTask, so calling it twice collects the sections twice.
     */
    public PrintSection getPrintTask() {
        return runPrintTask();
    }
    
    // Button Actions ***********************************************************
    
    private void markAllNotPrinted() {
        // The forms model decides which rows collectRows marks; the attachments, if enabled, are
        // all checked.
        printAllModel.collectRows();
        
        if (isAttachmentsEnabled()) 
            attachmentsModel.checkAll();
    }
    
    private void markAll() {
        // Forms and, when enabled, attachments are selected or cleared together.
        printAllModel.setAllSelected(true);
        
        if (isAttachmentsEnabled()) 
            attachmentsModel.setAllChecked(true);
    }
    
    private void removeMarks() {
        printAllModel.setAllSelected(false);
        if (isAttachmentsEnabled())
            attachmentsModel.setAllChecked(false);
    }

    private void copyForTaxPayerChanged() {
        printAllModel.selectOriginals(copyForTaxPayerBox.isSelected());
    }
    
    /**
     * The model allows duplex only while a copy for the taxpayer is requested.
     */
    private void updateCopyForTaxPayer() {
        boolean selected = copyForTaxPayerBox.isSelected();
        printAllModel.setDuplexEnabled(selected);
    }

    public boolean                 isPrintNotColor() {
        return    !colorPrintBox.isSelected();
    }

    protected boolean isPrintColor() {
        return colorPrintBox.isSelected();
    }
    
    protected void setPrintColor(boolean printColor) {
        colorPrintBox.setSelected(printColor);
    }
    
    public boolean isPdfPrint() {
        return pdfPrintBox.isSelected();
    }
    
    public boolean isCopyForTaxPayer() {
        return   copyForTaxPayerBox.isSelected();
    }

    public boolean isSkipHeaderTimestamp() {
        return skipHeaderTimestampBox.isSelected();
    }
    
    public boolean isSkipWhMovements() {
        return skipWhMovementsBox.isSelected();
    }
    
    public boolean isDuplex() {
        return   duplexBox.isSelected();
    }
    
    /**
     * Without trim-blank the A3 box is never shown and rotate180Box is never created, so both
     * getters return false before touching the boxes.
     */
    public boolean isPrintA3() {
        if (!PrintSettings2.getInstance().isTrimBlank())
            return false;
        
        return   a3Box.isSelected();
    }
    
    public boolean isRotate180() {
        if (!PrintSettings2.getInstance().isTrimBlank())
            return false;
        
        return   rotate180Box.isSelected();
    }
    
    /**
     * Falls back to 1 when the spinner value is not a Number, and clamps anything below 1 up to 1;
     * the spinner model already caps values at 10.
     */
    public int getCopiesCount() {
        int copies = 1;
        Object value = copiesSpinner.getValue();
        if (value instanceof Number) {
            copies = ((Number)value).intValue();
            copies = Math.max(1, copies);
        }
        return copies;
    }

    // Helper code for building the layout *****************************************
    
    protected final String localize(String key) {
        // Keys are looked up as "dlgPrintAll.<key>.text" in the "Framework" texts, so "MarkAll"
        // reads "dlgPrintAll.MarkAll.text".
        return   Messages2.getDialogText("Framework", "dlgPrintAll."+key+".text");
    }

    // Components ******************************************************************

    private SimpleDateFormat dateFormat;
    // Section of the Printout Info
    private JCheckBox        alternativeTimestampBox;
    private DateField        dateTimestampField;
    private DateField        timeTimestampField;
    private DateField        dateField;
    private JTextField       placeField;
    private JCheckBox        labelOnlyIfBox;
    // Marking Buttons
    private UIFButton markNotPrintedButton;
    private UIFButton markAllButton;
    private UIFButton removeMarksButton;
    // Miscellaneous Options 
    JCheckBox                  colorPrintBox;
    JCheckBox                  pdfPrintBox;
    private JCheckBox          copyForTaxPayerBox;
    private JCheckBox          skipHeaderTimestampBox;
    private JCheckBox          skipWhMovementsBox;
    /**
     * Stay null unless buildLanguagePanel created them; PrintTask reads them directly and checks
     * for null.
     */
    JCheckBox                  alternativeLanguageBox;
    JCheckBox                  secondLanguageBox;
    private JSpinner           copiesSpinner;
    JCheckBox                  duplexBox;
    JCheckBox                  a3Box;
    /**
     * Null when trim-blank is off.
     */
    JCheckBox                  rotate180Box;

    public boolean isTimestampEnabled() {
        return alternativeTimestampBox.isSelected();
    }
    
    /**
     * Starts from the current time and overwrites day, month and year from the date field, and
     * hour and minute from the time field, keeping the current seconds and milliseconds. With only
     * the time field set to 08:30, the result is today at 08:30 with the current seconds. The
     * method returns null when the box is unchecked or both fields are empty.
     */
    public Date getTimestamp() {
        boolean dateSet = false;
        if (isTimestampEnabled()) {
            GregorianCalendar cal = new GregorianCalendar();
            if (dateTimestampField.getValue() != null) {
                dateSet = true;
                GregorianCalendar valueCal = new GregorianCalendar();
                valueCal.setTime((Date) dateTimestampField.getValue());
                int day = valueCal.get(Calendar.DAY_OF_MONTH);
                int month = valueCal.get(Calendar.MONTH);
                int year = valueCal.get(Calendar.YEAR);
                cal.set(Calendar.DATE, day);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.YEAR, year);
            }
            if (timeTimestampField.getValue() != null) {
                dateSet = true;
                GregorianCalendar valueCal = new GregorianCalendar();
                valueCal.setTime((Date) timeTimestampField.getValue());
                int hour = valueCal.get(Calendar.HOUR_OF_DAY);
                int minutes = valueCal.get(Calendar.MINUTE);
                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, minutes);
            }
            if (dateSet) {
                return cal.getTime();
            } else
                return null;
        } else
            return null;
    }
    /**
     * setSelected fires no ActionEvent, so this does not run selectOriginals or
     * updateCopyForTaxPayer; callers that need those must trigger them separately.
     */
    public void forceCopyForTaxPayer() {
        copyForTaxPayerBox.setSelected(true);
        copyForTaxPayerBox.setEnabled(false);
    }
}
