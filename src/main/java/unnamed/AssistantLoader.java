/*
 * Builds the data binding for one EditorSession: a BindingModel that joins tax data with interview
 * boolean values, a SheetController listening to it through the instance's event collector, and an
 * ItemProcessorSet over the session's items. The constructor creates them in that order, because
 * each part depends on the one before it. release disposes them in reverse order and nulls each
 * field, so calling it again does nothing.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

class AssistantLoader {
    private static final Logger LOGGER = Logger.getLogger(AssistantLoader.class.getName());
    private BindingModel model;
    private SheetController collector;
    private ItemProcessorSet display;


    public AssistantLoader(InstanceContext ctx, AbstractTaxData data, EditorSession state) {
        model = createModel(data, state, state.getCount());
        collector = new SheetController(ctx.getEventCollector(), model);
        collector.attachListeners();
        display = ItemProcessorSet.create(collector, collectItems(state.getState()), state.getCount());
        // The display is switched on only when the page's document, a Chapter, is enabled.
        if (isFlagged(state))
            display.setEnabled(true);
    }


    public ItemProcessorSet getDisplay() {
        return display;
    }


    public void release() {
        if (display != null) {
            display.dispose();
            display = null;
        }
        if (collector != null) {
            collector.dispose();
            collector = null;
        }
        if (model != null) {
            model.release();
            model = null;
        }
    }


    private List<Item> collectItems(BindingSet set) {
        List<Item> list = new ArrayList<Item>();
        Iterator iterator = set.items();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (obj instanceof Item)
                list.add((Item) obj);
        }
        return list;
    }


    private boolean isFlagged(EditorSession state) {
        // Assumes the page's document is a Chapter; the cast fails otherwise.
        return ((Chapter) state.getModel().getDocument()).isEnabled();
    }


    /**
     * Collects the page's anchors with a target index of at least 1. It then gathers the tax
     * values for items that match an anchor, and the interview boolean value for each anchor. Tax
     * values and interview values with equal ids are linked by ValueSync objects. Only the
     * interview values and the directory table are passed to the new model.
     */
    private BindingModel createModel(AbstractTaxData data, EditorSession state, int count) {
        Page page = state.getModel();
        AssistantNode interview = state.getContext();
        BindingSet set = state.getState();
        Table table = null;
        if (isFlagged(state))
            table = interview.getDirectoryTable();
        List<Anchor> anchors = new ArrayList<Anchor>();
        List<ValueRecord> values = new ArrayList<ValueRecord>();
        List<ValueRecord> records = new ArrayList<ValueRecord>();
        List<AbstractControl> controls = new ArrayList<AbstractControl>();
        page.collect(controls, false);
        for (AbstractControl control : controls) {
            if (control instanceof Anchor) {
                Anchor anchor = (Anchor) control;
                // Anchors with a target index below 1 take no part in the binding.
                if (anchor.getTargetIndex() >= 1)
                    anchors.add(anchor);
            }
        }
        Iterator iterator = set.items();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (obj instanceof Item) {
                Item item = (Item) obj;
                for (Anchor anchor : anchors) {
                    // Names match case-insensitively, and an item matching several anchors adds
                    // its value once per anchor.
                    if (anchor.getName().equalsIgnoreCase(item.getName())) {
                        AbstractValue value = data.findValue(item.getName(), count);
                        // The directory-table row is consulted only for flagged chapters, and only
                        // when the tax data has no value of that name at this count.
                        if (table != null && value == null) {
                            ItemGroup row = table.getRow(count);
                            value = row.findColumn(item.getName());
                        }
                        if (value != null)
                            records.add(value);
                    }
                }
            }
        }
        for (Anchor anchor : anchors) {
            int index = anchor.getTargetIndex();
            // The target index is offset by the interview's step index unless that index is -1.
            // For example, target 2 with step index 3 reads index 5.
            if (interview.getStepIndex() != -1)
                index += interview.getStepIndex();
            AbstractValue value = interview.findBooleanValue(index);
            if (value == null) {
                LOGGER.log(Level.WARNING, "Unexpected.", new Exception("Unable to obtain interview value."));
                // An anchor without an interview value is logged and skipped, so values can end up
                // shorter than anchors.
                continue;
            }
            value.setName(anchor.getName());
            values.add(value);
        }
        for (ValueRecord r1 : records) {
            for (ValueRecord r2 : values) {
                // Each pair with equal ids, compared case-insensitively, gets a ValueSync; the
                // object is created only for its constructor's effect on the two values.
                if (r2.getValueId().equalsIgnoreCase(r1.getValueId())) {
                    if ((r1 instanceof AbstractValue) && (r2 instanceof AbstractValue))
                        new ValueSync((AbstractValue) r1, (AbstractValue) r2);
                    else
                        LOGGER.log(Level.WARNING, "Unexpected.", new Exception("Aaaaaaaaaaaaaaaaaaaaaaaaaaa."));
                }
            }
        }
        return new BindingModel(data, values, table);
    }


}
