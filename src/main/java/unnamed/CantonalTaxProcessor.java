/*
 * Reacts to a change in the tax data scope and writes computed taxes back into it. doProcess first
 * filters out changes that need no work: an active update flag, a ChangeSet without ACTIVE or
 * VALUE, an active multi-tax or cantonal repartition processor, or a taxpayer without tax returns.
 * It then builds a TaxpayerData from the scope and, depending on which field changed, posts a
 * personal-data or canton-data event or marks everything changed. Finally updateCantonalTaxes
 * writes TAX_CH and, for the affected cantonal entries, the cantonal tax and the communal
 * church-tax sums. A per-module commune lookup is cached in gemeindeCache.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.tax.data.IVGemeinde;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CantonalTaxProcessor extends AbstractProcessor
{
    private static final Logger LOGGER = Logger.getLogger(CantonalTaxProcessor.class.getName());

    /**
     * Fields whose change is announced as a PERSONAL_DATA event instead of a canton-specific one.
     */
    private final Set<ParameterDescriptor> personalFields = new HashSet<ParameterDescriptor>();

    /**
     * Module name to a map of commune name to IVGemeinde, filled lazily by getGemeindenByModule.
     */
    private final Map<String, Map<String, IVGemeinde>> gemeindeCache = new HashMap<String, Map<String, IVGemeinde>>();

    public CantonalTaxProcessor()
    {
        super();
        personalFields.add(TaxField.MARITALSTATE);
        personalFields.add(TaxField.MaritalStateSince);
        personalFields.add(TaxField.P1_DATEOFBIRTH);
        personalFields.add(TaxField.P1_GENDER);
        personalFields.add(TaxField.P1_RELIGION);
        personalFields.add(TaxField.P2_DATEOFBIRTH);
        personalFields.add(TaxField.P2_GENDER);
        personalFields.add(TaxField.P2_RELIGION);
    }

    @Override
    protected void doProcess(final ProcessingContext context, final ScopeView scope, final Changed change)
    {
        // nothing to do while the processor update flag is set
        if (context != null)
        {
            RootBinding<Object> root = context.getRootBinding();
            ParameterDescriptor descriptor = root.getParameter();
            // A change of the update flag itself stops processing while the flag evaluates to
            // true.
            if (descriptor == TaxField.CANTONAL_PROCESSOR_UPDATE_ACTIVE)
            {
                if (Boolean.TRUE.equals(context.getRootBinding().evaluate(context)))
                {
                    return;
                }
            }
            else if (descriptor == TaxField.forceRecalculation)
            {
                // A true forceRecalculation is reset to null and processing goes on as a full
                // recalculation; with a null context neither check runs.
                if (Boolean.TRUE.equals(context.getRootBinding().evaluate(context)))
                {
                    // reset field
                    setValue(scope, TaxField.forceRecalculation, null);
                }
            }
        }

        if (change instanceof ChangeSet)
        {
            // A ChangeSet with neither ACTIVE nor VALUE set is ignored; other kinds of Changed
            // always pass.
            if (!(((ChangeSet) change).isSet(ChangeFlag.ACTIVE)) && !(((ChangeSet) change).isSet(ChangeFlag.VALUE)))
            {
                return;
            }
        }

        boolean nected = false;
        // When either the multi-tax processor or any cantonal repartition processor is active,
        // that processor owns the result and this one returns without writing.
        Boolean multi = getBoolean(scope, TaxField.multiTaxRepartitionProcessorActiveState);
        if (Boolean.TRUE.equals(multi))
        {
            // active multi tax processor
            nected = true;
        }

        if (!nected && hasActiveCantonalRepartition(scope))
        {
            nected = true;
        }

        if (nected)
        {
            // a repartition processor is active
            return;
        }

        TaxpayerData taxpayer = new TaxpayerData(this, scope);

        // Without tax returns there is nothing to compute, and the later getTaxReturnAt(0) needs
        // at least one.
        if (taxpayer.getTaxReturns().size() == 0)
        {
            return;
        }

        String canton = null;
        // A null context or a forced recalculation skips event selection: everything is marked
        // changed and canton stays null, so all entries are updated.
        if (context != null && context.getRootBinding().getParameter() != TaxField.forceRecalculation)
        {
            ParameterDescriptor source = context.getRootBinding().getParameter();
            if (isPersonalField(source))
            {
                // A personal field posts a PERSONAL_DATA event with no canton; canton stays null,
                // so TAX_CH and every cantonal entry are recomputed.
                taxpayer.postEvent(new DataChangeEvent(taxpayer, DataScope.PERSONAL_DATA, null));
            }
            else
            {
                RepeatableField cantonal = getRepeatable(TaxField.CANTONAL);
                // Fields inside a commune row: the canton is read from the resolved element only
                // when exactly one element resolves, otherwise canton stays null.
                if (source == TaxField.CANTONAL_REPCC_UUID || source == TaxField.CANTONAL_REPCC_CANTON
                        || source == TaxField.CANTONAL_REPCC_COMMUNE || source == TaxField.CANTONAL_REPCC_AS_REGULAR
                        || source == TaxField.CANTONAL_REPCC_REV_REGULAR
                        || source == TaxField.CANTONAL_REPCC_REV_DEDUCTION_PART_TAXATION)
                {
                    List elements = context.getRootBinding().getRootNode().resolveElements(context);
                    if (elements.size() == 1)
                    {
                        ProcessingContext canCantComm = context.withElement((ScopeNode) elements.get(0));
                        canton = cantonal.getString(canCantComm, TaxField.CANTONAL_TARGETCANTON);
                        // A row whose own update flag is true stops processing.
                        if (Boolean.TRUE.equals(cantonal.getBoolean(canCantComm, TaxField.CANTONAL_PROCESSOR_UPDATE_ACTIVE)))
                        {
                            return;
                        }
                    }
                }
                else if (source == TaxField.CANTONAL_taxRepartitionProcessorActiveState
                        || source == TaxField.CANTONAL_ASSETRATEDETERMINING
                        || source == TaxField.CANTONAL_INCOMERATEDETERMINING
                        || source == TaxField.CANTONAL_PROCESSOR_UPDATE_ACTIVE)
                {
                    // Fields of a cantonal entry are read straight from the current context.
                    canton = cantonal.getString(context, TaxField.CANTONAL_TARGETCANTON);
                    if (Boolean.TRUE.equals(cantonal.getBoolean(context, TaxField.CANTONAL_PROCESSOR_UPDATE_ACTIVE)))
                    {
                        return;
                    }
                }
                else if (source == TaxField.INCOMERATEDETERMINING_CH || source == TaxField.INCOMEREGULAR_CH)
                {
                    // use the target canton of the first cantonal entry
                    List<ScopeNode> cantonalElements = cantonal.getElementScopes(scope);
                    // An empty cantonal list leaves canton null.
                    ScopeNode element = cantonalElements.isEmpty() ? null : cantonalElements.get(0);
                    if (element != null)
                    {
                        ScopeView canCantComm = scope.forScope(element);
                        canton = cantonal.getString(canCantComm, TaxField.CANTONAL_TARGETCANTON);
                    }
                }

                LOGGER.log(Level.FINE, "canton: " + canton + ", source: " + source + ", value: " + context.getRootBinding().evaluate(context));

                // A missing or blank canton is normalised to null and treated as a change of
                // everything.
                if (canton == null || canton.trim().length() == 0)
                {
                    // not a cantonal property
                    canton = null;
                    taxpayer.notifyChanged();
                }
                else
                {
                    taxpayer.postEvent(new DataChangeEvent(taxpayer, DataScope.CANTON_DATA, canton));
                }
            }
        }
        else
        {
            taxpayer.notifyChanged();
        }

        // TAX_CH is rewritten only for a full update or when the changed canton equals the id of
        // the first tax return, ignoring case; for example "zh" against "ZH" gives true, while
        // "BE" against "ZH" updates only the BE entries.
        updateCantonalTaxes(scope, taxpayer, canton, canton == null || canton.equalsIgnoreCase(taxpayer.getTaxReturnAt(0).getId()));
    }

    private boolean hasActiveCantonalRepartition(ScopeView scope)
    {
        RepeatableField cantonal = getRepeatable(TaxField.CANTONAL);
        for (ScopeNode element : cantonal.getElementScopes(scope))
        {
            // Returns on the first entry whose repartition flag is true.
            Boolean active = cantonal.getBoolean(scope.forScope(element), TaxField.CANTONAL_taxRepartitionProcessorActiveState);
            if (Boolean.TRUE.equals(active))
            {
                return true;
            }
        }
        return false;
    }

    Map<String, IVGemeinde> getGemeindenByModule(String module)
    {
        // The cache is filled only when current tax rates exist; otherwise null is returned and
        // the lookup is tried again on the next call.
        if (!gemeindeCache.containsKey(module))
        {
            ITaxRates currentTaxRates = TaxRatesFactory.getCurrentTaxRates();
            if (currentTaxRates != null)
            {
                IModuleData moduleData = currentTaxRates.getModuleData(Module.valueOf(module));

                Map<String, IVGemeinde> map = new HashMap<String, IVGemeinde>();

                for (IVGemeinde gemeinde : moduleData.getVGemeinden().getVGemeinden())
                {
                    // Communes are keyed by name, so a later commune with the same name replaces
                    // an earlier one.
                    map.put(gemeinde.getName(), gemeinde);
                }
                gemeindeCache.put(module, map);
            }
        }
        return gemeindeCache.get(module);
    }

    private void updateCantonalTaxes(final ScopeView scope, final TaxpayerData taxpayer, final String canton, boolean update)
    {
        if (update)
        {
            // Starts from null and adds the Tax value of every TaxCalcKey with AmountMath.add.
            Double tax = null;
            for (TaxCalcKey calcKey : TaxCalcKey.values())
            {
                tax = AmountMath.add(tax, taxpayer.getDetails().getTaxValues(calcKey).getValue(TaxValueKey.Tax));
            }
            setValue(scope, TaxField.TAX_CH, tax);
        }

        RepeatableField cantonalRepField = getRepeatable(TaxField.CANTONAL);
        List<? extends ScopeNode> elements = cantonalRepField.getElementScopes(scope);
        for (ScopeNode element : elements)
        {
            ScopeView cantonalScope = scope.forScope(element);
            String targetCanton = cantonalRepField.getString(cantonalScope, TaxField.CANTONAL_TARGETCANTON);
            // A null canton matches every entry; otherwise only entries whose target canton equals
            // it, ignoring case.
            if (canton == null || canton.equalsIgnoreCase(targetCanton))
            {
                TaxReturn taxReturn = taxpayer.getTaxReturn(targetCanton);
                Double taxCant = null;
                Map<String, Double> communes = new HashMap<String, Double>();
                // Without a tax return for the target canton the cantonal tax stays null and the
                // commune map stays empty, so null is written to the outputs.
                if (taxReturn != null)
                {
                    taxCant = (Double) taxReturn.getResult(TaxResultKey.TaxCantonal).getValue(TaxValueKey.Tax);
                    for (Municipality commune : taxReturn.getReturns())
                    {
                        Double churchTax = null;
                        for (ChurchType churchType : ChurchType.values())
                        {
                            // The church taxes of every ChurchType are summed into one amount per
                            // commune code.
                            churchTax = AmountMath.add(churchTax, commune.getChurchTax(churchType).getValue(TaxValueKey.Tax));
                        }

                        communes.put(commune.getCode(), churchTax);
                    }
                }
                // Written with UpdateSource.MODEL to mark the value as computed by the model.
                cantonalRepField.setValue(cantonalScope, TaxField.CANTONAL_TAX_CANTONAL, taxCant, UpdateSource.MODEL);

                RepeatableField repField = cantonalRepField.getRepeatable(TaxField.CANTONAL_REPCC);
                for (ScopeNode communalElement : repField.getElementScopes(cantonalScope))
                {
                    ScopeView communalScope = cantonalScope.forScope(communalElement);
                    String module = repField.getString(communalScope, TaxField.CANTONAL_REPCC_UUID);
                    // The row's uuid is the key into the commune-code map; a row without a
                    // matching code gets null.
                    Double tax = communes.get(module);
                    repField.setValue(communalScope, TaxField.CANTONAL_REPCC_COMMUNALTAX, tax, UpdateSource.MODEL);

                }
            }
        }
    }

    private boolean isPersonalField(ParameterDescriptor field)
    {
        return personalFields.contains(field);
    }

    @Override
    protected ParameterDescriptor parameterFor(String functionArg) throws IllegalArgumentException
    {
        // Function argument names are resolved through TaxField.fromValue, which throws for
        // unknown names.
        return TaxField.fromValue(functionArg);
    }
}
