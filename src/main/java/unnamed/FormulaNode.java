package unnamed;

import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Superclass for all nodes in the formula tree.
 * Subclasses of FormulaNode represent arbitrary expressions
 * that can be obtained on record.
 */
public abstract class FormulaNode extends FunctionBase {
	private static final Logger logger = Logger.getLogger(FormulaNode.class.getName());

  protected static String localize(String key) {
		return Messages.getString("VectorForms", "Formula." + key + ".text");
  }

  protected static Arguments buildCell(FormulaNode node) {
  	return buildCell(node, getCode());
  }

  protected static Arguments buildCell(FormulaNode node, ModuleCode code) {
    Arguments cell = new Arguments(
      node.getContext(), getSeed(), code, getType());
    // The node's left coordinate becomes the row and its top coordinate becomes the column.
    cell.setRow(node.getLeft());
    cell.setColumn(node.getTop());
    return cell;
  }

  public FormulaNode() {}
  public abstract Object getValue();
  public abstract Object getDisplay();

  public void collectReferences(List references) {}
  public void bindListeners(
    PropertyChangeListener updater, Collection<Object> fieldsSet) {}

  /**
   * True when at least one operand is null, for binary nodes that cannot evaluate a missing side.
   */
  protected static boolean eitherNull(Object value1, Object value2) {
    return value1 == null || value2 == null;
  }

  protected static boolean isNull(Object value) {
    return value == null;
  }

  /**
   * Only references, binary expressions and functions count as operands; literal nodes such as
   * numbers or text return false.
   */
  protected boolean isOperandType(Object value) {
    return (value instanceof FieldRef ||
      value instanceof BinaryExpression ||
      value instanceof FormulaFunction);
  }

  public boolean isReference() {
    return false;
  }

  /*
   * The data a formula reads beyond its references, so that the declaration evaluates it again
   * when that data changes (see AbstractTaxData.bindFormula). The functions that read such data
   * set the flags.
   */

  public boolean isMarriedRelevant() {
    return isFlag18();
  }

  public boolean isSeniorRelevant() {
    return isFlag19();
  }

  /** Social deduction A: the children. */
  public boolean isSozialabzugARelevant() {
    return isFlag20();
  }

  /** Social deduction B: the supported persons. */
  public boolean isSozialabzugBRelevant() {
    return isFlag21();
  }

  /** Social deduction C: the persons in care. */
  public boolean isSozialabzugCRelevant() {
    return isFlag22();
  }

  /** The taxpayer's net income (the declaration's ContributionProvider slot F). */
  public boolean isNettoSRelevant() {
    return isFlag23();
  }

  /** The federal net income (slot X). */
  public boolean isNettoBRelevant() {
    return isFlag24();
  }

  /** The taxpayer's net salary of the main employment (slot G). */
  public boolean isNettolohnStRelevant() {
    return isFlag25();
  }

  /** The spouse's net salary of the main employment (slot H). */
  public boolean isNettolohnEgRelevant() {
    return isFlag26();
  }

  /** The taxpayer's secondary employment (slot I). */
  public boolean isNebenerwerbStRelevant() {
    return isFlag27();
  }

  /** The spouse's secondary employment (slot J). */
  public boolean isNebenerwerbEgRelevant() {
    return isFlag28();
  }

  /** Slot F Alt of the income data. */
  public boolean isSlotFAltRelevant() {
    return isFlag29();
  }

  /** Slot G Alt of the income data. */
  public boolean isSlotGAltRelevant() {
    return isFlag30();
  }

  /** Both spouses' income for the two-earner deduction (slots C Alt and D Alt). */
  public boolean isEinkommenZvaRelevant() {
    return isFlag31();
  }

  /** The spouse's work in the taxpayer's business (sheet E Alt). */
  public boolean isMitarbeitRelevant() {
    return isFlag32();
  }

  /** Whether pillar 3a contributions are declared (the Saeulen sheet). */
  public boolean isSaeulenRelevant() {
    return isFlag33();
  }

  /** The name the log messages give the formula. */
  public String getFormulaName() {
    return getClass().getSimpleName();
  }

  // label caption
  protected String text;

  /**
   * An explicit text set through setText wins; with null the caption comes from getDefinition().
   */
  public String getLabel() {
    if (text != null) {
      return text;
    }
    else {
      return getDefinition().getCaption();
    }
  }

  public void setText(String text) {
    this.text = text;
  }

  /**
   * The value this node refers to, whose caption labels the node. Only field references have one
   * (see FieldRef); other nodes are labelled through setText.
   */
  protected AbstractValue getDefinition() {
    return null;
  }

  // position on record
  protected int left = -1;
  protected int top = -1;

  public int getLeft() {
    return left;
  }
  public void setLeft(int left) {
    this.left = left;
  }

  public int getTop() {
    return top;
  }
  public void setTop(int top) {
    this.top = top;
  }

  /**
   * Copies only the position; the label text and flags are left as they were, and a null source
   * changes nothing.
   */
  public void copyFrom(FormulaNode source) {
    if (source != null) {
      setLeft(source.getLeft());
      setTop(source.getTop());
    }
  }

  // properties
  protected boolean fixed = false;
  protected boolean hidden = false;
  protected boolean readOnly = false;
  protected boolean enabled = true;
  /**
   * Defaults to -1 until an order is assigned.
   */
  protected int order = -1;

  public boolean getFixed() {
    return fixed;
  }
  public void setFixed(boolean fixed) {
    this.fixed = fixed;
  }

  public boolean getHidden() {
    return hidden;
  }
  public void setHidden(boolean hidden) {
    this.hidden = hidden;
  }

  public boolean getReadOnly() {
    return readOnly;
  }
  public void setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
  }

  public boolean getEnabled() {
    return enabled;
  }
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public int getOrder() {
    return order;
  }
  public void setOrder(int order) {
    this.order = order;
  }

  /**
   * These checks classify a reference by the type of its target, so a FieldRef with any other
   * target matches none of them.
   */
  public static boolean isVectorRef(Object value) {
    return (
      value instanceof FieldRef &&
      ((FieldRef) value).getCell() instanceof DateValue
    );
  }

  public static boolean isSymbolRef(Object value) {
    return (
      value instanceof FieldRef &&
      ((FieldRef) value).getCell() instanceof ChoiceValue
    );
  }

  public static boolean isTableRef(Object value) {
    return (
      value instanceof FieldRef &&
      ((FieldRef) value).getCell() instanceof FractionValue
    );
  }
}
