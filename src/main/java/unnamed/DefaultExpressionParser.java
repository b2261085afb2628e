/*
 * Turns an expression string into a tree of value nodes: operators, constants, function instances
 * and entity references. Entity path steps are resolved against a scope container while parsing. A
 * public entry point stores the scope holder and a fresh tokenizer in fields, parses by recursive
 * descent from the or-level down to factors, demands end of input, and clears the fields again.
 * Precedence rises from or, and, equality, relational, additive and multiplicative up to factors.
 * Entity names are checked for existence and for referring back to the scope holder. Every error
 * goes through one helper that throws a ParseException carrying the current token position.
 */
package unnamed;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * Recursive-descent parser over tokens from ExpressionTokenizer. It keeps per-call state in fields,
 * so an instance parses one expression at a time and is not reentrant.
 */
public class DefaultExpressionParser implements ExpressionParser {
    /**
     * Used only to log a function class that could not be instantiated or bound in
     * parseFunctionCall.
     */
    private static final Logger logger = Logger.getLogger(DefaultExpressionParser.class.getName());

    /**
     * Per-parse state, filled by start and cleared by reset. tokenType, tokenValue and
     * tokenPosition describe the current token, while the tokenizer itself has already advanced
     * one step further and so holds the lookahead token.
     */
    private ExpressionTokenizer tokenizer;
    private TokenType tokenType;
    private Object tokenValue;
    private int tokenPosition;
    /**
     * Scope holder of the current parse; handed to ScopeSwitchScope for a LocalOperation prefix
     * and shown in every error message.
     */
    private ScopeHolderEntity target;

    /**
     * Shared by all instances and refilled by every constructor; the puts are idempotent, and
     * the map is safe for concurrent construction.
     */
    private static Map<String, Class<? extends Function>> builtinFunctions = new ConcurrentHashMap<>();

    /**
     * Looked up only after builtinFunctions misses, so a custom class registered under a builtin
     * name such as total is never used.
     */
    private final Map<String, Class<? extends Function>> customFunctions;
    /**
     * Passed to bindReferences of each function instance created while parsing; null when the
     * no-argument constructor is used.
     */
    private final DataContext functionContext;

    /**
     * Parser with an empty custom function map and no data context for function binding.
     */
    public DefaultExpressionParser() {
        this(Collections.<String, Class<? extends Function>>emptyMap(), null);
    }

