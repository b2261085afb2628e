/*
 * Holds the inputs and results of the child care deduction for one child: cost totals, the shares
 * borne by this parent and by the other parent, and the federal (B) and cantonal (K) deduction
 * outputs. Its entries are contribution items, and its parent block is the child's detail record.
 * initialize creates the calculator, which reads the share units and fills the deduction units.
 */
package unnamed;

import java.util.logging.Logger;

public final class ChildCareModule extends BlockContainer {
	private static final Logger logger = Logger.getLogger(ChildCareModule.class.getName());

	public final DoubleUnit deductibleTotal = addDoubleUnit("BetragAbziehbarTotal");
	public final DoubleUnit receivedContributions = addDoubleUnit("ErhalteneBeitraege");
	
	public final DoubleUnit ownSharedShare = addDoubleUnit("SelbstgetragenerAnteilGemeinsam");
	
	public final DoubleUnit thisParentShare = addDoubleUnit("AnteilDieserElternteil");
	
	public final DoubleUnit otherParentShare = addDoubleUnit("AnteilAndererElternteil");
	
	public final DoubleUnit deductionK = addDoubleUnit("Abzug_K");
	
	public final DoubleUnit deductionWeightK = addDoubleUnit("AbzugWeight_K");
	
	public final StringUnit deductionCalcK = addStringUnit("AbzugBerechnung_K");
	
	public final StringUnit deductionDebugK = addStringUnit("AbzugDebug_K");
	
	public final DoubleUnit deductionB = addDoubleUnit("Abzug_B");
	
	public final DoubleUnit deductionWeightB = addDoubleUnit("AbzugWeight_B");
	
	public final StringUnit deductionCalcB = addStringUnit("AbzugBerechnung_B");
	
	public final StringUnit deductionDebugB = addStringUnit("AbzugDebug_B");
	
	
	public ChildCareModule() {
		setEntryClass(ContributionItem.class);
	}
	
	/**
	 * The cast assumes the module is always placed under a DetailRecord; any other parent type
	 * fails with a ClassCastException.
	 */
	public DetailRecord getChildData() {
		return (DetailRecord)super.getParentBlock();
	}
	
	/**
	 * Routes the standard parent lookup through getChildData, so callers get the same cast record.
	 */
	@Override
	public FormBlock getParentBlock() {
		return getChildData();
	}

	@Override
	protected void initialize() {
		new ChildCareDeductionCalculator(this);
	}
}
