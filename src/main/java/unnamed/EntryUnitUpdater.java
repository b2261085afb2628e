package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Calculates the sum over a certain unit of a child block's entries.
 * 
 */
public final class EntryUnitUpdater implements EntryCountListener {

    private final static Logger logger = Logger.getLogger(EntryUnitUpdater.class.getName());
    
    private final FormBlock block;

    private SummationNode summation;

    private String unitName;

    /** @param block The child block whose entries' unit value will be used in this sum.
     * @param unitName Must name a numeric unit of the child block's entries.
     */
    public EntryUnitUpdater(DoubleUnit target, FormBlock block, NumberingMode updateMode, String unitName) {
        this.block = block;
        this.block.addListener(this);

        summation = new SummationNode(target, updateMode);
        
        this.unitName = unitName;
        
        // A non-repeatable block has no entries to sum, so no initial calculation is done, though
        // the listener stays registered.
        if (!block.isRepeatable()) {
            logger.log(Level.WARNING, "entries are not enabled for block: " + block);
            return;
        }

        ValueUnit outputUnit = null;
        try {
            // A throwaway entry is created only to check that unitName exists and is numeric
            // before summing.
            IndexedTreeNode entry = (IndexedTreeNode)block.getRepeatableClass().newInstance();
            outputUnit = entry.getUnits().get(unitName);
        } catch(Exception ex) {
            logger.log(Level.WARNING, "unexpected: " + ex);
        }
        if (!NumericUnit.class.isInstance(outputUnit)) {
            logger.log(Level.WARNING, "entry does not contain unit '" + unitName + "' or it is not an instance of INumericUnit. unit: " + outputUnit);
            return;
        }

        recalculate();
    }
    
    @Override
    public void onEntryCountChanged(EntryCountChangeEvent event) {
        if (event.isEntryCountChange()) {
            recalculate();
        }
    }
        
    private void recalculate() {
        summation.clearSources();

        for (IndexedTreeNode entry : block.getRepeatables()) {
            // Assumes every entry has the unit checked in the constructor.
            NumericUnit unit = (NumericUnit)entry.getUnits().get(unitName);
            summation.addSummand(unit);
        }
        
        summation.runUpdate();
        
    }


}
