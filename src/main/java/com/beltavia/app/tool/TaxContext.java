/*
 * Gives an InstanceContext a GemeindeListProvider, plus a KurslisteUiFactory and a UtcContext that
 * are built on first use. Declaration close and disposal are passed on to whichever of these
 * exist.
 */
package com.beltavia.app.tool;

import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.utc.calc.core.UtcContext;
import com.beltavia.utc.calc.factory.ClassPathServiceFactoryProvider;

import java.util.List;
import java.util.logging.Logger;

import unnamed.AppConfig;
import unnamed.DialogControl;
import unnamed.DialogFactory;
import unnamed.GemeindeListProvider;
import unnamed.KurslisteRegistry;
import unnamed.KurslisteUiFactory;
import unnamed.TaxRatesFactory;

public class TaxContext extends InstanceContext {
	private static final Logger logger = Logger.getLogger(TaxContext.class.getName());
	private GemeindeListProvider m_listSource;
	private KurslisteUiFactory kurslisteFactory;
	private UtcContext utcContext;

	public GemeindeListProvider getListSource() {
		return m_listSource;
	}

	public void setListSource(GemeindeListProvider listSource) {
		this.m_listSource = listSource;
	}

	@Override
	public void dispose() {
		// Releases the owned parts before super.dispose(). After this, the lazy getters build new
		// objects, and getListsForComboBox needs a new list source.
		if (m_listSource != null) {
			m_listSource.release();
			m_listSource = null;
		}
		kurslisteFactory = null;
		if (utcContext != null) {
			utcContext.dispose();
			utcContext = null;
		}
		super.dispose();
	}

	@Override
	public List<?> getListsForComboBox(String param) {
		// Needs setListSource to have been called first. With no source set, the call throws a
		// NullPointerException.
		return m_listSource.getListByKey(param);
	}

	@Override
	public DialogFactory getKurslisteUIFactory() {
		if (kurslisteFactory == null) {
			kurslisteFactory = new KurslisteUiFactory();
		}
		return kurslisteFactory;
	}

	public UtcContext getUtcContext() {
		if (utcContext == null) {
			// Created on first use from a class-path service factory and the tax data provider,
			// then reused until dispose.
			utcContext = new UtcContext(new ClassPathServiceFactoryProvider(),
					TaxRatesFactory.getTaxDataProvider());
		}
		return utcContext;
	}

	@Override
	public void processTaxDeclarationClose() {
		super.processTaxDeclarationClose();
		// Only a UtcContext that already exists is notified. None is built just for this call.
		if (utcContext != null) {
			utcContext.processTaxDeclarationClose();
		}
	}

	@Override
	public DialogControl getInlineCalulator(int maxDigits, String defValue) {
		// Looks up the Kursliste for the main module, configured module info and tax year on each
		// call, and returns a new CalculatorDialog each time.
		ICHKursliste2 kursliste2 = KurslisteRegistry.getKursliste(getMainModule(), AppConfig.getInstance().getModuleInfo(),
				AppConfig.getInstance().getTaxYear());
		return new CalculatorDialog(this, getFormulaEngine(), kursliste2, maxDigits, defValue);
	}

}
