/*
 * Distributes negative canton revenues, treated as uncovered debt interest, over the cantons with
 * positive revenue in proportion to their asset quotas. The distribution repeats in steps while a
 * canton remains negative. doProcess first reads canton, quota and revenue into parallel arrays.
 * Each step writes one distribution record per canton and one totals record, and the residual
 * revenues feed the next step. After the loop, records beyond the last step are removed and each
 * canton gets the sum of its uncovered and distributed interest over all steps.
 */
package unnamed;

import static unnamed.ReportField.*;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Verteilt ungedeckte Schuldzinsen (negative {@link ReportField#REPCC_REV_REVENUE}) schrittweise
 * nach Aktivenquote auf die Kantone mit positivem Ertrag.
 *
 * <p><strong>Effekte:</strong></p>
 * <ul>
 *   <li>Setzt {@link ReportField#REPCC_REV_DIST}, ungedeckte Schuldzinsen (Input-Wert),
 *       Quotaanteile (Input-Wert), Schuldzinsenanteile, Restrevenue/ -aktiven.</li>
 *   <li>Setzt {@link ReportField#DIST_TOTALS}: Totale Ungedeckte Schuldzinsen,
 *       Quote, Schuldzinsanteile, Restrevenue/-aktiven.</li>
 * </ul>
 */
public class UncoveredInterestProcessor
    extends AbstractProcessor
{
  private static final Logger logger = Logger.getLogger(UncoveredInterestProcessor.class.getName());



  @Override
  @SuppressWarnings("boxing")
  protected void doProcess(ProcessingContext __pcontext, ScopeView __scopes, Changed __changed)
  {
    logger.fine("uncoveredInterestRepartitionProcessor >>>");

    // REPCC is the per-canton list; revenue and asset are single nodes under each canton, always
    // reached with element index 0.
    RepeatableField repCCElements = getRepeatable(REPCC);
    DataNode repCCRevenue = repCCElements.getNode(REPCC_REV);
    DataNode repCCAsset = repCCElements.getNode(REPCC_AS);

    RepeatableField repCCRevenueDistElements = repCCRevenue.getRepeatable(REPCC_REV_DIST);

    RepeatableField distTotalsElements = getRepeatable(DIST_TOTALS);

    // The arrays are sized once. The loops below re-read size() each time, so the canton count must
    // not change while this method runs.
    String[] cantons = new String[repCCElements.size(__scopes)];
    BigDecimal[] quotas = new BigDecimal[repCCElements.size(__scopes)];
    BigDecimal[] revenues = new BigDecimal[repCCElements.size(__scopes)];
    // Input:
    for (int __i = 0; __i < repCCElements.size(__scopes); ++__i)
    {
      // The quota is read through its value binding with the "exact" argument and cast, so that
      // binding must yield a BigDecimal or null.
      ScopeView __parentContext = repCCElements.getElementContext(__scopes, __i);
      // canton:
      cantons[__i] = repCCElements.getString(__parentContext, REPCC_CANTON);
      // quota:
      quotas[__i] = (BigDecimal) repCCAsset.getValueBinding(REPCC_AS_QUOTA).getValue(
          repCCAsset.getElementContext(__parentContext, 0), "exact");
      // revenue:
      revenues[__i] = repCCRevenue.getDecimal(repCCRevenue.getElementContext(__parentContext, 0),
          REPCC_REV_REVENUE);
    }
    logInputs(cantons, quotas, revenues);

    // neutralize revenues:
    int step = -1;
    boolean hasMarkedRevenues;
    do
    {
      // step starts at -1, so the first pass runs as step 0 and indexes the first distribution and
      // totals records.
      ++step;


      hasMarkedRevenues = false;

      BigDecimal uncoveredDetInterestTotal = null;
      // Allocated fresh for each step; an entry stays null for a canton that gets no weight in
      // this step.
      BigDecimal recalculatedQuotas[] = new BigDecimal[repCCElements.size(__scopes)];
      BigDecimal residualAssetQuotaTotal = null;
      BigDecimal distDebtInterestTotal0 = null;
      BigDecimal residualRevenueTotal = null;

      // mark revenue, sum total uncovered debt interest:
      boolean hasPositiveQuota = hasPositiveQuota(revenues, quotas);
      // Uncovered interest is recorded for a negative canton only while at least one canton has
      // both revenue and quota above zero, because otherwise nothing could receive it.
      for (int __i = 0; __i < repCCElements.size(__scopes); ++__i)
      {
        ScopeView __cantonContext = repCCElements.getElementContext(__scopes, __i);
        ScopeView __cantonRevenueContext = repCCRevenue.getElementContext(__cantonContext, 0);
        // The record for this step is created only if missing, so a rerun reuses and overwrites
        // records from an earlier run.
        if (repCCRevenueDistElements.size(__cantonRevenueContext) < step + 1)
        {
          repCCRevenueDistElements.insertNewElement(__cantonRevenueContext, step,
              UpdateSource.MODEL);
        }
        ScopeView __distElementContext = repCCRevenueDistElements.getElementContext(
            __cantonRevenueContext, step);
        BigDecimal uncoveredDebtInterest = null;
        if (hasPositiveQuota && revenues[__i] != null && revenues[__i].compareTo(BigDecimal.ZERO) < 0)
        {
          // Example: revenue -300 records 300 as uncovered interest; a positive, zero or null
          // revenue records null.
          uncoveredDebtInterest = revenues[__i].negate();
        }
        repCCRevenueDistElements.setValue(__distElementContext,
            REPCC_REV_DIST_U_INTEREST, uncoveredDebtInterest, UpdateSource.MODEL);
        uncoveredDetInterestTotal = DecimalMath.add(uncoveredDetInterestTotal, uncoveredDebtInterest);
      }
      // compute unconsidered/remaining asset quotas and sum for weighting:
      for (int __i = 0; __i < repCCElements.size(__scopes); ++__i)
      {
        ScopeView __repCCRevenueDistElement = repCCElements.getElementContext(__scopes, __i);
        __repCCRevenueDistElement = repCCRevenue.getElementContext(__repCCRevenueDistElement, 0);
        ScopeView __distElementContext = repCCRevenueDistElements.getElementContext(
            __repCCRevenueDistElement, step);
        BigDecimal recalculatedQuota = null;
        // A canton keeps its quota as weight only if its current revenue is positive and some
        // uncovered interest was summed; all other cantons get null.
        if (uncoveredDetInterestTotal != null && revenues[__i] != null
            && revenues[__i].compareTo(BigDecimal.ZERO) > 0)
        {
          recalculatedQuota = quotas[__i];
        }
        repCCRevenueDistElements.setValue(__distElementContext,
            REPCC_REV_DIST_QUOTA, recalculatedQuota, UpdateSource.MODEL);
        recalculatedQuotas[__i] = recalculatedQuota;
        residualAssetQuotaTotal = DecimalMath.add(residualAssetQuotaTotal, recalculatedQuota);
      }

      // assort uncovered debt interest by quota, assign positive revenues:
      for (int __i = 0; __i < repCCElements.size(__scopes); ++__i)
      {
        ScopeView __repCCRevenueDistElement = repCCElements.getElementContext(__scopes, __i);
        __repCCRevenueDistElement = repCCRevenue.getElementContext(__repCCRevenueDistElement, 0);
        ScopeView __distElementContext = repCCRevenueDistElements.getElementContext(
            __repCCRevenueDistElement, step);
        // calculate
        BigDecimal uDebtInterestRecalc = uncoveredDetInterestTotal == null ?
            null : uncoveredDetInterestTotal.negate();
        // The share is quota times the negated uncovered total, divided by the sum of weights.
        // Example: an uncovered total of 300 with weights 0.2 and 0.6 (sum 0.8) gives -75 and
        // -225.
        BigDecimal distDebtInterest = DecimalMath.divide(DecimalMath.multiply(recalculatedQuotas[__i],
            uDebtInterestRecalc), residualAssetQuotaTotal);
        repCCRevenueDistElements.setValue(__distElementContext,
            REPCC_REV_DIST_D_INTEREST, distDebtInterest, UpdateSource.MODEL);
        distDebtInterestTotal0 = DecimalMath.add(distDebtInterestTotal0,
            repCCRevenueDistElements.getDecimal(__distElementContext, REPCC_REV_DIST_D_INTEREST));
        // compute residual revenue:
        BigDecimal remainingRevenue = DecimalMath
            .add(DecimalMath.add(revenues[__i], repCCRevenueDistElements.getDecimal(
                __distElementContext, REPCC_REV_DIST_D_INTEREST)),
                repCCRevenueDistElements.getDecimal(__distElementContext, REPCC_REV_DIST_U_INTEREST));
        // Residual = revenue + distributed share + recorded uncovered interest. Example: revenue
        // 100 with a share of -75 leaves 25, and revenue -300 with 300 recorded as uncovered
        // interest is offset by that amount.
        repCCRevenueDistElements.setValue(__distElementContext,
            REPCC_REV_DIST_REVENUE, remainingRevenue, UpdateSource.MODEL);
        residualRevenueTotal = DecimalMath.add(residualRevenueTotal, remainingRevenue);
        // The residual replaces the working revenue, so the next step starts from it; a negative
        // residual, where a share exceeded the revenue, asks for another step.
        revenues[__i] = remainingRevenue;
        if (remainingRevenue != null
            && remainingRevenue.compareTo(BigDecimal.ZERO) < 0)
        {
          hasMarkedRevenues = true;
        }
      }
      logStep(__scopes, repCCElements, repCCRevenue, repCCRevenueDistElements, step);
      // The loop is cut off when no canton with positive revenue and quota remains, or when the
      // step count reaches the canton count; for example, 3 cantons allow steps 0 to 2 at most.
      if(!hasPositiveQuota(revenues, quotas) || step+1==repCCElements.size(__scopes)){
        hasMarkedRevenues=false;
      }

      // sum step values to totals:
      if (distTotalsElements.size(__scopes) < step + 1)
      {
        // One totals record per step, created only if missing, receives the four sums computed in
        // this step.
        distTotalsElements.insertNewElement(__scopes, step, UpdateSource.MODEL);
      }
      ScopeView __distTotalsContext = distTotalsElements.getElementContext(__scopes, step);
      distTotalsElements.setValue(__distTotalsContext, DIST_TOTALS_U_INTEREST,
          uncoveredDetInterestTotal, UpdateSource.MODEL);
      distTotalsElements.setValue(__distTotalsContext, DIST_TOTALS_QUOTA, residualAssetQuotaTotal,
          UpdateSource.MODEL);
      distTotalsElements.setValue(__distTotalsContext, DIST_TOTALS_D_INTEREST,
          distDebtInterestTotal0, UpdateSource.MODEL);
      distTotalsElements.setValue(__distTotalsContext, DIST_TOTALS_REVENUE, residualRevenueTotal,
          UpdateSource.MODEL);

    }
    while (hasMarkedRevenues);
    // remove possibly generated empty/latent records:
    for (int __i = 0; __i < repCCElements.size(__scopes); ++__i)
    {
      ScopeView repCCRevenueContext = repCCRevenue.getElementContext(
          repCCElements.getElementContext(__scopes, __i), 0);
      // Records above the final step index can only stem from an earlier run with more steps. They
      // are removed from the end backwards, so the remaining indices stay valid.
      for (int j = repCCRevenueDistElements.size(repCCRevenueContext) - 1; j > step; --j)
      {
        repCCRevenueDistElements.removeElement(repCCRevenueContext, j, UpdateSource.MODEL);
      }
    }
    // remove latent totals:
    for (int __j = distTotalsElements.size(__scopes) - 1; __j > step; --__j)
    {
      // Surplus totals records from an earlier run are removed in the same way.
      distTotalsElements.removeElement(__scopes, __j, UpdateSource.MODEL);
    }

    // set total debt interest per canton:
    StringBuilder message = new StringBuilder();
    message.append("dist debt interest total: ");
    for (int __i = 0; __i < repCCElements.size(__scopes); ++__i)
    {
      ScopeView __repCCRevenueContext = repCCRevenue.getElementContext(
          repCCElements.getElementContext(__scopes, __i), 0);
      // Adds uncovered and distributed interest over every remaining step of this canton; the
      // stored total is read back for the log line.
      BigDecimal distDebtInterestTotal = null;
      for (int __j = 0; __j < repCCRevenueDistElements.size(__repCCRevenueContext); ++__j)
      {
        ScopeView __repCCRevenueDistContext = repCCRevenueDistElements.getElementContext(
            __repCCRevenueContext, __j);
        distDebtInterestTotal = DecimalMath.add(distDebtInterestTotal, repCCRevenueDistElements
            .getDecimal(__repCCRevenueDistContext, REPCC_REV_DIST_U_INTEREST));
        distDebtInterestTotal = DecimalMath.add(distDebtInterestTotal, repCCRevenueDistElements
            .getDecimal(__repCCRevenueDistContext, REPCC_REV_DIST_D_INTEREST));
      }
      repCCRevenue
          .setValue(__repCCRevenueContext, REPCC_REV_D_INTEREST_TOTAL, distDebtInterestTotal,
              UpdateSource.MODEL);
      if (__i != 0)
      {
        message.append(" | ");
      }
      message.append(repCCRevenue.getDecimal(__repCCRevenueContext, REPCC_REV_D_INTEREST_TOTAL));
    }
    logger.fine(message.toString());
  }



  /**
   * Writes four FINE lines for one step, each listing one value per canton separated by " | ". It
   * does nothing when FINE is disabled, and it expects a record for that step to exist for every
   * canton.
   */
  protected void logStep(ScopeView __scopes, RepeatableField __repCCElements,
      DataNode __repCCRevenue, RepeatableField __repCCRevenueDistElements, int __step)
  {
    if (logger.isLoggable(Level.FINE))
    {
      logger.fine("step " + __step + " >");
      StringBuilder messageUV = new StringBuilder();
      StringBuilder messageQU = new StringBuilder();
      StringBuilder messageUZI = new StringBuilder();
      StringBuilder messageREV = new StringBuilder();
      messageUV.append("uncovered debt interest: ");
      messageQU.append("residual asset quota: ");
      messageUZI.append("dist debt interest: ");
      messageREV.append("residual revenue: ");
      for (int __i = 0; __i < __repCCElements.size(__scopes); ++__i)
      {
        ScopeView __repCCRevenueContext = __repCCRevenue.getElementContext(
            __repCCElements.getElementContext(__scopes, __i), 0);
        ScopeView __repCCRevenueDistContext = __repCCRevenueDistElements.getElementContext(
            __repCCRevenueContext, __step);
        if (__i != 0)
        {
          messageUV.append(" | ");
          messageQU.append(" | ");
          messageUZI.append(" | ");
          messageREV.append(" | ");
        }
        messageUV.append(__repCCRevenueDistElements.getDecimal(__repCCRevenueDistContext,
            REPCC_REV_DIST_U_INTEREST));
        messageQU.append(__repCCRevenueDistElements.getDecimal(__repCCRevenueDistContext,
            REPCC_REV_DIST_QUOTA));
        messageUZI.append(__repCCRevenueDistElements.getDecimal(__repCCRevenueDistContext,
            REPCC_REV_DIST_D_INTEREST));
        messageREV.append(__repCCRevenueDistElements.getDecimal(__repCCRevenueDistContext,
            REPCC_REV_DIST_REVENUE));
      }
      logger.fine(messageUV.toString());
      logger.fine(messageQU.toString());
      logger.fine(messageUZI.toString());
      logger.fine(messageREV.toString());
    }
  }



  /**
   * Logs the three parallel input arrays canton by canton; the quota and revenue arrays must be at
   * least as long as __cantons.
   */
  protected void logInputs(String[] __cantons, BigDecimal[] __quotas, BigDecimal[] __revenues)
  {
    if (logger.isLoggable(Level.FINE))
    {
      StringBuilder message0a = new StringBuilder();
      StringBuilder message0b = new StringBuilder();
      StringBuilder message0c = new StringBuilder();
      message0a.append("canton: ");
      message0b.append("asset-quota: ");
      message0c.append("revenue: ");
      for (int __i = 0; __i < __cantons.length; ++__i)
      {
        if (__i != 0)
        {
          message0a.append(" | ");
          message0b.append(" | ");
          message0c.append(" | ");
        }
        message0a.append(__cantons[__i]);
        message0b.append(__quotas[__i]);
        message0c.append(__revenues[__i]);
      }
      logger.fine(message0a.toString());
      logger.fine(message0b.toString());
      logger.fine(message0c.toString());
    }
  }



  /**
   * True as soon as one index has both revenue and quota above zero; null counts as not positive,
   * and empty arrays give false.
   */
  private boolean hasPositiveQuota(BigDecimal[] __revenues, BigDecimal[] __quotas)
  {
    boolean positiveQuota = false;
    for (int __i = 0; __i < __revenues.length; ++__i)
    {
      if (__revenues[__i] != null && __revenues[__i].compareTo(BigDecimal.ZERO) > 0
          && __quotas[__i] != null && __quotas[__i].compareTo(BigDecimal.ZERO) > 0)
      {
        positiveQuota = true;
        break;
      }
    }
    return positiveQuota;
  }



  /**
   * Parameter names are resolved through ReportField, which throws IllegalArgumentException for an
   * unknown name.
   */
  @Override
  protected ParameterDescriptor parameterFor(String __value)
      throws IllegalArgumentException
  {
    return ReportField.findByValue(__value);
  }

}
