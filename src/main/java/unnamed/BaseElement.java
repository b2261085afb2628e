package unnamed;

import java.util.logging.Logger;

/**
 * Base for page elements; it reports a tab order of -1 and empty text unless a subclass overrides
 * them.
 */
public abstract class BaseElement extends AbstractControl {
 private static final Logger logger=Logger.getLogger(BaseElement.class.getName());
 public BaseElement(AbstractPage page,byte kind){
  super(page,kind);
 }
 public BaseElement(AbstractControl control){
  super(control);
 }
 @Override public int getTabOrder(){
  return -1;
 }
 @Override public String getText(){
  return "";
 }
}
