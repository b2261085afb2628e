/*
 * Watches the tax-value-percent and original-currency cells, and on every domain data change
 * passes their current values to the owning table's updateTaxHeader.
 */
package unnamed;

import com.beltavia.eventbus.Subscribe;

/**
 * Listens to the tax-value-percent and original-currency values
 * and updates the tax value column header of the owning table.
 * 
 */
class TaxValueUpdater extends ViewModelBase {

    private DefaultQualifier taxValuePercentNode;
    private DefaultQualifier originalCurrencyNode;
    final AbstractTaxValueTable owner;

    /**
     * Constructor.
     * 
     * @param owner the tax-value table
     * @param controllerHolder the controller holder
     */
    public TaxValueUpdater(AbstractTaxValueTable owner,
                           ControllerHolder controllerHolder) {

        super(controllerHolder);

        this.owner = owner;

        // The header is refreshed once at construction, so the owner gets a label before any
        // change event. refresh reads the nodes that getRootCells creates, so those nodes must
        // exist by then.
        refreshAll();
        refresh();
    }

    @Override
    protected Qualifier[] getRootCells() {

        this.taxValuePercentNode =
            new DefaultQualifier("colIsTaxValuePercent"); //$NON-NLS-1$
        this.taxValuePercentNode.setNamespace(PayoutColumn.colIsTaxValuePercent.getLabel());

        this.originalCurrencyNode =
            new DefaultQualifier("colOriginalCurrency"); //$NON-NLS-1$
        this.originalCurrencyNode.setNamespace(PayoutColumn.colOriginalCurrency.getLabel());

        return new Qualifier[] {this.taxValuePercentNode, this.originalCurrencyNode};
    }

    @Override
    @Subscribe
    public void onDomainDataChanged(DomainDataChangedEvent event) {
        refresh();
    }

    private void refresh() {

        ValueRecord isTaxValuePercent = getHost().findValue(taxValuePercentNode);
        ValueRecord originalCurrency = getHost().findValue(originalCurrencyNode);

        // Values are passed on unchecked. updateTaxHeader treats any value other than TRUE as not
        // percent and a null currency as no unit.
        owner.updateTaxHeader(isTaxValuePercent.getValue(), originalCurrency.getValue());
    }
}
