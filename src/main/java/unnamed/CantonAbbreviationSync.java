/*
 * Keeps the declaration's canton abbreviation in step with its canton code: the code is registered
 * as the only source, and one update runs at construction.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.Module;

/**
 * Updates <code>cantonAbbreviation</code>.
 */
class CantonAbbreviationSync extends DirtyTracker {

    final TaxDeclarationBlock declaration;

    public CantonAbbreviationSync(TaxDeclarationBlock declaration) {
        this.declaration = declaration;
        addSource(declaration.cantonCode);
        runUpdate();
    }

    @Override
    protected void onUpdate() {
        String abbreviation = null;
        if (hasAllFilled()) {
            // The code is looked up with Module.get, and its toString result used, only when the
            // source is filled.
            final int code = declaration.cantonCode.getValueOrZero();
            abbreviation = Module.get(code).toString();
        }
        declaration.cantonAbbreviation.setStringOrClear(abbreviation, hasAllFilled());
    }
}
