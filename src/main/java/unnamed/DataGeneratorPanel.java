/*
 * Shows a dialog for editing a TestDataGenerator's settings and writes the edited values back to
 * it. createMainPanel calls createComponents to build and lay out every field, copies the current
 * settings into the check boxes and text fields, stacks the settings' module rows into a
 * scrollable single-column form, and returns rootPanel. The button listeners added in
 * createComponents call onGenerate, onCancel, onSelectAll and onDeselectAll. onGenerate parses the
 * fields back into the same settings object before accepting, and the one dateFormat instance both
 * shows and parses the start date. The handlers use component fields that are only assigned in
 * createComponents, but the listeners are attached there too, so no handler can run before them.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import com.beltavia.app.tool.MessageBox;

/**
 * Dialog that configures the generation of test data.
 */
public class DataGeneratorPanel extends BaseDialog
{
  /** Logger. */
  private static final Logger logger =
          Logger.getLogger(DataGeneratorPanel.class.getName());

  /**
   * Parses and formats the start date as day.month.year, for example 01.05.2010.
   */
  private SimpleDateFormat dateFormat;

  /** The settings instance that is edited. */
  private TestDataGenerator settings;

  /**
   * @param anchor the parent frame.
   * @param settings the settings to edit.
   */
  public DataGeneratorPanel(JFrame anchor, TestDataGenerator settings)
  {
    super(anchor);
    // The same instance formats the start date in createMainPanel and parses it in onGenerate, so
    // the text shown and the text accepted follow the one dd.MM.yyyy pattern.
    dateFormat = new SimpleDateFormat("dd.MM.yyyy");
    this.settings = settings;
  }

  /**
   * Returns null instead of a border; the spacing around the content comes from the DLU7 border
   * that createComponents puts on generatorPanel.
   */
  @Override
  protected Border createBorder()
  {
    return null;
  }

  /**
   * Runs createComponents first, then overwrites the default field texts with the current
   * settings, so the dialog opens with the last saved values rather than the built-in defaults.
   */
  @Override
  protected JComponent createMainPanel()
  {
    // All components must exist before the saved settings are copied into them.
    createComponents();

    // disable attachment checkbox unless supported:
    attachmentsCheck.setEnabled(AppConfig.getInstance().isZ());

    // restore last settings:
    overwriteCheck.setSelected(settings.getProcessAll());
    // Each check box reads one setting here and writes the same setting back in onGenerate, for
    // example taxCheck with the include-hidden flag.
    taxCheck.setSelected(settings.getIncludeHidden());
    attachmentsCheck.setSelected(settings.getCreateAttachments());
    invokeLaterCheck.setSelected(settings.getRunInEdt());

    // The saved settings overwrite the default texts set in createComponents.
    doubleStartField.setText("" + settings.getNumericMin());
    // String concatenation formats a double with Double.toString, so a step of 1 shows as "1.0",
    // which Double.parseDouble reads back unchanged in onGenerate.
    doubleIncrementField.setText("" + settings.getNumericStep());

    // The integer start field holds the start year; 2008 is shown as "2008" and saved again with
    // setStartYear.
    integerStartField.setText("" + settings.getStartYear());
    integerIncrementField.setText("" + settings.getIntStep());

    dateStartField.setText(dateFormat.format(settings.getStartDate()));
    // The roll amount is shown as a plain integer and parsed back with Integer.parseInt.
    dateIncrementField.setText("" + settings.getDateRollAmount());

    // initialize modules:
    PanelBuilder builder = new PanelBuilder(new FormLayout("P"));
    // Each module row gets its own preferred-height row in a single-column form.
    for (Iterator<ModuleRowPanel> rowIt = settings.getRows().iterator(); rowIt.hasNext();) {
      ModuleRowPanel row = rowIt.next();
      // A preferred-height row is appended before each add, so N module rows give an N-row form
      // with each row placed at the builder's current line.
      builder.appendRow("P");
      builder.add(row);
      builder.nextLine();
    }

    // wire up scroll bar unit scroll values:
    moduleScroll.getVerticalScrollBar().setUnitIncrement(
                    settings.getRows().get(0).getPreferredSize().height);
    // Unit and block increments both use the preferred height of the first module row, so an arrow
    // click and a click in the track each scroll by one row, for example 24 pixels for 24-pixel
    // rows. get(0) needs at least one module row.
    moduleScroll.getVerticalScrollBar().setBlockIncrement(
                    settings.getRows().get(0).getPreferredSize().height);
    // The built form becomes the scroll pane's view, so its preferred height sets how far the list
    // can scroll.
    moduleScroll.setViewportView(builder.getPanel());

    // set default button focus:
    setDefaultButton(generateButton);
    // The Generate button is both the default button and the component that gets the initial
    // focus.
    setDefaultFocus(generateButton);

    // configure test data generation dialog size:
    this.setPreferredSize(new Dimension(1000, 800));
    // The 1000 by 800 preferred size was set on the dialog itself, not on rootPanel, which is only
    // the content handed back.
    return rootPanel;
  }

