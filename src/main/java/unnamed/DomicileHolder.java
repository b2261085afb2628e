/*
 * Exposes one main tax domicile and a list of secondary ones.
 */
package unnamed;

import com.beltavia.tm.model.CH.Steuerdomizil;

import java.util.List;

public interface DomicileHolder {

  public Steuerdomizil getMainDomicile();

  public List<Steuerdomizil> getSecondaryDomiciles();

}
