/*
 * Shows a dialog in which the user types an arithmetic formula and sees its value recomputed as
 * they type. The value can be converted to CHF using the year-end or year-average rate of a chosen
 * currency. A FormulaDocumentFilter strips disallowed characters from the formula field, and a
 * document listener calls recalculate on every edit. recalculate trims trailing operators, adds
 * the parser prefix, evaluates through the FormulaRegistry and scales the value by
 * conversionFactor, which onCurrencySelected keeps in step with the chosen currency and radio
 * button. Parse errors disable the OK button and make accept refuse to close. getFormula and
 * restoreFormula store the currency choice and rate type after the formula, each behind a U+00A6
 * separator.
 */
package com.beltavia.app.tool;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.tm.model.CH.Waehrung;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;

import unnamed.SeparatedPanel;
import unnamed.DialogHeaderPanel;
import unnamed.BaseDialog;
import unnamed.DialogControl;
import unnamed.SearchComboBox;
import unnamed.RoundedNumberField;
import unnamed.TextInputField;
import unnamed.RoundingType;
import unnamed.FormulaRegistry;
import unnamed.FormulaParser;
import unnamed.FormulaNode;
import unnamed.Messages;
import unnamed.TableBorders;
import unnamed.CellPosition;
import unnamed.FontSizes;
import unnamed.StyledButton;
import unnamed.ButtonStyle;

public class CalculatorDialog extends BaseDialog implements DialogControl {

    private static final Logger logger = Logger.getLogger(CalculatorDialog.class.getName());
    private static final String errorPrefix = Messages.getString("Framework", "DlgInlineFormula.ErrorPrefix.text");

    private FormulaRegistry registry;
    /**
     * Last evaluated value already multiplied by conversionFactor; null when the field is blank,
     * the value is not a Number, or evaluation failed.
     */
    private Number result = null;
    /**
     * Multiplier applied to every result: 1.0 when the first combo entry is selected, otherwise
     * the chosen rate divided by getPro.
     */
    private double conversionFactor;
    /**
     * Set by recalculate on a parse failure and checked by accept, so a failing formula cannot be
     * saved.
     */
    private boolean hasError = false;
    private String errorMessage;
    private List<Waehrung> currencies;
    private boolean closeButtonOnly;
    /**
     * Static and filled in populate; onCurrencySelected uses them to label the two radio buttons.
     */
    private static String yearEndLabel;
    private static String yearAverageLabel;
    /**
     * Formats rates in the radio labels with no forced decimals and up to ten fraction digits.
     */
    private static NumberFormat numberFormat;

    /**
     * Creates new form CalculatorDialog
     */
    public CalculatorDialog(InstanceContext context, FormulaRegistry registry, final ICHKursliste2 kursliste, int index, String initialFormula) {
        super(context.getMainFrame());
        currencies = kursliste.getWaehrungSortedList();
        this.registry = registry;
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(10);
        // Components must exist before setCloseButtonOnly and populate touch them.
        initComponents();
        setCloseButtonOnly(false);
        populate(index, initialFormula);
        // populate sets the initial formula before the document listener is attached, so this
        // explicit call is what shows its first result.
        recalculate(null);
        setPreferredSize(new Dimension(650, 350));
    }

    @Override
    public void setCloseButtonOnly(boolean b) {
        // Shows either the OK/Cancel pair or the single close button, never both.
        closeButtonOnly = b;
        if (closeButtonOnly) {
            okCancelPanel.setVisible(false);
            closeButton.setVisible(true);
        } else {
            okCancelPanel.setVisible(true);
            closeButton.setVisible(false);
        }
    }

    @Override
    protected void prepareDialog() {
        super.build(false);
        setSize(initialSize);
        pack();
    }

    @Override
    protected JComponent createMainPanel() {
        return contentPanel;
    }

    @Override
    protected Border createBorder() {
        return null;
    }

    @Override
    public void accept() {
        // A formula that failed to parse shows the stored message and keeps the dialog open
        // instead of accepting.
        if (hasError) {
            MessageBox.showError(errorPrefix + "\r\n\r\n" + errorMessage);
            return;
        }

        super.accept();
    }

    private String translate(String name) {
        // The resource key is built from the name, e.g. "buttonClear" becomes
        // "DlgInlineCalculator.buttonClear.text" in the "Framework" bundle.
        return Messages.getString("Framework", "DlgInlineCalculator." + name + ".text");
    }

