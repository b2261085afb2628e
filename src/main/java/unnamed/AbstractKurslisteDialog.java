/*
 * Base for a dialog built on a Kursliste: it keeps the instance context, a Holding config and a
 * KurslisteMode2 region, and wraps loading and releasing of the ICHKursliste2 for the configured
 * module and tax year. The result of loadKursliste is recorded in a flag that initDialog returns,
 * so a subclass must call loadKursliste first for its initialisation check to pass, and
 * disposeKursliste clears it again. It also builds the localized title, maps the region to a
 * TitelGruppenFilter and adds Tab and Enter as focus traversal keys on a container.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.tm.model.CH.TitelGruppenFilter;

import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.KeyStroke;

public abstract class AbstractKurslisteDialog extends BaseDialog implements ContextHolder
{
    private static final Logger LOGGER = Logger.getLogger(AbstractKurslisteDialog.class.getName());

    private ICHKursliste2 kursliste;
    /**
     * Set only by a successful loadKursliste and reset by disposeKursliste; initDialog reports it.
     */
    private boolean kurslisteLoaded = false;
    private KurslisteMode2 region;

    private Holding config;
    private InstanceContext context;

    public AbstractKurslisteDialog(InstanceContext context, Holding config, KurslisteMode2 region)
    {
        super(context.getMainFrame());
        this.context = context;
        this.config = config;
        this.region = region;
        // The dialog starts hidden, and the title is set only when the application runs as the
        // canton version.
        setVisible(false);

        if (AppConfig.getInstance().isKantonVersion())
        {
            setTitle(buildTitle());
        }
    }

    protected String buildTitle()
    {
        // The title is the localized MainTitle text followed by a space and the tax year from
        // AppConfig.
        return getLocalizedText("MainTitle") + " " + String.valueOf(AppConfig.getInstance().getTaxYear());
    }

    @Override
    public InstanceContext getContext()
    {
        return context;
    }

    public Holding getConfig()
    {
        return config;
    }

    public void setConfig(Holding config)
    {
        this.config = config;
    }

    protected String getLocalizedText(String key)
    {
        // A key such as "MainTitle" is looked up as "dlgKursliste.MainTitle.text" in the
        // "Framework" messages.
        return Messages.getMessage("Framework", "dlgKursliste." + key + ".text");
    }

    protected MainModule getMainModule()
    {
        return getContext().getMainModule();
    }

    protected boolean loadKursliste()
    {
        // The registry is asked for the list of the main module, using the module info and tax
        // year from AppConfig.
        this.kursliste = KurslisteRegistry.getKursliste(getMainModule(), AppConfig.getInstance().getModuleInfo(), AppConfig.getInstance().getTaxYear());
        // The list counts as loaded only when it is non-null and isValid accepts it against the
        // main frame; on failure the flag is left as it was and the field keeps whatever the
        // registry returned.
        if (this.kursliste != null && kursliste.isValid(getContext().getMainFrame()))
        {
            this.kurslisteLoaded = true;
            return true;
        }
        return false;
    }

    protected void disposeKursliste()
    {
        // Nothing happens when no list is held, so calling this twice does no harm.
        if (this.kursliste != null)
        {
            this.kursliste.dispose();
            this.kurslisteLoaded = false;
            this.kursliste = null;
        }
    }

    protected ICHKursliste2 getKursliste()
    {
        return kursliste;
    }

    protected KurslisteMode2 getRegion()
    {
        return region;
    }

    protected boolean initDialog()
    {
        // Returns true only after a successful loadKursliste that has not since been followed by
        // disposeKursliste.
        return kurslisteLoaded;
    }

    protected final TitelGruppenFilter checkSizes()
    {
        // R_US maps to NurUS; any other region gives NurAuslaendisische when isDa is true and Alle
        // otherwise.
        if (getRegion() == KurslisteMode2.R_US)
        {
            return TitelGruppenFilter.NurUS;
        }
        else
        {
            return getRegion().isDa() ? TitelGruppenFilter.NurAuslaendisische : TitelGruppenFilter.Alle;
        }
    }

    /**
     * Subclasses supply how the dialog's data is reloaded.
     */
    abstract public void refreshData();

    protected void addFocusTraversalKeys(final Container container)
    {
        // The new sets start from copies of the current forward and backward keys, so those
        // earlier bindings stay.
        final Set forwardKeys = container.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        final Set newForwardKeys = new HashSet(forwardKeys);

        // add tab and enter (without modifiers) to the new forward set
        newForwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        // Enter without modifiers moves focus forward just like Tab.
        newForwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));

        // and set our new keys to the container
        container.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newForwardKeys);

        // shift+tab moves backwards
        final Set backwardKeys = container.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
        final Set newBackwardKeys = new HashSet(backwardKeys);
        // SHIFT_MASK makes Shift plus Tab the backward key; plain Tab stays a forward key.
        newBackwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK));
        container.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, newBackwardKeys);
    }
}
