package unnamed;

import com.beltavia.app.tool.Disposable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Überträgt eine Änderung der Auswahl im Quellfeld auf die Auswahl im
 * Zielfeld, anhand der Options-Codes des Besitzers.
 */
class OwnerSyncListener implements Disposable, PropertyChangeListener {

	private ComboValue sourceField;
	private ComboValue targetField;
	final ChildAllowanceFieldsUpdater owner;
	
	public OwnerSyncListener(ChildAllowanceFieldsUpdater owner, ComboValue source, ComboValue target) {
		this.owner = owner;
		this.sourceField = source;
		this.targetField = target;
		this.sourceField.addUpdateListener(this);
	}
	
	@Override
	public void dispose() {
		if (sourceField != null) {
			sourceField.removeUpdateListener(this);
		}
		sourceField = null;
		targetField = null; 
	}

	@Override
	public void propertyChange(PropertyChangeEvent arg0) {
		// Listening stops while the target is changed, so this listener cannot run again inside
		// itself.
		sourceField.removeUpdateListener(this);
		int fourthCode = owner.fourthOptionCode;
		int firstCode = owner.firstOptionCode;
		int secondCode = owner.secondOptionCode;
		
		// Quelle mit viertem Code -> Ziel auf zweiten Code, sonst auf ersten Code.
		if (sourceField.getItemIndex() != -1) {
			if (sourceField.getItemIndex() == fourthCode) {
				// The target is set only when it differs, avoiding change events that have no
				// effect.
				if (targetField.getItemIndex() != secondCode) {
					targetField.selectIndex(secondCode);
				}
			} else if (targetField.getItemIndex() != firstCode) {
				targetField.selectIndex(firstCode);
			}
		}		
		
		sourceField.addUpdateListener(this);
	}

}
