/*
 * Builds a table component from a list of controls and maps model entities onto that table for a
 * controller. Subclasses supply the type name, namespace, tag, style flags and item schema; the
 * type name and schema are computed on first use and then cached. createComponent attaches the
 * controls, applies the schema to the table's columns and records a root qualifier with one child
 * per control. mapEntity, mapRows and the compact path read that root, so createComponent must run
 * before them. Array entities map to a single-element record when the path's parent has an index,
 * and otherwise to an extended record covering all rows.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractWidgetBuilder implements DefaultEntityMapper {
    private static final Logger LOG = Logger.getLogger(AbstractWidgetBuilder.class.getName());
    /**
     * Only returned by getKind.
     */
    private int kind;
    private boolean compact;
    /**
     * Filled by getTypeName; if computeTypeName returns null, nothing is cached and it is
     * recomputed on every call.
     */
    private String cachedTypeName;
    /**
     * Stays null until describe first runs computeDescriptors; a null result is recomputed on the
     * next call.
     */
    private ItemSchema descriptors;
    /**
     * Replaced on each createComponent call and null before the first one.
     */
    private Qualifier rootEntity;

    public AbstractWidgetBuilder(int kind, boolean compact) {
        this.kind = kind;
        this.compact = compact;
        this.descriptors = null;
    }

    protected abstract String computeTypeName();

    /**
     * Schema item i configures table column i, so the table needs at least schema.getCount()
     * columns. Weight becomes width, the key becomes the column name, and a non-blank title pins
     * the column, as the total measures from createMeasure get.
     */
    protected final void applyDescriptors(TableControl table, ItemSchema schema) {
        for (int i = 0; i < schema.getCount(); i++) {
            ItemInfo2 itemInfo = schema.getItem(i);
            ThemeColumn column = table.getColumnInfo(i);
            column.setWidth((float)itemInfo.getWeight());
            column.setName(itemInfo.getKey());
            if (StringUtils.isNotBlank(itemInfo.getTitle())) {
                column.setPinned(true);
            }
        }
    }

    protected final Application createComponent(InstanceContext context, AbstractPage page, TableControl table, List<AbstractControl> controls, ItemSchema schema) {
        // Tab order counts from 1 in list order, so three controls get 1, 2 and 3, while each
        // control's style index is set to 0.
        int i = 0;
        for (AbstractControl control : controls) {
            control.setStyleIndex(0);
            ++i;
            control.setTabOrder(i);
            table.attachChild(control);
        }
        this.applyDescriptors(table, schema);
        this.rootEntity = this.buildRootEntity(table, controls);
        // The cast requires FormPageBuilder to return an Application; resizing is then switched
        // off on it.
        Application application = (Application)FormPageBuilder.createContainer(context, page, null, table);
        application.setResizable(false);
        return application;
    }

    /**
     * Each control yields a child qualifier: its path name as key, its label as namespace (later
     * read by mapPath and mapItems) and its alias as description (read with the namespace by
     * getConverter).
     */
    protected Qualifier buildRootEntity(TableControl table, List<AbstractControl> controls) {
        List list1 = new ArrayList();
        for (AbstractControl control : controls) {
            DefaultQualifier dfk1 = new DefaultQualifier(control.getPathName());
            dfk1.setNamespace(control.getLabel());
            dfk1.setDescription(control.getAlias());
            list1.add(dfk1);
        }
        // Index -1 on the table qualifier, with depth 1, marks the whole list rather than one
        // element.
        DefaultQualifier dfk1 = new DefaultQualifier(table.getPathName(), -1);
        dfk1.setChildren((Qualifier[])list1.toArray((Qualifier[])new Qualifier[0]));
        dfk1.setDepth(1);
        return dfk1;
    }

    protected final Qualifier getRootEntity() {
        return this.rootEntity;
    }

    public int getKind() {
        return this.kind;
    }

    /**
     * Form mode is checked first and takes page 0 of the current form's view. Assistant mode takes
     * the current step's page, and any other mode returns null.
     */
    protected final AbstractPage resolveSource(MainModule module) {
        if (module.isFormMode()) {
            return module.getCurrentForm().getView().getPage(0);
        }
        if (module.isAssistentMode()) {
            return module.getAssistentStep().getPage();
        }
        return null;
    }

    // The descriptors are computed once and reused for every entity path.
    @Override
    public final ItemSchema describe(Qualifier entityPath) {
        // The entityPath argument is never read, so every qualifier gets the same schema.
        if (this.descriptors == null) {
            this.descriptors = this.computeDescriptors();
            return this.descriptors;
        }
        return this.descriptors;
    }

    protected abstract ItemSchema computeDescriptors();

    /**
     * The shorter overloads default order to -1 and total to false.
     */
    protected final ItemInfo2 createMeasure(int index, double weight, MeasureInfo measure) {
        return this.createMeasure(index, weight, measure, -1, false);
    }

    protected final ItemInfo2 createMeasure(int index, double weight, MeasureInfo measure, boolean total) {
        return this.createMeasure(index, weight, measure, -1, total);
    }

    protected final ItemInfo2 createMeasure(int index, double weight, MeasureInfo measure, int order) {
        return this.createMeasure(index, weight, measure, order, false);
    }

    /**
     * The unit becomes the item key, and index, weight and order are copied as given.
     */
    protected final ItemInfo2 createMeasure(int index, double weight, MeasureInfo measure, int order, boolean total) {
        ItemData item = new ItemData();
        item.setSingleIndex(index);
        item.setKey(measure.getUnit());
        item.setWeight(weight);
        item.setOrder(order);
        if (total) {
            // A measure named PRICE with total set gets the title PRICE_total, which makes
            // applyDescriptors pin its column.
            item.setTitle(measure.name() + "_total");
        }
        return item;
    }

    protected abstract String getNamespace();

    protected final TableControl createGroup(AbstractPage page, String name) {
        TableControl group = new TableControl(page);
        group.setName(this.getNamespace());
        group.setId(name);
        group.setLabel(this.getTag());
        if (this.compact) {
            // The table's title row is its showGrid flag (read from the layout's showTitle), its
            // compact mode its autoSize flag (read from the layout's compact).
            group.setShowGrid(false);
            group.setAutoSize(true);
        }
        // The style flags are stored as the group's tab order.
        group.setTabOrder(this.getStyleFlags());
        return group;
    }

    protected abstract String getTag();

    protected abstract int getStyleFlags();

    protected final AbstractControl createControl(AbstractPage page, int type, MeasureInfo measure) {
        return this.createControlByType(page, type, measure.name(), measure.getLabel());
    }

    // Maps a numeric control type to its control class; unknown types yield null.
    protected final AbstractControl createControlByType(AbstractPage page, int type, String name, String label) {
        // Codes 7 and 9, like any code not listed, reach the default branch and yield null.
        Object o = null;
        AbstractControl control;
        switch (type) {
            case 1: {
                control = new BoxGroup(page);
                break;
            }
            case 2: {
                control = new ShapeLayout(page);
                break;
            }
            case 8: {
                control = new ListControl(page);
                break;
            }
            case 10: {
                control = new FormattedControl(page);
                break;
            }
            case 4: {
                control = new TextControl(page);
                break;
            }
            case 5: {
                control = new MemoControl(page);
                break;
            }
            case 3: {
                control = new MaskControl(page);
                break;
            }
            case 6: {
                control = new Anchor(page);
                break;
            }
            default: {
                LOG.log(Level.WARNING, "Unexpected.", new Exception("Unsupport control type: " + type + ", name: " + name));
                return null;
            }
        }
        // Every created control gets the namespace as name, the given name as id, and the label.
        // createControl passes the measure's name and label.
        control.setName(this.getNamespace());
        control.setId(name);
        control.setLabel(label);
        return control;
    }

    protected final TextControl createDateField(AbstractPage page, MeasureInfo measure) {
        return this.createDateFieldWithFormat(page, measure, null);
    }

    protected final TextControl createDateFieldWithFormat(AbstractPage page, MeasureInfo measure, String dateFormat) {
        // Type 4 always builds a TextControl, so the cast holds. A blank format leaves the date
        // format untouched.
        TextControl textControl = (TextControl)this.createControl(page, 4, measure);
        if (StringUtils.isNotBlank(dateFormat)) {
            textControl.setDateFormat(dateFormat);
        }
        return textControl;
    }

    protected final ShapeLayout createShapeLayout(AbstractPage page, MeasureInfo measure) {
        return this.createShapeLayoutWithRounding(page, measure, null);
    }

    protected final ShapeLayout createShapeLayoutWithRounding(AbstractPage page, MeasureInfo measure, RoundingType rounding) {
        // Type 2 builds a ShapeLayout. A null rounding leaves it as constructed; otherwise the
        // rounding type's id is set.
        ShapeLayout shape = (ShapeLayout)this.createControl(page, 2, measure);
        if (rounding != null) {
            shape.setRounding(rounding.getId());
        }
        return shape;
    }

    protected final BoxGroup createBoxGroup(AbstractPage page, MeasureInfo measure) {
        // Boxes get 10 columns unless createBoxGroupWithColumns is called directly.
        return this.createBoxGroupWithColumns(page, measure, 10);
    }

    protected final BoxGroup createBoxGroupWithColumns(AbstractPage page, MeasureInfo measure, int value) {
        BoxGroup box = (BoxGroup)this.createControl(page, 1, measure);
        box.setColumns(value);
        return box;
    }

    protected final Anchor createAnchor(AbstractPage page, MeasureInfo measure) {
        // Type 6 builds an Anchor, and type 8 (below) a ListControl, so both casts hold.
        return (Anchor)this.createControl(page, 6, measure);
    }

    protected final ListControl createListControl(AbstractPage page, MeasureInfo measure) {
        return (ListControl)this.createControl(page, 8, measure);
    }

    protected final String getTypeName() {
        if (this.cachedTypeName == null) {
            this.cachedTypeName = this.computeTypeName();
        }
        return this.cachedTypeName;
    }

    @Override
    public boolean isArrayPath(Qualifier entityPath) {
        // Case-insensitive comparison against the cached type name (qualified with the namespace; the
        // table's view names it by its bare id).
        return getQualifiedName(entityPath.getName()).equalsIgnoreCase(this.getTypeName());
    }

    @Override
    public ModelEntity mapPath(AppController controller, Qualifier entityPath) {
        // The namespace is the control's label for children of the root qualifier.
        return controller.getSymbol(entityPath.getNamespace());
    }

    @Override
    public ValueRecord mapEntity(AppController controller, Qualifier entityPath, ModelEntity entity, ItemProvider itemProvider) {
        // Non-array entities skip both branches, are logged, and yield null.
        if (entity instanceof ArrayEntity) {
            ScopeView scope = controller.resolve(controller.getRoot(), entity);
            ArrayEntity array = (ArrayEntity)entity;
            // A parent index of 0 or more selects one element's record; otherwise an extended
            // record covers every row.
            if (this.hasRange(entityPath)) {
                ValueRecord valueRecord = FormUtil.createValueRecord(entityPath, array, scope);
                // Compact mode clears the read-only flag, assuming the record is a
                // DefaultValueRecord.
                if (valueRecord != null && this.isCompact()) {
                    ((DefaultValueRecord)valueRecord).setReadOnly(false);
                }
                return valueRecord;
            }
            // Needs createComponent to have set the root entity. describe ignores its argument and
            // returns the cached schema.
            ExtendedValueRecord extended = FormUtil.createExtendedRecord(this.getRootEntity(), array, scope, this.describe(this.getRootEntity()), itemProvider, this.isCompact());
            // Clears the read-only flag on every value of every group, up to the record's maximum
            // length.
            if (this.isCompact()) {
                for (int i = 0; i < extended.getMaxLength(); i++) {
                    ValueGroup group = extended.getGroup(i);
                    for (int i1 = 0; i1 < group.size(); i1++) {
                        ((DefaultValueRecord)group.getValueAt(i1)).setReadOnly(false);
                    }
                }
            }
            return extended;
        }
        LOG.warning("Only IDomainArrayEntity are considered: " + entityPath);
        return null;
    }

    @Override
    public List<RowBinding> mapItems(AppController controller, Qualifier entityPath, int index) {
        // Assumes the entity is an ArrayEntity; a different type fails at the cast.
        ModelEntity entity = controller.getSymbol(entityPath.getNamespace());
        List list1 = new ArrayList();
        ArrayEntity array = (ArrayEntity)entity;
        ScopeView scope = controller.resolveEntityPath(entity);
        // index picks one element scope and must lie within the list, so index 2 means the third
        // element.
        ScopeNode node = scope.forScope((ScopeNode)array.getElementScopes(scope).get(index)).getScopeId();
        Qualifier[] arrqualifier = entityPath.getChildren();
        int n = arrqualifier.length;
        // Each child's namespace names a value entity inside the array, and all bindings share the
        // element's scope node. Children a and b give two bindings.
        for (int i = 0; i < n; ++i) {
            Qualifier qualifier = arrqualifier[i];
            ValueEntity value = (ValueEntity)array.findEntity(qualifier.getNamespace());
            list1.add(new RowBinding(value, node));
        }
        return list1;
    }

    @Override
    public List<RowBinding> mapRows(AppController controller, Qualifier entityPath, ArrayEntity entity, ScopeView scope, ScopeNode parentScope, int index, ValueGroup group) {
        // controller, entityPath and index are not read; the bindings follow the root qualifier's
        // children.
        return FormUtil.createRowBindings(this.getRootEntity(), entity, scope, parentScope, group);
    }

    protected final String getLocalizedName(MeasureInfo measure) {
        return this.getQualifiedName(measure.name());
    }

    protected final String getQualifiedName(String name) {
        // isArrayPath and getLocalizedName both qualify names through this join, so a type name
        // compares equal only after the same qualification.
        return AbstractControl.join(this.getNamespace(), name);
    }

    protected final boolean isCompact() {
        return this.compact;
    }

    /**
     * Same test as the controller's hasRange: a parent must exist with an index of 0 or more.
     */
    protected final boolean hasRange(Qualifier entityPath) {
        return entityPath.getParent() != null && entityPath.getParent().getIndex() >= 0;
    }

    // Indices are passed through unchanged by default.
    @Override
    public int[] transformIndices(int[] indices) {
        return indices;
    }
}
