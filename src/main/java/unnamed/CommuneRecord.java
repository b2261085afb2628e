package unnamed;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.data.IVGemeinde;

import java.util.EnumMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * One communal entry of a cantonal tax return: its uuid is the code under which the processor
 * writes the commune's church tax back, its name the commune of the entry. The tax factors come
 * from the commune of the tax rates, when one of that name is known.
 */
final class CommuneRecord implements Municipality
{
    private static final Logger LOGGER = Logger.getLogger(CommuneRecord.class.getName());

    private final String code;

    private final String name;

    private final IVGemeinde gemeinde;

    private final Map<ChurchType, TaxValues> churchTaxes = new EnumMap<ChurchType, TaxValues>(ChurchType.class);

    CommuneRecord(String code, String name, IVGemeinde gemeinde)
    {
        this.code = code;
        this.name = name;
        this.gemeinde = gemeinde;
        // Every church type gets a store up front, so getChurchTax never returns null.
        for (ChurchType churchType : ChurchType.values())
        {
            churchTaxes.put(churchType, new TaxValueStore());
        }
    }

    /** The id of the commune in the tax rates; 0 when the commune is not known there. */
    @Override
    public int getId()
    {
        return gemeinde == null ? 0 : gemeinde.getId();
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getCode()
    {
        return code;
    }

    /** The communal tax factor of natural persons, in per cent. */
    @Override
    public int getTaxFactor()
    {
        return (int) getSteuerfuss(SteuerfussTyp.Gemeinde_NP);
    }

    @Override
    public double getMunicipalRate()
    {
        return getSteuerfuss(SteuerfussTyp.Gemeinde_NP);
    }

    @Override
    public double getSurcharge()
    {
        return getSteuerfuss(SteuerfussTyp.Centimes_Add);
    }

    @Override
    public TaxValues getChurchTax(ChurchType churchType)
    {
        return churchTaxes.get(churchType);
    }

    /** 0 for an unknown commune or a factor the rates cannot give. */
    private double getSteuerfuss(SteuerfussTyp typ)
    {
        if (gemeinde == null)
        {
            return 0.0;
        }
        try
        {
            return gemeinde.getSteuerfuss(typ);
        }
        catch (InstantiationException e)
        {
            LOGGER.log(Level.WARNING, "tax factor " + typ + " of " + name + " not read", e);
        }
        catch (IllegalAccessException e)
        {
            LOGGER.log(Level.WARNING, "tax factor " + typ + " of " + name + " not read", e);
        }
        return 0.0;
    }
}
