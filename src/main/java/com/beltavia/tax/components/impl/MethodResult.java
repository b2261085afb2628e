package com.beltavia.tax.components.impl;

import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.Warning;
import com.beltavia.tax.components.interfaces.WarningsCollection;

/**
 * The result of a calculation: the value, the status (succeeded until an error is set) and the
 * warnings raised on the way.
 */
public class MethodResult<T> implements IMethodResult<T> {
    private T result;
    private Status status = Status.Succeeded;
    private final WarningsCollection warnings = new WarningsCollection();

    @Override
    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /** Marks the result failed. */
    public void setStatusError() {
        this.status = Status.Error;
    }

    /** Marks the result usable but with warnings; a failed result stays failed. */
    public void setStatusWarning() {
        if (status != Status.Error) {
            this.status = Status.Warning;
        }
    }

    /** Only an error makes the result unusable; warnings do not. */
    @Override
    public boolean isSucceeded() {
        return status != Status.Error;
    }

    @Override
    public WarningsCollection getWarnings() {
        return warnings;
    }

    public void addWarning(Warning warning) {
        warnings.add(warning);
    }
}
