package com.beltavia.utc.calc.factory;

import com.beltavia.utc.calc.core.TaxCalcServiceFactory;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Scans the classpath and returns all subclasses of a specified superclass.
 * The semantic of the scan is like this: it returns all classes or interfaces WITHOUT the root class
 * which have a class-file in a specified package (inside jars also in a subpackage-level).
 * 
 * IMPORTANT:
 * 
 * Classes are loaded with the class loader of the superclass.
 *
 */
public class ClassFinder {

	static final Logger LOGGER = Logger.getLogger(ClassFinder.class.getName());

	private FileFilter fileFilter = new FileFilter() {
		@Override
		public boolean accept(File file) {
			return file.isDirectory() || file.getName().endsWith("jar");
		}
	};
	private String packageName;
	private String packageAsFilePath;
	private String packageAsJarEntryPath;
	private Class<?> superClass;
	private Set<String> scannedPaths = new HashSet<String>();


	/**
	 * Scans concurrently the current classpath using the superclass's class loader.
	 *
	 * @param superClass the class to be inherited by searched classes
	 * @param packageName Name of package to be scanned for
	 * @param extraPath an optional additional path which is added to the usual classpath
	 * @param <T> the type of the superclass
	 * @return a set of found subclasses of the superClass
	 */
	@SuppressWarnings("unchecked")
	public <T> Set<Class<? extends T>> searchSubClasses(Class<T> superClass, String packageName, String extraPath) {
		this.packageName = packageName;
		// The separator is escaped because replaceAll treats a backslash in the replacement as
		// special; on Windows "a.b" becomes "a\b".
		packageAsFilePath = packageName.replaceAll("\\.", "\\" + System.getProperty("file.separator"));
		// Jar entries always use "/", so "a.b" becomes "a/b/" here whatever the platform.
		packageAsJarEntryPath = packageName.replaceAll("\\.", "/") + "/";
		this.superClass = superClass;

		// Stays null only if setup before the collection loop throws; a normal return always has a
		// set, empty when nothing matched.
		Set<Class<?>> subclasses = null;

		String pathSeparator = System.getProperty("path.separator");
		String classPath = System.getProperty("java.class.path");

		// A blank or whitespace-only extra path is ignored, so no empty element is appended to the
		// classpath.
		if (extraPath != null && extraPath.trim().length() > 0) {
			classPath = classPath + pathSeparator + extraPath;
		}

		LOGGER.log(Level.INFO, "Search classpath: " + classPath);

		// One scan task per classpath entry, run on as many threads as there are processors.
		int numThreads = Runtime.getRuntime().availableProcessors();
		ExecutorService executor = Executors.newFixedThreadPool(numThreads);
		try {
			CompletionService<List<Class<?>>> completionService = new ExecutorCompletionService<List<Class<?>>>(executor);
			StringTokenizer st = new StringTokenizer(classPath, pathSeparator);
			int tokenCount = 0;
			while (st.hasMoreTokens()) {
				String classPathToken = st.nextToken();
				final File file = new File(classPathToken);
				String canonicalPath = null;
				try {
					canonicalPath = file.getCanonicalPath();
				} catch (IOException e) {
					LOGGER.log(Level.WARNING, "couldn't scan file: " + classPathToken);
					continue;
				}
				// Entries are compared by canonical path, so the same jar reached through two
				// spellings is scanned once.
				if (scannedPaths.contains(canonicalPath)) {
					// avoid duplicate scans
					continue;
				}
				scannedPaths.add(canonicalPath);
				// Counts only submitted tasks; the loop below takes exactly this many results, so
				// a skipped entry must not be counted.
				tokenCount++;
				completionService.submit(new Callable<List<Class<?>>>() {
					@Override
					public List<Class<?>> call() throws Exception {
						try {
							return scan(file);
						} catch (IOException e) {
							LOGGER.log(Level.WARNING, "Couldn't scan file: " +
									file.getAbsolutePath(), e);
							return new ArrayList<Class<?>>();
						}
					}
				});
			}
			subclasses = new HashSet<Class<?>>();
			for (int i = 0; i < tokenCount; i++) {
				try {
					// collect the scan results in order of completion
					List<Class<?>> classes = completionService.take().get();
					for (Class<?> aClass : classes) {
						subclasses.add(aClass);
					}
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "unexpected", e);
				}
			}
		} finally {
			try {
				executor.shutdown();
				// Clearing lets the same instance run another search, since the seen-path set is
				// per call.
				scannedPaths.clear();
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "unexpected", e);
			}
		}
		return (Set<Class<? extends T>>) (Set<?>) subclasses;
	}

	/**
	 * Directories are matched against the package path in lower case, so a package name with
	 * capitals never matches; subdirectories and jars are searched recursively either way.
	 */
	final List<Class<?>> scan(File file) throws IOException {
		List<Class<?>> subclasses = new ArrayList<Class<?>>();
		if (file.isFile() && file.getName().endsWith("jar")) {
			subclasses.addAll(scanJar(file));
		} else if (file.isDirectory()) {
			// Requires a directory whose absolute path ends with the package path, e.g.
			// ".../com/beltavia/utc/calc/factory".
			if (file.getAbsolutePath().toLowerCase().endsWith(packageAsFilePath)) {
				File[] immediateFiles = file.listFiles();
				for (File classfile : immediateFiles) {
					if (classfile.isFile()) {
						// Only the directory's own files are added; non-class files are dropped
						// later by the ".class" check in addSubClass.
						addSubClass(packageName + "." + classfile.getName(), subclasses);
					}
				}
			}
			File[] recursiveFiles = file.listFiles(fileFilter);
			for (File f:recursiveFiles) {
				subclasses.addAll(scan(f));
			}
		}
		return subclasses;
	}

	private List<Class<?>> scanJar(File file) throws IOException {
		ArrayList<Class<?>> subclasses = new ArrayList<Class<?>>();
		if (file.isDirectory()) {
			return subclasses;
		}
		JarFile jarFile = null;
		URL url = file.toURI().toURL();
		JarURLConnection urlConnection = (JarURLConnection) (new URL("jar:" + url.toExternalForm() + "!/")).openConnection();
		try {
			jarFile = urlConnection.getJarFile();
			Enumeration<JarEntry> entities = jarFile.entries();
			while (entities.hasMoreElements()) {
				JarEntry entry = entities.nextElement();
				// Matches classes in the package and in any subpackage beneath it, since only the
				// prefix is checked.
				if (entry.getName().endsWith(".class") && entry.getName().startsWith(packageAsJarEntryPath)) {
					addSubClass(entry.getName(), subclasses);
				}
			}
		} finally {
			try {
				// If getJarFile threw, jarFile is still null here and there is nothing to close.
				if (jarFile != null) {
					jarFile.close();
				}
			} catch (IOException ioe) {
				// ignore
			}
		}
		return subclasses;
	}

	@SuppressWarnings("unchecked")
	private void addSubClass(String filename, List<Class<?>> subclasses) {
		if (filename.endsWith(".class")) {
			try {
				String fqn = convertPathToClassName(filename);
				ClassLoader loader = superClass.getClassLoader();
				Class<?> clazz = loader.loadClass(fqn);
                // The superclass itself is excluded; interfaces and abstract subtypes that extend
                // it are kept.
                if (!superClass.getName().equals(clazz.getName()) && superClass.isAssignableFrom(clazz)) {
					subclasses.add(clazz);
				}
			} catch (ClassNotFoundException e) {
				LOGGER.log(Level.WARNING, "Error during class load: " + e.getMessage());
			}
		}
	}

	private String convertPathToClassName(String jarPath) {
		// Strips the six characters of ".class", e.g. "a/b/C.class" gives "a.b.C".
		String classNameWithExtension = jarPath.substring(0, jarPath.length() - 6);
		return classNameWithExtension.replaceAll("/", "\\.");
	}

	/**
	 * Manual entry point that lists the service factories found in this package.
	 */
	public static void main(String[] args) throws IOException {
		System.out.println("start " + new Date());
		ClassFinder finderService = new ClassFinder();
		Set<Class<? extends TaxCalcServiceFactory>> classes = finderService.searchSubClasses( TaxCalcServiceFactory.class, ClassPathServiceFactoryProvider.class.getPackage().getName(), null);
		for (Class<? extends TaxCalcServiceFactory> aClass : classes) {
			System.out.println("\tFound: " + aClass.getName());
		}
		System.out.println("finish  " + new Date());
	}
}
