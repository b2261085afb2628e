package unnamed;

import com.beltavia.tax.data.IKGemeinde;
import com.beltavia.tax.data.ISGemeinde;
import com.beltavia.tax.data.IVGemeinde;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * The taxpayer as the cantonal tax processor sees it in one scope: the personal data read from
 * the processor's parameters, and one tax return per cantonal entry with a commune record per
 * communal entry. A change event sets the taxation type of the returns it concerns anew and
 * stamps them with the time of the change.
 */
final class TaxpayerData implements TaxPayer
{
    private static final Logger LOGGER = Logger.getLogger(TaxpayerData.class.getName());

    private final CantonalTaxProcessor processor;

    private final ScopeView scope;

    private final List<CantonTaxResult> taxReturns = new ArrayList<CantonTaxResult>();

    private final Details details = new Details();

    private final Map<Religion, Double> amounts = new EnumMap<Religion, Double>(Religion.class);

    TaxpayerData(CantonalTaxProcessor processor, ScopeView scope)
    {
        this.processor = processor;
        this.scope = scope;

        RepeatableField cantonal = processor.getRepeatable(TaxField.CANTONAL);
        RepeatableField communal = cantonal.getRepeatable(TaxField.CANTONAL_REPCC);
        for (ScopeNode element : cantonal.getElementScopes(scope))
        {
            ScopeView cantonalScope = scope.forScope(element);
            CantonTaxResult taxReturn = new CantonTaxResult(processor, this,
                    cantonal.getString(cantonalScope, TaxField.CANTONAL_TARGETCANTON));
            for (ScopeNode communalElement : communal.getElementScopes(cantonalScope))
            {
                ScopeView communalScope = cantonalScope.forScope(communalElement);
                String commune = communal.getString(communalScope, TaxField.CANTONAL_REPCC_COMMUNE);
                String module = communal.getString(communalScope, TaxField.CANTONAL_REPCC_CANTON);
                Map<String, IVGemeinde> gemeinden = module == null ? null : processor.getGemeindenByModule(module);
                taxReturn.addItem(new CommuneRecord(communal.getString(communalScope, TaxField.CANTONAL_REPCC_UUID),
                        commune, gemeinden == null ? null : gemeinden.get(commune)));
            }
            taxReturns.add(taxReturn);
        }
    }

    @Override
    public List<CantonTaxResult> getTaxReturns()
    {
        return Collections.unmodifiableList(taxReturns);
    }

    /** The return of the canton with the given code, or null. */
    @Override
    public TaxReturn getTaxReturn(String canton)
    {
        for (CantonTaxResult taxReturn : taxReturns)
        {
            if (taxReturn.getId() != null && taxReturn.getId().equals(canton))
            {
                return taxReturn;
            }
        }
        return null;
    }

    @Override
    public TaxReturn getTaxReturnAt(int index)
    {
        return taxReturns.get(index);
    }

    @Override
    public TaxDetails getDetails()
    {
        return details;
    }

    /**
     * Passes a change on: personal and overall changes concern every return, a canton change only
     * the return of that canton.
     */
    public void postEvent(DataChangeEvent event)
    {
        LOGGER.fine("data change: " + event.getScope() + ", " + event.getName());
        TaxationType taxationType = getTaxationType();
        Date now = new Date();
        if (event.getScope() != DataScope.CANTON_DATA)
        {
            details.setTaxPeriod(taxationType);
        }
        for (CantonTaxResult taxReturn : taxReturns)
        {
            if (event.getScope() != DataScope.CANTON_DATA
                    || (taxReturn.getId() != null && taxReturn.getId().equalsIgnoreCase(event.getName())))
            {
                taxReturn.setTaxPeriod(taxationType);
                taxReturn.setDate(now);
            }
        }
    }

    /** A change of everything. */
    public void notifyChanged()
    {
        postEvent(new DataChangeEvent(this, DataScope.ALL, null));
    }

