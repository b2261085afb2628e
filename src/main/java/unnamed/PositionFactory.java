/*
 * Chooses a details panel for a security entry from the group of the title type given at
 * construction.
 */
package unnamed;

import java.util.logging.Logger;

public class PositionFactory {

  private static final Logger logger = Logger.getLogger(PositionFactory.class.getName());

  private KurslisteMode2 context;

  private TitelArt type;  
  
  private boolean enabled;
  
  public PositionFactory(KurslisteMode2 context, TitelArt type, boolean enabled) {
    super();
    this.context = context;
    this.type = type;
    this.enabled = enabled;
  }

  public BondDetailsPanel createEntry(AbstractSecuritiesModel model) {        
    // Every listed group gets the same SecurityDetailsPanel built from the model and type; any
    // other group is logged and yields null.
    switch(type.getGroup()) {
    case Aktien:
    case Anlagefonds:
    case BankKassenobligationen:
      return new SecurityDetailsPanel(model, type);
    case Anleihen:
    case DerivativeFinanzinstrumente:
    case GmbhGenossenschaftsanteile:
      return new SecurityDetailsPanel(model, type);
    case GoldmuenzenUndEdelmetalle:
      return new SecurityDetailsPanel(model, type);
    default:
      logger.warning("Titel art: '" + type + "' is not yet supported.");
      return null;
    }
  }
}
