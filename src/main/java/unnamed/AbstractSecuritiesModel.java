/*
 * Base for models that maintain a securities list. The constructor loads the securities from the
 * dialog's data session at the current security scope, builds a holdings controller on top of
 * them, and reads the tax period dates from the loaded data. Subclasses choose caching through
 * usesCache and release their own resources through onDispose. dispose calls onDispose before it
 * flushes the holdings, resets the securities and disposes the resource cache. Most accessors
 * delegate to the dialog context.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.tm.model.CH.ICHKursliste2;

import java.util.Date;
import java.util.logging.Logger;

/**
 * Umgebung für die Pflege der Wertschriftenliste
 */
public abstract class AbstractSecuritiesModel implements Disposable2
{
	private static final Logger logger = Logger.getLogger(AbstractSecuritiesModel.class.getName());

	private SecurityWorkbenchDialog context;

	/** path to existing securities */
	private String securitiesPath = "/securities/securities";

	private AppController securities;

	/** Holdings of securities */
	private ControllerHolder securityHoldings;
	
	private ResourceHub resourceCache;

	/** Tax calculation period */
	private Date taxPeriodStart;
	private Date taxPeriodEnd;
	
	private KurslisteOption2 calculationModule;
	
	protected AbstractSecuritiesModel(SecurityWorkbenchDialog context, KurslisteOption2 calculationModule) {
		this.context = context;
		this.calculationModule = calculationModule;
		this.resourceCache = new ResourceHub();
		// Order matters here. securitiesPath is already set by its field initializer. usesCache is
		// a subclass method that runs before subclass fields are initialized. The holdings need
		// both the securities and the resource cache. The period is read from the loaded
		// securities.
		this.securities = loadSecurities(usesCache());
		this.securityHoldings = loadSecurityHoldings(this.securities);
		// Read period borders
		this.loadTaxPeriod();
	}

	/**
	 * Reads the tax periods out of the document
	 */
	private void loadTaxPeriod() {
		// A null value stays null, while a value that is not a Date fails the cast with
		// ClassCastException.
		this.taxPeriodStart	= 
				(Date)getSecurities().getEntityValue("/personalData/taxPeriodStart", null);
		this.taxPeriodEnd		= 
				(Date)getSecurities().getEntityValue("/personalData/taxPeriodEnd", null);
	}

	/**
	 * Releases all resources; subclasses hook in through onDispose
	 */
	@Override
	public final void dispose() {
		// Subclasses release their resources first, while the context, holdings, securities and
		// cache are still present.
		onDispose();
		// From here on, accessors that go through the context throw NullPointerException.
		context = null;
		if (securityHoldings != null) {
			securityHoldings.flush();
			securityHoldings = null;
		}
		if (securities != null) {
			securities.reset();
			securities = null;
		}
		if (resourceCache != null) {
			resourceCache.dispose();
			resourceCache = null;
		}
	}

	/**
	 * Flag passed on when the securities are loaded
	 */
	protected abstract boolean usesCache();
	
	/**
	 * Subklassen können ihre speziellen Ressourcen hier freigeben
	 */
	protected abstract void onDispose();
	
	protected final KurslisteOption2 getCalculationModule() {
		return this.calculationModule;
	}
	
	protected final SecurityWorkbenchDialog getDataAccess() {
		return context;
	}

	protected final InstanceContext getInstanceContext() {
		return context.getContext();
	}

	protected final PersistenceService getPersistenceService() {
		return context.getContext().getEventCollector();
	}

	protected final DataModelSession getDataModelSession() {
		return context.getDataModelSession();
	}

	/** The scope of the security being edited (the cursor's row), below which its fields are found. */
	protected final ScopeNode getScopeNode() {
		return context.getCurrentSecurity();
	}

	protected final ViewListener getSessionContext() {
		return context;
	}
	
	protected final ChangeHandler getChangeHandler() {
		return context.getChangeHandler();
	}
	
	protected final KurslisteMode2 getPeriodService() {
		return context.getMarket();
	}
	
	protected final ICHKursliste2 getKursliste() {
		return context.checkSizes();
	}

	public final AppController getSecurities() {
		return this.securities;
	}

	public final ControllerHolder getSecuritiesHoldings() {
		return this.securityHoldings;
	}
	
	protected final AppController loadSecurities(boolean usesCache) {
		return loadSecuritiesFrom(securitiesPath, usesCache);
	}
	
	/**
	 * Creates the securities feed at the given path below the current security scope, using the
	 * dialog's data model session.
	 */
	private AppController loadSecuritiesFrom(String securitiesPath, boolean useCache) {
		return ControllerFactory.createFeed(
				getDataModelSession(), getScopeNode(), securitiesPath, useCache);
	}
	
	protected final ControllerHolder loadSecurityHoldings(AppController securities) {
		// The holdings are tied to the shared resource cache, which dispose releases afterwards.
		return ControllerFactory.createProcessor(
				getPersistenceService(),
				this.resourceCache,
				securities, getSessionContext(), getChangeHandler());
	}
	
	/**
	 * Startperiode
	 */
	protected final Date getTaxPeriodStart() {
		return this.taxPeriodStart;
	}
	
	/**
	 * Endperiode
	 */
	protected final Date getTaxPeriodEnd() {
		return this.taxPeriodEnd;
	}
}
