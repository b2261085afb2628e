/*
 * Shows a print-options dialog in which the user picks a printer, either all pages or a from-to
 * range, and a number of copies. The constructor builds and lays out all components, then fills
 * them through a progress-wait helper tied to the owner. That fill sets the localized texts, the
 * printer list, range bounds taken from the page count, and the starting copy count. OK accepts
 * only when the page range passes validation, which uses the page count stored during the fill.
 * Afterwards the caller reads the choices back through the public getters for all-pages, first
 * page, last page, copies and printer.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.MessageBox;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.print.PrintService;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.text.NumberFormatter;

public class PrintOptionsDialog extends BaseDialog {

   /**
     * Logger
     */
   private static final Logger logger = Logger.getLogger(PrintOptionsDialog.class.getName());

   /**
    * Number of pages in the document; set by populate and used as the upper bound when the range
    * is validated.
    */
   private int pageCount;
   private JPanel contentPanel;
   private DialogHeaderPanel header;
   private SeparatedPanel footer;
   private JPanel footerPanel;
   private StyledButton okButton;
   private StyledButton cancelButton;
   private JPanel mainPanel;
   private JPanel printerPanel;
   private JLabel printerLabel;
   private JComboBox printerField;
   private JPanel pagesPanel;
   private JComponent pagesSeparator;
   private JRadioButton allPagesButton;
   private JPanel pageRangePanel;
   private JRadioButton pagesButton;
   private RoundedNumberField fromField;
   private JLabel toLabel;
   private RoundedNumberField toField;
   private JPanel copiesPanel;
   private JComponent copiesSeparator;
   private JLabel copiesLabel;
   private JSpinner copiesSpinner;

   public PrintOptionsDialog(JDialog parent, BlankPaperSettings model, int pageCount, int copies) {
      super(parent);
      setTitle(parent.getTitle());
      // Components must exist before populate writes texts and values into them, so this call
      // comes first.
      initComponents();
      // Only the settings' standard paper preferences are passed on; the settings object itself is
      // not kept.
      invokeOnOwner(model.getStandardPaper(), pageCount, copies);
   }

   /**
    * Makes a UI layout of the dialog.
    *
    * @return container of dialogs UI
    */
   @Override
   protected JComponent createMainPanel() {
      pack();
      return contentPanel;
   }

   /**
    * Runs populate inside a progress-wait helper that matches the owner type. When the owner is
    * neither a JFrame nor a JDialog, nothing is filled in: the texts keep their bracketed defaults
    * and pageCount stays 0. A warning with a new Exception is then logged for its stack trace.
    */
   private void invokeOnOwner(final PrinterPreferences model, final int pageCount, final int copies) {
      if (getOwner() instanceof JFrame) {
         new FrameProgressWait(getOwner()) {
            @Override
            protected void doWork() {
               populate(model, pageCount, copies);
            }
         }.showAndWait();
      } else if (getOwner() instanceof JDialog) {
         new DialogProgressWait((JDialog) getOwner()) {
            @Override
            protected void doWork() {
               populate(model, pageCount, copies);
            }
         }.showAndWait();
      } else {
         logger.log(Level.WARNING, "Unexpected.", new Exception());
      }
   }

   final void populate(final PrinterPreferences model, final int pageCount, final int copies) {
      // Stored first so that validatePages can compare against it later.
      this.pageCount = pageCount;
      configureFocusKeys();

      // Replaces the bracketed defaults set in initComponents with localized texts; separators get
      // their title through their inner label, since they have no text setter of their own.
      header.setTitle(localize("MainTitle"));
      printerLabel.setText(localize("Printer"));
      setSeparatorTitle(pagesSeparator, localize("PagesTitle"));
      allPagesButton.setText(localize("PagesAll"));
      pagesButton.setText(localize("PagesFrom"));
      toLabel.setText(localize("PagesTo"));
      setSeparatorTitle(copiesSeparator, localize("CopiesTitle"));
      copiesLabel.setText(localize("Copies"));
      okButton.setText(localize("btnOK"));
      cancelButton.setText(localize("btnCancel"));

      // The current printer is looked up by the name stored in the preferences, then selected
      // among all the services listed in the combo box.
      PrintService selectedPrinter = PrintUtils.findPrintService(model.getPrinterName());
      printerField.setModel(new DefaultComboBoxModel(PrintUtils.lookupServices()));
      printerField.setUI(new StyledComboBoxUI());
      printerField.setSelectedItem(selectedPrinter);
      printerField.setRenderer(new PrintServiceRenderer());

      // All pages is the default choice, which is why both range fields are disabled below.
      allPagesButton.setSelected(true);

      // The from field starts at 1 with a bounds record allowing 1 to pageCount; for a 12-page
      // document that means value 1 and range 1 to 12.
      DefaultValueRecord valueRecord = new DefaultValueRecord();
      valueRecord.setValue(new Integer(1));
      valueRecord.setVisible(true);
      NumberValue min = new NumberValue();
      min.setMinValue(1.0);
      min.setMaxValue(pageCount);
      valueRecord.put(NumericField.class, min);
      fromField.setValueFromObject(valueRecord);

      // The to field starts at the last page with the same bounds, so with 12 pages it shows 12.
      valueRecord = new DefaultValueRecord();
      valueRecord.setValue(new Integer(pageCount));
      valueRecord.setVisible(true);
      min = new NumberValue();
      min.setMinValue(1.0);
      min.setMaxValue(pageCount);
      valueRecord.put(NumericField.class, min);
      toField.setValueFromObject(valueRecord);

      // These stay disabled until the range radio button is picked, at which point
      // updatePageRangeEnabled turns them on.
      fromField.setEnabled(false);
      toField.setEnabled(false);

      copiesSpinner.setValue(new Integer(copies));
      // The cast holds because initComponents gave the spinner a SpinnerNumberModel, whose default
      // editor is a JSpinner.NumberEditor.
      JFormattedTextField fieldy = ((JSpinner.NumberEditor) copiesSpinner.getEditor()).getTextField();
      fieldy.setHorizontalAlignment(SwingConstants.LEADING);
      NumberFormatter formatter = (NumberFormatter) fieldy.getFormatter();
      // With invalid edits disallowed, keystrokes that would leave text the formatter cannot turn
      // into a valid value are refused as they are typed.
      formatter.setAllowsInvalid(false);
   }

   /**
    * Creates a border for the main panel.
    *
    * @return border; null if no border is required
    */
   @Override
   protected Border createBorder() {
      return null;
   }

   /**
    * Adds Enter and Shift+Enter as focus keys alongside Tab. The base sets are read from the
    * forward and backward keys and written back to them, so their existing keystrokes are kept.
    */
   private void configureFocusKeys() {
      //  Configure forward focus traversal keys.
      Set forwardKeys = getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
      Set newForwardKeys = new HashSet(forwardKeys);
      newForwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
      newForwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
      setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newForwardKeys);

      //  Configure backward focus traversal keys.
      Set backwardKeys = getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
      Set newBackwardKeys = new HashSet(backwardKeys);
      newBackwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK));
      newBackwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.SHIFT_DOWN_MASK));
      setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, newBackwardKeys);
   }

   static String localize(String id) {
      // Looks up dlgPrintOptions.<id>.text in the Framework bundle; for example, id Copies becomes
      // dlgPrintOptions.Copies.text.
      return Messages.getString("Framework", "dlgPrintOptions." + id + ".text");
   }

   private void onOk(ActionEvent e) {
      // An invalid range shows a message and keeps the dialog open; otherwise accept runs.
      if (validatePages()) {
         accept();
      }
   }

   /**
    * Checks only when the range option is selected; with all pages it returns true at once. With
    * pageCount 5, from 3 to 7 fails the interval check and the message is formatted with 1 and 5;
    * from 4 to 2 fails the sequence check; from 2 to 4 passes. The interval check comes first, so
    * from 9 to 2 reports the interval error.
    */
   private boolean validatePages() {
      if (pagesButton.isSelected()) {
         int from = getPagesFrom();
         // initDialog returns the to field's value as an int.
         int to = initDialog();
         if (from > pageCount || to > pageCount) {
            MessageBox.showMessage(PrintOptionsDialog.this, MessageFormat.format(localize("Error.WrongPagesInterval"), new Integer(1), new Integer(pageCount)));
            return false;
         } else if (from > to) {
            MessageBox.showMessage(PrintOptionsDialog.this, localize("Error.WrongPagesSequence"));
            return false;
         }
      }
      return true;
   }

   private void onCancel(ActionEvent e) {
      cancel();
   }

   /**
    * JGoodies separators hold their title in a child JLabel, so the first JLabel found gets the
    * text; a separator with no JLabel child is left unchanged.
    */
   private void setSeparatorTitle(JComponent separator, String title) {
      for (int i = 0; i < separator.getComponentCount(); i++) {
         Component child = separator.getComponent(i);
         if (child instanceof JLabel) {
            ((JLabel) child).setText(title);
            break;
         }
      }
   }

   public boolean isAllPages() {
      return allPagesButton.isSelected();
   }

   /**
    * Reads the field's value as a Number; intValue drops any fraction.
    */
   public int getPagesFrom() {
      return ((Number) fromField.getValue()).intValue();
   }

   /**
    * Returns the last page of the range from the to field, truncated to an int.
    */
   public int initDialog() {
      return ((Number) toField.getValue()).intValue();
   }

   /**
    * Returns the copy count, never below 1: a spinner value of 0 gives 1, a value of 3 gives 3,
    * and a non-Number value gives 1.
    */
   public int checkSizes() {
      Object value = copiesSpinner.getValue();
      int copies = 1;
      if (value instanceof Number) {
         copies = ((Number) value).intValue();
         return Math.max(1, copies);
      } else {
         return copies;
      }
   }

   /**
    * Returns the printer selected in the combo box, which holds the PrintService objects from the
    * lookup.
    */
   public PrintService getUsableScreenArea() {
      return (PrintService) printerField.getSelectedItem();
   }

   /**
    * Both radio buttons call this; because they share a ButtonGroup, the range fields are enabled
    * exactly when the range button is selected.
    */
   private void updatePageRangeEnabled() {
      boolean value = pagesButton.isSelected();
      fromField.setEnabled(value);
      toField.setEnabled(value);
   }

   private void onPagesSelected(ActionEvent e) {
      updatePageRangeEnabled();
   }

   private void onAllPagesSelected(ActionEvent e) {
      updatePageRangeEnabled();
   }

   /**
    * Creates and lays out every component; populate supplies the texts and values later.
    */
   private void initComponents() {
        DefaultComponentFactory compFactory = DefaultComponentFactory.getInstance();

        contentPanel = new JPanel();
        header = new DialogHeaderPanel();
        footer = new SeparatedPanel();
        footerPanel = new JPanel();
        okButton = new StyledButton();
        cancelButton = new StyledButton();
        printerPanel = new JPanel();
        printerLabel = new JLabel();
        printerField = new JComboBox();
        mainPanel = new JPanel();
        pagesPanel = new JPanel();
        // The separator titles given here are replaced by setSeparatorTitle during populate.
        pagesSeparator = compFactory.createSeparator("[Druckbereich]");
        allPagesButton = new JRadioButton();
        pageRangePanel = new JPanel();
        pagesButton = new JRadioButton();
        fromField = new RoundedNumberField();
        toLabel = new JLabel();
        toField = new RoundedNumberField();
        copiesPanel = new JPanel();
        copiesSeparator = compFactory.createSeparator("[Kopien]");
        copiesLabel = new JLabel();
        copiesSpinner = new JSpinner();
        CellConstraints cc = new CellConstraints();

        //======== contentPanel ========
        {
            contentPanel.setName("panelContent");
            // The column width is the larger of 220dlu and the preferred width, and it grows with
            // the dialog; the rows hold the header, mainPanel (which takes any extra height) and
            // the footer.
            contentPanel.setLayout(new FormLayout(
                "[220dlu,default]:grow",
                "default, fill:default:grow, default"));
            
            //======== header ========
            {
                header.setName("dialogHeader");
            }
            contentPanel.add(header, cc.xy(1, 1));
            
            //======== footer ========
            {
                footer.setName("dialogFooter");
                Container panelOriginalFooterContainer = footer.getContentContainer();
                panelOriginalFooterContainer.setLayout(new FormLayout(
                    "default:grow",
                    "fill:default"));
                
                //======== footerPanel ========
                {
                    footerPanel.setOpaque(false);
                    footerPanel.setName("footerPanel");
                    // Seven columns: the growing column 3 pushes Cancel (column 5) and OK (column
                    // 7) to the right, and the column group gives the two buttons equal width.
                    footerPanel.setLayout(new FormLayout(
                        "default, $lcgap, default:grow, 2*($lcgap, default)",
                        "fill:default:grow"));
                    ((FormLayout)footerPanel.getLayout()).setColumnGroups(new int[][] {{5, 7}});
                    
                    //---- okButton ----
                    okButton.setText("[btnOK]");
                    okButton.setStyle(ButtonStyle.PRIMARY);
                    okButton.setName("btnOK");
                    okButton.addActionListener(new ActionListener() {
                        @Override
						public void actionPerformed(ActionEvent e) {
                            onOk(e);
                        }
                    });
                    footerPanel.add(okButton, cc.xy(7, 1));
                    
                    //---- cancelButton ----
                    cancelButton.setText("[btnCancel]");
                    cancelButton.setName("btnCancel");
                    cancelButton.addActionListener(new ActionListener() {
                        @Override
						public void actionPerformed(ActionEvent e) {
                            onCancel(e);
                        }
                    });
                    footerPanel.add(cancelButton, cc.xy(5, 1));
                }
                panelOriginalFooterContainer.add(footerPanel, cc.xy(1, 1));
            }
            contentPanel.add(footer, cc.xy(1, 3));
            
            //======== mainPanel ========
            {
                mainPanel.setBackground(Color.white);
                mainPanel.setBorder(Borders.createEmptyBorder("7dlu, 7dlu, 11dlu, 7dlu"));
                mainPanel.setName("mainPanel");
                // Five rows: the printer in row 1, pages in row 3 and copies in row 5, with
                // paragraph gaps in rows 2 and 4.
                mainPanel.setLayout(new FormLayout(
                    "default:grow",
                    "2*(default, $pgap), default"));
                
                //======== printerPanel ========
                {
                    printerPanel.setOpaque(false);
                    printerPanel.setName("panelPrinter");
                    // The middle row is at least 14dlu tall, with 6dlu above and below it; the
                    // combo box in column 3 takes the spare width.
                    printerPanel.setLayout(new FormLayout(
                        "default, $lcgap, default:grow",
                        "6dlu, fill:[14dlu,default], 6dlu"));
                    
                    //---- printerLabel ----
                    printerLabel.setText("text");
                    printerLabel.setName("labelPrinterName");
                    printerPanel.add(printerLabel, cc.xy(1, 2));
                    
                    //---- printerField ----
                    printerField.setName("fieldPrinter");
                    printerPanel.add(printerField, cc.xy(3, 2));
                }
                mainPanel.add(printerPanel, cc.xy(1, 1));
                
                //======== pagesPanel ========
                {
                    pagesPanel.setOpaque(false);
                    pagesPanel.setName("panelPages");
                    // The 10dlu first column indents the radio buttons under the separator, which
                    // spans both columns in row 1.
                    pagesPanel.setLayout(new FormLayout(
                        "10dlu, default:grow",
                        "2*(default, $lgap), default"));
                    
                    //---- pagesSeparator ----
                    pagesSeparator.setName("separatorPages");
                    pagesPanel.add(pagesSeparator, cc.xywh(1, 1, 2, 1));
                    
                    //---- allPagesButton ----
                    allPagesButton.setText("[Alle Seiten]");
                    allPagesButton.setOpaque(false);
                    allPagesButton.setName("radioButtonAll");
                    allPagesButton.addActionListener(new ActionListener() {
                        @Override
						public void actionPerformed(ActionEvent e) {
                            onAllPagesSelected(e);
                        }
                    });
                    pagesPanel.add(allPagesButton, cc.xy(2, 3));
                    
                    //======== pageRangePanel ========
                    {
                        pageRangePanel.setOpaque(false);
                        pageRangePanel.setName("panelPageRange");
                        // Nine columns: the radio button in 1, the from field in 3, the label in 5
                        // and the to field in 7, with each field at least 30dlu wide; column 9
                        // stays empty.
                        pageRangePanel.setLayout(new FormLayout(
                            "default, $lcgap, [30dlu,default], $lcgap, default, $lcgap, [30dlu,default], $lcgap, default",
                            "default"));
                        
                        //---- pagesButton ----
                        pagesButton.setText("[Seiten]");
                        pagesButton.setOpaque(false);
                        pagesButton.setName("radioButtonPages");
                        pagesButton.addActionListener(new ActionListener() {
                            @Override
							public void actionPerformed(ActionEvent e) {
                                onPagesSelected(e);
                            }
                        });
                        pageRangePanel.add(pagesButton, cc.xy(1, 1));
                        
                        //---- fromField ----
                        fromField.setColumns(3);
                        fromField.setRounding(RoundingType.ROUND_INTEGER);
                        fromField.setGrouping(false);
                        fromField.setMaxLength(3);
                        fromField.setName("fieldPagesFrom");
                        pageRangePanel.add(fromField, cc.xy(3, 1));
                        
                        //---- toLabel ----
                        toLabel.setText("[bis]");
                        toLabel.setName("labelPagesTo");
                        pageRangePanel.add(toLabel, cc.xy(5, 1));
                        
                        //---- toField ----
                        toField.setColumns(3);
                        toField.setGrouping(false);
                        toField.setRounding(RoundingType.ROUND_INTEGER);
                        toField.setMaxLength(3);
                        toField.setName("fieldPagesTo");
                        pageRangePanel.add(toField, cc.xy(7, 1));
                    }
                    pagesPanel.add(pageRangePanel, cc.xy(2, 5));
                }
                mainPanel.add(pagesPanel, cc.xy(1, 3));
                
                //======== copiesPanel ========
                {
                    copiesPanel.setOpaque(false);
                    copiesPanel.setName("panelCopies");
                    copiesPanel.setLayout(new FormLayout(
                        "10dlu, default, $lcgap, [30dlu,default], $lcgap, default:grow",
                        "2*(default, $lgap), default"));
                    
                    //---- copiesSeparator ----
                    copiesSeparator.setName("separatorCopies");
                    // The separator spans all six columns; the label and spinner sit in columns 2
                    // and 4, indented by the 10dlu column.
                    copiesPanel.add(copiesSeparator, cc.xywh(1, 1, 6, 1));
                    
                    //---- copiesLabel ----
                    copiesLabel.setText("[Anzahl Kopien]");
                    copiesLabel.setName("labelCopiesCount");
                    copiesPanel.add(copiesLabel, cc.xy(2, 3));
                    
                    //---- copiesSpinner ----
                    copiesSpinner.setModel(new SpinnerNumberModel(1, 1, 10, 1));
                    copiesSpinner.setName("fieldCopiesCount");
                    copiesPanel.add(copiesSpinner, cc.xy(4, 3));
                }
                mainPanel.add(copiesPanel, cc.xy(1, 5));
            }
            contentPanel.add(mainPanel, cc.xy(1, 2));
        }

        //---- buttonGroup1 ----
        ButtonGroup buttonGroup1 = new ButtonGroup();
        buttonGroup1.add(allPagesButton);
        buttonGroup1.add(pagesButton);
 
   }
}
