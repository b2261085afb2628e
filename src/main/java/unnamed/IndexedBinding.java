package unnamed;

import java.util.logging.Logger;

/**
 * Implements a binding that enables the target index and an additional slot
 * while the boolean source is set.
 */
public class IndexedBinding extends PropertyBinding
{
  /** Logger. */
  private static final Logger logger =
          Logger.getLogger(IndexedBinding.class.getName());

  /** The additional index that is enabled or disabled together with the main one. */
  private final int slot;

  public IndexedBinding(AbstractTaxData target, int index, int slot, BooleanValue source)
  {
    super(target, index, source);
    // The slot must be assigned before attachAndUpdate, because updateTarget reads it. If the
    // order were swapped, the first update would use slot 0.
    this.slot = slot;
    attachAndUpdate();
  }

  @Override
  protected void commit()
  {
    getTarget().applySlotMask();
  }

  @Override
  protected boolean isSwapped()
  {
    return this.isSourceValid();
  }

  @Override
  protected void updateTarget()
  {
    // The main index and the slot always follow the same source state.
    super.updateTarget();
    // flip disabled status of the specified index
    if (isSwapped()) {
      getTarget().enableIndex(slot);
    } else {
      getTarget().disableIndex(slot);
    }
  }
}
