/*
 * Binds a component to a data context with an explicit scope holder, which can fail with a
 * ParseException, and builds a processor parameter binding for a named target.
 */
package unnamed;

import java.text.ParseException;

public interface DomainContextAware {
  public void setDomainContext( final DataContext context, ScopeContainer scopeHolder ) throws ParseException;
  
  ParameterBinding createProcessorParam(ComponentFactory factory, String target);

}
