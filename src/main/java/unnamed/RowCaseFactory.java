/*
 * Creates the case for one table row; a null result means that row gets no case.
 */
package unnamed;

public interface RowCaseFactory {

    RowCase createRowCase(int rowIndex);
}
