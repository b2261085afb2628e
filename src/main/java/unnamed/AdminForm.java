/*
 * Backs the form tagged 'ADMIN' by looking up each value the TimeCounterBlock contract asks for
 * with containsValue and its AdminFieldGroup key. The getters keep no state of their own and
 * return whatever the form holds under that key. The only state kept here is the linker dialog,
 * which refreshLayout releases after the superclass has reset the layout.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * The implementation of the 'ADMIN' form.
 */
public class AdminForm extends TimeCounterBlock {

	private static final Logger logger = Logger.getLogger(AdminForm.class.getName());

	/**
	 * Disposed and cleared whenever the layout is refreshed.
	 */
	private MunicipalityPairLinker dialog;

	/**
	 * Instantiates a new admin form.
	 *
	 * @param host the host
	 */
	public AdminForm(final AbstractTaxData host) {
		super(host);
	}

	/** Returns the TAG for the form. */
	@Override
	public String getTag() {
		return "ADMIN";
	}

	/** Resets the layout and disposes the linker. */
	@Override
	public void refreshLayout() {
		super.refreshLayout();

		// Clearing the field after dispose means a second refresh finds null and does not dispose
		// the same dialog again.
		if (dialog != null) {
			dialog.dispose();
			dialog = null;
		}
	}

	@Override
	public FractionValue getElapsedTime() {
		return containsValue(AdminFieldGroup.ELAPSED_TIME);
	}

	@Override
	public BooleanValue getCounterRunning() {
		return containsValue(AdminFieldGroup.COUNTER_RUNNING);
	}

	@Override
	public ComboValue getMandantsleiter() {
		return containsValue(AdminFieldGroup.MANDANT_HEAD);
	}

	@Override
	public ComboValue getMandantsleiterId() {
		return containsValue(AdminFieldGroup.MANDANT_HEAD_ID);
	}

	@Override
	public ComboValue getSachbearbeiter() {
		return containsValue(AdminFieldGroup.CASE_WORKER);
	}

	@Override
	public ComboValue getSachbearbeiterId() {
		return containsValue(AdminFieldGroup.CASE_WORKER_ID);
	}

	@Override
	public BooleanValue getLaufkunde() {
		return containsValue(AdminFieldGroup.WALK_IN_CUSTOMER);
	}

	@Override
	public BooleanValue getNebensteuerdomizil() {
		return containsValue(AdminFieldGroup.SECONDARY_TAX_DOMICILE);
	}

	@Override
	public BooleanValue getAuftragUndVollmacht() {
		return containsValue(AdminFieldGroup.MANDATE);
	}

	@Override
	public NumberValue getFuKontrolNr() {
		// Reads the numeric sub-value of the FEE_REQUESTED_ON entry; the cast throws
		// ClassCastException if that sub-value is not a NumberValue.
		return (NumberValue) containsValue(AdminFieldGroup.FEE_REQUESTED_ON).get(NumericField.class);
	}

	@Override
	public ComboValue getFeeCategory() {
		return containsValue(AdminFieldGroup.FEE_CATEGORY);
	}

	@Override
	public ComboValue getFeeControlNo() {
		return containsValue(AdminFieldGroup.FEE_CONTROL_NO);
	}

	/**
	 * Activation has no effect on this form.
	 */
	@Override
	public void applyActive(final boolean isActive) {
	}
}