    public DefaultExpressionParser(Map<String, Class<? extends Function>> customFunctions, DataContext functionContext) {
        builtinFunctions.put("total", TotalFunction.class);
        builtinFunctions.put("accumulatingTotal", AccumulatingTotalFunction.class);
        builtinFunctions.put("size", SizeFunction.class);
        builtinFunctions.put("concat", ConcatFunction.class);
        builtinFunctions.put("implode", ImplodeFunction.class);
        builtinFunctions.put("if", IfFunction.class);
        builtinFunctions.put("replaceAll", ReplaceAllFunction.class);
        builtinFunctions.put("num", NumFunction.class);
        builtinFunctions.put("str", StrFunction.class);
        builtinFunctions.put("min", MinFunction.class);
        builtinFunctions.put("amin", AbsMinFunction.class);
        builtinFunctions.put("max", MaxFunction.class);
        builtinFunctions.put("amax", AbsMaxFunction.class);
        builtinFunctions.put("percent", PercentFunction.class);
        builtinFunctions.put("percentOf", PercentOfFunction.class);
        builtinFunctions.put("yearOf", YearOfFunction.class);
        builtinFunctions.put("monthOf", MonthOfFunction.class);
        builtinFunctions.put("dayOf", DayOfFunction.class);
        builtinFunctions.put("date", DateFunction.class);
        builtinFunctions.put("addDay", AddDayFunction.class);
        builtinFunctions.put("yearDiff", YearDiffFunction.class);
        builtinFunctions.put("isActive", IsActiveFunction.class);
        builtinFunctions.put("isOverridden", IsOverriddenFunction.class);
        builtinFunctions.put("isCalculated", IsCalculatedFunction.class);
        builtinFunctions.put("isEmpty", IsEmptyFunction.class);
        builtinFunctions.put("isEmptyOrZero", IsEmptyOrZeroFunction.class);
        builtinFunctions.put("isNullOrWhiteSpace", IsNullOrWhiteSpaceFunction.class);
        builtinFunctions.put("positive", PositiveFunction.class);
        builtinFunctions.put("round", RoundFunction.class);
        builtinFunctions.put("ceil", CeilFunction.class);
        builtinFunctions.put("floor", FloorFunction.class);
        builtinFunctions.put("trunc", TruncFunction.class);
        builtinFunctions.put("uuid", UuidFunction.class);
        builtinFunctions.put("carryOver", CarryOverFunction.class);
        builtinFunctions.put("abs", AbsFunction.class);
        builtinFunctions.put("indexOf", IndexOfFunction.class);
        builtinFunctions.put("signum", SignumFunction.class);
        builtinFunctions.put("defaultVal", DefaultValueFunction.class);
        builtinFunctions.put("extract", ExtractFunction.class);
        builtinFunctions.put("pow", PowFunction.class);
        builtinFunctions.put("logInfo", LogInfoFunction.class);
        builtinFunctions.put("format", FormatFunction.class);
        builtinFunctions.put("padLeft", PadLeftFunction.class);
        builtinFunctions.put("int", IntFunction.class);
        builtinFunctions.put("zeroToNull", ZeroToNullFunction.class);
        builtinFunctions.put("decimalFormat", DecimalFormatFunction.class);
        // Kept by reference and only read, in parseFunctionCall.
        this.customFunctions = customFunctions;
        this.functionContext = functionContext;
    }

    // Public

    @Override
    public ValueNode parseExpression(final ScopeHolderEntity scopeHolder, final ScopeContainer containerEntity, final String expression)
            throws ParseException, EntityNotInitializedException {
        // Sets the target and primes the tokenizer before descending from the lowest-precedence
        // level.
        start(scopeHolder, expression);
        try {
            final ValueNode result = parseOrExpression(scopeHolder, containerEntity);
            // Rejects leftover input. For a Equals b Equals c the equality level consumes only one
            // Equals, so the second is still the current token here and the parse fails at its
            // position.
            expect(TokenType.EOF);
            return result;
        } finally {
            // Runs on success and on a ParseException alike, so a failed parse leaves no tokenizer
            // or target behind for the next call.
            reset();
        }
    }

    /**
     * Accepts only a single entity reference (an optional path, a name and an optional member)
     * followed by end of input; operators, constants and function calls make it fail.
     */
    @Override
    public ArrayNode parseSelector(final ScopeHolderEntity scopeHolder, final ScopeContainer containerEntity, final String expression)
            throws EntityNotInitializedException, ParseException {
        start(scopeHolder, expression);
        try {
            final OpEntityReference reference = parseValueReference(scopeHolder, containerEntity);
            expect(TokenType.EOF);
            return reference;
        } finally {
            reset();
        }
    }

    // private

    private void reset() {
        // -1 marks that no token is current.
        tokenizer = null;
        tokenType = null;
        tokenValue = null;
        tokenPosition = -1;
        target = null;
    }

    private void start(final ScopeHolderEntity target, final String expression) throws ParseException {
        this.target = target;
        // nextToken copies before it advances, so the fields always trail the tokenizer by one
        // step. After these two calls the fields hold the token reached by the tokenizer's first
        // advance, and the tokenizer holds the one after it.
        tokenizer = new ExpressionTokenizer(expression);
        nextToken();
        nextToken();
    }

    private void nextToken() throws ParseException {
        // Copy first, then advance: this order is what makes tokenizer.getToken() a one-token
        // lookahead in peeksAhead.
        tokenType = tokenizer.getToken();
        tokenValue = tokenizer.getValue();
        tokenPosition = tokenizer.getPosition();
        tokenizer.nextToken();
    }

