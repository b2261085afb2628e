/*
 * Lays out a form of labelled components for one held position and fills them from a
 * GoldPositionModel. The constructor creates every component in initComponents and then places
 * them in a 13-column FormLayout grid in buildLayout. Two small nested panels each put a pair of
 * components into a single grid cell. populate copies each model value into its component and can
 * be called again after construction to show other data.
 */
package unnamed;

import com.beltavia.app.tool.DateRange;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A panel that shows the data of a security.
 *
 * @see GoldPositionModel
 *
 */
public class SecurityPanel extends JPanel {

	private SearchComboBox securityTypeField;
	private DisplayLabel nameField;
	private SearchComboBox descriptionField;
	private SearchComboBox unitField;
	private RoundedNumberField valorField;
	private TextInputField isinField;
	private TextInputField bankField;
	private DateField purchaseDateField;
	private DateField saleDateField;

	private SearchComboBox primaryAmountField;
	private SearchComboBox secondaryAmountField;

	private SearchComboBox valueTypeField;
	private SearchComboBox originalCurrencyField;
	private DisplayLabel chfAmountField;
	private RoundedNumberField exchangeRateField;
	private RoundedNumberField quantityField;
	private RoundedNumberField taxValuePerUnitField;
	private RoundedNumberField taxValueField;
	private RoundedNumberField taxValueChfField;
	private RoundedNumberField managementFeeField;
	private BoundCheckBox flatFeeField;
	private RoundedNumberField flatFeeAmountField;

	/**
	 * Only its end date is read, once, while the layout is built, so later changes to this range
	 * do not change the tax header text.
	 */
	private DateRange valuationData;

	/**
	 * Constructor.
	 *
	 * @param valuationData
	 *            period whose end date is shown as the valuation date
	 */
	public SecurityPanel(DateRange valuationData) {
		// Must be assigned before buildLayout runs, because buildLayout formats
		// valuationData.getTo(); a null range fails there.
		this.valuationData = valuationData;

		// create the components
		initComponents();

		// add the components to the panel
		buildLayout();

		// make the panel transparent
		setOpaque(false);
	}

	/**
	 * Copies model values into the components one by one. The category, ISIN, bank, base currency
	 * and tax flag getters are dereferenced directly, so each must return a non-null object. Dates
	 * use setValueOrClear rather than a plain setter.
	 */
	public void populate(GoldPositionModel securityData) {
		this.securityTypeField.setSelectedValue(securityData.getProductType());
		// nameField sits in column 1, the caption column, so the category text acts as the caption
		// of the description row.
		this.nameField.setText(securityData.getCategory().getText());
		this.descriptionField.setSelectedValue(securityData.getMaterial());
		this.unitField.setSelectedValue(securityData.getUnit());
		this.valorField.setValueFromObject(securityData.getNullValue());
		this.isinField.setText(securityData.getIsin().getText());
		this.bankField.setText(securityData.getBank().getText());
		this.purchaseDateField.setValueOrClear(securityData.getDateFrom());
		this.saleDateField.setValueOrClear(securityData.getDateTo());
		this.primaryAmountField.setSelectedValue(securityData.getOrigin());
		this.secondaryAmountField.setSelectedValue(securityData.getOwner());
		this.valueTypeField.setSelectedValue(securityData.getValueType());
		this.originalCurrencyField.setSelectedValue(securityData.getCurrency());
		// chfAmountField is also the title of a separator in the tax header, so this text shows in
		// column 11 of that header.
		this.chfAmountField.setText(securityData.getBaseCurrency().getText());
		this.exchangeRateField.setValueFromObject(securityData.getExchangeRate());
		this.quantityField.setValueFromObject(securityData.getQuantity());
		this.taxValuePerUnitField.setValueFromObject(securityData.getPricePerUnit());
		this.taxValueField.setValueFromObject(securityData.getWeight());
		this.taxValueChfField.setValueFromObject(securityData.getAmount());
		this.managementFeeField.setValueFromObject(securityData.getFineWeight());
		this.flatFeeField.setSelected(securityData.getTaxFlag().getBooleanValue());
		this.flatFeeAmountField.setValueFromObject(securityData.getTaxValue());
	}

