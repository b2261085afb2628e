/*
 * Holds one checked value for ValidationChecks, plus flags that choose how isCheckable judges it.
 * By default force check is on, zeros are not treated as empty and the check is not disabled.
 * Equality and hash use only the value's name, so checks on values with the same name are equal. A
 * value must be set before equals, hashCode or toString is called.
 */
package unnamed;

public class ValidationCheck
{
	private AbstractValue value;
	private boolean forceCheck;
	private boolean treatZeroAsEmpty;
	private boolean disabled;

	/**
	 * The ValidationChecks this check was created for.
	 */
	final ValidationChecks owner;

	public ValidationCheck(ValidationChecks checks)
	{
		this.owner = checks;
		this.value = null;
		this.forceCheck = true;
		this.treatZeroAsEmpty = false;
		this.disabled = false;
	}

	public AbstractValue getValue()
	{
		return value;
	}

	public void setValue(AbstractValue value)
	{
		this.value = value;
	}

	public boolean isForceCheck()
	{
		return forceCheck;
	}

	public void setForceCheck(boolean forceCheck)
	{
		this.forceCheck = forceCheck;
	}

	public boolean isTreatZeroAsEmpty()
	{
		return treatZeroAsEmpty;
	}

	public void setTreatZeroAsEmpty(boolean treatZeroAsEmpty)
	{
		this.treatZeroAsEmpty = treatZeroAsEmpty;
	}

	public boolean isDisabled()
	{
		return disabled;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "[" 
				+ "value: " + getValue().getName() 
				+ ", forceCheck: " + isForceCheck() 
				+ ", treatZeroAsEmpty: " + isTreatZeroAsEmpty()
				+ "]";
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (obj != null && obj instanceof ValidationCheck)
		{
			return this.value.getName().equals(((ValidationCheck) obj).value.getName());
		}
		return false;
	}
	
	@Override
	public int hashCode()
	{
		return value.getName().hashCode();
	}
}