    private OpEntityReference parseValueReference(final ScopeHolderEntity scopeHolder, final ScopeContainer containerEntity)
            throws ParseException, EntityNotInitializedException {
        // Accepts the same four token types as parsePathOperation, so a path prefix, if any, is
        // parsed before the final name.
        switch (tokenType) {
            case LocalOperation:
            case ParentOperation:
            case Identifier:
            case PathSeparator:
                // head is the first step of the path chain, or null when the reference is a bare
                // name; the final name and member follow it.
                EntityScope head = parsePathOperation(scopeHolder, containerEntity);
                final String[] parts = parsePathParts(containerEntity);
                EntityScope tail = head;
                // Follows the parent links to the last path step, whose space is the container in
                // which the final name is looked up. For Identifier(a) PathSeparator Identifier(b)
                // Dot Identifier(x), head and tail are both the ConditionalScope for a, b is
                // resolved in a's space, and x becomes the member.
                if (tail != null) {
                    while (tail.getParent() != null) {
                        tail = tail.getParent();
                    }
                }
                // Without any path step the name resolves directly in the caller's container.
                ScopeContainer parent = tail != null ? tail.getSpace() : containerEntity;
                if (parent == null) {
                    fail("parent entitiy not found (probably result of a relative path operation outside of the tree)");
                    // Never reached, since fail always throws; the return only satisfies the
                    // compiler, as after every other fail call.
                    return null;
                }
                // parts[0] is the entity name, parts[1] the member name, or null when no Dot
                // followed.
                final Entity child = parent.getChild(parts[0]);
                if (child == null) {
                    fail("entity [" + parts[0] + "] not found in " + parent.getPath() + "/");
                } else if (child == scopeHolder) {
                    fail("Cyclic dependency detected.");
                }
                return new OpEntityReference(child, head, parts[1]);
            default:
                fail("valueReference unexpected token");
                return null;
        }
    }

    private String[] parsePathParts(final ScopeContainer containerEntity) throws ParseException {
        // The name must be an Identifier; anything else ends the parse through expect.
        final String name = (String) expect(TokenType.Identifier);
        final String memberName = parseOptionalMember();
        return new String[]{name, memberName};
    }

    private String parseOptionalMember() throws ParseException {
        String member = null;
        // A Dot must be followed by an Identifier; without a Dot the member stays null.
        if (matches(TokenType.Dot)) {
            expect(TokenType.Dot);
            member = (String) expect(TokenType.Identifier);
        }
        return member;
    }

    private EntityScope parsePathOperation(final ScopeHolderEntity scopeHolder, final ScopeContainer containerEntity)
            throws ParseException, EntityNotInitializedException {
        switch (tokenType) {
            case LocalOperation:
            case ParentOperation:
            case Identifier:
            case PathSeparator:
                // Optional prefix: PathSeparator yields an AncestorScope and LocalOperation a
                // ScopeSwitchScope, both built on the caller's container; Identifier and
                // ParentOperation leave it null.
                final EntityScope leading = parseLeadingOperation(containerEntity);
                // Further steps resolve inside the prefix scope's space when there is one,
                // otherwise in the caller's container.
                final EntityScope rest = parsePathRest(scopeHolder,
                                                       containerEntity,
                                                       leading != null ? leading.getSpace() : containerEntity);
                if (leading == null) {
                    return rest;
                }
                // The prefix becomes the head of the chain, with the remaining steps linked behind
                // it through setParent.
                leading.setParent(rest);
                return leading;
            default:
                return null;
        }
    }