	/**
	 * Odd columns hold content and even columns are gaps. Columns 3, 7, 11 and 13 are fixed at
	 * 60dlu, and 5 and 9 grow. Odd rows hold content and even rows are gaps. The last row grows
	 * and stays empty, so it takes up extra height while the other rows keep their preferred size.
	 */
	private void buildLayout() {
		// 13 columns
		FormLayout layout = new FormLayout(
				"pref, 4dlu, fill:60dlu, 4dlu, pref:grow, 4dlu, fill:60dlu, 4dlu, pref:grow, 2dlu, fill:60dlu, 2dlu, fill:60dlu",
				"pref, 2dlu, fill:pref, 2dlu, fill:pref, 2dlu, fill:pref, 2dlu, pref, 2dlu, pref, 2dlu, fill:pref, 4dlu, pref, 2dlu, fill:pref, 2dlu, fill:pref, 2dlu, fill:pref, 4dlu, fill:pref:grow");

		// rows 3 to 13 share the same height
		layout.setRowGroups(new int[][]{{3, 5, 7, 9, 11, 13}});

		PanelBuilder builder = new PanelBuilder(layout, this);
		CellConstraints cc = new CellConstraints();

		// row starts at 1 and steps by 2 to skip the gap rows. The header is at 1, the six data
		// rows at 3 to 13, the tax header at 15, and the tax rows at 17, 19 and 21.
		int row = 1;

		// header
		builder.addSeparator(FrameworkText.getText("WertpapierAngaben"), cc.xyw(1, row, 13));

		row += 2;
		builder.addLabel(FrameworkText.getText("lblWertschriftenart"), cc.xy(1, row));
		// xyw(3, row, 5) spans columns 3 to 7, including the gap columns 4 and 6.
		builder.add(securityTypeField, cc.xyw(3, row, 5));
		builder.addLabel(FrameworkText.getText("Valor"), cc.xy(9, row));
		builder.add(valorField, cc.xy(11, row));

		row += 2;
		builder.add(nameField, cc.xy(1, row));
		builder.add(descriptionField, cc.xyw(3, row, 3));
		builder.addLabel(FrameworkText.getText("ISIN"), cc.xy(9, row));
		builder.add(isinField, cc.xy(11, row));

		row += 2;
		builder.addLabel(FrameworkText.getText("lblEinheit"), cc.xy(1, row));
		builder.add(unitField, cc.xyw(3, row, 3));

		row += 2;
		builder.addLabel(FrameworkText.getText("Panels.BankGesellschaft"), cc.xy(1, row));
		// Spans columns 3 through 13, the full width to the right of the caption.
		builder.add(bankField, cc.xyw(3, row, 11));

		row += 2;
		builder.addLabel(FrameworkText.getText("Kaufdatum"), cc.xy(1, row));
		builder.add(purchaseDateField, cc.xy(3, row));
		builder.addLabel(FrameworkText.getText("Verkaufsdatum"), cc.xy(9, row));
		builder.add(saleDateField, cc.xy(11, row));

		row += 2;
		builder.addLabel(FrameworkText.getText("Panels.Wertschriftenkategorie"), cc.xy(1, row));
		builder.add(createAmountPanel(), cc.xy(3, row));

		// Produces day.month.four-digit-year text using the default locale and time zone.
		DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
		String dateString = dateFormat.format(valuationData.getTo());

		row += 2;
		builder.addSeparator(FrameworkText.getText("Panels.SteuerwertPer") + " "
				+ dateString, cc.xyw(1, row, 9));
		// Using the label component as the separator title lets populate change this header text
		// later. "CHF" heads column 13, which holds taxValueChfField and exchangeRateField.
		builder.add(DefaultComponentFactory.getInstance().createSeparator(chfAmountField),
				cc.xy(11, row));
		builder.addSeparator("CHF", cc.xy(13, row));

		row += 2;
		builder.addLabel(FrameworkText.getText("Panels.Wertart"), cc.xy(1, row));
		builder.add(valueTypeField, cc.xy(3, row));
		builder.addLabel(FrameworkText.getText("Panels.OriginalWaehrung"), cc.xy(5, row));
		builder.add(originalCurrencyField, cc.xy(7, row));
		builder.addLabel(FrameworkText.getText("Panels.Devisenkurs"), cc.xy(9, row));
		// Column 11 is skipped so the rate lines up under the CHF header in column 13.
		builder.add(exchangeRateField, cc.xy(13, row));

		row += 2;
		builder.addLabel(FrameworkText.getText("Panels.Anzahl"), cc.xy(1, row));
		builder.add(quantityField, cc.xy(3, row));
		builder.addLabel(FrameworkText.getText("lblSteuerwertProSt"), cc.xy(5, row));
		builder.add(taxValuePerUnitField, cc.xy(7, row));
		builder.addLabel(FrameworkText.getText("Steuerwert"), cc.xy(9, row));
		builder.add(taxValueField, cc.xy(11, row));
		builder.add(taxValueChfField, cc.xy(13, row));

		row += 2;
		builder.addLabel(FrameworkText.getText("Panels.VerwaltungskostenEff"), cc.xy(1, row));
		builder.add(managementFeeField, cc.xy(3, row));
		builder.addLabel(FrameworkText.getText("Panels.VerwaltungskostenPauschal"), cc.xy(5, row));
		builder.add(createFlatFeePanel(), cc.xy(7, row));
	}

