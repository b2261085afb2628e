package unnamed;

import com.beltavia.app.tool.Disposable;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Keeps the withholding tax refunds of a tax calculation page (the tax year's and the year
 * before's) in the page's net tax debt table: one row each while the refund is set, with its
 * text and amount, written anew whenever one of them changes.
 */
class RefundWithholdingBinder implements Disposable, PropertyChangeListener {

	private final CantonTaxPage page;
	private final FractionValue currentYear;
	private final FractionValue prevYear;

	public RefundWithholdingBinder(CantonTaxPage page) {
		this.page = page;
		this.currentYear = page.isMainModule();
		this.prevYear = page.getRefundWithholdingPrevYear();

		this.currentYear.addUpdateListener(this);
		this.prevYear.addUpdateListener(this);

		propertyChange(null);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		TableWriter table = new TableWriter(page.findField(EgSbFields.tbNetTaxDebt));
		int year = AppConfig.getInstance().getTaxYear();
		writeRow(table, currentYear, year);
		writeRow(table, prevYear, year - 1);
		table.clearRemainingRows();
	}

	private void writeRow(TableWriter table, FractionValue refund, int year) {
		if (!refund.isNull()) {
			table.addRow();
			table.setValueWithArgs(EgSbFields.nsType, TaxDataKey.RefundWithholding, String.valueOf(year));
			table.setValue(EgSbFields.nsTax, refund.getValue());
		}
	}

	@Override
	public void dispose() {
		currentYear.removeUpdateListener(this);
		prevYear.removeUpdateListener(this);
	}
}
