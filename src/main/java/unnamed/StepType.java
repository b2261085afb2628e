/*
 * Lists the three kinds of wizard step; StepStatus uses STATUS.
 */
package unnamed;

public enum StepType {

	STATUS,
	TRANSFER,
	FEEDBACK

}
