/*
 * Builds a print dialog whose footer offers a printer chooser button plus close, preview, PDF and
 * print buttons, all reporting clicks to the dialog itself. initForms lays out the header, a white
 * body and a separated footer, and initFields creates the buttons. buildFooter then arranges them
 * in a button bar on the footer's content container. The chooser's label comes from
 * buildFormsPanel, and onExtraAction rebuilds that label after the paper setup dialog closes. The
 * color print flag is read from the tax declaration print preferences in initOptions and written
 * back in accept.
 */
package unnamed;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.StringUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.logging.Logger;

import javax.print.PrintService;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class PrinterChooserPrintDialog extends AbstractPrintDialog {
  private static final Logger logger = Logger
      .getLogger(PrinterChooserPrintDialog.class.getName());

  public PrinterChooserPrintDialog(final InstanceContext context) {
    super(context);
    // The window title is the application title, while the header shows the localized main title.
    // setDialogTitle writes to dialogHeader, so that panel must already exist at this point.
    setTitle(AppRuntime.getApplication().getTitle());
    setDialogTitle(localize("MainTitle")); //$NON-NLS-1$
  }

  @Override
  protected JPanel getContentPanel() {
    return contentPanel;
  }

  @Override
  protected JPanel getBodyPanel() {
    return mainPanel;
  }
  
  /**
   * Returns the footer's content container, which buildFooter uses as the bar panel;
   * initForms must have created dialogFooter first.
   */
  protected JPanel buildComponents() {
    return dialogFooter.getContentContainer();
  }

  @Override
  protected JButton getCancelButton() {
    return closeButton;
  }

  @Override
  protected JButton getPreviewButton() {
    return previewButton;
  }

  @Override
  protected JButton getPrintButton() {
    return printButton;
  }

  @Override
  protected JComponent getSettingsComponent() {
    return printerChooser;
  }

  @Override
  protected JButton getSendButton() {
    return pdfButton;
  }

  @Override
  protected void setDialogTitle(final String text) {
    dialogHeader.setTitle(text);
  }
  
  @Override
  protected void initFields() {
    printButton = new ActionButton();
    printButton.setStyle(ButtonStyle.PRIMARY);
    printButton.setText(localize("btnPrint")); //$NON-NLS-1$
    printButton.addActionListener(this);
    // Doubling only the preferred width widens the print button; for example, a width of 80 pixels
    // becomes 160 while the height stays the same.
    Dimension dim = printButton.getPreferredSize();
    dim.width *= 2;
    printButton.setPreferredSize(dim);

    previewButton = new ActionButton();
    previewButton.setText(localize("btnPreview")); //$NON-NLS-1$
    previewButton.addActionListener(this);

    closeButton = new ActionButton();
    closeButton.setText(Messages2.getMessage("Framework", //$NON-NLS-1$
        "BaseDialog.button.close.text")); //$NON-NLS-1$
    closeButton.addActionListener(this);

    // The chooser is a button whose text is the formatted printer label, and its clicks reach this
    // dialog like those of the other buttons.
    printerChooser = new ThemedButton(buildFormsPanel());
    printerChooser.addActionListener(this);

    pdfButton = new ActionButton();
    pdfButton.setText(localize("btnPdf")); //$NON-NLS-1$
    pdfButton.addActionListener(this);
  }

  @Override
  protected void initOptions() {
    // The stored flag is applied only when color printing is enabled in the application settings;
    // a missing key reads as false.
    if (AppSettings.getInstance().isColorPrintEnabled()) {
      setPrintColor(getContext().getPrintPreferencesForTaxDeclaration()
          .getBoolean("keyFarbigDrucken", false)); //$NON-NLS-1$
    }
  }

  /**
   * Builds the chooser label from the standard paper's printer. When no name is stored, the default
   * printer is looked up, written back and saved, so the stored preferences change as a side effect;
   * without a default printer nothing is stored.
   */
  private String buildFormsPanel() {
    final PrinterPreferences pp = new BlankPaperSettings(getContext())
        .getStandardPaper();
    final String msg = localize("SetupPrinter"); //$NON-NLS-1$
    String printer = pp.getPrinterName();
    if (StringUtils.isBlank(printer)) {
      final PrintService printService = PrintUtils.findPrintService(pp.getPrinterName());
      if (printService != null) {
        printer = printService.getName();
        pp.setPrinterName(printer);
        pp.save();
      }
    }

    // With a pattern such as "Printer: {0}" and the printer name Office, the label becomes
    // "Printer: Office".
    return MessageFormat.format(msg, printer);
  }

  @Override
  protected JComponent buildFooter() {
    ButtonBarBuilder bar = new ButtonBarBuilder(buildComponents());
    int columnCount = 1;
    // The chooser sits in a one-cell form whose column takes the chooser's preferred width, capped
    // at 160 dialog units, so a long printer name cannot widen it beyond that.
    FormLayout layout =
        new FormLayout("min(P; 160dlu)", "P"); //$NON-NLS-1$ //$NON-NLS-2$
    PanelBuilder builder = new PanelBuilder(layout);
    CellConstraints cc = new CellConstraints();
    builder.add(printerChooser, cc.xy(columnCount, 1));
    builder.setOpaque(false);
    JPanel panel = builder.getPanel();
    // From left to right the bar holds the chooser, glue that absorbs spare width, and close; then
    // come preview, PDF and print, separated by gaps, so print ends at the right edge.
    bar.addFixed(panel);
    bar.addGlue();
    bar.addFixed(closeButton);
    bar.addUnrelatedGap();
    bar.addFixed(previewButton);
    bar.addRelatedGap();
    bar.addFixed(pdfButton);
    bar.addRelatedGap();
    bar.addFixed(printButton);
    return bar.getPanel();
  }

  @Override
  protected void onExtraAction() {
    // buildFormsPanel reads the standard paper anew, so a rebuilt label reflects the preferences
    // as they are after this dialog closes.
    final BlankPaperSetupDialog dialog =
        new BlankPaperSetupDialog(this, new BlankPaperSettings(getContext()));
    dialog.open();

    // The label is rebuilt only when the setup dialog was not cancelled.
    if (!dialog.wasCancelled()) {
      printerChooser.setText(buildFormsPanel());
    }
  }

  @Override
  public void accept() {
    // The color flag is stored before super.accept(), so it is saved even when color printing is
    // disabled and initOptions would not read it.
    getContext().getPrintPreferencesForTaxDeclaration().putBoolean(
        "keyFarbigDrucken", isPrintColor()); //$NON-NLS-1$
    super.accept();
  }

  @Override
  protected void initForms() {
    contentPanel = new JPanel();
    dialogHeader = new DialogHeaderPanel();
    mainPanel = new JPanel();
    dialogFooter = new SeparatedPanel();
    footerPanel = new JPanel();
    CellConstraints cc = new CellConstraints();

    contentPanel.setName("contentPanel");
    // The header goes in row 1, the body in row 2 with all extra height, and the footer in row 3.
    contentPanel.setLayout(new FormLayout("default:grow",
        "default, fill:default:grow, default"));

    dialogHeader.setName("dialogHeader");
    contentPanel.add(dialogHeader, cc.xy(1, 1));

    mainPanel.setBackground(Color.white);
    mainPanel.setName("mainPanel");
    mainPanel.setLayout(new BorderLayout());
    contentPanel.add(mainPanel, cc.xy(1, 2));

    dialogFooter.setName("dialogFooter");

    Container formPanel = dialogFooter.getContentContainer();
    formPanel.setLayout(new FormLayout("default:grow", "fill:default"));

    footerPanel.setOpaque(false);
    footerPanel.setName("footerPanel");
    // footerPanel fills the single cell of the footer's content container, and buildFooter builds
    // its bar on that same container through buildComponents.
    footerPanel.setLayout(new BorderLayout());

    formPanel.add(footerPanel, cc.xy(1, 1));
    contentPanel.add(dialogFooter, cc.xy(1, 3));
  }

  /*     gui    */
  private ActionButton printButton;
  private ActionButton previewButton;
  private ActionButton closeButton;
  private ThemedButton printerChooser;
  private ActionButton pdfButton;

  private JPanel contentPanel;
  private DialogHeaderPanel dialogHeader;
  private JPanel mainPanel;
  private SeparatedPanel dialogFooter;
  private JPanel footerPanel;

}
