/*
 * Declares a G2 data section that ignores activation and cache clearing and always reports itself
 * invalid. TaxDataBinder builds its bindings, and during the lifecycle it registers an input check
 * on cbIsUnterjaehrig.
 */
package com.beltavia.module.NE.tax.data;

import java.util.List;
import java.util.logging.Logger;

import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.DataModelSession;
import unnamed.FormModule;
import unnamed.ScopeView;
import unnamed.ValidationChecks;

/**
 * Data section for G2.
 */
public class G2Section extends FormModule implements BindingProvider {

	private static final Logger log = Logger.getLogger(G2Section.class.getName());

	public G2Section(TaxData data) {
		super(data, (byte) 44);
	}

	public String getTag() {
		return "G2";
	}

	public void applyActive(boolean activeSrc) {
		// ignored, intended
	}

	public void clearCache() {
		// ignored, intended
	}

	public List<Binding> provideBindings(DataModelSession session, BindingFactory factory, ScopeView entityPath) {
		return new TaxDataBinder(this, session, factory).createBindings(entityPath);
	}

	public boolean isValid() {
		// Returns false on every call, whatever data the section holds.
		return false;
	}

	@Override
	public void applyLifecycle(ValidationChecks checks) {
		// Always have this field required in a data entry form 
		checks.addInputCheck(G2FieldIds.cbIsUnterjaehrig);
	}
}
