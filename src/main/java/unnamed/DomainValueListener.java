/*
 * Pushes the domain value bound to the owner's valor field into the owner as text. It refreshes
 * once at construction and again on each DomainDataChangedEvent received through the event bus.
 */
package unnamed;

import com.beltavia.eventbus.Subscribe;

class DomainValueListener extends ViewModelBase {

    final SecurityEditor owner;

    private DefaultQualifier unit;

    public DomainValueListener(SecurityEditor owner, ControllerHolder controller) {
        super(controller);
        this.owner = owner;
        refreshAll();
    }

    @Override
    protected Qualifier[] getRootCells() {
        // Rebuilt on each call, so the name and path track the owner's current valor field.
        this.unit = new DefaultQualifier(owner.valorField.getName());
        this.unit.setNamespace(owner.valorField.getKey());
        return new Qualifier[]{unit,};
    }

    @Override
    @Subscribe
    public void onDomainDataChanged(DomainDataChangedEvent e) {
        refreshOwnerText();
    }

    /**
     * Uses unit, which only getRootCells assigns; any value that is not a String, null included,
     * is passed on as an empty string.
     */
    private void refreshOwnerText() {
        ValueRecord record = getHost().findValue(unit);
        if (record.getValue() instanceof String) {
            owner.applyValorNumber((String) record.getValue());
        } else {
            owner.applyValorNumber("");
        }
    }
}
