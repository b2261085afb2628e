/*
 * Builds a single ModuleNode, attached to NeuchatelTaxDefinition.instance under the id "G3", and
 * hangs 453 DoubleDataKey fields and six CodeAttribute fields on it as public constants. No method
 * computes anything; all the work happens in static initialization. The JVM runs that
 * initialization once, top to bottom, the first time the class is actively used. Every key
 * receives the same root object, so the node and its keys are created together and share that one
 * instance for the life of the loaded class.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.CodeAttribute;
import unnamed.DoubleDataKey;
import unnamed.Module2;
import unnamed.ModuleNode;

/**
 * Lookup keys for the tax data of the NE module.
 */

public final class TaxNrFields extends ModuleNode {

	/**
	 * The single node that every key in this class is built on. The private constructor never
	 * makes any other instance. It must stay declared above all keys, because static fields
	 * initialize in textual order and each key passes root to its constructor. Its initializer
	 * reads NeuchatelTaxDefinition.instance, so that field must already be set when this class is
	 * first touched. If NeuchatelTaxDefinition's own static setup reaches into TaxNrFields before
	 * assigning instance, root is built with null. Reading any field here, e.g. Nr000_1,
	 * initializes the class and creates root and every key at once.
	 */
	private static final TaxNrFields root = new TaxNrFields(
			NeuchatelTaxDefinition.instance, "G3");

	/**
	 * Most numbered keys come in triples sharing one three-digit number with suffixes _1, _2 and
	 * _3, e.g. Nr000_1, Nr000_2, Nr000_3. The numbers are not contiguous: no Nr006 or Nr007 key
	 * exists, and Nr008 follows Nr005. Code must not build names by counting. In every declaration
	 * the name string equals the field name; keep the two identical when adding or renaming a key.
	 */
	public static final DoubleDataKey Nr000_1 = new DoubleDataKey(root,
			"Nr000_1", "");

	/**
	 * The suffix is the single character after the underscore, and the number is always
	 * zero-padded to three digits. A name built from number 0 and suffix 2 must therefore read
	 * Nr000_2, not Nr0_2. A string with different padding names no field in this class.
	 */
	public static final DoubleDataKey Nr000_2 = new DoubleDataKey(root,
			"Nr000_2", "");

	/**
	 * Each declaration calls new, so no two fields share a key object. Nr000_2 and Nr000_3 are
	 * distinct instances even though both were built from the same root and differ only in their
	 * name string.
	 */
	public static final DoubleDataKey Nr000_3 = new DoubleDataKey(root,
			"Nr000_3", "");

	/**
	 * Moving a key anywhere below root still hands it the built node. Placed above root, the
	 * simple name root becomes an illegal forward reference and the class stops compiling. Writing
	 * TaxNrFields.root there would compile, but it would pass null, because root is still
	 * unassigned at that point.
	 */
	public static final DoubleDataKey Nr001_1 = new DoubleDataKey(root,
			"Nr001_1", "");

	/**
	 * Class initialization runs under the JVM's initialization lock. Even when several threads
	 * touch these keys for the first time at once, each key object is created exactly once, and
	 * every thread sees the same instances once initialization has finished.
	 */
	public static final DoubleDataKey Nr001_2 = new DoubleDataKey(root,
			"Nr001_2", "");

	/**
	 * If any key constructor throws, the whole class fails to initialize. The first access gets
	 * ExceptionInInitializerError and later accesses get NoClassDefFoundError. One faulty
	 * declaration therefore makes every key in this class unreachable, not just its own.
	 */
	public static final DoubleDataKey Nr001_3 = new DoubleDataKey(root,
			"Nr001_3", "");

	/**
	 * The third constructor argument is the same empty literal in every DoubleDataKey declaration.
	 * Apart from object identity, only the name string sets one key apart from another.
	 */
	public static final DoubleDataKey Nr002_1 = new DoubleDataKey(root,
			"Nr002_1", "");

	/**
	 * A refactoring tool that renames a field leaves the string literal untouched, and the
	 * compiler does not check that the two match. A rename can therefore make them drift apart
	 * without any error.
	 */
	public static final DoubleDataKey Nr002_2 = new DoubleDataKey(root,
			"Nr002_2", "");

	public static final DoubleDataKey Nr002_3 = new DoubleDataKey(root,
			"Nr002_3", "");

	public static final DoubleDataKey Nr003_1 = new DoubleDataKey(root,
			"Nr003_1", "");

	public static final DoubleDataKey Nr003_2 = new DoubleDataKey(root,
			"Nr003_2", "");

	public static final DoubleDataKey Nr003_3 = new DoubleDataKey(root,
			"Nr003_3", "");

	public static final DoubleDataKey Nr004_1 = new DoubleDataKey(root,
			"Nr004_1", "");

	public static final DoubleDataKey Nr004_2 = new DoubleDataKey(root,
			"Nr004_2", "");

	public static final DoubleDataKey Nr004_3 = new DoubleDataKey(root,
			"Nr004_3", "");

	/**
	 * Nr005 closes the first run of numbers, 000 through 005: six numbers with three keys each.
	 * That gives eighteen keys between root and the first jump in numbering.
	 */
	public static final DoubleDataKey Nr005_1 = new DoubleDataKey(root,
			"Nr005_1", "");

	public static final DoubleDataKey Nr005_2 = new DoubleDataKey(root,
			"Nr005_2", "");

	public static final DoubleDataKey Nr005_3 = new DoubleDataKey(root,
			"Nr005_3", "");

	/**
	 * The numbering jumps from 005 to 008 here. Later jumps (023 to 025, 025 to 028, 050 to 058
	 * and others) work the same way, so the next field is not always the next number.
	 */
	public static final DoubleDataKey Nr008_1 = new DoubleDataKey(root,
			"Nr008_1", "");

	public static final DoubleDataKey Nr008_2 = new DoubleDataKey(root,
			"Nr008_2", "");

	public static final DoubleDataKey Nr008_3 = new DoubleDataKey(root,
			"Nr008_3", "");

	/**
	 * The run that starts at 008 continues without a hole through 023. That is sixteen numbers and
	 * forty-eight keys before the next missing number.
	 */
	public static final DoubleDataKey Nr009_1 = new DoubleDataKey(root,
			"Nr009_1", "");

	public static final DoubleDataKey Nr009_2 = new DoubleDataKey(root,
			"Nr009_2", "");

	public static final DoubleDataKey Nr009_3 = new DoubleDataKey(root,
			"Nr009_3", "");

	public static final DoubleDataKey Nr010_1 = new DoubleDataKey(root,
			"Nr010_1", "");

	public static final DoubleDataKey Nr010_2 = new DoubleDataKey(root,
			"Nr010_2", "");

	public static final DoubleDataKey Nr010_3 = new DoubleDataKey(root,
			"Nr010_3", "");

	public static final DoubleDataKey Nr011_1 = new DoubleDataKey(root,
			"Nr011_1", "");

	public static final DoubleDataKey Nr011_2 = new DoubleDataKey(root,
			"Nr011_2", "");

	public static final DoubleDataKey Nr011_3 = new DoubleDataKey(root,
			"Nr011_3", "");

	public static final DoubleDataKey Nr012_1 = new DoubleDataKey(root,
			"Nr012_1", "");

	public static final DoubleDataKey Nr012_2 = new DoubleDataKey(root,
			"Nr012_2", "");

	public static final DoubleDataKey Nr012_3 = new DoubleDataKey(root,
			"Nr012_3", "");

	public static final DoubleDataKey Nr013_1 = new DoubleDataKey(root,
			"Nr013_1", "");

	public static final DoubleDataKey Nr013_2 = new DoubleDataKey(root,
			"Nr013_2", "");

	public static final DoubleDataKey Nr013_3 = new DoubleDataKey(root,
			"Nr013_3", "");

