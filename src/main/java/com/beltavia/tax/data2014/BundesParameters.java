/*
 * Returns fixed federal constants that depend on no module, unlike AbstractModuleData. Dividend
 * rules come from a private nested implementation created on each getBeteiligungsRegeln call.
 */
package com.beltavia.tax.data2014;

import com.beltavia.tax.components.interfaces.BeteiligungsHerkunft;
import com.beltavia.tax.components.interfaces.BeteiligungsTyp;
import com.beltavia.tax.components.interfaces.KinderZaehlerTyp;
import com.beltavia.tax.data.IBundesParam;
import com.beltavia.tax.data.IDividendenprivileg;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("nls")
public class BundesParameters implements IBundesParam
{
    @Override
    public double getAbzugProUnterstuetzungsbeduerftigePerson()
    {
        return 6500.0;
    }

    @Override
    public double getMaxKinderEinkommen()
    {
        return 0.0;
    }

    /**
     * Only Typ_1 counters get an amount, 6500.0. count is ignored, so every child of that type
     * receives the same deduction.
     */
    @Override
    public double getAbzugProKind(KinderZaehlerTyp counterType, int count)
    {
        switch (counterType)
        {
        case Typ_1:
            return 6500.0;
        default:
            return 0.0;
        }
    }

    @Override
    public double getMaximalBetragSaeule3sMitProvision()
    {
        return 6739.0;
    }

    @Override
    public double getMaximalBetragSaeule3sOhneProvision()
    {
        return 33696.0;
    }

    @Override
    public double getBundessteuerAbzugProKind()
    {
        return 251.0;
    }

    @Override
    public IDividendenprivileg getBeteiligungsRegeln()
    {
        // A new instance on every call; it holds no state, so any two instances answer
        // identically.
        return new CHDividendenprivileg();
    }

    /**
     * Supports relief on income only: isUnterstuetztVermoegen is false and the wealth rate is 1.0.
     * A holding qualifies at a quota of at least 0.1 and a holding period of 1.0, with no minimum
     * market value.
     */
    static private final class CHDividendenprivileg implements IDividendenprivileg
    {
        @Override
        public boolean isUnterstuetztEinkommen()
        {
            return true;
        }

        @Override
        public List<BeteiligungsHerkunft> beteiligungsHerkuenfte()
        {
            // A new list with room for exactly its two entries is built per call, so a caller may
            // modify it without affecting later calls.
            ArrayList<BeteiligungsHerkunft> retval = new ArrayList<BeteiligungsHerkunft>(2);
            retval.add(BeteiligungsHerkunft.Kapitalgesellschaft);
            retval.add(BeteiligungsHerkunft.Genossenschaft);

            return retval;
        }

        @Override
        public double mindesthaltedauer()
        {
            return 1.0;
        }

        @Override
        public double mindestBeteiligungsquote()
        {
            return 0.1;
        }

        @Override
        public double mindestverkehrswert()
        {
            return 0.0;
        }

        @Override
        public boolean isTeilSatzVerfahren()
        {
            return false;
        }

        @Override
        public double[] reduzierteSatzEinkommen(BeteiligungsTyp typ)
        {
            // Holdings in private assets get 0.6, every other holding type gets 0.5, always as a
            // one-element array.
            if (typ == BeteiligungsTyp.Beteiligung_im_Privatvermoegen)
            {
                return new double[] { 0.6 };
            }
            return new double[] { 0.5 };
        }

        @Override
        public boolean isUnterstuetztVermoegen()
        {
            return false;
        }

        @Override
        public double mindestBeteiligungsquoteV()
        {
            return 0.0;
        }

        @Override
        public double mindestBeteiligungsBetragV()
        {
            return 0.0;
        }

        @Override
        public boolean isCHSteuerpflichtObligatorischV()
        {
            return false;
        }

        @Override
        public double reduzierteSatzVermoegen()
        {
            return 1.0;
        }
    }
}
