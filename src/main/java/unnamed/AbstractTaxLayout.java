/*
 * Holds a fixed array of form submodules created at construction and passes each container
 * operation on to them. Lookups by key go to the submodule at one index, while reading, writing,
 * copying, state save and restore, and export visit every submodule in array order. Serialization
 * order matters: readFrom and writeTo handle the holder's own fields before the submodules,
 * whereas writeState and readState handle the submodules first and the holder last. Totals
 * calculators, built by initTotalsCalculators over groups of submodule indices, listen on the
 * child values of those submodules, and refreshLayout drops them again.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractTaxLayout extends AbstractSubmoduleHolder implements SubmoduleContainer {
    private static final Logger logger = Logger.getLogger(AbstractTaxLayout.class.getName());
    /**
     * Sized to getSubmoduleCount() at construction. Slot i holds the submodule whose value count
     * was set to i, which addSource and copyFrom use to pair it with the source's submodule at the
     * same index.
     */
    private FormModule[] modules;
    /**
     * Stays null until initTotalsCalculators builds it; while null, getTotal returns null and
     * recalculateTotals does nothing.
     */
    private ExportedTotalsCalculator[] totalsCalculators = null;
    private Counter counter = new Counter();
    
    public AbstractTaxLayout(AbstractTaxData data, byte type) {
        super(data, type);
        // Only logs a warning; construction goes on either way.
        if (!(getSubmodule() instanceof ExportedTotalsSubmodule)) {
            logger.log(Level.WARNING, "entry does not implement IContainerEntry: " + getSubmodule());
        }
        initSubmodules(data);
        // The exported value is set to the submodule count only after the array has been filled.
        getExportedValues().setInt(getSubmoduleCount());
    }
    
    /**
     * Must return an array with room for count entries, because initSubmodules writes slots 0 to
     * count-1.
     */
    protected abstract FormModule[] newArray(int count);
    
    private final void initSubmodules(final AbstractTaxData data) {
        // Each slot gets its position as index and this container as owner. The casts assume that
        // getEntry() returns objects that are also ExportedTotalsSubmodule and TableEntry;
        // anything else fails with ClassCastException.
        this.modules = this.newArray(this.getSubmoduleCount());
        for (int i = 0; i < this.getSubmoduleCount(); ++i) {
            this.modules[i] = this.getEntry();
            ((ExportedTotalsSubmodule)this.modules[i]).setValueCount(i);
            ((TableEntry)this.modules[i]).setOwner(this);
        }
    }
    
    @Override
    public FormModule getSubmoduleAt(int index) {
        // An out-of-range index gives null rather than an exception, and the lookup methods below
        // turn that into a null result.
        if (index < 0 || index >= this.getSubmoduleCount()) {
            return null;
        }
        return this.modules[index];
    }
    
    @Override
    public Iterator iterator() {
        // Iterates the live array in index order; the list from Arrays.asList is fixed-size, so
        // the iterator's remove is unsupported.
        return Arrays.asList(this.modules).iterator();
    }
    
    @Override
    public void refreshLayout() {
        super.refreshLayout();
        // Drops the calculators so that the next initTotalsCalculators() builds new ones; initTotalsCalculators does
        // nothing while this array is non-null.
        if (this.totalsCalculators != null) {
            for (int i = 0; i < this.totalsCalculators.length; ++i) {
                this.totalsCalculators[i].finalizeTotals();
                this.totalsCalculators[i] = null;
            }
            this.totalsCalculators = null;
        }
        // The submodules are refreshed only after the old calculators have been finalized and
        // cleared.
        final Iterator it = this.iterator();
        while (it.hasNext()) {
            ((FormModule)it.next()).refreshLayout();
        }
    }
    
    @Override
    public void readFrom(final DataInputStream is) throws IOException {
        // The holder's fields are read first; submodule data then follows in iteration order,
        // matching writeTo. The submodules read are the ones the declaration set up and lists.
        super.readFrom(is);
        final Iterator it = this.iterator();
        while (it.hasNext()) {
            ((FormModule)it.next()).readFrom(is);
        }
    }
    
    @Override
    public final String getStringEntry(final String key, final int submoduleIndex) {
        // An index of -1 selects no submodule and gives null. Otherwise the call is forwarded with
        // -1 so the submodule resolves the key itself; for example, index 2 asks submodule 2 for
        // the key, and index 5 with three submodules gives null.
        if (submoduleIndex != -1) {
            final FormModule submodule = this.getSubmoduleAt(submoduleIndex);
            if (submodule != null) {
                return submodule.getStringEntry(key, -1);
            }
        }
        return null;
    }
    
    @Override
    public final AbstractValue findValueAt(final String key, final int submoduleIndex) {
        if (submoduleIndex != -1) {
            final FormModule submodule = this.getSubmoduleAt(submoduleIndex);
            if (submodule != null) {
                return submodule.findValueAt(key, -1);
            }
        }
        return null;
    }
    
    @Override
    public final void addSource(final FormModule source) {
        // Sources that are not containers are ignored. Submodules are paired by value count, so
        // with a source of two submodules and three here, the submodule with count 2 finds no
        // partner and is skipped.
        if (source instanceof SubmoduleContainer) {
            final SubmoduleContainer sourceLayout = (SubmoduleContainer)source;
            final Iterator it = this.iterator();
            while (it.hasNext()) {
                final FormModule module = (FormModule)it.next();
                final int valueCount = ((ExportedTotalsSubmodule)module).getValueCount();
                if (sourceLayout.getSubmoduleAt(valueCount) != null) {
                    module.addSource(sourceLayout.getSubmoduleAt(valueCount));
                }
            }
        }
    }
    
    @Override
    public final void copyFrom(final FormModule source) {
        // The holder's own values (as writeTo writes them, e.g. its LeftOut choice), then its entries'.
        super.copyFrom(source);
        if (source instanceof SubmoduleContainer) {
            final SubmoduleContainer sourceLayout = (SubmoduleContainer)source;
            final Iterator it = this.iterator();
            while (it.hasNext()) {
                final FormModule module = (FormModule)it.next();
                final int valueCount = ((ExportedTotalsSubmodule)module).getValueCount();
                if (sourceLayout.getSubmoduleAt(valueCount) != null) {
                    module.copyFrom(sourceLayout.getSubmoduleAt(valueCount));
                }
            }
        }
    }
    
    @Override
    public final void writeTo(final DataOutputStream os) throws IOException {
        // Writes in the same order readFrom reads: the holder first, then each submodule by index.
        super.writeTo(os);
        final Iterator it = this.iterator();
        while (it.hasNext()) {
            ((FormModule)it.next()).writeTo(os);
        }
    }
    
    @Override
    public final void writeState(final DataOutputStream os) throws IOException {
        // The submodules go before the holder here, the reverse of writeTo, and readState reads
        // back in this same order.
        final Iterator it = this.iterator();
        while (it.hasNext()) {
            ((FormModule)it.next()).writeState(os);
        }
        super.writeState(os);
    }
    
    @Override
    public final void readState(final DataInputStream is, final boolean forced) throws IOException {
        final Iterator it = this.iterator();
        while (it.hasNext()) {
            ((FormModule)it.next()).readState(is, forced);
        }
        // failures while reading the holder's own state are ignored
        try {
            super.readState(is, forced);
        }
        catch (Exception e) {}
    }
    
    protected final void bindValues(final int submoduleIndex, final AbstractValue... values) {
        // totals[i] is bound to values[i] by position, so a submodule exposing three totals needs
        // exactly three values.
        final AbstractValue[] totals = ((ExportedTotalsSubmodule)this.getSubmoduleAt(submoduleIndex)).getTotals();
        if (totals == null || values == null) {
            throw new IllegalArgumentException("WARN: AbstractTaxDataModuleContainer.connectHeaderValues: The array of common values is emty!");
        }
        if (totals.length != values.length) {
            throw new IllegalArgumentException("WARN: AbstractTaxDataModuleContainer.connectHeaderValues: Value arrays have different size!");
        }
        final AbstractDocumentBlock block = this.getForm().getNavigator();
        for (int i = 0; i < values.length; ++i) {
            block.bind(totals[i], values[i]);
        }
    }
    
    @Override
    public boolean isEmpty() {
        return false;
    }
    
    /**
     * Default of one calculator; getSubmoduleIndices ignores its argument and returns every index,
     * e.g. {0, 1, 2} for three submodules.
     */
    protected int getCalculatorCount() {
        return 1;
    }
    
    protected int[] getSubmoduleIndices(final int calculatorIndex) {
        final int[] container = new int[this.getSubmoduleCount()];
        for (int i = 0; i < this.getSubmoduleCount(); ++i) {
            container[i] = i;
        }
        return container;
    }
    
    @Override
    public void initTotalsCalculators() {
        // Builds the calculators only once, and only when isEmpty() is true. With the default
        // isEmpty() of false, this never creates any.
        if (this.isEmpty() && this.totalsCalculators == null) {
            final int calculatorCount = this.getCalculatorCount();
            this.totalsCalculators = new ExportedTotalsCalculator[calculatorCount];
            for (int i = 0; i < calculatorCount; ++i) {
                final int[] indices = this.getSubmoduleIndices(i);
                // Each calculator gets the submodules named by its index group, and each of those
                // submodules is then attached to it.
                this.totalsCalculators[i] = new ExportedTotalsCalculator(this, indices);
                for (int k = 0; k < indices.length; ++k) {
                    this.attachCalculator(this.totalsCalculators[i], this.getSubmoduleAt(indices[k]));
                }
            }
        }
    }
    
    /**
     * For each child value of the submodule, the calculator is assigned to the value and
     * registered as its listener, and then all calculators recalculate. During
     * initTotalsCalculators, later slots of the array are still null at that point, which is why
     * recalculateTotals checks each entry.
     */
    private void attachCalculator(final ExportedTotalsCalculator calc, final FormModule submodule) {
        if (calc == null) {
            return;
        }
        final List children = submodule.getChildren();
        for (int i = 0; i < children.size(); ++i) {
            // Every child is cast to AbstractValue; any other type throws ClassCastException.
            final AbstractValue value = (AbstractValue)children.get(i);
            value.assignValue(calc);
            value.addListener(calc);
        }
        this.recalculateTotals();
    }
    
    private void recalculateTotals() {
        if (this.totalsCalculators != null) {
            for (int i = 0; i < this.totalsCalculators.length; ++i) {
                if (this.totalsCalculators[i] != null) {
                    this.totalsCalculators[i].recalculate();
                }
            }
        }
    }
    
    @Override
    public final AbstractValue getTotal(final String valueName, int index) {
        if (this.totalsCalculators != null) {
            // An index of -1 selects the first calculator. An index past the array, or any index
            // while no calculators exist, gives null.
            if (index == -1) {
                index = 0;
            }
            if (index >= 0 && index < this.totalsCalculators.length) {
                return this.totalsCalculators[index].findTotal(valueName);
            }
        }
        return null;
    }
    
    @Override
    public boolean containsSubmodule(final Submodule submodule) {
        // When isEmpty() is false, only the submodule with value count 0 counts as contained. When
        // it is true and there are several calculators, membership is checked against the index
        // group of calculator 0 only. With a single calculator, every submodule counts.
        final int i = submodule.getValueCount();
        if (!this.isEmpty()) {
            return i == 0;
        }
        if (this.getCalculatorCount() > 1) {
            final int[] submoduleIndices = this.getSubmoduleIndices(0);
            for (int j = 0; j < submoduleIndices.length; ++j) {
                if (submoduleIndices[j] == i) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public void exportValues(final TestDataGenerator generator) {
        // Each submodule exports to the generator in index order.
        final Iterator it = this.iterator();
        while (it.hasNext()) {
            ((FormModule)it.next()).exportValues(generator);
        }
    }
    
    @Override
    public final AbstractValue findNamedValue(final String key, final int submoduleIndex) {
        // Same forwarding as getStringEntry: -1 or an out-of-range index gives null, and otherwise
        // the submodule resolves the key.
        if (submoduleIndex != -1) {
            final FormModule submodule = this.getSubmoduleAt(submoduleIndex);
            if (submodule != null) {
                return submodule.findNamedValue(key, -1);
            }
        }
        return null;
    }
    
    @Override
    public final AbstractValue findExistingValue(final String path, final int submoduleIndex) {
        // Forwards the path unchanged to the chosen submodule with -1, following the same null
        // rules as the other lookups.
        if (submoduleIndex != -1) {
            final FormModule submodule = this.getSubmoduleAt(submoduleIndex);
            if (submodule != null) {
                return submodule.findExistingValue(path, -1);
            }
        }
        return null;
    }
}
