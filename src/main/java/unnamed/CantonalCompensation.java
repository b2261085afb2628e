/*
 * Splits each element's net revenue into per-canton loss and profit columns, totals them per
 * canton and spreads a clearable loss back over the elements by their share. The distinct
 * non-blank cantons are sorted, and a canton's position in that order is the index used in both
 * the per-element comp list and the totals list, so both lists are resized to the canton count
 * first. For each canton a first pass writes and sums loss and profit, and only then can a second
 * pass compute rates and compensation against those sums.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.math.BigDecimal;
import java.util.TreeSet;
import java.util.logging.Logger;

public class CantonalCompensation extends AbstractProcessor {

    private static final Logger logger = Logger.getLogger(CantonalCompensation.class.getName());

    @Override
    protected void doProcess(ProcessingContext processingContext, ScopeView contextView, Changed changed) {
        RepeatableField rep = getRepeatable(CantonalCompField.REPCC);
        DataNode rev = rep.getNode(CantonalCompField.REPCC_REV);
        RepeatableField comp = rev.getRepeatable(CantonalCompField.REPCC_REV_COMP);
        RepeatableField totals = getRepeatable(CantonalCompField.TOTALS);
        // The TreeSet drops duplicate canton names and sorts them, which fixes the index each
        // canton gets in comp and totals.
        TreeSet<String> cantons = new TreeSet<String>();
        for (int i = 0; i < rep.size(contextView); i++) {
            String canton = rep.getString(rep.getElement(contextView, i), CantonalCompField.REPCC_CANTON);
            if (StringUtils.isNotBlank(canton)) {
                cantons.add(canton);
            }
        }
        for (int i = 0; i < rep.size(contextView); i++) {
            // The comp list lives under the first element of rev in each rep element, and each
            // such list gets one row per canton.
            resize(comp, rev.getElementContext(rep.getElement(contextView, i), 0), cantons.size());
        }
        resize(totals, contextView, cantons.size());
        logger.fine("cantonal compensation -------------->");
        int idx = 0;
        for (String canton : cantons) {
            BigDecimal loss = null;
            BigDecimal profit = null;
            for (int i = 0; i < rep.size(contextView); i++) {
                ScopeView ctxRep = rep.getElement(contextView, i);
                ScopeView ctxRev = rev.getElementContext(ctxRep, 0);
                ScopeView ctxComp = comp.getElement(ctxRev, idx);
                boolean isCanton = canton.equals(rep.getString(ctxRep, CantonalCompField.REPCC_CANTON));
                BigDecimal rev_netRevenue = rev.getDecimal(ctxRev, CantonalCompField.REPCC_REV_NETREVENUE);
                // Only rows of the current canton get a value: negative net revenue goes to loss,
                // zero or positive to profit, and rows of other cantons get null in both columns.
                BigDecimal rev_comp_loss = isCanton && DecimalMath.compareNullable(rev_netRevenue, BigDecimal.ZERO) < 0 ? rev_netRevenue : null;
                comp.setValue(ctxComp, CantonalCompField.REPCC_REV_COMP_LOSS, rev_comp_loss, UpdateSource.MODEL);
                loss = DecimalMath.add(loss, rev_comp_loss);
                BigDecimal rev_comp_profit = isCanton && DecimalMath.compareNullable(rev_netRevenue, BigDecimal.ZERO) >= 0 ? rev_netRevenue : null;
                comp.setValue(ctxComp, CantonalCompField.REPCC_REV_COMP_PROFIT, rev_comp_profit, UpdateSource.MODEL);
                profit = DecimalMath.add(profit, rev_comp_profit);
            }
            // These writes go to the per-canton totals element, since totals was resized to one
            // row per canton.
            ScopeView ctxTotals = totals.getElement(contextView, idx);
            totals.setValue(ctxTotals, CantonalCompField.TOTALS_CANTON, canton, UpdateSource.MODEL);
            totals.setValue(ctxTotals, CantonalCompField.TOTALS_LOSS, loss, UpdateSource.MODEL);
            totals.setValue(ctxTotals, CantonalCompField.TOTALS_PROFIT, profit, UpdateSource.MODEL);
            // clearableLoss is loss when profit plus loss is positive, otherwise profit negated.
            // Example: profit 300 and loss -100 sum to 200, giving -100; profit 50 and loss -200
            // sum to -150, giving -50.
            BigDecimal clearableLoss = DecimalMath.compareNullable(DecimalMath.add(profit, loss), BigDecimal.ZERO) > 0 ? loss : profit == null ? null : profit.negate();
            totals.setValue(ctxTotals, CantonalCompField.TOTALS_CLEARABLELOSS, clearableLoss, UpdateSource.MODEL);
            StringBuilder sb = new StringBuilder();
            sb.append(canton);
            sb.append(": ");
            for (int i = 0; i < rep.size(contextView); i++) {
                ScopeView ctxRep = rep.getElement(contextView, i);
                ScopeView ctxRev = rev.getElementContext(ctxRep, 0);
                ScopeView ctxComp = comp.getElement(ctxRev, idx);

                // Each element's loss and profit are turned into percentages of the canton totals,
                // and its compensation is clearableLoss times the profit share minus clearableLoss
                // times the loss share. Example: clearableLoss -100 and an element holding 150 of
                // 300 profit give profitrate 50 and a profit term of -100*50/100 = -50.
                BigDecimal lossrate = DecimalMath.divide(DecimalMath.multiply(comp.getDecimal(ctxComp, CantonalCompField.REPCC_REV_COMP_LOSS), DecimalMath.HUNDRED), loss);
                comp.setValue(ctxComp, CantonalCompField.REPCC_REV_COMP_LOSSRATE, lossrate, UpdateSource.MODEL);
                BigDecimal profitrate = DecimalMath.divide(DecimalMath.multiply(comp.getDecimal(ctxComp, CantonalCompField.REPCC_REV_COMP_PROFIT), DecimalMath.HUNDRED), profit);
                comp.setValue(ctxComp, CantonalCompField.REPCC_REV_COMP_PROFITRATE, profitrate, UpdateSource.MODEL);
                BigDecimal comp2 = DecimalMath.subtract(DecimalMath.divide(DecimalMath.multiply(clearableLoss, profitrate), DecimalMath.HUNDRED), DecimalMath.divide(DecimalMath
                    .multiply(clearableLoss, lossrate), DecimalMath.HUNDRED));
                comp.setValue(ctxComp, CantonalCompField.REPCC_REV_COMP_COMP, comp2, UpdateSource.MODEL);
                if (i != 0) {
                    sb.append(" | ");
                }
                sb.append(comp.getDecimal(ctxComp, CantonalCompField.REPCC_REV_COMP_COMP));

            }
            logger.fine(sb.toString());

            idx++;
        }
    }

    /**
     * Grows the list by appending new elements at the end, or shrinks it by removing from the end,
     * until it holds count elements; the leading elements are kept as they are.
     */
    private void resize(RepeatableField rep, ScopeView contextView, int count) {
        for (int i = rep.size(contextView); i < count; i++) {
            rep.insertNewElement(contextView, i, UpdateSource.MODEL);
        }
        for (int i = rep.size(contextView); i > count; i--) {
            rep.removeElement(contextView, i - 1, UpdateSource.MODEL);
        }
    }

    @Override
    protected ParameterDescriptor parameterFor(String identifier) throws IllegalArgumentException {
        return CantonalCompField.fromValue(identifier);
    }
}