  /**
   * Copies the dialog values into the settings and accepts the dialog. If any number or date fails
   * to parse, an error box is shown and the dialog stays open. The check box values already copied
   * are kept in the settings.
   */
  private void onGenerate(ActionEvent evt)
  {

    // obtain button state
    try {
      // The four check box values are copied first because they cannot fail; the text fields after
      // them can throw.
      settings.setProcessAll(overwriteCheck.isSelected());
      settings.setIncludeHidden(taxCheck.isSelected());
      settings.setCreateAttachments(attachmentsCheck.isSelected());
      settings.setRunInEdt(invokeLaterCheck.isSelected());

      // Double.parseDouble ignores leading and trailing spaces, so " 100.0 " gives 100.0, but
      // empty text throws a NumberFormatException.
      settings.setNumericMin(Double.parseDouble(doubleStartField.getText()));
      settings.setNumericStep(Double.parseDouble(doubleIncrementField.getText()));

      // Integer.parseInt does not trim, so " 2008" or "2008.5" throws, as does a value outside the
      // int range.
      settings.setStartYear(Integer.parseInt(integerStartField.getText()));
      settings.setIntStep(Integer.parseInt(integerIncrementField.getText()));

      // SimpleDateFormat is lenient by default, so a date such as 32.01.2010 rolls over into
      // February instead of failing.
      settings.setStartDate(dateFormat.parse(dateStartField.getText()));
      // The roll amount is parsed after the date, so a bad date stops before this field is read or
      // stored.
      settings.setDateRollAmount(Integer.parseInt(dateIncrementField.getText()));

      // accept runs only if every field parsed.
      accept();
    } catch (Exception ex) {
      // Catching Exception covers both the NumberFormatException and the ParseException from the
      // fields above; accept is skipped, so the dialog remains open for correction.
      MessageBox.showException(this, "error", ex, true);
    }
  }

  private void onCancel(ActionEvent evt)
  {
    // Nothing is copied back, so every setting keeps the value it had before the dialog opened,
    // except check box values stored by an earlier failed Generate.
    cancel();
  }

  private void onSelectAll(ActionEvent evt)
  {
    // Only the settings are changed; the dialog does not refresh the rows itself.
    settings.selectAll();
  }

  /**
   * Mirrors onSelectAll: only the settings are told to deselect, and the rows are not repainted
   * here.
   */
  private void onDeselectAll(ActionEvent evt)
  {
    settings.deselectAll();
  }

