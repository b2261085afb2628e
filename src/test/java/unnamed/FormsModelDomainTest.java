/*
 * Tests that domain models load and that a value change reaches the fields computed from it.
 * open() registers the test XML under an id, builds a session with the flag false, resets it and
 * returns it, and the tests then look up entities by path. shippedDomainModelsLoad registers every
 * file of both program directories in one manager before it opens any session, then opens each
 * model by its id with the flag true. changeReachesDependentValues writes a salary in the first
 * element scope of /income and reads the fields that depend on it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class FormsModelDomainTest {

	/**
	 * Each call makes its own manager and session, so tests that use it share no model state.
	 */
	private DataModelSessionImpl open() throws Exception {
		DomainModelManager manager = new DomainModelManager();
		manager.registerResource("formsmodel.test", "unnamed/formsmodel-test.xml");
		DataModelSessionImpl session = new DataModelSessionImpl(manager, "formsmodel.test", false);
		session.reset();
		return session;
	}

	@Test
	void domainModelFileLoads() throws Exception {
		DataModelSessionImpl session = open();
		assertEquals("formsmodel.test", session.getDomain().getId());
		assertNotNull(session.getDomain().getEntity("/income/salary"));
	}

	/**
	 * Every domain model file shipped for the NE program loads, validated against the schema, and
	 * its scopes attach to a new data model.
	 */
	@Test
	void shippedDomainModelsLoad() throws Exception {
		int loaded = 0;
		DomainModelManager all = new DomainModelManager();
		// Every shipped file is registered here, in a loop of its own, so that each session opened
		// in the second loop is built with every shipped id already registered.
		for (String dir : new String[] {"NE", "EG"}) {
			for (File file : new File("src/main/resources/com/beltavia/app/" + dir + "/domainModel").listFiles()) {
				// The id is the file name without its trailing .xml, so a.b.xml registers as a.b,
				// and the second loop opens it by the same rule.
				all.registerResource(file.getName().replaceAll("\\.xml$", ""), "com/beltavia/app/" + dir + "/domainModel/" + file.getName());
			}
		}
		for (String dir : new String[] {"NE", "EG"}) {
			File[] files = new File("src/main/resources/com/beltavia/app/" + dir + "/domainModel").listFiles();
			// File.listFiles returns null when the directory is missing, and the message names
			// which directory it was.
			assertNotNull(files, dir);
			for (File file : files) {
				String id = file.getName().replaceAll("\\.xml$", "");
				DataModelSessionImpl session = new DataModelSessionImpl(all, id, true);
				session.reset();
				assertEquals(id, session.getDomain().getId());
				loaded++;
			}
		}
		// 48 is the number of files in both directories together, so adding or removing a shipped
		// model file changes it.
		assertEquals(48, loaded);
		DomainModelManager manager = new DomainModelManager();
		// A second manager that holds only the personal-data model shows that this one file opens
		// under a short id and that its nested address path resolves.
		manager.registerResource("ne.personaldata", "com/beltavia/app/NE/domainModel/com.beltavia.ch.np.ne.personaldata.xml");
		DomainModel domain = new DataModelSessionImpl(manager, "ne.personaldata", true).getDomain();
		assertNotNull(domain.getEntity("/personalData/address/zipAndCity"));
	}

	@Test
	void changeReachesDependentValues() throws Exception {
		DataModelSessionImpl session = open();
		DomainModel domain = session.getDomain();
		ScopeView root = session.viewCurrentScope();
		ValueEntity salary = (ValueEntity) domain.getEntity("/income/salary");
		ValueEntity total = (ValueEntity) domain.getEntity("/income/total");
		ValueEntity doubled = (ValueEntity) domain.getEntity("/income/double");
		// getElementScope(root, 0) picks the first element of the /income container, and forScope
		// turns it into the view that reads and writes go through.
		ScopeView scope = root.forScope(((ScopeContainer) domain.getEntity("/income")).getElementScope(root, 0));
		salary.updateValue(scope, new BigDecimal("700"), UpdateSource.USER);
		// compareTo is used because BigDecimal.equals also compares scale, so 700 and 700.00 would
		// not be equal.
		assertEquals(0, new BigDecimal("700").compareTo((BigDecimal) total.getValue(scope)));
		// 1400 is twice the 700 just entered, and it changed with no call other than the one
		// update.
		assertEquals(0, new BigDecimal("1400").compareTo((BigDecimal) doubled.getValue(scope)));
	}
}
