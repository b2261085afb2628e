/*
 * Binds a named Processor into the model. setDomainContext asks the context's FactoryRegistry for
 * a processor by name and configures it, then gives each actual parameter the context and adds one
 * binding per parameter; some parameters also re-run the processor when they change. The lifecycle
 * hooks forward to onInit, onStart and onStop of that processor, and do nothing when none exists.
 * mergeIn lets an extension binding with the same merge id replace this binding's parameter list.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.ProcessorType;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlTransient;

public class ProcessorBinding extends ProcessorType implements Mergeable {
  private static final Logger LOGGER = Logger.getLogger(ProcessorBinding.class.getName());
  
  /**
   * Package-private. It is left unchanged when the context has no FactoryRegistry or creation
   * throws, and is replaced, possibly by null, when creation finishes.
   */
  @XmlTransient
  Processor processor;
  
  @Override
  protected void setDomainContext(final DataContext domainContext) {
    FactoryRegistry factory = domainContext.getLocator();
    if (factory != null) {
      try {
        Processor processor = factory.createFactory(domainContext, getName());
        if (processor != null) {
          processor.configure(domainContext);
          // Each parameter receives the context before its binding is created, and the binding is
          // added to the processor before the change listener is wired to it.
          for (DomainContextAware param : getActualParams()) {
            param.setDomainContext(domainContext, getParent());
            ParameterBinding binding = param.createProcessorParam(processor, "");
            processor.addBinding(binding);
            runOnChange(processor, param, binding);
          }
        }
        this.processor = processor;
      }
      catch (Throwable e) {
        LOGGER.log(Level.SEVERE, "Error creating processor " + getName(), e);
      }
    }
  }
  
  /**
   * A change of the parameter's value runs the processor in the scope the change reaches it in,
   * with the parameter as the run's root binding (the processors look at which parameter changed).
   */
  @SuppressWarnings("unchecked")
  private void runOnChange(final Processor processor, DomainContextAware param, final ParameterBinding binding) {
    // Only a SimpleParam whose binding is a RootBinding, on an AbstractProcessor, gets a listener;
    // other parameters never trigger a run.
    if (param instanceof SimpleParam && binding instanceof RootBinding && processor instanceof AbstractProcessor) {
      ((SimpleParam) param).getExpression().getDependencySpace().addDependant(new Dependant() {
        @Override
        public void onPropagate(Object origin, ScopeView scope, Changed what) {
          ((AbstractProcessor) processor).process(new ProcessingContext(scope, (RootBinding<Object>) binding, -1, false),
              scope, what);
        }
      });
    }
  }

  @Override
  protected void ensureScopes(ScopeView ctx) {
    if (processor != null) {
      processor.onInit(ctx);
    }
  }
  
  @Override
  protected void initialize(ScopeView ctx) {
    if (processor != null) {
      processor.onStart(ctx);
    }
  }
  
  @Override
  protected void upgrade(ScopeView ctx) {
    if (processor != null) {
      // The upgrade hook forwards to onStop.
      processor.onStop(ctx);
    }
  }
  
  @Override
  protected void clearScope(ScopeView ctx) {
  }
  
  @Override
  public void mergeIn(Object properties) throws MergeException {
    if (properties instanceof ProcessorBinding) {
      ProcessorBinding inherited = (ProcessorBinding)properties;
      // The inherited binding must be marked as an extension and this binding must have an id; its
      // parameters then replace this list entirely. A binding not marked as an extension gets the
      // "marked as extension" error, and a marked one with a null id gets the "id attribute"
      // error.
      if (inherited.isExtends() && getId() != null) {
        getActualParams().clear();
        getActualParams().addAll(((ProcessorBinding)properties).getActualParams());
      }
      else if (!inherited.isExtends()) {
        throw new MergeException(this, " extending processor must be marked as extension.");
      }
      else {
        throw new MergeException(this, " extending processor must be have the id attribute.");
      }
    }
    else {
      throw new MergeException(this, "incompatibel with " + properties.getClass().getName());
    }
  }
  
  @Override
  public String getMergeId() {
    // Joins id and name with the same separator that buildMergeId uses, so bindings merge only
    // when both match; a null id is written as the text "null".
    return MergeSupport.buildMergeId(this, getId() + '\u00a7' + getName());
  }
  
}