    private EntityScope parseLeadingOperation(final ScopeContainer containerEntity) throws ParseException {
        EntityScope scope;
        if (matches(TokenType.PathSeparator)) {
            expect(TokenType.PathSeparator);
            scope = new AncestorScope(containerEntity);
        } else if (matches(TokenType.LocalOperation)) {
            expect(TokenType.LocalOperation);
            scope = new ScopeSwitchScope(target, containerEntity);
        } else {
            scope = null;
        }
        return scope;
    }

    private EntityScope parsePathRest(final ScopeHolderEntity scopeHolder,
                                      final ScopeContainer containerEntity,
                                      final ScopeContainer parentEntity) throws ParseException, EntityNotInitializedException {
        // An Identifier counts as a path step only when the lookahead is PathSeparator, LBrace or
        // LBracket; otherwise it is the final name and is left for parsePathParts. Every step must
        // be followed by PathSeparator, so a filter or index on the last name fails at the expect
        // below.
        if (matches(TokenType.ParentOperation)
                || (matches(TokenType.Identifier)
                    && (peeksAhead(TokenType.PathSeparator) || peeksAhead(TokenType.LBrace) || peeksAhead(TokenType.LBracket)))) {
            final EntityScope step = parsePathStep(scopeHolder, containerEntity, parentEntity);
            expect(TokenType.PathSeparator);
            // Recursion builds the chain front to back. Each step's space becomes the container
            // for the next, and the innermost call returns null, so the last step gets a null
            // parent.
            step.setParent(parsePathRest(scopeHolder, containerEntity, step.getSpace()));
            return step;
        }
        return null;
    }

    private EntityScope parsePathStep(final ScopeHolderEntity scopeHolder,
                                      final ScopeContainer containerEntity,
                                      final ScopeContainer parentEntity)
            throws ParseException, EntityNotInitializedException {
        EntityScope step;
        if (matches(TokenType.ParentOperation)) {
            expect(TokenType.ParentOperation);
            // A constructor rejection from ParentScope or from the identifier step arrives as
            // IllegalArgumentException and is turned into a ParseException with position and
            // target.
            try {
                step = new ParentScope(parentEntity);
            } catch (IllegalArgumentException ex) {
                fail(ex.getMessage());
                return null;
            }
        } else if (matches(TokenType.Identifier)) {
            try {
                step = parseIdentifierStep(scopeHolder, containerEntity, parentEntity);
            } catch (IllegalArgumentException ex) {
                fail(ex.getMessage());
                return null;
            }
        } else {
            fail("pathOperation invalid token");
            return null;
        }
        return step;
    }

    private EntityScope parseIdentifierStep(final ScopeHolderEntity scopeHolder,
                                            final ScopeContainer containerEntity,
                                            final ScopeContainer parentEntity) throws ParseException, EntityNotInitializedException {
        final String identifier = (String) expect(TokenType.Identifier);
        return parseNamedEntity(scopeHolder, containerEntity, parentEntity, identifier);
    }

    private EntityScope parseNamedEntity(final ScopeHolderEntity scopeHolder,
                                         final ScopeContainer containerEntity,
                                         final ScopeContainer parentEntity,
                                         final String name) throws ParseException, EntityNotInitializedException {
        EntityScope scope;
        // Fails early if the name is unknown in the current container, before any filter or index
        // is parsed.
        if (parentEntity.getChild(name) == null) {
            fail("entity [" + name + "] not found in " + parentEntity.getPath() + "/");
        }
        // LBrace introduces a filter and LBracket an index; a plain name becomes an unfiltered
        // ConditionalScope.
        if (matches(TokenType.LBrace)) { // ConditionalScope
            scope = parseBraceEntity(scopeHolder, containerEntity, parentEntity, name);
        } else if (matches(TokenType.LBracket)) {
            scope = parseBracketEntity(scopeHolder, containerEntity, parentEntity, name);
        } else {
            scope = new ConditionalScope(parentEntity, name);
        }
        return scope;
    }

