/*
 * The two taxpayers, the children and the supported persons of one tax case.
 */
package com.beltavia.tax.components.interfaces;

import java.util.List;

public interface IPersoenlicheDaten {
    ISteuerpflichtige getSteuerpflichtige1();

    ISteuerpflichtige getSteuerpflichtige2();

    List<IKind> getKinder();

    List<IUnterstuetztePerson> getUnterstuetztePersonen();
}
