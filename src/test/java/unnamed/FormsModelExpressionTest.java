/*
 * Checks the test model's formulas by writing field values into the first /income element scope
 * and reading the computed fields. The @BeforeEach method builds a new session for each test and
 * keeps the domain and scope in fields that set and get use. Two tests build a parser straight
 * from a FunctionRegistry: one checks how a parse error is reported, the other checks that a
 * registered function's call parses back to the same text.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.text.ParseException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The domain model's expression engine (DefaultExpressionParser and the AbstractOperandFunction functions),
 * evaluated on field values of a loaded model.
 */
class FormsModelExpressionTest {

	/**
	 * These are rebuilt before each test, so values written in one test never reach another.
	 */
	private DomainModel domain;
	private ScopeView scope;

	@BeforeEach
	void open() throws Exception {
		DomainModelManager manager = new DomainModelManager();
		manager.registerResource("formsmodel.test", "unnamed/formsmodel-test.xml");
		DataModelSessionImpl session = new DataModelSessionImpl(manager, "formsmodel.test", false);
		session.reset();
		domain = session.getDomain();
		ScopeView root = session.viewCurrentScope();
		scope = root.forScope(((ScopeContainer) domain.getEntity("/income")).getElementScope(root, 0));
	}

	/**
	 * The value is parsed as a BigDecimal, so it must be a decimal literal, and the update is
	 * marked as coming from the user.
	 */
	private void set(String path, String value) {
		((ValueEntity) domain.getEntity(path)).updateValue(scope, new BigDecimal(value), UpdateSource.USER);
	}

	private Object get(String path) {
		return ((ValueEntity) domain.getEntity(path)).getValue(scope);
	}

	/**
	 * Compares by value and ignores scale, so 2400 equals 2400.00. The message shows the actual
	 * value, and a result that is not a BigDecimal fails with a ClassCastException.
	 */
	private static void assertDecimal(String expected, Object actual) {
		assertEquals(0, new BigDecimal(expected).compareTo((BigDecimal) actual), "got " + actual);
	}

	@Test
	void arithmeticComparisonAndIfOnFieldValues() {
		set("/income/salary", "900");
		set("/income/bonus", "300");
		// 1200 is the salary of 900 plus the bonus of 300, and double is twice that total, 2400.
		assertDecimal("1200", get("/income/total"));
		assertDecimal("2400", get("/income/double"));
		assertEquals(Boolean.TRUE, get("/income/high"));
		// Tax follows high: it is 120 while high is true and 0 once the bonus of 0 makes high
		// false.
		assertDecimal("120", get("/income/tax"));

		set("/income/bonus", "0");
		assertEquals(Boolean.FALSE, get("/income/high"));
		assertDecimal("0", get("/income/tax"));
	}

	@Test
	void functionReadsAnotherField() {
		set("/income/salary", "900");
		set("/income/bonus", "1300");
		// The bonus of 1300 is the larger of the two inputs, so larger reads 1300.
		assertDecimal("1300", get("/income/larger"));
	}

	@Test
	void decimalConstraintsKeepValuesInRange() {
		set("/income/rate", "150");
		// Rate is kept between 0 and 100: 150 is stored as 100, -5 as 0, and 42, which is inside
		// the range, stays as it is.
		assertDecimal("100", get("/income/rate"));
		set("/income/rate", "-5");
		assertDecimal("0", get("/income/rate"));
		set("/income/rate", "42");
		assertDecimal("42", get("/income/rate"));
	}

	@Test
	void parseErrorIsReportedAsParseException() {
		// A parser from a fresh registry with a null ModelContext is enough to parse a formula
		// against the /income entity.
		ExpressionParser parser = new FunctionRegistry().getParser(new ModelContext(null));
		ScopeContainer income = (ScopeContainer) domain.getEntity("/income");
		ParseException e = assertThrows(ParseException.class,
				() -> parser.parseExpression((ScopeHolderEntity) income, income, "salary +"));
		// The message must quote the text that failed, here "salary +" with its trailing operator.
		assertTrue(e.getMessage().contains("salary +"), e.getMessage());
	}

	@Test
	void insuranceDeductionChildrenCountTakesGlobalsPersonalsChildAndCanton() throws Exception {
		FunctionRegistry registry = new FunctionRegistry();
		// The function is registered by name with its class, and the four arguments are fields of
		// /income.
		registry.register("insuranceDeductionChildrenCount", InsuranceDeductionChildrenCount.class);
		ScopeContainer income = (ScopeContainer) domain.getEntity("/income");
		String call = "insuranceDeductionChildrenCount(salary, bonus, total, rate)";
		// Only parsing is checked: getExpressionText must return the call exactly as it was
		// written, and nothing is evaluated.
		assertEquals(call, registry.getParser(new ModelContext(null))
				.parseExpression((ScopeHolderEntity) income, income, call).getExpressionText());
	}
}