	/**
	 * Splits one 60dlu cell between two combo boxes in two equal growing columns. The first add
	 * has no constraints and uses the builder's starting cell, column 1 of row 1. The panel is
	 * made transparent to match the outer panel.
	 */
	private JPanel createAmountPanel() {
		FormLayout layout = new FormLayout("10dlu:grow, 2dlu, 10dlu:grow", "fill:pref:grow");

		PanelBuilder builder = new PanelBuilder(layout);

		builder.add(primaryAmountField);
		builder.add(secondaryAmountField, "3, 1");

		JPanel panel = builder.getPanel();
		panel.setOpaque(false);

		return panel;
	}

	/**
	 * The check box keeps its preferred width and the amount field takes the rest of the cell.
	 */
	private JPanel createFlatFeePanel() {
		FormLayout layout = new FormLayout("pref, 2dlu, 10dlu:grow", "fill:pref:grow");

		PanelBuilder builder = new PanelBuilder(layout);

		builder.add(flatFeeField);
		builder.add(flatFeeAmountField, "3, 1");

		JPanel panel = builder.getPanel();
		panel.setOpaque(false);

		return panel;
	}

	/**
	 * Must run before buildLayout, because buildLayout adds these fields to the grid. Three combo
	 * boxes get true as the last argument and the others get false. Quantity, both tax values, the
	 * fee and the flat fee amount use RoundingType.ROUND_TO_0, while the other number fields use
	 * the one-argument constructor.
	 */
	private void initComponents() {
		securityTypeField = new SearchComboBox("", null, null, false);
		nameField = new DisplayLabel("");
		descriptionField = new SearchComboBox("", null, null, false);
		unitField = new SearchComboBox("", null, null, false);
		valorField = new RoundedNumberField("");
		isinField = new TextInputField("");
		bankField = new TextInputField("");
		purchaseDateField = new DateField();
		saleDateField = new DateField();
		primaryAmountField = new SearchComboBox("", null, null, true);
		secondaryAmountField = new SearchComboBox("", null, null, true);
		valueTypeField = new SearchComboBox("", null, null, false);
		originalCurrencyField = new SearchComboBox("", null, null, true);

		chfAmountField = new DisplayLabel("");
		// Left alignment matters because this label is shown as a separator title in the tax
		// header.
		chfAmountField.setHorizontalAlignment(SwingConstants.LEFT);

		exchangeRateField = new RoundedNumberField("");
		quantityField = new RoundedNumberField("", RoundingType.ROUND_TO_0);
		taxValuePerUnitField = new RoundedNumberField("");
		taxValueField = new RoundedNumberField("", RoundingType.ROUND_TO_0);
		taxValueChfField = new RoundedNumberField("", RoundingType.ROUND_TO_0);
		managementFeeField = new RoundedNumberField("", RoundingType.ROUND_TO_0);

		flatFeeField = new BoundCheckBox("");
		flatFeeAmountField = new RoundedNumberField("", RoundingType.ROUND_TO_0);
	}
}
