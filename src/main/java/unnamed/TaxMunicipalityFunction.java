package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.tax.data.IVGemeinde;
import com.beltavia.tax.data.IVGemeindeProvider;
import com.beltavia.tax.data.IWGemeinde;
import com.beltavia.tax.data.IWGemeindeProvider;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * etm function that returns municipality specific tax data.<br>
 * Map {@link Canton canton Codes} to the {@link Module} enum and returns the name of the vGemeinde of the given municipality if
 * found.<br>
 * Function signature : {@code taxMunicipality(globals, municipality [, cantonCode]). }<br>
 * If this function is used as part of the etm model, it is allowed to call it with named arguments:
 * <li>
 * globalsInterface : refers to the governing globals entry.</li>
 * <li>{@code municipality : Name of the municipality e.g. Zürich, owner of the real estate.}</li> <li>{@code cantonCode : canton of the real estate.}</li><br>
 * The function always returns the name of the vGemeinde that was found, so that different municipalities of the same
 * vGemeinde give the same result.
 */

public class TaxMunicipalityFunction extends InterfaceBridgeProvider {

    private static final Logger LOGGER = Logger.getLogger(TaxMunicipalityFunction.class.getName());

    /** tax provider to get rates for given taxYear */
    private ITaxDataProvider taxDataProvider;

    /**
     * Creates a new instance.
     */
    public TaxMunicipalityFunction() {
        super();
    }

    // ------------------------------------------ FUNCTION METHODS

    @Override
    public String getFunctionName() {
        return "taxMunicipality";
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globalsInterface, municipality [, cantonCode])";
    }

    // ------------------------------------------ INITIALIZATION

    @Override
    public void bindReferences(final DataContext dataContext) {
        super.bindReferences(dataContext);
        final Object ror = dataContext.getValue("taxDataProvider");
        if (!(ror instanceof ITaxDataProvider)) {
            throw new IllegalStateException("taxDataProvider is missing");
        }
        this.taxDataProvider = (ITaxDataProvider) ror;

    }

    // ------------------------------------------ CALCULATION RULES

    @Override
    protected final Object evaluate(final ScopeView p_scope) {
        final IUtcTaxGlobalsCH globals = this.createGlobalsBridge(p_scope);
        // The tax year is read before the municipality check, so globals must be present even when
        // the name is blank.
        final int taxYear = globals.getTaxYear();


        // get municipality
        final String municipality = (String) this.getOperand(1).getValue4(p_scope);
        String canton = null;
        if (this.getOperandCount() >= 3) {
            canton = (String) this.getOperand(2).getValue4(p_scope);
        }
        // A missing or null canton operand falls back to the module type from globals.
        if (canton == null) {
            canton = globals.getModuleType();
        }

        if (municipality == null || municipality.trim().length() == 0) {
            return null;
        }

        if ("AU".equalsIgnoreCase(canton)) {
            // no municipality lookup for module type AU
            return null;
        }

        final ITaxRates data = this.taxDataProvider.getTaxData(taxYear);
        if (data != null) {
            try {
                // Module.valueOf throws for an unknown code; the catch below logs it and the
                // method returns null.
                Module module = Module.valueOf(canton);
                if (module == null) {
                    return null;
                }
                IModuleData moduleRates = data.getModuleData(module);
                if (moduleRates != null) {
                    IWGemeindeProvider wGemeinden = moduleRates.getWGemeinden();
                    if (wGemeinden != null) {
                        // Names are matched against wGemeinden first, ignoring case; a hit is
                        // mapped to its vGemeinde name so that members of the same vGemeinde give
                        // the same result.
                        for (final IWGemeinde gemeinde : wGemeinden.getWGemeinden()) {
                            if (gemeinde.getName().equalsIgnoreCase(municipality)) {
                                final IVGemeinde vGemeinde = moduleRates.getVGemeinden().getVGemeinde(gemeinde.getVGemeindeId());
                                // A matched name whose vGemeinde is missing returns null without
                                // trying the vGemeinde list.
                                if (vGemeinde == null) {
                                    return null;
                                }
                                return vGemeinde.getName();
                            }
                        }
                    }
                    IVGemeindeProvider vGemeinden = moduleRates.getVGemeinden();
                    if (vGemeinden != null) {
                        // If no wGemeinde matches, the name itself may be a vGemeinde; the stored
                        // spelling is returned, not the input.
                        for (final IVGemeinde gemeinde : vGemeinden.getVGemeinden()) {
                            if (gemeinde.getName().equalsIgnoreCase(municipality)) {
                                return gemeinde.getName();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // This catch also takes any other exception from the lookups, yet logs it as an
                // unknown canton.
                LOGGER.log(Level.WARNING, "Can't find the module for canton code " + canton + " in enum Module");
            }
        }
        return null;
    }

    @Override
    protected int getMinArgCount() {
        return 2;
    }

    @Override
    protected int getMaxArgCount() {
        return 3;
    }

    @Override
    protected boolean passesFilter(ScopeView scope, final ItemChange p_change) {
        final IUtcId id = this.createInterfaceId(p_change.getInterfaceName(), p_change.getItemName());
        if (id instanceof IUtcTaxGlobalsCH.GlobalsId) {
            switch ((IUtcTaxGlobalsCH.GlobalsId) id) {
                case TaxYear:
                case ModuleType:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

}
