package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.StringUtils;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility class helps converting values into other values (mostly text
 * representations)
 * 
 */
public class DataTools {

   private static final Logger log = Logger.getLogger(DataTools.class.getName());

   public static boolean getBooleanValue(BooleanValue bv) {
      if (bv == null)
         throw new IllegalArgumentException("getValue() may not be called with null BooleanValue");
      return bv.getBooleanValue();
   }

   public static double getDoubleValue(FractionValue dv) {
      if (dv == null)
         throw new IllegalArgumentException("getValue() may not be called with null DoubleValue");
      return dv.getValueOrZero();
   }

   public static void setDoubleValue(FractionValue dv, double value) {
      if (dv == null)
         throw new IllegalArgumentException("setValue() may not be called with null DoubleValue");
      dv.setValue(value);
   }

   public static String getLabelValue(DisplayField lv) {
      if (lv == null)
         throw new IllegalArgumentException("getValue() may not be called with null LabelValue");
      return lv.getValueOrEmpty();
   }

   public static int getIntegerValue(Counter iv) {
      if (iv == null)
         throw new IllegalArgumentException("getValue() may not be called with null IntegerValue");
      return iv.getValueOrZero();
   }

   public static void setIntegerValue(Counter iv, int value) {
      if (iv == null)
         throw new IllegalArgumentException("setValue() may not be called with null IntegerValue");
      iv.setInt(value);
   }

   public static String getStringValue(ComboValue sv) {
      if (sv == null)
         throw new IllegalArgumentException("getValue() may not be called with null StringValue");
      return sv.getDisplayText();
   }

   public static Date getDateValue(DateValue dv) {
      if (dv == null)
         throw new IllegalArgumentException("getValue() may not be called with null DateValue");
      // An empty date reads as null rather than whatever getDate holds.
      if (dv.isEmpty())
         return null;
      else
         return dv.getDate();
   }

   /**
    * Proxies are followed recursively to their target; a proxy with no target, a null value or any
    * unlisted type gives null.
    */
   public static String getAsString(AbstractValue val) {
      if (val instanceof ComboValue)
         return getStringValue((ComboValue) val);
      else if (val instanceof DisplayField)
         return getLabelValue((DisplayField) val);
      else if (val instanceof FractionValue)
         return String.valueOf(getDoubleValue((FractionValue) val));
      else if (val instanceof Counter)
         return String.valueOf(getIntegerValue((Counter) val));
      else if (val instanceof ProxyValue && ((ProxyValue) val).getProxiedValue() != null)
         return getAsString(((ProxyValue) val).getProxiedValue());
      else
         return null;
   }

   /**
    * Any value that is not a BooleanValue, including null, reads as false.
    */
   public static boolean getAsBoolean(AbstractValue val) {
      if (val instanceof BooleanValue)
         return getBooleanValue((BooleanValue) val);
      else
         return false;
   }

   /**
    * A null string throws NullPointerException from replaceAll; it is not caught here.
    */
   public static int parseInteger(String s) {
      try {
         // Every non-digit is stripped first, so "1'234" gives 1234 and "-5" gives 5, since the
         // minus sign goes too; an empty or all-letter string fails here and yields 0.
         return Integer.parseInt(s.replaceAll("\\D|\\s", ""));
      } catch (NumberFormatException nfe) {
         // Parse failures are logged and mapped to 0, so callers cannot tell a bad input from a
         // real zero.
         log.log(Level.WARNING, nfe.toString());
         return 0;
      }
   }

   public static double parseDouble(String s) {
      try {
         // Only apostrophes and whitespace are removed, so "1'234.5" parses as 1234.5; a comma
         // decimal separator is not accepted and yields 0 with a warning.
         return Double.parseDouble(s.replaceAll("'|\\s", ""));
      } catch (NumberFormatException nfe) {
         log.log(Level.WARNING, nfe.toString());
         return 0;
      }
   }

