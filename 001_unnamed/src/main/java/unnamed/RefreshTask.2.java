package unnamed;

import java.util.TimerTask;

/**
 * Timer task that calls the panel's refresh once when it fires.
 */
class RefreshTask extends TimerTask {
    final TaxAmountPanel owner;

    RefreshTask(final TaxAmountPanel owner1) {
        this.owner = owner1;
    }

    @Override
    public void run() {
        this.owner.refresh();
    }
}