	public static final DoubleDataKey Nr014_1 = new DoubleDataKey(root,
			"Nr014_1", "");

	public static final DoubleDataKey Nr014_2 = new DoubleDataKey(root,
			"Nr014_2", "");

	public static final DoubleDataKey Nr014_3 = new DoubleDataKey(root,
			"Nr014_3", "");

	public static final DoubleDataKey Nr015_1 = new DoubleDataKey(root,
			"Nr015_1", "");

	public static final DoubleDataKey Nr015_2 = new DoubleDataKey(root,
			"Nr015_2", "");

	public static final DoubleDataKey Nr015_3 = new DoubleDataKey(root,
			"Nr015_3", "");

	public static final DoubleDataKey Nr016_1 = new DoubleDataKey(root,
			"Nr016_1", "");

	public static final DoubleDataKey Nr016_2 = new DoubleDataKey(root,
			"Nr016_2", "");

	public static final DoubleDataKey Nr016_3 = new DoubleDataKey(root,
			"Nr016_3", "");

	public static final DoubleDataKey Nr017_1 = new DoubleDataKey(root,
			"Nr017_1", "");

	public static final DoubleDataKey Nr017_2 = new DoubleDataKey(root,
			"Nr017_2", "");

	public static final DoubleDataKey Nr017_3 = new DoubleDataKey(root,
			"Nr017_3", "");

	public static final DoubleDataKey Nr018_1 = new DoubleDataKey(root,
			"Nr018_1", "");

	public static final DoubleDataKey Nr018_2 = new DoubleDataKey(root,
			"Nr018_2", "");

	public static final DoubleDataKey Nr018_3 = new DoubleDataKey(root,
			"Nr018_3", "");

	public static final DoubleDataKey Nr019_1 = new DoubleDataKey(root,
			"Nr019_1", "");

	public static final DoubleDataKey Nr019_2 = new DoubleDataKey(root,
			"Nr019_2", "");

	public static final DoubleDataKey Nr019_3 = new DoubleDataKey(root,
			"Nr019_3", "");

	public static final DoubleDataKey Nr020_1 = new DoubleDataKey(root,
			"Nr020_1", "");

	public static final DoubleDataKey Nr020_2 = new DoubleDataKey(root,
			"Nr020_2", "");

	public static final DoubleDataKey Nr020_3 = new DoubleDataKey(root,
			"Nr020_3", "");

	public static final DoubleDataKey Nr021_1 = new DoubleDataKey(root,
			"Nr021_1", "");

	public static final DoubleDataKey Nr021_2 = new DoubleDataKey(root,
			"Nr021_2", "");

	public static final DoubleDataKey Nr021_3 = new DoubleDataKey(root,
			"Nr021_3", "");

	public static final DoubleDataKey Nr022_1 = new DoubleDataKey(root,
			"Nr022_1", "");

	public static final DoubleDataKey Nr022_2 = new DoubleDataKey(root,
			"Nr022_2", "");

	public static final DoubleDataKey Nr022_3 = new DoubleDataKey(root,
			"Nr022_3", "");

	/**
	 * Nr023 ends its run. Number 024 has no key under any suffix, and the next declared number is
	 * 025.
	 */
	public static final DoubleDataKey Nr023_1 = new DoubleDataKey(root,
			"Nr023_1", "");

	public static final DoubleDataKey Nr023_2 = new DoubleDataKey(root,
			"Nr023_2", "");

	public static final DoubleDataKey Nr023_3 = new DoubleDataKey(root,
			"Nr023_3", "");

	/**
	 * 025 is the only suffixed number whose neighbours on both sides are missing. 024, 026 and 027
	 * have no keys, so stepping by one from here reaches no field until Nr028.
	 */
	public static final DoubleDataKey Nr025_1 = new DoubleDataKey(root,
			"Nr025_1", "");

	public static final DoubleDataKey Nr025_2 = new DoubleDataKey(root,
			"Nr025_2", "");

	public static final DoubleDataKey Nr025_3 = new DoubleDataKey(root,
			"Nr025_3", "");

	/**
	 * Start of the run 028 through 033, six numbers. It stops before 034 and 035, neither of which
	 * has any key.
	 */
	public static final DoubleDataKey Nr028_1 = new DoubleDataKey(root,
			"Nr028_1", "");

	public static final DoubleDataKey Nr028_2 = new DoubleDataKey(root,
			"Nr028_2", "");

	public static final DoubleDataKey Nr028_3 = new DoubleDataKey(root,
			"Nr028_3", "");

	public static final DoubleDataKey Nr029_1 = new DoubleDataKey(root,
			"Nr029_1", "");

	public static final DoubleDataKey Nr029_2 = new DoubleDataKey(root,
			"Nr029_2", "");

	public static final DoubleDataKey Nr029_3 = new DoubleDataKey(root,
			"Nr029_3", "");

	public static final DoubleDataKey Nr030_1 = new DoubleDataKey(root,
			"Nr030_1", "");

	public static final DoubleDataKey Nr030_2 = new DoubleDataKey(root,
			"Nr030_2", "");

	public static final DoubleDataKey Nr030_3 = new DoubleDataKey(root,
			"Nr030_3", "");

	public static final DoubleDataKey Nr031_1 = new DoubleDataKey(root,
			"Nr031_1", "");

	public static final DoubleDataKey Nr031_2 = new DoubleDataKey(root,
			"Nr031_2", "");

	public static final DoubleDataKey Nr031_3 = new DoubleDataKey(root,
			"Nr031_3", "");

	public static final DoubleDataKey Nr032_1 = new DoubleDataKey(root,
			"Nr032_1", "");

	public static final DoubleDataKey Nr032_2 = new DoubleDataKey(root,
			"Nr032_2", "");

	public static final DoubleDataKey Nr032_3 = new DoubleDataKey(root,
			"Nr032_3", "");

	public static final DoubleDataKey Nr033_1 = new DoubleDataKey(root,
			"Nr033_1", "");

	public static final DoubleDataKey Nr033_2 = new DoubleDataKey(root,
			"Nr033_2", "");

	public static final DoubleDataKey Nr033_3 = new DoubleDataKey(root,
			"Nr033_3", "");

	/**
	 * After the gap at 034 and 035, this run covers 036 through 050 without a hole: fifteen
	 * numbers with three keys each.
	 */
	public static final DoubleDataKey Nr036_1 = new DoubleDataKey(root,
			"Nr036_1", "");

	public static final DoubleDataKey Nr036_2 = new DoubleDataKey(root,
			"Nr036_2", "");

	public static final DoubleDataKey Nr036_3 = new DoubleDataKey(root,
			"Nr036_3", "");

	public static final DoubleDataKey Nr037_1 = new DoubleDataKey(root,
			"Nr037_1", "");

	public static final DoubleDataKey Nr037_2 = new DoubleDataKey(root,
			"Nr037_2", "");

	public static final DoubleDataKey Nr037_3 = new DoubleDataKey(root,
			"Nr037_3", "");

	public static final DoubleDataKey Nr038_1 = new DoubleDataKey(root,
			"Nr038_1", "");

	public static final DoubleDataKey Nr038_2 = new DoubleDataKey(root,
			"Nr038_2", "");

	public static final DoubleDataKey Nr038_3 = new DoubleDataKey(root,
			"Nr038_3", "");

	public static final DoubleDataKey Nr039_1 = new DoubleDataKey(root,
			"Nr039_1", "");

	public static final DoubleDataKey Nr039_2 = new DoubleDataKey(root,
			"Nr039_2", "");

	public static final DoubleDataKey Nr039_3 = new DoubleDataKey(root,
			"Nr039_3", "");

	public static final DoubleDataKey Nr040_1 = new DoubleDataKey(root,
			"Nr040_1", "");

	public static final DoubleDataKey Nr040_2 = new DoubleDataKey(root,
			"Nr040_2", "");

