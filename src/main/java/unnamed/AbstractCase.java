/*
 * A validation case over a set of values and checkers. refresh reports OK while the case is
 * suspended or while its trigger is set and not triggered; otherwise it stores the result of the
 * subclass's computeStatus, and a warning case turns ERROR into WARNING. Values come from three
 * places: the added values, an explicit wrong-value list, and each checker's values. getValues,
 * getPrimaryValue and getHint read these in fixed orders. One property-change listener is spread
 * to every value, checker and trigger, and reset and apply suspend or resume the case and then
 * notify that listener.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractCase extends AbstractTrigger implements RowCase {
     private static final Logger log = Logger.getLogger(AbstractCase.class.getName());
 
    private boolean warning = false;
    /**
     * Filled one at a time by addValue, with no duplicates and no nulls; hasInvalidValues and
     * hasValues read only this list.
     */
    private List values = new ArrayList();
    /**
     * Replaced as a whole by setWrongValues or addValues and never merged with values; when
     * non-empty it takes precedence in getValues and getPrimaryValue.
     */
    private List wrongValues = new ArrayList();
    private List checkers = new ArrayList();
    /**
     * The last listener given to addListener; reset and apply notify only this one, and
     * removeListener clears it whichever listener is passed.
     */
    private PropertyChangeListener listener = null;
 
    private String caseName;
    private String message;
    private FormattedMessage messageSource;
    private IndexedItem indexProvider;
    /**
     * Changes only through refresh, so a case that was never refreshed reports OK.
     */
    private CheckResult status = CheckResult.OK;
    private AbstractValue primaryValue = null;
    /**
     * Optional condition; while it is set and not triggered, refresh reports OK without calling
     * computeStatus.
     */
    private ValueTrigger trigger = null;
    /**
     * Set by reset and cleared by apply; while set, refresh reports OK regardless of the trigger.
     */
    private boolean suspended = false;
    /**
     * -1 means no row: getHint then leaves out table and row, and getCount returns -1 as is.
     */
    private int row = -1;
    private String table = "";
    private String moduleId = "";
    private boolean active;
    private TaxAuthority category;

    public AbstractCase() {
        this("", "");
    }
    
    public AbstractCase(String message) {
        this(message, "");
    }
    
    /**
     * Both shorter constructors end here, using empty strings for the parts they omit; the message
     * source and index provider start unset.
     */
    public AbstractCase(String message, String caseName) {
        setMessageText(message);
        setCaseName(caseName);

        messageSource = null;
        indexProvider = null;
    }
    
    @Override
    public void dispose() {
        listener = null;
        if (messageSource != null) {
            messageSource.dispose();
            messageSource = null;
        }
        if (indexProvider != null) {
            indexProvider.dispose();
            indexProvider = null;
        }
        if (values != null) {
            values.clear();
        }
        if (checkers != null) {
            checkers.clear();
        }
    }

    public String getCaseName() {
        return caseName;
    }
    
    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }
    
    @Override
    public String getLabel() {
        if (messageSource != null)
            return messageSource.getMessage();
        return message;
    }
 
    /**
     * The message the case shows when it finds an error (the name the cases use for setMessageText).
     */
    public void setErrorMessage(String message) {
        setMessageText(message);
    }

    public void setMessageText(String message) {
        this.message = message;
    }

    public void setMessageSource(FormattedMessage messageSource) {
        this.messageSource = messageSource;
    }
    
    public List getValues2() {
        return values;
    }

    /**
     * The values added to the case (the same list as getValues2).
     */
    @SuppressWarnings("unchecked")
    protected List<AbstractValue> getAddedValues() {
        return values;
    }
    
    /**
     * Duplicates are found with contains, that is by equals; both a duplicate and null are logged
     * and ignored rather than thrown.
     */
    public void addValue(AbstractValue value) {
        if (value != null) {
            if (!values.contains(value)) {
                values.add(value);
            } else {
                log.log(Level.WARNING, "value '"+value.getName()+"' already exists in the list");
            }
        } else {
            log.log(Level.WARNING, "value is null");
        }
    }

    /**
     * Builds a new list of the given cells in order and installs it as the wrong-value list;
     * values stays unchanged, a later call discards these cells, and null elements are kept.
     */
    public void addValues(AbstractValue... cells) {
        List tmpList = new ArrayList();
        for (AbstractValue c : cells ) {
            tmpList.add(c);
        }
        setWrongValues(tmpList);
    }

    public void setWrongValues(List wrongValues) {
        this.wrongValues = wrongValues;
    }

    @SuppressWarnings("unchecked")
    public List<ValueChecker> getCheckers() {
        return checkers;
    }
    
    /**
     * A null checker, or one equal to a checker already added, is logged and skipped. An
     * AbstractChecker whose strictness was never set explicitly takes the case's current
     * strictness; a later setStrict on the case overrides every checker anyway.
     */
    public void addChecker(ValueChecker checker) {
        if (checker != null) {
            if (!checkers.contains(checker)) {
                checkers.add(checker);
                // Trigger.strict 设为与 case 一致
                if(checker instanceof AbstractChecker){
                    AbstractChecker checker2 = (AbstractChecker)checker;
                    if(!checker2.isStrictSet()){
                        ((AbstractTrigger)checker2).setStrict(this.isStrict());
                    }
                }
            } else {
                log.log(Level.WARNING, "checker already exists in the list");
            }
        } else {
            log.log(Level.WARNING, "checker is null");
        }
    }
    
    /**
     * Scans only the added values, not checker or wrong values, and stops at the first value for
     * which checkValue is false, that is an applicable value that is not empty (a strict fraction
     * must be non-zero).
     */
    protected boolean hasInvalidValues() {
        Iterator iterator = getValues2().iterator();
        while (iterator.hasNext()) {
            AbstractValue value = (AbstractValue) iterator.next();
            if (!checkValue(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean checkValue(AbstractValue value) {
        return super.checkValueWithMode(value, isStrict());
    }
       
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        
        if (indexProvider != null) {
            sb.append("Idx: '");
            sb.append(indexProvider.getIndex());
            sb.append("'. ");
        }
        if (StringUtils.isNotBlank(getCaseName())) {
            sb.append("Case. '");
            sb.append(getCaseName());
            sb.append("'. ");
        }
        
        sb.append("Message: '");
        sb.append(getLabel());
        
        return sb.toString();
    }

    @Override
    public void addListener(PropertyChangeListener l) {
        // Registers l on the values, checkers and trigger present now; values or checkers added
        // later are not registered.
        this.listener = l;
        Iterator i = getValues2().iterator();
        while (i.hasNext()) {
            AbstractValue v = (AbstractValue) i.next();
            v.addUpdateListener(l);
        }
        i = getCheckers().iterator();
        while (i.hasNext()) {
        	ValueChecker v = (ValueChecker) i.next();
            v.addListener(l);
        }
        if (trigger != null)
            trigger.addListener(l);
    }

    @Override
    public void removeListener(PropertyChangeListener l) {
        // Unregisters l from the same places addListener used; the stored listener is cleared even
        // if a different listener was passed.
        this.listener = null;
        Iterator i = getValues2().iterator();
        while (i.hasNext()) {
            AbstractValue v = (AbstractValue) i.next();
            v.removeUpdateListener(l);
        }
        i = getCheckers().iterator();
        while (i.hasNext()) {
        	ValueChecker v = (ValueChecker) i.next();
            v.removeListener(l);
        }
        if (trigger != null)
            trigger.removeListener(l);
    }

    @Override
    public final void refresh() {
        if (suspended) {
            setStatus(CheckResult.OK);
            return;
        }
        if ((trigger == null) || (trigger.isTriggered()))
            setStatus(computeStatus());
        else
            setStatus(CheckResult.OK);
    }
    
    /**
     * Subclasses decide the raw result here; setStatus may still turn ERROR into WARNING.
     */
    protected abstract CheckResult computeStatus();
    
    @Override
    public CheckResult getStatus() {
        return status;
    }
    
    /**
     * Example: with warning set, ERROR is stored as WARNING, while OK and WARNING are stored
     * unchanged.
     */
    private void setStatus(CheckResult status) {
        // A case marked as warning reports its errors as warnings.
        this.status = (warning && status == CheckResult.ERROR) ? CheckResult.WARNING : status;
    }

    /**
     * Marks the case as a warning: what it finds does not stop the declaration.
     */
    public void setWarning(boolean warning) {
        this.warning = warning;
    }

    public boolean isWarning() {
        return warning;
    }
    
    @Override
    public AbstractValue getPrimaryValue() {
        if (primaryValue != null) {
            return primaryValue;
        } else {
            if (!wrongValues.isEmpty()) {
                return (AbstractValue) wrongValues.get(0);
            } else if (!values.isEmpty()) {
                return (AbstractValue) values.get(0);
            } else {
                List list = getCheckers();
                if (!list.isEmpty()) {
                    return ((ValueChecker) list.get(0)).getValue();
                } else {
                    return null;
                }
            }
        }
    }
    
    public final void setIndexProvider(IndexedItem indexProvider) {
        this.indexProvider = indexProvider;
    }

    // The names the forms use for setIndexProvider.

    public final void setIndexHolder(IndexedItem indexProvider) {
        setIndexProvider(indexProvider);
    }

    public final void setIndexedItem(IndexedItem indexProvider) {
        setIndexProvider(indexProvider);
    }

    public final void setIndexItem(IndexedItem indexProvider) {
        setIndexProvider(indexProvider);
    }

    public final void setIndex(IndexedItem indexProvider) {
        setIndexProvider(indexProvider);
    }

    /**
     * The row index a case reports is added among its conditions: it sets the index provider.
     */
    public final void addCondition(IndexedItem indexProvider) {
        setIndexProvider(indexProvider);
    }

    // The names the forms use for addChecker and, with a trigger (the condition under which the
    // case applies), for setTrigger.

    public void add(ValueChecker checker) {
        addChecker(checker);
    }

    public void add(ValueTrigger trigger) {
        setTrigger(trigger);
    }

    public void addChecker(ValueTrigger trigger) {
        setTrigger(trigger);
    }

    public void addCheck(ValueChecker checker) {
        addChecker(checker);
    }

    public void addCheck(ValueTrigger trigger) {
        setTrigger(trigger);
    }

    public void addCondition(ValueChecker checker) {
        addChecker(checker);
    }

    public void addCondition(ValueTrigger trigger) {
        setTrigger(trigger);
    }

    public void addRule(ValueChecker checker) {
        addChecker(checker);
    }

    public void addRule(ValueTrigger trigger) {
        setTrigger(trigger);
    }

    public void addCase(ValueChecker checker) {
        addChecker(checker);
    }

    public void addCase(ValueTrigger trigger) {
        setTrigger(trigger);
    }

    public void setCondition(ValueTrigger trigger) {
        setTrigger(trigger);
    }

    public void setRule(ValueChecker checker) {
        addChecker(checker);
    }

    /**
     * The message of the case, formatted with its values (setTableName keeps the table
     * name).
     */
    public void setMessage(FormattedMessage message) {
        setMessageSource(message);
    }
    
    @Override
    public int getIndex() {
        // Without an index provider the case reports IndexHolder.noIndex().
        if (indexProvider != null)
            return indexProvider.getIndex();
        else
            return IndexHolder.noIndex();
    }
    
    /**
     * @return true if case has any data value
     */
    public boolean hasValues() {
        // Counts only added values; checker values and wrong values are ignored.
        return (values != null) && (values.size() > 0 );
    }
    
    /**
     * Builds a fresh list: the added values first, then each checker's values in checker order.
     * Duplicates are kept, and wrong values and trigger values are left out. Example: values [a]
     * and checkers over [b, c] and [a] give [a, b, c, a].
     */
    protected final List collectValues() {
        List newList = new ArrayList();

        Iterator iter2 = valuesIterator();
        while (iter2.hasNext()) {
            AbstractValue val = (AbstractValue) iter2.next();
            newList.add(val);
        }
        
        iter2 = checkersIterator();
        while (iter2.hasNext()) {
        	ValueChecker checker = (ValueChecker) iter2.next();
            AbstractValue[] vals = checker.getValues();
            for (int i = 0; i < vals.length; i++) {
                newList.add(vals[i]);
            }
        }
        
        return newList;
    }

    /**
     * Same order as collectValues, but keeps only values for which checkValue is true, that is
     * values that are not applicable or count as empty.
     */
    protected final List collectValidValues() {
        List newList = new ArrayList();

        Iterator iter2 = valuesIterator();
        while (iter2.hasNext()) {
            AbstractValue val = (AbstractValue) iter2.next();
            if(checkValue(val)) {
                newList.add(val);
            }
        }        

        iter2 = checkersIterator();
        while (iter2.hasNext()) {
        	ValueChecker checker = (ValueChecker) iter2.next();
            AbstractValue[] vals = checker.getValues();
            for (int i = 0; i < vals.length; i++) {
            	if(checkValue(vals[i])) {
            		newList.add(vals[i]);
            	}
            }
        }

        return newList;
    }

    protected Iterator valuesIterator() {
        return values.iterator();
    }
    
    protected Iterator checkersIterator() {
        return checkers.iterator();
    }
    
    public void setPrimaryValue(AbstractValue primaryValue) {
        this.primaryValue = primaryValue;
    }
    
    public void setTrigger(ValueTrigger trigger) {
        this.trigger = trigger;
    }
    
    public boolean hasValue(AbstractValue value) {
        // Goes through collectValues, so wrong values and trigger values never count as part of
        // the case.
        return getAllValues().contains(value);
    }
    
    public List getAllValues() {
        return collectValues();
    }
    
    @Override
    public List getValues() {
        // A non-empty wrong-value list is returned as is; otherwise a newly collected list of
        // added and checker values.
        if ((wrongValues != null) && (!wrongValues.isEmpty())) {
            return wrongValues;
        } else {
            return collectValues();
        }
    }
    
    protected final List getWrongValueList() {
        return wrongValues;
    }
    
    /**
     * Suspends this case and notifies the listener.
     *
     * The flag is evaluated in refresh().
     */
    @Override
    public void reset() {
        // The flag is set before refresh so the status becomes OK at once; the SUSPENDED event is
        // then sent with the case as source, even if the case was already suspended.
        suspended = true;
        refresh();
        if (listener != null) {
            listener.propertyChange(new PropertyChangeEvent(this, "SUSPENDED", Boolean.FALSE, Boolean.TRUE));
        }
    }
    
    /**
     * Resumes this case and notifies the listener.
     *
     * The flag is evaluated in refresh().
     */
    @Override
    public void apply() {
        // Clearing the flag before refresh lets computeStatus run again, subject to the trigger.
        suspended = false;
        refresh();
        if (listener != null) {
            listener.propertyChange(new PropertyChangeEvent(this, "RESUMED", Boolean.FALSE, Boolean.TRUE));
        }
    }

    @Override
    public final int getCount() {
    	// Returns the row number; CaseComparator uses it as the last sort key.
    	return row;
    }
    public final void setRow(int row) {
    	this.row = row;
    }
    
    @Override
    public void setStrict(boolean strict2) {
        // Marks the case's own strictness as set, then forces the same value on every checker and
        // marks each as set too. Every checker must be an AbstractChecker here, since each is
        // cast.
        super.setStrict(strict2);
        Iterator i = checkersIterator();
        while (i.hasNext()) {
            AbstractChecker v = (AbstractChecker) i.next();
            v.setStrict(strict2);
        }
    }
    
    public boolean isSuspended() {
        return suspended;
    }

	/**
	 * getTableName/setTableName store the table name, and getTooltip/setLabel store the module id.
	 * CaseComparator sorts on these, and getHint() prints them.
	 */
	@Override
	public String getTableName() {
		return table;
	}

	@Override
	public void setTableName(String table) {
		this.table = table;
	}

	@Override
	public String getTooltip() {
		return moduleId;
	}

	@Override
	public void setLabel(String moduleId) {
		this.moduleId = moduleId;
	}

	@Override
    public String getHint() {
        // Builds debug text in a fixed order: table and row (only when a row is set), module id
        // (only when not blank), wrong values, added values, each checker's values on a line of
        // its own, then the trigger's values. Each value prints as name - Empty or name = display
        // value, followed by a semicolon.
        StringBuffer sb = new StringBuffer();
          
        sb.append("\n");
        sb.append("----- Debug info -----");
        sb.append("\n");
        if (row != -1) {
        	sb.append("Table: "+table+"\n");
        	sb.append("Row: "+row+"\n");
        }
        if (StringUtils.isNotBlank(moduleId)) {
        	sb.append("Module Id: "+moduleId+"\n");
        }
        if (wrongValues.size() > 0) {
	        sb.append("Wrong values: ");
	        List wvList = wrongValues;
	        Iterator wvI = wvList.iterator();
	        while (wvI.hasNext()) {
	        	AbstractValue val = (AbstractValue)wvI.next();
	        	sb.append(val.getName());
	        	if (val.isEmpty()) 
	        		sb.append(" - Empty");
	        	else {
	        		sb.append(" = ");
	        		sb.append(val.getDisplayValue());
	        	}
	        	sb.append("; ");
	        }
	        sb.append("\n");
        }
        if (values.size() > 0 ) {
	        sb.append("Values: ");
	        Iterator vi = values.iterator();
	        while (vi.hasNext()) {
	        	AbstractValue val = (AbstractValue)vi.next();
	        	sb.append(val.getName());
	        	if (val.isEmpty()) 
	        		sb.append(" - Empty");
	        	else {
	        		sb.append(" = ");
	        		sb.append(val.getDisplayValue());
	        	}
	        	sb.append("; ");
	        }
	        sb.append("\n");
        }
        if (checkers.size() > 0) { 
	        sb.append("Checker's values: ");
	        Iterator ci = checkers.iterator();
	        while (ci.hasNext()) {
	        	ValueChecker checker = (ValueChecker)ci.next();
	        	// Arrays.asList gives a list view over the checker's array just for iterating it.
	        	List chList = Arrays.<AbstractValue>asList(checker.getValues());
	        	Iterator chI = chList.iterator();
		        while (chI.hasNext()) {
		        	AbstractValue val = (AbstractValue)chI.next();
		        	sb.append(val.getName());
		        	if (val.isEmpty()) 
		        		sb.append(" - Empty");
		        	else {
		        		sb.append(" = ");
		        		sb.append(val.getDisplayValue());
		        	}
		        	sb.append("; ");
		        }
		        sb.append("\n");
	        }
        }
        if (trigger != null) {
	        sb.append("Trigger's values: ");
	        List tri = Arrays.<AbstractValue>asList(trigger.getValues());
	        Iterator ti = tri.iterator();
	        while (ti.hasNext()) {
	        	AbstractValue val = (AbstractValue)ti.next();
	        	sb.append(val.getName());
	        	if (val.isEmpty()) 
	        		sb.append(" - Empty");
	        	else {
	        		sb.append(" = ");
	        		sb.append(val.getDisplayValue());
	        	}
	        	sb.append("; ");
	        }
	        sb.append("\n");
        }
        return sb.toString();
    }

	@Override
	public boolean isEnabled() {
		return active;
	}

	@Override
	public TaxAuthority getFormat() {
		return category;
	}

	@Override
	public void setFormat(TaxAuthority category) {
		// CaseProcessor.hasCantonalTaxCase compares this value against one authority for the error
		// cases.
		this.category = category;
	}
 
}
