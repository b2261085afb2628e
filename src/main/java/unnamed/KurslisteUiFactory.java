/*
 * Builds the dialog, controller and action for a securities list and chooses which dialog edits a
 * table row. fillTable stops with an information message while isAqEffective holds; otherwise it
 * moves to the Swing event thread, where a non-canton version opens the workbench or the
 * tax-securities dialog depending on isAllowedType, and a canton version opens the valor search.
 * Row cursors and accessors are disposed after their dialog's open call returns, and the valor
 * search writes its holding back only when the dialog was not cancelled.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.MessageBox;

import java.util.logging.Logger;

import javax.swing.SwingUtilities;

public class KurslisteUiFactory extends DialogFactory {

	private static final Logger LOGGER = Logger.getLogger(KurslisteUiFactory.class .getName());

	
	private boolean isAllowedType(SteType type) {
		// Only an NP configuration can allow a type; any other configuration returns false.
		if (AppConfig.getInstance().isNpType()) {
			
			switch (AppConfig.getInstance().getModuleInfo()) {
			case FR:
				// For FR every period type except type_NP_UE is allowed; the listed modules allow
				// every type, and any module not listed allows none.
				return type != SteType.type_NP_UE;

			case AG:
			case AI:
			case AR:
			case BL:
			case BS:
			case BE:
			case GL:
			case LU:
			case NE:
			case NW:
			case OW:
			case SG:
			case SH:
			case SO:
			case SZ:
			case TG:
			case ZH:
			case ZG:
				return true;
				
			default:
				return false;
			}
		}
		
		return false;
	}
	
	@Override
	public BaseDialog2 createContextDialog(InstanceContext instanceContext) {
		return new CashBondDialog(instanceContext);
	}

	@Override
	public AbstractModuleController createModuleController(MainModule module) {
		return new SecuritiesController(module);
	}

	@Override
	public ContextAction createContextAction(InstanceContext instanceContext) {
		return new KurslisteAction(instanceContext);
	}

	@Override
	public void fillTable(final InstanceContext context, final Table table, final int row) {
		if (AppConfig.getInstance().isAqEffective()) {
			MessageBox.showInformation(Kursliste.outOfDateMessage());
			return;
		}

		// The row handling is queued on the event thread, so fillTable returns before any dialog
		// opens.
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				AbstractTaxData dataModel = context.getMainModule().getCurrentTaxData();
				KurslisteRecalculator recalculator = ((ItemSource)dataModel).getRecalculator();

				if (AppConfig.getInstance().isNotKantonVersion()) {
					if (isAllowedType(dataModel.getPeriod())) {
						openWorkbench(dataModel, recalculator, table, row);
					} else {
						openTaxSecurities(context, recalculator, table, row);
					}
				} else {
					openValorSearch(context, recalculator, table, row);
				}
			}
		});
	}
	
	private void openWorkbench(AbstractTaxData dataModel, KurslisteRecalculator recalculator, Table table, int row) {

		// The mode is parsed from the table's title, so the same row opens differently depending
		// on which table it came from.
		KurslisteMode2 mode = KurslisteMode2.parse(table.getTitle());
		DataModelSession session = dataModel.getDocumentModel();
		DomainReference domainReference = dataModel.getPathForValue(table);
		
		SecurityCursor cursor = new SecurityCursor(dataModel, session, domainReference, row);
		
		new SecurityWorkbenchDialog(dataModel.getContext(), cursor, mode).open();
		
		if (cursor instanceof Disposable) {
			((Disposable) cursor).dispose();
		}
	}
	
	private void openTaxSecurities(InstanceContext context, KurslisteRecalculator recalculator, Table table, int row) {

		KurslisteMode2 mode = KurslisteMode2.parse(table.getTitle());
		JobExpenseRule rowAccessor = recalculator.createRowAccessor(table, row);
		
		new TaxSecuritiesDialog(context, rowAccessor, mode).open();
		
		if (rowAccessor instanceof Disposable) {
			((Disposable) rowAccessor).dispose();
		}
	}
	
	final void openValorSearch(final InstanceContext context, final KurslisteRecalculator recalculator, final Table table, final int row) {

		KurslisteMode2 mode = KurslisteMode2.parse(table.getTitle());
		
		final Holding holding = recalculator.getRowBestand(table, row);
		// The row's holding loses its pledge and its security before the search, so the dialog
		// starts with no security selected.
		holding.setPledged(false);
		holding.setSecurity((SerializableRecord) null);

		AbstractKurslisteDialog dialog = new ValorSearchPanel(context, holding, mode);
		dialog.open();

		// When the dialog was not cancelled, the cleared holding is written back to the row through
		// the event collector and the form is refreshed afterwards on the Swing thread.
		if (!dialog.wasCancelled()) {

			context.getEventCollector().add(new Runnable() {

				@Override
				public void run() {
					recalculator.setRowBestand(table, row, holding);
				}
			});

			SwingUtilities.invokeLater(new Runnable() {

				@Override
				public void run() {
					refreshCurrentItem(context);
				}
			});
		}
	}

	/**
	 * Refreshes the current navigator item.
	 * 
	 * @param context
	 *            the instance context
	 */
	final void refreshCurrentItem(InstanceContext context) {

		MainModule module = context.getMainModule();
		// Only mode 2 refreshes; in any other mode, and when no form is current, nothing happens.
		if (module.getMode() == 2) {

			FormItem item = context.getNavigator().getCurrentForm();
			int multiSectionRow = context.getNavigator().getCurrentPageIndex();

			if (item != null) {
				// The item is reselected at the current page index before its field is reset and
				// the form and menu are redrawn, so all three steps act on the same row.
				item.selectItemWithReset(multiSectionRow);
				module.getStartLocation().resetField(item, multiSectionRow);
				module.refreshFormAndMenu();
			}
		}
	}
}