   /**
    * create inner value instance.
    * 
    * @param type
    *           data type
    * @param text
    *           value name
    * @return new value instance
    */
   public static AbstractValue createValue(byte type, String text) {
      // Unknown type codes, including 10 and 0, return null, so callers must check the result.
      AbstractValue v = null;
      switch (type) {
      case 1:
         v = new Counter(text, false);
         break;
      case 2:
         v = new FractionValue(text, false);
         break;
      case 3:
         v = new ComboValue(text);
         break;
      case 4:
         v = new BooleanValue(text);
         break;
      case 5:
         v = new DateValue(text);
         break;
      case 6:
         v = new Table(text);
         break;
      case 7:
         v = new BarcodeModel(text);
         break;
      case 8:
         v = new ComboValue(text, true);
         break;
      case 9:
         v = new DisplayField(text);
         break;
      case 11:
         v = new CellModel(text);
         break;
      case 12:
         v = new ProxyValue(text);
         // In dev mode every new proxy is logged with a stack trace to show where it was created.
         if (AppConfig.getInstance() != null && AppConfig.getInstance().isDevMode())
            log.log(Level.WARNING, "New proxy: " + v, new Exception());
         break;
      default:
         break;
      }
      return v;
   }

   public static AbstractValue unwrapProxy(AbstractValue val) {
      AbstractValue v = null;
      // Returns null both for null input and for non-proxy values, never the value itself.
      if (val != null && val instanceof ProxyValue) {
         v = ((ProxyValue) val).getProxiedValue();
      }
      return v;
   }

   /**
    * create ComboValue instance with properties from ListControl.
    * 
    * @param owner
    *           name of parent value
    * @param ac
    *           codename of control
    * @param appCtx
    * @return a new ComboValue
    */
   public static ComboValue createStringValue(String owner, AbstractControl ac, InstanceContext appCtx) {
      ComboValue sv = new ComboValue(owner);
      copyBasicProperties(ac, sv);
      // String-specific properties are applied only when the control is a ListControl; other
      // controls get just the basic ones.
      if (ac instanceof ListControl)
         applyStringProperties(appCtx, (ListControl) ac, sv);
      sv.setLocked(ac.isLocked());
      sv.setMultiline(ac.isMultiline());
      sv.setKind(ac.getMaxLength());
      return sv;
   }

   /**
    * create label value instance <br>
    * 
    * @param owner
    *           name of parent value
    * @param ac
    *           codename of control
    * @return a new DisplayField instance
    */
   public static DisplayField createLabelValue(String owner, FormattedControl ac) {
      return new DisplayField(owner, ac.getPlaceholder());
   }

   /**
    * create either real value instance or integral value instance (if the
    * control rounds) <br>
    * 
    * @param owner
    *           name of parent value
    * @param sc
    *           instance of ShapeLayout
    * @return new AbstractColumn instance
    */
   public static AbstractValue createNumericValue(String owner, ShapeLayout sc) {
      AbstractColumn newValue;
      // A rounding control yields a Counter, otherwise a FractionValue; both take the control's
      // always-negative flag.
      if (sc.isRounded())
         newValue = new Counter(owner, sc.isAlwaysNegative());
      else
         newValue = new FractionValue(owner, sc.isAlwaysNegative());
      copyBasicProperties(sc, newValue);
      applyNumericProperties(sc, newValue);
      return newValue;
   }

   /**
    * create date value instance <br>
    * 
    * @param owner
    * @param label
    * @return new DateValue
    */
   public static DateValue createDateValue(String owner, TextControl label) {
      DateValue newDateValue = new DateValue(owner);
      applyDateProperties(label, newDateValue);
      newDateValue.setLocked(label.isLocked());
      newDateValue.setMultiline(label.isMultiline());
      return newDateValue;
   }

   /**
    * create boolean value instance <br>
    * 
    * @param owner
    *           parent
    * @param anchor
    *           code name
    * @return a new BooleanValue instance
    */
   public static BooleanValue createBooleanValue(String owner, Anchor anchor) {
      BooleanValue newCheckValue = new BooleanValue(owner);
      applyBooleanFlags(anchor, newCheckValue);
      newCheckValue.setRequired(anchor.isMultiline());
      return newCheckValue;
   }

   /**
    * create boolean value instance
    * 
    * @param owner
    *           name of parent
    * @param ac
    *           code name
    * @return a new BooleanValue instance
    */
   public static BooleanValue createCheckedBooleanValue(String owner, ColorControl ac) {
      BooleanValue newCheckedValue = new BooleanValue(owner);
      applyCheckedFlag(ac, newCheckedValue);
      return newCheckedValue;
   }

   /**
    * @param name
    * @param ac
    *           code name
    * @return a new TextValue
    */
   public static BarcodeModel createTextValue(String name, AbstractControl ac) {
      BarcodeModel result = new BarcodeModel(name);
      result.setLocked(ac.isLocked());
      result.setMultiline(ac.isMultiline());
      return result;
   }

