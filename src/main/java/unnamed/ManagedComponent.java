/*
 * Base for components tied to a tax data module that need a one-time release. release acts only
 * while the module is set. It first clears the listeners of each AbstractValue returned by a
 * public no-argument getter, then calls the subclass hook doRelease, and finally drops the module,
 * so later calls do nothing.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ManagedComponent {
    private static final Logger logger = Logger.getLogger(ManagedComponent.class.getName());

    private AbstractTaxData module;

    public ManagedComponent(AbstractTaxData module) {
        this.module = module;
    }

    protected AbstractTaxData getModule() {
        return module;
    }


    public final void release() {
        if (module != null) {
            releaseChildren();
            // doRelease runs before the module is cleared, so subclasses can still reach it
            // through getModule there.
            doRelease();
            module = null;
        }
    }

    protected abstract void doRelease();

    // clears the listeners of every value returned by a public getter without parameters
    private void releaseChildren() {
        try {
            Method[] methods = getClass().getMethods();
            for (int i = 0; i < methods.length; i++) {
                Method method = methods[i];
                if (method == null) {
                    continue;
                }
                if (method.getParameterTypes().length != 0) {
                    // w/o parm
                    continue;
                }
                Class type = method.getReturnType();
                if (type == null) {
                    continue;
                }
                if (!AbstractValue.class.isAssignableFrom(type)) {
                    continue;
                }

                // A failing getter is skipped silently, so one error does not stop the remaining
                // values from being cleared.
                try {
                    AbstractValue value = (AbstractValue) method.invoke(this);
                    if (value != null) {
                        value.clearListeners();
                    }
                } catch (Exception e) {
                    // nothing to do
                }
            }
        } catch (Exception ex) {
            logger.log(Level.WARNING, "unexpected: " + ex);
        }


    }

}