    /** The number of children of the given religion. */
    @Override
    public int getFieldIndex(Religion religion)
    {
        TaxField field;
        switch (religion)
        {
            case RomanCatholic:
                field = TaxField.childReligionCountRomCath;
                break;
            case EvangelicReformed:
                field = TaxField.childReligionCountEvRef;
                break;
            case ChristianCatholic:
                field = TaxField.childReligionCountChristCath;
                break;
            case Israelic:
                field = TaxField.childReligionCountIsraelic;
                break;
            case Other:
                field = TaxField.childReligionCountOther;
                break;
            default:
                return 0;
        }
        return getInt(field);
    }

    /** The year in which the tax period starts; 0 without a start. */
    @Override
    public int getPeriodYear()
    {
        Date start = processor.getDate(scope, TaxField.TAXPERIODSTART);
        if (start == null)
        {
            return 0;
        }
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(start);
        return calendar.get(Calendar.YEAR);
    }

    /** The children for whom the parents get the tax reduction. */
    @Override
    public int getChildrenCount()
    {
        return getInt(TaxField.CHILDCOUNT_WITHPARENTSTAXREDUCTION);
    }

    /** The index of the marital state among the civil states; -1 when it is not set. */
    @Override
    public int getMaritalStatusCode()
    {
        CivilStatus status = CivilStatus.fromValue(processor.getString(scope, TaxField.MARITALSTATE));
        return status == null ? -1 : status.ordinal();
    }

    /** The taxpayer's personal data. */
    @Override
    public PersonalInfo getStartDate()
    {
        return new Person(TaxField.P1_DATEOFBIRTH, TaxField.P1_GENDER, TaxField.P1_RELIGION);
    }

    /** The partner's personal data. */
    @Override
    public PersonalInfo getEndDate()
    {
        return new Person(TaxField.P2_DATEOFBIRTH, TaxField.P2_GENDER, TaxField.P2_RELIGION);
    }

