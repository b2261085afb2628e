/*
 * Serves as the base for formula nodes that call a function over an array of child nodes. The
 * left, top, context, session, enabled and order setters update this node and then push the same
 * value to each non-null argument; left and top skip that push when given -1. reset and listener
 * binding also walk the arguments. Reference collection gathers FieldRef arguments directly and
 * recurses into the others. Subclasses supply the name, the syntax and a copy with new arguments.
 * Static helpers recognise and unwrap a SyncWith formula.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.beltavia.app.tool.StringUtils;

/**
 * Formula function call implementation.
 * Aware of arguments array and properly forwarding control to it.
 */
public abstract class FormulaFunction extends FormulaNode {

	private static final Logger logger36 = Logger
			.getLogger(FormulaFunction.class.getName());
	
	/**
	 * Null when the no-argument constructor is used; entries may also be null, and every loop here
	 * skips them.
	 */
	protected FormulaNode[] arguments;

	protected FormulaFunction() {
		this.arguments = null;
	}

	protected FormulaFunction(FormulaNode[] args) {
		this.arguments = args;
	}

	public abstract FormulaFunction withArguments(FormulaNode[] args);

	public abstract String getSyntax();

    public FormulaNode[] getArguments() {
        return arguments;
    }

	@Override
    public void collectReferences(List refs) {
		// A FieldRef argument is added at most once, with duplicates judged by indexOf and so by
		// equals, and is not descended into. Any other argument adds its own references.
		if (arguments != null) {
			for (int i = 0; i < arguments.length; i++) {
				if (arguments[i] != null) {
                        if (arguments[i] instanceof FieldRef) {
                        if (refs.indexOf(arguments[i]) == -1) {
                            refs.add(arguments[i]);
                        }
                    }
					else {
						arguments[i].collectReferences(refs);
					}					
					// Runs after the argument's references are collected, for FieldRef and other
					// arguments alike.
					buildCell(arguments[i]);
				}
			}
		}
	}
	
	@Override
    public void bindListeners(PropertyChangeListener listener, Collection<Object> visited) {
		if (arguments != null) {
			for (FormulaNode n : arguments) {
				// Skipping nodes already in visited avoids binding shared nodes twice; this method
				// adds neither itself nor its arguments to visited.
				if (n != null && !visited.contains(n)) {
					n.bindListeners(listener, visited);
				}
			}
		}
	}

	@Override
    public void setLeft(int left) {
		super.setLeft(left);
		// With -1, only this node is updated and the arguments keep their own left.
		if (left != -1 && arguments != null) {
			for (int i = 0; i < arguments.length; i++) {
				if (arguments[i] != null) {
					arguments[i].setLeft(left);
				}
			}
		}
	}

	@Override
    public void setTop(int top) {
		super.setTop(top);
		// With -1, only this node is updated and the arguments keep their own top.
		if (top != -1 && arguments != null) {
			for (int i = 0; i < arguments.length; i++) {
				if (arguments[i] != null) {
					arguments[i].setTop(top);
				}
			}
		}
	}

    @Override
    public void setContext(AbstractTaxData context) {
        super.setContext(context);
        if (arguments != null) {
            for (int i = 0; i < arguments.length; i++) {
                if (arguments[i] != null) {
                    arguments[i].setContext(context);
                }
            }
        }
    }

    @Override
    public void setSession(FormModule session) {
        super.setSession(session);
		if (arguments != null) {
			for (int i = 0; i < arguments.length; i++) {
				if (arguments[i] != null) {
					arguments[i].setSession(session);
				}
			}
		}
	}

	@Override
    public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (arguments != null) {
			for (int i = 0; i < arguments.length; i++) {
				if (arguments[i] != null) {
					arguments[i].setEnabled(enabled);
				}
			}
		}
	}

	@Override
    public void setOrder(int order) {
		super.setOrder(order);
		if (arguments != null) {
			for (int i = 0; i < arguments.length; i++) {
				if (arguments[i] != null) {
					arguments[i].setOrder(order);
				}
			}
		}
	}

	public abstract String getName();

	@Override
    public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(getName());
		sb.append("(");
		// Null arguments are left out; a function named F with arguments a and b prints F(a, b).
		if (arguments != null && arguments.length > 0) {
			for (int i = 0; i < arguments.length; i++) {
				if (arguments[i] != null) {
					if (i > 0) sb.append(", ");
					sb.append(arguments[i].toString());
				}
			}
		}
		sb.append(")");
		return sb.toString();
	}

    public static boolean isSyncWith(String formula) {
        // Whitespace is stripped everywhere first, so spacing around the prefix, SyncWith or the
        // parenthesis does not matter; formula must not be null.
        String trimmed = formula.replaceAll("\\s", "");
        return StringUtils.isNotBlank(trimmed)
                && trimmed.startsWith(FormulaParser.prefix + "SyncWith");
    }

    public static String extractSyncWith(String formula) {
        if(StringUtils.isNotBlank(formula)) {
            String trimmed = formula.replaceAll("\\s", "");
            String prefix = FormulaParser.prefix + "SyncWith" + "(";
            // The result is the text between the opening parenthesis and the first ')'; for
            // example, "X SyncWith( a.b )" with prefix X becomes "XSyncWith(a.b)" and yields
            // "a.b".
            int fi = trimmed.indexOf(")");
            try {
                return trimmed.substring(prefix.length(), fi);
            }
            catch(Exception e) {
                logger36.log(Level.WARNING, "failed to parse '" + trimmed + "'. " + e);
                return "";
            }
        }
        return "";
    }

	@Override
    public void reset() {
        super.reset();
        if (arguments != null) {
            for (FormulaNode arg : arguments) {
                if (arg != null) {
                    arg.reset();
                }
            }
        }
    }
}
