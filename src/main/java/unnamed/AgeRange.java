package unnamed;

/**
 * The filter of a person deduction: an age range, both bounds inclusive, and whether the child must
 * be in education. A bound or flag left null does not filter.
 */
public class AgeRange {

    private Integer minAge;
    private Integer maxAge;
    private Boolean inEducation;

    public Integer getMinAge() {
        return minAge;
    }

    public void setMinAge(Integer minAge) {
        this.minAge = minAge;
    }

    public Integer getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(Integer maxAge) {
        this.maxAge = maxAge;
    }

    public Boolean getInEducation() {
        return inEducation;
    }

    public void setEducation(Boolean inEducation) {
        this.inEducation = inEducation;
    }
}
