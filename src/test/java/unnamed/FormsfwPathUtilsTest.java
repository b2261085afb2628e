package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * A table binder finds an entity of the domain model under its path prefix: a relative step is
 * joined below the prefix with exactly one "/", an absolute step stands as it is.
 */
class FormsfwPathUtilsTest {

    @Test
    void joinsTheStepBelowThePrefix() {
        assertEquals("/personalData/p1", PathUtils.joinPath("/personalData", "p1"));
    }

    @Test
    void anAbsoluteStepStandsAsItIs() {
        assertEquals("/personalData/taxPeriodStart", PathUtils.joinPath("/securities/securities", "/personalData/taxPeriodStart"));
        assertEquals("/securities/p1", PathUtils.joinPath("/securities/", "p1"));
    }

    @Test
    void withoutAPrefixTheStepIsThePath() {
        assertEquals("/supportedPersons", PathUtils.joinPath(null, "/supportedPersons"));
        assertEquals("/supportedPersons", PathUtils.joinPath("", "/supportedPersons"));
        assertEquals("/personalData", PathUtils.joinPath("/personalData", ""));
    }
}
