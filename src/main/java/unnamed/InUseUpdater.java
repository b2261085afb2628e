/*
 * Derives a person record's inUse flag from whether any of its five registered name and birth-date
 * fields is filled, and computes it once on construction.
 */
package unnamed;

class InUseUpdater extends DirtyTracker {

	final PersonRecord owner;

	public InUseUpdater(final PersonRecord owner) {
		super();
		this.owner = owner;

		this.addSource(owner.firstName);
		this.addSource(owner.lastName);
		this.addSource(owner.firstNameLastName);
		this.addSource(owner.lastNameFirstName);
		this.addSource(owner.birthDate);

		this.runUpdate();
	}

	@Override
	protected void onUpdate() {
		final boolean inUse = this.hasAnyFilled();
		this.owner.inUse.setValueOrClear(inUse, true);
	}

}