    private EntityScope parseBraceEntity(final ScopeHolderEntity scopeHolder,
                                         final ScopeContainer containerEntity,
                                         final ScopeContainer parentEntity,
                                         final String name) throws ParseException, EntityNotInitializedException {
        // The scope is built before the filter is parsed because the filter's names resolve in
        // scope.getSpace(), the filtered entity's space, not in the expression's container.
        final ConditionalScope scope = new ConditionalScope(parentEntity, name);
        expect(TokenType.LBrace);
        final ValueNode filter = parseOrExpression(scopeHolder, scope.getSpace());
        scope.setFilter(filter);
        expect(TokenType.RBrace);
        return scope;
    }

    private EntityScope parseBracketEntity(final ScopeHolderEntity scopeHolder,
                                           final ScopeContainer containerEntity,
                                           final ScopeContainer parentEntity,
                                           final String name) throws ParseException, EntityNotInitializedException {
        expect(TokenType.LBracket);
        // The index is parsed at the additive level in the expression's own container, not in the
        // stepped scope, so comparisons or logical operators inside the brackets need parentheses.
        final ValueNode indexSource = parseAdditiveExpression(scopeHolder, containerEntity);
        expect(TokenType.RBracket);
        return new IndexedScope(parentEntity, name, indexSource);
    }

    private ValueNode parseOrExpression(final ScopeHolderEntity scopeHolder, final ScopeContainer containerEntity)
            throws ParseException, EntityNotInitializedException {
        // Or binds loosest and groups to the left: a Or b Or c yields OrOperator(OrOperator(a, b),
        // c).
        ValueNode result = parseAndExpression(scopeHolder, containerEntity);
        while (matches(TokenType.Or)) {
            expect(TokenType.Or);
            final ValueNode operand = parseAndExpression(scopeHolder, containerEntity);
            result = new OrOperator(result, operand);
        }
        return result;
    }

    private ValueNode parseAndExpression(final ScopeHolderEntity scopeHolder, final ScopeContainer containerEntity)
            throws ParseException, EntityNotInitializedException {
        // And binds tighter than Or: a Or b And c yields OrOperator(a, AndOperator(b, c)).
        ValueNode result = parseEqualityExpression(scopeHolder, containerEntity);
        while (matches(TokenType.And)) {
            expect(TokenType.And);
            final ValueNode operand = parseEqualityExpression(scopeHolder, containerEntity);
            result = new AndOperator(result, operand);
        }
        return result;
    }

    private ValueNode parseEqualityExpression(final ScopeHolderEntity scopeHolder,
                                              final ScopeContainer containerEntity) throws ParseException, EntityNotInitializedException {
        // At most one equality operator is consumed, so equality does not chain; a second Equals
        // or NotEqual is left to the caller and ends the parse at the EOF check.
        ValueNode result = parseRelationalExpression(scopeHolder, containerEntity);
        switch (tokenType) {
            case Equals:
            case NotEqual:
                final TokenType operator = parseEqualityOperator();
                final ValueNode operand = parseRelationalExpression(scopeHolder, containerEntity);
                switch (operator) {
                    case Equals:
                        result = new EqualOperator(result, operand);
                        break;
                    case NotEqual:
                        result = new NotEqualOperator(result, operand);
                        break;
                    default:
                        fail("unexpected operator");
                        break;
                }
            default:
                break;
        }
        return result;
    }

    private ValueNode parseRelationalExpression(final ScopeHolderEntity scopeHolder, final ScopeContainer containerEntity)
            throws ParseException, EntityNotInitializedException {
        // Likewise only one relational operator is taken, so a LessThan b LessThan c is not
        // accepted without parentheses.
        ValueNode result = parseAdditiveExpression(scopeHolder, containerEntity);
        switch (tokenType) {
            case LessThan:
            case LessOrEqual:
            case GreaterThan:
            case GreaterOrEqual:
                final TokenType operator = parseRelationalOperator();
                final ValueNode operand = parseAdditiveExpression(scopeHolder, containerEntity);
                switch (operator) {
                    case LessThan:
                        result = new LessThanOperator(result, operand);
                        break;
                    case LessOrEqual:
                        result = new LessOrEqualOperator(result, operand);
                        break;
                    case GreaterThan:
                        result = new GreaterThanOperator(result, operand);
                        break;
                    case GreaterOrEqual:
                        result = new GreaterOrEqualOperator(result, operand);
                        break;
                    default:
                        fail("unexpected operator");
                        break;
                }
            default:
                break;
        }
        return result;
    }

