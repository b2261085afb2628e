/*
 * Watches the fraction values of one form module and, when that module is a submodule holder, of
 * the submodules it held at construction. An update to any of them marks the module tree processed
 * and refreshes its form list entries. The constructor attaches the listeners and registers this
 * object as the module's cleanup handler; dispose detaches from the same module and from the
 * recorded children. A reentrancy flag keeps updates raised during a refresh from starting another
 * refresh.
 */
package com.beltavia.app.tool;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractSubmoduleHolder;
import unnamed.AbstractValue;
import unnamed.FormModule;
import unnamed.FractionValue;

class ModuleChangeListener implements Disposable, PropertyChangeListener {

    /**
     * Snapshot of the submodules taken in the constructor, or null for modules that are not
     * holders; dispose detaches from these, not from whatever the holder contains later.
     */
    private List<FormModule> children;
    /**
     * Set while a change is being handled, so property events raised by the refresh itself are
     * ignored.
     */
    private boolean updating;
    private FormModule module;

    public ModuleChangeListener(FormModule module) {
        this.module = module;
        attachListeners(this.module);
        if (this.module instanceof AbstractSubmoduleHolder) {
            children = new ArrayList();
            AbstractSubmoduleHolder holder = (AbstractSubmoduleHolder) this.module;
            for (int i = 0; i < holder.getCount(); i++) {
                FormModule subMod = holder.getSubmoduleAt(i);
                attachListeners(subMod);
                children.add(subMod);
            }
        } else {
            children = null;
        }
        this.module.setCleanupHandler(this);
    }

    public void dispose() {
        if (module != null) {
            detachListeners(module);
            module = null;
        }
        if (children != null) {
            for (FormModule next : children) {
                detachListeners(next);
            }
            children.clear();
            children = null;
        }
    }

    private void attachListeners(FormModule mod) {
        for (AbstractValue next : mod.getValues()) {
            if (next instanceof FractionValue) {
                next.addUpdateListener(this);
            }
        }
    }

    private void detachListeners(FormModule mod) {
        for (AbstractValue next : mod.getValues()) {
            if (next instanceof FractionValue) {
                next.removeUpdateListener(this);
            }
        }
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if (updating) { return; }
        updating = true;
        if (evt.getSource() instanceof FractionValue) {
            refreshFromChange((FractionValue) evt.getSource());
        }
        updating = false;
    }

    /**
     * Acts only when the module does not yet need processing and it or a recorded child is status
     * relevant; it then marks the module, its child modules and the recorded submodules processed,
     * and cascades the enabled state into the form list for each.
     */
    private void refreshFromChange(FractionValue source) {
        if (!module.needsProcessing() && hasEnabledModule()) {
            module.setProcessed(true);
            ModuleFormHelper.updateFormList(module, true, true);
            for (FormModule next : module.getChildModules()) {
                next.setProcessed(true);
                ModuleFormHelper.updateFormList(next, true, true);
            }
            if (children != null) {
                for (FormModule next : children) {
                    next.setProcessed(true);
                    ModuleFormHelper.updateFormList(next, true, true);
                }
            }
        }
    }

    /**
     * True when the module or any recorded submodule is status relevant; the modules from
     * getChildModules are not consulted here.
     */
    private boolean hasEnabledModule() {
        if (module.isStatusRelevant()) {
            return true;
        }
        if (children != null) {
            for (FormModule next : children) {
                if (next.isStatusRelevant()) {
                    return true;
                }
            }
        }
        return false;
    }

}
