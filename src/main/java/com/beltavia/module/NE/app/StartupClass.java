/*
 * Starts this tax module. main builds the application, returns early when argument processing
 * reports that it handled the call, and otherwise boots. The constructors pass the module code,
 * the tax definition and a quit flag to the base application, then set startup flags in the shared
 * AppConfig singleton. The overridden hooks fill in module details: French as the only locale, a
 * splash screen on Windows and Mac, a title built from the tax year, and print settings plus
 * notice actions. Both settings hooks write to the same AppConfig and PrintSettings2 singletons.
 */
package com.beltavia.module.NE.app;

import com.jgoodies.splash.Splash;
import com.jgoodies.util.Utilities;
import com.beltavia.module.NE.tax.data.NeuchatelTaxDefinition;

import java.util.Locale;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

import unnamed.AppConfig;
import unnamed.ModuleCode;
import unnamed.PrintSettings2;
import unnamed.StampPosition;
import unnamed.Messages;
import unnamed.SplashWindow;
import unnamed.TaxApplication;

public final class StartupClass extends TaxApplication
{

	private final static Logger LOGGER = Logger.getLogger(StartupClass.class.getName());

	public static void main(final String[] args)
	{
		StartupClass startupClass = new StartupClass();
		// A true result from processArguments means the arguments were handled without booting, so
		// main exits before boot.
		if (startupClass.processArguments(args))
		{
			return;
		}

		startupClass.boot();
		return;
	}

	/**
	 * Used by main; passes doQuit as true to the base constructor.
	 */
	@SuppressWarnings("unused")
	private StartupClass()
	{
		this(true);
	}

	/**
	 * The String argument is ignored; it only selects the constructor that passes doQuit as false.
	 */
	@SuppressWarnings("unused")
	public StartupClass(String dummyParameter)
	{
		this(false);
	}

	@SuppressWarnings("nls")
	private StartupClass(boolean doQuit)
	{
		super(ModuleCode.NE, NeuchatelTaxDefinition.getInstance(), doQuit, "14.3.76", "09.07.2015 12:01", false);
		AppConfig.getInstance().setStartupFlag(true);
		AppConfig.getInstance().setStartupOption(false);
		AppConfig.getInstance().setStartupSetting(true);
		AppConfig.getInstance().setUsingCommonModules(true);
	}

	@Override
	protected Locale[] getSupportedLocales()
	{
		// Only French is offered, so a single-entry array is returned.
		final Locale locales[] =
		{
				new Locale("fr")
		};

		return (locales);
	}

	@Override
	protected void configureKantonSplash()
	{
		// On any operating system other than Windows or Mac, no splash provider is installed.
		if (!Utilities.IS_OS_WINDOWS && !Utilities.IS_OS_MAC)
		{
			return;
		}

		final ImageIcon icon = Messages.getIcon("Resource", "splash_EGOV.image"); //$NON-NLS-1$ //$NON-NLS-2$
		final SplashWindow provider = new SplashWindow(null, icon, false);
		provider.setProgressVisible(true);
		provider.setProgressBounds(384, 351, 117, 12);
		Splash.setProvider(provider);
	}

	@Override
	public String getKantonAppName()
	{
		// The title is a fixed prefix followed by the configured tax year, so a year of 2015
		// yields the prefix followed by "2015".
		final StringBuffer sb = new StringBuffer();
		sb.append("Clic & Tax "); //$NON-NLS-1$
		sb.append(AppConfig.getInstance().getTaxYear());
		return sb.toString();
	}

	@Override
	protected boolean isUsingCommonModules()
	{
		return true;
	}

	@Override
	protected void setModuleSpecifics()
	{
		AppConfig.getInstance().setModuleSpecificFlag(true);
		AppConfig.getInstance().setModuleOption(true);
		AppConfig.getInstance().setColorIndex(3);

		final PrintSettings2 instance = PrintSettings2.getInstance();
		instance.setAutoFit(true);
		instance.setScale(0.95d);
		instance.setReverse(true);
		instance.setPrintoutPosition(StampPosition.POSITION_AFTER_FORM);
		instance.setFormPosition(StampPosition.POSITION_AFTER_PAGE);

		// The notice actions are attached to the main module here, so getMainModule must already
		// return a module when this hook runs.
		final NoticeActions noticeActions = new NoticeActions();
		getMainModule().setActions(noticeActions.getNoticeActions());
	}

	@Override
	protected void setKantonVersionSpecifics()
	{
		// Sets the module-specific flag to false, the opposite of setModuleSpecifics, so whichever
		// of the two hooks runs later decides its final value.
		AppConfig.getInstance().setModuleSpecificFlag(false);
		AppConfig.getInstance().setKantonVersionFlag(true);

		final PrintSettings2 instance = PrintSettings2.getInstance();
		instance.setSkipEmpty(true);
		instance.setMerge(true);

		// The largest size of the after-print dialog, in dialog units: 250 across, 200 down.
		final int x = 250;
		final int y = 200;
		instance.setMaxSize(x, y);
		instance.setPrintBothSides(true);
		instance.setDebug(true);
	}

	/**
	 * The empty body means this hook shows no welcome dialog for this module.
	 */
	@Override
	protected void showWelcomeDialog()
	{
	}
}
