package unnamed;

import java.text.MessageFormat;
import java.util.logging.Logger;

import com.beltavia.app.tool.Disposable;

/**
 * A value transformer which dictates text formatting for DiscountedRate label.
 */
class DiscountedRateFormatter implements ValueTransformer, Disposable {

  private static final Logger LOGGER = Logger.getLogger(DiscountedRateFormatter.class.getName());

  // message format for the discounted rate
  private String discountedRateFormat = FrameworkText.getText("panelDetails.fieldDiscountedRate.format");

  private Item panel;

  /**
   * Register the transformer in the controller.
   * 
   * @param appController application view controller
   * @param panel panel of widgets
   */
  public DiscountedRateFormatter(AppController appController, Item panel) {
    this.panel = panel;
    // Registers during construction, so the panel must be set before this call.
    this.register(appController);
  }

  /**
   * Frees up allocated resources.
   */
  @Override
  public void dispose() {
    // After dispose, register would fail because the panel is gone.
    panel = null;
  }

  public void register(AppController appController) {
    appController.registerConverter(
        panel.getKey(),
        panel.getFieldName(),
        this);
  }

  @Override
  public ValueRecord transform(ValueRecord valueRecord, Qualifier qualifier, ValueEntity entity, ScopeView scope) {

    Object value = valueRecord.getValue();
    if (!(value instanceof Number)) {
      return valueRecord;
    }

    // Replaces the number on the record with the formatted text.
    valueRecord.setValue(MessageFormat.format(discountedRateFormat, value));

    return valueRecord;
  }
}
