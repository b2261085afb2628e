package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class FormsModelDomainTest {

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

	@Test
	void changeReachesDependentValues() throws Exception {
		DataModelSessionImpl session = open();
		DomainModel domain = session.getDomain();
		ScopeView root = session.viewCurrentScope();
		ValueEntity salary = (ValueEntity) domain.getEntity("/income/salary");
		ValueEntity total = (ValueEntity) domain.getEntity("/income/total");
		ValueEntity doubled = (ValueEntity) domain.getEntity("/income/double");
		ScopeView scope = root.forScope(((ContainerEntity2) domain.getEntity("/income")).getElementScope(root, 0));
		salary.updateValue(scope, new BigDecimal("700"), UpdateSource.USER);
		assertEquals(0, new BigDecimal("700").compareTo((BigDecimal) total.getValue(scope)));
		assertEquals(0, new BigDecimal("1400").compareTo((BigDecimal) doubled.getValue(scope)));
	}
}
