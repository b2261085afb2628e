/*
 * Builds the cantonal tax calculation page: it binds the page's counters and choice lists, links
 * them to the shared reference, commune and confession fields, and in onPrepare creates helper
 * objects that keep amounts, person counts and tariff choices current. applyActive must bind the
 * fields before onPrepare runs, because the helpers read them in their constructors and would fail
 * on null. onPrepare also creates personalDataHandler, whose three counters provideBindings then
 * writes into the data model. If onPrepare has not run, provideBindings only logs a warning and
 * returns an empty list.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.AbstractBindingConverter;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingMode;
import unnamed.BindingProvider;
import unnamed.CheckboxField;
import unnamed.ComboValue;
import unnamed.Counter;
import unnamed.DataModelSession;
import unnamed.DataTools;
import unnamed.FormModule;
import unnamed.FractionValue;
import unnamed.MunicipalityRegistry;
import unnamed.ScopeView;
import unnamed.Table;
import unnamed.ValueSync;

public class CantonalTaxCalc extends FormModule implements
        BindingProvider
{
    static final Logger log = Logger.getLogger(CantonalTaxCalc.class.getName());
    Counter incomeStateTax;
    ComboValue wealthStateTax;
    ComboValue wealthTaxRate;
    ComboValue municipalTaxRate;
    Counter childCount;
    Counter supportedPersonCount;
    Counter supportedAtHomeCount;
    ComboValue incomeTaxBase;
    ComboValue wealthTaxBase;
    /**
     * Household-derived tariff choices. TariffTypeTracker copies their options from incomeTaxBase
     * and wealthTaxBase, and they serve as the defaults of those two lists.
     */
    ComboValue tariffGsCalc = new ComboValue("Tarif_GS_calc", true);
    ComboValue tariffBsCalc = new ComboValue("Tarif_BS_calc", true);
    public FractionValue jointAssessmentFlag;
    protected TaxData taxData;
    /**
     * Created in onPrepare and null until then, which provideBindings checks before building its
     * bindings.
     */
    private TariffTypeTracker personalDataHandler;

    @Override
    public String getTag()
    {
        return "SB";
    }

    public CantonalTaxCalc(TaxData taxData)
    {
        super(taxData, (byte) 22);
        this.taxData = taxData;
    }

    @Override
    public void applyActive(boolean active)
    {
        // The helpers created in onPrepare read each of these fields, so these bindings must be in
        // place first.
        this.incomeStateTax = bindCounterValue(PanelFactory.NR002);
        this.wealthStateTax = bindComboValue(PanelFactory.LI001);
        this.wealthTaxRate = bindComboValue(PanelFactory.LI002);
        this.municipalTaxRate = bindComboValue(PanelFactory.LI000);
        this.childCount = bindCounterValue(PanelFactory.NR001);
        this.supportedPersonCount = bindCounterValue(PanelFactory.NR051);
        this.supportedAtHomeCount = bindCounterValue(PanelFactory.NR052);
        this.incomeTaxBase = bindComboValue(PanelFactory.LI003);
        this.wealthTaxBase = bindComboValue(PanelFactory.LI004);
        this.jointAssessmentFlag = bindFractionValue(PanelFactory.NR050);
        // The first two lists get the confession choices and the last two the tariff choices. The
        // tariff options are later copied into tariffGsCalc and tariffBsCalc, so their indices
        // line up.
        TaxReferenceForm.setChoices(this.wealthStateTax, "NE.Konfession");
        TaxReferenceForm.setChoices(this.wealthTaxRate, "NE.Konfession");
        TaxReferenceForm.setChoices(this.incomeTaxBase, "NE.Tarif");
        TaxReferenceForm.setChoices(this.wealthTaxBase, "NE.Tarif");
    }

    @Override
    public void clearCache()
    {
        // Connects the three reference parts and both persons' full names from the shared
        // reference form to the page's text fields.
        TaxReferenceForm referenceForm = this.taxData.linkCommonFields();
        referenceForm.linkField(referenceForm.getReferencePart1(), bindValue(PanelFactory.TX002));
        referenceForm.linkField(referenceForm.getReferencePart2(), bindValue(PanelFactory.TX003));
        referenceForm.linkField(referenceForm.getReferencePart3Full(), bindValue(PanelFactory.TX004));
        referenceForm.linkField(referenceForm.getPrimaryPerson().getFullName(), bindValue(PanelFactory.TX000));
        referenceForm.linkField(referenceForm.getSecondaryPerson().getFullName(),
                bindValue(PanelFactory.TX001));
    }

    @Override
    public void onReadOnlyChanged(boolean oldState)
    {
        // Loads a field of each person and the commune's data into the three choice lists before
        // the registry resolves the commune from the list's new value.
        this.wealthStateTax.setData(this.taxData.linkCommonFields().getPrimaryPerson().getField());
        this.wealthTaxRate.setData(this.taxData.linkCommonFields().getSecondaryPerson().getField());
        this.municipalTaxRate.setData(this.taxData.linkCommonFields().getTaxPlace().getSecond().getData());

        MunicipalityRegistry.getInstance().resolveMunicipality(this.municipalTaxRate);
    }

    @Override
    public void onPrepare()
    {
        // the commune and the persons' confessions follow the main form's
        new ValueSync(this.taxData.linkCommonFields().getTaxPlace().getSecond(), this.municipalTaxRate);
        new ValueSync(this.taxData.linkCommonFields().getPrimaryPerson().getReligion(), this.wealthStateTax);
        new ValueSync(this.taxData.linkCommonFields().getSecondaryPerson().getReligion(), this.wealthTaxRate);
        // Needs incomeStateTax bound, since it makes its own tax-day counter the default of that
        // field.
        new IncomeTaxUpdater(this);
        // Must exist before the counter listener below runs, because the listener writes into this
        // tracker's holders.
        this.personalDataHandler = new TariffTypeTracker(this);
        // the children of the children's list (KI_H, a row with a name or a birth date each) count as
        // children, the persons in charge of the main form's table (GH page 4, a filled row each) as
        // supported persons, at home (Nr051) unless "hors ménage" is ticked (Nr052)
        final Table children = this.taxData.getSubmission().getField(ChildFormHeaderFields.childTable);
        final Table supported = this.taxData.getIncome().getField(TaxDataFields.dependentsTable);
        // Ignores its event, so it can be called directly with null. It recounts both tables from
        // scratch on every change.
        PropertyChangeListener counter = new PropertyChangeListener()
        {
            @Override
            public void propertyChange(PropertyChangeEvent evt)
            {
                // Example: three filled supported rows, one of them ticked as outside the
                // household, give outside 1. The supported holder gets 3 - 1 = 2 and the at-home
                // holder gets 1.
                int outside = countFilledRows(supported, TaxDataFields.rowFilled, TaxDataFields.outsideHousehold);
                CantonalTaxCalc.this.personalDataHandler.getChildTariffHolder().setInt(countChildRows(children));
                CantonalTaxCalc.this.personalDataHandler.getSupportedTariffHolder().setInt(
                        countFilledRows(supported, TaxDataFields.rowFilled) - outside);
                CantonalTaxCalc.this.personalDataHandler.getAtHomeTariffHolder().setInt(outside);
            }
        };
        // Cell and row listeners together catch edits as well as added or removed rows in either
        // table.
        for (Table table : new Table[] { children, supported })
        {
            table.addCellListener(counter);
            table.addRowListener(counter);
        }
        // Fills the holders once at start so the counts are right before any edit.
        counter.propertyChange(null);
        // Follows the count fields themselves, which keep their typed value once the default from
        // the holders is overwritten.
        new TariffTypeUpdater(this);
        new CantonalTaxCalculator(this);
    }

    /**
     * Counts rows in which every given checkbox column is ticked. With no columns every row
     * counts, and an empty table gives 0.
     */
    static int countFilledRows(Table table, CheckboxField... ticked)
    {
        int count = 0;
        for (int row = 0; row < table.getRowCount(); row++)
        {
            boolean filled = true;
            for (CheckboxField column : ticked)
            {
                filled &= table.getBooleanCell(row, column).isChecked();
            }
            count += filled ? 1 : 0;
        }
        return count;
    }

    /** The rows of the children's list with a name or a birth date, whatever their Cb025 last held. */
    static int countChildRows(Table table)
    {
        int count = 0;
        for (int row = 0; row < table.getRowCount(); row++)
        {
            count += table.getCell(row, ChildFormHeaderFields.fullName).isEmpty()
                    && table.getCell(row, ChildFormHeaderFields.birthDate).isEmpty() ? 0 : 1;
        }
        return count;
    }

    static double roundDown(double input)
    {
        return FractionValue.roundToNickelDefault(input);
    }

    /**
     * Truncates toward zero at the hundred: 12,345.60 gives 123 hundreds, so 12,300, and -150
     * gives -100. Values beyond the int range saturate in the cast.
     */
    static double floorToHundred(FractionValue value)
    {
        double dv = DataTools.getDoubleValue(value);

        return 100.0 * ((int) (dv / 100.0));
    }

    /**
     * Same truncation at the thousand, for example 45,999 gives 45,000.
     */
    static double floorToThousand(FractionValue value)
    {
        double dv = DataTools.getDoubleValue(value);

        return 1000.0 * ((int) (dv / 1000.0));
    }

    /**
     * Partnered households always get true. Otherwise the total must be at least one, so a single
     * person with no children and no supported persons gets false, and one child makes it true.
     */
    boolean getEntry(int input)
    {
        if (this.taxData.linkCommonFields().isPartnered())
        {
            return true;
        }

        return input > 0;
    }

    @Override
    public List<Binding> provideBindings(DataModelSession dm, BindingFactory bf,
            ScopeView sv)
    {
        List<Binding> bindings = new ArrayList<Binding>();

        // Null when onPrepare has not run. In that case only a warning is logged and the returned
        // list stays empty.
        if (this.personalDataHandler == null)
        {
            log.log(Level.WARNING, "unexpected: {0}", "PersonalienChangeHandler not available. Can't connect child/supported person count to cantonal tax calculation.");
        }
        else
        {
            // Child scopes for the supported persons and the children, resolved under the current
            // scope.
            ScopeView sv2 = sv.forScope(dm.resolveChildScopeId(sv.getScopeId(),
                    "/supportedPersons/"));
            ScopeView sv1 = sv.forScope(dm.resolveChildScopeId(sv.getScopeId(),
                    "/children/"));

            // missing counts are written back as zero
            AbstractBindingConverter<Object> converter = new AbstractBindingConverter<Object>()
            {
                @Override
                public Object convertToTarget(Object value, Object targetType, Binding self)
                {
                    return null;
                }

                @Override
                public Object convertScoped(Object value, Object parameter, Binding self,
                        ScopeView scope)
                {
                    // Only null is replaced, and any other value passes through unchanged.
                    return value == null ? BigDecimal.ZERO : value;
                }
            };
            // Each holder is written one way into the data model: the child count, the supported
            // count and the not-at-home count.
            bindings.add(bf.createValueBindingWithConverter(this.personalDataHandler.getChildTariffHolder(),
                    sv1, "/children/childCountWithDeduction", BindingMode.OneWayToSource,
                    converter, null, null));

            bindings.add(bf.createValueBindingWithConverter(this.personalDataHandler.getSupportedTariffHolder(),
                    sv2, "/supportedPersons/atHomeWithExpensesCount",
                    BindingMode.OneWayToSource, converter, null, null));

            bindings.add(bf.createValueBindingWithConverter(this.personalDataHandler.getAtHomeTariffHolder(),
                    sv2, "/supportedPersons/notAtHomeCount", BindingMode.OneWayToSource,
                    converter, null, null));
        }

        return bindings;
    }
}
