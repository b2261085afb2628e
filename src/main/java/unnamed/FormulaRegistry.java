/*
 * Keeps a name-to-function map and turns formula text into node trees. The constructor fills the
 * map with the bundled functions, registerAll can add more, and both go through register, which
 * keys each function by its lowercased name. evaluate resolves a name and argument array to a node
 * through that function's withArguments. parse hands the text and this registry to a
 * FormulaParser, sets the context on the root it gets back and records that root in nodes. dispose
 * later resets every recorded root and every registered function.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Formula parser. Supports custom and bundled functions
 */
public class FormulaRegistry {
    private static final Logger	logger	= Logger
            .getLogger(FormulaRegistry.class.getName());
    /**
     * Keyed by lowercased function name; each value is the instance whose withArguments supplies
     * the node for a call of that name.
     */
    private final Map<String, FormulaFunction>	functions	= new HashMap<String, FormulaFunction>();

    /**
     * Root nodes of every successful parse, kept so dispose can reset them; the list grows with
     * each parse call until dispose clears it.
     */
    private List<FormulaNode> nodes = new ArrayList<FormulaNode>();

    /**
     * Names are stored lowercased, so lookups ignore case. A later registration under the same
     * name replaces the earlier one, with only a warning logged.
     */
    public FormulaRegistry() {
        // Order matters only when two functions share a lowercased name, because the later
        // registration wins.
        register(new FormulaIfFunction());
        register(new FormulaStrFunction());
        register(new LenFunction());
        register(new LeftFunction());
        register(new Right());
        register(new SubStrFunction());
        register(new InStrFunction());
        register(new TrimStrFunction());
        register(new ParseNumber());
        register(new Str2PercentFunction());
        register(new FormatDate());
        register(new FormatNumber());
        register(new FormulaImplodeFunction());
        register(new TaxTotalFunction());
        register(new Percent());
        register(new PercentOf());
        register(new Positive());
        register(new IsMarriedFunction());
        register(new ExtFunction());
        register(new GetExternalFunction());
        register(new GetOneExternal());
        register(new FixDiffFunction());
        register(new FixDiffInTableFunction());
        register(new SyncWithFunction());
        register(new IsMainTaxpayerFunction());
        register(new RoundTo());
        register(new ToPartOfYearFunction());
        register(new ToWholeYearFunction());
        register(new ToWholeYearInMonthsFunction());
        register(new MarketValueFunction());
        register(new CarDepreciationFunction());
        register(new FormulaTaxDaysFunction());
        register(new TaxYearStartFunction());
        register(new TaxYearEndFunction());
        register(new TaxYearFunction());
        register(new TaxYearActualStartFunction());
        register(new TaxYearActualEndFunction());
        register(new MatchFunction());
        register(new FindFunction());
        register(new ReplaceAll());
        register(new FormulaAbsFunction());
        register(new FormulaMinFunction());
        register(new FormulaMaxFunction());
        register(new FormulaRoundFunction());
        register(new FormulaCeilFunction());
        register(new FormulaFloorFunction());
        register(new FormulaTruncFunction());
        register(new CoverFunction());
        register(new SqrtFunction());
        register(new FormulaTotalFunction());
        register(new CellFunction());
        register(new GetRowFunction());
        register(new GetCol());
        register(new GetRowCountFunction());
        register(new PageTotal());
        register(new HiddenRowsTotal());
        register(new RowTotalFunction());
        register(new PositiveValuesTotal());
        register(new TodayFunction());
        register(new Now());
        register(new MakeDate());
        register(new MakeTime());
        register(new GetHourFunction());
        register(new GetMinuteFunction());
        register(new GetDay());
        register(new GetMonthFunction());
        register(new GetYearFunction());
        register(new AddMinute());
        register(new AddHour());
        register(new AddDay());
        register(new AddMonth());
        register(new AddYear());
        register(new CalcMonths());
        register(new CalcDays());
        register(new CalcHours());
        register(new CalcMinutes());
        register(new DateBeforeFunction());
        register(new DateAfterFunction());
        register(new SetMinValueFunction());
        register(new SetMaxValueFunction());
        register(new SetVisibleFunction());
        register(new SetReadOnlyFunction());
        register(new SetRequiredFunction());
        register(new SetActiveFunction());
        register(new IsVisibleFunction());
        register(new IsReadOnlyFunction());
        register(new IsRequiredFunction());
        register(new FormulaIsActiveFunction());
        register(new IsOverwrittenFunction());
        register(new GetSelectedIndexFunction());
        register(new SetSelectedIndexFunction());
        register(new SelectionFunction());
        register(new FormulaIsEmptyFunction());
        register(new TaxModuleNameFunction());
        register(new TaxModuleCodeFunction());
        register(new TaxDeclarationTypeFunction());
        register(new CheckIban());
        register(new FormIndexFunction());
        register(new GetResourceFunction());
        register(new LangFunction());
        register(new IsKantonVersionFunction());
        register(new IsUnterjaehrigVersionFunction());
    }

