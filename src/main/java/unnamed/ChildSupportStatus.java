/*
 * Decides whether one child record counts for this parent, as a result of 0 or 1, by walking a
 * nested decision tree over the record's flags. The tree checks, in order, in-use, residence,
 * adulthood with education and the federal self-supporting flag, separate taxation, cohabitation,
 * custody, support amounts and higher benefits. The automatic result is stored first. A manual
 * override can then force it to 1, and the outcome drives the share field, the federal parent
 * tariff deduction and the status text. Changes to the record rerun the whole tree, and the
 * constructor runs it once.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Computes the child's share, the parent tariff deduction and the status text.
 */
public class ChildSupportStatus extends DirtyTracker {
	/**
	 * Branches are ordered and the first match wins. The result is always 0 or 1 before any manual
	 * override is applied.
	 */
	private static final Logger logger = Logger.getLogger(ChildSupportStatus.class.getName());

	/**
	 * The record is both the input for every flag and the target for every output. It is also the
	 * only registered source.
	 */
	private final DetailRecord data;
	private final TaxDeclarationBlock context;

	public ChildSupportStatus(final DetailRecord data) {
		super();
		this.data = data;
		this.context = data.getTaxDeclaration();
		
		// Only the record is registered, so onUpdate reruns when the record changes.
		addSource(this.data);
		
		// Fills the outputs right away. Without this call they stay unset until the record first
		// changes.
		runUpdate();
	}

