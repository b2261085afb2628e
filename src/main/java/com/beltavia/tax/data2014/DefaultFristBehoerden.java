/*
 * Maps a module to a provider of three default authority ids (np, jp, sp) and resolves each id to
 * an IBehoerde on demand. Modules with their own case get a FristBehoerdenProvider holding fixed
 * ids. All others, including those listed just before default, get a provider that answers null
 * and 0. In both providers an id of 0 means no authority, and the matching getter returns null.
 */
package com.beltavia.tax.data2014;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IDefaultFristBehoerden;

final public class DefaultFristBehoerden
{
    /**
     * Throws so the class cannot be instantiated, even through reflection; only the static get is
     * meant to be used.
     */
    private DefaultFristBehoerden()
    {
        throw new RuntimeException("Attempt to instantiate factory class DefaultFristBehoerden");
    }

    /**
     * Creates a new provider on every call; the returned objects hold nothing beyond the module
     * and the ids.
     */
    public static IDefaultFristBehoerden get(Module kt)
    {
        switch (kt)
        {
        case AI:
            // The arguments are the module, then the np, jp and sp ids, in that order.
            return new FristBehoerdenProvider(Module.AI, 2, 2, 2);
        case AR:
            return new FristBehoerdenProvider(Module.AR, 5, 5, 5);
        case BL:
            // A 0 id makes the matching getter return null: here getNp returns null while getJp
            // and getSp resolve id 4.
            return new FristBehoerdenProvider(Module.BL, 0, 4, 4);
        case BS:
            return new FristBehoerdenProvider(Module.BS, 6, 7, 7);
        case FR:
            return new FristBehoerdenProvider(Module.FR, 1492, 9, 9);
        case GE:
            return new FristBehoerdenProvider(Module.GE, 10, 10, 10);
        case GL:
            return new FristBehoerdenProvider(Module.GL, 11, 11, 11);
        case JU:
            return new FristBehoerdenProvider(Module.JU, 13, 14, 14);
        case LU:
            return new FristBehoerdenProvider(Module.LU, 0, 23, 23);
        case NE:
            // NE has no sp authority: getSpId returns 0 and getSp returns null.
            return new FristBehoerdenProvider(Module.NE, 15, 1650, 0);
        case OW:
            return new FristBehoerdenProvider(Module.OW, 17, 17, 17);
        case SO:
            return new FristBehoerdenProvider(Module.SO, 1626, 26, 26);
        case TI:
            return new FristBehoerdenProvider(Module.TI, 0, 18, 0);
        case UR:
            return new FristBehoerdenProvider(Module.UR, 0, 19, 0);
        case VD:
            return new FristBehoerdenProvider(Module.VD, 1628, 20, 20);
        case VS:
            return new FristBehoerdenProvider(Module.VS, 21, 22, 22);
        case ZG:
            return new FristBehoerdenProvider(Module.ZG, 29, 1, 1);
        case AG:
        case BE:
        case FL:
        case GR:
        case NW:
        case SG:
        case SH:
        case SZ:
        case TG:
        case ZH:
        default:
            return new NoDefaultFristBehoerdenProvider();
        }
    }

    /**
     * Answers exactly like a FristBehoerdenProvider whose three ids are all 0.
     */
    private static final class NoDefaultFristBehoerdenProvider implements IDefaultFristBehoerden
    {
        @Override
        public IBehoerde getNp()
        {
            return null;
        }

        @Override
        public IBehoerde getJp()
        {
            return null;
        }

        @Override
        public IBehoerde getSp()
        {
            return null;
        }

        @Override
        public int getNpId()
        {
            return 0;
        }

        @Override
        public int getJpId()
        {
            return 0;
        }

        @Override
        public int getSpId()
        {
            return 0;
        }

    }

    private static final class FristBehoerdenProvider implements IDefaultFristBehoerden
    {
        private final Module m_kt;

        private final int m_npId;

        private final int m_jpId;

        /**
         * The ids are stored unchecked; the getters treat any value of 0 or below as absent.
         */
        public FristBehoerdenProvider(Module kt, int idNp, int idJp, int idSp)
        {
            m_kt = kt;

            m_npId = idNp;
            m_jpId = idJp;
            m_spId = idSp;
        }

        @Override
        public IBehoerde getNp()
        {
            // Builds a new TaxRates and fetches the module's authorities on every call, so nothing
            // is cached and the lookup repeats. What get returns for an id missing from that
            // collection is left to it.
            return (m_npId > 0) ? new TaxRates().getModuleData(m_kt).getBehoerden().get(m_npId) : null;
        }

        @Override
        public IBehoerde getJp()
        {
            return (m_jpId > 0) ? new TaxRates().getModuleData(m_kt).getBehoerden().get(m_jpId) : null;
        }

        @Override
        public IBehoerde getSp()
        {
            return (m_spId > 0) ? new TaxRates().getModuleData(m_kt).getBehoerden().get(m_spId) : null;
        }

        /**
         * Declared after the methods but assigned in the constructor like the other two ids.
         */
        private final int m_spId;

        @Override
        public int getNpId()
        {
            return m_npId;
        }

        @Override
        public int getJpId()
        {
            return m_jpId;
        }

        @Override
        public int getSpId()
        {
            return m_spId;
        }
    }
}