    /**
     * Added functions follow the same rule, so a custom function can override a bundled one of the
     * same name.
     */
    public void registerAll(List<FormulaFunction> functions) {
        // A null list throws NullPointerException; null entries inside it reach register, which
        // logs a warning and skips them.
        for (FormulaFunction function : functions) {
            register(function);
        }
    }

    private void register(FormulaFunction function) {
        if (function == null) {
            logger.log(Level.WARNING, "function is null");
            return;
        }
        // Assumes getName never returns null, or this throws NullPointerException.
        String name = function.getName().toLowerCase();
        // A duplicate is still stored on the next line; this check only decides whether a warning
        // is logged.
        if (functions.containsKey(name)) {
            logger.log(Level.WARNING, "duplicate function: '" + function.getName() + "'");
        }
        functions.put(name, function);
    }

    /**
     * The query is lowercased the same way as stored names, so "ROUND" and "round" find the same
     * entry; a null name counts as not registered.
     */
    public boolean isRegistered(String name) {
        if (name != null) {
            return functions.containsKey(name.toLowerCase());
        } else {
            return false;
        }
    }

    /**
     * Returns the named function bound to the given arguments
     */
    public FormulaFunction evaluate(String functionName, FormulaNode[] arguments) {
        try {
            if (functionName != null) {
                String name = functionName.toLowerCase();
                // An unknown name and a name mapped to null both fall through to the warning below
                // and return null.
                if (functions.containsKey(name)) {
                    FormulaFunction function = functions.get(name);
                    if (function != null) {
                        return function.withArguments(arguments);
                    }
                }
            }

            // Callers get null here rather than an exception, so they must check the result before
            // using it.
            logger.log(Level.WARNING,
                    "Unable to retrieve a function '" + functionName + "'!");
            return null;
        }
        catch (NullPointerException NPE) {
            // With functionName already checked for null, withArguments is the call here that can
            // raise a NullPointerException; it is rethrown as an Error with the localized
            // WrongParamNumber text, and the original exception is not attached.
            throw new Error(localize("WrongParamNumber"));
        }
    }

    public FormulaNode parse(String formula, AbstractTaxData context) {
        // Same as the three-argument form with keepName set to true.
        return parse(formula, context, true);
    }

    /**
     * The first character of the formula is dropped before parsing, so the text must start with a
     * one-character prefix. A null formula throws NullPointerException, and an empty one throws
     * StringIndexOutOfBoundsException.
     */
    public FormulaNode parse(String formula, AbstractTaxData context,
            boolean keepName) {
        // For a formula such as "=A+1", the parser receives "A+1"; keepName is passed through to
        // the parser unchanged.
        FormulaParser parser = new FormulaParser(
                formula.substring(1), this, keepName);
        // Parsing starts at parseOr, and atEnd then confirms that the whole remaining text was
        // consumed.
        FormulaNode node = parser.parseOr();
        // Trailing unparsed text counts as a parse error even when a node was built.
        if (!parser.atEnd())
            throw new Error(localize("ParseError") + formula);
        // A null result with all input consumed is also reported as a parse error below, with ">>>
        // " in front of the message.
        if (node != null) {
        	node.setContext(context);
            // Every parsed node is kept until dispose, so the registry holds all formulas parsed
            // through it.
            nodes.add(node);
            return node;
        }
        String msg = ">>> " + localize("ParseError") + formula;
        throw new Error(msg);
    }

    /**
     * Resets every parsed node and every registered function; the functions stay registered, so
     * the registry stays usable afterwards.
     */
    public void dispose() {
        // Each recorded root gets one reset per dispose, and the list is cleared only after all of
        // them are reset.
        for (FormulaNode n : nodes) {
            if (n != null) {
                n.reset();
            }
        }
        nodes.clear();
        for (FormulaFunction fn : functions.values()) {
            fn.reset();
        }
    }

	/**
	 * For key "ParseError" this looks up "Formula.ParseError.text" in the VectorForms messages.
	 */
	private String localize(String key) {
		return Messages.getString("VectorForms", "Formula." + key + ".text");
	}
}
