/*
 * Copies data between a Holding and one row of a table that the model's module returns for the
 * configured context, with one optional column field per value and any null column skipped by
 * buildEntries and applyToItem. buildEntries turns the holding into column/value pairs, choosing
 * the source by the security's kind: an IncomeRecord, a FilingRecord, or the holding's first lot.
 * applyEntries writes those pairs into the row through applyEntry, and applyToItem reads a row
 * back into the lot and security, setting flag S on an IncomeRecord when the row's amounts differ
 * from its sums. loadBestand rebuilds a holding from the serialized column. setModel and
 * setContext must be called first, because getStore reads both.
 */
package unnamed;

import com.beltavia.app.tool.DoubleEquality;
import com.beltavia.app.tool.KeyValuePair;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.tm.model.CH.KLUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An instance holds no row data: each row method takes its row index and reaches the table through
 * getStore(), so one builder can serve every row of a table.
 */
public class BestandRowBuilder {
    private static final Logger LOG = Logger.getLogger(BestandRowBuilder.class.getName());
    /**
     * Supplies the table through getModule() and the flags that shape buildEntries (auto adjust,
     * strict mode, separator, print header and footer); clear() sets it to null, after which
     * getStore() throws a NullPointerException until setModel is called again.
     */
    private InventoryReport model;
    private TableField context;
    /**
     * Optional hooks: beforeChange runs at the end of applyToItem, onEvent gets the finished pair
     * list in buildEntries, and afterChange runs once applyEntries has written every pair.
     */
    private Listener listener;
    /**
     * Holds the serialized holding: buildEntries writes item.serialize() here, loadBestand
     * deserializes it, and applyToItem also passes its text to the first lot as a value string.
     */
    private OptionField serialColumn;
    private OptionField valueStringColumn;
    private AmountField valueAmountColumn;
    private OptionField valorColumn;
    private IntegerDataKey valorNumberKey;
    private OptionField nameColumn;
    private OptionField noteColumn;
    private OptionField startDateTextColumn;
    private DateDataKey startDateColumn;
    private OptionField endDateTextColumn;
    private DateDataKey endDateColumn;
    private OptionField labelColumn;
    private OptionField fractionColumn;
    private AmountField multiplierColumn;
    private OptionField ratioTextColumn;
    private AmountField ratioColumn;
    private AmountField thirdValueColumn;
    private AmountField sumColumn;
    private AmountField primaryAmountColumn;
    private AmountField secondaryAmountColumn;
    private AmountField priceColumn;
    private CheckboxField lockedColumn;
    private AmountField limitColumn;
    private CheckboxField fixedColumn;
    private AmountField bonusColumn;
    private AmountField thirdSumColumn;
    private OptionField commentColumn;
    private AmountField weightColumn;
    private AmountField fourthColumn;
    private AmountField fifthColumn;
    /**
     * Used only for FilingRecord and IncomeRecord dates in the text date columns, in
     * day.month.four-digit-year form; plain lots supply their own date strings.
     */
    private DateFieldFormatter dateFormatter = new DateFieldFormatter(new SimpleDateFormat("dd.MM.yyyy"));
	/**
	 * Localized text plus one trailing space, placed in front of item.getReferenceKey() in the
	 * note when the model prints footers.
	 */
	private String prefix = Messages2.c("Framework", "KassenObligationen.LPrefix.text") + " ";

