/*
 * Finds the TaxCalcServiceFactory implementations that sit in this class's own package by scanning
 * the classpath with ClassFinder, and logs each one it finds. Before the scan it works out which
 * jar, if any, holds this class's own class file and passes that jar as an extra search path. That
 * way the module's jar is scanned even when it is not listed in java.class.path.
 */
package com.beltavia.utc.calc.factory;

import com.beltavia.utc.calc.core.IServiceFactoryProvider;
import com.beltavia.utc.calc.core.TaxCalcServiceFactory;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ClassPathServiceFactoryProvider implements IServiceFactoryProvider {

	private static final Logger LOGGER = Logger.getLogger(ClassPathServiceFactoryProvider.class.getName());

	@Override
	public Set<Class<? extends TaxCalcServiceFactory>> findTaxCalcServiceFactories() {
		LOGGER.log(Level.INFO, "search class path for service factories ...");
		Set<Class<? extends TaxCalcServiceFactory>> taxCalcServiceFactoriesFromClasspath = new HashSet<Class<? extends TaxCalcServiceFactory>>();
		// Empty when the class comes from a directory or the lookup fails, and ClassFinder ignores
		// a blank extra path, so the scan then covers only java.class.path.
		String extraPath = resolveModuleJarPath();
		ClassFinder finderService = new ClassFinder();
		Set<Class<? extends TaxCalcServiceFactory>> classes = finderService.searchSubClasses(TaxCalcServiceFactory.class, ClassPathServiceFactoryProvider.class.getPackage().getName(), extraPath);
		if (classes.size() == 0) {
			LOGGER.warning("No any service factories found on the class path.");
		}
		for (Class<? extends TaxCalcServiceFactory> aClass : classes) {
			LOGGER.log(Level.INFO, "\t service factory:  " + aClass.getName());
		}
		taxCalcServiceFactoriesFromClasspath = classes;
		return taxCalcServiceFactoriesFromClasspath;
	}

	private String resolveModuleJarPath() {
		String fileName = ClassPathServiceFactoryProvider.class.getPackage().getName();
		String classFile = fileName.replaceAll("\\.", "/") + "/" + this.getClass().getSimpleName() + ".class";
		// The class file is looked up as a resource of its own class loader, so the URL points to
		// wherever this class was actually loaded from.
		URL url = ClassPathServiceFactoryProvider.this.getClass().getClassLoader().getResource(classFile);
		try {
			// A class loaded from a directory gives a plain file connection rather than a
			// JarURLConnection, so there is no module jar to add.
			if (!(url.openConnection() instanceof JarURLConnection)) {
				return "";
			}
			return ((JarURLConnection) url.openConnection()).getJarFile().getName();
		} catch (IOException e) {
			return "";
		}
	}
}