	public static final DoubleDataKey Nr040_3 = new DoubleDataKey(root,
			"Nr040_3", "");

	public static final DoubleDataKey Nr041_1 = new DoubleDataKey(root,
			"Nr041_1", "");

	public static final DoubleDataKey Nr041_2 = new DoubleDataKey(root,
			"Nr041_2", "");

	public static final DoubleDataKey Nr041_3 = new DoubleDataKey(root,
			"Nr041_3", "");

	public static final DoubleDataKey Nr042_1 = new DoubleDataKey(root,
			"Nr042_1", "");

	public static final DoubleDataKey Nr042_2 = new DoubleDataKey(root,
			"Nr042_2", "");

	public static final DoubleDataKey Nr042_3 = new DoubleDataKey(root,
			"Nr042_3", "");

	public static final DoubleDataKey Nr043_1 = new DoubleDataKey(root,
			"Nr043_1", "");

	public static final DoubleDataKey Nr043_2 = new DoubleDataKey(root,
			"Nr043_2", "");

	public static final DoubleDataKey Nr043_3 = new DoubleDataKey(root,
			"Nr043_3", "");

	public static final DoubleDataKey Nr044_1 = new DoubleDataKey(root,
			"Nr044_1", "");

	public static final DoubleDataKey Nr044_2 = new DoubleDataKey(root,
			"Nr044_2", "");

	public static final DoubleDataKey Nr044_3 = new DoubleDataKey(root,
			"Nr044_3", "");

	public static final DoubleDataKey Nr045_1 = new DoubleDataKey(root,
			"Nr045_1", "");

	public static final DoubleDataKey Nr045_2 = new DoubleDataKey(root,
			"Nr045_2", "");

	public static final DoubleDataKey Nr045_3 = new DoubleDataKey(root,
			"Nr045_3", "");

	public static final DoubleDataKey Nr046_1 = new DoubleDataKey(root,
			"Nr046_1", "");

	public static final DoubleDataKey Nr046_2 = new DoubleDataKey(root,
			"Nr046_2", "");

	public static final DoubleDataKey Nr046_3 = new DoubleDataKey(root,
			"Nr046_3", "");

	public static final DoubleDataKey Nr047_1 = new DoubleDataKey(root,
			"Nr047_1", "");

	public static final DoubleDataKey Nr047_2 = new DoubleDataKey(root,
			"Nr047_2", "");

	public static final DoubleDataKey Nr047_3 = new DoubleDataKey(root,
			"Nr047_3", "");

	public static final DoubleDataKey Nr048_1 = new DoubleDataKey(root,
			"Nr048_1", "");

	public static final DoubleDataKey Nr048_2 = new DoubleDataKey(root,
			"Nr048_2", "");

	public static final DoubleDataKey Nr048_3 = new DoubleDataKey(root,
			"Nr048_3", "");

	public static final DoubleDataKey Nr049_1 = new DoubleDataKey(root,
			"Nr049_1", "");

	public static final DoubleDataKey Nr049_2 = new DoubleDataKey(root,
			"Nr049_2", "");

	public static final DoubleDataKey Nr049_3 = new DoubleDataKey(root,
			"Nr049_3", "");

	public static final DoubleDataKey Nr050_1 = new DoubleDataKey(root,
			"Nr050_1", "");

	public static final DoubleDataKey Nr050_2 = new DoubleDataKey(root,
			"Nr050_2", "");

	public static final DoubleDataKey Nr050_3 = new DoubleDataKey(root,
			"Nr050_3", "");

	/**
	 * Seven numbers, 051 through 057, have no keys. That is the widest gap among the suffixed keys
	 * up to 113. The run resumes here and continues unbroken through 069.
	 */
	public static final DoubleDataKey Nr058_1 = new DoubleDataKey(root,
			"Nr058_1", "");

	public static final DoubleDataKey Nr058_2 = new DoubleDataKey(root,
			"Nr058_2", "");

	public static final DoubleDataKey Nr058_3 = new DoubleDataKey(root,
			"Nr058_3", "");

	public static final DoubleDataKey Nr059_1 = new DoubleDataKey(root,
			"Nr059_1", "");

	public static final DoubleDataKey Nr059_2 = new DoubleDataKey(root,
			"Nr059_2", "");

	public static final DoubleDataKey Nr059_3 = new DoubleDataKey(root,
			"Nr059_3", "");

	public static final DoubleDataKey Nr060_1 = new DoubleDataKey(root,
			"Nr060_1", "");

	public static final DoubleDataKey Nr060_2 = new DoubleDataKey(root,
			"Nr060_2", "");

	public static final DoubleDataKey Nr060_3 = new DoubleDataKey(root,
			"Nr060_3", "");

	public static final DoubleDataKey Nr061_1 = new DoubleDataKey(root,
			"Nr061_1", "");

	public static final DoubleDataKey Nr061_2 = new DoubleDataKey(root,
			"Nr061_2", "");

	public static final DoubleDataKey Nr061_3 = new DoubleDataKey(root,
			"Nr061_3", "");

	public static final DoubleDataKey Nr062_1 = new DoubleDataKey(root,
			"Nr062_1", "");

	public static final DoubleDataKey Nr062_2 = new DoubleDataKey(root,
			"Nr062_2", "");

	public static final DoubleDataKey Nr062_3 = new DoubleDataKey(root,
			"Nr062_3", "");

	public static final DoubleDataKey Nr063_1 = new DoubleDataKey(root,
			"Nr063_1", "");

	public static final DoubleDataKey Nr063_2 = new DoubleDataKey(root,
			"Nr063_2", "");

	public static final DoubleDataKey Nr063_3 = new DoubleDataKey(root,
			"Nr063_3", "");

	public static final DoubleDataKey Nr064_1 = new DoubleDataKey(root,
			"Nr064_1", "");

	public static final DoubleDataKey Nr064_2 = new DoubleDataKey(root,
			"Nr064_2", "");

	public static final DoubleDataKey Nr064_3 = new DoubleDataKey(root,
			"Nr064_3", "");

	public static final DoubleDataKey Nr065_1 = new DoubleDataKey(root,
			"Nr065_1", "");

	public static final DoubleDataKey Nr065_2 = new DoubleDataKey(root,
			"Nr065_2", "");

	public static final DoubleDataKey Nr065_3 = new DoubleDataKey(root,
			"Nr065_3", "");

	public static final DoubleDataKey Nr066_1 = new DoubleDataKey(root,
			"Nr066_1", "");

	public static final DoubleDataKey Nr066_2 = new DoubleDataKey(root,
			"Nr066_2", "");

	public static final DoubleDataKey Nr066_3 = new DoubleDataKey(root,
			"Nr066_3", "");

	public static final DoubleDataKey Nr067_1 = new DoubleDataKey(root,
			"Nr067_1", "");

	public static final DoubleDataKey Nr067_2 = new DoubleDataKey(root,
			"Nr067_2", "");

	public static final DoubleDataKey Nr067_3 = new DoubleDataKey(root,
			"Nr067_3", "");

	public static final DoubleDataKey Nr068_1 = new DoubleDataKey(root,
			"Nr068_1", "");

	public static final DoubleDataKey Nr068_2 = new DoubleDataKey(root,
			"Nr068_2", "");

	public static final DoubleDataKey Nr068_3 = new DoubleDataKey(root,
			"Nr068_3", "");

	/**
	 * Nr069_3 is followed directly by Nr0703, not by Nr070_1. This comes from the character order
	 * of the names: "Nr069" sorts before "Nr070" because '6' comes before '7'.
	 */
	public static final DoubleDataKey Nr069_1 = new DoubleDataKey(root,
			"Nr069_1", "");

	public static final DoubleDataKey Nr069_2 = new DoubleDataKey(root,
			"Nr069_2", "");