    /** The taxpayer's age in whole years at the end of the tax period; 0 when a date is missing. */
    @Override
    public int getAge()
    {
        Date birth = processor.getDate(scope, TaxField.P1_DATEOFBIRTH);
        Date end = processor.getDate(scope, TaxField.TAXPERIODEND);
        if (birth == null || end == null)
        {
            return 0;
        }
        Calendar from = new GregorianCalendar();
        from.setTime(birth);
        Calendar to = new GregorianCalendar();
        to.setTime(end);
        int age = to.get(Calendar.YEAR) - from.get(Calendar.YEAR);
        if (to.get(Calendar.MONTH) < from.get(Calendar.MONTH)
                || (to.get(Calendar.MONTH) == from.get(Calendar.MONTH)
                        && to.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH)))
        {
            age--;
        }
        return age;
    }

    @Override
    public int getNumberOfChildren()
    {
        RepeatableField children = processor.getRepeatable(TaxField.CHILDREN);
        return children == null ? 0 : children.size(scope);
    }

    @Override
    public Boolean isMarried()
    {
        return processor.getBoolean(scope, TaxField.HASPARTNER);
    }

    /** Whether the taxpayer belongs to a church that levies church tax; null without a religion. */
    @Override
    public Boolean isChurchMember()
    {
        Religion religion = Religion.fromValue(processor.getString(scope, TaxField.P1_RELIGION));
        if (religion == null)
        {
            return null;
        }
        return Boolean.valueOf(religion == Religion.RomanCatholic || religion == Religion.EvangelicReformed
                || religion == Religion.ChristianCatholic || religion == Religion.Israelic);
    }

    @Override
    public void setAmount(Religion type, Double value)
    {
        amounts.put(type, value);
    }

    /** The withholding tax of the year. */
    @Override
    public Double getAmountA()
    {
        return toDouble(processor.getValue(scope, TaxField.withholdingTax));
    }

    /** The withholding tax of the year before. */
    @Override
    public Double getAmountB()
    {
        return toDouble(processor.getValue(scope, TaxField.withholdingTaxPrevYear));
    }

    /** Resident when at least one canton taxes the taxpayer. */
    @Override
    public boolean isResident()
    {
        return !taxReturns.isEmpty();
    }

    @Override
    public boolean isSeparated()
    {
        CivilStatus status = CivilStatus.fromValue(processor.getString(scope, TaxField.MARITALSTATE));
        return status == CivilStatus.Separated || status == CivilStatus.RP_Separated;
    }

    /** The qualified participations are taxed as one where the scope marks them neutral. */
    @Override
    public boolean isQualifiedCombined()
    {
        return Boolean.TRUE.equals(processor.getBoolean(scope, TaxField.qualifiedNeutral));
    }

    /** The scope names communes by name only; these are not known here. */
    @Override
    public IKGemeinde getCantonalMunicipality()
    {
        return null;
    }

    @Override
    public IKGemeinde getReformedChurch()
    {
        return null;
    }

    @Override
    public ISGemeinde getSchoolMunicipality()
    {
        return null;
    }

    /** The days of the tax period, both ends included; 0 when a date is missing. */
    @Override
    public int getTaxYearCount()
    {
        Date start = processor.getDate(scope, TaxField.TAXPERIODSTART);
        Date end = processor.getDate(scope, TaxField.TAXPERIODEND);
        if (start == null || end == null)
        {
            return 0;
        }
        Calendar from = new GregorianCalendar();
        from.setTime(start);
        int days = 1;
        while (from.getTime().before(end))
        {
            from.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        return days;
    }

    /** Splitting for couples, the family rate for a single person with children, else single. */
    private TaxationType getTaxationType()
    {
        if (Boolean.TRUE.equals(isMarried()))
        {
            return TaxationType.Splitting;
        }
        return getNumberOfChildren() > 0 ? TaxationType.SingleWithChildren : TaxationType.Single;
    }

    private int getInt(TaxField field)
    {
        Object value = processor.getValue(scope, field);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    private static Double toDouble(Object value)
    {
        return value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : null;
    }

    /** The results of the whole taxpayer, one store per calculation. */
    private static final class Details implements TaxDetails
    {
        private final Map<TaxCalcKey, TaxValues> values = new EnumMap<TaxCalcKey, TaxValues>(TaxCalcKey.class);

        private TaxationType taxPeriod;

        Details()
        {
            for (TaxCalcKey key : TaxCalcKey.values())
            {
                values.put(key, new TaxValueStore());
            }
        }

        @Override
        public TaxValues getTaxValues(TaxCalcKey key)
        {
            return values.get(key);
        }

        @Override
        public TaxationType getTaxPeriod()
        {
            return taxPeriod;
        }

        @Override
        public void setTaxPeriod(TaxationType value)
        {
            this.taxPeriod = value;
        }
    }

    /** One person's data as the processor's parameters give it. */
    private final class Person implements PersonalInfo
    {
        private final TaxField birthDate;

        private final TaxField gender;

        private final TaxField religion;

        Person(TaxField birthDate, TaxField gender, TaxField religion)
        {
            this.birthDate = birthDate;
            this.gender = gender;
            this.religion = religion;
        }

        @Override
        public CivilStatus getCivilStatusValue()
        {
            return CivilStatus.fromValue(processor.getString(scope, TaxField.MARITALSTATE));
        }

        @Override
        public Gender getGender()
        {
            return Gender.fromValue(processor.getString(scope, gender));
        }

        @Override
        public Religion getReligion()
        {
            return Religion.fromValue(processor.getString(scope, religion));
        }

        @Override
        public Date getBirthDate()
        {
            return processor.getDate(scope, birthDate);
        }

        @Override
        public Date getMarriageDate()
        {
            return processor.getDate(scope, TaxField.MaritalStateSince);
        }
    }
}
