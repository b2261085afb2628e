package com.beltavia.tax.components.impl;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IGenericParameter;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.Module;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The values of a tax calculation, one per {@link Gp} id, in the order they were first added. The
 * module and the tax year are carried as integer values under {@link Gp#Module} (the module id)
 * and {@link Gp#Steuerjahr}.
 */
public class Parameters implements IParameters {
    /** The taxes the calculators write back; a new run has to compute them again. */
    private static final Set<Gp> CALCULATED = EnumSet.of(Gp.EinfacheEinkommenssteuerStaat,
            Gp.EinfacheVermoegenssteuerStaat, Gp.EinfacheStaatssteuer, Gp.EinkommenssteuerStaat,
            Gp.VermoegenssteuerStaat, Gp.Staatssteuer, Gp.EinkommenssteuerGemeinde, Gp.VermoegenssteuerGemeinde,
            Gp.Gemeindesteuer, Gp.Kirchensteuer, Gp.PersoenlicheSteuer, Gp.Feuerwehsteuer, Gp.Spielgewinnsteuer,
            Gp.Liegenschaftssteuer, Gp.VermoegenssteuerErleichterung, Gp.EinkommenssteuerBund,
            Gp.SatzBestimmendesEinkommenBeiSplitting, Gp.TotalSteuerBetrag, Gp.TotalSteuerKapitalisierungAusVorsorge);

    private final Map<Gp, IGenericParameter<?>> values = new LinkedHashMap<Gp, IGenericParameter<?>>();

    @Override
    public void add(IGenericParameter<?> parameter) {
        values.put(parameter.getId(), parameter);
    }

    @Override
    public <T extends IGenericParameter<?>> T get(Gp id, Class<T> type) {
        IGenericParameter<?> parameter = values.get(id);
        return type.isInstance(parameter) ? type.cast(parameter) : null;
    }

    @Override
    public Module getModule() throws MissingDataException {
        Module module = Module.get(getInteger(Gp.Module));
        if (module == null) {
            throw new MissingDataException(Gp.Module);
        }
        return module;
    }

    @Override
    public int getSteuerjahr() throws MissingDataException {
        return getInteger(Gp.Steuerjahr);
    }

    private int getInteger(Gp id) throws MissingDataException {
        IGenericParameter<?> parameter = values.get(id);
        if (parameter == null || !(parameter.getValue() instanceof Number)) {
            throw new MissingDataException(id);
        }
        return ((Number) parameter.getValue()).intValue();
    }

    @Override
    public void resetCalculatedValues() {
        values.keySet().removeAll(CALCULATED);
    }

    @Override
    public Iterator<IGenericParameter<?>> iterator() {
        // a copy, so that a loop over the values may add to them
        return new ArrayList<IGenericParameter<?>>(values.values()).iterator();
    }
}
