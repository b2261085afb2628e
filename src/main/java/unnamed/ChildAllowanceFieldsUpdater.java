/*
 * Drives two rows of person fields from the civil status selection. The constructor gathers
 * fields, option codes and label texts from the Calculator, listens on the civil status and the
 * first row's count combo, and runs refresh once; each later change on those combos runs refresh
 * again. refresh either locks the four combos on fixed option codes or copies the first row's
 * selections to the second, then derives two validity flags and the label texts from them. When
 * the configuration is initialized and isNotKantonVersion holds, two OwnerSyncListeners map each
 * row's label selection onto its count combo using this object's option codes.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Aktualisiert Auswahlfelder, Gültigkeits-Flags und Beschriftungen beider
 * Personen in Abhängigkeit des Zivilstandes.
 */
public class ChildAllowanceFieldsUpdater implements Disposable, PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(ChildAllowanceFieldsUpdater.class.getName());
	
	private ComboValue civilStatusField;
	/**
	 * Item indexes of the civil status combo: the first locks both rows, the second lets the
	 * second row's validity flag become true.
	 */
	private int firstStatusCode;
	private int secondStatusCode;
	
	private ComboValue childCountField;
	private ComboValue partnerChildCountField;
	/**
	 * firstOptionCode, secondOptionCode and fourthOptionCode are package-private so
	 * OwnerSyncListener can read them; secondOptionCode also decides firstValid, since any
	 * first-row count other than it counts as valid.
	 */
	int firstOptionCode;
	int secondOptionCode;
	private int thirdOptionCode; 
	int fourthOptionCode;
	private BooleanValue firstValidFlag;
	private BooleanValue secondValidFlag;
	private ComboValue resultField;
	private ComboValue firstLabelField;
	private ComboValue secondLabelField;

	private String jointLabel; 
	private String yesLabel;
	private String noLabel;
	private String singleYesLabel;
	private String singleNoLabel;
	
	private OwnerSyncListener firstRowSync;
	private OwnerSyncListener secondRowSync;

	/**
	 * Its isReading() state decides whether change events rewrite resultField.
	 */
	private AbstractTaxData taxData;

	public ChildAllowanceFieldsUpdater(boolean updateResult, Calculator context) {
		// Informationen aus dem Kontext herauslesen.
		civilStatusField = context.getStPerson().getCivilStatus();
		firstStatusCode = context.getCodeTwoPrimary();
		secondStatusCode = context.getCodeSix();
		childCountField = context.getStPerson().getGender();
		partnerChildCountField = context.getEgPerson().getGender();
		// The partner count is marked read-only before any refresh runs.
		partnerChildCountField.setReadOnlyFlag(true);
		firstOptionCode = context.getCodeOneDefault();
		secondOptionCode = context.getCodeTwoSpecial();
		thirdOptionCode = context.getCodeOneFirst();
		fourthOptionCode = context.getCodeTwoSecond();
		firstValidFlag = context.getStPerson().isMale();
		secondValidFlag = context.getEgPerson().isMale();
		resultField = context.getAddress().getSalutation();
		firstLabelField = context.getStPerson().getSalutation();
		secondLabelField = context.getEgPerson().getSalutation();
		jointLabel = context.getLabels().getMrAndMrsLabel();
		yesLabel = context.getLabels().getMrLabel();
		noLabel = context.getLabels().getWomanLabel();
		singleYesLabel = context.getLabels().getGentlemenLabel();
		singleNoLabel = context.getLabels().getLadiesLabel();
		taxData = context.getTaxDataNP();
		// Auf Zivilstand und Anzahl horchen und sofort aktualisieren.
		civilStatusField.addUpdateListener(this);
		childCountField.addUpdateListener(this);
		// The sync listeners exist only under this condition, so dispose must null-check them.
		if (!AppConfig.isUninitialized() && AppConfig.getInstance().isNotKantonVersion()) {
			firstRowSync = new OwnerSyncListener(this, firstLabelField, childCountField);
			secondRowSync = new OwnerSyncListener(this, secondLabelField, partnerChildCountField);
		}
		// The first refresh may skip the result label; later changes update it, the values read
		// when the declaration is opened or imported do not (the stored one is read too).
		refresh(updateResult);
	}

	/**
	 * Detaches every listener and clears references; the null checks let a second call pass
	 * without effect.
	 */
	public void dispose() {
		if (civilStatusField != null) {
			civilStatusField.removeUpdateListener(this);
		}
		if (childCountField != null) {
			childCountField.removeUpdateListener(this);
		}
		if (firstRowSync != null) {
			firstRowSync.dispose();
			firstRowSync = null;
		}
		if (secondRowSync != null) {
			secondRowSync.dispose();
			secondRowSync = null;
		}
		this.civilStatusField = null;
		this.childCountField = null;
		this.partnerChildCountField = null;
		this.firstValidFlag = null;
		this.secondValidFlag = null;
		this.resultField = null;
		this.firstLabelField = null;
		this.secondLabelField = null;
		this.taxData = null;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Event-driven refreshes skip the result label while the tax data is being read.
		refresh(!taxData.isReading());
	}
	
	private void refresh(boolean updateResult) {
		try {
			// Listeners are detached because the selectIndex calls below change the watched
			// combos, which could otherwise re-enter refresh; finally reattaches them even if a
			// step throws.
			civilStatusField.removeUpdateListener(this);
			childCountField.removeUpdateListener(this);
			boolean isFirst = civilStatusField.getItemIndex() == firstStatusCode;
			boolean isSecond = civilStatusField.getItemIndex() == secondStatusCode;
			
			// The first status forces fixed option codes on both rows and marks them read-only.
			if (isFirst) {
				childCountField.setReadOnlyFlag(true);
				childCountField.selectIndex(firstOptionCode);
				partnerChildCountField.setReadOnlyFlag(true);
				partnerChildCountField.selectIndex(secondOptionCode);
				firstLabelField.setReadOnlyFlag(true);
				firstLabelField.selectIndex(thirdOptionCode);
				secondLabelField.setReadOnlyFlag(true);
				secondLabelField.selectIndex(fourthOptionCode);
			} else {
				childCountField.setReadOnlyFlag(false);
				// Outside the first status the second row mirrors the first: the partner count
				// takes the first count's index and the second label the first label's; the
				// partner count stays read-only, as nothing here unlocks it.
				partnerChildCountField.selectIndex(childCountField.getItemIndex());
				firstLabelField.setReadOnlyFlag(false);
				secondLabelField.selectIndex(firstLabelField.getItemIndex());
			}

			// Example: with the second status and a first-row count other than secondOptionCode,
			// both flags are true and both labels get yesLabel; if the count equals
			// secondOptionCode, both flags are false and noLabel is used.
			boolean firstValid = (childCountField.getItemIndex() != secondOptionCode);
			boolean secondValid = (isSecond && firstValid);
			
			firstValidFlag.setChecked(firstValid);
			secondValidFlag.setChecked(secondValid);
			
			if (updateResult) {
				updateResultLabel(isFirst, isSecond, firstValid);
			}
			
			firstLabelField.applyText(firstValid ? yesLabel : noLabel);
			secondLabelField.applyText(secondValid ? yesLabel : noLabel);
		} finally {
			civilStatusField.addUpdateListener(this);
			childCountField.addUpdateListener(this);
		}
	}

	/**
	 * The first status always gives jointLabel; the second status picks the single labels and any
	 * other status the plain ones, each chosen by firstValid.
	 */
	private void updateResultLabel(boolean isFirst, boolean isSecond, boolean firstValid) {
		if (isFirst) {
			resultField.applyText(jointLabel);
		} else if (isSecond) {
			if (firstValid) {
				resultField.applyText(singleYesLabel);
			} else {
				resultField.applyText(singleNoLabel);
			}
		} else {
			if (firstValid) {
				resultField.applyText(yesLabel);
			} else {
				resultField.applyText(noLabel);
			}
		}
	}

}
