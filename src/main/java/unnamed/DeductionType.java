/*
 * Kinds of deduction; each selects either the small or the big result field.
 */
package unnamed;

enum DeductionType {

	SmallDeduction,
	BigDeduction;
	
}