    private ValueNode parseAdditiveExpression(final ScopeHolderEntity scopeHolder,
                                              final ScopeContainer containerEntity) throws ParseException, EntityNotInitializedException {
        ValueNode result;
        // A leading Plus or Minus is accepted only here and applies to the first term alone; Plus
        // creates no node. Minus a Mult b Plus c yields
        // AddOperator(NegateOperator(MultiplyOperator(a, b)), c). A sign right after Plus, Minus,
        // Mult, Div or Modulo reaches parseFactor and fails unless parenthesised.
        boolean negate = false;
        switch(tokenType) {
            case Plus:
                expect(TokenType.Plus);
                break;
            case Minus:
                expect(TokenType.Minus);
                negate = true;
                break;
        }
        result = parseMultiplicativeExpression(scopeHolder, containerEntity);
        if (negate) {
            result = new NegateOperator(result);
        }
        // Groups to the left: a Minus b Minus c yields SubtractOperator(SubtractOperator(a, b),
        // c).
        while (matches(TokenType.Plus) || matches(TokenType.Minus)) {
            final TokenType operator = parseAdditiveOperator();
            final ValueNode operand = parseMultiplicativeExpression(scopeHolder, containerEntity);
            switch (operator) {
                case Plus:
                    result = new AddOperator(result, operand);
                    break;
                case Minus:
                    result = new SubtractOperator(result, operand);
                    break;
                default:
                    fail("unexpected operator");
                    break;
            }
        }
        return result;
    }

    private ValueNode parseMultiplicativeExpression(final ScopeHolderEntity scopeHolder,
                                                    final ScopeContainer containerEntity) throws ParseException, EntityNotInitializedException {
        ValueNode result = parseFactor(scopeHolder, containerEntity);
        // Mult, Div and Modulo share one level and group to the left: a Div b Mult c yields
        // MultiplyOperator(DivideOperator(a, b), c).
        while (matches(TokenType.Mult) || matches(TokenType.Div) || matches(TokenType.Modulo)) {
            final TokenType operator = parseMultiplicativeOperator();
            final ValueNode operand = parseFactor(scopeHolder, containerEntity);
            switch (operator) {
                case Mult:
                    result = new MultiplyOperator(result, operand);
                    break;
                case Div:
                    result = new DivideOperator(result, operand);
                    break;
                case Modulo:
                    result = new ModuloOperator(result, operand);
                    break;
                default:
                    fail("unexpected operator");
                    break;
            }
        }
        return result;
    }

    private ValueNode parseFactor(final ScopeHolderEntity scopeHolder,
                                  final ScopeContainer containerEntity) throws ParseException, EntityNotInitializedException {
        ValueNode result;
        // Constants, references, function calls, parentheses and Not are the only tokens that can
        // start an operand; anything else fails.
        switch (tokenType) {
            case NumberConstant:
            case StringConstant:
            case DateConstant:
            case BooleanConstant:
            case Null:
                result = parseConstant();
                break;
            case LocalOperation:
            case ParentOperation:
            case PathSeparator:
                result = parseValueReference(scopeHolder, containerEntity);
                break;
            case Identifier:
                // The lookahead decides: an Identifier followed by LParen is a function name,
                // anything else is an entity name or path step.
                if (peeksAhead(TokenType.LParen)) {
                    result = parseFunctionCall(scopeHolder, containerEntity);
                } else {
                    result = parseValueReference(scopeHolder, containerEntity);
                }
                break;
            case LParen:
                expect(TokenType.LParen);
                // Parentheses restart at the or-level, and the result is kept as its own node.
                result = new ParenthesizedExpression(parseOrExpression(scopeHolder, containerEntity));
                expect(TokenType.RParen);
                break;
            case Not:
                expect(TokenType.Not);
                // Not takes a single factor, so it binds tighter than every binary operator: Not a
                // Equals b yields EqualOperator(NotOperator(a), b).
                result = new NotOperator(parseFactor(scopeHolder, containerEntity));
                break;
            default:
                fail("factor invalid token");
                return null;
        }
        return result;
    }