   /**
    * get value of given Object as integer
    * 
    * @param obj
    *           source object
    * @return object value as int
    */
   public static int getIntValue(AbstractValue obj) {
      // Truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
      int res = (int) getDoubleOf(obj);
      return res;
   }

   public static double getDoubleOf(AbstractValue obj) {
      // Types with no numeric reading, and proxies without a target, give 0.
      double res = 0;
      if (obj instanceof Counter)
         res = (double) getIntegerValue((Counter) obj);
      else if (obj instanceof FractionValue)
         res = getDoubleValue((FractionValue) obj);
      else if (obj instanceof ComboValue)
         res = BasicTools.parseLocalizedDouble(getStringValue((ComboValue) obj));
      else if (unwrapProxy(obj) != null)
         return getDoubleOf(unwrapProxy(obj));
      return res;
   }

   /**
    * Updates a Value, distinguishes real or round value.<br>
    * If inherit is false the value is reset to default <br>
    * Values of other types are ignored with a warning.
    * 
    * @param value
    *           Value to update
    * @param amount
    *           New value of update
    * @param inherit
    *           true to update, false to reset
    */
   public static void updateOrReset(AbstractValue value, double amount, boolean inherit) {
      if (value != null) {
         // With inherit false the value is reset whatever the amount; unhandled types are only
         // logged, not rejected.
         if (inherit) {
            if (value instanceof FractionValue)
               ((FractionValue)value).setValue(amount);
            else if (value instanceof Counter)
               ((Counter)value).setCount((int)amount);
            else
               log.log(Level.WARNING, "unhandled value type, ignoring: " + value);
         } else
            value.reset();
      } else
         throw new IllegalArgumentException("BasicTools.updateOrReset() must not be called with a null value");
   }

   /**
    * Assigns the given object to the value.<br>
    * If the object is null the value is reset to default.
    * 
    * @param value
    *           Value to update
    * @param amount
    *           New value of update
    */
   public static void updateOrResetObject(AbstractValue value, Object amount) {
      if (value == null)
         throw new IllegalArgumentException("DataTools.updateOrReset() may not be called with a null value");
      // A null object resets the value instead of being assigned.
      if (amount != null)
         value.assignValue(amount);
      else
         value.reset();
   }

   public static void updateOrResetDouble(AbstractValue value, double amount) {
      if (value == null)
         throw new IllegalArgumentException("DataTools.updateOrReset() may not be called with a null value");
      // An amount of exactly 0.0 means reset rather than store zero, so a stored zero cannot be
      // set through this method.
      if (amount != 0.0)
         if (value instanceof FractionValue)
            ((FractionValue) value).setValue(amount);
         else if (value instanceof Counter)
            ((Counter) value).setCount((int) amount);
         else
            log.log(Level.WARNING, "unhandled value type, ignoring: " + value);
      else
         value.reset();
   }

   /**
    * Sets new value for container (real or round).<br>
    * Values of other types are ignored with a warning.
    * 
    * @param value
    *           Value to update
    * @param amount
    *           New value of update
    */
   public static void updateValue(AbstractValue value, double amount) {
      if (value == null)
         throw new IllegalArgumentException("DataTools.update() may not be called with a null value");
      if (value instanceof FractionValue)
         ((FractionValue) value).setValue(amount);
      else if (value instanceof Counter)
         ((Counter) value).setCount((int) amount);
      else
         log.log(Level.WARNING, "unhandled value type, ignoring: " + value);
   }

   /**
    * util function returns year of the provided DateValue
    * 
    * @param date
    * @return int the year of the date.
    */
   public static int getYear(DateValue date) {
      if (date == null)
         throw new IllegalArgumentException("DataTools.getYear() may not be called on null DateValue object");
      // An empty date is rejected rather than giving a default year.
      if (date.isEmpty())
         throw new IllegalArgumentException(
               "DataTools.getYear() may not be called on empty date (DateValue name: " + date.getName());
      else {
         // The year is read in the default time zone, so near midnight on new year it can differ
         // from the year in another zone.
         GregorianCalendar gc = new GregorianCalendar();
         gc.setTime(date.getDate());
         return gc.get(Calendar.YEAR);
      }
   }

