/*
 * Declares a G4 data section that ignores activation and cache clearing and always reports itself
 * invalid. All of its bindings are built by TaxAssessmentMapper for the given entity path.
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

/**
 * Data section for G4.
 */
public class G4Section extends FormModule implements BindingProvider {

	private static final Logger log = Logger.getLogger(G4Section.class.getName());

	public G4Section(TaxData data) {
		super(data, (byte) 46);
	}

	public String getTag() {
		return "G4";
	}

	public void applyActive(boolean activeSrc) {
		// ignored, intended
	}

	public void clearCache() {
		// ignored, intended
	}

	public List<Binding> provideBindings(DataModelSession session, BindingFactory factory, ScopeView entityPath) {
		// A new mapper is built on each call, so bindings are created fresh every time.
		return new TaxAssessmentMapper(this, session, factory).createBindings(entityPath);		
	}

	public boolean isValid() {
		return false;
	}
}