    private ValueNode parseConstant() throws ParseException {
        ValueNode result;
        switch (tokenType) {
            case NumberConstant:
                // Each cast relies on the tokenizer attaching a value of the matching type
                // (BigDecimal, String, Date or Boolean) to the constant token.
                result = new ConstantValue<BigDecimal>((BigDecimal) expect(TokenType.NumberConstant));
                break;
            case StringConstant:
                result = new ConstantValue<String>((String) expect(TokenType.StringConstant));
                break;
            case DateConstant:
                result = new ConstantValue<Date>((Date) expect(TokenType.DateConstant));
                break;
            case BooleanConstant:
                result = new ConstantValue<Boolean>((Boolean) expect(TokenType.BooleanConstant));
                break;
            case Null:
                // Wraps whatever value the tokenizer attached to the Null token.
                result = new ConstantValue((Object) expect(TokenType.Null));
                break;
            default:
                fail("constant unexpected token");
                return null;
        }
        return result;
    }

    private TokenType parseEqualityOperator() throws ParseException {
        TokenType operator = null;
        // All four operator helpers are called only after the caller has matched one of their
        // tokens, so their fail branch guards only against the caller's token list and this array
        // drifting apart.
        for (final TokenType token : new TokenType[]{TokenType.Equals, TokenType.NotEqual}) {
            if (matches(token)) {
                expect(token);
                operator = token;
                break;
            }
        }
        if (operator == null) {
            fail("equalityOperator: unexpected token");
        }

        return operator;
    }

    private TokenType parseRelationalOperator() throws ParseException {
        TokenType operator = null;
        for (final TokenType token : new TokenType[]{TokenType.LessThan,
                                                     TokenType.LessOrEqual,
                                                     TokenType.GreaterThan,
                                                     TokenType.GreaterOrEqual}) {
            if (matches(token)) {
                expect(token);
                operator = token;
                break;
            }
        }
        if (operator == null) {
            fail("relationalOperator: unexpected token");
        }

        return operator;
    }

    private TokenType parseAdditiveOperator() throws ParseException {
        TokenType operator = null;
        for (final TokenType token : new TokenType[]{TokenType.Plus, TokenType.Minus}) {
            if (matches(token)) {
                expect(token);
                operator = token;
                break;
            }
        }
        if (operator == null) {
            fail("additionOperator: unexpected token");
        }

        return operator;
    }

    private TokenType parseMultiplicativeOperator() throws ParseException {
        TokenType operator = null;
        for (final TokenType token : new TokenType[]{TokenType.Mult, TokenType.Div, TokenType.Modulo}) {
            if (matches(token)) {
                expect(token);
                operator = token;
                break;
            }
        }
        if (operator == null) {
            fail("multiplicationOperator unexpected token");
        }
        return operator;
    }