   /**
    * Property values are passed to specified data type instance, based on
    * control type.<br>
    * Each type of value usually has its own way of accepting properties from a
    * control of the corresponding type.
    * 
    * @param app
    *           Ref. to calling app
    * @param ac
    *           Control to take properties from
    * @param value
    *           Value to be changed according to properties
    */
   public static void fillValue(InstanceContext app, AbstractControl ac, AbstractValue value) {
      // The kind code picks which casts are made; a value of the wrong type for its control's code
      // throws ClassCastException. Unknown codes leave the value untouched, without even the basic
      // properties.
      switch (ac.getKindCode()) {
      case 1:
      case 3:
      case 5:
         copyBasicProperties(ac, value);
         break;
      case 2:
         copyBasicProperties(ac, value);
         applyNumericProperties((ShapeLayout) ac, (AbstractColumn) value);
         break;
      case 4:
         copyBasicProperties(ac, value);
         applyDateProperties((TextControl) ac, (DateValue) value);
         break;
      case 6:
         copyBasicProperties(ac, value);
         applyBooleanFlags((Anchor) ac, (BooleanValue) value);
         break;
      case 8:
         copyBasicProperties(ac, value);
         applyStringProperties(app, (ListControl) ac, (ComboValue) value);
         break;
      case 9:
         copyBasicProperties(ac, value);
         applyGroupProperties(app, (TableControl) ac, (Table) value);
         break;
      case 10:
         copyBasicProperties(ac, value);
         applyLabelText((FormattedControl) ac, (DisplayField) value);
         break;
      default:
         break;
      }
   }

   /**
    * Copies basic properties
    * 
    * @param ac
    *           A control
    * @param val
    *           A data type instance
    */
   private static void copyBasicProperties(AbstractControl ac, AbstractValue val) {
      // The control's current value is copied into the data value and its marked flag becomes the
      // unused flag.
      val.assignValue(ac.getValue());
      val.setUnused(ac.isMarked());
   }

   /**
    * apply checkbox properties <br>
    * 
    * @param ca
    * @param bv
    */
   private static void applyBooleanFlags(Anchor ca, BooleanValue bv) {
      // The checked flag is forced only when the control is locked and the value is nullable.
      if (ca.isLocked() && bv.isNullable())
         bv.setChecked(true);
   }

   /**
    * apply "negative" checkedValue property <br>
    * 
    * @param ca
    * @param bv
    */
   private static void applyCheckedFlag(ColorControl ca, BooleanValue bv) {
      bv.setRequired(true);
   }

   private static void applyLabelText(FormattedControl flx, DisplayField lv) {
      String t = flx.getPlaceholder();
      // The placeholder is used as label text only for an empty value, and not when it is blank or
      // the literal "LABEL".
      if (lv.isEmpty() && StringUtils.isNotBlank(t) && !t.equals("LABEL")) {
         lv.setLabel(t);
      }
   }

   /**
    * apply number properties: rounding mode, bounds, always negative and the lock and
    * multiline flags.
    * 
    * @param tc
    * @param ca
    */
   private static void applyNumericProperties(ShapeLayout tc, AbstractColumn ca) {
      if (ca instanceof FractionValue) {
         ((FractionValue) ca).setRounding(tc.getRounding());
      } else if (ca instanceof Counter) {
         ((Counter) ca).setFlag(tc.isRequired());
         ((Counter) ca).setRoundingCode(tc.getMaxLength());
         // Note this writes back to the control: after a Counter is configured, the control's
         // round mode is set to integer rounding.
         tc.setRounding(RoundingType.ROUND_INTEGER.getId());
      }

      // Bounds are set only when the control defines them.
      if (tc.hasMinValue())
         ca.setValue(tc.getMinValue(), true);
      if (tc.hasMaxValue())
         ca.setValueChecked(tc.getMaxValue(), true);

      // Always negative sets the value's always-negative flag; otherwise a special value has its flag cleared.
      if (tc.isAlwaysNegative()) {
         ca.setAlwaysNegative(true);
      } else if (ca.isSpecial())
         ca.applyFlag(false);

      ca.setRequired(tc.isLocked());
      ca.setReadOnlyFlag(tc.isMultiline());
   }

   private static void applyDateProperties(TextControl label, DateValue newDateValue) {
      // empty implementation
   }

   
   /**
    * Default properties for a ComboValue. <br>
    * 
    * @param app
    * @param lc
    * @param sv
    */
   private static void applyStringProperties(InstanceContext app, ListControl lc, ComboValue sv) {
      // Indexing is the inverse of grid visibility.
      sv.setIndexed(!lc.isGridVisible());
      sv.setFixed(lc.isInteractive());
      // Section-name controls seal the combo value.
      if (lc.isSectionName())
         sv.seal();
      applyComboLists(app, lc, sv);
   }

