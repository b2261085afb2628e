package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the table the securities controller shows for the pending form of the securities list
 * (its administration costs among them): the columns of that form's table control on the current
 * page, each as wide as there, over the rows of the array entity at the form's domain
 * path. The Kursliste mode the controller reads from the table's title needs no columns of its
 * own here: the form's table already has the ones of its mode.
 */
class VerwaltungsKostenTable extends AbstractWidgetBuilder {

    private final String domainPath;
    /** The pending form's table control; its columns are copied into the built table. */
    private TableControl source;

    public VerwaltungsKostenTable(String domainPath, KurslisteMode2 mode) {
        super(4, false);
        this.domainPath = domainPath;
    }

    /**
     * Finds the table control named by the pending form on the current page and builds the table
     * from copies of its columns, in their display order.
     */
    public Application buildTable(InstanceContext context) {
        MainModule module = context.getMainModule();
        AbstractPage page = resolveSource(module);
        source = (TableControl) page.findControl(module.getPendingFormName());
        TableControl table = createGroup(page, source.getId());
        List<AbstractControl> columns = new ArrayList<AbstractControl>();
        for (AbstractControl column : source.getOrderedControls()) {
            columns.add(column.duplicate());
        }
        return createComponent(context, page, table, columns, describe(null));
    }

    @Override
    protected ItemSchema computeDescriptors() {
        List<ItemInfo2> infos = new ArrayList<ItemInfo2>();
        int index = 0;
        for (ThemeColumn column : source.getSortedColumnInfos()) {
            ItemData item = new ItemData();
            item.setSingleIndex(index++);
            item.setKey(column.getName());
            item.setWeight(column.getWidth());
            infos.add(item);
        }
        return new OptionSource(infos);
    }

    @Override
    protected String computeTypeName() {
        return getQualifiedName(source.getId());
    }

    @Override
    protected String getNamespace() {
        return source.getName();
    }

    @Override
    protected String getTag() {
        return domainPath;
    }

    @Override
    protected int getStyleFlags() {
        return source.getTabOrder();
    }

    /** The table has no total columns of its own. */
    @Override
    public Qualifier resolveIndex(Qualifier base, String name, int index) {
        return null;
    }

    /** Only cells of a row (a qualifier under an indexed parent) are bound. */
    @Override
    public boolean isBound(Qualifier path) {
        return hasRange(path);
    }

    /**
     * Writes an edited cell into its row's element of the array entity; returns the row's scope
     * when that changed it, else null.
     */
    @Override
    public ScopeView mapField(AppController client, Qualifier path, ValueRecord value, ChangeHandler changeHandler) {
        final Qualifier cell = path.getParent();
        final ArrayEntity array = (ArrayEntity) client.getSymbol(path.getNamespace());
        final ValueEntity local = (ValueEntity) array.findEntity(cell.getNamespace());
        final ScopeView scopeView = client.resolve(client.resolveEntityPath(array), array);
        final ScopeView rowScope = scopeView.forScope((ScopeNode) array.getElementScopes(scopeView).get(cell.getIndex()));
        FormUtil.syncValue(local, value, rowScope);
        if (FormUtil.hasChanges(rowScope)) {
            if (changeHandler != null) {
                changeHandler.addItemWithValue(local.getPath(), rowScope.getScopeId(), value);
            }
            return rowScope;
        }
        return null;
    }
}