	public static final DoubleDataKey Nr069_3 = new DoubleDataKey(root,
			"Nr069_3", "");

	/**
	 * Spelled without an underscore, unlike its neighbours. There is no Nr070_3 field, so code
	 * must spell this one exactly as Nr0703. It sits before Nr070_1 because the declarations
	 * follow the character order of the names, and '3' sorts before '_'.
	 */
	public static final DoubleDataKey Nr0703 = new DoubleDataKey(root,
			"Nr0703", "");

	/**
	 * Only _1 and _2 exist for 070, so code that walks all three suffixes of every number finds no
	 * third key here.
	 */
	public static final DoubleDataKey Nr070_1 = new DoubleDataKey(root,
			"Nr070_1", "");

	/**
	 * The 070 group still has three keys, the same count as its neighbours: Nr070_1, Nr070_2 and
	 * Nr0703. Only the third name departs from the pattern, so counting keys per number cannot
	 * reveal the difference.
	 */
	public static final DoubleDataKey Nr070_2 = new DoubleDataKey(root,
			"Nr070_2", "");

	/**
	 * Regular triples resume here and run through 079. Number 080 then has no key, and the next
	 * number is 081.
	 */
	public static final DoubleDataKey Nr071_1 = new DoubleDataKey(root,
			"Nr071_1", "");

	public static final DoubleDataKey Nr071_2 = new DoubleDataKey(root,
			"Nr071_2", "");

	public static final DoubleDataKey Nr071_3 = new DoubleDataKey(root,
			"Nr071_3", "");

	public static final DoubleDataKey Nr072_1 = new DoubleDataKey(root,
			"Nr072_1", "");

	public static final DoubleDataKey Nr072_2 = new DoubleDataKey(root,
			"Nr072_2", "");

	public static final DoubleDataKey Nr072_3 = new DoubleDataKey(root,
			"Nr072_3", "");

	public static final DoubleDataKey Nr073_1 = new DoubleDataKey(root,
			"Nr073_1", "");

	public static final DoubleDataKey Nr073_2 = new DoubleDataKey(root,
			"Nr073_2", "");

	public static final DoubleDataKey Nr073_3 = new DoubleDataKey(root,
			"Nr073_3", "");

	public static final DoubleDataKey Nr074_1 = new DoubleDataKey(root,
			"Nr074_1", "");

	public static final DoubleDataKey Nr074_2 = new DoubleDataKey(root,
			"Nr074_2", "");

	public static final DoubleDataKey Nr074_3 = new DoubleDataKey(root,
			"Nr074_3", "");

	public static final DoubleDataKey Nr075_1 = new DoubleDataKey(root,
			"Nr075_1", "");

	public static final DoubleDataKey Nr075_2 = new DoubleDataKey(root,
			"Nr075_2", "");

	public static final DoubleDataKey Nr075_3 = new DoubleDataKey(root,
			"Nr075_3", "");

	public static final DoubleDataKey Nr076_1 = new DoubleDataKey(root,
			"Nr076_1", "");

	public static final DoubleDataKey Nr076_2 = new DoubleDataKey(root,
			"Nr076_2", "");

	public static final DoubleDataKey Nr076_3 = new DoubleDataKey(root,
			"Nr076_3", "");

	public static final DoubleDataKey Nr077_1 = new DoubleDataKey(root,
			"Nr077_1", "");

	public static final DoubleDataKey Nr077_2 = new DoubleDataKey(root,
			"Nr077_2", "");

	public static final DoubleDataKey Nr077_3 = new DoubleDataKey(root,
			"Nr077_3", "");

	public static final DoubleDataKey Nr078_1 = new DoubleDataKey(root,
			"Nr078_1", "");

	public static final DoubleDataKey Nr078_2 = new DoubleDataKey(root,
			"Nr078_2", "");

	public static final DoubleDataKey Nr078_3 = new DoubleDataKey(root,
			"Nr078_3", "");

	public static final DoubleDataKey Nr079_1 = new DoubleDataKey(root,
			"Nr079_1", "");

	public static final DoubleDataKey Nr079_2 = new DoubleDataKey(root,
			"Nr079_2", "");

	public static final DoubleDataKey Nr079_3 = new DoubleDataKey(root,
			"Nr079_3", "");

	/**
	 * Run 081 through 088, eight numbers. After it, 089, 090 and 091 have no keys, and the next
	 * declared number is 092.
	 */
	public static final DoubleDataKey Nr081_1 = new DoubleDataKey(root,
			"Nr081_1", "");

	public static final DoubleDataKey Nr081_2 = new DoubleDataKey(root,
			"Nr081_2", "");

	public static final DoubleDataKey Nr081_3 = new DoubleDataKey(root,
			"Nr081_3", "");

	public static final DoubleDataKey Nr082_1 = new DoubleDataKey(root,
			"Nr082_1", "");

	public static final DoubleDataKey Nr082_2 = new DoubleDataKey(root,
			"Nr082_2", "");

	public static final DoubleDataKey Nr082_3 = new DoubleDataKey(root,
			"Nr082_3", "");

	public static final DoubleDataKey Nr083_1 = new DoubleDataKey(root,
			"Nr083_1", "");

	public static final DoubleDataKey Nr083_2 = new DoubleDataKey(root,
			"Nr083_2", "");

	public static final DoubleDataKey Nr083_3 = new DoubleDataKey(root,
			"Nr083_3", "");

	public static final DoubleDataKey Nr084_1 = new DoubleDataKey(root,
			"Nr084_1", "");

	public static final DoubleDataKey Nr084_2 = new DoubleDataKey(root,
			"Nr084_2", "");

	public static final DoubleDataKey Nr084_3 = new DoubleDataKey(root,
			"Nr084_3", "");

	public static final DoubleDataKey Nr085_1 = new DoubleDataKey(root,
			"Nr085_1", "");

	public static final DoubleDataKey Nr085_2 = new DoubleDataKey(root,
			"Nr085_2", "");

	public static final DoubleDataKey Nr085_3 = new DoubleDataKey(root,
			"Nr085_3", "");

	public static final DoubleDataKey Nr086_1 = new DoubleDataKey(root,
			"Nr086_1", "");

	public static final DoubleDataKey Nr086_2 = new DoubleDataKey(root,
			"Nr086_2", "");

	public static final DoubleDataKey Nr086_3 = new DoubleDataKey(root,
			"Nr086_3", "");

	public static final DoubleDataKey Nr087_1 = new DoubleDataKey(root, "Nr087_1",
			"");

	public static final DoubleDataKey Nr087_2 = new DoubleDataKey(root,
			"Nr087_2", "");

	public static final DoubleDataKey Nr087_3 = new DoubleDataKey(root,
			"Nr087_3", "");

	public static final DoubleDataKey Nr088_1 = new DoubleDataKey(root,
			"Nr088_1", "");

	public static final DoubleDataKey Nr088_2 = new DoubleDataKey(root,
			"Nr088_2", "");

	public static final DoubleDataKey Nr088_3 = new DoubleDataKey(root,
			"Nr088_3", "");

	/**
	 * Start of the last run of suffixed keys: 092 through 113 with no gaps, twenty-two numbers.
	 * Nr111 adds one unsuffixed key inside this run.
	 */
	public static final DoubleDataKey Nr092_1 = new DoubleDataKey(root,
			"Nr092_1", "");

	public static final DoubleDataKey Nr092_2 = new DoubleDataKey(root,
			"Nr092_2", "");

	public static final DoubleDataKey Nr092_3 = new DoubleDataKey(root,
			"Nr092_3", "");

	public static final DoubleDataKey Nr093_1 = new DoubleDataKey(root, "Nr093_1",
			"");

	public static final DoubleDataKey Nr093_2 = new DoubleDataKey(root,
			"Nr093_2", "");

	public static final DoubleDataKey Nr093_3 = new DoubleDataKey(root,
			"Nr093_3", "");

