package com.beltavia.tax.components.interfaces.const_np;

/**
 * Prices per kilometre for the way to work: one price for motorcycles, and car prices that fall in
 * steps with the distance.
 */
public interface IBaPriceKM {
    double[] getAutoPrices();

    double getPriceAuto(int step);

    double getDistance(int step);

    int getSteps();

    double getPriceMoto();
}
