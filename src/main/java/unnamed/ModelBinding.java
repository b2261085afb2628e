/*
 * Connects an AbstractValuesHolder to a panel: the constructor creates a SheetController over the
 * values and attaches its listeners. It then collects the qualifying Item components from the
 * panel tree, builds a list traverser over them with the sheet, and resets that traverser. release
 * advances and drops the traverser, disposes the sheet and drops the values, and its null checks
 * make every call after the first do nothing.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.util.logging.Logger;

import javax.swing.JPanel;

class ModelBinding {

        private static final Logger logger = Logger.getLogger(ModelBinding.class.getName());

        private AbstractValuesHolder values;
        private SheetController sheet;
        private Traverser traverser;

        public ModelBinding(InstanceContext instanceContext,
                            JPanel parent,
                            AbstractValuesHolder values) {

                this.values = values;

                // create sheet
                sheet = new SheetController(instanceContext.getEventCollector(), this.values);

                sheet.attachListeners();

                // collect components
                ComponentCollector collector = new ComponentCollector();
                ComponentTreeUtil.visitTree(parent, 0, collector);

                traverser = TraverserFactory.createListTraverser(collector.getItems(), sheet, -1);
                traverser.reset();
        }

        /**
         * Tears the parts down in the reverse order of their creation in the constructor.
         */
        public void release() {

                // release traverser
                if (traverser != null) {
                        traverser.advance();
                        traverser = null;
                }

                // release sheet
                if (sheet != null) {
                        sheet.dispose();
                        sheet = null;
                }

                // release datamodel
                if (values != null) {
                        values = null;
                }
        }
}
