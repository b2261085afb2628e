/*
 * Supplies SaPanel rows to a directory table and ties the list of rows to one collection in the
 * data model. provideBindings returns a single two-way collection binding, and its element factory
 * hands each element's bindings to that element's own panel.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Lists SaPanel entries bound to the collection /taxRepartition/cantonalNew; each element gets its
 * bindings from its own panel.
 */
public class SaListPanel extends SlimDirectoryTable implements BindingProvider {
	private static final Logger logger = Logger.getLogger(SaListPanel.class.getName());

	public SaListPanel(AbstractTaxData data) {
		super(data, (byte) 116);
	}

	@Override
	public FormModule getEntry() {
		return new SaPanel(getForm());
	}

	@Override
	public String getTag() {
		return "EG_SA_H";
	}

	/**
	 * Throws ClassCastException if the row at this index is not an SaPanel; rows made by
	 * getEntry() always are.
	 */
	public SaPanel getEntry(int rowIndex) {
		return (SaPanel) super.getSubmoduleAt(rowIndex);
	}

	@Override
	public List<Binding> provideBindings(final DataModelSession session, final BindingFactory factory,
			final ScopeView scope) {
		List<Binding> bindings = new ArrayList<Binding>();
		// The scope is resolved from the repartition node, and the collection path lies beneath
		// it.
		bindings.add(
			factory.createCollectionBinding(
				this, scope.forScope(session.resolveScopeId("/taxRepartition/")),
				"/taxRepartition/cantonalNew",
				BindingMode.TwoWay,
				new ElementBindingFactory() {
					@Override
					public List<Binding> createElementBindings(ScopeView elementScope, AbstractTaxInputRow elementPanel) {
						// Every element panel must implement BindingProvider, or this cast fails;
						// SaPanel does.
						return ((BindingProvider)elementPanel).provideBindings(session, factory, elementScope);
					}
				}));
		return bindings;
	}

	@Override
	public boolean isValid() {
		// Always false, unlike the other panels here.
		return false;
	}

	@Override
	public FormModule getSubmoduleAt(int rowIndex) {
		// Goes through the typed getEntry, so base-class callers get the same cast.
		return getEntry(rowIndex);
	}
}
