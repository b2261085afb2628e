/*
 * Keeps one model row and two values in step: refresh copies the row's value into the primary
 * value and, for fixed or hidden rows, into the secondary one as well. The row's fixed, hidden and
 * read-only flags are read once at construction and decide which value is listened to and how the
 * secondary is tied to the primary. Callers construct it, may call setIndex, then call sync; each
 * update event reruns refresh until dispose removes the listeners and drops all references.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

public class BindingController implements Evaluator, PropertyChangeListener {
    private static final Logger LOGGER = Logger.getLogger(BindingController.class.getName());
    private FormulaNode model;
    private AbstractValue primary;
    private AbstractValue secondary;
    /**
     * Snapshots of the row's flags taken in the constructor; later changes on the model are not
     * seen here.
     */
    private boolean fixed;
    private boolean hidden;
    private boolean readonly;
    private int index = -1;

    /**
     * Lie une ligne du modèle à deux valeurs.
     *
     * @param model ligne du modèle
     * @param left  valeur secondaire
     * @param right valeur principale
     */
    public BindingController(FormulaNode model, AbstractValue left, AbstractValue right) {
        this.model = model;
        this.secondary = left;
        // The parameters cross over: right becomes the primary value and left the secondary.
        this.primary = right;
        this.fixed = model.getFixed();
        this.hidden = model.getHidden();
        this.readonly = model.getReadOnly();
        this.primary.refresh(true);
    }

    /**
     * Épingler les membres de la ligne
     */
    public void sync() {
        // The listener goes on the value that refresh later removes and re-adds it on, so this
        // choice must match the branches of refresh.
        if (hidden || fixed) {
            secondary.addUpdateListener(this);
        } else {
            primary.addUpdateListener(this);
        }
        // Read-only takes precedence: instead of a permanent link, toggleProperty connects the
        // secondary only while the primary has content; hidden or fixed rows are not connected
        // here.
        if (readonly) {
            toggleProperty();
        } else if (!hidden && !fixed) {
            secondary.connect(primary, !secondary.isDetached());
        }
        refresh();
    }

    @Override
    public FormulaNode getRow() {
        return model;
    }

    /**
     * Connecte ou déconnecte la valeur secondaire selon la valeur principale
     */
    private void toggleProperty() {
        if (primary.isEmpty()) {
            // valeur principale vide -> déconnexion de la valeur secondaire
            refreshSecondary();
            if (secondary.isArchived()) {
                secondary.setReadOnlyFlag(false);
                secondary.reset();
            }
        } else {
            // valeur principale -> connexion de la valeur secondaire
            attachSecondary();
            secondary.setReadOnlyFlag(true);
        }
    }

    private void refreshSecondary() {
        secondary.disconnect();
    }

    private void attachSecondary() {
        secondary.reset();
        secondary.connect(primary, true);
        secondary.fireUpdated();
    }

    /**
     * Définition de l'index d'une table
     *
     * @param index
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // rien à faire après dispose()
        if (primary == null && secondary == null) return;
        refresh();
    }

    /**
     * Mise à jour des valeurs depuis le modèle
     */
    public void refresh() {
        if (fixed) {
            Object current = this.model.getValue();
            if (secondary.isInitialized()) {
                // The listener is removed while both values are assigned so any update the
                // assignments raise does not call back into refresh; it is re-added afterwards.
                secondary.removeUpdateListener(this);
                secondary.assignValue(current);
                primary.assignValue(current);
                secondary.addUpdateListener(this);
            }
        } else if (hidden) {
            Object current = this.model.getValue();
            // Hidden rows are only overwritten while the two values agree; for example primary 5
            // and secondary 6 leave both untouched.
            if (isConsistent()) {
                secondary.removeUpdateListener(this);
                secondary.assignValue(current);
                primary.assignValue(current);
                secondary.addUpdateListener(this);
            }
        } else {
            primary.removeUpdateListener(this);
            primary.assignValue(this.model.getValue());
            primary.addUpdateListener(this);
            if (readonly) {
                toggleProperty();
            }
        }
    }

    private boolean isConsistent() {
        // Null-safe equality: an empty secondary, two BooleanValue instances, or two null values
        // all count as consistent.
        if (secondary.isEmpty()) return true;
        Object obj1 = primary.getValue();
        Object obj2 = secondary.getValue();
        if(primary instanceof BooleanValue && secondary instanceof BooleanValue) return true;
        if (obj1 != null) {
            return obj1.equals(obj2);
        }
        if (obj2 != null) {
            return obj2.equals(obj1);
        }
        return true;
    }

    /**
     * Retire les écouteurs et libère les références
     */
    @Override
    public void dispose() {
        if (primary != null) {
            detach(primary);
            primary = null;
        }
        if (secondary != null) {
            detach(secondary);
            secondary = null;
        }
        if (model != null) {
            model = null;
        }
    }

    private void detach(AbstractValue item) {
        if (item == null) {
            return;
        }
        if (item instanceof Table) {
            // Without setIndex the Table's entry listeners cannot be found, so nothing is removed.
            if (index == -1) return;
            // retrait de l'écoute de la première, deuxième et troisième valeur de l'entrée
            if (((Table) item).getMemento().getItem2(index) == null) return;
            AbstractValue first = ((Table) item).getMemento().getItem2(index).getSource();
            if (first != null) {
                first.removeUpdateListener(this);
                first.removeConnectionListener(this);
                AbstractValue second = ((Table) item).getMemento().getItem2(index).getColumnTotal();
                if (second != null) {
                    second.removeUpdateListener(this);
                }
                AbstractValue third = ((Table) item).getMemento().getItem2(index).getHiddenTotal();
                if (third != null) {
                    third.removeUpdateListener(this);
                }
            }
        } else {
            item.removeUpdateListener(this);
        }
    }

    @Override
    public void setRowIndex(int index) {
    }

    }
