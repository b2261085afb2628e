package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.util.List;
import java.util.logging.Logger;

/**
 * Canton lookups for the double combo boxes.<br>
 * 
 */

public class CantonLookup {

   private static final Logger log = Logger.getLogger(CantonLookup.class.getName());

   /**
    * Two-letter codes of the 26 cantons, in alphabetical order except that BE follows BS.
    */
   private static String[] cantonCodes = {"AG", "AI", "AR", "BL", "BS",
                                          "BE", "FR", "GE", "GL", "GR",
                                          "JU", "LU", "NE", "NW", "OW",
                                          "SG", "SH", "SZ", "SO", "TG",
                                          "TI", "UR", "VD", "VS", "ZG", "ZH"};

   /**
    * Match a primary field
    * 
    * @param provider Provider of the lists to search
    * @param objPLZ   PLZ value
    * @param objOrt   Ort value
    */
   public static void matchPrimary(GemeindeListProvider provider, ComboValue objPLZ, ComboValue objOrt) {
      linkMatchingEntry(provider, objPLZ, objOrt, true);
   }

   /**
    * Match a secondary field
    * 
    * @param provider Provider of the lists to search
    * @param objPLZ   PLZ value
    * @param objOrt   Ort value
    */
   public static void matchSecondary(GemeindeListProvider provider, ComboValue objPLZ, ComboValue objOrt) {
      linkMatchingEntry(provider, objPLZ, objOrt, false);
   }

   private static void linkMatchingEntry(GemeindeListProvider provider, ComboValue objPLZ, ComboValue objOrt, boolean wgemeinde) {
      if(objPLZ==null || objOrt==null) {
         log.warning("objPLZ and/or objOrt are null");
         return;
      }
      String plz = DataTools.getStringValue(objPLZ), ort = DataTools.getStringValue(objOrt);
      // Linking happens only when both texts are filled and at least one of the two values has no
      // data yet; once both are linked, later text changes do not relink.
      if (StringUtils.isNotBlank(plz) && StringUtils.isNotBlank(ort) && (objPLZ.getData() == null || objOrt.getData() == null)) {
         Object hit = null;
         if (provider != null) {
            List<?> list;
            // The flag chooses which list to search: WGemeinden for the primary field, VGemeinden
            // for the secondary.
            if(wgemeinde)
               list = provider.getWGemeinden(false);
            else
               list = provider.getVGemeinden(false);
            for (int i = 0; i < list.size(); i++) {
               Object object = list.get(i);
               // The first matching entry wins; both values get the same data object and fire
               // updates. With no match nothing changes.
               if (provider.matchesAddress(object, plz, ort)) {
                  hit = object;
                  objPLZ.setData(hit);
                  objOrt.setData(hit);
                  objPLZ.fireUpdated();
                  objOrt.fireUpdated();
                  break;
               }
            }
         } else {
            log.severe("Combolist provider is not set in the MainModule");
         }
      }
   }
}