	public static final DoubleDataKey Nr094_1 = new DoubleDataKey(root,
			"Nr094_1", "");

	public static final DoubleDataKey Nr094_2 = new DoubleDataKey(root,
			"Nr094_2", "");

	public static final DoubleDataKey Nr094_3 = new DoubleDataKey(root,
			"Nr094_3", "");

	public static final DoubleDataKey Nr095_1 = new DoubleDataKey(root,
			"Nr095_1", "");

	public static final DoubleDataKey Nr095_2 = new DoubleDataKey(root,
			"Nr095_2", "");

	public static final DoubleDataKey Nr095_3 = new DoubleDataKey(root,
			"Nr095_3", "");

	public static final DoubleDataKey Nr096_1 = new DoubleDataKey(root,
			"Nr096_1", "");

	public static final DoubleDataKey Nr096_2 = new DoubleDataKey(root,
			"Nr096_2", "");

	public static final DoubleDataKey Nr096_3 = new DoubleDataKey(root,
			"Nr096_3", "");

	public static final DoubleDataKey Nr097_1 = new DoubleDataKey(root,
			"Nr097_1", "");

	public static final DoubleDataKey Nr097_2 = new DoubleDataKey(root,
			"Nr097_2", "");

	public static final DoubleDataKey Nr097_3 = new DoubleDataKey(root,
			"Nr097_3", "");

	public static final DoubleDataKey Nr098_1 = new DoubleDataKey(root,
			"Nr098_1", "");

	public static final DoubleDataKey Nr098_2 = new DoubleDataKey(root,
			"Nr098_2", "");

	public static final DoubleDataKey Nr098_3 = new DoubleDataKey(root,
			"Nr098_3", "");

	public static final DoubleDataKey Nr099_1 = new DoubleDataKey(root,
			"Nr099_1", "");

	public static final DoubleDataKey Nr099_2 = new DoubleDataKey(root,
			"Nr099_2", "");

	public static final DoubleDataKey Nr099_3 = new DoubleDataKey(root,
			"Nr099_3", "");

	/**
	 * The three-digit padding keeps character order equal to numeric order across the step from
	 * 099 to 100. "Nr099_3" sorts before "Nr100_1" because the third character compares '0'
	 * against '1'.
	 */
	public static final DoubleDataKey Nr100_1 = new DoubleDataKey(root,
			"Nr100_1", "");

	public static final DoubleDataKey Nr100_2 = new DoubleDataKey(root,
			"Nr100_2", "");

	public static final DoubleDataKey Nr100_3 = new DoubleDataKey(root,
			"Nr100_3", "");

	public static final DoubleDataKey Nr101_1 = new DoubleDataKey(root,
			"Nr101_1", "");

	public static final DoubleDataKey Nr101_2 = new DoubleDataKey(root,
			"Nr101_2", "");

	public static final DoubleDataKey Nr101_3 = new DoubleDataKey(root,
			"Nr101_3", "");

	public static final DoubleDataKey Nr102_1 = new DoubleDataKey(root,
			"Nr102_1", "");

	public static final DoubleDataKey Nr102_2 = new DoubleDataKey(root,
			"Nr102_2", "");

	public static final DoubleDataKey Nr102_3 = new DoubleDataKey(root,
			"Nr102_3", "");

	public static final DoubleDataKey Nr103_1 = new DoubleDataKey(root,
			"Nr103_1", "");

	public static final DoubleDataKey Nr103_2 = new DoubleDataKey(root,
			"Nr103_2", "");

	public static final DoubleDataKey Nr103_3 = new DoubleDataKey(root,
			"Nr103_3", "");

	public static final DoubleDataKey Nr104_1 = new DoubleDataKey(root,
			"Nr104_1", "");

	public static final DoubleDataKey Nr104_2 = new DoubleDataKey(root,
			"Nr104_2", "");

	public static final DoubleDataKey Nr104_3 = new DoubleDataKey(root,
			"Nr104_3", "");

	public static final DoubleDataKey Nr105_1 = new DoubleDataKey(root,
			"Nr105_1", "");

	public static final DoubleDataKey Nr105_2 = new DoubleDataKey(root,
			"Nr105_2", "");

	public static final DoubleDataKey Nr105_3 = new DoubleDataKey(root,
			"Nr105_3", "");

	public static final DoubleDataKey Nr106_1 = new DoubleDataKey(root,
			"Nr106_1", "");

	public static final DoubleDataKey Nr106_2 = new DoubleDataKey(root,
			"Nr106_2", "");

	public static final DoubleDataKey Nr106_3 = new DoubleDataKey(root,
			"Nr106_3", "");

	public static final DoubleDataKey Nr107_1 = new DoubleDataKey(root,
			"Nr107_1", "");

	public static final DoubleDataKey Nr107_2 = new DoubleDataKey(root,
			"Nr107_2", "");

	public static final DoubleDataKey Nr107_3 = new DoubleDataKey(root,
			"Nr107_3", "");

	public static final DoubleDataKey Nr108_1 = new DoubleDataKey(root,
			"Nr108_1", "");

	public static final DoubleDataKey Nr108_2 = new DoubleDataKey(root,
			"Nr108_2", "");

	public static final DoubleDataKey Nr108_3 = new DoubleDataKey(root,
			"Nr108_3", "");

	public static final DoubleDataKey Nr109_1 = new DoubleDataKey(root,
			"Nr109_1", "");

	public static final DoubleDataKey Nr109_2 = new DoubleDataKey(root,
			"Nr109_2", "");

	public static final DoubleDataKey Nr109_3 = new DoubleDataKey(root,
			"Nr109_3", "");

	public static final DoubleDataKey Nr110_1 = new DoubleDataKey(root,
			"Nr110_1", "");

	public static final DoubleDataKey Nr110_2 = new DoubleDataKey(root,
			"Nr110_2", "");

	public static final DoubleDataKey Nr110_3 = new DoubleDataKey(root,
			"Nr110_3", "");

	/**
	 * A key of its own, not an alias of Nr111_1, Nr111_2 or Nr111_3. It comes first only because a
	 * name sorts before its own extensions.
	 */
	public static final DoubleDataKey Nr111 = new DoubleDataKey(root, "Nr111",
			"");

	/**
	 * Nr111_1 to Nr111_3 follow the regular pattern. Together with Nr111, the number 111 has four
	 * keys, the only number among the Nr keys with more than three.
	 */
	public static final DoubleDataKey Nr111_1 = new DoubleDataKey(root,
			"Nr111_1", "");

	public static final DoubleDataKey Nr111_2 = new DoubleDataKey(root,
			"Nr111_2", "");

	public static final DoubleDataKey Nr111_3 = new DoubleDataKey(root,
			"Nr111_3", "");

	public static final DoubleDataKey Nr112_1 = new DoubleDataKey(root,
			"Nr112_1", "");

	public static final DoubleDataKey Nr112_2 = new DoubleDataKey(root,
			"Nr112_2", "");

	public static final DoubleDataKey Nr112_3 = new DoubleDataKey(root,
			"Nr112_3", "");

	public static final DoubleDataKey Nr113_1 = new DoubleDataKey(root,
			"Nr113_1", "");

	public static final DoubleDataKey Nr113_2 = new DoubleDataKey(root,
			"Nr113_2", "");

	/**
	 * Nr113_3 is the last suffixed key. No field exists for any number from 114 through 366, in
	 * any form.
	 */
	public static final DoubleDataKey Nr113_3 = new DoubleDataKey(root,
			"Nr113_3", "");

	/**
	 * From here on the keys carry no suffix, one per number. They run from Nr367 through Nr408,
	 * with no key for Nr384.
	 */
	public static final DoubleDataKey Nr367 = new DoubleDataKey(root, "Nr367",
			"");