    private void populate(int index, String initialFormula) {

        dialogHeader.setTitle(translate("MainTitle"));

        formulaField.setStyle(translate("formulaHint"));

        clearButton.setText(translate("buttonClear"));
        closeButton.setText(translate("buttonClose"));
        cancelButton.setText(translate("buttonCancel"));
        okButton.setText(translate("buttonSave"));

        // Must be read before any currency selection builds the radio labels.
        yearEndLabel = translate("Jahresendkurs");
        yearAverageLabel = translate("Jahresmittelkurs");

        FontSizes.applyLargeFont(formulaField);
        FontSizes.applyLargeFont(currencyBox);
        FontSizes.applyLargeFont(resultField);
        FontSizes.applyLargeFont(chfLabel);

        FontSizes.applySmallFont(endYearRadio);
        FontSizes.applySmallFont(averageYearRadio);
        FontSizes.applySmallFont(currencyNameLabel);

        resultField.setFont(resultField.getFont().deriveFont(Font.BOLD));

        formulaField.setBorder(TableBorders.getCellBorder(CellPosition.LEFT_BOTTOM_CELL, new EmptyBorder(1, 4, 1, 4)));
        resultField.setBorder(new EmptyBorder(3, 3, 3, 4));
        chfLabel.setBorder(new EmptyBorder(0, 5, 0, 0));

        populateCurrencies();

        currencyBox.setSelectedIndex(0); /// "CHF" par defaut!
        endYearRadio.setSelected(true);

        resultField.setRoundingType(RoundingType.ROUND_TO_0_1);

        // Runs before the filter and listener are installed, so the stored text goes in unfiltered
        // and does not trigger recalculate by itself.
        restoreFormula(initialFormula);

        // filtre les entrees invalides
        ((AbstractDocument) formulaField.getDocument()).setDocumentFilter(new FormulaDocumentFilter(this));
        // Every insert or removal re-evaluates the formula; changedUpdate only reports attribute
        // changes, which leave the text unchanged.
        formulaField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void removeUpdate(DocumentEvent e) {
                recalculate(e);
            }

            @Override
            public void insertUpdate(DocumentEvent e) {
                recalculate(e);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });

