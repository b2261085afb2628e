package unnamed;

import com.beltavia.app.tool.StringUtils;
import com.beltavia.tm.model.CH.Steuerdomizil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Erzeugt Steuerdomizile aus den Steuerdaten.
 */
public class DomicileFactory {

  /** Logger instance */
  private static final Logger logger = Logger.getLogger(DomicileFactory.class.getName());

  /**
   * Creates the steuerdomizil of the main tax payer.
   * 
   * @param taxData the tax data
   * @return the steuerdomizil
   */
  public static Steuerdomizil createMainDomicile(final AbstractTaxData taxData) {
    // Built from the canton, postal code and municipality of the tax data and always marked as the
    // main domicile.
    final Steuerdomizil steuerdomizil = new Steuerdomizil();
    steuerdomizil.setHauptsteuerdomizil(true);
    steuerdomizil.setKanton(taxData.getModuleCode().getConstantName());
    steuerdomizil.setPlz(taxData.getPostalCode());
    steuerdomizil.setWohngemeinde(taxData.getMunicipality());
    return steuerdomizil;
  }

  /**
   * Creates a list of secondary tax domiciles from the modules of the tax data.
   * 
   * @param taxData the tax data of the main tax payer
   * @return the list of tax domiciles
   */
  public static List<Steuerdomizil> createSecondaryDomiciles(final AbstractTaxData taxData) {
    // The result is never null. It is empty when no module provides domicile entries.
    final List<Steuerdomizil> domicileList = new ArrayList<Steuerdomizil>();
    final Iterator<FormModule> moduleIterator = taxData.getModules().iterator();
    while (moduleIterator.hasNext()) {
      final FormModule tmpModule = moduleIterator.next();
      // Only modules that implement DomicileEntryProvider contribute rows, in module iteration
      // order.
      if (tmpModule instanceof DomicileEntryProvider) {
        final DomicileEntryProvider module = (DomicileEntryProvider) tmpModule;
        // The count is read again on every pass through the loop.
        for (int cnt = 0; cnt < module.getDomicileEntryCount(); ++cnt) {
          final DomicileEntry entry = module.getEntry(cnt);
          final String plz = entry.getPostalCode();
          final String gemeinde = entry.getMunicipality();
          // A row needs both a postal code and a municipality. Rows where either is blank are
          // skipped and not reported.
          if (StringUtils.isNotBlank(plz) && StringUtils.isNotBlank(gemeinde)) {
            final Steuerdomizil domizil = Steuerdomizil.createNebensteuerdomizil(plz, gemeinde);
            domicileList.add(domizil);
          }
        }
      }
    }
    return domicileList;
  }
}