	@Override
	protected void onUpdate() {
		String calculatedFrom = "";
		// result has no initializer. The compiler accepts this only because every branch below
		// assigns it, so any new branch must assign it too.
		double result ;
		
		// The first match wins from here on. A record not in use gives 0, and its share and tariff
		// fields are cleared further down.
		if (!this.data.inUse.isSet()) {
			calculatedFrom = "not in use";
			result = 0;
		} else if (this.data.wohnsitzAndererElternteil.isSet() || this.data.wohnsitzEigener.isSet()) {
			calculatedFrom = "Nicht im Haushalt";
			result = 0;
		} else if (this.data.volljaehrigSteuerperiodeEnde.isSet()) {
			// An adult child counts only while in education and not self-supporting by the federal
			// limit. That limit comes from SelfEmployedIncomeCheck.
			if (this.data.erstausbildung.isSet() && !this.data.selfSupportingFederal.isSet()) {
				// An adult in education and taxed jointly with both parents counts fully, and no
				// further flags are read.
				if (!this.data.elternGetrenntBesteuert.isSet()) {
					calculatedFrom = "Vollj., gem. Best., im Haushalt (Normalfall)";
					result = 1;
				} else if (!this.data.gemeinsamMitKonkubinatspartner.isSet()) {
					// With separate households, the noSupport flag picks between a residence-based
					// rule and a support-amount rule.
					if (this.data.noSupport.isSet()) {
						if (this.data.wohnsitzEigener.isSet()) {
							calculatedFrom = "Vollj., getr. Best., 2 Haushalte, ohne Unterhalt, eigener Wohnsitz";
							result = 0;
						} else if (this.data.wohnsitzAlternierend.isSet()) {
							// Actually an invalid case for grown up
							calculatedFrom = "Vollj., getr. Best., 2 Haushalte, ohne Unterhalt, eigener Wohnsitz [not possible]";
							result = 0;
							// The warning carries the status text. The result stays 0 and the tree
							// continues normally.
							logger.warning(calculatedFrom);
						} else if (this.data.wohnsitzImHaushalt.isSet()) {
							calculatedFrom = "Vollj., getr. Best., 2 Haushalte, ohne Unterhalt, bei einem Elternt., im Haushalt";
							result = 1;
						} else {
							calculatedFrom = "Vollj., getr. Best., 2 Haushalte, ohne Unterhalt, bei einem Elternt., anderer (default)";
							result = 0;
						}
					} else {
						if (this.data.wohnsitzEigener.isSet()) {
							calculatedFrom = "Vollj., getr. Best., 2 Haushalte, mit Unterhalt, eigener Wohnsitz";
							result = 0;
						} else if (this.data.unterhaltAndererElternteilVolljaehrig.isPositive()) {
							calculatedFrom = "Vollj., getr. Best., 2 Haushalte, mit Unterhalt, bei einem Elternteil, Unterhalt erhalten";
							result = 1;
						} else if (this.data.unterhaltDieserElternteilVolljaehrig.isPositive()) {
							calculatedFrom = "Vollj., getr. Best., 2 Haushalte, mit Unterhalt, bei einem Elternteil, Unterhalt geleistet";
							result = 0;
						} else {
							calculatedFrom = "Vollj., getr. Best., 2 Haushalte, mit Unterhalt, bei einem Elternteil, unhandled unterhalt";
							result = 0;
						}
					}
				} else { // cohabiting
					if (this.data.noSupport.isSet()) {
						if (this.data.wohnsitzEigener.isSet()) {
							calculatedFrom = "Vollj., getr. Best., Konkubinat, ohne Unterhalt, eigener Wohnsitz";
							result = 0;
						} else if (this.data.hoeheresEinkommen.isSet()) {
							calculatedFrom = "Vollj., getr. Best., Konkubinat, ohne Unterhalt, lebt bei Eltern, hoehere Leistungen";
							result = 1;
						} else {
							calculatedFrom = "Vollj., getr. Best., Konkubinat, ohne Unterhalt, lebt bei Eltern, tiefere Leistungen";
							result = 0;
						}
					} else {
						if (this.data.wohnsitzEigener.isSet()) {
							calculatedFrom = "Vollj., getr. Best., Konkubinat, mit Unterhalt, eigener Wohnsitz";
							result = 0;
						} else if (this.data.supportOnlyThisParent.isSet()) {
							calculatedFrom = "Vollj., getr. Best., Konkubinat, mit Unterhalt, lebt bei Eltern, Unterhalt nur dieser Elternteil";
							result = 1;
						} else if (this.data.supportOnlyOtherParent.isSet()) {
							calculatedFrom = "Vollj., getr. Best., Konkubinat, mit Unterhalt, lebt bei Eltern, Unterhalt nur anderer Elternteil";
							result = 0;
						} else if (this.data.hoeheresEinkommen.isSet()) {
							calculatedFrom = "Vollj., getr. Best., Konkubinat, mit Unterhalt, lebt bei Eltern, Unterhalt beide, hoehrere Leistungen";
							result = 1;
						} else {
							calculatedFrom = "Vollj., getr. Best., Konkubinat, mit Unterhalt, lebt bei Eltern, Unterhalt beide, tiefere Leistungen";
							result = 0;
						}
					}
				}
			} else {
				// Reached when the adult child is not in first education or the federal
				// self-supporting flag is set, whatever the parents' taxation.
				calculatedFrom = "Vollj., Kind ist nicht in Erstausbildung oder sein Einkommen ermöglicht selbst. Lebensunterhalt";
				result = 0;
			}
		} else {
			// A minor taxed jointly with both parents always counts fully.
			if (!this.data.elternGetrenntBesteuert.isSet()) {
				calculatedFrom = "Minderj., gem. Best., Normalfall";
				result = 1;
			} else if (!this.data.gemeinsamMitKonkubinatspartner.isSet()) {
				// Without joint custody and without support, the parent holding custody gets 1.
				// With support, the received and paid amounts decide.
				if (!this.data.sorgeGemeinsam.isSet()) { // ohne gem. Sorge
					if (this.data.noSupport.isSet()) {
						if (this.data.sorgeDieserElternteil.isSet()) {
							calculatedFrom = "Minderj., getrennt Best., 2 Haushalte, ohne gem. Sorge, ohne Unterhalt, Sorge dieser Elternteil";
							result = 1;
						} else if (this.data.sorgeAndererElternteil.isSet()) {
							calculatedFrom = "Minderj., getrennt Best., 2 Haushalte, ohne gem. Sorge, ohne Unterhalt, Sorge anderer Elternteil";
							result = 0;
						} else {
							calculatedFrom = "Minderj., getrennt Best., 2 Haushalte, ohne gem. Sorge, ohne Unterhalt, unhandled sorge";
							result = 0;
						}
					} else {
						// Minors use the Minderjaehrig support amounts, not the Volljaehrig ones
						// used for adults. Received is still tested before paid.
						if (this.data.unterhaltAndererElternteilMinderjaehrig.isPositive()) {
							calculatedFrom = "Minderj., getrennt Best., 2 Haushalte, ohne gem. Sorge, mit Unterhalt, erhalten";
							result = 1;
						} else if (this.data.unterhaltDieserElternteilMinderjaehrig.isPositive()) {
							calculatedFrom = "Minderj., getrennt Best., 2 Haushalte, ohne gem. Sorge, mit Unterhalt, geleistet";
							result = 0;
						} else {
							calculatedFrom = "Minderj., getrennt Best., 2 Haushalte, ohne gem. Sorge, mit Unterhalt, unhandled unterhalt";
							result = 0;
						}
					}
				} else { // gem. Sorge
					if (this.data.noSupport.isSet()) {
						// handle special residence and higher benefits
						if (this.data.wohnsitzEigener.isSet()) { // eigener Wohnsitz
							// actually not possible for minors
							calculatedFrom = "Minderj., getrennt Best., 2 Haushalte, gem. Sorge, ohne Unterhalt, eigener Wohnsitz [not possible]";
							result = 1;
						} else if (this.data.wohnsitzAlternierend.isSet()) {
							// Alternating custody is resolved by the higher-benefits flag: set
							// gives 1, unset gives 0.
							if (this.data.hoeheresEinkommen.isSet()) {
								calculatedFrom = "Minderj., getrennt Best., 2 Haushalte, gem. Sorge, ohne Unterhalt, alt. Obhut, höhere Leistungen";
								result = 1;
							} else {
								calculatedFrom = "Minderj., getrennt Best., 2 Haushalte, gem. Sorge, ohne Unterhalt, alt. Obhut, tiefere Leistungen";
								result = 0;
							}
						} else if (this.data.wohnsitzImHaushalt.isSet()) { // im Haushalt
							calculatedFrom = "Minderj., getrennt Best., 2 Haushalte, gem. Sorge, ohne Unterhalt, im Haushalt";
							result = 1;
						} else {
							calculatedFrom = "Minderj., getrennt Best., 2 Haushalte, gem. Sorge, ohne Unterhalt, beim anderen (default)";
							result = 0;
						}
					} else {
						if (this.data.unterhaltAndererElternteilMinderjaehrig.isPositive()) {
							calculatedFrom = "Minderj., getrennt Best., 2 Haushalte, gem. Sorge, mit Unterhalt, erhalten";
							result = 1;
						} else if (this.data.unterhaltDieserElternteilMinderjaehrig.isPositive()) {
							calculatedFrom = "Minderj., getrennt Best., 2 Haushalte, gem. Sorge, mit Unterhalt, geleistet";
							result = 0;
						} else {
							calculatedFrom = "Minderj., getrennt Best., 2 Haushalte, gem. Sorge, mit Unterhalt, unhandled unterhalt";
							result = 0;
						}
					}
				}
			} else { // cohabiting
				// For cohabiting parents, the branch without joint custody repeats the
				// separate-household rules: custody decides without support, and the amounts
				// decide with support.
				if (!this.data.sorgeGemeinsam.isSet()) {
					if (this.data.noSupport.isSet()) {
						if (this.data.sorgeDieserElternteil.isSet()) {
							calculatedFrom = "Minderj., getrennt Best., Konkubinat, ohne gem. Sorge, ohne Unterhalt, Sorge dieser Elternteil";
							result = 1;
						} else if (this.data.sorgeAndererElternteil.isSet()) {
							calculatedFrom = "Minderj., getrennt Best., Konkubinat, ohne gem. Sorge, ohne Unterhalt, Sorge anderer Elternteil";
							result = 0;
						} else {
							calculatedFrom = "Minderj., getrennt Best., Konkubinat, ohne gem. Sorge, ohne Unterhalt, unhandled sorge";
							result = 0;
						}
					} else {
						if (this.data.unterhaltAndererElternteilMinderjaehrig.isPositive()) {
							calculatedFrom = "Minderj., getrennt Best., Konkubinat, ohne gem. Sorge, mit Unterhalt, erhalten";
							result = 1;
						} else if (this.data.unterhaltDieserElternteilMinderjaehrig.isPositive()) {
							calculatedFrom = "Minderj., getrennt Best., Konkubinat, ohne gem. Sorge, mit Unterhalt, geleistet";
							result = 0;
						} else {
							calculatedFrom = "Minderj., getrennt Best., Konkubinat, ohne gem. Sorge, mit Unterhalt, unhandled unterhalt";
							result = 0;
						}
					}
				} else {
					// With joint custody and no support, residence is not checked. Only the
					// higher-benefits flag decides.
					if (this.data.noSupport.isSet()) {
						if (this.data.hoeheresEinkommen.isSet()) {
							calculatedFrom = "Minderj., getrennt Best., Konkubinat, gem. Sorge, ohne Unterhalt, hoehere Leistungen";
							result = 1;
						} else {
							calculatedFrom = "Minderj., getrennt Best., Konkubinat, gem. Sorge, ohne Unterhalt, tiefere Leistungen";
							result = 0;
						}
					} else {
						if (this.data.unterhaltAndererElternteilMinderjaehrig.isPositive()) {
							calculatedFrom = "Minderj., getrennt Best., Konkubinat, gem. Sorge, mit Unterhalt, erhalten";
							result = 1;
						} else if (this.data.unterhaltDieserElternteilMinderjaehrig.isPositive()) {
							calculatedFrom = "Minderj., getrennt Best., Konkubinat, gem. Sorge, mit Unterhalt, geleistet";
							result = 0;
						} else {
							calculatedFrom = "Minderj., getrennt Best., Konkubinat, gem. Sorge, mit Unterhalt, unhandled unterhalt";
							result = 0;
						}
					}
				}
			}
		}
		
		// childShare stores the computed result before the override is applied. The manual
		// override affects only the fields written below.
		this.data.automaticTariffWeight.setDoubleValue(result);
		
		// manual override
		if (this.data.inUse.isSet() && this.data.manualOverride.isSet()) {
			// The override applies only to records in use and forces 1.0 whatever the tree
			// produced. Its text also replaces the branch's status text.
			calculatedFrom = "manuelle Übersteuerung";
			result = 1.0;
		}
		
		// While the record is not in use, this field and the tariff deduction are cleared instead
		// of being set to 0.
		this.data.shareOrClear.setDoubleValueOrClear(result, this.data.inUse.isSet());

		// The tariff deduction scales the federal constant by the share, so it is either the whole
		// constant or 0.
		final double tariffDeduction = result * NpConstants.getFederalConstants().get_ElterntarifAbzug();
		// Because result is 0 or 1, the deduction is either 0 or the full federal constant. For
		// example, a constant of 6500 with result 1 gives 6500. When the record is not in use, the
		// field is cleared instead.
		this.data.elterntarifB.setDoubleValueOrClear(tariffDeduction, this.data.inUse.isSet());

		// The status text is written in every case, including "not in use", so it always reflects
		// the branch or override that produced the result.
		this.data.statusText.setString(calculatedFrom);
	}
}
