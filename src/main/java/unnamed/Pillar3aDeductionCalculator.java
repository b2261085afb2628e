/*
 * Derives third-pillar deduction amounts from values of a ContributionProvider and a gender flag,
 * storing them in eight FractionValue fields it owns. The constructor computes once and then
 * registers on the nine sources returned by collectSources; any change to a source runs refresh,
 * which recomputes all eight fields. Each row pairs an amount field, a boolean selector and a base
 * amount; computeDeduction turns those into a DeductionResult whose type decides whether the small
 * or the big field receives the amount.
 */
package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import com.beltavia.app.tool.Disposable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

// Rechnet die Pillar-3a-Abzüge, welche basierend auf anderen Werten ermittelt werden.
public class Pillar3aDeductionCalculator implements Disposable, PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(Pillar3aDeductionCalculator.class.getName());

	private ContributionProvider provider;
	private BooleanValue genderFlag;
	
	private final FractionValue singlePillar1Field;
	private final FractionValue singlePillar2Field;

	private final FractionValue smallSinglePillar1Field;
	private final FractionValue smallSinglePillar2Field;
	private final FractionValue bigSinglePillar1Field;
	private final FractionValue bigSinglePillar2Field;
	
	private final FractionValue jointPillar1Field;
	private final FractionValue jointPillar2Field;

	public Pillar3aDeductionCalculator(ContributionProvider provider, BooleanValue isMaleProvider) {
		if (provider == null) {
			// A null provider is rejected because collectSources and computeDeductions dereference
			// it.
			throw new IllegalArgumentException("Argument 'provider' must not be NULL.");
		}
		this.provider = provider;
		this.genderFlag = isMaleProvider;

		singlePillar1Field = new FractionValue("Pillar3aDeduction_S_P1");
		singlePillar2Field = new FractionValue("Pillar3aDeduction_S_P2");
		jointPillar1Field = new FractionValue("Pillar3aDeduction_B_P1");
		jointPillar2Field = new FractionValue("Pillar3aDeduction_B_P2");

		smallSinglePillar1Field = new FractionValue("SmallPillar3aDeduction_S_P1");
		smallSinglePillar2Field = new FractionValue("SmallPillar3aDeduction_S_P2");
		bigSinglePillar1Field = new FractionValue("BigPillar3aDeduction_S_P1");
		bigSinglePillar2Field = new FractionValue("BigPillar3aDeduction_S_P2");
		
		computeDeductions();
		addListeners();
	}

	@Override
	public void dispose() {
		// provider doubles as the disposed marker; listeners must be removed before it is nulled,
		// since collectSources reads it.
		if (provider != null) {
			removeListeners();
			provider = null;
			genderFlag = null;
		}
	}

	private void addListeners() {
		for (AbstractValue s : collectSources()) {
			s.addUpdateListener(this);
		}
	}

	private void removeListeners() {
		for (AbstractValue s : collectSources()) {
			s.removeUpdateListener(this);
		}
	}

	/**
	 * Rebuilt on each call from the provider's getters; the same list drives both registration and
	 * removal.
	 */
	private List<AbstractValue> collectSources() {
		List<AbstractValue> result = new ArrayList<AbstractValue>();
		result.add(genderFlag);
		result.add(provider.getSlotO());
		result.add(provider.getS2FloorSheet());
		result.add(provider.getSlotP());
		result.add(provider.getS2GroundSheet());
		result.add(provider.getSlotK());
		result.add(provider.getSlotL());
		result.add(provider.getSlotR());
		result.add(provider.getSlotS());
		return result;
	}

	private void computeDeductions() {
		boolean male = DataTools.getAsBoolean(genderFlag);

		// *** P1 ***
		{
			{
				// Row one: the flag from getS2FloorSheet chooses the kind, and the amount also
				// goes into exactly one of the small and big fields while the other gets null.
				DeductionResult result = computeDeduction(
					provider.getSlotO(), provider.getS2FloorSheet(), provider.getSlotK());
				singlePillar1Field.assignValue(result.getAmount());
				smallSinglePillar1Field.assignValue(result.getType() == DeductionType.SmallDeduction ? result.getAmount() : null);
				bigSinglePillar1Field.assignValue(result.getType() == DeductionType.BigDeduction ? result.getAmount() : null);
			}
			// The joint variant of row one uses getSlotR as its base; only the total is stored.
			DeductionResult result = computeDeduction(
					provider.getSlotO(), provider.getS2FloorSheet(), provider.getSlotR());
			jointPillar1Field.assignValue(result.getAmount());
		}
		// *** P2 ***
		{
			{
				// Row two applies only when the gender flag is true; otherwise EMPTY sets all
				// three single row-two fields to null.
				DeductionResult result = male ? computeDeduction(
					provider.getSlotP(), provider.getS2GroundSheet(), provider.getSlotL()) : DeductionResult.EMPTY;
				singlePillar2Field.assignValue(result.getAmount());
				smallSinglePillar2Field.assignValue(result.getType() == DeductionType.SmallDeduction ? result.getAmount() : null);
				bigSinglePillar2Field.assignValue(result.getType() == DeductionType.BigDeduction ? result.getAmount() : null);
			}
			DeductionResult result = male ? computeDeduction(
					provider.getSlotP(), provider.getS2GroundSheet(), provider.getSlotS()) : DeductionResult.EMPTY;
			// With the gender flag false, this joint row-two total is null as well.
			jointPillar2Field.assignValue(result.getAmount());
		}
	}
	
	/**
	 * Ist das Flag gesetzt, wird der kleine Abzug (begrenzt auf den Höchstbetrag)
	 * ermittelt, sonst der grosse Abzug (begrenzt durch Prozentsatz des
	 * Basisbetrags und Höchstbetrag).
	 */
	private DeductionResult computeDeduction(
			FractionValue deductionType,
			BooleanValue genderFlag, FractionValue contribution) {
		IModuleConstantsNp constants = NpConstants.getCurrentConstants();
		// An empty amount field yields EMPTY regardless of the flag.
		if (deductionType.isEmpty()) {
			return DeductionResult.EMPTY;
		} else if (genderFlag.isTrue()) {
			// Small case: the amount capped by the UE maximum constant.
			Double d = Math.min(
					deductionType.getAmount(),
					constants.get_GH_MaxBetrag_S3a_UE()
					);
			return new DeductionResult(d, DeductionType.SmallDeduction);
		} else {
			Double d;
			// A negative base gives a big deduction of 0.
			if (contribution.getAmount() < 0) {
				d = 0d;
			} else {
				// Big case: the smallest of the amount, the base times the percentage constant
				// over 100, and the SE maximum; for example, a base of 50000 caps it at 500 times
				// the percentage.
				d = Math.min(
						deductionType.getAmount(),
						Math.min(
							contribution.getAmount() * constants.get_GH_MaxProzent_S3a_SE() / 100,
							constants.get_GH_MaxBetrag_S3a_SE()
						)
					);
			}
			return new DeductionResult(d, DeductionType.BigDeduction);
		}
	}

	private void refresh() {
		removeListeners();
		// Sources are detached while recomputing and re-added in finally, so a failed computation
		// still leaves them registered.
		try {
			computeDeductions();
		} finally {
			addListeners();
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		refresh();
	}

	/**
	 * Of the eight result fields, only the two single totals are exposed.
	 */
	public FractionValue getSinglePillar1Field() {
		return singlePillar1Field;
	}

	public FractionValue getSinglePillar2Field() {
		return singlePillar2Field;
	}

}