    private ValueNode parseFunctionCall(final ScopeHolderEntity scopeHolder, final ScopeContainer containerEntity)
            throws ParseException, EntityNotInitializedException {
        List<ValueNode> arguments = null;
        // Entered only when the Identifier is followed by LParen; an empty argument list leaves
        // arguments null rather than empty.
        final String identifier = (String) expect(TokenType.Identifier);
        expect(TokenType.LParen);
        if (!matches(TokenType.RParen)) {
            arguments = parseArguments(scopeHolder, containerEntity);
        }
        expect(TokenType.RParen);

        // index is handled before any lookup, takes no arguments and is bound to the expression's
        // container, so a registered function named index is never reached.
        if ("index".equals(identifier)) { // IndexFunction is not registered
            if (arguments != null) {
                fail(IndexFunction.getUsage());
            }
            return new IndexFunction(containerEntity);
        } else {
            Function function = null;
            // Builtins win over custom functions with the same name.
            Class<? extends Function> clazz = builtinFunctions.get(identifier);
            if (clazz == null) {
                clazz = customFunctions.get(identifier);
            }
            if (clazz == null) {
                fail("function [" + identifier + "] not found");
                return null;
            }
            try {
                // Every function class needs a public no-arg constructor. If it cannot be created,
                // a warning is logged and parsing fails; a binding failure is only logged.
                function = clazz.getConstructor().newInstance();
                function.bindReferences(functionContext);
            } catch (Exception ex) {
                logger.log(Level.WARNING, "unexpected", ex);
                // function is still null only when construction failed, which is the one case here
                // that aborts the parse.
                if (function == null) {
                    fail("function [" + identifier + "] could not be created");
                }
            }
            if (function != null) {
                try {
                    // No arguments are passed as null, not as an empty array. An
                    // IllegalArgumentException from setOperands becomes a ParseException at the
                    // current token.
                    function.setOperands(arguments == null ? null : arguments.toArray(new ValueNode[arguments.size()]));
                } catch (IllegalArgumentException ex) {
                    fail(ex.getMessage());
                }
            }
            return function;
        }
    }

    private List<ValueNode> parseArguments(final ScopeHolderEntity scopeHolder, final ScopeContainer containerEntity)
            throws ParseException, EntityNotInitializedException {
        // Arguments are full or-level expressions separated by Comma; both the single-element and
        // the multi-element result are unmodifiable.
        final ValueNode first = parseOrExpression(scopeHolder, containerEntity);
        if (!matches(TokenType.Comma)) {
            return Collections.singletonList(first);
        }
        final List<ValueNode> result = new ArrayList<ValueNode>();
        result.add(first);
        while (matches(TokenType.Comma)) {
            expect(TokenType.Comma);
            result.add(parseOrExpression(scopeHolder, containerEntity));
        }
        return Collections.unmodifiableList(result);
    }

    // helpers

    private boolean matches(final TokenType type) {
        // Compares with the current token held in the fields.
        return this.tokenType == type;
    }

    private boolean peeksAhead(final TokenType type) {
        // Reads the tokenizer, which is one token ahead of the fields, so this tests the token
        // after the current one.
        return this.tokenizer.getToken() == type;
    }

    private Object expect(final TokenType type) throws ParseException {
        Object value;
        // Returns the current token's value and advances. On a mismatch fail throws, so the null
        // assignment is never reached.
        if (this.tokenType == type) {
            value = tokenValue;
            nextToken();
        } else {
            fail("Token " + type + " expected.");
            value = null;
        }
        return value;
    }

    /**
     * Never returns normally. It throws a ParseException whose message lists the target's
     * identification (or n.a.), the expression text, position, token type and any value, with
     * tokenPosition as the error offset.
     */
    private void fail(final String message) throws ParseException {
        final StringBuilder builder = new StringBuilder(message);
        builder.append(System.getProperty("line.separator"));
        builder.append("target: ").append(target != null ? target.getIdentification() : "n.a.");
        builder.append(",").append(System.getProperty("line.separator"));
        builder.append("expression-string: \"");
        builder.append(tokenizer.getExpression());
        builder.append("\"");
        builder.append(", position: ");
        builder.append(tokenPosition);
        builder.append(", token: ");
        builder.append(tokenType);
        if (tokenValue != null) {
            builder.append(", value: \"");
            builder.append(tokenValue);
            builder.append("\"");
        }

        throw new ParseException(builder.toString(), tokenPosition);
    }
}
