/*
 * Child stages, taken singly or as a set by ChildStageCalcService.
 */
package unnamed;

public enum ChildStage {
	STANDARD,

	PRE_SCHOLAR,

	SCHOLAR,

	POST_SCHOLAR,

	ADULT, ADULT_INCAPACITATED,

	EDUCATION_EXTERNAL,

	RESIDENCE_EXTERNAL,

	TAX_REDUCTION
}