	/**
	 * The unsuffixed block follows Nr113_3 in character order because the third character compares
	 * '1' against '3'. No suffixed key exists in this range, so Nr368_1, for example, names no
	 * field.
	 */
	public static final DoubleDataKey Nr368 = new DoubleDataKey(root, "Nr368",
			"");

	public static final DoubleDataKey Nr369 = new DoubleDataKey(root, "Nr369",
			"");

	public static final DoubleDataKey Nr370 = new DoubleDataKey(root, "Nr370",
			"");

	public static final DoubleDataKey Nr371 = new DoubleDataKey(root, "Nr371",
			"");

	public static final DoubleDataKey Nr372 = new DoubleDataKey(root, "Nr372",
			"");

	public static final DoubleDataKey Nr373 = new DoubleDataKey(root, "Nr373",
			"");

	public static final DoubleDataKey Nr374 = new DoubleDataKey(root, "Nr374",
			"");

	public static final DoubleDataKey Nr375 = new DoubleDataKey(root, "Nr375",
			"");

	public static final DoubleDataKey Nr376 = new DoubleDataKey(root, "Nr376",
			"");

	public static final DoubleDataKey Nr377 = new DoubleDataKey(root, "Nr377",
			"");

	public static final DoubleDataKey Nr378 = new DoubleDataKey(root, "Nr378",
			"");

	public static final DoubleDataKey Nr379 = new DoubleDataKey(root, "Nr379",
			"");

	public static final DoubleDataKey Nr380 = new DoubleDataKey(root, "Nr380",
			"");

	public static final DoubleDataKey Nr381 = new DoubleDataKey(root, "Nr381",
			"");

	public static final DoubleDataKey Nr382 = new DoubleDataKey(root, "Nr382",
			"");

	public static final DoubleDataKey Nr383 = new DoubleDataKey(root, "Nr383",
			"");

	/**
	 * Picks up after the missing Nr384. From Nr367 to Nr408 the block holds 41 keys for 42
	 * numbers.
	 */
	public static final DoubleDataKey Nr385 = new DoubleDataKey(root, "Nr385",
			"");

	public static final DoubleDataKey Nr386 = new DoubleDataKey(root, "Nr386",
			"");

	public static final DoubleDataKey Nr387 = new DoubleDataKey(root, "Nr387",
			"");

	public static final DoubleDataKey Nr388 = new DoubleDataKey(root, "Nr388",
			"");

	public static final DoubleDataKey Nr389 = new DoubleDataKey(root, "Nr389",
			"");

	public static final DoubleDataKey Nr390 = new DoubleDataKey(root, "Nr390",
			"");

	public static final DoubleDataKey Nr391 = new DoubleDataKey(root, "Nr391",
			"");

	public static final DoubleDataKey Nr392 = new DoubleDataKey(root, "Nr392",
			"");

	public static final DoubleDataKey Nr393 = new DoubleDataKey(root, "Nr393",
			"");

	public static final DoubleDataKey Nr394 = new DoubleDataKey(root, "Nr394",
			"");

	public static final DoubleDataKey Nr395 = new DoubleDataKey(root, "Nr395",
			"");

	public static final DoubleDataKey Nr396 = new DoubleDataKey(root, "Nr396",
			"");

	public static final DoubleDataKey Nr397 = new DoubleDataKey(root, "Nr397",
			"");

	public static final DoubleDataKey Nr398 = new DoubleDataKey(root, "Nr398",
			"");

	public static final DoubleDataKey Nr399 = new DoubleDataKey(root, "Nr399",
			"");

	public static final DoubleDataKey Nr400 = new DoubleDataKey(root, "Nr400",
			"");

	public static final DoubleDataKey Nr401 = new DoubleDataKey(root, "Nr401",
			"");

	public static final DoubleDataKey Nr402 = new DoubleDataKey(root, "Nr402",
			"");

	public static final DoubleDataKey Nr403 = new DoubleDataKey(root, "Nr403",
			"");

	public static final DoubleDataKey Nr404 = new DoubleDataKey(root, "Nr404",
			"");

	public static final DoubleDataKey Nr405 = new DoubleDataKey(root, "Nr405",
			"");

	public static final DoubleDataKey Nr406 = new DoubleDataKey(root, "Nr406",
			"");

	public static final DoubleDataKey Nr407 = new DoubleDataKey(root, "Nr407",
			"");

	/**
	 * Last key of the first unsuffixed block. Numbers 409 through 444 have no key; the next block
	 * starts at Nr445.
	 */
	public static final DoubleDataKey Nr408 = new DoubleDataKey(root, "Nr408",
			"");

	/**
	 * Same unsuffixed form, but in the range Nr445 to Nr459 the numbers Nr448 and Nr456 have no
	 * key.
	 */
	public static final DoubleDataKey Nr445 = new DoubleDataKey(root, "Nr445",
			"");
	/**
	 * Nr445 through Nr459 span fifteen numbers but declare thirteen keys, so an index into this
	 * block does not equal the number minus 445.
	 */
	public static final DoubleDataKey Nr446 = new DoubleDataKey(root, "Nr446",
			"");
	public static final DoubleDataKey Nr447 = new DoubleDataKey(root, "Nr447",
			"");
	public static final DoubleDataKey Nr449 = new DoubleDataKey(root, "Nr449",
			"");
	public static final DoubleDataKey Nr450 = new DoubleDataKey(root, "Nr450",
			"");
	public static final DoubleDataKey Nr451 = new DoubleDataKey(root, "Nr451",
			"");
	public static final DoubleDataKey Nr452 = new DoubleDataKey(root, "Nr452",
			"");
	public static final DoubleDataKey Nr453 = new DoubleDataKey(root, "Nr453",
			"");
	public static final DoubleDataKey Nr454 = new DoubleDataKey(root, "Nr454",
			"");
	public static final DoubleDataKey Nr455 = new DoubleDataKey(root, "Nr455",
			"");
	public static final DoubleDataKey Nr457 = new DoubleDataKey(root, "Nr457",
			"");
	public static final DoubleDataKey Nr458 = new DoubleDataKey(root, "Nr458",
			"");
	/**
	 * Last unsuffixed key. The Nrz block follows because 'z' sorts after every digit, so every
	 * "Nrz" name comes after every "Nr4" name in character order.
	 */
	public static final DoubleDataKey Nr459 = new DoubleDataKey(root, "Nr459",
			"");