   /**
    * This annotation sits above the Javadoc, which is allowed; it still applies to the method.
    */
   @SuppressWarnings({ "unchecked", "rawtypes" })
   /**
    * Utility method to apply combo box lists to combo values.
    * 
    * @param app    Applications context
    * @param panel  source control for apply operation
    * @param holder The target holding combo value
    */
   public static void applyComboLists(InstanceContext app, ListControl panel, ComboValue holder) {
      if (panel.getItems() != null) {
         List<?> list = ComboBoxListCache.getInstance().getList(app, panel, panel.getItems());
         if (list != null && list.size() > 0) {
            String conds[] = null;
            String labels[] = null;

            // The cached list carries the conditions at position 0 and the labels at position 1;
            // either may be missing, and then null is passed for it.
            if (list.get(0) instanceof String[])
               conds = (String[]) list.get(0);

            if (list.size() >= 2 && list.get(1) instanceof String[])
               labels = (String[]) list.get(1);
            ((ComboValue) holder).setOptionsInternal(conds, labels, true);
         }
      }
      // propagate options to the parent combo value
      if (holder.getParent() instanceof ComboValue) {
         if (holder.getItems()!=null || holder.getLabels() != null) {
            ((ComboValue) holder.getParent()).setOptionsInternal(holder.getItems(), holder.getLabels(), true);
         }
      }
   }

   /**
    * Applies table control properties to a table value, then fills the template
    * row and all rows from the child controls and adds missing rows.
    * 
    * @param app Applications context
    * @param tc  Source control to take the properties from
    * @param tv  Target table
    */
   private static void applyGroupProperties(InstanceContext app, TableControl tc, Table tv) {
      // Single-layout tables only take the layout mode; the other table properties are applied
      // only for the multi-layout case.
      if (tc.isSingleLayout()) {
         tv.setModified2(true);
         tv.setLayoutMode(tc.getLayoutMode());
      } else {
         tv.setModified2(false);
         tv.setReadOnly(tc.isReadOnly6());
         // When the owner's document shows its border, the control's layout mode is not applied.
         if (!isMandatory(tc))
            tv.setLayoutMode(tc.getLayoutMode());
         tv.setFitToWidth(tc.isFitToWidth());
         tv.setEnabled(tc.isShowGrid());
         if (isExpandable(tc)) {
            tv.setExpandable(true);
            tv.setLabel(tc.getDataSource());
         }
      }

      for (AbstractControl ic : tc.getOrderedControls()) {
         String code = ic.getPath();
         String norm = tv.normalizeName(code);

         // A child control whose path the table can resolve also writes its value into that
         // column.
         if (norm != null) {
            tv.setValueAt(tv.indexOf(norm), ic.getValue());
         }

         // Each child control is applied to the template row and then to every existing row, so
         // rows added later are based on the filled template.
         fillValue(app, ic, tv.getTemplateRow().findColumn(ic.getId()));
         for (int i = 0; i < tv.getMaxLength(); i++)
            fillValue(app, ic, tv.getRow(i).findColumn(ic.getId()));
      }

      // A ready table needs at least one row, otherwise as many as its row count limit; existing
      // extra rows are never removed.
      int missingRows = tv.isReady() ? 1 : tv.getRowCountLimit();

      while (tv.getMaxLength() < missingRows) {
         tv.addRow();
      }
   }

   private static boolean hasTitle(TableControl tc) {
      // A title means a non-blank data source.
      return StringUtils.isNotBlank(tc.getDataSource());
   }

   public static boolean isExpandable(TableControl tc) {
      // Only titled tables without a grid are expandable.
      if (hasTitle(tc))
         return !tc.isShowGrid();
      else
         return false;
   }

   /**
    * True if the document of the control's owner is a FormDocument that shows its
    * border.
    * 
    * @param tc
    * @return true if the border is shown
    */
   public static boolean isMandatory(AbstractControl tc) {
      // The owner must have a document-bearing owner; a null owner throws.
      BaseDocument doc = tc.getOwner().getDocument();
      if (doc instanceof FormDocument && ((FormDocument) doc).isShowBorder())
         return true;
      else
         return false;
   }

