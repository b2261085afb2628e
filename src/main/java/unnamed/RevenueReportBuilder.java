/*
 * Builds the column schemas and the matching control lists for the revenue report tables, one pair
 * for each kind of security. Each create method resolves the page from the context's main module,
 * creates the table group under a qualified table name, fills a control list in the order of its
 * schema's columns, and passes both to the base class's createComponent. The source flags isDa,
 * isMitVerrechnungsSteuerAllowed and isOhneVerrechnungsSteuerAllowed decide which tax columns
 * appear. With gratis mode set, resolveIndex returns totals qualifiers for detail tables.
 * mapEntity keeps the last mapped table record in a Swing table model.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Baut die Tabellen der Ertragsmeldung mit ihren Spalten und Steuerelementen auf.
 */
public class RevenueReportBuilder extends RevenueDetailsBase {
	/** Logger */
	private static final Logger LOG = Logger.getLogger(RevenueReportBuilder.class.getName());
	
	/**
	 * Defaults to false, so resolveIndex only delegates to the base class until
	 * setGratisMode(true) is called. The flag is read on every call, so switching it affects the
	 * next resolution.
	 */
	private boolean gratisMode;


	/**
	 * Konstruktor.
	 * 
	 * @param pMode Prozess-Typ
	 * @param pSecurityType Finanzierungsinstrument
	 * @param pInsitutionsNummer Institutionsnummer
	 * @param pMitVSTProOutput VST-Option
	 */
	public RevenueReportBuilder(KurslisteMode2 pMode, TitelArt pSecurityType, int pInsitutionsNummer, boolean pMitVSTProOutput) {
		// The extension mode is always Simple for this builder; the other four arguments are
		// passed through unchanged.
		super(ExtensionMode.Simple, pMode, pSecurityType, pInsitutionsNummer, pMitVSTProOutput);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected int getStyleFlags() {
		// Fixed style flag value of 100 for every table that this builder creates.
		return 100;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ItemSchema combinedProductSet() {
		// Column positions come from k, which starts at 0 and is incremented once per added
		// column, so the positions are consecutive with no gaps.
		List<ItemInfo2> lAttributes = new ArrayList<ItemInfo2>();
		int k = 0;
		lAttributes.add(createMeasure(k++, 15, PayoutColumn.colPayDate));
		lAttributes.add(createMeasure(k++, 90, PayoutColumn.colBemerkung));
		lAttributes.add(createMeasure(k++, 8, PayoutColumn.colWithholdingTax));
		lAttributes.add(createMeasure(k++, 20, PayoutColumn.colErtragCHF));

		// Both optional tax columns come after all the fixed columns, so the first four positions
		// never depend on the flags. With only the second flag set, colTaxableRevenueB gets
		// position 4; with both set, A gets 4 and B gets 5.
		if (getSource().isMitVerrechnungsSteuerAllowed()) {
			lAttributes.add(createMeasure(k++, 20, PayoutColumn.colTaxableRevenueA, true));
		}
		if (getSource().isOhneVerrechnungsSteuerAllowed()) {
			lAttributes.add(createMeasure(k++, 20, PayoutColumn.colTaxableRevenueB, true));
		}
		return new OptionSource(lAttributes);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ItemSchema indexBasketSet() {
		// The first five columns are present in every case, at positions 0 to 4 in this order.
		List<ItemInfo2> lAttributes = new ArrayList<ItemInfo2>();
		int k = 0;
		lAttributes.add(createMeasure(k++, 15, PayoutColumn.colExDate));
		lAttributes.add(createMeasure(k++, 15, PayoutColumn.colPayDate));
		lAttributes.add(createMeasure(k++, 15, PayoutColumn.colCoupon));
		lAttributes.add(createMeasure(k++, 90, PayoutColumn.colBemerkung));
		lAttributes.add(createMeasure(k++, 8, PayoutColumn.colWithholdingTax));

		// In the DA case, three columns at positions 5, 6 and 7 replace the CHF column and both
		// optional tax columns, so a DA schema always has eight columns. Otherwise the schema has
		// six to eight columns, depending on the two flags.
		if (getSource().isDa()) {
			lAttributes.add(createMeasure(k++, 18, PayoutColumn.colTaxableRevenueDA, true));
			lAttributes.add(createMeasure(k++, 21, PayoutColumn.colFlatRateTaxCharging, true));
			lAttributes.add(createMeasure(k++, 20, PayoutColumn.colTaxSecureUSA, true));
		} else {
			lAttributes.add(createMeasure(k++, 20, PayoutColumn.colErtragCHF));
			if (getSource().isMitVerrechnungsSteuerAllowed()) {
				lAttributes.add(createMeasure(k++, 20, PayoutColumn.colTaxableRevenueA, true));
			}
			if (getSource().isOhneVerrechnungsSteuerAllowed()) {
				lAttributes.add(createMeasure(k++, 20, PayoutColumn.colTaxableRevenueB, true));
			}
		}
		return new OptionSource(lAttributes);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ItemSchema fundLikeSet() {
		// Builds the same columns in the same order as indexBasketSet, but as a separate copy: a
		// change to one schema does not carry over to the other.
		List<ItemInfo2> lAttributes = new ArrayList<ItemInfo2>();
		int k = 0;
		lAttributes.add(createMeasure(k++, 15, PayoutColumn.colExDate));
		lAttributes.add(createMeasure(k++, 15, PayoutColumn.colPayDate));
		lAttributes.add(createMeasure(k++, 15, PayoutColumn.colCoupon));
		lAttributes.add(createMeasure(k++, 90, PayoutColumn.colBemerkung));
		lAttributes.add(createMeasure(k++, 8, PayoutColumn.colWithholdingTax));
		if (getSource().isDa()) {
			lAttributes.add(createMeasure(k++, 18, PayoutColumn.colTaxableRevenueDA, true));
			lAttributes.add(createMeasure(k++, 21, PayoutColumn.colFlatRateTaxCharging, true));
			lAttributes.add(createMeasure(k++, 20, PayoutColumn.colTaxSecureUSA, true));
		} else {
			lAttributes.add(createMeasure(k++, 20, PayoutColumn.colErtragCHF));
			if (getSource().isMitVerrechnungsSteuerAllowed()) {
				lAttributes.add(createMeasure(k++, 20, PayoutColumn.colTaxableRevenueA, true));
			}
			if (getSource().isOhneVerrechnungsSteuerAllowed()) {
				lAttributes.add(createMeasure(k++, 20, PayoutColumn.colTaxableRevenueB, true));
			}
		}
		return new OptionSource(lAttributes);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ItemSchema convertibleSet() {
		// The convertible, bond and cooperative schemas all delegate to commonSet, so each call
		// builds a new schema with identical columns from the current source flags.
		return commonSet();
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ItemSchema bondSet() {
		return commonSet();
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ItemSchema cooperativeSet() {
		return commonSet();
	}

	/**
	 * Spalten für Wandelanleihen, Anleihen und GmbH-/Genossenschaftsanteile.
	 */
	protected ItemSchema commonSet() {
		// Same layout as combinedProductSet: four fixed columns at positions 0 to 3, then up to
		// two flagged tax columns at positions 4 and 5.
		List<ItemInfo2> lAttributes = new ArrayList<ItemInfo2>();
		int k = 0;
		lAttributes.add(createMeasure(k++, 15, PayoutColumn.colPayDate));
		lAttributes.add(createMeasure(k++, 90, PayoutColumn.colBemerkung));
		lAttributes.add(createMeasure(k++, 8, PayoutColumn.colWithholdingTax));
		lAttributes.add(createMeasure(k++, 20, PayoutColumn.colErtragCHF));

		if (getSource().isMitVerrechnungsSteuerAllowed()) {
			lAttributes.add(createMeasure(k++, 20, PayoutColumn.colTaxableRevenueA, true));
		}
		if (getSource().isOhneVerrechnungsSteuerAllowed()) {
			lAttributes.add(createMeasure(k++, 20, PayoutColumn.colTaxableRevenueB, true));
		}
		return new OptionSource(lAttributes);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ItemSchema fundSet() {
		// Funds and stocks both use extendedSet, which is rebuilt on every call from the current
		// source flags.
		return extendedSet();
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ItemSchema stockSet() {
		return extendedSet();
	}


	/**
	 * Spalten für Anlagefonds und Aktien, inklusive Gratisaktien.
	 */
	protected ItemSchema extendedSet() {
		// Unlike the other schemas, this one has six fixed columns, with colBonusShare at position
		// 3. The comment column gets 80 instead of 90 as its second argument.
		List<ItemInfo2> lAttributes = new ArrayList<ItemInfo2>();
		int k = 0;
		lAttributes.add(createMeasure(k++, 15, PayoutColumn.colExDate));
		lAttributes.add(createMeasure(k++, 15, PayoutColumn.colPayDate));
		lAttributes.add(createMeasure(k++, 15, PayoutColumn.colCoupon));
		lAttributes.add(createMeasure(k++, 8, PayoutColumn.colBonusShare));
		lAttributes.add(createMeasure(k++, 80, PayoutColumn.colBemerkung));
		lAttributes.add(createMeasure(k++, 8, PayoutColumn.colWithholdingTax));
		// With isDa, the DA columns take positions 6 to 8, giving nine columns. Otherwise the CHF
		// column sits at 6 and the flagged tax columns follow, giving seven to nine columns.
		if (getSource().isDa()) {
			lAttributes.add(createMeasure(k++, 18, PayoutColumn.colTaxableRevenueDA, true));
			lAttributes.add(createMeasure(k++, 21, PayoutColumn.colFlatRateTaxCharging, true));
			lAttributes.add(createMeasure(k++, 20, PayoutColumn.colTaxSecureUSA, true));
		} else {
			lAttributes.add(createMeasure(k++, 20, PayoutColumn.colErtragCHF));
			if (getSource().isMitVerrechnungsSteuerAllowed()) {
				lAttributes.add(createMeasure(k++, 20, PayoutColumn.colTaxableRevenueA, true));
			}
			if (getSource().isOhneVerrechnungsSteuerAllowed()) {
				lAttributes.add(createMeasure(k++, 20, PayoutColumn.colTaxableRevenueB, true));
			}
		}
		return new OptionSource(lAttributes);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Application createCombinedProduct(InstanceContext context) {
		// The page is resolved before the group is created because the group and every control are
		// created on that page.
		AbstractPage lPage = resolveSource(context.getMainModule());
		TableControl lTable = createGroup(lPage, qualifyName(KurslisteTableType.tableKombinierteProdukte));
		
		// Controls are added in the order of combinedProductSet's columns: date, comment,
		// withholding tax, revenue, then the two flagged tax columns.
		List<AbstractControl> columnBindings = new ArrayList<AbstractControl>();
		// The pattern dd.MM. shows day and month, each followed by a dot, and no year.
		columnBindings.add(createDateFieldWithFormat(lPage, PayoutColumn.colPayDate, "dd.MM."));
		columnBindings.add(createBoxGroupWithColumns(lPage, PayoutColumn.colBemerkung, 0));
		columnBindings.add(createAnchor(lPage, PayoutColumn.colWithholdingTax));
		columnBindings.add(createShapeLayout(lPage, PayoutColumn.colRegularRevenueCHF));
		
		// These checks read the same flags as the schema. The control list and the schema gain the
		// same optional entries as long as the source flags do not change between the two reads.
		if (getSource().isMitVerrechnungsSteuerAllowed()) 
			columnBindings.add(createShapeLayoutWithRounding(lPage, PayoutColumn.colTaxableRevenueA, RoundingType.ROUND_TO_0_1));
		
		if (getSource().isOhneVerrechnungsSteuerAllowed()) 
			columnBindings.add(createShapeLayoutWithRounding(lPage, PayoutColumn.colTaxableRevenueB, RoundingType.ROUND_TO_0_1));

		// combinedProductSet is called only after the controls are built, so it reads the source
		// flags at this point.
		Application feedProvider = createComponent(context, lPage, lTable, columnBindings, combinedProductSet());

		return feedProvider;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Application createIndexBasket(InstanceContext context) {
		// Same flow as createCombinedProduct, with a different table name and the indexBasketSet
		// layout.
		AbstractPage lPage = resolveSource(context.getMainModule());
		TableControl lTable = createGroup(lPage, qualifyName(KurslisteTableType.tableIndexUndBasketzertifikate));
		
		List<AbstractControl> columnBindings = new ArrayList<AbstractControl>();
		columnBindings.add(createDateFieldWithFormat(lPage, PayoutColumn.colExDate, "dd.MM."));
		columnBindings.add(createDateFieldWithFormat(lPage, PayoutColumn.colPayDate, "dd.MM."));
		columnBindings.add(createBoxGroupWithColumns(lPage, PayoutColumn.colCoupon, 0));
		columnBindings.add(createBoxGroupWithColumns(lPage, PayoutColumn.colBemerkung, 0));
		columnBindings.add(createAnchor(lPage, PayoutColumn.colWithholdingTax));
		
		// This branch mirrors the isDa branch of indexBasketSet, which keeps the controls and the
		// schema at the same number of entries.
		if (getSource().isDa()) {
			columnBindings.add(createShapeLayoutWithRounding(lPage, PayoutColumn.colTaxableRevenueDA, RoundingType.ROUND_TO_0_1));
			columnBindings.add(createShapeLayoutWithRounding(lPage, PayoutColumn.colFlatRateTaxCharging, RoundingType.ROUND_TO_0_1));
			columnBindings.add(createShapeLayoutWithRounding(lPage, PayoutColumn.colTaxSecureUSA, RoundingType.ROUND_TO_0_1));
		} else {
			columnBindings.add(createShapeLayout(lPage, PayoutColumn.colRegularRevenueCHF));
			if (getSource().isMitVerrechnungsSteuerAllowed()) {
				columnBindings.add(createShapeLayoutWithRounding(lPage, PayoutColumn.colTaxableRevenueA, RoundingType.ROUND_TO_0_1));
			}
			if (getSource().isOhneVerrechnungsSteuerAllowed()) {
				columnBindings.add(createShapeLayoutWithRounding(lPage, PayoutColumn.colTaxableRevenueB, RoundingType.ROUND_TO_0_1));
			}
		}

		Application feedProvider = createComponent(context, lPage, lTable, columnBindings, indexBasketSet());

		return feedProvider;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Application createFundLike(InstanceContext context) {
		// Builds the same controls as createIndexBasket; only the table name and the schema method
		// differ.
		AbstractPage lPage = resolveSource(context.getMainModule());
		TableControl lTable = createGroup(lPage, qualifyName(KurslisteTableType.tableAnlagefondsaehnlicheVermoegen));
		
		List<AbstractControl> columnBindings = new ArrayList<AbstractControl>();
		columnBindings.add(createDateFieldWithFormat(lPage, PayoutColumn.colExDate, "dd.MM."));
		columnBindings.add(createDateFieldWithFormat(lPage, PayoutColumn.colPayDate, "dd.MM."));
		columnBindings.add(createBoxGroupWithColumns(lPage, PayoutColumn.colCoupon, 0));
		columnBindings.add(createBoxGroupWithColumns(lPage, PayoutColumn.colBemerkung, 0));
		columnBindings.add(createAnchor(lPage, PayoutColumn.colWithholdingTax));
		
		if (getSource().isDa()) {
			columnBindings.add(createShapeLayoutWithRounding(lPage, PayoutColumn.colTaxableRevenueDA, RoundingType.ROUND_TO_0_1));
			columnBindings.add(createShapeLayoutWithRounding(lPage, PayoutColumn.colFlatRateTaxCharging, RoundingType.ROUND_TO_0_1));
			columnBindings.add(createShapeLayoutWithRounding(lPage, PayoutColumn.colTaxSecureUSA, RoundingType.ROUND_TO_0_1));
		} else {
			columnBindings.add(createShapeLayout(lPage, PayoutColumn.colRegularRevenueCHF));
			if (getSource().isMitVerrechnungsSteuerAllowed()) {
				columnBindings.add(createShapeLayoutWithRounding(lPage, PayoutColumn.colTaxableRevenueA, RoundingType.ROUND_TO_0_1));
			}
			if (getSource().isOhneVerrechnungsSteuerAllowed()) {
				columnBindings.add(createShapeLayoutWithRounding(lPage, PayoutColumn.colTaxableRevenueB, RoundingType.ROUND_TO_0_1));
			}
		}
		
		Application feedProvider = createComponent(context, lPage, lTable, columnBindings, fundLikeSet());

		return feedProvider;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Application createConvertibleBond(InstanceContext context) {
		// Convertible bonds and bonds share createCommonComponent; only the qualified table name
		// and the schema method differ.
		AbstractPage page = resolveSource(context.getMainModule());
		TableControl lTable = createGroup(page, qualifyName(KurslisteTableType.tableWandelanleihen));

		return createCommonComponent(context, page, lTable, convertibleSet());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Application createBond(InstanceContext context) {
		AbstractPage lPage = resolveSource(context.getMainModule());
		TableControl lTable = createGroup(lPage, qualifyName(KurslisteTableType.tableAnleihen));

		return createCommonComponent(context, lPage, lTable, bondSet());
	}

	/**
	 * Erzeugt die Komponente mit den gemeinsamen Spalten von Wandelanleihen und Anleihen.
	 */
	private Application createCommonComponent(InstanceContext context, AbstractPage page, TableControl pTable, ItemSchema pAttributes) {
		// Builds the four fixed controls and then the flagged tax controls, in commonSet's order,
		// and creates the component with the schema passed in.
		final List<AbstractControl> columnBindings = new ArrayList<AbstractControl>();
		
		columnBindings.add(createDateFieldWithFormat(page, PayoutColumn.colPayDate, "dd.MM."));
		columnBindings.add(createBoxGroupWithColumns(page, PayoutColumn.colBemerkung, 0));
		columnBindings.add(createAnchor(page, PayoutColumn.colWithholdingTax));
		columnBindings.add(createShapeLayout(page, PayoutColumn.colRegularRevenueCHF));
		
		if (getSource().isMitVerrechnungsSteuerAllowed()) 
			columnBindings.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxableRevenueA, RoundingType.ROUND_TO_0_1));
		
		if (getSource().isOhneVerrechnungsSteuerAllowed())
			columnBindings.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxableRevenueB, RoundingType.ROUND_TO_0_1));
		
		Application feedProvider = createComponent(context, page, pTable, columnBindings, pAttributes);

		return feedProvider;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Application createCooperativeShare(InstanceContext context) {
		// Builds the same controls as createCommonComponent inline and uses commonSet directly,
		// which yields the same columns as cooperativeSet.
		AbstractPage lPage = resolveSource(context.getMainModule());
		TableControl lTable = createGroup(lPage, qualifyName(KurslisteTableType.tableGmbhGenossenschaftsanteile));
		
		List<AbstractControl> columnBindings = new ArrayList<AbstractControl>();
		columnBindings.add(createDateFieldWithFormat(lPage, PayoutColumn.colPayDate, "dd.MM."));
		columnBindings.add(createBoxGroupWithColumns(lPage, PayoutColumn.colBemerkung, 0));
		columnBindings.add(createAnchor(lPage, PayoutColumn.colWithholdingTax));
		columnBindings.add(createShapeLayout(lPage, PayoutColumn.colRegularRevenueCHF));
		
		if (getSource().isMitVerrechnungsSteuerAllowed()) 
			columnBindings.add(createShapeLayoutWithRounding(lPage, PayoutColumn.colTaxableRevenueA, RoundingType.ROUND_TO_0_1));
		
		if (getSource().isOhneVerrechnungsSteuerAllowed()) 
			columnBindings.add(createShapeLayoutWithRounding(lPage, PayoutColumn.colTaxableRevenueB, RoundingType.ROUND_TO_0_1));
		
		Application feedProvider = createComponent(context, lPage, lTable, columnBindings, commonSet());

		return feedProvider;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Application createFund(InstanceContext context) {
		// Funds and stocks share createEquityComponent; here the schema comes from fundSet, which
		// delegates to extendedSet.
		AbstractPage lPage = resolveSource(context.getMainModule());
		TableControl lTable = createGroup(lPage, qualifyName(KurslisteTableType.tableAnlagefonds));
		
		return createEquityComponent(context, lPage, lTable, fundSet());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Application createStock(InstanceContext context) {
		AbstractPage lPage = resolveSource(context.getMainModule());
		TableControl lTable = createGroup(lPage, qualifyName(KurslisteTableType.tableAktien));
		
		return createEquityComponent(context, lPage, lTable, stockSet());
	}


	/**
	 * Builds controls for extendedSet's columns: two date fields, coupon, bonus share, comment,
	 * withholding tax, then either the three DA columns or the revenue column with the flagged tax
	 * columns. These are passed to createComponent together with the given schema.
	 */
	private Application createEquityComponent(InstanceContext context, AbstractPage page, TableControl pTable, ItemSchema pAttributes) {
		final List<AbstractControl> columnBindings = new ArrayList<AbstractControl>();
		
		columnBindings.add(createDateFieldWithFormat(page, PayoutColumn.colExDate, "dd.MM."));
		columnBindings.add(createDateFieldWithFormat(page, PayoutColumn.colPayDate, "dd.MM."));
		columnBindings.add(createBoxGroupWithColumns(page, PayoutColumn.colCoupon, 0));
		// Bonus share is a check box (yes/no, as the payouts are filled), not a text control.
		columnBindings.add(createAnchor(page, PayoutColumn.colBonusShare));
		columnBindings.add(createBoxGroupWithColumns(page, PayoutColumn.colBemerkung, 0));
		columnBindings.add(createAnchor(page, PayoutColumn.colWithholdingTax));

		if (getSource().isDa()) {
			columnBindings.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxableRevenueDA, RoundingType.ROUND_TO_0_1));
			columnBindings.add(createShapeLayoutWithRounding(page, PayoutColumn.colFlatRateTaxCharging, RoundingType.ROUND_TO_0_1));
			columnBindings.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxSecureUSA, RoundingType.ROUND_TO_0_1));
		} else {
			columnBindings.add(createShapeLayout(page, PayoutColumn.colRegularRevenueCHF));
			if (getSource().isMitVerrechnungsSteuerAllowed()) {
				columnBindings.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxableRevenueA, RoundingType.ROUND_TO_0_1));
			}
			if (getSource().isOhneVerrechnungsSteuerAllowed()) {
				columnBindings.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxableRevenueB, RoundingType.ROUND_TO_0_1));
			}
		}

		Application feedProvider = createComponent(context, page, pTable, columnBindings, pAttributes);

		return feedProvider;
	}

	/**
	 * {@inheritDoc}<br>
	 * <br>
	 * Für Zusatztabellen mit Details werden nicht dieselben Pfadangaben erwartet wie für eigentliche Tabellen.
	 */
	@Override
	public Qualifier resolveIndex(Qualifier pQualifier, String pGroup, int pIndex) {
		// Applies only when gratis mode is on, the index is 1 and the qualifier is an array path.
		// Any other call falls through to the base class, as does a group name that matches none
		// of the five localized column names.
		if (gratisMode) {
			if (pIndex == 1 && isArrayPath(pQualifier)) {
				// Group names are compared with the localized column names without regard to case.
				// For a group named Foo that matches the localized colTaxableRevenueA, the result
				// is a new qualifier named Foo_Total in the details/gratisTaxableRevenueA
				// namespace.
				if (getLocalizedName(PayoutColumn.colTaxableRevenueA).equalsIgnoreCase(pGroup)) {
					DefaultQualifier lStep = new DefaultQualifier(pGroup + "_Total");
					lStep.setNamespace("details/gratisTaxableRevenueA");
					return lStep;
				} else if (getLocalizedName(PayoutColumn.colTaxableRevenueB).equalsIgnoreCase(pGroup)) {
					DefaultQualifier lStep = new DefaultQualifier(pGroup + "_Total");
					lStep.setNamespace("details/gratisTaxableRevenueB");
					return lStep;
				} else if (getLocalizedName(PayoutColumn.colTaxableRevenueDA).equalsIgnoreCase(pGroup)) {
					DefaultQualifier lStep = new DefaultQualifier(pGroup + "_Total");
					lStep.setNamespace("details/gratisTaxableRevenueB");
					return lStep;
				} else if (getLocalizedName(PayoutColumn.colFlatRateTaxCharging).equalsIgnoreCase(pGroup)) {
					DefaultQualifier lStep = new DefaultQualifier(pGroup + "_Total");
					lStep.setNamespace("details/gratisFlatRateTaxCharging");
					return lStep;
				} else if (getLocalizedName(PayoutColumn.colTaxSecureUSA).equalsIgnoreCase(pGroup)) {
					DefaultQualifier lStep = new DefaultQualifier(pGroup + "_Total");
					lStep.setNamespace("details/gratisTaxSecureUSA");
					return lStep;
				}
			}
		}
		return super.resolveIndex(pQualifier, pGroup, pIndex);
	}

	// Eigenschaften ******************************************************************************************************************

	/**
	 * Setzt das Flag {@code gratisMode}.
	 * 
	 * @param pGratisMode Gratisdienst ja/nein.
	 */
	public void setGratisMode(boolean pGratisMode) {
		// Takes effect on the next resolveIndex call; the column schemas and the controls do not
		// read this flag.
		gratisMode = pGratisMode;
	}

	/** Rows of the whole table as last mapped. */
	private final RecordTableModel tableModel = new RecordTableModel();

	/**
	 * Maps as the base class does; a mapped whole table (no row index) also goes to the table
	 * model.
	 */
	@Override
	public ValueRecord mapEntity(AppController controller, Qualifier entityPath, ModelEntity entity, ItemProvider itemProvider) {
		// The base class does the mapping; this override only inspects the result and returns it
		// unchanged.
		ValueRecord record = super.mapEntity(controller, entityPath, entity, itemProvider);
		// A record that is not an ExtendedValueRecord, including null, leaves the table model as
		// it was, so the model keeps the last whole table that was mapped.
		if (record instanceof ExtendedValueRecord) {
			// Each new table record replaces the previous one in the model.
			tableModel.setRecord((ExtendedValueRecord) record);
		}
		return record;
	}

	/**
	 * Die Zeilen der Ertragstabelle, wie sie zuletzt abgebildet wurden.
	 */
	public javax.swing.table.TableModel getTableModel() {
		// Returns the same model instance on every call; its content is whatever record mapEntity
		// set last.
		return tableModel;
	}
}
