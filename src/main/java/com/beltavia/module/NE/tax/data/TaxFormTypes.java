/*
 * Supplies, for each declaration type, the byte form numbers of three lists and a French caption
 * for each form number. getThirdFields and getSecondFields build lists only for type_NP and add
 * extra numbers when isEnabled is true; for other types they log a warning if isNotExported is
 * true. getFirstFields ignores the type and only switches between two fixed lists on isEnabled.
 * Every number in either getFirstFields list has a caption in getDescription.
 */
package com.beltavia.module.NE.tax.data;

import java.util.Arrays;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.ModuleBase;
import unnamed.SteType;

/**
 * Form type lists and captions of the tax declaration.
 */
public class TaxFormTypes extends ModuleBase
{
    private static final Logger logger = Logger.getLogger(TaxFormTypes.class.getName());
  
	public TaxFormTypes(boolean extended)
    {
        super(extended);
    }

    /**
     * {@inheritDoc}
     */
	@Override
    public Locale[] getLocales()
    {
        // French is the only locale offered.
        return new Locale[] {
            new Locale("fr")
        };
    }

    /**
     * {@inheritDoc}
     */
	@Override
    public byte[] getThirdFields(SteType type)
    {
        // Starts empty rather than null, so an unsupported type, or type_NP when isEnabled is
        // false, yields a zero-length array.
        byte[] ids = {};
        switch (type)
        {
            case type_NP:
                if (isEnabled())
                {
                    ids = new byte[] { 116, 117, 114, 103 };
               }
                break;
            default:
                if(isNotExported())
                {
                    // The exception is created only to carry the message and a stack trace into
                    // the log; it is not thrown.
                    logger.log(Level.WARNING, "Unexpected.", new Exception("STE type: '" + type + "' is not supported."));
                }
                break;
        }
        return ids;
    }

    /**
     * {@inheritDoc}
     */
	@Override
    public byte[] getSecondFields(SteType type)
    {
        // Starts as null, unlike getThirdFields, so any type other than type_NP returns null.
        byte[] ids = null;
        switch (type)
        {
            case type_NP:
                ids = new byte[] {
                    1, 2, 2, 4, 5, 8, 11, 12, 13, 14, 15, 16, 21, 22, 23, 36, 27, 28, 38, 30, 31, 39, 33,
                    34, 40, 37, 41, 42, 43, 48
                };
                if(isEnabled())
                {
                    // Copies the 30 base numbers into an array four entries longer and fills the
                    // tail, giving 34 entries that end 44, 45, 46, 47.
                    ids = Arrays.copyOf(ids, ids.length + 4);
                    ids[ids.length - 4] = 44;
                    ids[ids.length - 3] = 45;
                    ids[ids.length - 2] = 46;
                    ids[ids.length - 1] = 47;
                }
                break;
            default:
                if( isNotExported())
                {
                    logger.log(Level.WARNING, "Unexpected.", new Exception("STE type: '" + type + "' is not supported."));
                }
                break;
        }
        return ids;
    }

    /**
     * {@inheritDoc}
     */
	@Override
    public byte[] getFirstFields(SteType type)
    {
        byte[] ids = null;
        
        // The enabled list equals the other one without 14; the remaining numbers keep the same
        // order.
        if (isEnabled())
        {
            ids = new byte[] {
                2, 15, 4, 27, 30, 8, 5, 16, 12, 45, 47
            };
        }
        else
        {
            ids = new byte[] {
                2, 15, 4, 27, 30, 8, 14, 5, 16, 12, 45, 47
            };
        }
        
        return ids;
    }

    /**
     * {@inheritDoc}
     */
	@Override
    public String getDescription(byte formType)
    {
        // Twelve numbers have captions; any other, such as 1 from getSecondFields, throws
        // IllegalArgumentException.
        switch (formType)
        {
            case 15:
                return "Annexe 1 (Etat des titres)";
            case 4:
                return "Annexe 2 (Dépenses professionnelles; Assurances sur la vie; Prévoyance;)";
            case 12:
                return "Annexe 3";
            case 8:
                return "Annexe 6 (Renseignements complémentaires relatifs à l'activité indépendante)";
            case 16:
                return "Annexe 4";
            case 2:
                return "Déclaration d'impôt";
          case 27:
                return "Annexe 5 (Immeubles privés)";
            case 30:
                return "Annexe 5.1 (Immeubles commerciaux)";
            case 5:
                return "Annexe 8 (DA-1)";
            case 14:
                return "Annexe 7 (R-US 164)";
            case 45:
                return "Comparaison avec l'année précédente";
            case 47:
                return "Évolution de la fortune";
            default:
                throw new IllegalArgumentException(
                    "getModuleCaptionToBeImported: Unknown form type number '"
                        + formType + "'");
        }
    }

}
