/*
 * Converts a value into a record object. buildModel turns a Table into a PortfolioTable with
 * column descriptors, row records and table settings, and any other value into a
 * DefaultValueRecord. Both kinds pass through fillModel, which copies the shared properties and
 * then calls addExtensions. addExtensions stores one extension record for each extension of the
 * source, keyed by the extension's interface. Rows are built by calling buildModel on every cell,
 * so a cell that is itself a Table becomes a table record.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ModelConverter {

	private static final Logger logger = Logger.getLogger(ModelConverter.class.getName());

	public static ValueRecord buildModel(AbstractValue source) {

		// Tables are checked first, because fillModel alone would give a plain record with no
		// columns or rows.
		if (source instanceof Table) {
			return buildTableModel((Table) source);
		}

		DefaultValueRecord model = new DefaultValueRecord();

		return fillModel(source, model);
	}

	private static ValueRecord fillModel(AbstractValue source, DefaultValueRecord model) {
		model.setValueId(source.getValueId());
		model.setValue(source.getValue());
		model.setDeprecated(source.isDeprecated());
		model.setDefaultValue(source.getDefaultValue());
		model.setReadOnly(source.isReadOnly());
		model.setLabel(source.getCaption());
		model.setHidden(source.isHidden());
		model.setEnabled(source.isEnabled());
		model.setRank(source.getRank());
		model.setEditable(source.isEditable());
		model.setLabel(source.getLabel());
		model.setTooltip(source.getTooltip());
		model.setIndex(source.getIndex());
		model.setVisible(source.isVisible());
		// Locked is true for every source except a DisplayField or a BarcodeModel.
		model.setLocked(!(source instanceof DisplayField || source instanceof BarcodeModel));
		addExtensions(source, model);
		return model;
	}

	private static ExtendedValueRecord buildTableModel(Table source) {

		// The cast back to PortfolioTable works because fillModel returns the same model object it
		// is given.
		PortfolioTable model = (PortfolioTable) fillModel(source, new PortfolioTable());

		addColumnDescriptors(source, model);
		addRowDescriptors(source, model);

		model.setPadding(source.getLastVisibleIndex());
		model.setShowFooter(source.isEmpty());
		model.setSelectedRow(source.getMinLength());
		model.setRepeatHeader(source.isDirty());
		model.setModified(source.isModified());
		model.setBordered(source.isCollapsed());
		model.select(source.getCount());
		model.setTitle(source.getDisplayText());
		model.setShowSubtotals(source.isFlagZ());
		model.setHiddenColumns(source.getHiddenColumns());
		model.setShowPins(source.isReady());
		model.setPrintable(source.hasValidPattern());
		model.setSortable(source.isPending());
		model.setShowTotals(source.hasSelectedRow());
		model.setExpanded(source.isExpanded());

		// flag every column listed by name; unknown names are only logged
		List l = source.getColumnNames();
		// The array length is getMinLength(), the same value passed to setSelectedRow. Entries
		// start false, so unnamed columns stay enabled, and with a null name list the whole array
		// stays false.
		boolean[] disabledColumns = new boolean[source.getMinLength()];
		if (l != null) {
			for (String e : (List<String>) l) {
				int i = source.indexOf(e);
				// The upper test uses <, so an index at or above the array length is logged like
				// an unknown name.
				if (i >= 0 && i < disabledColumns.length) {
					disabledColumns[i] = true;
				} else {
					logger.log(Level.INFO, "irrelevant column: " + e + " not found.");
				}
			}
		}
		model.setDisabledColumns(disabledColumns);
		model.setColumnNames(source.getNames());
		model.setGrouped(source.isClosed());
		model.setHighlightTotals(source.isSelectable());
		model.setFilterable(source.isGrouped());
		model.setFootnote(source.getTitle());
		model.setExportable(source.isValidated());

		return model;
	}

	/**
	 * Builds one ItemData per memento item, in memento order. They are wrapped in an OptionSource
	 * that also takes the memento's column count, maximum rows, name and title.
	 */
	private static void addColumnDescriptors(Table source, PortfolioTable model) {
		List list = new ArrayList();

		TableMemento memento = source.getMemento();
		OptionSource desc;

		for (int i = 0; i < memento.getCount(); i++) {
			ListItem item = memento.getItem2(i);
			ItemData descriptor = new ItemData();
			descriptor.setIndices(item.getIndices());
			descriptor.setKey(item.getKey());
			descriptor.setTitle(item.getText());
			descriptor.setWeight(item.getWidthWeight());
			list.add(descriptor);
		}

		desc = new OptionSource(list);
		desc.setSelectedIndex(memento.getColumns());
		desc.setIndex(memento.getMaxRows());
		desc.setLabel(memento.getName());
		desc.setDescription(memento.getTitle());
		model.setColumnSet(desc);
	}

	private static void addRowDescriptors(Table source, PortfolioTable model) {

		List rows = new ArrayList();

		// getMaxLength() sets the number of rows. Each row's cells are converted with buildModel,
		// and the cell names go into the visibility map with row.isRelevant as value, so a name
		// that repeats keeps its last cell's result.
		for (int i = 0; i < source.getMaxLength(); i++) {
			ItemGroup row = source.getRow(i);
			List columns = new ArrayList();
			Map visibility = new HashMap();
			for (int j = 0; j < row.size(); j++) {
				AbstractValue source2 = row.columnAt(j);
				columns.add(buildModel(source2));
				visibility.put(source2.getName(), row.isRelevant(source2));
			}
			TableRow rowModel = new TableRow(columns);
			rowModel.setModified(row.isEdited());
			rowModel.setChecked(row.isClosed());
			rowModel.setOptional(row.isHidden());

			// The map is a HashMap, so the flags are set in no fixed order.
			for (Map.Entry entry : (Set<Map.Entry>) visibility.entrySet()) {
				rowModel.setFlag((String) entry.getKey(), (Boolean) entry.getValue());
			}
			
			rowModel.setLocked(row.isReadOnly());
			
			// reindexRows is called once per row, just before that row's override index is read
			// into setOrder.
			source.reindexRows();
			rowModel.setOrder(row.getOverrideIndex());
			rows.add(rowModel);
		}

		model.setRows(rows);
	}

	private static void addExtensions(AbstractValue source, ValueRecord model) {

		// The branches are tested in order and the first match wins, so an extension that
		// implements two of these interfaces is handled by the earlier branch. Most branches cast
		// the source to a concrete type without a check, so a mismatched source throws
		// ClassCastException.
		for (Extension obj : source.getExtensions()) {

			if (obj instanceof IndexedExtension) {

				RowNumberValue extension = new RowNumberValue();
				extension.setRowNumber(source.getSelectedIndex());
				model.put(IndexedExtension.class, extension);

			} else if (obj instanceof NamedSize) {

				BarcodeModel n = (BarcodeModel) source;
				BarcodeValue extension = new BarcodeValue();
				extension.setBarcodeId(n.getBarcodeName());
				extension.setComment(n.getComment());
				extension.setSymbology(n.getMinLength());
				extension.setHeight(n.getMaxLength());
				model.put(NamedSize.class, extension);

			} else if (obj instanceof FormOptions) {

				ComboValue n = (ComboValue) source;
				ChoiceValue extension = new ChoiceValue();

				extension.setChoices(n.getItems(), n.getLabels());
				extension.setLoaded(n.isLoaded());
				extension.setMultiple(n.getData());
				extension.setSelectedIndex(n.getItemIndex());
				extension.setMultiple(n.isIndexed());
				// The record's options are a ValueState that takes the choices over.
				ValueState options = new ValueState();
				options.setOptions(extension.getValues(), extension.getLabels());
				model.put(FormOptions.class, options);

			} else if (obj instanceof FloatBounds) {

				CellModel n = (CellModel) source;
				InsetsValue extension = new InsetsValue();
				extension.setBottom(n.getBottom());
				extension.setRight(n.getRight());
				extension.setLeft(n.getLeft());
				extension.setTop(n.getTop());
				model.put(FloatBounds.class, extension);

			} else if (obj instanceof Checkable) {

				FlagPairValue extension = new FlagPairValue();
				extension.setPrimary(source.hasRule());
				extension.setSecondary(source.isAltered());
				model.put(Checkable.class, extension);

			} else if (obj instanceof NumericField) {

				AbstractColumn n = (AbstractColumn) source;
				NumberValue extension = new NumberValue();
				extension.setMinValue(n.getText());
				extension.setMaxValue(n.getUpperBound());
				extension.setMinValue(n.getLowerBound());
				extension.setRoundType(n.getSpecKind());
				model.put(NumericField.class, extension);

			} else if (obj instanceof SelectableExtension) {
				SelectionValue extension = new SelectionValue();
				extension.setFlag(source.isDetached());
				model.put(SelectableExtension.class, extension);
			} else if (obj instanceof Prioritized) {
				ComboValue n = (ComboValue) source;
				// The counter record takes its priority from the extension object and its counter
				// from the source's getKind.
				CounterValue extension = new CounterValue(((Prioritized) obj).getPriority());
				extension.setCounter(n.getKind());
				model.put(Prioritized.class, extension);
			} else if (obj instanceof Timestamped) {
				DateValue d = (DateValue) source;
				DateRangeValue extension = new DateRangeValue();
				extension.setStartDate(d.getDate());
				model.put(Timestamped.class, extension);
			} else if (obj instanceof Expandable) {
				ToggleValue extension = new ToggleValue();
				extension.setSecond(source.isStorable());
				extension.setFirst(source.isExtra());
				model.put(Expandable.class, extension);
			} else {
				// Unknown extensions are only logged, with a RuntimeException attached for its
				// stack trace, and the loop continues.
				logger.log(Level.WARNING, "Unexpected.", new RuntimeException("Extension " + obj + " not handled."));
			}
		}
	}
}