	/**
	 * The Nrz keys pair a number with a letter suffix (B, K, F, EG, ST, R, T). A number does not
	 * always carry the same set of suffixes: Nrz1180 has only _F, while Nrz1160 has _F and _K.
	 * Check that a name exists before relying on it. The order is by characters, not by numeric
	 * value. Nrz1115_B comes before Nrz120_EG because the fifth character is '1' against '2'.
	 */
	public static final DoubleDataKey Nrz1115_B = new DoubleDataKey(root,
			"Nrz1115_B", "");
	/**
	 * Within one number the suffixes are ordered by character as well. _B precedes _K, and _EG
	 * precedes _F, which precedes _K, _R and _ST.
	 */
	public static final DoubleDataKey Nrz1115_K = new DoubleDataKey(root,
			"Nrz1115_K", "");
	public static final DoubleDataKey Nrz1140_B = new DoubleDataKey(root,
			"Nrz1140_B", "");
	public static final DoubleDataKey Nrz1140_K = new DoubleDataKey(root,
			"Nrz1140_K", "");
	public static final DoubleDataKey Nrz1160_F = new DoubleDataKey(root,
			"Nrz1160_F", "");
	public static final DoubleDataKey Nrz1160_K = new DoubleDataKey(root,
			"Nrz1160_K", "");
	public static final DoubleDataKey Nrz1180_F = new DoubleDataKey(root,
			"Nrz1180_F", "");
	public static final DoubleDataKey Nrz1200_F = new DoubleDataKey(root,
			"Nrz1200_F", "");
	public static final DoubleDataKey Nrz1200_K = new DoubleDataKey(root,
			"Nrz1200_K", "");
	/**
	 * Nrz1200_K sorts before Nrz120_EG. Both share "Nrz120", and the seventh character is '0'
	 * against '_', with '0' first. Numeric order would instead place 120 long before 1200.
	 */
	public static final DoubleDataKey Nrz120_EG = new DoubleDataKey(root,
			"Nrz120_EG", "");
	public static final DoubleDataKey Nrz120_ST = new DoubleDataKey(root,
			"Nrz120_ST", "");
	/**
	 * Nrz120_ST sorts before Nrz1220_B because the sixth character is '0' against '2'. The
	 * four-digit numbers 1115 to 1220 are therefore interleaved with the three-digit ones around
	 * 120, not grouped apart.
	 */
	public static final DoubleDataKey Nrz1220_B = new DoubleDataKey(root,
			"Nrz1220_B", "");
	public static final DoubleDataKey Nrz1220_K = new DoubleDataKey(root,
			"Nrz1220_K", "");
	/**
	 * From 120 through 460 the keys mostly come in _EG and _ST pairs. The exceptions are 180,
	 * which has _F and _ST; 200, which has _EG and _F; and 220, 240 and 280, which carry all
	 * three.
	 */
	public static final DoubleDataKey Nrz140_EG = new DoubleDataKey(root,
			"Nrz140_EG", "");
	public static final DoubleDataKey Nrz140_ST = new DoubleDataKey(root,
			"Nrz140_ST", "");
	public static final DoubleDataKey Nrz160_EG = new DoubleDataKey(root,
			"Nrz160_EG", "");
	public static final DoubleDataKey Nrz160_ST = new DoubleDataKey(root,
			"Nrz160_ST", "");
	public static final DoubleDataKey Nrz180_F = new DoubleDataKey(root,
			"Nrz180_F", "");
	public static final DoubleDataKey Nrz180_ST = new DoubleDataKey(root,
			"Nrz180_ST", "");
	public static final DoubleDataKey Nrz200_EG = new DoubleDataKey(root,
			"Nrz200_EG", "");
	public static final DoubleDataKey Nrz200_F = new DoubleDataKey(root,
			"Nrz200_F", "");
	public static final DoubleDataKey Nrz220_EG = new DoubleDataKey(root,
			"Nrz220_EG", "");
	public static final DoubleDataKey Nrz220_F = new DoubleDataKey(root,
			"Nrz220_F", "");
	public static final DoubleDataKey Nrz220_ST = new DoubleDataKey(root,
			"Nrz220_ST", "");
	/**
	 * 238, 239 and 250 break the EG/ST pattern, each with a lone _B key.
	 */
	public static final DoubleDataKey Nrz238_B = new DoubleDataKey(root,
			"Nrz238_B", "");
	public static final DoubleDataKey Nrz239_B = new DoubleDataKey(root,
			"Nrz239_B", "");
	public static final DoubleDataKey Nrz240_EG = new DoubleDataKey(root,
			"Nrz240_EG", "");
	public static final DoubleDataKey Nrz240_F = new DoubleDataKey(root,
			"Nrz240_F", "");
	public static final DoubleDataKey Nrz240_ST = new DoubleDataKey(root,
			"Nrz240_ST", "");
	public static final DoubleDataKey Nrz250_B = new DoubleDataKey(root,
			"Nrz250_B", "");
	public static final DoubleDataKey Nrz260_EG = new DoubleDataKey(root,
			"Nrz260_EG", "");
	public static final DoubleDataKey Nrz260_ST = new DoubleDataKey(root,
			"Nrz260_ST", "");
	public static final DoubleDataKey Nrz280_EG = new DoubleDataKey(root,
			"Nrz280_EG", "");
	public static final DoubleDataKey Nrz280_F = new DoubleDataKey(root,
			"Nrz280_F", "");
	public static final DoubleDataKey Nrz280_ST = new DoubleDataKey(root,
			"Nrz280_ST", "");
	public static final DoubleDataKey Nrz300_EG = new DoubleDataKey(root,
			"Nrz300_EG", "");
	public static final DoubleDataKey Nrz300_ST = new DoubleDataKey(root,
			"Nrz300_ST", "");
	public static final DoubleDataKey Nrz320_EG = new DoubleDataKey(root,
			"Nrz320_EG", "");
	public static final DoubleDataKey Nrz320_ST = new DoubleDataKey(root,
			"Nrz320_ST", "");
	public static final DoubleDataKey Nrz340_EG = new DoubleDataKey(root,
			"Nrz340_EG", "");
	public static final DoubleDataKey Nrz340_ST = new DoubleDataKey(root,
			"Nrz340_ST", "");
	/**
	 * No Nrz360 key exists; the sequence steps from 340 directly to 380.
	 */
	public static final DoubleDataKey Nrz380_EG = new DoubleDataKey(root,
			"Nrz380_EG", "");
	public static final DoubleDataKey Nrz380_ST = new DoubleDataKey(root,
			"Nrz380_ST", "");
	public static final DoubleDataKey Nrz400_EG = new DoubleDataKey(root,
			"Nrz400_EG", "");
	public static final DoubleDataKey Nrz400_ST = new DoubleDataKey(root,
			"Nrz400_ST", "");
	public static final DoubleDataKey Nrz420_EG = new DoubleDataKey(root,
			"Nrz420_EG", "");
	public static final DoubleDataKey Nrz420_ST = new DoubleDataKey(root,
			"Nrz420_ST", "");
	public static final DoubleDataKey Nrz440_EG = new DoubleDataKey(root,
			"Nrz440_EG", "");
	public static final DoubleDataKey Nrz440_ST = new DoubleDataKey(root,
			"Nrz440_ST", "");
	public static final DoubleDataKey Nrz460_EG = new DoubleDataKey(root,
			"Nrz460_EG", "");
	public static final DoubleDataKey Nrz460_ST = new DoubleDataKey(root,
			"Nrz460_ST", "");
	/**
	 * 480 has only _EG, with no _ST partner. It is also the last number that uses either the _EG
	 * or the _ST suffix.
	 */
	public static final DoubleDataKey Nrz480_EG = new DoubleDataKey(root,
			"Nrz480_EG", "");
	/**
	 * No Nrz500 key exists. From 520 through 720 the suffixes are _F and _R, alone or in pairs:
	 * 540, 640 and 700 have only _F, and 620 has only _R.
	 */
	public static final DoubleDataKey Nrz520_F = new DoubleDataKey(root,
			"Nrz520_F", "");
	public static final DoubleDataKey Nrz520_R = new DoubleDataKey(root,
			"Nrz520_R", "");
	public static final DoubleDataKey Nrz540_F = new DoubleDataKey(root,
			"Nrz540_F", "");
	public static final DoubleDataKey Nrz560_F = new DoubleDataKey(root,
			"Nrz560_F", "");
	public static final DoubleDataKey Nrz560_R = new DoubleDataKey(root,
			"Nrz560_R", "");
	public static final DoubleDataKey Nrz580_F = new DoubleDataKey(root,
			"Nrz580_F", "");
	public static final DoubleDataKey Nrz580_R = new DoubleDataKey(root,
			"Nrz580_R", "");
	public static final DoubleDataKey Nrz600_F = new DoubleDataKey(root,
			"Nrz600_F", "");
	public static final DoubleDataKey Nrz600_R = new DoubleDataKey(root,
			"Nrz600_R", "");
	public static final DoubleDataKey Nrz620_R = new DoubleDataKey(root,
			"Nrz620_R", "");
	public static final DoubleDataKey Nrz640_F = new DoubleDataKey(root,
			"Nrz640_F", "");
	/**
	 * The only key with the _T suffix. No Nrz660 key precedes it, so the step is from 640 to 680.
	 */
	public static final DoubleDataKey Nrz680_T = new DoubleDataKey(root,
			"Nrz680_T", "");
	public static final DoubleDataKey Nrz700_F = new DoubleDataKey(root,
			"Nrz700_F", "");
	public static final DoubleDataKey Nrz720_F = new DoubleDataKey(root,
			"Nrz720_F", "");
	public static final DoubleDataKey Nrz720_R = new DoubleDataKey(root,
			"Nrz720_R", "");
	/**
	 * From 740 to the end, every number pairs _B with _K. Only 760, 905 and 915 add a third key,
	 * _F, which sorts between the two.
	 */
	public static final DoubleDataKey Nrz740_B = new DoubleDataKey(root,
			"Nrz740_B", "");
	public static final DoubleDataKey Nrz740_K = new DoubleDataKey(root,
			"Nrz740_K", "");
	public static final DoubleDataKey Nrz760_B = new DoubleDataKey(root,
			"Nrz760_B", "");
	public static final DoubleDataKey Nrz760_F = new DoubleDataKey(root,
			"Nrz760_F", "");
	public static final DoubleDataKey Nrz760_K = new DoubleDataKey(root,
			"Nrz760_K", "");
	public static final DoubleDataKey Nrz780_B = new DoubleDataKey(root,
			"Nrz780_B", "");
	public static final DoubleDataKey Nrz780_K = new DoubleDataKey(root,
			"Nrz780_K", "");
	/**
	 * No Nrz800 key exists; the step from 780 to 820 skips it.
	 */
	public static final DoubleDataKey Nrz820_B = new DoubleDataKey(root,
			"Nrz820_B", "");
	public static final DoubleDataKey Nrz820_K = new DoubleDataKey(root,
			"Nrz820_K", "");
	public static final DoubleDataKey Nrz840_B = new DoubleDataKey(root,
			"Nrz840_B", "");
	public static final DoubleDataKey Nrz840_K = new DoubleDataKey(root,
			"Nrz840_K", "");
	public static final DoubleDataKey Nrz850_B = new DoubleDataKey(root,
			"Nrz850_B", "");
	public static final DoubleDataKey Nrz850_K = new DoubleDataKey(root,
			"Nrz850_K", "");
	public static final DoubleDataKey Nrz870_B = new DoubleDataKey(root,
			"Nrz870_B", "");
	public static final DoubleDataKey Nrz870_K = new DoubleDataKey(root,
			"Nrz870_K", "");
	/**
	 * The steps between numbers are uneven in this stretch (850, 870, 875, 885, 890, 892, 895,
	 * 897), so stepping by a fixed amount from one key to the next misses names.
	 */
	public static final DoubleDataKey Nrz875_B = new DoubleDataKey(root,
			"Nrz875_B", "");
	public static final DoubleDataKey Nrz875_K = new DoubleDataKey(root,
			"Nrz875_K", "");
	public static final DoubleDataKey Nrz885_B = new DoubleDataKey(root,
			"Nrz885_B", "");
	public static final DoubleDataKey Nrz885_K = new DoubleDataKey(root,
			"Nrz885_K", "");
	public static final DoubleDataKey Nrz890_B = new DoubleDataKey(root,
			"Nrz890_B", "");
	public static final DoubleDataKey Nrz890_K = new DoubleDataKey(root,
			"Nrz890_K", "");
	public static final DoubleDataKey Nrz892_B = new DoubleDataKey(root,
			"Nrz892_B", "");
	public static final DoubleDataKey Nrz892_K = new DoubleDataKey(root,
			"Nrz892_K", "");
	public static final DoubleDataKey Nrz895_B = new DoubleDataKey(root,
			"Nrz895_B", "");
	public static final DoubleDataKey Nrz895_K = new DoubleDataKey(root,
			"Nrz895_K", "");
	public static final DoubleDataKey Nrz897_B = new DoubleDataKey(root,
			"Nrz897_B", "");
	public static final DoubleDataKey Nrz897_K = new DoubleDataKey(root,
			"Nrz897_K", "");
	public static final DoubleDataKey Nrz905_B = new DoubleDataKey(root,
			"Nrz905_B", "");
	public static final DoubleDataKey Nrz905_F = new DoubleDataKey(root,
			"Nrz905_F", "");
	public static final DoubleDataKey Nrz905_K = new DoubleDataKey(root,
			"Nrz905_K", "");
	public static final DoubleDataKey Nrz915_B = new DoubleDataKey(root,
			"Nrz915_B", "");
	public static final DoubleDataKey Nrz915_F = new DoubleDataKey(root,
			"Nrz915_F", "");
	public static final DoubleDataKey Nrz915_K = new DoubleDataKey(root,
			"Nrz915_K", "");
	public static final DoubleDataKey Nrz925_B = new DoubleDataKey(root,
			"Nrz925_B", "");
	public static final DoubleDataKey Nrz925_K = new DoubleDataKey(root,
			"Nrz925_K", "");
	public static final DoubleDataKey Nrz930_B = new DoubleDataKey(root,
			"Nrz930_B", "");
	public static final DoubleDataKey Nrz930_K = new DoubleDataKey(root,
			"Nrz930_K", "");
	public static final DoubleDataKey Nrz935_B = new DoubleDataKey(root,
			"Nrz935_B", "");
	public static final DoubleDataKey Nrz935_K = new DoubleDataKey(root,
			"Nrz935_K", "");
	public static final DoubleDataKey Nrz950_B = new DoubleDataKey(root,
			"Nrz950_B", "");
	public static final DoubleDataKey Nrz950_K = new DoubleDataKey(root,
			"Nrz950_K", "");
	/**
	 * After 950, the next and last number in the Nrz block is 995.
	 */
	public static final DoubleDataKey Nrz995_B = new DoubleDataKey(root,
			"Nrz995_B", "");
	/**
	 * Last numeric key. A new DoubleDataKey placed below the CodeAttribute fields would still
	 * receive the built root, because root is assigned by then, but it would break the character
	 * order the declarations keep.
	 */
	public static final DoubleDataKey Nrz995_K = new DoubleDataKey(root,
			"Nrz995_K", "");

