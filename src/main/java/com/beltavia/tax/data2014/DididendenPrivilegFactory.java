package com.beltavia.tax.data2014;

import com.beltavia.tax.components.interfaces.BeteiligungsHerkunft;
import com.beltavia.tax.components.interfaces.BeteiligungsTyp;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IDividendenprivileg;

import java.util.ArrayList;
import java.util.List;

/**
 * The 2014 rules for the reduced taxation of qualified participations of each module, used by
 * {@link AbstractModuleData#getBeteiligungsRegeln()}.
 * <p>
 * NE taxes the income of qualified participations (at least 10 % of the capital of a company or
 * cooperative) at 60 % in the private and at 50 % in the business assets, as the federal tax does
 * (LCdir art. 21a and 24a, state 2014); wealth has no reduction. The rules of the other modules
 * are not in the sources: they get no reduction.
 * </p>
 */
public final class DididendenPrivilegFactory
{
    private DididendenPrivilegFactory()
    {
    }

    public static IDividendenprivileg getModuleData(Module module)
    {
        if (module == Module.NE)
        {
            return new Dividendenprivileg(true, 0.1, 0.6, 0.5);
        }
        return new Dividendenprivileg(false, 0.0, 1.0, 1.0);
    }

    /** Rules on the income only; a fraction 1.0 means no reduction. */
    private static final class Dividendenprivileg implements IDividendenprivileg
    {
        private final boolean einkommen;
        private final double quote;
        private final double satzPrivat;
        private final double satzGeschaeft;

        Dividendenprivileg(boolean einkommen, double quote, double satzPrivat, double satzGeschaeft)
        {
            this.einkommen = einkommen;
            this.quote = quote;
            this.satzPrivat = satzPrivat;
            this.satzGeschaeft = satzGeschaeft;
        }

        @Override
        public List<BeteiligungsHerkunft> beteiligungsHerkuenfte()
        {
            ArrayList<BeteiligungsHerkunft> retval = new ArrayList<BeteiligungsHerkunft>(2);
            if (einkommen)
            {
                retval.add(BeteiligungsHerkunft.Kapitalgesellschaft);
                retval.add(BeteiligungsHerkunft.Genossenschaft);
            }
            return retval;
        }

        @Override
        public boolean isCHSteuerpflichtObligatorischV()
        {
            return false;
        }

        @Override
        public boolean isTeilSatzVerfahren()
        {
            return false;
        }

        @Override
        public boolean isUnterstuetztEinkommen()
        {
            return einkommen;
        }

        @Override
        public boolean isUnterstuetztVermoegen()
        {
            return false;
        }

        @Override
        public double mindestBeteiligungsBetragV()
        {
            return 0.0;
        }

        @Override
        public double mindestBeteiligungsquote()
        {
            return quote;
        }

        @Override
        public double mindestBeteiligungsquoteV()
        {
            return 0.0;
        }

        @Override
        public double mindesthaltedauer()
        {
            return einkommen ? 1.0 : 0.0;
        }

        @Override
        public double mindestverkehrswert()
        {
            return 0.0;
        }

        @Override
        public double[] reduzierteSatzEinkommen(BeteiligungsTyp typ)
        {
            if (typ == BeteiligungsTyp.Beteiligung_im_Privatvermoegen)
            {
                return new double[] { satzPrivat };
            }
            return new double[] { satzGeschaeft };
        }

        @Override
        public double reduzierteSatzVermoegen()
        {
            return 1.0;
        }
    }
}