  /**
   * Each call creates new instances for every component field, so a second call would drop the
   * components and listeners made by the first.
   */
  private void createComponents()
  {

    // Builds every component and lays it out. Every field is assigned here, before createMainPanel
    // uses it.
    DefaultComponentFactory fac = DefaultComponentFactory.getInstance();
    rootPanel = new JPanel();
    header = new DialogHeader();
    generatorPanel = new JPanel();
    // The JGoodies factory makes titled separators that split the dialog into its general and
    // module sections.
    generalSeparator = fac.createSeparator("General Settings");
    generalPanel = new JPanel();
    settingsPanel = new JPanel();
    overwriteCheck = new JCheckBox();
    doubleLabel = new JLabel();
    doubleStartLabel = new JLabel();
    doubleStartField = new JTextField();
    doubleIncrementLabel = new JLabel();
    doubleIncrementField = new JTextField();
    attachmentsCheck = new JCheckBox();
    integerLabel = new JLabel();
    integerStartLabel = new JLabel();
    integerStartField = new JTextField();
    integerIncrementLabel = new JLabel();
    integerIncrementField = new JTextField();
    taxCheck = new JCheckBox();
    dateLabel = new JLabel();
    dateStartLabel = new JLabel();
    dateStartField = new JTextField();
    dateIncrementLabel = new JLabel();
    dateIncrementField = new JTextField();
    invokeLaterCheck = new JCheckBox();
    moduleSeparator = fac.createSeparator("Module Selection");
    moduleHintLabel = new JLabel();
    selectButtonsPanel = new JPanel();
    selectAllButton = new JButton();
    deselectAllButton = new JButton();
    moduleScroll = new JScrollPane();
    moduleSelector = new DialogFooter();
    generateButton = new JButton();
    cancelButton = new JButton();

    // One constraints object serves every add call; each cc.xy call sets the target cell just
    // before the add that uses it.
    CellConstraints cc = new CellConstraints();

    //======== rootPanel ========
    {

      //---- this ----
      rootPanel.setLayout(new FormLayout(
              "default:grow",
              "default, fill:default:grow, default"));

      //---- header ----
      header.setTitle("Generate Test Data");
      // The root form has one growing column and three rows: header in row 1, the generator panel
      // in the growing row 2, and the button footer in row 3.
      rootPanel.add(header, cc.xy(1, 1));

      //======== generatorPanel ========
      {
        generatorPanel.setBorder(Borders.DLU7_BORDER);
        // The row spec expands to 11 rows: content rows 1, 3, 5, 7, 9 and 11 with gaps between
        // them, and only row 11, which holds moduleScroll, grows to fill the extra height.
        generatorPanel.setLayout(new FormLayout(
                "default:grow",
                "default, $lgap, default, $pgap, 3*(default, $lgap), fill:default:grow"));
        generatorPanel.add(generalSeparator, cc.xy(1, 1));

        //======== generalPanel ========
        {
          generalPanel.setLayout(new FormLayout(
                  "default:grow",
                  "default"));

          //======== settingsPanel ========
          {
            // The column spec expands to 11 columns: check boxes in 1, a growing spacer in 2,
            // value labels in 3, "Start:" in 5, a 50dlu field in 7, "Increment:" in 9 and a 50dlu
            // field in 11. The rows expand to content rows 1, 3, 5 and 7.
            settingsPanel.setLayout(new FormLayout(
                    "default, default:grow, 2*(default, $lcgap), 50dlu, $lcgap, default, $lcgap, 50dlu",
                    "3*(default, $lgap), default"));

            //---- overwriteCheck ----
            overwriteCheck.setText("Overwrite non-empty values");
            settingsPanel.add(overwriteCheck, cc.xy(1, 1));

            //---- doubleLabel ----
            doubleLabel.setText("Double values:");
            settingsPanel.add(doubleLabel, cc.xy(3, 1));

            //---- doubleStartLabel ----
            doubleStartLabel.setText("Start:");
            settingsPanel.add(doubleStartLabel, cc.xy(5, 1));

            //---- doubleStartField ----
            doubleStartField.setText("100.0");
            // Number and date fields are right-aligned so values line up at their last digit.
            doubleStartField.setHorizontalAlignment(SwingConstants.RIGHT);
            settingsPanel.add(doubleStartField, cc.xy(7, 1));

            //---- doubleIncrementLabel ----
            doubleIncrementLabel.setText("Increment:");
            settingsPanel.add(doubleIncrementLabel, cc.xy(9, 1));

            //---- doubleIncrementField ----
            doubleIncrementField.setText("1.0");
            doubleIncrementField.setHorizontalAlignment(SwingConstants.RIGHT);
            settingsPanel.add(doubleIncrementField, cc.xy(11, 1));

            //---- attachmentsCheck ----
            attachmentsCheck.setText("Generate Attachments");
            settingsPanel.add(attachmentsCheck, cc.xy(1, 3));

            //---- integerLabel ----
            integerLabel.setText("Integer values:");
            settingsPanel.add(integerLabel, cc.xy(3, 3));

            //---- integerStartLabel ----
            integerStartLabel.setText("Start:");
            settingsPanel.add(integerStartLabel, cc.xy(5, 3));

            //---- integerStartField ----
            integerStartField.setText("2008");
            integerStartField.setHorizontalAlignment(SwingConstants.RIGHT);
            // The default text 2008 only shows until createMainPanel replaces it with the saved
            // start year.
            settingsPanel.add(integerStartField, cc.xy(7, 3));

            //---- integerIncrementLabel ----
            integerIncrementLabel.setText("Increment:");
            settingsPanel.add(integerIncrementLabel, cc.xy(9, 3));

            //---- integerIncrementField ----
            integerIncrementField.setText("1");
            integerIncrementField.setHorizontalAlignment(SwingConstants.RIGHT);
            settingsPanel.add(integerIncrementField, cc.xy(11, 3));

            //---- taxCheck ----
            taxCheck.setText("Try to satisfy tax checkers (also select stammdata module)");
            settingsPanel.add(taxCheck, cc.xy(1, 5));

            //---- dateLabel ----
            dateLabel.setText("Date values:");
            settingsPanel.add(dateLabel, cc.xy(3, 5));

            //---- dateStartLabel ----
            dateStartLabel.setText("Start:");
            settingsPanel.add(dateStartLabel, cc.xy(5, 5));

            //---- dateStartField ----
            dateStartField.setText("01.05.2010");
            dateStartField.setHorizontalAlignment(SwingConstants.RIGHT);
            settingsPanel.add(dateStartField, cc.xy(7, 5));

            //---- dateIncrementLabel ----
            dateIncrementLabel.setText("Increment:");
            settingsPanel.add(dateIncrementLabel, cc.xy(9, 5));

            //---- dateIncrementField ----
            dateIncrementField.setText("1");
            dateIncrementField.setHorizontalAlignment(SwingConstants.RIGHT);
            settingsPanel.add(dateIncrementField, cc.xy(11, 5));

            //---- invokeLaterCheck ----
            invokeLaterCheck.setText("Use invokeLater (don't block UI thread)");
            // Row 7 holds only this check box; columns 3 to 11 stay empty there.
            settingsPanel.add(invokeLaterCheck, cc.xy(1, 7));
          }
          generalPanel.add(settingsPanel, cc.xy(1, 1));
        }
        generatorPanel.add(generalPanel, cc.xy(1, 3));
        generatorPanel.add(moduleSeparator, cc.xy(1, 5));

        //---- moduleHintLabel ----
        moduleHintLabel.setText("Select the top level modules for which to generate test data.");
        generatorPanel.add(moduleHintLabel, cc.xy(1, 7));

        //======== selectButtonsPanel ========
        {
          selectButtonsPanel.setLayout(new FormLayout(
                  "default, $lcgap, default",
                  "default"));

          //---- selectAllButton ----
          selectAllButton.setText("Select all");
          // Each listener forwards its event to a private handler of this dialog, so the handler
          // logic stays outside the layout code.
          selectAllButton.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {
              onSelectAll(e);
            }
          });
          // The LEFT alignment keeps Select all at its natural width at the left of its cell.
          selectButtonsPanel.add(selectAllButton, cc.xy(1, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

          //---- deselectAllButton ----
          deselectAllButton.setText("Deselect all");
          deselectAllButton.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {
              onDeselectAll(e);
            }
          });
          selectButtonsPanel.add(deselectAllButton, cc.xy(3, 1));
        }
        generatorPanel.add(selectButtonsPanel, cc.xy(1, 9));

        //======== moduleScroll ========
        {
          // The vertical bar is always shown, so the width does not change when the list grows.
          moduleScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        }
        generatorPanel.add(moduleScroll, cc.xy(1, 11));
      }
      rootPanel.add(generatorPanel, cc.xy(1, 2));

