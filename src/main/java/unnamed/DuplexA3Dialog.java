/*
 * Builds and exposes the Swing widgets of a print settings dialog: a header, a white body with a
 * printer row above a table holder, and a footer with one close button. createComponents creates
 * every widget and nests them into FormLayout grids. layoutComponents then fills in the header's
 * title, description and icon. The protected getters hand the close button, the two printer-row
 * labels and the table holder to PrintSettingsDialog; they return null until createComponents has
 * run, because the fields start unset. Clicking close dismisses the dialog.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DuplexA3Dialog extends PrintSettingsDialog {
  private static final Logger logger = Logger
      .getLogger(DuplexA3Dialog.class.getName());

  public DuplexA3Dialog(JFrame frame, PrintSettings settings) {
    super(frame, settings);
  }

  public DuplexA3Dialog(BaseDialog dialog, PrintSettings settings) {
    super(dialog, settings);
  }
  
  @Override
  protected void layoutComponents() {
    // Expects dialogHeader to exist already, so createComponents must have run before this method.
    dialogHeader.setTitle(localizedText("MainTitle"));
    dialogHeader.setDescription(localizedText("Header"));
    dialogHeader.setIcon(ResourceLoader.loadIcon("configureDuplexA3.icon"));
  }

  /** Dialog-Schnittstelle **/
  @Override
  protected void createComponents() {
    // One CellConstraints instance is reused for every add below; each xy(column, row) call sets
    // the cell for the add it is passed to.
    contentPanel = new JPanel();
    dialogHeader = new DialogHeader();
    dialogFooter = new DialogFooter();
    closeButton = new JButton();
    mainPanel = new JPanel();
    panel1 = new JPanel();
    printerNameLabel = new JLabel();
    sampleTextLabel = new JLabel();
    tableHolder = new JPanel();
    CellConstraints cc = new CellConstraints();

    contentPanel.setName("contentPanel");
    // Three rows: the header goes in row 1, the body in row 2, which takes all extra height, and
    // the footer in row 3.
    contentPanel.setLayout(new FormLayout("default:grow",
        "default, fill:default:grow, default"));

    dialogHeader.setName("dialogHeader");
    contentPanel.add(dialogHeader, cc.xy(1, 1));

    dialogFooter.setName("dialogFooter");

    Container formPanel = dialogFooter.getContentPanel();
    // Columns 1 and 5 fit their content and column 3 grows, so the close button in column 5 sits
    // at the right edge of the footer.
    formPanel.setLayout(new FormLayout(
        "default, $lcgap, default:grow, $lcgap, default", "default"));

    closeButton.setText("btnClose.text");
    closeButton.setName("btnClose");
    closeButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        DuplexA3Dialog.this.onCloseClicked(e);
      }
    });
    formPanel.add(closeButton, cc.xy(5, 1));
    contentPanel.add(dialogFooter, cc.xy(1, 3));

    mainPanel.setBackground(Color.white);
    mainPanel.setBorder(Borders.DLU7_BORDER);
    mainPanel.setName("mainPanel");
    // Row 1 holds the printer row, row 2 is a paragraph gap, and row 3 gives the table holder all
    // spare height.
    mainPanel.setLayout(new FormLayout("default:grow",
        "default, $pgap, fill:default:grow"));

    panel1.setOpaque(false);
    panel1.setName("panel1");
    // The name label goes in column 1, column 2 is a unit gap, and the value label goes in column
    // 3, which takes the remaining width.
    panel1.setLayout(new FormLayout("default, $ugap, default:grow", "default"));

    printerNameLabel.setText("labelPrinterName.text");
    printerNameLabel.setName("labelPrinterName");
    panel1.add(printerNameLabel, cc.xy(1, 1));

    sampleTextLabel.setOpaque(false);
    sampleTextLabel.setText("Sample text");

    // OR-ing keeps the label's current style and adds bold. PLAIN (0) becomes BOLD (1), and ITALIC
    // (2) becomes BOLD|ITALIC (3).
    sampleTextLabel.setFont(sampleTextLabel.getFont().deriveFont(
        sampleTextLabel.getFont().getStyle()
            | Font.BOLD));
    sampleTextLabel.setName("textPrinterName");
    panel1.add(sampleTextLabel, cc.xy(3, 1));
    mainPanel.add(panel1, cc.xy(1, 1));

    tableHolder.setOpaque(false);
    tableHolder.setName("tableHolder");
    // BorderLayout lets a single component added to this holder fill its whole area.
    tableHolder.setLayout(new BorderLayout());
    mainPanel.add(tableHolder, cc.xy(1, 3));
    contentPanel.add(mainPanel, cc.xy(1, 2));
  }

  private void onCloseClicked(ActionEvent e) {
    dismiss();
  }

  // Instanzvariablen
  private JPanel contentPanel;
  private DialogHeader dialogHeader;
  private DialogFooter dialogFooter;
  private JButton closeButton;
  private JPanel mainPanel;
  private JPanel panel1;
  private JLabel printerNameLabel;
  private JLabel sampleTextLabel;
  private JPanel tableHolder;

  @Override
  protected JPanel createContentPanel() {
    return contentPanel;
  }

  @Override
  protected JButton getCloseButton() {
    return closeButton;
  }

  @Override
  protected JLabel getPrinterNameLabel() {
    return printerNameLabel;
  }

  @Override
  protected JLabel getPrinterValueLabel() {
    // The bold label in column 3 of the printer row is what PrintSettingsDialog receives as the
    // printer value label.
    return sampleTextLabel;
  }

  @Override
  protected JPanel getPrinterPanel() {
    return tableHolder;
  }

}
