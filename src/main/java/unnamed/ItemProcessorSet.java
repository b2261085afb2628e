/*
 * Sorts a list of items into traversers and answers which qualifier belongs to a given item. Each
 * Application and each CompositeNode gets its own traverser. Every other item that passes
 * isEligible goes into one shared primary list traverser. lookup asks the per-node traversers in
 * list order first and falls back to the primary one. Instances come only from create or
 * createFromContainers, which both run the same constructor. dispose advances and drops every
 * traverser.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import com.beltavia.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class ItemProcessorSet
{
    private static final Logger logger = Logger.getLogger(ItemProcessorSet.class.getName());
    /**
     * The controller is cast to ExtendedValueController for Application and CompositeNode items,
     * so it must be one whenever such items are present, or a ClassCastException follows. Items
     * that are neither kind and fail isEligible are silently dropped.
     */
    private ItemProcessorSet(ValueController controller, List<Item> items, int kzMode)
    {
        super();
        eventBus = controller.getEventBus();
        
        List<Item> singles = new ArrayList<Item>();
        for (final Item item : items)
        {
            if (item instanceof Application)
            {
                Traverser traverser = TraverserFactory.createNodeTraverser((Application)item, (ExtendedValueController)controller, kzMode);
                traverser.reset();
                processors.add(traverser);
            }
            else if (item instanceof CompositeNode)
            {
                Traverser traverser = TraverserFactory.createCompositeTraverser((CompositeNode)item, (ExtendedValueController)controller, kzMode);
                traverser.reset();
                processors.add(traverser);
            }
            else
            {
                if (isEligible(item, controller, kzMode))
                {
                    singles.add(item);
                }
            }
        }
        
        // Built only after the loop, so the primary traverser sees every eligible single item in
        // its original order. It is created even when singles is empty, so lookup always has a
        // fallback.
        primaryProcessor = createPrimary(controller, singles, kzMode);
    }
    
    public static ItemProcessorSet create(ValueController controller, List<Item> items, int kzMode)
    {
        return new ItemProcessorSet(controller, items, kzMode);
    }
    
    public static ItemProcessorSet createFromContainers(ValueController controller, List<PrintPageContext> containers, int kzMode)
    {
        return new ItemProcessorSet(controller, collectItems(containers), kzMode);
    }
    
    public static Traverser createPrimary(ValueController controller, List<Item> items, int kzMode)
    {
        Traverser result = TraverserFactory.createListTraverser(items, controller, kzMode);
        result.reset();
        return result;
    }
    
    /**
     * Keeps only items whose qualifier passes StringUtils.isNotBlank and returns a reset list
     * traverser over them. For example, items with qualifiers "A", null and "B" give a traverser
     * over the first and third. Nothing in this class calls it.
     */
    public static Traverser createFiltered(ValueController controller, List<Item> items, int kzMode)
    {
        List<Item> temp = new ArrayList<Item>();
        for (final Item item : items)
        {
            String qualifier = item.getQualifier();
            if (StringUtils.isNotBlank(qualifier))
            {
                temp.add(item);
            }
        }
        Traverser result = TraverserFactory.createListTraverser(temp, controller, kzMode);
        result.reset();
        return result;
    }
    
    /**
     * Afterwards primaryProcessor and processors are null, so lookup and setEnabled must not be
     * called on a disposed set. Each traverser is advanced once before its reference is dropped.
     */
    public void dispose()
    {
        eventBus = null;
        if (primaryProcessor != null)
        {
            primaryProcessor.advance();
            primaryProcessor = null;
        }
        if (processors != null && processors.size() > 0)
        {
            for (Traverser processor : processors)
            {
                processor.advance();
                processor = null;
            }
            processors.clear();
            processors = null;
        }
    }
    
    /**
     * Flattens the content of all contexts into one list, keeping context order and skipping any
     * content object that is not an Item.
     */
    private static List<Item> collectItems(final Collection<PrintPageContext> contexts)
    {
        List<Item> items = new ArrayList<Item>();
        for (PrintPageContext context : contexts)
        {
            Iterator<?> it = context.getContent().iterator();
            while (it.hasNext())
            {
                Object obj = it.next();
                if (obj instanceof Item)
                {
                    items.add((Item)obj);
                }
            }
        }
        return items;
    }
    
    /**
     * An item qualifies only if it is a FormControl and a FormValueHolder and is not positioned. A
     * ParagraphItem also needs a fixed or required style, or a section-code style name with a
     * value in the controller. A ColorShape needs a bordered or required style. Any other
     * qualifying type is accepted as is.
     */
    private static boolean isEligible(final Object obj, ValueController controller, int kzMode)
    {
        boolean eligible = false;
        if (obj instanceof Item)
        {
            if (obj instanceof FormControl && obj instanceof FormValueHolder)
            {
                if (!isPositioned((FormControl)obj))
                {
                    if (obj instanceof ParagraphItem)
                    {
                        final FormattedControl frmCtrl = (FormattedControl)((FormControl)obj).getStyle();
                        eligible = (frmCtrl.isFixed() || frmCtrl.isRequired());
                        if (!eligible)
                        {
                            // Only the first segment of the style name is tested, and the
                            // controller is asked for a value only in that case, keyed by the
                            // qualifier built from the item and kzMode.
                            String stmCode = AbstractControl.firstSegment(frmCtrl.getName());
                            if (AbstractControl.isSectionCode(stmCode))
                            {
                                eligible = controller.hasValue(DefaultQualifier.fromNode((Item)obj, kzMode));
                            }
                        }
                    }
                    else if (obj instanceof ColorShape)
                    {
                        final ColorControl colorCtrl = (ColorControl)((FormControl)obj).getStyle();
                        eligible = colorCtrl.isBordered() || colorCtrl.isRequired();
                    }
                    else
                    {
                        eligible = true;
                    }
                }
            }
        }
        return eligible;
    }
    
    private static boolean isPositioned(final FormControl drawable)
    {
        // A count of -1 means not positioned. Any other value, including 0, counts as positioned
        // and excludes the control from the primary traverser.
        return drawable.getCount() != -1;
    }
    
    /**
     * The first non-null result wins, so when two traversers both know the item, the one added
     * earlier in the constructor decides. The primary traverser is only asked when no node
     * traverser matches, and its result, possibly null, is returned as is.
     */
    public Qualifier lookup(final Item item)
    {
        for (Traverser processor : processors)
        {
            Qualifier qualifier = processor.find(item);
            if (qualifier != null)
            {
                return qualifier;
            }
        }
        return primaryProcessor.find(item);
    }
    
    /**
     * Only the primary traverser is switched. The per-node traversers keep their state.
     */
    public void setEnabled(boolean enable)
    {
        primaryProcessor.setEnabled(enable);
    }
    
    public EventBus getEventBus()
    {
        return eventBus;
    }
    
    private EventBus            eventBus;
    private Traverser           primaryProcessor;
    /**
     * Field initializers run before the constructor body, so this list already exists when the
     * constructor adds traversers to it.
     */
    private List<Traverser>     processors = new ArrayList<Traverser>();
}
