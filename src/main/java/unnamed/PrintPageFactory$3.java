package unnamed;

import java.awt.Window;

/**
 * Runs page building behind a progress wait window and stores the outcome in the factory's result.
 */
class PrintPageFactory$3 extends FrameProgressWait {
   final PrintPageFactory this$0;

   PrintPageFactory$3(PrintPageFactory factory, Window window) {
      super(window);
      this.this$0 = factory;
   }

   protected void doWork() {
      this.this$0.result = PrintPageFactory.buildPages(this.this$0.owner, this.this$0.target, this.this$0.options, this.this$0.section);
   }
}