      //======== moduleSelector ========
      {
        Container moduleSelectorContentPanel = moduleSelector.getContentPanel();
        // Column 1 grows and pushes the two button columns to the right; the column group on
        // columns 3 and 5 gives Generate and Cancel the same width.
        moduleSelectorContentPanel.setLayout(new FormLayout(
                "default:grow, $lcgap, default, $lcgap, $button",
                "default"));
        ((FormLayout)moduleSelectorContentPanel.getLayout()).setColumnGroups(new int[][] {{3, 5}});

        //---- generateButton ----
        generateButton.setText("Generate");
        generateButton.setOpaque(false);
        generateButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            onGenerate(e);
          }
        });
        moduleSelectorContentPanel.add(generateButton, cc.xy(3, 1));

        //---- cancelButton ----
        cancelButton.setText("Cancel");
        cancelButton.setOpaque(false);
        cancelButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            onCancel(e);
          }
        });
        moduleSelectorContentPanel.add(cancelButton, cc.xy(5, 1));
      }
      // The footer goes into root row 3 and keeps its preferred height while row 2 grows.
      rootPanel.add(moduleSelector, cc.xy(1, 3));
    }

  }

  /**
   * Assigned in createComponents and returned by createMainPanel as the dialog content.
   */
  private JPanel rootPanel;

  private DialogHeader header;
  private JPanel generatorPanel;
  private JComponent generalSeparator;
  private JPanel generalPanel;
  private JPanel settingsPanel;
  /**
   * Check box fields are read in createMainPanel and onGenerate, and each one stands for one
   * boolean setting.
   */
  private JCheckBox overwriteCheck;
  private JLabel doubleLabel;
  private JLabel doubleStartLabel;
  /**
   * Text fields hold free text that is only checked when onGenerate parses it.
   */
  private JTextField doubleStartField;
  private JLabel doubleIncrementLabel;
  private JTextField doubleIncrementField;
  private JCheckBox attachmentsCheck;
  private JLabel integerLabel;
  private JLabel integerStartLabel;
  private JTextField integerStartField;
  private JLabel integerIncrementLabel;
  private JTextField integerIncrementField;
  private JCheckBox taxCheck;
  private JLabel dateLabel;
  private JLabel dateStartLabel;
  private JTextField dateStartField;
  private JLabel dateIncrementLabel;
  private JTextField dateIncrementField;
  private JCheckBox invokeLaterCheck;
  private JComponent moduleSeparator;
  private JLabel moduleHintLabel;
  private JPanel selectButtonsPanel;
  private JButton selectAllButton;
  private JButton deselectAllButton;
  /**
   * Its view is the module form built in createMainPanel, not in createComponents.
   */
  private JScrollPane moduleScroll;
  /**
   * Footer whose content panel holds the Generate and Cancel buttons.
   */
  private DialogFooter moduleSelector;
  private JButton generateButton;
  private JButton cancelButton;
}
