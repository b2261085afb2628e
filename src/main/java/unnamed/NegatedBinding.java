package unnamed;

import java.util.logging.Logger;

/**
 * This binding enables the target index while the boolean source is not set.
 */
public class NegatedBinding extends PropertyBinding
{
  /** Logger. */
  private static final Logger logger =
          Logger.getLogger(NegatedBinding.class.getName());

  /**
   * Creates a new instance of this class.
   *
   * @param target the target property.
   * @param index  the index of the target property.
   * @param source the source directing property.
   */
  public NegatedBinding(AbstractTaxData target, int index, BooleanValue source)
  {
    super(target, index, source);
    // The base fields are set, so attaching and the first update can run here.
    attachAndUpdate();
  }

  @Override
  protected void commit()
  {
    getTarget().applyNegation();
  }

  @Override
  protected boolean isSwapped()
  {
    // The index is enabled while the source is unset or false.
    return !isSourceValid();
  }
}
