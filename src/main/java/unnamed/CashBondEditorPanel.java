/*
 * Builds and runs a Swing editor for one cash-bond security: a title row with description,
 * currency and two read-only exchange rates, a deduction table, an input row with period years,
 * pay date, rate choice, tax-value percentage and withholding-tax radio buttons, and a details
 * area below. The constructor runs buildComponents, buildPanel, prepareEditor and fillFields in
 * that order, and fillFields needs the widgets that buildComponents creates. Listener methods
 * write the user's choices as attributes into getSecuritiesHoldings(), while the updating flag
 * stops events raised during fillFields from writing. disposeView releases the binding and the
 * details editor.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.tm.model.CH.Waehrung;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class CashBondEditorPanel extends TabPanelBase {

	private static final Logger logger = Logger.getLogger(CashBondEditorPanel.class.getName());

	/**
	 * Details editor made in createDetailsPanel; it stays null when the factory returns none, and
	 * disposeView disposes and clears it.
	 */
	private BondDetailsPanel kursListeEditor;

	/**
	 * Created in fillFields, not in buildComponents, so it is null until fillFields runs;
	 * createTablePane and updateCashTable both use it.
	 */
	private DeductionTable cashTable;

	/**
	 * Bound-field set from createBinding; disposeView calls advance() on it once and then drops
	 * the reference.
	 */
	private Traverser binding;

	/**
	 * True only while fillFields runs; onRateChanged checks it so that filling the form does not
	 * write attributes back to the holdings.
	 */
	private boolean updating;

	private JPanel panelContent;
	private JPanel panelTitle;
	private TextInputField fieldDescription;
	private JLabel labelWaehrung;
	private SearchComboBox fieldWaehrung;
	private JLabel labelEndKurs;
	private RoundedNumberField fieldEndKurs;
	private JLabel labelMittelKurs;
	private RoundedNumberField fieldMittelKurs;
	private JPanel panelKassaTableHolder;
	private JPanel panelInput;
	private JLabel labelLaufzeitVon;
	private DateField fieldLaufzeitVon;
	private JLabel labelLaufzeitBis;
	private DateField fieldLaufzeitBis;
	private JLabel labelZinstermin;
	private DateField fieldZinstermin;
	private JLabel labelZinssatz;
	private SearchComboBox fieldZinssatz;
	private JLabel labelSteuerwertInProzent;
	private RoundedNumberField fieldSteuerwertInProzent;
	private JRadioButton radioMitVrS;
	private RoundedNumberField fieldInterestRate;
	private BoundCheckBox fieldWithholdingTax;
	private JRadioButton radioOhneVrS;
	private JPanel panelDetailsHolder;

	/**
	 * The call order matters: buildComponents creates every widget and listener that fillFields
	 * later labels, fills and reads.
	 */
	public CashBondEditorPanel(SecurityWorkbenchDialog owner, TitelArt wertschrift,
							   boolean modified, boolean archive) {
		super(owner, wertschrift, KurslisteOption2.WithoutKursliste);
		buildComponents();
		buildPanel();
		prepareEditor(modified, archive);
		fillFields();
	}

	@Override
	protected void disposeView() {
		// Each reference is nulled after release, so a second call does nothing.
		if (binding != null) {
			binding.advance();
			binding = null;
		}
		if (kursListeEditor != null) {
			kursListeEditor.dispose();
			kursListeEditor = null;
		}
	}

	@Override
	protected JComponent createView() {
		return panelContent;
	}

	private void buildPanel() {
	}

	/**
	 * Receives the constructor's modified and archive flags as createMode and archiveMode and
	 * hands them to a SecurityFormFiller wired to this panel's change handler and session context.
	 */
	private void prepareEditor(boolean createMode, boolean archiveMode) {
		logger.info("Prepare manual wertschrift editor...");
		SecurityFormFiller manager = new SecurityFormFiller(getSecurities(), true);
		manager.setHandler(getChangeHandler());
		manager.setListener(getSessionContext());
		manager.fillFromInstrument(getSecurityType(), createMode, archiveMode);
	}

	private void fillFields() {
		// Set before any widget is populated, so onRateChanged, which the rate combo can raise
		// while its items load, only moves the table selection and skips the attribute writes.
		updating = true;
		fieldDescription.setStyle(FrameworkText.getText("Titel"));
		labelWaehrung.setText(FrameworkText.getTextForKey("KassenObligationen", "Waehrung"));
		labelEndKurs.setText(FrameworkText.getTextForKey("KassenObligationen", "KursEnde"));
		labelMittelKurs.setText(FrameworkText.getTextForKey("KassenObligationen", "KursMittel"));
		labelLaufzeitVon.setText(FrameworkText.getTextForKey("KassenObligationen", "LaufzeitVon"));
		labelLaufzeitBis.setText(FrameworkText.getTextForKey("KassenObligationen", "LaufzeitBis"));
		labelZinstermin.setText(FrameworkText.getTextForKey("KassenObligationen", "Zinstermin"));
		labelZinssatz.setText(FrameworkText.getTextForKey("KassenObligationen", "Zinssatz"));
		labelSteuerwertInProzent.setText(FrameworkText.getTextForKey("KassenObligationen", "SteuerwertProz"));
		radioMitVrS.setText(FrameworkText.getTextForKey("KassenObligationen", "MitVerrSteuer"));
		radioOhneVrS.setText(FrameworkText.getTextForKey("KassenObligationen", "OhneVerrSteuer"));
		// Both radio buttons are shown only when getMarket().isKassenObligationenAllowed() is
		// true; they keep their layout cells either way.
		radioMitVrS.setVisible(getDataAccess().getMarket().isKassenObligationenAllowed());
		radioOhneVrS.setVisible(getDataAccess().getMarket().isKassenObligationenAllowed());
		// These two stay hidden but are still listed in createBinding; their captions are the keys
		// the radio handlers and onRateChanged write to.
		fieldWithholdingTax.setVisible(false);
		fieldInterestRate.setVisible(false);
		panelContent.setOpaque(false);
		// createDetailsPanel also sets kursListeEditor, which disposeView later releases.
		panelDetailsHolder.add(createDetailsPanel(), BorderLayout.CENTER);
		// The table must exist before createTablePane wraps it and before the rate items load
		// below, since a rate event calls updateCashTable on it.
		cashTable = new DeductionTable(new ObligationTableModel());
		panelKassaTableHolder.add(createTablePane(), BorderLayout.CENTER);
		// The combo shows the labels and keeps the codes as values; both lists come from the
		// checkSizes() result of the data access.
		CurrencyOptions currencyList = FrameworkText.buildCurrencyOptions(getDataAccess().checkSizes());
		fieldWaehrung.setItemsAndValues(currencyList.getLabels(), currencyList.getCodes());
		fieldZinssatz.setItems(ShareTableFactory.FRACTIONS);
		cashTable.setDateListeners(fieldLaufzeitBis, fieldZinssatz, fieldSteuerwertInProzent, fieldSteuerwertInProzent);
		// The binding is made only after every bound combo has its items.
		binding = createBinding();
		// setSelected raises no ActionEvent, so neither onWithVrSt nor onWithoutVrSt runs here;
		// the radios just mirror the hidden checkbox.
		if (fieldWithholdingTax.isSelected()) {
			radioMitVrS.setSelected(true);
		} else {
			radioOhneVrS.setSelected(true);
		}
		updating = false;
	}

	/**
	 * configureColumns runs before the height is read. The viewport asks for 1 pixel of width and
	 * the table's full row height, so it requests room for every row while panelContent's grow
	 * column decides the width; e.g. a totalRowHeight of 160 gives a 1×160 viewport.
	 */
	private JComponent createTablePane() {
		JScrollPane sp = new JScrollPane(cashTable);
		cashTable.configureColumns();
		Dimension d = new Dimension(1, cashTable.totalRowHeight());
		cashTable.setPreferredScrollableViewportSize(d);
		return ScrollPaneFactory.wrap(sp);
	}

	/**
	 * Lists the nine edited components, hidden ones included; the labels, the two read-only rate
	 * fields and the radios stay out of the binding.
	 */
	private Traverser createBinding() {
		List cl = new ArrayList<>();
		cl.add(fieldDescription);
		cl.add(fieldWaehrung);
		cl.add(fieldLaufzeitVon);
		cl.add(fieldLaufzeitBis);
		cl.add(fieldZinstermin);
		cl.add(fieldZinssatz);
		cl.add(fieldSteuerwertInProzent);
		cl.add(fieldWithholdingTax);
		cl.add(fieldInterestRate);
		// The -1 argument is passed to ItemProcessorSet.createFiltered unchanged.
		return ItemProcessorSet.createFiltered(getSecuritiesHoldings(), cl, -1);
	}

	/**
	 * Looks up the selected currency and shows both rates per single unit by dividing by getPro();
	 * e.g. a year-end rate of 95 quoted per 100 units shows 0.95. Nothing changes while no
	 * currency is selected.
	 */
	private void updateExchangeRates() {
		if (fieldWaehrung.getSelectedItem() != null) {
			Waehrung currency = getDataAccess().checkSizes().getWaehrung((String)fieldWaehrung.getSelectedItem());
			fieldMittelKurs.setValue(Double.valueOf(currency.getYearAverageRate() / currency.getPro()));
			fieldEndKurs.setValue(Double.valueOf(currency.getYearEndRate() / currency.getPro()));
		}
	}

	/**
	 * Points the table at the row for the period-end year and the column of the chosen rate; e.g.
	 * a period end in year Y with the third rate chosen calls selectCell(Y, 2). If getValue() is
	 * not a Date, year stays 0. With no committed end or no selected rate, the first row is
	 * selected instead.
	 */
	private void updateCashTable() {
		if (fieldLaufzeitBis.getCommittedValue() != null && fieldZinssatz.getSelectedIndex() >= 0) {
			int year = 0;
			if (fieldLaufzeitBis.getValue() instanceof Date) {
				year = Comparisons.getYear((Date)fieldLaufzeitBis.getValue());
			}
			cashTable.selectCell(year, fieldZinssatz.getSelectedIndex());
		} else {
			cashTable.selectFirstRow();
		}
	}

	/**
	 * Falls back to a tinted label naming the security type when PositionFactory returns null;
	 * kursListeEditor then stays null.
	 */
	private JComponent createDetailsPanel() {
		kursListeEditor = new PositionFactory(getPeriodService(), getSecurityType(), true).createEntry(this);
		if (kursListeEditor != null) {
			return kursListeEditor;
		} else {
			return super.createLabel("Enter with Kursliste: " + getSecurityType().toString(), new Color(230, 245, 251));
		}
	}

	/**
	 * Writes TRUE under the hidden checkbox's selected caption; onWithoutVrSt writes null under
	 * the same key rather than FALSE.
	 */
	private void onWithVrSt(ActionEvent ev) {
		logger.info("Mit VrSt.");
		getSecuritiesHoldings().setAttribute(fieldWithholdingTax.getSelectedCaption(), Boolean.TRUE);
	}

	final void onWithoutVrSt(ActionEvent ev) {
		logger.info("Ohne VrSt.");
		getSecuritiesHoldings().setAttribute(fieldWithholdingTax.getSelectedCaption(), null);
	}

	final void onCurrencyChanged(ActionEvent ev) {
		updateExchangeRates();
	}

	/**
	 * The table selection follows every rate event; the attribute writes happen only outside
	 * fillFields.
	 */
	final void onRateChanged(ActionEvent ev) {
		updateCashTable();
		if (!updating) {
			getSecuritiesHoldings().setAttribute(fieldLaufzeitBis.getCaption(), fieldLaufzeitBis.getCommittedValue());
			getSecuritiesHoldings().setAttribute(fieldZinssatz.getTooltip(), fieldZinssatz.getSelectedItem());
			getSecuritiesHoldings().setAttribute(fieldSteuerwertInProzent.getCaption(), fieldSteuerwertInProzent.getSignedValue());
			// The rate ends up stored twice: as the selected item under the combo's tooltip path
			// above, and parsed to a Double under fieldInterestRate's caption.
			Double rate = Comparisons.parseNumber((String)fieldZinssatz.getSelectedItem());
			getSecuritiesHoldings().setAttribute(fieldInterestRate.getCaption(), rate);
		}
	}

	/**
	 * Refreshes only the table selection; the period end is written to the holdings only in
	 * onRateChanged.
	 */
	private void onPeriodFocusLost(FocusEvent e) {
		updateCashTable();
	}

	/**
	 * Creates every widget first, then lays them into panelContent's rows: title (1), deduction
	 * table (3), input (5) and details (6); the table and details holders stay empty until
	 * fillFields adds to them.
	 */
	private void buildComponents() {
		this.panelContent = new JPanel();
		this.panelTitle = new JPanel();
		this.fieldDescription = new TextInputField();
		this.labelWaehrung = new JLabel();
		this.fieldWaehrung = new SearchComboBox();
		this.labelEndKurs = new JLabel();
		this.fieldEndKurs = new RoundedNumberField();
		this.labelMittelKurs = new JLabel();
		this.fieldMittelKurs = new RoundedNumberField();
		this.panelKassaTableHolder = new JPanel();
		this.panelInput = new JPanel();
		this.labelLaufzeitVon = new JLabel();
		this.fieldLaufzeitVon = new DateField();
		this.labelLaufzeitBis = new JLabel();
		this.fieldLaufzeitBis = new DateField();
		this.labelZinstermin = new JLabel();
		this.fieldZinstermin = new DateField();
		this.labelZinssatz = new JLabel();
		this.fieldZinssatz = new SearchComboBox();
		this.labelSteuerwertInProzent = new JLabel();
		this.fieldSteuerwertInProzent = new RoundedNumberField();
		this.radioMitVrS = new JRadioButton();
		this.fieldInterestRate = new RoundedNumberField();
		this.fieldWithholdingTax = new BoundCheckBox();
		this.radioOhneVrS = new JRadioButton();
		this.panelDetailsHolder = new JPanel();
		CellConstraints cc = new CellConstraints();

		this.panelContent.setBorder(Borders.createEmptyBorder("2dlu, 0dlu, 0dlu, 0dlu"));
		this.panelContent.setOpaque(false);
		this.panelContent.setName("panelContent");
		this.panelContent.setLayout(new FormLayout("default:grow", "default, $lgap, fill:pref, $ugap, default, fill:default"));

		this.panelTitle.setOpaque(false);
		this.panelTitle.setName("panelTitle");
		// Column 1 grows with the description; the currency and the two rate fields sit at columns
		// 5, 9 and 13, each with its label before it.
		this.panelTitle.setLayout(new FormLayout("[150dlu,default]:grow, 15dlu, default, $lcgap, 35dlu, $lcgap, default, $lcgap, [60dlu,default], $lcgap, default, $lcgap, [60dlu,default]", "fill:default"));

		this.fieldDescription.setPropertyPath("details/description");
		this.fieldDescription.setStyle("Description");
		this.fieldDescription.setFlags(12);
		this.fieldDescription.setName("fieldDescription");
		this.panelTitle.add(this.fieldDescription, cc.xy(1, 1));

		this.labelWaehrung.setText("[Wärung]");
		this.labelWaehrung.setHorizontalAlignment(SwingConstants.TRAILING);
		this.labelWaehrung.setName("labelWaerung");
		this.panelTitle.add(this.labelWaehrung, cc.xy(3, 1));

		this.fieldWaehrung.setTooltip("details/originalCurrency");
		this.fieldWaehrung.setPendingIndex(14);
		this.fieldWaehrung.setCompact(true);
		this.fieldWaehrung.setName("fieldWaerung");
		// A currency change only refreshes the two read-only rates; nothing is written to the
		// holdings here.
		this.fieldWaehrung.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				onCurrencyChanged(ev);
			}
		});
		this.panelTitle.add(this.fieldWaehrung, cc.xy(5, 1));

		this.labelEndKurs.setText("[Kurs 31.12.]");
		this.labelEndKurs.setHorizontalAlignment(SwingConstants.TRAILING);
		this.labelEndKurs.setName("labelEndKurs");
		this.panelTitle.add(this.labelEndKurs, cc.xy(7, 1));

		// Locked because updateExchangeRates alone sets these values.
		this.fieldEndKurs.setLocked(true);
		this.fieldEndKurs.setFlags(16);
		this.fieldEndKurs.setName("fieldEndKurs");
		this.panelTitle.add(this.fieldEndKurs, cc.xy(9, 1));

		this.labelMittelKurs.setText("[Jahresmittelkurs]");
		this.labelMittelKurs.setHorizontalAlignment(SwingConstants.TRAILING);
		this.labelMittelKurs.setName("labelMittelKurs");
		this.panelTitle.add(this.labelMittelKurs, cc.xy(11, 1));

		this.fieldMittelKurs.setLocked(true);
		this.fieldMittelKurs.setFlags(16 | 2);
		this.fieldMittelKurs.setName("fieldMittelKurs");
		this.panelTitle.add(this.fieldMittelKurs, cc.xy(13, 1));

		this.panelContent.add(this.panelTitle, cc.xy(1, 1));

		this.panelKassaTableHolder.setOpaque(false);
		this.panelKassaTableHolder.setName("panelKassaTableHolder");
		this.panelKassaTableHolder.setLayout(new BorderLayout());

		this.panelContent.add(this.panelKassaTableHolder, cc.xy(1, 3));

		this.panelInput.setOpaque(false);
		this.panelInput.setName("panelInput");
		// Row 1 holds the visible inputs and the first radio; row 3 holds the hidden interest-rate
		// and withholding-tax fields under the rate and tax-value columns, plus the second radio.
		this.panelInput.setLayout(new FormLayout("default, $lcgap, [30dlu,default], $lcgap, default, $lcgap, [30dlu,default], $ugap, default, $lcgap, [30dlu,default], 20dlu, default, $lcgap, [40dlu,default], 10dlu, default, $lcgap, [50dlu,default], 3dlu:grow, default", "fill:default, $lgap, fill:default"));

		this.labelLaufzeitVon.setText("[Laufzeit von]");
		this.labelLaufzeitVon.setName("labelLaufzeitVon");
		this.panelInput.add(this.labelLaufzeitVon, cc.xy(1, 1));

		this.fieldLaufzeitVon.setCaption("details/asset/periodStart");
		// Shows only the year, and only this start field uses the short-year option.
		this.fieldLaufzeitVon.setShortYear(true);
		this.fieldLaufzeitVon.setFormatPattern("yyyy");
		this.fieldLaufzeitVon.setIndex(20);
		this.fieldLaufzeitVon.setStyle("Jahr");
		this.fieldLaufzeitVon.setName("fieldLauzeitVon");
		this.panelInput.add(this.fieldLaufzeitVon, cc.xy(3, 1));

		this.labelLaufzeitBis.setText("[bis]");
		this.labelLaufzeitBis.setHorizontalAlignment(SwingConstants.TRAILING);
		this.labelLaufzeitBis.setName("labelLaufzeitBis");
		this.panelInput.add(this.labelLaufzeitBis, cc.xy(5, 1));

		this.fieldLaufzeitBis.setCaption("details/asset/periodEnd");
		this.fieldLaufzeitBis.setFormatPattern("yyyy");
		this.fieldLaufzeitBis.setIndex(22);
		this.fieldLaufzeitBis.setStyle("Jahr");
		this.fieldLaufzeitBis.setName("fieldLauzeitBis");
		// Leaving the period-end field re-selects the table cell; the start year has no such
		// listener.
		this.fieldLaufzeitBis.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent ev) {
				onPeriodFocusLost(ev);
			}
		});
		this.panelInput.add(this.fieldLaufzeitBis, cc.xy(7, 1));

		this.labelZinstermin.setText("[Zinstermin]");
		this.labelZinstermin.setHorizontalAlignment(SwingConstants.TRAILING);
		this.labelZinstermin.setName("labelZinstermin");
		this.panelInput.add(this.labelZinstermin, cc.xy(9, 1));

		this.fieldZinstermin.setFormatPattern("dd.MM.");
		this.fieldZinstermin.setIndex(24);
		this.fieldZinstermin.setCaption("details/revenueKO/payDate");
		this.fieldZinstermin.setStyle("dd.MM.");
		this.fieldZinstermin.setName("fieldZinstermin");
		this.panelInput.add(this.fieldZinstermin, cc.xy(11, 1));

		this.labelZinssatz.setText("[Zinssatz]");
		this.labelZinssatz.setName("labelZinssatz");
		this.panelInput.add(this.labelZinssatz, cc.xy(13, 1));

		this.fieldZinssatz.setPendingIndex(26);
		this.fieldZinssatz.setTooltip("details/revenueKO/interestRates");
		this.fieldZinssatz.setName("fieldZinssatz");
		// Every action from the rate combo reaches onRateChanged.
		this.fieldZinssatz.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				onRateChanged(ev);
			}
		});
		this.panelInput.add(this.fieldZinssatz, cc.xy(15, 1));

		this.labelSteuerwertInProzent.setText("[Steuerwert in %]");
		this.labelSteuerwertInProzent.setHorizontalAlignment(SwingConstants.TRAILING);
		this.labelSteuerwertInProzent.setName("labelSteuerwertInProzent");
		this.panelInput.add(this.labelSteuerwertInProzent, cc.xy(17, 1));

		this.fieldSteuerwertInProzent.setSuffix("details/asset/taxValue");
		this.fieldSteuerwertInProzent.setFlags(8 | 4 | 16);
		this.fieldSteuerwertInProzent.setRounding(RoundingType.ROUND_TO_0_0_1);
		this.fieldSteuerwertInProzent.setName("fieldSteuerwertInProzent");
		this.panelInput.add(this.fieldSteuerwertInProzent, cc.xy(19, 1));

		this.radioMitVrS.setText("[mit Verrechnungssteuer]");
		this.radioMitVrS.setOpaque(false);
		this.radioMitVrS.setName("radioButtonMitVrS");
		this.radioMitVrS.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				onWithVrSt(ev);
			}
		});
		this.panelInput.add(this.radioMitVrS, cc.xy(21, 1));

		this.fieldInterestRate.setSuffix("details/revenueKO/interestRate");
		this.fieldInterestRate.setLocked(true);
		this.fieldInterestRate.setVisibleFlag(false);
		this.fieldInterestRate.setName("fieldInterestRate");
		this.panelInput.add(this.fieldInterestRate, cc.xy(15, 3));

		this.fieldWithholdingTax.setText("text");
		this.fieldWithholdingTax.setSelectedCaption("details/revenueKO/withholdingTax");
		this.fieldWithholdingTax.setVisibleFlag(false);
		this.fieldWithholdingTax.setLocked(true);
		this.fieldWithholdingTax.setName("fieldWithholdingTax");
		this.panelInput.add(this.fieldWithholdingTax, cc.xy(19, 3));

		this.radioOhneVrS.setText("[ohne Verrechnungssteuer]");
		this.radioOhneVrS.setOpaque(false);
		this.radioOhneVrS.setName("radioButtonOhneVrS");
		this.radioOhneVrS.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				onWithoutVrSt(ev);
			}
		});
		this.panelInput.add(this.radioOhneVrS, cc.xy(21, 3));

		this.panelContent.add(this.panelInput, cc.xy(1, 5));

		this.panelDetailsHolder.setOpaque(false);
		this.panelDetailsHolder.setName("panelDetailsHolder");
		this.panelDetailsHolder.setLayout(new BorderLayout());

		this.panelContent.add(this.panelDetailsHolder, cc.xy(1, 6));

		// The group makes the two radios mutually exclusive, so selecting one in fillFields clears
		// the other.
		ButtonGroup group1 = new ButtonGroup();
		group1.add(this.radioMitVrS);
		group1.add(this.radioOhneVrS);

	}

}