	/**
	 * The only non-numeric entries on this node. They are CodeAttribute instead of DoubleDataKey
	 * and take an extra boolean, which is false for all six. Their name strings again match the
	 * field names.
	 */
	public static final CodeAttribute TxHeaderGemeinde = new CodeAttribute(
			root, "TxHeaderGemeinde", "", false);
	/**
	 * The six header attributes also follow character order: Gemeinde, Name, Ort, PersNr, Strasse,
	 * Vorname. Since 'T' sorts after 'N', they come after every Nr and Nrz key.
	 */
	public static final CodeAttribute TxHeaderName = new CodeAttribute(root,
			"TxHeaderName", "", false);
	public static final CodeAttribute TxHeaderOrt = new CodeAttribute(root,
			"TxHeaderOrt", "", false);
	public static final CodeAttribute TxHeaderPersNr = new CodeAttribute(root,
			"TxHeaderPersNr", "", false);
	public static final CodeAttribute TxHeaderStrasse = new CodeAttribute(root,
			"TxHeaderStrasse", "", false);
	/**
	 * Last static initializer in the class. Once it completes without an exception, class
	 * initialization is finished and every field above holds an object created by its new
	 * expression.
	 */
	public static final CodeAttribute TxHeaderVorname = new CodeAttribute(root,
			"TxHeaderVorname", "", false);

	/**
	 * Private, so root stays the sole instance. The class is final, so no subclass can add others.
	 * Both arguments go to ModuleNode unchanged.
	 */
	private TaxNrFields(final Module2 definition, final String Id) {
		// Runs while root is being assigned, before any key field below root is set. During this
		// call, every key field of this class still reads null, so anything reached from here that
		// reads one of them gets null.
		super(definition, Id);
	}
}
