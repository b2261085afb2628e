/*
 * Lays out one row of form controls described by a TableControl, binds them to a value record and
 * manages popup holder buttons over them. The constructor copies the table control's id, page
 * bounds and leaf count, and addControl then collects that many FormControls; the last one
 * triggers sorting and radio grouping and marks the panel loaded. bindModel builds a controller
 * over the record, maps controls to record indices and builds the holders; updateModel swaps the
 * record, unbind detaches it and dispose releases everything. Double clicks on controls and holder
 * state changes both reach handleRefresh through the event queue.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class ControlRowPanel extends JComponent
   implements Refreshable3, FormControl, Item, ComponentPane, ControlBlock, ContextHolder, ChangeListener
{
   private final static Logger logger = Logger.getLogger(ControlRowPanel.class.getName());

   /**
    * The table control describing the row; it supplies the id, bounds, leaf count, grid flag,
    * header position, labels and paths the panel reports.
    */
   private TableControl control;
   private String name = "";
   /**
    * How many controls addControl accepts; the call that reaches this count loads the panel.
    */
   private int controlCount;
   private double scaleX = 1;
   private double scaleY = 1;
   /**
    * Unscaled page bounds; setScaleRange derives the pixel bounds from them on every call, so
    * scaling never compounds.
    */
   private Rectangle2D bounds;

   /**
    * Created by applyModel and dropped by unbind; getControlCount, isRowVisible and updateModel
    * read it without a null check, so they need a bound model.
    */
   private ListItemController blockModel;
   private BlockHandler blockHandler;
   private JComponent container;
   private List<FormControl> controls = new ArrayList<FormControl>();
   private List<ToggleButtonGroup> radioGroups = new ArrayList<ToggleButtonGroup>();

   /**
    * INITIALIZED while controls are still being added; LOADED once the last expected control has
    * arrived, after which addControl ignores every call.
    */
   private final static byte INITIALIZED = 0;
   private final static byte LOADED = 1;
   private byte state;

   /**
    * Popup buttons built by rebuildHolders, one per holder row or a single fallback, then cut down
    * to one by trimHolders for header positions 2 and 3.
    */
   private OpenPopupButton[] holders = null;

   /**
    * For each control, the record index of its path; a control without a path maps to its own
    * index, and one whose path the record lacks keeps 0.
    */
   private int[] indexMap = null;
   private ExtendedValueRecord dataModel;
   private ValueModel rowListener;

   private boolean focusRequired = true;
   /**
    * Per-row flags set through setEnabledAt; a row with no entry counts as enabled.
    */
   private Map<Integer, Boolean> enabledMap = new HashMap<Integer, Boolean>();

   /**
    * Package-visible so DoubleClickListener can read it; double clicks act only while it is false.
    */
   boolean editable = true;
   /**
    * Added to each control by updateModel and removed by updateState, setVisible and unbind, so it
    * decides whether a double click on a control reaches handleRefresh.
    */
   private DoubleClickListener clickListener = new DoubleClickListener(this);
   private ChangeListener changeListener = null;
   /**
    * While this is set, isActive reports true whatever the block model says.
    */
   private ExtendedValueRecord pendingModel;
   /**
    * Created in init so value and model listeners can be registered before any record is bound;
    * handleRefresh fires its change event.
    */
   private ChangeDispatcher eventHandlers;
   private ExtensionMap extensions;
   private InstanceContext context;
   private Qualifier listener;
   private ErtragBinding callback;
   private boolean ready = false;
   /** The table of the tax data whose rows the panel stands for (set by the builders). */
   private Table table;
   private boolean resizable = false;

   /**
    * The table must be non-null, since its id (interned), bounds and leaf count are read at once.
    * The parent becomes the container that added controls and holder buttons are placed in.
    */
   public ControlRowPanel(InstanceContext context, JComponent parent, TableControl table)
   {
      this.context = context;
      container = parent;
      control = table;
      name = table.getId().intern();
      bounds = table.getBounds();
      controlCount = table.getLeafCount();
      init();
   }

   private void init()
   {
      setOpaque(false);

      state = INITIALIZED;

      eventHandlers = new ChangeDispatcher();
      extensions = new ExtensionMap();
   }

   @Override
   public void dispose()
   {
      // A panel that was already disposed skips all cleanup.
      if (controls == null)
         return;

      control = null;

      if (blockHandler != null)
      {
         blockHandler.detach();
         blockHandler = null;
      }

      if (blockModel != null)
      {
         blockModel.release();
         blockModel = null;
      }

      container = null;

      if (radioGroups != null)
      {
         // Each group first drops its buttons, which takes the group's item and key listeners off
         // them, before the controls themselves are disposed.
         for (int i = 0; i < radioGroups.size(); i++)
            radioGroups.get(i).removeAll();
         radioGroups.clear();
         radioGroups = null;
      }

      if (controls != null)
      {
         for (int i = 0; i < controls.size(); i++)
            ((FormControl) controls.get(i)).dispose();
         controls.clear();
         controls = null;
      }

      if (holders != null)
      {
         for (int i = 0; i < holders.length; i++)
            holders[i].removeListeners();
         holders = null;
      }

      dataModel = null;
      clickListener = null;
      changeListener = null;

      if (eventHandlers != null)
      {
         eventHandlers.clear();
         eventHandlers = null;
      }

      if (extensions != null)
      {
         extensions.disposeAll();
         extensions = null;
      }

      listener = null;
      rowListener = null;

      context = null;
   }

   /**
    * Calls with an index at or beyond controlCount, a component that is not a FormControl, or after
    * loading are silently dropped.
    */
   public void addControl(int index, JComponent comp)
   {
      if (index >= controlCount || !(comp instanceof FormControl) || state == LOADED)
         return;

      // Each accepted control starts blank: no displayed value, opaque, and on row 0.
      FormControl c = (FormControl) comp;
      c.setDisplayedValue(null);
      c.setOpaque2(true);
      c.setSelectedRow(0);


      controls.add(c);


      // Adapters that let the Locked, Editable and Markable extensions act on the control's style,
      // state and visibility.
      c.setExtension(Locked.class, new ContextVisibilityAdapter(c.getStyle()));
      c.setExtension(Editable.class, new ComponentStateAdapter(c));
      c.setExtension(Markable.class, new ComponentVisibilityAdapter(c));
      // Without a container, as after dispose, the control is kept in the list but not placed on
      // screen.
      if (container != null)
         container.add((JComponent) c);

      // once every control is present, sort them and group the radio buttons
      if (controls.size() == controlCount)
      {
         // Example: with controlCount 3, the third accepted call sorts, groups and loads; a fourth
         // call is then dropped by the state check.
         sortControls();
         buildRadioGroups(controlCount);
         state = LOADED;
      }
   }


   /**
    * Walks up the parent chain to the nearest JLayeredPane and returns null when there is none.
    */
   private JComponent findLayeredPane()
   {
      JComponent parent = (JComponent) getParent();

      while (parent != null)
      {
         if (parent instanceof JLayeredPane)
            return parent;

         parent = (JComponent) parent.getParent();
      }
      return null;
   }

   @Override
   public FormControl getControl(int index)
   {
      // An out-of-range index yields null rather than an exception; indices count in the order set
      // by sortControls.
      return (index >= 0 && index < controls.size()) ? (FormControl) controls.get(index) : null;
   }

   public boolean containsControl(FormControl c)
   {
      return controls.indexOf(c) != -1;
   }

   /**
    * Reports the block model's capacity, not the size of the control list, and so needs a bound
    * model.
    */
   @Override
   public int getControlCount()
   {
      return blockModel.getCapacity();
   }

   @Override
   public ListItemController getBlockModel()
   {
      return blockModel;
   }

   @Override
   public ExtendedValueRecord getDataModel()
   {
      return dataModel;
   }

   @Override
   public Rectangle2D getPageBounds()
   {
      return bounds;
   }

   @Override
   public void setScaleRange(double scaleX, double scaleY)
   {
      // Pixel bounds are the scaled page bounds widened by 2 at the left and top and by 5 in size;
      // e.g. x 100 and width 40 at scale 1.5 give x 148 and width 65.
      super.setBounds((int) (bounds.getX() * scaleX) - 2, (int) (bounds.getY() * scaleY) - 2,
         (int) (bounds.getWidth() * scaleX) + 5, (int) (bounds.getHeight() * scaleY) + 5);

      // The scales are kept for the holder layout below.
      this.scaleX = scaleX;
      this.scaleY = scaleY;

      for (int i = 0; i < controls.size(); i++)
         getControl(i).setScaleRange(scaleX, scaleY);

      if (holders != null)
      {
         for (int i = 0; i < holders.length; i++)
            if (holders[i] != null)
            {
               // A holder whose parent differs from the panel's parent is moved onto the nearest
               // layered pane at the popup layer.
               if (getParent() != null && !getParent().equals(holders[i].getParent()))
                  findLayeredPane().add(holders[i], OpenPopupButton.popupLayer);

               holders[i].layoutInParent(this.scaleX, this.scaleY);
            }
      }
   }

   /**
    * The fixed results and empty bodies here and further down fill the FormControl and Item
    * contracts for a panel that holds no value of its own.
    */
   @Override
   public int getOrder()
   {
      return 0;
   }

   @Override
   public int getIndex()
   {
      return -1;
   }

   @Override
   public String getLabel()
   {
      return name.intern();
   }


   @Override
   public void setScale(float height)
   {
   }

   @Override
   public void setRotation(float offset)
   {
   }

   @Override
   public Object clone()
   {
      return null;
   }

   @Override
   public void setIndex(int index)
   {
   }

   @Override
   public Object getDisplayedValue()
   {
      return null;
   }

   @Override
   public void setDisplayedValue(Object value)
   {
   }

   @Override
   public void markEditable(boolean flag)
   {
   }

   /**
    * The panel's style is its table control, so getControlPath and getDataPath report the table's
    * path.
    */
   @Override
   public AbstractControl getStyle()
   {
      return control;
   }


   /**
    * Does nothing unless a model is bound. Every control is unbound with false whatever the
    * argument and loses the click listener, and the holders leave the layered pane; the controller
    * is then detached and dropped, so bindModel must run again before model-reading methods work.
    */
   @Override
   public void unbind(boolean enabled)
   {
      if (blockModel != null)
      {
         for (int i = 0; i < controls.size(); i++)
         {
            getControl(i).unbind(false);
            ((Component) getControl(i)).removeMouseListener(clickListener);
         }


         JComponent p = findLayeredPane();
         if (p != null)
         {
            for (int i = 0; i < holders.length; i++)
               p.remove(holders[i]);
         }
         if (dataModel != null)
         {


            dataModel = null;
         }

         changeListener = null;
         blockModel.detachModel();
         blockModel = null;
      }
   }

   /**
    * A null model is ignored. Otherwise a new controller and block handler are built over the
    * record and each control is mapped to its record index.
    */
   private void applyModel(ExtendedValueRecord model)
   {
      if (model != null)
      {
         dataModel = model;

         blockModel = new ListItemController(1, controlCount, control.isShowGrid(), eventHandlers);
         blockHandler = new BlockHandler(blockModel);

         blockModel.setDataModel(dataModel);
         // Sized by the controller's capacity, which was built from controlCount.
         indexMap = new int[getControlCount()];


         // Example: control 2 whose path sits at record index 7 gets indexMap[2] = 7, while a
         // pathless control 3 gets 3.
         for (int i = 0; i < getControlCount(); i++)
         {
            String path = getControl(i).getControlPath();

            if (path != null)
            {
               int index = dataModel.indexOf(path);
               if (index != -1)
                  indexMap[i] = index;
            }
            else
               indexMap[i] = i;
         }

         // Holders must exist before updateState, because updateVisibility walks the holder array.
         rebuildHolders();
         updateState(dataModel.isEditable());

         // Each control's ExtensionKey is started with the current change listener, so
         // setChangeListener has to come before bindModel for the listener to be passed on.
         for (FormControl item : controls)
         {
            ExtensionKey outbox = item.getExtension(ExtensionKey.class);
            if (outbox != null)
               outbox.activate(true, changeListener);
         }
      }
   }

   /**
    * Old holders leave the container, then one holder is made for each titled or collapsed style
    * row, bound to that row's first control; with no such row a single holder is bound to the
    * control at index getColumns. Example: four rows with rows 1 and 3 titled give two holders.
    */
   private void rebuildHolders()
   {
      // Without a container holders are neither removed nor built, and nothing is trimmed.
      if (container == null)
         return;

      ItemSchema style = blockModel.getStyleModel();
      if (style != null)
      {
         if (holders != null)
         {
            for (int i = 0; i < holders.length; i++)
               container.remove(holders[i]);
         }

         int holderCount = 0;

         for (int i = 0; i < style.getCount(); i++)
            if (isHolderRow(i))
               holderCount++;

         if (holderCount == 0)
         {
            int last = style.getColumns();
            holders = new OpenPopupButton[1];
            holders[0] = new OpenPopupButton(this);
            holders[0].setMenuModel(getControl(last));
         }
         else
         {
            holders = new OpenPopupButton[holderCount];
            int index = 0;

            for (int i = 0; i < style.getCount(); i++)
            {
               if (isHolderRow(i))
               {
                  holders[index] = new OpenPopupButton(this);
                  holders[index].setMenuModel(getControl(style.getItem(i).getIndices()[0]));
                  index++;
               }
            }
         }
      }

      trimHolders();
   }

   /**
    * A row gets a holder when it has a title or when the controller reports its first index
    * collapsed; a missing style or row counts as no.
    */
   private boolean isHolderRow(int rowIndex)
   {
      ItemSchema style = blockModel.getStyleModel();

      if (style != null && style.getItem(rowIndex) != null)
      {
         if (style.getItem(rowIndex).getTitle() != null)
         {
            return true;
         }
         else if (blockModel.isCollapsed(style.getItem(rowIndex).getIndices()[0]))
            return true;
      }

      return false;
   }

   /**
    * Gives every holder the table's header position and its maximum height as gap, then keeps only
    * one holder for positions 2 and 3.
    */
   private void trimHolders()
   {
      if (holders != null)
      {
         byte pos = control.getHeaderRows();

         for (int i = 0; i < holders.length; i++)
         {
            holders[i].setPosition(pos);
            holders[i].setGap(control.getMaxHeight());
         }

         // position 2 keeps only the first holder, position 3 only the last one
         if (holders.length > 1)
         {
            if (pos == 2)
            {
               OpenPopupButton[] temp = { holders[0] };

               for (int i = 1; i < holders.length; i++)
                  holders[i].removeListeners();
               holders = temp;
            }
            else if (pos == 3)
            {
               // Example: with three holders at position 3, holders[2] is kept while holders 0 and
               // 1 lose their listeners.
               OpenPopupButton[] temp = { holders[holders.length - 1] };
               for (int i = 0; i < holders.length - 1; i++)
                  holders[i].removeListeners();
               holders = temp;


               // At position 3 the kept holder takes the panel itself as its menu model instead of
               // a single control.
               holders[0].setMenuModel(this);
            }
         }
      }
   }


   @Override
   public String getControlPath()
   {
      return getStyle().getPath();
   }

   @Override
   public boolean isRowVisible()
   {
      // A row counts as visible when the block model reports a change.
      return blockModel.isChanged();
   }

   @Override
   public void addChangeListener(ChangeListener l)
   {
   }

   @Override
   public int getCount()
   {
      return -1;
   }

   @Override
   public void setSelectedRow(int row)
   {
   }

   @Override
   public boolean isSelected2()
   {
      return false;
   }

   @Override
   public void setInteractive(boolean cache, MouseListener l)
   {
   }

   /**
    * A pending model counts as active; otherwise the bound controller's editable flag decides, and
    * an unbound panel is inactive.
    */
   @Override
   public boolean isActive()
   {
      if (hasPending())
         return true;
      else if (blockModel != null)
         return blockModel.isEditable();
      else
         return false;
   }

   /**
    * With flag true each control loses the click listener, so double clicks stop reaching
    * handleRefresh; holder visibility and the callback are refreshed either way.
    */
   @Override
   public void updateState(boolean flag)
   {
      if (flag)
      {
         for (int i = 0; i < controls.size(); i++)
            ((Component) getControl(i)).removeMouseListener(clickListener);
      }


      updateVisibility();

      if (callback != null)
         callback.refresh();
   }

   public void setCallback(ErtragBinding callback)
   {
      this.callback = callback;
   }

   @Override
   public boolean isDirty()
   {
      return false;
   }

   @Override
   public void setOpaque2(boolean flag)
   {
   }

   @Override
   public void stateChanged(ChangeEvent e)
   {
      // Only holder buttons trigger a refresh, and it is queued with invokeLater so it runs after
      // the current event has been handled.
      if (!(e.getSource() instanceof OpenPopupButton))
         return;


      SwingUtilities.invokeLater(new Runnable()
         {
            public void run()
            {
               handleRefresh();
            }
         });

   }

   public void sortControls()
   {
      // The order set here is what getControl indexes and what buildRadioGroups and commit follow.
      Collections.sort(controls, new FieldComparator(control));
   }

   /**
    * The first pass numbers each distinct ButtonGroup from 1 in order of first appearance; the
    * second creates a ToggleButtonGroup when a number first shows up, always one past the list
    * size, and moves the box into it. Example: boxes 0 and 3 in group A and box 2 in group B give
    * numbers 1, 0, 2, 1, so radioGroups[0] holds boxes 0 and 3 and radioGroups[1] holds box 2.
    */
   public void buildRadioGroups(int controlCount)
   {
      List<ButtonGroup> groups = new ArrayList<ButtonGroup>();
      int[] indexGroups = new int[controlCount];

      for (int i = 0; i < controlCount; i++)
      {
         FormControl control = getControl(i);

         if (control instanceof FormCheckBox)
         {
            ButtonGroup group = ((FormCheckBox) control).getButtonGroup();

            if (group != null)
            {
               // Adding 1 to indexOf turns a group not yet seen into 0 and a known one into its
               // 1-based number.
               int index = groups.indexOf(group) + 1;
               if (index == 0)
               {
                  groups.add(group);
                  index = groups.size();
               }

               indexGroups[i] = index;
            }
         }
      }

      for (int i = 0; i < indexGroups.length; i++)
      {
         int groupId = indexGroups[i];

         if (groupId > 0)
         {
            if (groupId > radioGroups.size())
            {
               ToggleButtonGroup group = new ToggleButtonGroup();
               radioGroups.add(group);
            }

            radioGroups.get(groupId - 1).add((FormCheckBox) getControl(i));
         }
      }
   }

   /**
    * True as soon as any control's ExtensionKey reports pending input.
    */
   private boolean hasPendingFocus()
   {
      for (FormControl item : controls)
      {
         ExtensionKey outbox = item.getExtension(ExtensionKey.class);
         if (outbox != null && outbox.isPending())
            return true;
      }

      return false;
   }

   /**
    * Runs only when focus is not required or no control has pending input. It focuses the first
    * focusable visible control, opens a CloseDialog on the row listener and then notifies the
    * dispatcher's listeners.
    */
   @Override
   public void handleRefresh()
   {
      if (!focusRequired || !hasPendingFocus())
      {
         for (int i = 0; i < controls.size(); i++)
         {
            if (((JComponent) getControl(i)).isFocusable() && ((JComponent) getControl(i)).isVisible())
            {
               ((JComponent) getControl(i)).requestFocusInWindow();
               break;
            }
         }



         Frame mainFrame = AppConfig.isUninitialized() ? AppConfig.getMainFrame() : getContext().getMainFrame();

         new CloseDialog(mainFrame, rowListener, this).open();

         eventHandlers.fireChanged(this);
      }
   }

   /**
    * A holder is shown only when its control and that control's row are visible, the panel is not
    * active and no focus-required input is pending; without a container nothing changes.
    */
   @Override
   public void updateVisibility()
   {
      if (container == null)
         return;


      boolean active = isActive();
      boolean pending = focusRequired && hasPendingFocus();

      for (int i = 0; i < holders.length; i++)
      {
         FormControl holderControl = holders[i].getMenuModel();

         if (holderControl != null)
         {
            boolean visible = holderControl.isVisible() && holderControl.isRowVisible() && !active && !pending;
            holders[i].setVisible(visible);
         }
      }
   }

   /**
    * A missing control is never editable. For a row not switched off through setEnabledAt, its
    * record must be visible and, when a model is bound, the controller must let the row be
    * selected.
    */
   @Override
   public boolean isEditableAt(int row)
   {
      FormControl control = getControl(row);

      if (control == null)
         return false;

      boolean enabled = true;
      if (isEnabledAt(row))
      {
         enabled &= getControl(row).getRecord().isVisible();

         if (blockModel != null)
            enabled &= blockModel.isSelectable(row);
      }
      return enabled;
   }




   private boolean isEnabledAt(int row)
   {
      Boolean enabled = enabledMap.get(row);
      return enabled != null ? enabled : true;
   }

   public void setChangeListener(ChangeListener l)
   {
      changeListener = l;
   }

   /**
    * Hiding the panel takes the click listener off every control; holder visibility is then
    * recomputed.
    */
   @Override
   public void setVisible(boolean visible)
   {
      super.setVisible(visible);

      if (!visible)
      {
         for (int i = 0; i < controls.size(); i++)
            ((Component) getControl(i)).removeMouseListener(clickListener);
      }

      updateVisibility();
   }

   @Override
   public String toString()
   {
      return getClass().getSimpleName() + "[ctrlId=" + (control != null ? control.getPath() : "null") + ", rowNumber="
         + this.getCount() + "]";
   }

   public void hideHolders()
   {
      if (holders != null)
      {
         for (int i = 0; i < holders.length; i++)
            holders[i].setVisible(false);
      }
   }

   public void refreshVisibility()
   {
      updateVisibility();
   }

   private boolean hasPending()
   {
      return (pendingModel != null);
   }

   @Override
   public String getDataPath()
   {
      return getControlPath();
   }

   @Override
   public String getPathName()
   {
      return control.getPathName();
   }

   @Override
   public void bindModel(ValueRecord record)
   {
      applyModel((ExtendedValueRecord) record);
   }

   public ExtendedValueRecord getModel()
   {
      return dataModel;
   }

   @Override
   public void addValueListener(ValueListener l)
   {
      eventHandlers.addValueListener(l);
   }

   @Override
   public void removeValueListener(ValueListener l)
   {
      eventHandlers.removeValueListener(l);
   }

   @Override
   public void addModelListener(ModelListener l)
   {
      eventHandlers.addModelListener(l);
   }

   @Override
   public void removeModelListener(ModelListener l)
   {
      eventHandlers.removeModelListener(l);
   }

   /**
    * Swaps the record on the existing controller, so a model must already be bound. Visibility
    * follows the controller's change flag, and the click listener is removed before being added so
    * each control holds it only once.
    */
   @Override
   public void updateModel(ValueRecord record)
   {
      dataModel = (ExtendedValueRecord) record;

      blockModel.setDataModel(dataModel);


      updateState(blockModel.isEditable());




      setVisible(blockModel.isChanged());
      updateVisibility();


      for (int i = 0; i < controls.size(); i++)
      {
         ((Component) controls.get(i)).removeMouseListener(clickListener);
         ((Component) controls.get(i)).addMouseListener(clickListener);
      }

   }



   @Override
   public InstanceContext getContext()
   {
      return context;
   }

   @Override
   public int getSizeType()
   {
      return 1;
   }

   @Override
   public boolean isExpandable()
   {
      return resizable;
   }

   /**
    * Ignores the column and returns the live control list.
    */
   @Override
   public List<FormControl> getItems(int col)
   {
      return controls;
   }

   @Override
   public void setBlockCount(int blockCount)
   {
   }


   @Override
   public String getPrintText()
   {
      return Messages.getText("Framework", "Printing.SeeListing.text");
   }

   @Override
   public <T extends Extension> T getExtension(Class<T> x)
   {
      return extensions.get(x);
   }

   @Override
   public <T extends Extension> void putExtension(Class<T> x, T e)
   {
      extensions.put(x, e);
   }

   @Override
   public void setEditable(boolean b)
   {
      editable = b;
   }

   @Override
   public Qualifier getRowQualifier()
   {
      return listener;
   }

   @Override
   public void setQualifier(Qualifier aListener)
   {
      listener = aListener;
   }


   @Override
   public void setRowListener(ValueModel l)
   {
      rowListener = l;
   }

   @Override
   public String getControlLabel()
   {
      return control.getLabel();
   }

   @Override
   public String getAlias()
   {
      return control.getAlias();
   }

   @Override
   public void setFocusRequired(boolean b)
   {
      focusRequired = b;
   }

   @Override
   public void setEnabledAt(int index, boolean flag)
   {
      enabledMap.put(index, flag);
   }

   @Override
   public ValueRecord getRecord()
   {
      return getModel();
   }

   /** The page registers itself here; the panel reports its changes to it like setChangeListener. */
   @Override
   public void registerChangeListener(ChangeListener l)
   {
      setChangeListener(l);
   }

   @Override
   public String getTag()
   {
      return control.getName();
   }

   /** The panel holds no value of its own, so nothing in it is computed. */
   @Override
   public boolean isComputed()
   {
      return false;
   }

   @Override
   public boolean isDisplayed()
   {
      return control.isVisible() && isVisible();
   }

   /** True once the panel has built the popup holder buttons of its controls. */
   @Override
   public boolean hasPopup()
   {
      return holders != null && holders.length > 0;
   }

   // ---- the panel as a view of the model (Item): its listeners hear of its changes ---------

   /** The panel's values are stored under its table control's path. */
   @Override
   public String getKey()
   {
      return control.getPath();
   }

   @Override
   public String getId()
   {
      return control.getId();
   }

   @Override
   public String getFieldName()
   {
      return control.getPath();
   }

   @Override
   public String getTypeName()
   {
      return "block";
   }

   @Override
   public String getQualifier()
   {
      return control.getPathName();
   }

   /** The panel shows a record of the model, not a form value. */
   @Override
   public AbstractValue getTargetValue()
   {
      return null;
   }
   // ---- the panel as the view of a table (Application) ---------------------------------

   public void setTable(Table table)
   {
      this.table = table;
   }

   /**
    * The key the panel's table is found under in its form (AbstractTaxData.getCustomTable): the
    * table's name (else the control's path) without its namespace.
    */
   @Override
   public String getTableKey()
   {
      // Example: a name made of ns, SEPARATOR and Rows yields Rows; a name without the separator
      // gives lastIndexOf -1 and is kept whole.
      String name = table != null ? table.getTableName() : getKey();
      return name.substring(name.lastIndexOf(AbstractDataKey.SEPARATOR) + 1);
   }

   /** The panel lays out one row of controls. */
   @Override
   public boolean isSingleRow()
   {
      return true;
   }

   /** The rows of the panel's table; without a table the panel's own single row. */
   @Override
   public int getRowCount()
   {
      return table != null ? table.getRowCount() : 1;
   }

   /** The controls are one level below the panel (as the builders' root qualifier). */
   @Override
   public int getDepth()
   {
      return 1;
   }

   /** The row's controls that are items of the model, in column order. */
   @Override
   public List<Item> getChildren(int column)
   {
      // Non-Item controls are skipped, and the list follows the sorted control order.
      List<Item> items = new ArrayList<Item>();
      for (FormControl c : controls)
         if (c instanceof Item)
            items.add((Item) c);
      return items;
   }

   /** Starts or stops the bindings of the controls (the reverse of what binding a model starts). */
   @Override
   public void setActive(boolean active)
   {
      // Passes the current change listener, as applyModel does when it starts the bindings.
      for (FormControl item : controls)
      {
         ExtensionKey outbox = item.getExtension(ExtensionKey.class);
         if (outbox != null)
            outbox.activate(active, changeListener);
      }
   }

   @Override
   public void setResizable(boolean resizable)
   {
      this.resizable = resizable;
   }

   /** Commits the input still pending in the row's controls and writes it to their values. */
   public void commit()
   {
      // Each Updatable control commits its pending edit before handling the update, in sorted
      // control order.
      for (FormControl c : controls)
         if (c instanceof Updatable)
         {
            ((Updatable) c).commitEdit();
            ((Updatable) c).handleUpdate();
         }
   }
}
