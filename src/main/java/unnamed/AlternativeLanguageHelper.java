package unnamed;

import com.beltavia.app.tool.FormListLoader;
import com.beltavia.app.tool.InstanceContext;

import java.util.Locale;

/**
 * Hilfsklasse, um die Formularfelder in der Primärsprache zu einem Feld in einer übersetzen Sprache
 * zu finden.
 *
 */
class AlternativeLanguageHelper {

  private FormList taxData;


  /**
   * With a null language taxData stays null and findAlternativeItem returns items unchanged.
   */
  AlternativeLanguageHelper(InstanceContext context, Locale language) {
    if (language != null) {
      FormListLoader loader = new FormListLoader(context);
      AbstractTaxData td = context.getMainModule().getTaxData();
      // konfigurierbare Steuerdaten werden noch nicht unterstützt
      if (AppConfig.getInstance().isConfigurableTaxDataEnabled() && td != null) {
        PrintPageFactory.logger.warning("AlternativeLanguageHelper. Configurabel tax data is not yet supported.");
        this.taxData = null;
      } else {
        this.taxData = loader.loadFormsAt(context.getMainModule().getDeclarationTypeNumber(), language);
      }
    }
  }

  /**
   * Ersetze das aktuelle Formularfeld durch das Formularfeld in der übersetzten Sprache.
   */
  FormItem findAlternativeItem(FormItem item) {
    if (this.taxData != null) {
      // Matches by effective name and page index; on a miss the original item is returned after a
      // warning.
      FormItem alternativeItem = this.taxData.findFormByCode(item.getEffectiveName(), item.getPageNumberIndex());
      if (alternativeItem != null) {
        return alternativeItem;
      } else {
        PrintPageFactory.logger.warning("AlternativeLanguageHelper. Failed to find alternative item for " + item);
      }
    }
    return item;
  }
}
