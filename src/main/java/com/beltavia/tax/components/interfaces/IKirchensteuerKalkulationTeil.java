/*
 * A church tax line that adds parish, denomination id and base kind.
 */
package com.beltavia.tax.components.interfaces;

public interface IKirchensteuerKalkulationTeil extends ISteuerKalkulationTeil {
    Integer getKirchenGemeindeId();

    int getKonfessionId();

    SteuerbasisNatur getBasisNatur();
}
