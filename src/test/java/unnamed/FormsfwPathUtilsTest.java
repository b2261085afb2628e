package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * A table binder finds an entity of the domain model under its path prefix: the step is joined
 * below the prefix with exactly one "/".
 */
class FormsfwPathUtilsTest {

    @Test
    void joinsTheStepBelowThePrefix() {
        assertEquals("/personalData/p1", PathUtils.joinPath("/personalData", "p1"));
    }

    @Test
    void keepsOneSeparatorWhereBothSidesBringOne() {
        assertEquals("/personalData/p1/birthDate", PathUtils.joinPath("/personalData/", "/p1/birthDate"));
    }

    @Test
    void withoutAPrefixTheStepIsThePath() {
        assertEquals("/supportedPersons", PathUtils.joinPath(null, "/supportedPersons"));
        assertEquals("/supportedPersons", PathUtils.joinPath("", "/supportedPersons"));
        assertEquals("/personalData", PathUtils.joinPath("/personalData", ""));
    }
}
