/*
 * Holds an expression text and, once parsed against a data context, the ValueNode it compiles to,
 * which all evaluation goes through. parse must succeed before eval and getExpression return
 * anything but null, and toString returns a placeholder until then.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.ExpressionStringType;

import java.text.ParseException;
import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlTransient;

public class ExpressionString extends ExpressionStringType {
  private static final Logger LOGGER = Logger.getLogger(ExpressionString.class.getName());
  
  /**
   * Parsed form of the text; excluded from XML binding and null until parse succeeds.
   */
  private @XmlTransient
  ValueNode m_expression;
  
  /**
   * @return the expression
   */
  public ValueNode getExpression() {
    return m_expression;
  }
  
  /**
   * @param expression the expression to set
   */
  public void setExpression(ValueNode expression) {
    m_expression = expression;
  }

  /**
   * Returns null rather than failing when the expression was never parsed.
   */
  public Object eval(ScopeView scope) {
    if(m_expression != null) {
      return m_expression.getValue4(scope); 
    }
    return null;
  }

  public void parse(DataContext context, ScopeHolderEntity parent, ScopeContainer scopeHolder) throws ParseException {
    if(getValue() != null)
    {
      final ExpressionParser exprParser = context.getLinks();
      if(exprParser != null)
      {
        // retry until parsing no longer hits an uninitialized entity
        while(true) {
          try {
          m_expression = exprParser.parseExpression( parent, scopeHolder, getValue() );
          return;
          } catch (EntityNotInitializedException ex) {
            // The exception names the entity that was not yet initialised; giving it its domain
            // context first lets the next parse attempt get past it, and the loop ends only when
            // parsing returns or throws something else.
            ScopeNode2 entity = (ScopeNode2) ex.getEntity();
            entity.setDomainContext(context);
          }          
        }
      }
      else
      {
        // Without a parser, m_expression keeps its previous value.
        LOGGER.warning( "No parser found." );
      }
    }
    else
    {
      LOGGER.warning( "Expression is empty." );
    }
  }

  @Override
  public String toString() {
    if(m_expression != null) {
      return m_expression.toString();
    }
    return "??";
  }
}
