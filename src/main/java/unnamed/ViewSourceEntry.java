/*
 * Copies one expression, evaluated on a referenced element, into a value child of the owning
 * source's parent view. setOwner must come before bindEntry, which parses the expression against
 * the referenced container, registers a listener and resolves the target by the local name.
 * pushValue writes during inserts, and onChange carries later changes to every view element that
 * mirrors the changed element.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.ViewSourceEntryType;

import java.text.ParseException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlTransient;

public class ViewSourceEntry extends ViewSourceEntryType {
  private static final Logger logger = Logger.getLogger(ViewSourceEntry.class.getName());

  //-----------------------------------------------------------------------------------------------

  @XmlTransient
  private ReferencedViewSource owner;
  @XmlTransient
  private ValueEntity          target;

  public ViewSourceEntry () {
  }

  public void setOwner (ReferencedViewSource owner) {
    this.owner = owner;
  }

  protected void bindEntry (DataContext ctx) {
    if (getValue() == null) {
      logger.log(Level.SEVERE, getOwner().getIdentifier() + "Empty entry-reference-path.");
      return;
    }
    try {
      parse(ctx, null, getOwner().getReferencedEntity());
      // add instance wide common callback to the relation
      getExpression().getDependencySpace().addDependant(new Dependant() {
        @Override
        public void onPropagate(Object source, ScopeView scope, Changed msg) {
          onChange(scope, msg);
        }
      });
    } catch (ParseException e) {
      logger.log(Level.SEVERE, getOwner().getIdentifier() + " - Invalid entry-reference-path: " + getValue(), e);
      return;
    }
    // Only a ValueEntity child can be a target, and its backing store is enabled here; any other
    // kind is only logged.
    ModelEntity entity = getOwner().getParent().getChild(getLocal());
    if (entity instanceof ValueEntity) {
      target = (ValueEntity) entity;
      // enable backing store
      target.enableBackingstore();
    } else {
      logger.severe("Cannot handle complex entities as view sources (yet)");
    }
  }

  /**
   * scope4Value is the referenced element, and scope4Target is the view element that receives the
   * evaluated value.
   */
  protected void pushValue(ScopeView scope4Target, ScopeView scope4Value) {
    target.updateValue(scope4Target, getExpression().getValue4(scope4Value), UpdateSource.MODEL);
  }

  public ReferencedViewSource getOwner() {
    return owner;
  }

  /**
   * The expression is evaluated once on the changed referenced element, and the same value is
   * written into each mirroring view element. Nothing is evaluated when no element mirrors it.
   */
  protected void onChange(ScopeView alignedScope, Changed changed) {
    List<ScopeNode> scopeIds = getOwner().collectScopes(alignedScope);
    if(scopeIds.size() > 0) {
      Object value4Target = getExpression().getValue4(alignedScope);
      for(ScopeNode next : scopeIds) {
        target.updateValue(alignedScope.forScope(next), value4Target, UpdateSource.MODEL);
      }
    }
  }

  void refreshCalculated (ScopeView scope, boolean recursive) {
    target.updateCalculated(scope, recursive, UpdateSource.MODEL);
  }

  @Override
  public String toString () {
    StringBuilder sb = new StringBuilder(getClass().getSimpleName());
    sb.append("[id=").append(target != null ? target.getId() : null);
    sb.append(", expression=").append(getExpression());
    return sb.toString();
  }
}