        formulaField.addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                // place cursor au bout
                formulaField.setCaretPosition(formulaField.getText().length());
            }
        });

    }

    /**
     * Builds two parallel arrays, one per currency in list order: the codes and the displayed rate
     * strings.
     */
    private void populateCurrencies() {
        String[] currencyNames = new String[currencies.size()];
        String[] currencyRates = new String[currencies.size()];
        for (int i = 0; i < currencies.size(); i++) {

            Waehrung wa = currencies.get(i);

            currencyNames[i] = wa.getCode();
            StringBuffer sb = new StringBuffer();
            // The rate shown follows the radio button, which is why refreshCurrencies rebuilds the
            // list when the rate type changes.
            sb.append(averageYearRadio.isSelected() ? wa.getYearAverageRate() : wa.getYearEndRate());
            // getPro is appended only when above 1, e.g. a rate of 110 with getPro 100 displays as
            // "110.0 (100)".
            if (wa.getPro() > 1) {
                sb.append(" (").append(wa.getPro()).append(")");
            }
            currencyRates[i] = sb.toString();
        }

        currencyBox.setItemsAndValues(currencyRates, currencyNames);
    }

    /**
     * Resets the error state first, so each edit starts clean and a valid formula clears a
     * previous error.
     */
    private void recalculate(DocumentEvent de) {

        hasError = false;
        errorMessage = "";

        try {

            String formula = formulaField.getText();

            // An empty formula is valid: it shows 0, keeps OK enabled and leaves result null.
            if (StringUtils.isBlank(formula)) {
                result = null;
                resultField.setValue(new Double(0.));
                okButton.setEnabled(true);
                errorText.setText(null);
                return;
            }

            try {
                // Trailing operators are cut first, so "100 +" evaluates as "100" while the user
                // is still typing.
                String trimmedFormula = trimFormula(formula);
                // formule prefixee; the formula language reads '.' as the decimal point
                formula = FormulaParser.prefix + trimmedFormula.replace(new DecimalFormatSymbols().getDecimalSeparator(), '.');

                // The registry parses and builds a node tree; getValue evaluates it.
                FormulaNode n = registry.parse(formula, null, false);

                Object o = n.getValue();
                // Example: a formula value of 100 with a conversionFactor of 1.1 gives a result of
                // 110.0; a non-numeric value gives null.
                if (o instanceof Number) {
                    result = new Double(((Number) o).doubleValue() * conversionFactor);
                } else {
                    result = null;
                }

                resultField.setValue(result);

                okButton.setEnabled(true);
                errorText.setText(null);

            } catch (Error e) {
                // Parser failures arrive as Error rather than Exception; the message is kept for
                // accept and shown in red under the field.
                hasError = true;
                errorMessage = e.getLocalizedMessage();
                resultField.setValue(new Double(0.));
                result = null;

                okButton.setEnabled(false);
                errorText.setText(errorMessage);
            }
        } catch (Exception e) {
            // Anything else is only logged, leaving the fields as they were before this call.
            logger.log(Level.WARNING, "unexpected", e);
        }

    }

    /**
     * Scans backwards from the end and records the leftmost position of the trailing run that
     * holds no digit or ')'.
     */
    private String trimFormula(String formula) {
        String text = formula.trim();

        int minPos = 0;

        for (int i = text.length() - 1; i >= 0; i--) {
            char c = text.charAt(i);
            if (Character.isDigit(c) || c == ')') {
                break;
            }
            minPos = i;
        }

        // minPos stays 0 when the last character is a digit or ')', or when the text has no digit
        // or ')' at all; in both cases the trimmed text is returned unchanged. Example: "12+3*"
        // sets minPos to 4 and returns "12+3".
        if (minPos > 0) {
            text = text.substring(0, minPos);
        }

        return text;
    }

    @Override
    public Number getValue() {
        return result;
    }

    /**
     * Retourner la formule
     */
    @Override
    public String getFormula() {
        // Returns the trimmed user text without the parser prefix, plus the currency suffix that
        // restoreFormula reads back.
        String trimmedFormula = trimFormula(formulaField.getText());
        return appendCurrency(trimmedFormula);
    }

    private boolean hasCurrencySelected() {
        // Index 0 is the default entry and counts as no conversion.
        return currencyBox.getSelectedIndex() > 0;
    }

    private String appendCurrency(String s) {
        if (StringUtils.isNotBlank(s) && hasCurrencySelected()) {
            String yearVal = endYearRadio.isSelected() ? "E" : "M";
            // Example: "100*2" with the average-year radio set becomes "100*2", then the
            // separator, the selected combo item, another separator and "M".
            s += "\u00A6" + currencyBox.getSelectedItem() + "\u00A6" + yearVal;
        }

        return s;
    }

    /**
     * Reverses appendCurrency: part 0 is the formula, part 1 the combo item, part 2 "E" or "M".
     */
    private void restoreFormula(String formula) {
        if (StringUtils.isNotBlank(formula)) {
            String[] tmp = formula.split("\u00A6");
            if (tmp != null) {
                if (tmp.length > 0) {
                    String f = tmp[0];
                    formulaField.setText(f);
                }
                // Without both suffix parts, the default currency and end-of-year selection set in
                // populate remain.
                if (tmp.length > 2) {
                    String to = tmp[1];
                    String yearVal = tmp[2];
                    if (StringUtils.isNotBlank(yearVal)) {
                        if ("E".equalsIgnoreCase(yearVal)) {
                            endYearRadio.setSelected(true);
                        } else if ("M".equalsIgnoreCase(yearVal)) {
                            averageYearRadio.setSelected(true);
                        }
                    }

                    // Selecting the item after the radio button is set means the rate type is
                    // already in place when the selection is applied.
                    currencyBox.setSelectedItem(to);
                }
            }
        }
    }

    /**
     * Builds the component tree and wires each control to its handler; labels set here are
     * placeholders that populate overwrites.
     */
    private void initComponents() {
        contentPanel = new JPanel();
        dialogHeader = new DialogHeaderPanel();
        mainPanel = new JPanel();
        formulaField = new TextInputField();
        currencyBox = new SearchComboBox();
        currencyNameLabel = new JLabel();
        resultField = new RoundedNumberField();
        chfLabel = new JLabel();
        endYearRadio = new JRadioButton();
        averageYearRadio = new JRadioButton();
        errorText = new JTextArea();
        footer = new SeparatedPanel();
        clearButton = new StyledButton();
        closeButton = new StyledButton();
        okCancelPanel = new JPanel();
        cancelButton = new StyledButton();
        okButton = new StyledButton();
        final CellConstraints cc = new CellConstraints();

        //======== contentPanel ========
        {
            contentPanel.setBackground(Color.white);
            contentPanel.setName("panelContent");
            contentPanel.setLayout(new FormLayout("default:grow", "default, fill:default:grow, default"));

            //---- dialogHeader ----
            dialogHeader.setTitle("[Rechner]");
            dialogHeader.setName("dialogHeader");
            contentPanel.add(dialogHeader, cc.xy(1, 1));

            //======== mainPanel ========
            {
                mainPanel.setOpaque(false);
                mainPanel.setBorder(Borders.createEmptyBorder("14dlu, 10dlu, 10dlu, 10dlu"));
                mainPanel.setName("panelMain");
                mainPanel.setLayout(new FormLayout("$lcgap, [170dlu,default], $lcgap, default, 45dlu", "fill:default, $nlgap, fill:default, bottom:default, $nlgap, default, $lgap, bottom:default:grow"));

                //---- formulaField ----
                formulaField.setStyle("[Formel (z.B. 100 + 50 * 12)]");
                formulaField.setHorizontalAlignment(SwingConstants.TRAILING);
                formulaField.setName("fieldFormula");
                formulaField.addKeyListener(new KeyAdapter() {
                    @Override
                    public void keyPressed(KeyEvent e) {
                        onFormulaKeyPressed(e);
                    }
                });
                mainPanel.add(formulaField, cc.xywh(1, 1, 4, 1));

                //---- currencyBox ----
                currencyBox.setCompact(true);
                currencyBox.setBackground(new Color(240, 240, 240));
                currencyBox.setName("fieldCurrency");
                currencyBox.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        onCurrencySelected(e);
                    }
                });
                mainPanel.add(currencyBox, cc.xy(5, 1));

                //---- currencyNameLabel ----
                currencyNameLabel.setName("labelCurrencyName");
                mainPanel.add(currencyNameLabel, cc.xy(2, 3));

                //---- resultField ----
                resultField.setHorizontalAlignment(SwingConstants.TRAILING);
                // The result field is display-only; its value comes solely from recalculate.
                resultField.setLocked(true);
                resultField.setColumns(25);
                resultField.setBackground(Color.white);
                resultField.setName("fieldResult");
                mainPanel.add(resultField, cc.xy(4, 3));

                //---- chfLabel ----
                chfLabel.setText("CHF");
                chfLabel.setName("labelCHF");
                mainPanel.add(chfLabel, cc.xy(5, 3));

                //---- endYearRadio ----
                endYearRadio.setText("[am 31.12.XXXX]");
                endYearRadio.setOpaque(false);
                endYearRadio.setName("radioEndYearKurs");
                endYearRadio.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        onEndYearSelected(e);
                    }
                });
                mainPanel.add(endYearRadio, cc.xywh(2, 4, 4, 1));

                //---- averageYearRadio ----
                averageYearRadio.setText("[Jahresmittel XXXX]");
                averageYearRadio.setOpaque(false);
                averageYearRadio.setName("radioMiddleYearKurs");
                averageYearRadio.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        onAverageYearSelected(e);
                    }
                });
                mainPanel.add(averageYearRadio, cc.xywh(2, 6, 4, 1));

                //---- errorText ----
                errorText.setWrapStyleWord(true);
                errorText.setLineWrap(true);
                errorText.setForeground(Color.red);
                errorText.setName("fieldErrorText");
                mainPanel.add(errorText, cc.xywh(2, 8, 4, 1));
            }
            contentPanel.add(mainPanel, cc.xy(1, 2));

            //======== footer ========
            {
                footer.setName("flatDialogFooter1");

                //======== Content Container ========
                {
                    final Container contentContainer = footer.getContentContainer();
                    contentContainer.setLayout(new FormLayout("default, $lcgap, default:grow, $lcgap, 2*(default)", "default"));

                    //---- clearButton ----
                    clearButton.setText("[Eingaben l\u00f6schen]");
                    clearButton.setName("btnClear");
                    clearButton.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            onClearClicked(e);
                        }
                    });
                    contentContainer.add(clearButton, cc.xy(1, 1));

                    //---- closeButton ----
                    closeButton.setText("[Schlissen]");
                    closeButton.setName("btnClose");
                    closeButton.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            onCloseClicked(e);
                        }
                    });
                    contentContainer.add(closeButton, cc.xy(5, 1));

                    //======== okCancelPanel ========
                    {
                        okCancelPanel.setOpaque(false);
                        okCancelPanel.setName("panelButtonsOkCancel");
                        okCancelPanel.setLayout(new FormLayout("2*($lcgap, default)", "default"));

                        //---- cancelButton ----
                        cancelButton.setText("[Abbrechen]");
                        cancelButton.setName("btnCancel");
                        cancelButton.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                onCancelClicked(e);
                            }
                        });
                        okCancelPanel.add(cancelButton, cc.xy(2, 1));

                        //---- okButton ----
                        okButton.setText("[Speichern]");
                        okButton.setStyle(ButtonStyle.PRIMARY);
                        okButton.setName("btnOk");
                        okButton.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                onOkClicked(e);
                            }
                        });
                        okCancelPanel.add(okButton, cc.xy(4, 1));
                    }
                    contentContainer.add(okCancelPanel, cc.xy(6, 1));
                }
            }
            contentPanel.add(footer, cc.xy(1, 3));
        }

        //---- buttonGroup1 ----
        final ButtonGroup buttonGroup1 = new ButtonGroup();
        // Grouping makes the two rate options mutually exclusive.
        buttonGroup1.add(endYearRadio);
        buttonGroup1.add(averageYearRadio);

    }

    private void onCancelClicked(ActionEvent e) {
        cancel();
    }

    private void onOkClicked(ActionEvent e) {
        accept();
    }

    private void onClearClicked(ActionEvent e) {
        // Clearing fires a document removal, so recalculate runs its blank-formula branch and
        // resets the result.
        formulaField.setText(null);
        formulaField.requestFocusInWindow();
    }

    /**
     * Recomputes conversionFactor and the labels, then re-evaluates, so the shown result always
     * uses the current currency and rate type.
     */
    private void onCurrencySelected(ActionEvent e) {
        int idx = currencyBox.getSelectedIndex();
        if (idx > 0) {
            Waehrung wa = currencies.get(idx);
            // Example: an average rate of 110 with getPro 100 gives a factor of 1.1.
            conversionFactor = (averageYearRadio.isSelected() ? wa.getYearAverageRate() : wa.getYearEndRate()) / wa.getPro();

            endYearRadio.setVisible(true);
            averageYearRadio.setVisible(true);

            StringBuilder sb = new StringBuilder();
            sb.append(wa.getCode() + " \u2192 CHF = ");
            // Both radio labels show their per-unit rate whichever one is selected, so the user
            // can compare them.
            sb.append(numberFormat.format(wa.getYearEndRate() / wa.getPro()));
            sb.append(" (" + yearEndLabel + ")");
            endYearRadio.setText(sb.toString());

            sb = new StringBuilder();
            sb.append(wa.getCode() + " \u2192 CHF = ");
            sb.append(numberFormat.format(wa.getYearAverageRate() / wa.getPro()));
            sb.append(" (" + yearAverageLabel + ")");
            averageYearRadio.setText(sb.toString());

            currencyNameLabel.setVisible(true);
            currencyNameLabel.setText(wa.getName() + " (" + wa.getLand() + ")");

        } else {
            // The default entry means no conversion and hides the rate options, which do not apply
            // to it.
            conversionFactor = 1.0;

            endYearRadio.setVisible(false);
            averageYearRadio.setVisible(false);

            currencyNameLabel.setVisible(false);
        }
        recalculate(null);
    }

    /**
     * Rebuilding the items discards the selection, so the previous index is re-applied afterwards.
     */
    private void refreshCurrencies() {
        int idx = currencyBox.getSelectedIndex();
        populateCurrencies();
        currencyBox.setSelectedIndex(idx);
    }

    private void onEndYearSelected(ActionEvent e) {
        refreshCurrencies();
    }

    final void onAverageYearSelected(ActionEvent e) {
        refreshCurrencies();
    }

    private void onFormulaKeyPressed(KeyEvent e) {
        // Enter or "=" triggers save only while the formula is valid, as okButton is disabled on
        // errors.
        if ((e.getKeyChar() == KeyEvent.VK_ENTER || e.getKeyChar() == '=') && okButton.isEnabled()) {
            okButton.doClick();
        }
    }

    final void onCloseClicked(ActionEvent e) {
        dismiss();
    }

    private JPanel contentPanel;
    private DialogHeaderPanel dialogHeader;
    private JPanel mainPanel;
    TextInputField formulaField;
    private SearchComboBox currencyBox;
    private JLabel currencyNameLabel;
    private RoundedNumberField resultField;
    private JLabel chfLabel;
    private JRadioButton endYearRadio;
    private JRadioButton averageYearRadio;
    private JTextArea errorText;
    private SeparatedPanel footer;
    private StyledButton clearButton;
    private StyledButton closeButton;
    private JPanel okCancelPanel;
    private StyledButton cancelButton;
    private StyledButton okButton;
}
