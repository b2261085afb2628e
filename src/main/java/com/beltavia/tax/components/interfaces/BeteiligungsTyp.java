/*
 * Whether a participation is held in private or business assets.
 */
package com.beltavia.tax.components.interfaces;

public enum BeteiligungsTyp {
    Beteiligung_im_Privatvermoegen, Beteiligung_im_Geschaeftsvermoegen
}
