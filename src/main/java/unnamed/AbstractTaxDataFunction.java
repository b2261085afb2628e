package unnamed;

import com.beltavia.tax.components.interfaces.Berechnungsart;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IModuleConstantsNp;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH.GlobalsId;

import java.math.BigDecimal;
import java.util.Date;
import java.util.logging.Logger;

/**
 * Base for functions that need tax rates from the data provider bound in bindReferences;
 * subclasses must call bindReferences before any rate lookup, or taxDataProvider stays null.
 */
public abstract class AbstractTaxDataFunction extends InterfaceBridgeProvider {

    /**
     * Log target.
     */
    private static final Logger LOG = Logger.getLogger(AbstractTaxDataFunction.class.getName());

    /**
     * Access to the tax rates.
     */
    private ITaxDataProvider taxDataProvider;

    /**
     * {@inheritDoc}
     */
    @Override
    public void bindReferences(DataContext context) {
        // The parent binds first so its own references exist before this class adds the provider.
        super.bindReferences(context);
        final Object obj = context.getValue("taxDataProvider");
        // Fails fast at binding time rather than with a NullPointerException on the first
        // evaluation.
        if (!(obj instanceof ITaxDataProvider)) {
            throw new IllegalStateException("TaxDataProvider is missing");
        }
        this.taxDataProvider = (ITaxDataProvider) obj;
    }

    /**
     * Scales the specified amount to the tax period of the globals.
     * 
     * @param amount
     *            the amount to be scaled
     * @param globals
     *            the globals containing tax year, and period from/to
     * @param canton
     *            the canton
     * @return the scaled amount or null
     */
    protected BigDecimal prorateByPeriod(BigDecimal amount, IUtcTaxGlobalsCH globals, String canton) {
        int taxYear = globals.getTaxYear();
        // A tax year of zero means the globals are not filled in; returning null avoids querying
        // rates for year 0.
        if (taxYear == 0) {
            return null;
        }

        ITaxRates rates = getTaxRates(taxYear);
        if (rates == null) {
            return null;
        }

        Date from = globals.getPeriodFrom();
        Date to = globals.getPeriodTo();
        Module module = null;
        // "CH" in any case selects federal rates, so module stays null; a null canton falls back
        // to the module type held in the globals.
        if (!"CH".equalsIgnoreCase(canton)) {
            if (canton == null) {
                module = getModuleFromGlobals(globals);
            } else {
                module = getModuleByCode(canton);
            }
        }
        // Days in the year come from the rates for the chosen module, so proration can differ
        // between federal and cantonal bases.
        int tageImJahr = rates.getTageimJahr(module, Berechnungsart.NP);
        // For example, a period covering 73 days of a 365-day year gives a fraction of 0.2, and an
        // amount of 1000 becomes 200.
        BigDecimal f = PeriodUtil.dayFraction(from, to, tageImJahr);
        return DecimalUtils.multiply(amount, f);
    }

    /**
     * Returns the module of the canton in the globals object.
     * 
     * @param globals
     *            the globals
     * @return the module
     */
    protected Module getModuleFromGlobals(IUtcTaxGlobalsCH globals) {
        return getModuleByCode(globals.getModuleType());
    }

    /**
     * Returns the module for the specified canton code.
     * 
     * @param code
     *            the code
     * @return the module
     */
    protected Module getModuleByCode(String code) {
        // Relies on Canton and Module sharing the same ordinal order; reordering either enum
        // changes which module a code maps to.
        return Module.get(Canton.fromCode(code).ordinal());
    }

    /**
     * Returns the ITaxRates for specified tax year.
     * 
     * @param year
     *            the tax year
     * @return the tax rates or null
     */
    protected ITaxRates getTaxRates(int year) {
        return taxDataProvider.getTaxData(year);
    }

    /**
     * Returns the ITaxRates for the tax year specified in the Globals.
     * 
     * @param globals
     *            the globals
     * @return the tax rates or null
     */
    protected ITaxRates getTaxRatesForGlobals(IUtcTaxGlobalsCH globals) {
        return taxDataProvider.getTaxData(globals.getTaxYear());
    }

    /**
     * Returns the midlevel interface of federal tax constants.
     * 
     * @param globals
     *            the globals
     * @return the iface or null
     */
    protected IModuleConstantsNp getFederalConstants(IUtcTaxGlobalsCH globals) {
        // Throws a NullPointerException when no rates exist for the tax year, unlike getTaxRates,
        // which returns null.
        return getTaxRatesForGlobals(globals).getFederalConstantsNp();
    }

    /**
     * Returns the midlevel interface of module tax constants.
     * 
     * @param globals
     *            the globals
     * @param canton
     *            the canton license plate code
     * @return the iface or null
     */
    protected IModuleConstantsNp getModuleConstants(IUtcTaxGlobalsCH globals, String canton) {
        Module mod = canton == null ? getModuleFromGlobals(globals) : getModuleByCode(canton);
        return getTaxRatesForGlobals(globals).getModuleConstantsNp(mod);
    }

    /**
     * Returns the midlevel interface of module tax constants or federal tax constants.
     * 
     * @param globals
     *            the globals
     * @param canton
     *            the canton license plate code
     * @return the iface or null
     */
    protected IModuleConstantsNp getConstantsForCanton(IUtcTaxGlobalsCH globals, String canton) {
        // "CH" in any case selects the federal constants; any other value, including null,
        // resolves to a cantonal module.
        return "CH".equalsIgnoreCase(canton) ? getFederalConstants(globals) : getModuleConstants(globals, canton);
    }

    /**
     * Re-evaluates only when a globals item that affects proration changes: tax year, module type
     * or period bounds.
     */
    @Override
    protected boolean passesFilter(ScopeView scope, ItemChange itemChange) {
        final IUtcId itemId = createInterfaceId(itemChange.getInterfaceName(), itemChange.getItemName());
        if (itemId instanceof GlobalsId) {
            switch ((GlobalsId) itemId) {
            case TaxYear:
            case ModuleType:
            case PeriodFrom:
            case PeriodTo:
                return true;
            default:
                return false;
            }
        } else {
            return false;
        }
    }

}
