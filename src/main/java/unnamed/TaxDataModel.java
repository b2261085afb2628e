/*
 * Answers the TaxPayer queries from fields it holds: person lists, count arrays, municipalities
 * and income and wealth cell pairs. The declaration wrapper supplies the person info, the
 * residency flag and the context whose event bus carries change events. The child and
 * supported-person event handlers both recompute one deduction value and fire a personal-data
 * change only when that value actually differs from the stored one.
 */
package unnamed;

import com.beltavia.app.tool.EventBusLocator;
import com.beltavia.eventbus.Subscribe;
import com.beltavia.tax.data.IKGemeinde;
import com.beltavia.tax.data.ISGemeinde;
import com.beltavia.utc.calc.core.UtcContext;
import com.beltavia.utc.domain.ModuleType;
import com.beltavia.utc.domain.UtdTaxDeclaration;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Tax payer data of a declaration: persons, municipalities and section values.
 */
public class TaxDataModel implements TaxPayer {
    private static final Logger logger = Logger.getLogger(TaxDataModel.class.getName());

    private UtcContext context;
    private UtdTaxDeclaration declaration;
    private UtcTaxDeclarationFormWrapper declarationWrapper;
    private int[] personCounts;
    private IKGemeinde[] municipalities;
    private ISGemeinde stateMunicipality;
    private List<CantonTaxData> persons;
    private SectionModel sectionModel;
    private CellPair incomeHolder;
    private CellPair wealthHolder;
    private boolean joint;    
    private Map<Religion, Integer> denominationCounts;
    private Map<Religion, Double> denominationAmounts;
    private int personCount;
    private int taxValue;
    private int taxCount;
    private int stateCode;

    @Override
    public int getMaritalStatusCode() {
        return taxCount;
    }


    @Override
    public List<CantonTaxData> getTaxReturns() {
        return Collections.unmodifiableList(persons);
    }

    /**
     * Linear search returning the first person with an equal id, or null when none matches.
     */
    public CantonTaxData findPerson(final String id) {
        for(CantonTaxData taxReturn : persons) {
            if(taxReturn.getId().equals(id)) {
                return taxReturn;
            }
        }
        return null;
    }
        

    public CantonTaxData getPerson(int index) {
        return persons.get(index);
    }


    public SectionModel getSectionModel() {
        return  sectionModel;
    }

    @Override
    public int getFieldIndex(Religion key) {
        // A religion without an entry counts as 0.
        Integer code = denominationCounts.get(key);
        return (null == code) ? 0 : code;
    }
    
    @Override
    public int getPeriodYear() {
        return personCount;
    }

    @Subscribe
    public void onChildDataChanged(ChildrenChangedEvent event) {
        if(updateTaxValue()) {
            fireEvent( new DataChangeEvent(this, DataScope.PERSONAL_DATA, null));
        }
    }


    @Subscribe
    public void onSupportedPersonChanged(DisabledPersonChangedEvent event) {
        if(updateTaxValue()) {
            fireEvent( new DataChangeEvent(this, DataScope.PERSONAL_DATA, null));
        }
    }
    /**
     * Asks the child deduction service for the configured tax year under the CH module and
     * truncates the result to int, so 1234.9 becomes 1234. It stores the value and returns true
     * only when it changed, so repeated events with the same result fire nothing.
     */
    private boolean updateTaxValue() {
        final ChildDeductionService service = context.getTaxRegistry().get(AppConfig.getInstance().getTaxYear(), ModuleType.CH).getTaxCalcService(ChildDeductionService.class);
        int value = (int)service.disabledHousingDeduction(declaration);
        if(value != taxValue) {
            taxValue = value;
            return true;
        }
        return false;
    }

    @Override
    public int getChildrenCount() {
        return taxValue;
    }

    @Override
    public void setAmount(Religion religion, Double amount) {
        denominationAmounts.put(religion,amount);
    }

    @Override
    public int getAge() {
        // Index 0 holds the value returned here and index 1 the child count, so the array needs at
        // least two entries.
        return personCounts[0];
    }

    @Override
    public int getNumberOfChildren() {
        return personCounts[1];
    }
    
    @Override
    public Boolean isMarried() {
        // Always returns null rather than false, so a caller unboxing it to boolean would throw.
        return null;
    }

    @Override
    public Boolean isChurchMember() {
        return null;
    }
    

    protected void fireEvent(DataChangeEvent event) {
        // Fires on the DataChangeEvent channel of the event bus found through the declaration
        // wrapper's context.
        EventBusLocator.getEventBus(declarationWrapper.getContext()).get(DataChangeEvent.class).fire(event);
    }
        
    @Override
    public PersonalInfo getStartDate() {
        return declarationWrapper.getFirstPersonFields().getPersonInfo();
    }

    @Override
    public PersonalInfo getEndDate() {
        return declarationWrapper.getSecondPersonFields().getPersonInfo();
    }

    @Override
    public Double getAmountA() {
        // Returns the numerator of the income pair, or null when there is no income pair. The cast
        // throws if the stored value is not a Double.
        if(incomeHolder != null)
            return (Double)incomeHolder.getNumerator().getValue();
        else
            return null;
    }
    
    @Override
    public Double getAmountB() {        
        // Prefers the wealth pair's denominator and falls back to the income pair's denominator.
        // It returns null only when both pairs are absent.
        if(wealthHolder != null)
            return (Double)wealthHolder.getDenominator().getValue();
        else if(incomeHolder != null)
            return (Double)incomeHolder.getDenominator().getValue();
        else
            return null;
    }    

    @Override
    public boolean isResident() {
        return declarationWrapper.isResident();
    }

    @Override
    public boolean isSeparated() {
        // Returns the joint flag as it stands.
        return joint;
    }

    /** The declaration's model keeps no such mark: private and business participations stay apart. */
    @Override
    public boolean isQualifiedCombined() {
        return false;
    }

    @Override
    public IKGemeinde getCantonalMunicipality() {
        // Index 0 holds the cantonal municipality and index 1 the reformed church municipality.
        return municipalities[0];
    }

    @Override
    public IKGemeinde getReformedChurch() {
        return municipalities[1];
    }

    @Override
    public ISGemeinde getSchoolMunicipality() {
        return stateMunicipality;
    }

    @Override
    public int getTaxYearCount() {
        return stateCode;
    }
    
 	@Override
    public TaxDetails getDetails() {        
    	// The section model serves as the details, and the two lookups below delegate to
    	// findPerson and getPerson. getPerson throws for an index outside the list.
    	return getSectionModel();
    }

		@Override
		public TaxReturn getTaxReturn(String id) {
			return findPerson(id);
		}
		
		@Override
		public TaxReturn getTaxReturnAt(int index) {
			return getPerson(index);
		}
}
