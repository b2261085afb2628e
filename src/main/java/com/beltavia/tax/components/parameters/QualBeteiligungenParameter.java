package com.beltavia.tax.components.parameters;

import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IQualBeteiligung;

import java.util.List;

/**
 * The qualified participations (state or federal, after the id).
 */
public class QualBeteiligungenParameter extends GenericParameter<List<IQualBeteiligung>> {
    public QualBeteiligungenParameter(Gp id, List<IQualBeteiligung> value) {
        super(id, value);
    }
}
