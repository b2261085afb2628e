package unnamed;

/**
 * Interface für Operationen der Formelauswertung.
 */
public interface Evaluator {

	/**
	 * May return null for evaluators not tied to a row.
	 */
	public FormulaNode getRow();
	
	public void dispose();	
	
	/**
	 * Setzt den neuen Table-Index, für den der Evaluator
	 * gerade aktiv ist.
	 * 
	 * @param index
	 */
	public void setRowIndex(int index);
}