	/**
	 * Package-private; the caller wires the columns, model and context through the setters before
	 * use.
	 */
	BestandRowBuilder() {
		// intentionally blank
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/**
	 * Reads one row back into the holding, one block per configured column, in a fixed order that
	 * matters where two columns write the same field. Lot values go to lot 0 and per-security
	 * values go to the security, which is skipped when it is null.
	 */
	final void applyToItem(int row, Holding item) throws Exception {
		// Only the first lot is read or changed here; any further lots of the holding are left as
		// they are.
		ValueSet other = item.getLot(0);
		if (getCommentColumn() != null && item.getSecurity() != null) {
			String comment = getStore().getTypedCell(row, getCommentColumn()).getText();
			// The comment goes to every non-IncomeRecord security, but to an IncomeRecord only
			// when isFlagL() is true.
			if (!(item.getSecurity() instanceof IncomeRecord) || ((IncomeRecord) item.getSecurity()).isFlagL()) {
				item.getSecurity().setComment(comment);
			}
		}
		if (getSerialColumn() != null) {
			String serial = getStore().getTypedCell(row, getSerialColumn()).getText();
			// For a pledged item the same text is also parsed as the offset; text that is not a
			// number is logged and leaves the offset unchanged, and blank text skips parsing.
			other.setValueFromString(serial);
			if (item.isPledged() && StringUtils.isNotBlank(serial)) {
				try {
					other.setOffset(Double.valueOf(serial).doubleValue());
				} catch (Exception e) {
					LOG.log(Level.WARNING, "unexpected", e);
				}
			}
			if (item.getSecurity() != null && item.getSecurity() instanceof IncomeRecord) {
				// An IncomeRecord takes the parsed number as amountB; if parseNumber yields null,
				// amountB is cleared.
				Number n = StringUtils.parseNumber(serial);
				((IncomeRecord) item.getSecurity()).setAmountB(n == null ? null : n.doubleValue());
			}
		}
		// Runs after the serial block, so when both columns are set the value and offset set here
		// overwrite the ones taken from the serial text.
		if (getValueAmountColumn() != null) {
			FractionValue value = getStore().getIntCell(row, getValueAmountColumn());
			double d = value.getAmount();
			other.setValue(d);
			if (item.isPledged()) {
				other.setOffset(d);
			}
			if (item.getSecurity() != null && item.getSecurity() instanceof IncomeRecord) {
				((IncomeRecord) item.getSecurity()).setAmountB((Double) value.getValue());
			}
		}
		if (getValorColumn() != null) {
			String valor = getStore().getTypedCell(row, getValorColumn()).getText();
			// The valor text is parsed into the item's numbers through KLUtil and also kept
			// verbatim as the category, which buildEntries falls back to when formatValor() is
			// blank.
			item.parseNumbers(KLUtil.getValorCriteria(valor));
			item.setCategory(valor);
		}
		if (getValorNumberKey() != null) {
			Counter c = getStore().getStringCell(row, getValorNumberKey());
			item.setValorNumber(c.getIntValue());
			if (item.getSecurity() instanceof IncomeRecord) {
				IncomeRecord e = (IncomeRecord) item.getSecurity();
				// The code is replaced only when the cell differs. For example, a cell of 123
				// against code 123 changes nothing, while an empty cell against code 45 sets the
				// code to null and flag S to true.
				if (!matchesValue(c, e.getCode())) {
					e.setCode(c.isEmpty() ? null : Integer.valueOf(c.getIntValue()));
					e.setFlagS(true);
				}
			}
		}
		if (getNoteColumn() != null) {
			item.setNote(getStore().getTypedCell(row, getNoteColumn()).getText());
		}
		if (getStartDateColumn() != null) {
			// Dates move as text: the cell's date text is handed to the lot, which parses it.
			other.setStartDateFromString(getStore().getDoubleCell(row, getStartDateColumn()).getDateText());
		}
		if (getEndDateColumn() != null) {
			other.setEndDateFromString(getStore().getDoubleCell(row, getEndDateColumn()).getDateText());
		}
		if (getWeightColumn() != null && item.getSecurity() != null) {
			item.getSecurity().setWeight((Double) getStore().getIntCell(row, getWeightColumn()).getValue());
		}
		if (getPriceColumn() != null && item.getSecurity() != null) {
			FractionValue price = getStore().getIntCell(row, getPriceColumn());
			item.getSecurity().setPrice(price.isEmpty() ? null : Double.valueOf(price.getAmount()));
		}
		if (getLockedColumn() != null && item.getSecurity() != null) {
			BooleanValue locked = getStore().getBooleanCell(row, getLockedColumn());
			// The checkbox is inverted: a checked cell means not locked. buildEntries writes
			// !isLocked(), so a round trip keeps the flag.
			item.getSecurity().setLocked(!locked.isChecked());
		}
		if (getLimitColumn() != null) {
			SerializableRecord e = item.getSecurity();
			if (e != null) {
				FractionValue limit = getStore().getIntCell(row, getLimitColumn());
				// The old limit is kept so that a change can be detected: required becomes true
				// when the new limit and the old one differ beyond approxEquals, or when only one
				// of them is null. For example, old null and cell 500 sets required, while old 500
				// and cell 500 leaves it false. This block never resets required to false.
				Double p = e.getLimit();
				e.setLimit(limit.isEmpty() ? null : Double.valueOf(limit.getAmount()));
				if (!e.isRequired()) {
					e.setRequired(!sameNumber(p, e.getLimit()));
				}
			}
		}
		// For an IncomeRecord the amount columns are only compared, never written back; any
		// mismatch sets flag S.
		if (item.getSecurity() instanceof IncomeRecord) {
			IncomeRecord e = (IncomeRecord) item.getSecurity();
			if (getPrimaryAmountColumn() != null && !matchesValue(getStore().getIntCell(row, getPrimaryAmountColumn()),
					e.sumPrimary())) {
				e.setFlagS(true);
			}
			if (getSumColumn() != null) {
				// d adds up only the non-null sums, and mark keeps the result null when both are
				// null, so an empty cell then matches. For example, primary 100 with secondary
				// null gives 100, and a cell of 100 matches.
				double d = 0;
				boolean mark = false;
				if (e.sumPrimary() != null) {
					d += e.sumPrimary();
					mark = true;
				}
				if (e.sumSecondary() != null) {
					d += e.sumSecondary();
					mark = true;
				}
				if (!matchesValue(getStore().getIntCell(row, getSumColumn()), mark ? d : null)) {
					e.setFlagS(true);
				}
			}
			if (getSecondaryAmountColumn() != null && !matchesValue(getStore().getIntCell(row, getSecondaryAmountColumn()),
					e.sumSecondary())) {
				e.setFlagS(true);
			}
		}
		if (listener != null) {
			// Called after the item has taken the row's values.
			listener.beforeChange(getStore(), row, item);
		}
	}

	/**
	 * Both sides empty or null count as a match, and exactly one empty side never matches.
	 * Otherwise only a CellValue with a Double and a Counter with an Integer are compared. Any
	 * other pairing, such as a CellValue with an Integer, reports a mismatch.
	 */
	private boolean matchesValue(AbstractColumn cell, Number n) {
		if (cell.isEmpty() && n == null) {
			return true;
		}
		if ((cell.isEmpty() && n != null) || (!cell.isEmpty() && n == null)) {
			return false;
		}
		if (cell instanceof CellValue && n instanceof Double) {
			return ((CellValue) cell).getAmount() == n.doubleValue();
		}
		if (cell instanceof Counter && n instanceof Integer) {
			return ((Counter) cell).getIntValue() == n.intValue();
		}
		return false;
	}

	/**
	 * Writes one pair into the row. A connected CellValue has a parent value: if it is detached
	 * and the new value equals the parent, it is reattached; if it is detached and differs, the
	 * value is just assigned; if it is attached and differs, it is detached and then assigned; if
	 * it is attached and equal, nothing happens. For example, with parent 50, writing 50 to a
	 * detached cell reattaches it. Values for connected CellValue cells are cast to Number, so
	 * they must be numbers or null.
	 */
	private void applyEntry(int row, KeyValuePair<KeyNormalizer, Object> kvp) {
		AbstractValue value = getStore().getCell(row, kvp.getKey());
		if (value.isConnected() && value instanceof CellValue) {
			if (value.isDetached()) {
				if (matchesValue((CellValue) value.getParent(), (Number) kvp.getValue())) {
					value.attach();
				} else {
					value.assignValue(kvp.getValue());
				}
			} else {
				if (!matchesValue((CellValue) value, (Number) kvp.getValue())) {
					value.detach();
					value.assignValue(kvp.getValue());
				}
			}
		} else {
			// Cells that are not connected, or are not CellValue, take the value unconditionally.
			value.assignValue(kvp.getValue());
		}
	}

    /**
     * Null equals only null; otherwise the two values are compared as doubles with a tolerance, so
     * unlike matchesValue it mixes Integer and Double and ignores small rounding differences.
     */
    private boolean sameNumber(Number n1, Number n2) {
		if (n1 == null) {
			return (n2 == null);
		}
		if (n2 == null) {
			return (n1 == null);
		}
		return DoubleEquality.approxEquals(n1.doubleValue(), n2.doubleValue());
	}

    /**
     * Builds the pairs in a fixed column order for one holding. Some columns get an explicit null,
     * which clears the cell when applied. Others (fraction, multiplier) get no pair at all for
     * some kinds of item, which leaves their cells untouched.
     */
    final List<KeyValuePair<KeyNormalizer, Object>> buildEntries(Holding item) {
		List<KeyValuePair<KeyNormalizer, Object>> result = new ArrayList<KeyValuePair<KeyNormalizer, Object>>();
		ValueSet other = item.getLot(0);
		// The kind decides the source of most values: payment for an IncomeRecord, document for a
		// FilingRecord, otherwise the first lot.
		IncomeRecord payment = item.getSecurity() instanceof IncomeRecord
				? (IncomeRecord) item.getSecurity() : null;
		FilingRecord document = item.getSecurity() instanceof FilingRecord
				? (FilingRecord) item.getSecurity() : null;
		// The formatted valor wins; a blank one falls back to the category, and a blank category
		// becomes null.
		String valor = item.formatValor();
		if (!StringUtils.isNotBlank(valor)) {
			valor = item.getCategory();
			if (!StringUtils.isNotBlank(valor)) {
				valor = null;
			}
		}
		if (getSerialColumn() != null) {
			result.add(new KeyValuePair<KeyNormalizer, Object>(getSerialColumn(), item.serialize()));
		}
		if (getCommentColumn() != null && item.getSecurity() != null) {
			result.add(new KeyValuePair<KeyNormalizer, Object>(getCommentColumn(), item.getSecurity().getComment()));
		}
		if (getValueStringColumn() != null) {
			String valueString;
			if (payment != null) {
				valueString = null;
				if (payment.getAmountB() != null) {
					double value = payment.getAmountB();
					// Whole amounts print without decimals: 1500.0 becomes "1500", while 1500.5
					// stays "1500.5".
					if (value == (int) value) {
						valueString = Integer.toString((int) value);
					} else {
						valueString = String.valueOf(value);
					}
				}
				// A currency suffix is added only in auto-adjust mode for a non-blank currency
				// other than CHF, compared without case, giving for example "1500 EUR".
				if (valueString != null && getModel().isAutoAdjust()
						&& StringUtils.isNotBlank(payment.getCurrency())
						&& !"CHF".equalsIgnoreCase(payment.getCurrency())) {
					valueString += " " + payment.getCurrency();
				}
			} else if (document != null) {
				// A FilingRecord has no value string, so the cell is cleared.
				valueString = null;
			} else {
				valueString = other.getValueString();
				if (getModel().isAutoAdjust()
						&& StringUtils.isNotBlank(item.getLabel())
						&& !"CHF".equalsIgnoreCase(item.getLabel())) {
					valueString += " " + item.getLabel();
				}
			}
			result.add(new KeyValuePair<KeyNormalizer, Object>(getValueStringColumn(), valueString));
		}
		if (getValueAmountColumn() != null) {
			Number value;
			if (payment != null) {
				value = payment.getAmountB();
			} else if (document != null) {
				value = null;
			} else {
				value = other.getValue();
			}
			result.add(new KeyValuePair<KeyNormalizer, Object>(getValueAmountColumn(), value));
		}
		if (getLabelColumn() != null) {
			result.add(new KeyValuePair<KeyNormalizer, Object>(getLabelColumn(), item.getLabel()));
		}
		if (getValorColumn() != null) {
			result.add(new KeyValuePair<KeyNormalizer, Object>(getValorColumn(), valor));
		}
		if (getValorNumberKey() != null) {
			// A valor number of 0 is written as null, so the cell shows empty.
			result.add(new KeyValuePair<KeyNormalizer, Object>(getValorNumberKey(), item.getValorNumber() == 0
					? null : item.getValorNumber()));
		}
		if (getNameColumn() != null && payment != null) {
			result.add(new KeyValuePair<KeyNormalizer, Object>(getNameColumn(), payment.getName()));
		}
		if (getNoteColumn() != null) {
			// Assembles the note from parts joined by the model separator, which is added only
			// when the text already holds something. For example, with the separator "; ", strict
			// mode, footer and header off, no source, a pledged item in with-totals mode, fraction
			// text "25" and note "Depot", the result is "25 %; Depot".
			String text = "";
			if (getModel().isSuppressRefresh()) {
				if (StringUtils.isNotBlank(text)) {
					text += getModel().getSeparator();
				}
				text += valor;
			}
			if (getModel().isWithTotals() && (item.isBlocked() || item.isPledged())
					&& StringUtils.isNotBlank(other.getFractionText())) {
				if (StringUtils.isNotBlank(text)) {
					text += getModel().getSeparator();
				}
				text += other.getFractionText() + " %";
			}
			if (getModel().isWithDetails() && item.isFree() && other.getTotal() > 0) {
				if (StringUtils.isNotBlank(text)) {
					text += getModel().getSeparator();
				}
				text += other.getTotal() + " " + item.getLabel();
			}
			if (StringUtils.isNotBlank(text)) {
				text += getModel().getSeparator();
			}
            // The stored note comes back from the note cell in applyToItem, so it may already
            // contain parts built by an earlier pass.
            text += item.getNote();
            if (getModel().isStrictMode()) {
                if (item.isBlocked() || item.isPledged()) {
                    if (StringUtils.isNotBlank(other.getFractionText())) {
						if (StringUtils.isNotBlank(text)) {
							text += getModel().getSeparator();
						}
						text += other.getFractionText() + " %";
					}
                } else if (payment != null && payment.isTypeZ() && payment.getTotal() != null) {
                    // A type-Z payment total is joined with a fixed ", " rather than the model
                    // separator.
                    text += ", " + payment.getTotal() + " %";
                }
			}
			if (getModel().isSkipZero() && item.isFree() && other.getTotal() > 0) {
				if (StringUtils.isNotBlank(text)) {
					text += getModel().getSeparator();
				}
				text += other.getTotal() + " " + item.getLabel();
			}
			// For a blocked or pledged item with a source, the first match of "[L|D]:" and
			// everything after it is stripped before the new source or reference is appended.
			// Because the note is read back from the cell, this keeps repeated builds from
			// stacking copies.
			if ((item.isBlocked() || item.isPledged()) && StringUtils.isNotBlank(item.getSource())) {
				if (StringUtils.isNotBlank(text)) {
					text = stripPattern(text, "[L|D]:");
					if (StringUtils.isNotBlank(text)) {
						// The separator is added only when the stripped text does not already end
						// in it, so that it is not doubled.
						if (!StringUtils.endsWithIgnoreCase(text, getModel().getSeparator())) {
							text += getModel().getSeparator();
						}
					}
				}
				if (getModel().isPrintFooter()) {
					text += prefix + item.getReferenceKey();
				} else {
					text += item.getSource();
				}
			}
			// The same stripping applies to the "VNr " segment, so only the latest valor remains
			// at the end of the note.
			if (getModel().isPrintHeader() && StringUtils.isNotBlank(valor)) {
				String pattern = "VNr ";
				if (StringUtils.isNotBlank(text)) {
					text = stripPattern(text, pattern);
					if (StringUtils.isNotBlank(text)) {
						if (!StringUtils.endsWithIgnoreCase(text, getModel().getSeparator())) {
							text += getModel().getSeparator();
						}
					}
				}
				text += pattern + valor;
			}
			result.add(new KeyValuePair<KeyNormalizer, Object>(getNoteColumn(), text));
		}
		if (getStartDateTextColumn() != null) {
			String text = null;
			if (document != null) {
				// Document and payment dates appear only when they fall in the configured tax
				// year; any other date leaves the cell null.
				if (isCurrentYear(document.getStartDate())) {
					text = dateFormatter.valueToString(document.getStartDate());
				}
			} else if (payment != null) {
				// A type-E payment starts at its from-date; any other payment starts at the first
				// purchase date in its extras.
				Date d = payment.isTypeE() ? payment.getDateFrom() : payment.getExtras().getFirstPurchaseDate();
				if (isCurrentYear(d)) {
					text = dateFormatter.valueToString(d);
				}
			} else {
				// A blocked or pledged lot first takes the first reference part, but a start date
				// on the lot overrides it.
				if ((item.isBlocked() || item.isPledged()) && item.splitReference().length >= 1) {
					text = item.splitReference()[0];
				}
				if (other.hasStartDate()) {
					text = other.getStartDateString();
				}
			}
			result.add(new KeyValuePair<KeyNormalizer, Object>(getStartDateTextColumn(), text));
		}
		if (getStartDateColumn() != null) {
			Date date = null;
			if (document != null) {
				if (isCurrentYear(document.getStartDate())) {
					date = document.getStartDate();
				}
			} else if (payment != null) {
				Date d = payment.isTypeE() ? payment.getDateFrom() : payment.getExtras().getFirstPurchaseDate();
				if (isCurrentYear(d)) {
					date = d;
				}
			} else {
				date = other.getStartDate();
				// In summary mode a lot date outside the tax year is dropped; the text column
				// above applies no such filter to lot dates.
				if (getModel().isPrintSummary() && date != null
						&& BasicTools.getYear(date) != AppConfig.getInstance().getTaxYear()) {
					date = null;
				}
			}
			result.add(new KeyValuePair<KeyNormalizer, Object>(getStartDateColumn(), date));
		}
		if (getEndDateTextColumn() != null) {
			String text = null;
			if (document != null) {
				if (isCurrentYear(document.getEndDate())) {
					text = dateFormatter.valueToString(document.getEndDate());
				}
			} else if (payment != null) {
				// The end is the earlier of the last sale date and the payment end date, and a
				// missing last sale date yields the end date.
				Date d = payment.getExtras().getLastSaleDate();
				if (payment.getEndDate() != null) {
					if (d == null || payment.getEndDate().before(d)) {
						d = payment.getEndDate();
					}
				}
				if (isCurrentYear(d)) {
					text = dateFormatter.valueToString(d);
				}
			} else {
				// The end date text takes the second reference part, so at least two parts are
				// required; the lot's own end date overrides it.
				if ((item.isBlocked() || item.isPledged()) && item.splitReference().length >= 2) {
					text = item.splitReference()[1];
				}
				if (other.hasEndDate()) {
					text = other.getEndDateString();
				}
			}
			result.add(new KeyValuePair<KeyNormalizer, Object>(getEndDateTextColumn(), text));
		}
		if (getEndDateColumn() != null) {
			Date date = null;
			if (document != null) {
				if (isCurrentYear(document.getEndDate())) {
					date = document.getEndDate();
				}
			} else if (payment != null) {
				Date d = payment.getExtras().getLastSaleDate();
				if (payment.getEndDate() != null) {
					if (d == null || payment.getEndDate().before(d)) {
						d = payment.getEndDate();
					}
				}
				if (isCurrentYear(d)) {
					date = d;
				}
			} else {
				date = other.getEndDate();
				if (getModel().isPrintSummary() && date != null
						&& BasicTools.getYear(date) != AppConfig.getInstance().getTaxYear()) {
					date = null;
				}
			}
			result.add(new KeyValuePair<KeyNormalizer, Object>(getEndDateColumn(), date));
		}
		// A non-type-Z payment and a free lot add no fraction pair, so the cell keeps whatever it
		// held.
		if (getFractionColumn() != null) {
			if (payment != null) {
				if (payment.isTypeZ()) {
					result.add(new KeyValuePair<KeyNormalizer, Object>(getFractionColumn(),
							payment.getTotal() == null ? null : String.valueOf(payment.getTotal())));
				}
			} else if (item.isBlocked() || item.isPledged()) {
				result.add(new KeyValuePair<KeyNormalizer, Object>(getFractionColumn(), other.getFractionText()));
			}
		}
		if (getMultiplierColumn() != null) {
			if (payment != null) {
				if (payment.isTypeZ()) {
					result.add(new KeyValuePair<KeyNormalizer, Object>(getMultiplierColumn(),
							payment.getTotal()));
				}
			} else if (item.isBlocked() || item.isPledged()) {
				result.add(new KeyValuePair<KeyNormalizer, Object>(getMultiplierColumn(),
						Double.valueOf(other.getMultiplier())));
			}
		}
		if (getRatioTextColumn() != null) {
			if (payment != null) {
				String ratioString = payment.getAmountC() == null ? null
						: Double.toString(payment.getAmountC());
				result.add(new KeyValuePair<KeyNormalizer, Object>(getRatioTextColumn(), ratioString));
			} else {
				// The ratio becomes text through string concatenation, so 0.5 gives "0.5" and 2
				// gives "2.0".
				result.add(new KeyValuePair<KeyNormalizer, Object>(getRatioTextColumn(), "" + other.getRatio()));
			}
		}
		if (getRatioColumn() != null) {
			if (payment != null) {
				result.add(new KeyValuePair<KeyNormalizer, Object>(getRatioColumn(), payment.getAmountC()));
			} else {
				result.add(new KeyValuePair<KeyNormalizer, Object>(getRatioColumn(), Double.valueOf(other.getRatio())));
			}
		}
		if (getThirdValueColumn() != null) {
			Number value;
			if (document != null) {
				value = document.getAmountTwo();
			} else if (payment != null) {
				value = payment.getAmountG();
			} else {
				value = other.getThirdValue();
			}
			result.add(new KeyValuePair<KeyNormalizer, Object>(getThirdValueColumn(), value));
		}
		// The two parts are added when both exist, otherwise the non-null one is used, and both
		// null give null. For example, six at 100 and eight null give 100.
		if (getSumColumn() != null) {
			Number sum;
			if (document != null) {
				if (document.getAmountSix() != null && document.getAmountEight() != null) {
					sum = document.getAmountSix() + document.getAmountEight();
				} else {
					sum = document.getAmountSix() != null ? document.getAmountSix() : document.getAmountEight();
				}
			} else if (payment != null) {
				if (payment.sumPrimary() != null && payment.sumSecondary() != null) {
					sum = payment.sumPrimary() + payment.sumSecondary();
				} else {
					sum = payment.sumPrimary() != null ? payment.sumPrimary() : payment.sumSecondary();
				}
			} else {
				sum = other.getFourthValue();
			}
			result.add(new KeyValuePair<KeyNormalizer, Object>(getSumColumn(), sum));
		}
		if (getPrimaryAmountColumn() != null) {
			Number value;
			if (document != null) {
				value = document.getAmountSix();
			} else if (payment != null) {
				value = payment.sumPrimary();
			} else {
				// For a plain lot the fourth value goes to the primary column when the item is
				// flagged and to the secondary column otherwise; the other column gets null.
				value = item.isFlagged() ? other.getFourthValue() : null;
			}
			result.add(new KeyValuePair<KeyNormalizer, Object>(getPrimaryAmountColumn(), value));
		}
		if (getSecondaryAmountColumn() != null) {
			Number value;
			if (document != null) {
				value = document.getAmountEight();
			} else if (payment != null) {
				value = payment.sumSecondary();
			} else {
				value = !item.isFlagged() ? other.getFourthValue() : null;
			}
			result.add(new KeyValuePair<KeyNormalizer, Object>(getSecondaryAmountColumn(), value));
		}
		if (getWeightColumn() != null && item.getSecurity() != null) {
			result.add(new KeyValuePair<KeyNormalizer, Object>(getWeightColumn(), item.getSecurity().getWeight()));
		}
		if (getFourthColumn() != null && item.getSecurity() != null) {
			Double value = null;
			if (payment != null) {
				value = payment.sumFourth();
			} else if (document != null) {
				value = document.getAmountTwelve();
			}
			result.add(new KeyValuePair<KeyNormalizer, Object>(getFourthColumn(), value));
		}
		if (getFifthColumn() != null && item.getSecurity() != null) {
			Double value = null;
			if (payment != null) {
				value = payment.sumFifth();
			} else if (document != null) {
				value = document.getAmountFourteen();
			}
			result.add(new KeyValuePair<KeyNormalizer, Object>(getFifthColumn(), value));
		}
		if (getPriceColumn() != null && item.getSecurity() != null) {
			result.add(new KeyValuePair<KeyNormalizer, Object>(getPriceColumn(),
					item.getSecurity().getPrice()));
		}
		if (getLockedColumn() != null && item.getSecurity() != null) {
			// Inverted, mirroring applyToItem, where a checked cell means not locked.
			result.add(new KeyValuePair<KeyNormalizer, Object>(getLockedColumn(),
					Boolean.valueOf(!item.getSecurity().isLocked())));
        }
		if (getFixedColumn() != null && item.getSecurity() != null) {
			result.add(new KeyValuePair<KeyNormalizer, Object>(getFixedColumn(),
					Boolean.valueOf(item.getSecurity().isFixed())));
		}
		if (getLimitColumn() != null && item.getSecurity() != null) {
			result.add(new KeyValuePair<KeyNormalizer, Object>(getLimitColumn(),
					item.getSecurity().getLimit()));
		}
		if (getBonusColumn() != null) {
            // The pair is always added, so for a non-payment the bonus cell is cleared.
            KeyValuePair<KeyNormalizer, Object> kvp = new KeyValuePair<KeyNormalizer, Object>(getBonusColumn(), null);
			if (payment != null) {
				kvp.setValue(payment.sumBonus());
			}
			result.add(kvp);
		}
		if (getThirdSumColumn() != null) {
            KeyValuePair<KeyNormalizer, Object> kvp = new KeyValuePair<KeyNormalizer, Object>(getThirdSumColumn(), null);
			if (payment != null) {
				kvp.setValue(payment.sumThird());
			}
			result.add(kvp);
		}
		if (listener != null) {
			// Gets the finished list just before it is returned, so applyEntries writes whatever
			// the list holds after this call.
			listener.onEvent(result, item);
		}
		return result;
	}

	/**
	 * Removes the first match of the pattern, the separator or whitespace before it and everything
	 * after it. The regexes are tried in order and the method returns after the first one that finds a match.
	 * The separator is inserted into the regexes unescaped, so any special characters in it act as
	 * regex syntax. Blank text is returned unchanged.
	 */
	private String stripPattern(String text, String pattern) {
		if (StringUtils.isNotBlank(text)) {
			String regex1 = "\\s*" + pattern + ".*";
			String regex2 = "\\s*" + pattern + ".*" + getModel().getSeparator();
			String regex3 = getModel().getSeparator() + "\\s*" + pattern + ".*";
			String[] regexList = new String[] { regex3, regex1, regex2 };
			for (String regex : regexList) {
				Matcher matcher = Pattern.compile(regex).matcher(text);
				if (matcher.find()) {
					return matcher.replaceFirst("");
				}
			}
		}
		return text;
	}

	/**
	 * With suppressNote, the pair whose key equals the note column's key, compared without case,
	 * is skipped, so a note edited in the row survives while every other column is rewritten.
	 */
	final void applyEntries(int row, Holding item, boolean suppressNote) throws Exception {
		for (KeyValuePair<KeyNormalizer, Object> kvp : buildEntries(item)) {
			if (suppressNote && (getNoteColumn() != null)
					&& getNoteColumn().getKey().equalsIgnoreCase(kvp.getKey().getKey())) {
				continue;
			}
			applyEntry(row, kvp);
		}
		if (listener != null) {
			listener.afterChange(getStore(), row, item);
		}
	}

	/**
	 * Takes the year in the default time zone and compares it with the tax year; null gives false.
	 */
	private boolean isCurrentYear(Date date) {
		if (date == null) {
			return false;
		}
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		return calendar.get(GregorianCalendar.YEAR) == AppConfig.getInstance().getTaxYear();
	}

	/**
	 * Never returns null: a blank cell yields a new Holding, and a value that cannot be
	 * deserialized is logged, its cell refreshed with true, and a new Holding returned. The serial
	 * column is used without a null check, so it must be configured.
	 */
	final Holding loadBestand(int row) {
		Holding result = null;
		String base64 = getStore().getTypedCell(row, getSerialColumn()).getText();
		if (StringUtils.isNotBlank(base64)) {
			try {
				result = Holding.deserialize(base64);
			} catch (Exception e) {
				LOG.log(Level.WARNING, "failed to deserialize bestand from base64 string '" + base64 + "'", e);
				getStore().getTypedCell(row, getSerialColumn()).refresh(true);
			}
		}
		if (result == null) {
			result = new Holding();
		}
		return result;
	}

	public final InventoryReport getModel() {
		return model;
	}

	public final void setModel(InventoryReport model) {
		this.model = model;
	}

	public final TableField getContext() {
		return context;
	}

	public final void setContext(TableField context) {
		this.context = context;
	}

	/**
	 * Looked up on every call rather than cached, so changes to the model or context take effect
	 * at once.
	 */
	public final Table getStore() {
		return getModel().getModule().getTable(getContext());
	}

	public final OptionField getSerialColumn() {
		return serialColumn;
	}

	public final void setSerialColumn(OptionField serialColumn) {
		this.serialColumn = serialColumn;
	}

	public final OptionField getValueStringColumn() {
		return valueStringColumn;
	}

	public final void setValueStringColumn(OptionField valueStringColumn) {
		this.valueStringColumn = valueStringColumn;
	}

	public final AmountField getValueAmountColumn() {
		return valueAmountColumn;
	}

	public final void setValueAmountColumn(AmountField valueAmountColumn) {
		this.valueAmountColumn = valueAmountColumn;
	}

	public final OptionField getValorColumn() {
		return valorColumn;
	}

	public final void setValorColumn(OptionField valorColumn) {
		this.valorColumn = valorColumn;
	}

	public final IntegerDataKey getValorNumberKey() {
		return valorNumberKey;
	}

	public final OptionField getNameColumn() {
		return nameColumn;
	}

	public final OptionField getNoteColumn() {
		return noteColumn;
	}

	public final void setNoteColumn(OptionField noteColumn) {
		this.noteColumn = noteColumn;
	}

	public final OptionField getStartDateTextColumn() {
		return startDateTextColumn;
	}

	public final DateDataKey getStartDateColumn() {
		return startDateColumn;
	}

	public final void setStartDateColumn(DateDataKey startDateColumn) {
		this.startDateColumn = startDateColumn;
	}

	public final OptionField getEndDateTextColumn() {
		return endDateTextColumn;
	}

	public final DateDataKey getEndDateColumn() {
		return endDateColumn;
	}

	public final void setEndDateColumn(DateDataKey endDateColumn) {
		this.endDateColumn = endDateColumn;
	}

	public final OptionField getLabelColumn() {
		return labelColumn;
	}

	public final OptionField getFractionColumn() {
		return fractionColumn;
	}

	public final AmountField getMultiplierColumn() {
		return multiplierColumn;
	}

	public final void setMultiplierColumn(AmountField multiplierColumn) {
		this.multiplierColumn = multiplierColumn;
	}

	public final OptionField getRatioTextColumn() {
		return ratioTextColumn;
	}

	public final void setRatioTextColumn(OptionField ratioTextColumn) {
		this.ratioTextColumn = ratioTextColumn;
	}

	public final AmountField getRatioColumn() {
		return ratioColumn;
	}

	public final void setRatioColumn(AmountField ratioColumn) {
		this.ratioColumn = ratioColumn;
	}

	public final AmountField getThirdValueColumn() {
		return thirdValueColumn;
	}

	public final void setThirdValueColumn(AmountField thirdValueColumn) {
		this.thirdValueColumn = thirdValueColumn;
	}

	public final AmountField getSumColumn() {
		return sumColumn;
	}

	public final AmountField getPrimaryAmountColumn() {
		return primaryAmountColumn;
	}

	public final void setPrimaryAmountColumn(AmountField primaryAmountColumn) {
		this.primaryAmountColumn = primaryAmountColumn;
	}

	public final AmountField getSecondaryAmountColumn() {
		return secondaryAmountColumn;
	}

	public final void setSecondaryAmountColumn(AmountField secondaryAmountColumn) {
		this.secondaryAmountColumn = secondaryAmountColumn;
	}

	public AmountField getPriceColumn() {
		return priceColumn;
	}

	public void setPriceColumn(AmountField priceColumn) {
		this.priceColumn = priceColumn;
	}

	public CheckboxField getLockedColumn() {
		return lockedColumn;
	}

	public void setLockedColumn(CheckboxField lockedColumn) {
		this.lockedColumn = lockedColumn;
	}

	public AmountField getLimitColumn() {
		return limitColumn;
	}

	public void setLimitColumn(AmountField limitColumn) {
		this.limitColumn = limitColumn;
	}

	public CheckboxField getFixedColumn() {
		return fixedColumn;
	}

	public void setFixedColumn(CheckboxField fixedColumn) {
		this.fixedColumn = fixedColumn;
	}

	public AmountField getBonusColumn() {
		return bonusColumn;
	}

	public void setBonusColumn(AmountField bonusColumn) {
		this.bonusColumn = bonusColumn;
	}

	public AmountField getThirdSumColumn() {
		return thirdSumColumn;
	}

	public OptionField getCommentColumn() {
		return commentColumn;
	}

	public void setCommentColumn(OptionField commentColumn) {
		this.commentColumn = commentColumn;
	}

	public AmountField getWeightColumn() {
		return weightColumn;
	}

	public void setWeightColumn(AmountField weightColumn) {
		this.weightColumn = weightColumn;
	}

	public AmountField getFourthColumn() {
		return fourthColumn;
	}

	public void setFourthColumn(AmountField fourthColumn) {
		this.fourthColumn = fourthColumn;
	}

	public AmountField getFifthColumn() {
		return fifthColumn;
	}

	/**
	 * Drops only the model and the listener; the column settings stay, so setModel must be called
	 * again before the next row operation.
	 */
	public void clear() {
		model = null;
		listener = null;
	}

	public void setNameColumn(OptionField nameColumn) {
		this.nameColumn = nameColumn;
	}

	public void setLabelColumn(OptionField labelColumn) {
		this.labelColumn = labelColumn;
	}

	public final void setSumColumn(AmountField sumColumn) {
		this.sumColumn = sumColumn;
	}

	/**
	 * Columns of the DA sheets with no role above: a read-only amount, the tax and the interest
	 * amounts and two option checkboxes. They are registered like the other columns, but
	 * buildEntries and applyToItem neither fill nor read them.
	 */
	private AmountField displayAmountColumn;
	private AmountField taxColumn;
	private AmountField interestColumn;
	private CheckboxField flagColumn;
	private CheckboxField optionColumn;

	public AmountField getDisplayAmountColumn() {
		return displayAmountColumn;
	}

	/**
	 * Despite the name, this replaces any earlier column; a second call overwrites the first, and
	 * the same holds for the other add methods below.
	 */
	public void addDisplayColumn(AmountField displayAmountColumn) {
		this.displayAmountColumn = displayAmountColumn;
	}

	public AmountField getTaxColumn() {
		return taxColumn;
	}

	public void addTaxColumn(AmountField taxColumn) {
		this.taxColumn = taxColumn;
	}

	public AmountField getInterestColumn() {
		return interestColumn;
	}

	public void addInterestColumn(AmountField interestColumn) {
		this.interestColumn = interestColumn;
	}

	public CheckboxField getFlagColumn() {
		return flagColumn;
	}

	/**
	 * Sets the flag checkbox column; the option checkbox has its own method.
	 */
	public void addColumn(CheckboxField flagColumn) {
		this.flagColumn = flagColumn;
	}

	public CheckboxField getOptionColumn() {
		return optionColumn;
	}

	public void addOptionColumn(CheckboxField optionColumn) {
		this.optionColumn = optionColumn;
	}

}