   /**
    * Bind all change listeners to appropriate types of data.
    * 
    * @param value       Pass-through value to bind the listeners to
    * @param listener    Listener for value change events
    * @param rowListener Listener for group change events
    */
   public static void bindAllListeners(AbstractValue value, PropertyChangeListener listener,
         PropertyChangeListener rowListener) {
      // Group listeners are registered before the value listeners, and unbind removes them in
      // reverse order.
      if (value instanceof Table)
         addAllGroupListeners((Table) value, rowListener);
      addValueListeners(value, listener);
   }

   public static void unbindAllListeners(AbstractValue value, PropertyChangeListener listener,
         PropertyChangeListener rowListener) {
      removeValueListeners(value, listener);
      if (value instanceof Table)
         removeGroupListeners((Table) value, rowListener);
   }

   /**
    * Main procedure registers all participants
    * 
    * @param value    A data type instance
    * @param listener Listener to be registered with
    */
   public static void addValueListeners(AbstractValue value, PropertyChangeListener listener) {
      // unregister first to screen from possible double registration
      removeValueListeners(value, listener);
      // Because the listener is removed first, calling this repeatedly leaves a single
      // registration.
      addSpecialListeners(value, listener);
   }

   /**
    * Registration for table/group special Listeners
    * 
    * @param t
    * @param listener
    */
   public static void addAllGroupListeners(Table t, PropertyChangeListener listener) {
      // unregister first to screen from possible double registration
      removeGroupListeners(t, listener);
      addGroupListeners(t, listener);
   }

   /**
    * Register the value listeners
    * 
    * @param val A data type instance
    * @param l   Listener to be registered to all listeners
    */
   public static void addSpecialListeners(AbstractValue val, PropertyChangeListener l) {
      // add standard listener to own event types
      val.addUpdateListener(l);
      val.addConnectionListener(l);
      val.addAttachmentListener(l);
      // Tables also get the row-attach listener, matched in removeValueListeners.
      if (val instanceof Table) {
         ((Table) val).addRowListener(l);
      }
   }

   /**
    * Remove the value listeners
    * 
    * @param val A data type instance
    * @param l   Listener to be unregistered to all listeners
    */
   public static void removeValueListeners(AbstractValue val, PropertyChangeListener l) {
      val.removeUpdateListener(l);
      val.removeConnectionListener(l);
      val.removeAttachmentListener(l);
      if (val instanceof Table) {
         ((Table) val).removeRowListener(l);
      }
   }

   /**
    * Register the table specific listeners
    * 
    * @param t Table
    * @param l Listener
    */
   public static void addGroupListeners(Table t, PropertyChangeListener l) {
      // table-special listeners (Group value) are added here
      t.addCellListener(l);
      t.addRowListener(l);
      t.addScrollListener(l);
      t.addRowEditorListener(l);
   }

   /**
    * Unregister the table specific listeners
    * 
    * @param g Table
    * @param l Listener
    */
   public static void removeGroupListeners(Table g, PropertyChangeListener l) {
      // all Group specific listeners are removed from Group object
      g.removeCellListener(l);
      g.removeRowListener(l);
      g.removeScrollListener(l);
      g.removeRowEditorListener(l);
   }

   public static List<IndexedValue2> collectIndexedValues(Table v) {
      List<IndexedValue2> l = new ArrayList<IndexedValue2>();

      TableMemento mem = v.getMemento();
      if (mem != null) {
         for (int i = 0; i < mem.getCount(); i++) {
            ListItem item = mem.getItem2(i);
            // Only the first index of each item is kept; items without a source are skipped.
            int pos = item.getIndices()[0];
            AbstractValue ref = item.getSource();
            if (ref != null)
               l.add(new IndexedValue2(pos, ref));
         }
      }

      return l;
   }

   public static boolean evaluateCondition(AbstractTaxData filter, AbstractControl ac) {
      // The match result is inverted for the document root control.
      boolean rev =  filter.matches(ac.getCategories());
      if(ac.isDocumentRoot())
         rev = !rev;
      return rev;
   }
   
   public static boolean evaluateRule(BitmaskFilter mf, AbstractControl ac) {
      // Same inversion rule as evaluateCondition, using the bitmask filter.
      boolean rev =  mf.accepts(ac.getCategories());
      if(ac.isDocumentRoot())
         rev = !rev;
      return rev;
   }   
}
