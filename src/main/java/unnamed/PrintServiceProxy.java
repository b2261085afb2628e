/*
 * Wraps a PrinterJob's current PrintService and uses reflection to put itself into the first field
 * of the job's concrete class whose type is PrintService. Every call forwards to the original
 * service except a query for PrinterIsAcceptingJobs. That query reports the service as accepting
 * jobs and writes the original service back into the field. The swap therefore lasts until the
 * first such query. install is the only way to create an instance, and once swapped in, the proxy
 * is reachable only through the job's field.
 */
package unnamed;

import java.awt.print.PrinterJob;
import java.lang.reflect.Field;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.PrinterIsAcceptingJobs;
import javax.print.event.PrintServiceAttributeListener;

public class PrintServiceProxy implements PrintService {
  private final PrinterJob printerJob;
  private final PrintService delegate;
  /**
   * Stays null when no PrintService-typed field is found, and restoreDelegate then does nothing.
   */
  private Field serviceField = null;

  /**
   * Installs the proxy over the printer job's printService.
   * @param printerJob the printer job
   */
  public static void install(PrinterJob printerJob) {
    new PrintServiceProxy(printerJob);
  }

  private PrintServiceProxy(PrinterJob printerJob) {
    this.printerJob = printerJob;
    // Captured before the field is overwritten, so it is the job's original service that every
    // forwarding method uses.
    this.delegate = printerJob.getPrintService();
    try {
      // getDeclaredFields looks only at the job's own class, not its superclasses, so a field
      // inherited from a superclass is not replaced.
      Field[] fields = this.printerJob.getClass().getDeclaredFields();
      for (int i = 0; i < fields.length; i++) {
        if (fields[i].getType().equals(PrintService.class)) {
          this.serviceField = fields[i];
          this.serviceField.setAccessible(true);
          this.serviceField.set(this.printerJob, this);
          // Stops at the first match, so at most one field is replaced.
          return;
        }
      }
    } catch (IllegalAccessException e) {

      // An IllegalAccessException here is only printed and construction still completes.
      e.printStackTrace();
    }
  }

  private void restoreDelegate() {
    try {
      if (this.serviceField != null) this.serviceField.set(this.printerJob, this.delegate);
    } catch (IllegalAccessException e) {

      e.printStackTrace();
    }
  }

  /**
   * Reports the {@link PrinterIsAcceptingJobs} attribute as accepting jobs
   * when {@link PrinterIsAcceptingJobs} is queried. It also puts the delegate
   * back into the printer job's print service field.
   *
   * @param printerAttributeClass the query argument
   * @return one of {@link PrinterIsAcceptingJobs} or forwarded result
   */
  @Override
  public PrintServiceAttribute getAttribute(Class printerAttributeClass) {

    if (printerAttributeClass.equals(PrinterIsAcceptingJobs.class)) {
      // Restoring before returning means later calls on the job see the original service. This
      // instance still forwards any calls made on it afterwards.
      restoreDelegate();
      return PrinterIsAcceptingJobs.ACCEPTING_JOBS;
    }
    // Every other attribute class goes straight to the original service.
    return delegate.getAttribute(printerAttributeClass);
  }

  @Override
  public DocPrintJob createPrintJob() {

    // Print jobs come from the original service, so documents are printed by it and not by the
    // proxy.
    return delegate.createPrintJob();
  }

  @Override
  public void addPrintServiceAttributeListener(PrintServiceAttributeListener printServiceAttributeListener) {

    delegate.addPrintServiceAttributeListener(printServiceAttributeListener);
  }

  @Override
  public PrintServiceAttributeSet getAttributes() {

    return delegate.getAttributes();
  }

  @Override
  public Object getDefaultAttributeValue(Class attributeCategory) {

    return delegate.getDefaultAttributeValue(attributeCategory);
  }

  @Override
  public String getName() {

    return delegate.getName();
  }

  @Override
  public ServiceUIFactory getServiceUIFactory() {

    return delegate.getServiceUIFactory();
  }

  @Override
  public Class[] getSupportedAttributeCategories() {

    return delegate.getSupportedAttributeCategories();
  }

  @Override
  public Object getSupportedAttributeValues(Class attributeClass, DocFlavor docFlavor, AttributeSet jobAttributeSet) {

    return delegate.getSupportedAttributeValues(attributeClass, docFlavor, jobAttributeSet);
  }

  @Override
  public DocFlavor[] getSupportedDocFlavors() {

    return delegate.getSupportedDocFlavors();
  }

  @Override
  public AttributeSet getUnsupportedAttributes(DocFlavor docFlavor, AttributeSet jobAttributeSet) {

    return delegate.getUnsupportedAttributes(docFlavor, jobAttributeSet);
  }

  @Override
  public boolean isAttributeCategorySupported(Class attributeClass) {

    return delegate.isAttributeCategorySupported(attributeClass);
  }

  @Override
  public boolean isAttributeValueSupported(Attribute attribute, DocFlavor docFlavor, AttributeSet jobAttributeSet) {

    return delegate.isAttributeValueSupported(attribute, docFlavor, jobAttributeSet);
  }

  @Override
  public boolean isDocFlavorSupported(DocFlavor docFlavor) {

    return delegate.isDocFlavorSupported(docFlavor);
  }

  @Override
  public void removePrintServiceAttributeListener(PrintServiceAttributeListener printServiceAttributeListener) {

    delegate.removePrintServiceAttributeListener(printServiceAttributeListener);
  }


}
