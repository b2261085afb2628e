/*
 * Builds a one-year table that links internal type labels to target tax types and form files, then
 * reads the NP and JP type lists from bundled XML resources and attaches the matching link to each
 * type of that year. The constructor fills npMappings and jpMappings through addMapping. load()
 * must be called next to fill npTypes and jpTypes, which stay empty until then. loadResource looks
 * up each parsed entry's label in the table of its own kind, so the labels here and in the
 * resources must agree, year prefix included.
 */
package unnamed;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class MappingList {

    private static final Logger logger = Logger.getLogger(MappingList.class.getName());

    /**
     * Read only by the constructor, to derive vbYear and to build the warning text.
     */
    private int javaYear;
    /**
     * Always javaYear minus one. It prefixes every mapping key and decides which resource entries
     * load() keeps.
     */
    private int vbYear;

    /**
     * Filled by load() and keyed by SteTypId. The TreeMap iterates ids in string order, and
     * dumpMappings depends on that order to decide which entry wins for a shared label.
     */
    private SortedMap<String, SteTypeEntry> npTypes = new TreeMap<String, SteTypeEntry>();
    private SortedMap<String, SteTypeEntry> jpTypes = new TreeMap<String, SteTypeEntry>();

    /**
     * Keyed by "<vbYear>-<tail>" as built in addMapping. NP and JP labels live in separate maps,
     * so the same form file name can appear in both without a clash.
     */
    private Map<String, TypeMapping> npMappings = new TreeMap<String, TypeMapping>();
    private Map<String, TypeMapping> jpMappings = new TreeMap<String, TypeMapping>();

    /**
     * Gates the dump in load(). The constructor sets it false, and no other shown code changes it.
     */
    private boolean debugDump = false;

    public MappingList(int javaYear) {

        this.javaYear = javaYear;
        // Example: javaYear 15 gives vbYear 14, so the first NP key below becomes "14-AG-D-N".
        this.vbYear = javaYear - 1;

        /** verify if this class requires changes */
        if (javaYear > 2014) { // <- year constant MUST be adjusted
            // This only logs. The table is still built with keys using the new vbYear, so resource
            // entries match only if they carry labels with that prefix.
            logger.log( Level.WARNING, "this mapping list applies to VB " + this.vbYear + " -> Java " + this.javaYear + ", revise the mapping for the next transition and increment the year in this if condition" );
        }

        debugDump = false;

        /**
         * NP
         */
        addMapping( true, this.npMappings, "AG-D-N", SteType.type_NP, "forms_AG_1.xml" );
        addMapping( true, this.npMappings, "AI-D-N", SteType.type_NP, "forms_AI_1.xml" );
        addMapping( true, this.npMappings, "AR-D-N", SteType.type_NP, "forms_AR_1.xml" );
        // Where a label has both a D and an F variant, each variant gets its own form file and its
        // own target type, as with the BE pair below.
        addMapping( true, this.npMappings, "BE-D-N", SteType.type_NP, "forms_BE_1_de.xml" );
        addMapping( true, this.npMappings, "BE-F-N", SteType.type_NP, "forms_BE_1_fr.xml" );
        addMapping( true, this.npMappings, "BE-D-P", SteType.type_NP_PG, "forms_BE_2_de.xml" );
        addMapping( true, this.npMappings, "BE-F-P", SteType.type_NP_PG, "forms_BE_2_fr.xml" );
        addMapping( true, this.npMappings, "BL-D-N", SteType.type_NP, "forms_BL_1.xml" );
        addMapping( true, this.npMappings, "BS-D-N", SteType.type_NP, "forms_BS_1.xml" );
        addMapping( true, this.npMappings, "FL-D-N", SteType.type_NP, "forms_FL_1.xml" );
        addMapping( true, this.npMappings, "FR-D-N", SteType.type_NP, "forms_FR_1_de.xml" );
        addMapping( true, this.npMappings, "FR-F-N", SteType.type_NP, "forms_FR_1_fr.xml" );
        addMapping( true, this.npMappings, "FR-D-P", SteType.type_NP_UE, "forms_FR_2_de.xml" );
        addMapping( true, this.npMappings, "FR-F-P", SteType.type_NP_UE, "forms_FR_2_fr.xml" );
        addMapping( true, this.npMappings, "GE-F-N", SteType.type_NP, "forms_GE_1.xml" );
        addMapping( true, this.npMappings, "GL-D-N", SteType.type_NP, "forms_GL_1.xml" );
        addMapping( true, this.npMappings, "GR-D-N", SteType.type_NP, "forms_GR_1_de.xml" );
        addMapping( true, this.npMappings, "GR-I-N", SteType.type_NP, "forms_GR_1_it.xml" );
        addMapping( true, this.npMappings, "GR-D-P", SteType.type_NP_UE, "forms_GR_2_de.xml" );
        addMapping( true, this.npMappings, "GR-I-P", SteType.type_NP_UE, "forms_GR_2_it.xml" );
        addMapping( true, this.npMappings, "JU-F-N", SteType.type_NP, "forms_JU_1.xml" );
        addMapping( true, this.npMappings, "LU-D-N", SteType.type_NP, "forms_LU_1.xml" );
        addMapping( true, this.npMappings, "NE-F-N", SteType.type_NP, "forms_NE_1.xml" );
        addMapping( true, this.npMappings, "NW-D-N", SteType.type_NP, "forms_NW_1.xml" );
        addMapping( true, this.npMappings, "OW-D-N", SteType.type_NP, "forms_OW_1.xml" );
        addMapping( true, this.npMappings, "SG-D-N", SteType.type_NP, "forms_SG_1.xml" );
        addMapping( true, this.npMappings, "SH-D-N", SteType.type_NP, "forms_SH_1.xml" );
        addMapping( true, this.npMappings, "SO-D-N", SteType.type_NP, "forms_SO_1.xml" );
        addMapping( true, this.npMappings, "SZ-D-N", SteType.type_NP, "forms_SZ_1.xml" );
        addMapping( true, this.npMappings, "TG-D-N", SteType.type_NP, "forms_TG_1.xml" );
        addMapping( true, this.npMappings, "TI-I-N", SteType.type_NP, "forms_TI_1.xml" );
        addMapping( true, this.npMappings, "UR-D-N", SteType.type_NP, "forms_UR_1.xml" );
        addMapping( true, this.npMappings, "VD-F-N", SteType.type_NP, "forms_VD_1.xml" );
        addMapping( true, this.npMappings, "VS-D-N", SteType.type_NP, "forms_VS_1_de.xml" );
        addMapping( true, this.npMappings, "VS-F-N", SteType.type_NP, "forms_VS_1_fr.xml" );
        addMapping( true, this.npMappings, "ZG-D-N", SteType.type_NP, "forms_ZG_1.xml" );
        addMapping( true, this.npMappings, "ZH-D-N", SteType.type_NP, "forms_ZH_1.xml" );
        // The -UJ variants reuse the form file of their plain label, so two labels can lead to one
        // form. Lookups go by label, never by file name.
        addMapping( true, this.npMappings, "ZH-D-N-UJ", SteType.type_NP, "forms_ZH_1.xml" );
        addMapping( true, this.npMappings, "ZH-D-S", SteType.type_NP_AK, "forms_ZH_2.xml" );
        addMapping( true, this.npMappings, "ZH-D-S-UJ", SteType.type_NP_AK, "forms_ZH_2.xml" );

        /**
         * JP
         */
        addMapping( false, this.jpMappings, "AG-D-J-K", SteType.type_JP_KG, "forms_AG_1.xml" );
        // The last letter of the label usually matches the target type (K to type_JP_KG, V to
        // type_JP_VS, L to type_JP_KK), but not always: JU-F-J-R maps to type_JP_KK while other R
        // labels map to type_JP_KA.
        addMapping( false, this.jpMappings, "AG-D-J-V", SteType.type_JP_VS, "forms_AG_2.xml" );
        addMapping( false, this.jpMappings, "AG-D-J-L", SteType.type_JP_KK, "forms_AG_3.xml" );
        addMapping( false, this.jpMappings, "AI-D-J-K", SteType.type_JP_KG, "forms_AI_1.xml" );
        addMapping( false, this.jpMappings, "AI-D-J-V", SteType.type_JP_VS, "forms_AI_2.xml" );
        addMapping( false, this.jpMappings, "AI-D-J-L", SteType.type_JP_KK, "forms_AI_3.xml" );
        addMapping( false, this.jpMappings, "AR-D-J-K", SteType.type_JP_KG, "forms_AR_1.xml" );
        addMapping( false, this.jpMappings, "AR-D-J-V", SteType.type_JP_VS, "forms_AR_2.xml" );
        addMapping( false, this.jpMappings, "AR-D-J-L", SteType.type_JP_KK, "forms_AR_3.xml" );
        addMapping( false, this.jpMappings, "BE-D-J-K", SteType.type_JP_KG, "forms_BE_1_de.xml" );
        addMapping( false, this.jpMappings, "BE-F-J-K", SteType.type_JP_KG, "forms_BE_1_fr.xml" );
        addMapping( false, this.jpMappings, "BE-D-J-V", SteType.type_JP_VS, "forms_BE_2_de.xml" );
        addMapping( false, this.jpMappings, "BE-F-J-V", SteType.type_JP_VS, "forms_BE_2_fr.xml" );
        addMapping( false, this.jpMappings, "BL-D-J-K", SteType.type_JP_KG, "forms_BL_1.xml" );
        addMapping( false, this.jpMappings, "BL-D-J-V", SteType.type_JP_VS, "forms_BL_2.xml" );
        addMapping( false, this.jpMappings, "BL-D-J-L", SteType.type_JP_KK, "forms_BL_3.xml" );
        addMapping( false, this.jpMappings, "BS-D-J-K", SteType.type_JP_KG, "forms_BS_1.xml" );
        addMapping( false, this.jpMappings, "BS-D-J-V", SteType.type_JP_VS, "forms_BS_2.xml" );
        addMapping( false, this.jpMappings, "BS-D-J-S", SteType.type_JP_SBI, "forms_BS_3.xml" );
        addMapping( false, this.jpMappings, "FL-D-J-K", SteType.type_JP_KG, "forms_FL_1.xml" );
        addMapping( false, this.jpMappings, "FR-D-J-K", SteType.type_JP_KG, "forms_FR_1_de.xml" );
        addMapping( false, this.jpMappings, "FR-F-J-K", SteType.type_JP_KG, "forms_FR_1_fr.xml" );
        addMapping( false, this.jpMappings, "FR-D-J-V", SteType.type_JP_VS, "forms_FR_2_de.xml" );
        addMapping( false, this.jpMappings, "FR-F-J-V", SteType.type_JP_VS, "forms_FR_2_fr.xml" );
        addMapping( false, this.jpMappings, "FR-D-J-L", SteType.type_JP_KK, "forms_FR_3_de.xml" );
        addMapping( false, this.jpMappings, "FR-F-J-L", SteType.type_JP_KK, "forms_FR_3_fr.xml" );
        addMapping( false, this.jpMappings, "GE-F-J-K", SteType.type_JP_KG, "forms_GE_1.xml" );
        addMapping( false, this.jpMappings, "GE-F-J-V", SteType.type_JP_VS, "forms_GE_2.xml" );
        addMapping( false, this.jpMappings, "GE-F-J-S", SteType.type_JP_SBI, "forms_GE_3.xml" );
        addMapping( false, this.jpMappings, "GL-D-J-K", SteType.type_JP_KG, "forms_GL_1.xml" );
        addMapping( false, this.jpMappings, "GL-D-J-V", SteType.type_JP_VS, "forms_GL_2.xml" );
        addMapping( false, this.jpMappings, "GL-D-J-L", SteType.type_JP_KK, "forms_GL_3.xml" );
        addMapping( false, this.jpMappings, "GR-D-J-K", SteType.type_JP_KG, "forms_GR_1_de.xml" );
        addMapping( false, this.jpMappings, "GR-D-J-V", SteType.type_JP_VS, "forms_GR_2_de.xml" );
        addMapping( false, this.jpMappings, "GR-D-J-L", SteType.type_JP_KK, "forms_GR_3_de.xml" );
        addMapping( false, this.jpMappings, "GR-D-J-R", SteType.type_JP_KA, "forms_GR_4_de.xml" );
        addMapping( false, this.jpMappings, "GR-D-J-A", SteType.type_JP_VS_AK, "forms_GR_5_de.xml" );
        addMapping( false, this.jpMappings, "GR-D-J-O", SteType.type_JP_KG_AK, "forms_GR_6_de.xml" );
        addMapping( false, this.jpMappings, "JU-F-J-K", SteType.type_JP_KG, "forms_JU_1.xml" );
        addMapping( false, this.jpMappings, "JU-F-J-V", SteType.type_JP_VS, "forms_JU_2.xml" );
        addMapping( false, this.jpMappings, "JU-F-J-R", SteType.type_JP_KK, "forms_JU_3.xml" );
        addMapping( false, this.jpMappings, "LU-D-J-K", SteType.type_JP_KG, "forms_LU_1.xml" );
        addMapping( false, this.jpMappings, "LU-D-J-V", SteType.type_JP_VS, "forms_LU_2.xml" );
        addMapping( false, this.jpMappings, "LU-D-J-L", SteType.type_JP_KK, "forms_LU_3.xml" );
        addMapping( false, this.jpMappings, "LU-D-J-R", SteType.type_JP_KA, "forms_LU_4.xml" );
        addMapping( false, this.jpMappings, "NE-F-J-K", SteType.type_JP_KG, "forms_NE_1.xml" );
        addMapping( false, this.jpMappings, "NE-F-J-V", SteType.type_JP_VS, "forms_NE_2.xml" );
        addMapping( false, this.jpMappings, "NW-D-J-K", SteType.type_JP_KG, "forms_NW_1.xml" );
        addMapping( false, this.jpMappings, "NW-D-J-V", SteType.type_JP_VS, "forms_NW_2.xml" );
        addMapping( false, this.jpMappings, "NW-D-J-L", SteType.type_JP_KK, "forms_NW_3.xml" );
        addMapping( false, this.jpMappings, "NW-D-J-R", SteType.type_JP_KA, "forms_NW_4.xml" );
        addMapping( false, this.jpMappings, "OW-D-J-K", SteType.type_JP_KG, "forms_OW_1.xml" );
        addMapping( false, this.jpMappings, "OW-D-J-V", SteType.type_JP_VS, "forms_OW_2.xml" );

        // OW-D-J-L gets a link only when AppConfig is not yet initialised or isNotKantonVersion()
        // is true. Otherwise an entry with that label is still loaded, but with a null mapping.
        if ( AppConfig.isUninitialized() || AppConfig.getInstance().isNotKantonVersion() ) {
            addMapping( false, this.jpMappings, "OW-D-J-L", SteType.type_JP_KK, "forms_OW_3.xml" );
        }

        addMapping( false, this.jpMappings, "SG-D-J-K", SteType.type_JP_KG, "forms_SG_1.xml" );
        addMapping( false, this.jpMappings, "SG-D-J-V", SteType.type_JP_VS, "forms_SG_2.xml" );

        addMapping( false, this.jpMappings, "SG-D-J-L", SteType.type_JP_KK, "forms_SG_3.xml" );
        addMapping( false, this.jpMappings, "SG-D-J-R", SteType.type_JP_KA, "forms_SG_4.xml" );

        addMapping( false, this.jpMappings, "SH-D-J-K", SteType.type_JP_KG, "forms_SH_1.xml" );
        addMapping( false, this.jpMappings, "SH-D-J-V", SteType.type_JP_VS, "forms_SH_2.xml" );
        addMapping( false, this.jpMappings, "SH-D-J-L", SteType.type_JP_KK, "forms_SH_3.xml" );
        addMapping( false, this.jpMappings, "SO-D-J-K", SteType.type_JP_KG, "forms_SO_1.xml" );
        addMapping( false, this.jpMappings, "SO-D-J-V", SteType.type_JP_VS, "forms_SO_2.xml" );
        addMapping( false, this.jpMappings, "SO-D-J-L", SteType.type_JP_KK, "forms_SO_3.xml" );
        addMapping( false, this.jpMappings, "SZ-D-J-K", SteType.type_JP_KG, "forms_SZ_1.xml" );
        addMapping( false, this.jpMappings, "SZ-D-J-V", SteType.type_JP_VS, "forms_SZ_2.xml" );
        addMapping( false, this.jpMappings, "SZ-D-J-L", SteType.type_JP_KK, "forms_SZ_3.xml" );
        addMapping( false, this.jpMappings, "TG-D-J-K", SteType.type_JP_KG, "forms_TG_1.xml" );
        addMapping( false, this.jpMappings, "TG-D-J-V", SteType.type_JP_VS, "forms_TG_2.xml" );
        addMapping( false, this.jpMappings, "TG-D-J-L", SteType.type_JP_KK, "forms_TG_3.xml" );
        addMapping( false, this.jpMappings, "TG-D-J-A", SteType.type_JP_KG_AK, "forms_TG_4.xml" );
        addMapping( false, this.jpMappings, "TI-I-J-K", SteType.type_JP_KG, "forms_TI_1.xml" );
        addMapping( false, this.jpMappings, "TI-I-J-V", SteType.type_JP_VS, "forms_TI_2.xml" );
        addMapping( false, this.jpMappings, "TI-I-J-L", SteType.type_JP_KK, "forms_TI_3.xml" );
        addMapping( false, this.jpMappings, "TI-I-J-A", SteType.type_JP_KG_AK, "forms_TI_4.xml" );
        addMapping( false, this.jpMappings, "UR-D-J-K", SteType.type_JP_KG, "forms_UR_1.xml" );
        addMapping( false, this.jpMappings, "UR-D-J-V", SteType.type_JP_VS, "forms_UR_2.xml" );
        addMapping( false, this.jpMappings, "UR-D-J-L", SteType.type_JP_KK, "forms_UR_3.xml" );
        addMapping( false, this.jpMappings, "VD-F-J-K", SteType.type_JP_KG, "forms_VD_1.xml" );
        addMapping( false, this.jpMappings, "VD-F-J-V", SteType.type_JP_VS, "forms_VD_2.xml" );
        addMapping( false, this.jpMappings, "VD-F-J-L", SteType.type_JP_KK, "forms_VD_3.xml" );
        addMapping( false, this.jpMappings, "VS-D-J-K", SteType.type_JP_KG, "forms_VS_1_de.xml" );
        addMapping( false, this.jpMappings, "VS-F-J-K", SteType.type_JP_KG, "forms_VS_1_fr.xml" );
        addMapping( false, this.jpMappings, "VS-D-J-V", SteType.type_JP_VS, "forms_VS_2_de.xml" );
        addMapping( false, this.jpMappings, "VS-F-J-V", SteType.type_JP_VS, "forms_VS_2_fr.xml" );
        addMapping( false, this.jpMappings, "VS-D-J-L", SteType.type_JP_KK, "forms_VS_3_de.xml" );
        addMapping( false, this.jpMappings, "VS-F-J-L", SteType.type_JP_KK, "forms_VS_3_fr.xml" );
        addMapping( false, this.jpMappings, "ZG-D-J-K", SteType.type_JP_KG, "forms_ZG_1.xml" );
        addMapping( false, this.jpMappings, "ZG-D-J-V", SteType.type_JP_VS, "forms_ZG_2.xml" );
        addMapping( false, this.jpMappings, "ZG-D-J-L", SteType.type_JP_KK, "forms_ZG_3.xml" );
        addMapping( false, this.jpMappings, "ZH-D-J-K", SteType.type_JP_KG, "forms_ZH_1.xml" );
        addMapping( false, this.jpMappings, "ZH-D-J-V", SteType.type_JP_VS, "forms_ZH_2.xml" );
    }

    /**
     * Prefixes the tail with vbYear, stores the full key as the mapping's interneBez and puts the
     * mapping into the given map. A repeated tail replaces the earlier mapping, since put
     * overwrites the value for an equal key.
     */
    private void addMapping( boolean isNP, Map<String, TypeMapping> map, String tail, SteType type, String name ) {
        String key = this.vbYear + "-" + tail;
        TypeMapping mapping = new TypeMapping();

        mapping.setInterneBez( key );
        mapping.setJavaName( name );
        mapping.setJavaSteType( type );

        map.put( key, mapping );
    }

    /**
     * Loads the NP and JP types from the bundled resources.
     */
    public void load() throws Exception {
        // NP is read before JP. If the NP resource is missing or cannot be parsed, the exception
        // leaves load() before JP is touched, so jpTypes stays empty.
        loadResource( this.npTypes, true );
        loadResource( this.jpTypes, false );

        if ( this.debugDump ) {
            dumpMappings( true, this.npTypes );
            dumpMappings( false, this.jpTypes );
        }
    }

    /**
     *
     * @throws Exception
     */
    private void loadResource( Map<String, SteTypeEntry> map, boolean _np ) throws Exception {
        // The resource name differs only by the letter N or J, for example
        // "/com/beltavia/app/VBImport/SteTypN.xml" for NP.
        String path = "/com/beltavia/app/VBImport/SteTyp" + ( _np ? "N" : "J" ) + ".xml";
        // getResourceAsStream resolves the leading slash from the classpath root and returns null
        // instead of throwing when nothing is found, which is why the null check follows.
        InputStream is = this.getClass().getResourceAsStream( path );

        if ( is == null ) {
            throw new Exception( "failed to get resource as stream: '" + path + "'" );
        }

        Document document;
        try {
            // The finally block closes the stream whether or not parsing succeeds. A parse failure
            // propagates out of load() unchanged.
            document = new SAXBuilder().build( is );
        } finally {
            is.close();
        }

        // Only direct children of the root named SteTyp are read. The cast is unchecked because
        // this JDOM getChildren returns a raw List.
        for ( Element elem : (List<Element>) document.getRootElement().getChildren( "SteTyp" ) ) {
            // Errors are caught per element, so one bad element is logged and skipped while the
            // rest of the resource still loads.
            try {
                SteTypeEntry entry = new SteTypeEntry( _np );

                entry.parse( elem );

                // Entries of other years are dropped: with vbYear 14, an entry whose type number
                // is 13 never reaches the map.
                if ( entry.getTypeNumber() == this.vbYear ) { // !!! ALL MAPPINGS MUST BE CHECKED FOR EVERY YEAR
                    // Picks the table of the same kind as the resource and looks up the entry's
                    // own label. A label with no addMapping call yields null, and the entry is
                    // stored anyway with that null link.
                    entry.setTypeMapping( ( _np ? this.npMappings : this.jpMappings ).get( entry.getInterneBez() ) );

                    // Keyed by SteTypId, so a later element with the same id replaces the earlier
                    // one without a warning.
                    map.put( entry.getSteTypId(), entry );
                }
            } catch ( Exception e ) {
                logger.log( Level.WARNING, "failed to load SteTyp element: " + e );
            }
        }
    } // loadResource()

    /**
     * Both getters return the live field map, which is empty until load() has run.
     */
    public Map<String, SteTypeEntry> getNpTypes() {
        return this.npTypes;
    }

    public Map<String, SteTypeEntry> getJpTypes() {
        return this.jpTypes;
    }

    /**
     * Writes one tab-separated line per distinct interneBez to standard output. Labels shared by
     * more than one SteTypId are first reported through the logger.
     */
    private void dumpMappings( boolean _np, SortedMap<String, SteTypeEntry> map ) {

        SortedMap<String, SteTypeEntry> uniq = new TreeMap<String, SteTypeEntry>();

        // The input map iterates in SteTypId string order, so for a shared label the entry with
        // the smallest id is kept and later ones are only logged.
        for ( SteTypeEntry entry : map.values() ) {
            String interneBez = entry.getInterneBez();

            SteTypeEntry existing = uniq.get( interneBez );

            if ( existing != null ) {
                logger.warning(
                    "duplicate mapping for interneBez '" +
                        entry.getInterneBez() +
                        ". existing SteTypID: '" +
                        existing.getSteTypId() + "', new SteTypID: '" + entry.getSteTypId() + "'" );
            } else {
                uniq.put( interneBez, entry );
            }
        }

        // uniq iterates by interneBez, so output rows are sorted by label rather than by id.
        for ( SteTypeEntry entry : uniq.values() ) {
            System.out.print( ( _np ? "NP" : "JP" ) + "\t" );
            System.out.print( entry.getInterneBez() + "\t" );
            System.out.print( entry.getSteTypId() + "\t" );
            System.out.print( entry.getSteTypName() + "\t" );

            // Valid entries print the target type code, the type itself and the form file name.
            // Other entries print NOT MAPPED in place of those three columns.
            if ( entry.isValid() ) {
                System.out.print( entry.getTypeMapping().getJavaSteType().getCode() + "\t" );
                System.out.print( entry.getTypeMapping().getJavaSteType() + "\t" );
                System.out.print( entry.getTypeMapping().getJavaName() + "\t" );
            } else {
                System.out.print( "NOT MAPPED" + "\t" );
            }

            System.out.println();
        }
    }

}
