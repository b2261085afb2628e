/*
 * Declares a fixed catalogue of data keys that all hang off one node of the tax module: a single
 * private instance, built with the code "G4", is passed as the owner of every key. Each key pairs
 * a Java constant with a code string, and the declarations fall into groups: one date key,
 * numbered double keys with _1/_2/_3 variants, plain numbered double keys, "Nrz" double keys with
 * letter suffixes, and text-style CodeAttribute keys. Everything is created during class
 * initialization in declaration order, so the root node must exist before any key is built.
 * Callers use the public constants; nothing here changes after initialization.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.CodeAttribute;
import unnamed.DateDataKey;
import unnamed.DoubleDataKey;
import unnamed.Module2;
import unnamed.ModuleNode;

/**
 * The class is final and its only constructor is private, so the single instance it ever holds is
 * the one built for the root field. It extends ModuleNode so that this instance can be handed to
 * each key's constructor as its owner. Other code reaches the form only through the public static
 * constants, which are assigned once and never reassigned.
 */
public final class TaxFormFields extends ModuleNode{

    /**
     * Private, so no code outside this class can build another node. The single call is the static
     * initializer for root. Module and code are passed to ModuleNode unchanged, with no check here
     * for a null module or an empty code.
     */
    private TaxFormFields(Module2 module, String code) {
        super(module,code);
    }
    
    /**
     * This line must stay above every key declaration. Java runs static initializers from top to
     * bottom, so a key declared above root would see root as null when its constructor runs.
     * NeuchatelTaxDefinition.instance is read once, at the moment this class is initialized.
     * Whatever value it holds then is stored for good, and the "G4" code is fixed for the life of
     * the class.
     */
    private static final TaxFormFields root=new TaxFormFields(NeuchatelTaxDefinition.instance,"G4");
    
    /**
     * This is the only DateDataKey in the class; every numeric entry uses DoubleDataKey. Like the
     * rest, it gets root as its owner and an empty string as the third argument. Its code string
     * "Dt000" sorts before every "Nr" code, which is why it comes first in the ascending order the
     * file keeps.
     */
    public static final DateDataKey dt000 = new DateDataKey(root, "Dt000", "");
    /**
     * This starts the numbered triples, where each three-digit number has three keys suffixed _1,
     * _2 and _3. Each code string is the field name with its first letter capitalized: nr000_1
     * carries "Nr000_1". The Java name and the string are separate literals, so renaming a field
     * leaves its code string unchanged, and editing the string does not rename the field. Both
     * must be changed together if they are to keep matching.
     */
    public static final DoubleDataKey nr000_1 = new DoubleDataKey(root, "Nr000_1", "");
    public static final DoubleDataKey nr000_2 = new DoubleDataKey(root, "Nr000_2", "");
    public static final DoubleDataKey nr000_3 = new DoubleDataKey(root, "Nr000_3", "");
    /**
     * The triples are listed by rising number and, within a number, by suffix, so the pattern
     * nrNNN_1, nrNNN_2, nrNNN_3 repeats block by block. A new triple placed at its numeric
     * position keeps the file in the same ascending order as the code strings.
     */
    public static final DoubleDataKey nr001_1 = new DoubleDataKey(root, "Nr001_1", "");
    public static final DoubleDataKey nr001_2 = new DoubleDataKey(root, "Nr001_2", "");
    public static final DoubleDataKey nr001_3 = new DoubleDataKey(root, "Nr001_3", "");
    public static final DoubleDataKey nr002_1 = new DoubleDataKey(root, "Nr002_1", "");
    public static final DoubleDataKey nr002_2 = new DoubleDataKey(root, "Nr002_2", "");
    public static final DoubleDataKey nr002_3 = new DoubleDataKey(root, "Nr002_3", "");
    public static final DoubleDataKey nr003_1 = new DoubleDataKey(root, "Nr003_1", "");
    public static final DoubleDataKey nr003_2 = new DoubleDataKey(root, "Nr003_2", "");
    public static final DoubleDataKey nr003_3 = new DoubleDataKey(root, "Nr003_3", "");
    public static final DoubleDataKey nr004_1 = new DoubleDataKey(root, "Nr004_1", "");
    public static final DoubleDataKey nr004_2 = new DoubleDataKey(root, "Nr004_2", "");
    public static final DoubleDataKey nr004_3 = new DoubleDataKey(root, "Nr004_3", "");
    public static final DoubleDataKey nr005_1 = new DoubleDataKey(root, "Nr005_1", "");
    public static final DoubleDataKey nr005_2 = new DoubleDataKey(root, "Nr005_2", "");
    public static final DoubleDataKey nr005_3 = new DoubleDataKey(root, "Nr005_3", "");
    /**
     * The numbering jumps from 005 straight to 008, so no keys with 006 or 007 are declared. Code
     * that builds names or codes by counting up from 000 must not assume that every number has a
     * triple. It should read only the constants that are actually present.
     */
    public static final DoubleDataKey nr008_1 = new DoubleDataKey(root, "Nr008_1", "");
    public static final DoubleDataKey nr008_2 = new DoubleDataKey(root, "Nr008_2", "");
    public static final DoubleDataKey nr008_3 = new DoubleDataKey(root, "Nr008_3", "");
    public static final DoubleDataKey nr009_1 = new DoubleDataKey(root, "Nr009_1", "");
    public static final DoubleDataKey nr009_2 = new DoubleDataKey(root, "Nr009_2", "");
    public static final DoubleDataKey nr009_3 = new DoubleDataKey(root, "Nr009_3", "");
    public static final DoubleDataKey nr010_1 = new DoubleDataKey(root, "Nr010_1", "");
    public static final DoubleDataKey nr010_2 = new DoubleDataKey(root, "Nr010_2", "");
    public static final DoubleDataKey nr010_3 = new DoubleDataKey(root, "Nr010_3", "");
    public static final DoubleDataKey nr011_1 = new DoubleDataKey(root, "Nr011_1", "");
    public static final DoubleDataKey nr011_2 = new DoubleDataKey(root, "Nr011_2", "");
    public static final DoubleDataKey nr011_3 = new DoubleDataKey(root, "Nr011_3", "");
    public static final DoubleDataKey nr012_1 = new DoubleDataKey(root, "Nr012_1", "");
    public static final DoubleDataKey nr012_2 = new DoubleDataKey(root, "Nr012_2", "");
    public static final DoubleDataKey nr012_3 = new DoubleDataKey(root, "Nr012_3", "");
    public static final DoubleDataKey nr013_1 = new DoubleDataKey(root, "Nr013_1", "");
    public static final DoubleDataKey nr013_2 = new DoubleDataKey(root, "Nr013_2", "");
    public static final DoubleDataKey nr013_3 = new DoubleDataKey(root, "Nr013_3", "");
    public static final DoubleDataKey nr014_1 = new DoubleDataKey(root, "Nr014_1", "");
    public static final DoubleDataKey nr014_2 = new DoubleDataKey(root, "Nr014_2", "");
    public static final DoubleDataKey nr014_3 = new DoubleDataKey(root, "Nr014_3", "");
    public static final DoubleDataKey nr015_1 = new DoubleDataKey(root, "Nr015_1", "");
    public static final DoubleDataKey nr015_2 = new DoubleDataKey(root, "Nr015_2", "");
    public static final DoubleDataKey nr015_3 = new DoubleDataKey(root, "Nr015_3", "");
    public static final DoubleDataKey nr016_1 = new DoubleDataKey(root, "Nr016_1", "");
    public static final DoubleDataKey nr016_2 = new DoubleDataKey(root, "Nr016_2", "");
    public static final DoubleDataKey nr016_3 = new DoubleDataKey(root, "Nr016_3", "");
    public static final DoubleDataKey nr017_1 = new DoubleDataKey(root, "Nr017_1", "");
    public static final DoubleDataKey nr017_2 = new DoubleDataKey(root, "Nr017_2", "");
    public static final DoubleDataKey nr017_3 = new DoubleDataKey(root, "Nr017_3", "");
    public static final DoubleDataKey nr018_1 = new DoubleDataKey(root, "Nr018_1", "");
    public static final DoubleDataKey nr018_2 = new DoubleDataKey(root, "Nr018_2", "");
    public static final DoubleDataKey nr018_3 = new DoubleDataKey(root, "Nr018_3", "");
    public static final DoubleDataKey nr019_1 = new DoubleDataKey(root, "Nr019_1", "");
    public static final DoubleDataKey nr019_2 = new DoubleDataKey(root, "Nr019_2", "");
    public static final DoubleDataKey nr019_3 = new DoubleDataKey(root, "Nr019_3", "");
    public static final DoubleDataKey nr020_1 = new DoubleDataKey(root, "Nr020_1", "");
    public static final DoubleDataKey nr020_2 = new DoubleDataKey(root, "Nr020_2", "");
    public static final DoubleDataKey nr020_3 = new DoubleDataKey(root, "Nr020_3", "");
    public static final DoubleDataKey nr021_1 = new DoubleDataKey(root, "Nr021_1", "");
    public static final DoubleDataKey nr021_2 = new DoubleDataKey(root, "Nr021_2", "");
    public static final DoubleDataKey nr021_3 = new DoubleDataKey(root, "Nr021_3", "");
    public static final DoubleDataKey nr022_1 = new DoubleDataKey(root, "Nr022_1", "");
    public static final DoubleDataKey nr022_2 = new DoubleDataKey(root, "Nr022_2", "");
    public static final DoubleDataKey nr022_3 = new DoubleDataKey(root, "Nr022_3", "");
    public static final DoubleDataKey nr023_1 = new DoubleDataKey(root, "Nr023_1", "");
    public static final DoubleDataKey nr023_2 = new DoubleDataKey(root, "Nr023_2", "");
    public static final DoubleDataKey nr023_3 = new DoubleDataKey(root, "Nr023_3", "");
    /**
     * Two skips sit close together here: 023 is followed by 025, and 025 by 028. A loop over 023
     * to 028 would find keys only for 023, 025 and 028, each with its three suffix variants.
     */
    public static final DoubleDataKey nr025_1 = new DoubleDataKey(root, "Nr025_1", "");
    public static final DoubleDataKey nr025_2 = new DoubleDataKey(root, "Nr025_2", "");
    public static final DoubleDataKey nr025_3 = new DoubleDataKey(root, "Nr025_3", "");
    public static final DoubleDataKey nr028_1 = new DoubleDataKey(root, "Nr028_1", "");
    public static final DoubleDataKey nr028_2 = new DoubleDataKey(root, "Nr028_2", "");
    public static final DoubleDataKey nr028_3 = new DoubleDataKey(root, "Nr028_3", "");
    public static final DoubleDataKey nr029_1 = new DoubleDataKey(root, "Nr029_1", "");
    public static final DoubleDataKey nr029_2 = new DoubleDataKey(root, "Nr029_2", "");
    public static final DoubleDataKey nr029_3 = new DoubleDataKey(root, "Nr029_3", "");
    public static final DoubleDataKey nr030_1 = new DoubleDataKey(root, "Nr030_1", "");
    public static final DoubleDataKey nr030_2 = new DoubleDataKey(root, "Nr030_2", "");
    public static final DoubleDataKey nr030_3 = new DoubleDataKey(root, "Nr030_3", "");
    public static final DoubleDataKey nr031_1 = new DoubleDataKey(root, "Nr031_1", "");
    public static final DoubleDataKey nr031_2 = new DoubleDataKey(root, "Nr031_2", "");
    public static final DoubleDataKey nr031_3 = new DoubleDataKey(root, "Nr031_3", "");
    public static final DoubleDataKey nr032_1 = new DoubleDataKey(root, "Nr032_1", "");
    public static final DoubleDataKey nr032_2 = new DoubleDataKey(root, "Nr032_2", "");
    public static final DoubleDataKey nr032_3 = new DoubleDataKey(root, "Nr032_3", "");
    public static final DoubleDataKey nr033_1 = new DoubleDataKey(root, "Nr033_1", "");
    public static final DoubleDataKey nr033_2 = new DoubleDataKey(root, "Nr033_2", "");
    public static final DoubleDataKey nr033_3 = new DoubleDataKey(root, "Nr033_3", "");
    /**
     * After 033 the sequence resumes at 036, skipping 034 and 035. As before, all three suffixed
     * variants are declared for each number that does appear.
     */
    public static final DoubleDataKey nr036_1 = new DoubleDataKey(root, "Nr036_1", "");
    public static final DoubleDataKey nr036_2 = new DoubleDataKey(root, "Nr036_2", "");
    public static final DoubleDataKey nr036_3 = new DoubleDataKey(root, "Nr036_3", "");
    public static final DoubleDataKey nr037_1 = new DoubleDataKey(root, "Nr037_1", "");
    public static final DoubleDataKey nr037_2 = new DoubleDataKey(root, "Nr037_2", "");
    public static final DoubleDataKey nr037_3 = new DoubleDataKey(root, "Nr037_3", "");
    public static final DoubleDataKey nr038_1 = new DoubleDataKey(root, "Nr038_1", "");
    public static final DoubleDataKey nr038_2 = new DoubleDataKey(root, "Nr038_2", "");
    public static final DoubleDataKey nr038_3 = new DoubleDataKey(root, "Nr038_3", "");
    public static final DoubleDataKey nr039_1 = new DoubleDataKey(root, "Nr039_1", "");
    public static final DoubleDataKey nr039_2 = new DoubleDataKey(root, "Nr039_2", "");
    public static final DoubleDataKey nr039_3 = new DoubleDataKey(root, "Nr039_3", "");
    public static final DoubleDataKey nr040_1 = new DoubleDataKey(root, "Nr040_1", "");
    public static final DoubleDataKey nr040_2 = new DoubleDataKey(root, "Nr040_2", "");
    public static final DoubleDataKey nr040_3 = new DoubleDataKey(root, "Nr040_3", "");
    public static final DoubleDataKey nr041_1 = new DoubleDataKey(root, "Nr041_1", "");
    public static final DoubleDataKey nr041_2 = new DoubleDataKey(root, "Nr041_2", "");
    public static final DoubleDataKey nr041_3 = new DoubleDataKey(root, "Nr041_3", "");
    public static final DoubleDataKey nr042_1 = new DoubleDataKey(root, "Nr042_1", "");
    public static final DoubleDataKey nr042_2 = new DoubleDataKey(root, "Nr042_2", "");
    public static final DoubleDataKey nr042_3 = new DoubleDataKey(root, "Nr042_3", "");
    public static final DoubleDataKey nr043_1 = new DoubleDataKey(root, "Nr043_1", "");
    public static final DoubleDataKey nr043_2 = new DoubleDataKey(root, "Nr043_2", "");
    public static final DoubleDataKey nr043_3 = new DoubleDataKey(root, "Nr043_3", "");
    public static final DoubleDataKey nr044_1 = new DoubleDataKey(root, "Nr044_1", "");
    public static final DoubleDataKey nr044_2 = new DoubleDataKey(root, "Nr044_2", "");
    public static final DoubleDataKey nr044_3 = new DoubleDataKey(root, "Nr044_3", "");
    public static final DoubleDataKey nr045_1 = new DoubleDataKey(root, "Nr045_1", "");
    public static final DoubleDataKey nr045_2 = new DoubleDataKey(root, "Nr045_2", "");
    public static final DoubleDataKey nr045_3 = new DoubleDataKey(root, "Nr045_3", "");
    public static final DoubleDataKey nr046_1 = new DoubleDataKey(root, "Nr046_1", "");
    public static final DoubleDataKey nr046_2 = new DoubleDataKey(root, "Nr046_2", "");
    public static final DoubleDataKey nr046_3 = new DoubleDataKey(root, "Nr046_3", "");
    public static final DoubleDataKey nr047_1 = new DoubleDataKey(root, "Nr047_1", "");
    public static final DoubleDataKey nr047_2 = new DoubleDataKey(root, "Nr047_2", "");
    public static final DoubleDataKey nr047_3 = new DoubleDataKey(root, "Nr047_3", "");
    public static final DoubleDataKey nr048_1 = new DoubleDataKey(root, "Nr048_1", "");
    public static final DoubleDataKey nr048_2 = new DoubleDataKey(root, "Nr048_2", "");
    public static final DoubleDataKey nr048_3 = new DoubleDataKey(root, "Nr048_3", "");
    public static final DoubleDataKey nr049_1 = new DoubleDataKey(root, "Nr049_1", "");
    public static final DoubleDataKey nr049_2 = new DoubleDataKey(root, "Nr049_2", "");
    public static final DoubleDataKey nr049_3 = new DoubleDataKey(root, "Nr049_3", "");
    public static final DoubleDataKey nr050_1 = new DoubleDataKey(root, "Nr050_1", "");
    public static final DoubleDataKey nr050_2 = new DoubleDataKey(root, "Nr050_2", "");
    public static final DoubleDataKey nr050_3 = new DoubleDataKey(root, "Nr050_3", "");
    /**
     * This is the largest skip in the triple range: after 050 the next number is 058. Any mapping
     * from a line number to a key must treat the numbers 051 to 057 as having no constant here.
     */
    public static final DoubleDataKey nr058_1 = new DoubleDataKey(root, "Nr058_1", "");
    public static final DoubleDataKey nr058_2 = new DoubleDataKey(root, "Nr058_2", "");
    public static final DoubleDataKey nr058_3 = new DoubleDataKey(root, "Nr058_3", "");
    public static final DoubleDataKey nr059_1 = new DoubleDataKey(root, "Nr059_1", "");
    public static final DoubleDataKey nr059_2 = new DoubleDataKey(root, "Nr059_2", "");
    public static final DoubleDataKey nr059_3 = new DoubleDataKey(root, "Nr059_3", "");
    public static final DoubleDataKey nr060_1 = new DoubleDataKey(root, "Nr060_1", "");
    public static final DoubleDataKey nr060_2 = new DoubleDataKey(root, "Nr060_2", "");
    public static final DoubleDataKey nr060_3 = new DoubleDataKey(root, "Nr060_3", "");
    public static final DoubleDataKey nr061_1 = new DoubleDataKey(root, "Nr061_1", "");
    public static final DoubleDataKey nr061_2 = new DoubleDataKey(root, "Nr061_2", "");
    public static final DoubleDataKey nr061_3 = new DoubleDataKey(root, "Nr061_3", "");
    public static final DoubleDataKey nr062_1 = new DoubleDataKey(root, "Nr062_1", "");
    public static final DoubleDataKey nr062_2 = new DoubleDataKey(root, "Nr062_2", "");
    public static final DoubleDataKey nr062_3 = new DoubleDataKey(root, "Nr062_3", "");
    public static final DoubleDataKey nr063_1 = new DoubleDataKey(root, "Nr063_1", "");
    public static final DoubleDataKey nr063_2 = new DoubleDataKey(root, "Nr063_2", "");
    public static final DoubleDataKey nr063_3 = new DoubleDataKey(root, "Nr063_3", "");
    public static final DoubleDataKey nr064_1 = new DoubleDataKey(root, "Nr064_1", "");
    public static final DoubleDataKey nr064_2 = new DoubleDataKey(root, "Nr064_2", "");
    public static final DoubleDataKey nr064_3 = new DoubleDataKey(root, "Nr064_3", "");
    public static final DoubleDataKey nr065_1 = new DoubleDataKey(root, "Nr065_1", "");
    public static final DoubleDataKey nr065_2 = new DoubleDataKey(root, "Nr065_2", "");
    public static final DoubleDataKey nr065_3 = new DoubleDataKey(root, "Nr065_3", "");
    public static final DoubleDataKey nr066_1 = new DoubleDataKey(root, "Nr066_1", "");
    public static final DoubleDataKey nr066_2 = new DoubleDataKey(root, "Nr066_2", "");
    public static final DoubleDataKey nr066_3 = new DoubleDataKey(root, "Nr066_3", "");
    public static final DoubleDataKey nr067_1 = new DoubleDataKey(root, "Nr067_1", "");
    public static final DoubleDataKey nr067_2 = new DoubleDataKey(root, "Nr067_2", "");
    public static final DoubleDataKey nr067_3 = new DoubleDataKey(root, "Nr067_3", "");
    public static final DoubleDataKey nr068_1 = new DoubleDataKey(root, "Nr068_1", "");
    public static final DoubleDataKey nr068_2 = new DoubleDataKey(root, "Nr068_2", "");
    public static final DoubleDataKey nr068_3 = new DoubleDataKey(root, "Nr068_3", "");
    public static final DoubleDataKey nr069_1 = new DoubleDataKey(root, "Nr069_1", "");
    public static final DoubleDataKey nr069_2 = new DoubleDataKey(root, "Nr069_2", "");
    public static final DoubleDataKey nr069_3 = new DoubleDataKey(root, "Nr069_3", "");
    /**
     * This entry breaks the triple pattern. Its name nr0703 and code "Nr0703" have no underscore
     * before the 3, and it comes before nr070_1 because '3' sorts before '_' in ASCII. Number 070
     * has only _1 and _2 variants, so a lookup of "Nr070_3" matches no code declared here. The
     * third slot for 070 exists only under "Nr0703".
     */
    public static final DoubleDataKey nr0703 = new DoubleDataKey(root, "Nr0703", "");
    public static final DoubleDataKey nr070_1 = new DoubleDataKey(root, "Nr070_1", "");
    public static final DoubleDataKey nr070_2 = new DoubleDataKey(root, "Nr070_2", "");
    /**
     * From 071 on, the regular three-suffix triples resume. Only the 070 block departs from the
     * _1/_2/_3 shape in this part of the file.
     */
    public static final DoubleDataKey nr071_1 = new DoubleDataKey(root, "Nr071_1", "");
    public static final DoubleDataKey nr071_2 = new DoubleDataKey(root, "Nr071_2", "");
    public static final DoubleDataKey nr071_3 = new DoubleDataKey(root, "Nr071_3", "");
    public static final DoubleDataKey nr072_1 = new DoubleDataKey(root, "Nr072_1", "");
    public static final DoubleDataKey nr072_2 = new DoubleDataKey(root, "Nr072_2", "");
    public static final DoubleDataKey nr072_3 = new DoubleDataKey(root, "Nr072_3", "");
    public static final DoubleDataKey nr073_1 = new DoubleDataKey(root, "Nr073_1", "");
    public static final DoubleDataKey nr073_2 = new DoubleDataKey(root, "Nr073_2", "");
    public static final DoubleDataKey nr073_3 = new DoubleDataKey(root, "Nr073_3", "");
    public static final DoubleDataKey nr074_1 = new DoubleDataKey(root, "Nr074_1", "");
    public static final DoubleDataKey nr074_2 = new DoubleDataKey(root, "Nr074_2", "");
    public static final DoubleDataKey nr074_3 = new DoubleDataKey(root, "Nr074_3", "");
    public static final DoubleDataKey nr075_1 = new DoubleDataKey(root, "Nr075_1", "");
    public static final DoubleDataKey nr075_2 = new DoubleDataKey(root, "Nr075_2", "");
    public static final DoubleDataKey nr075_3 = new DoubleDataKey(root, "Nr075_3", "");
    public static final DoubleDataKey nr076_1 = new DoubleDataKey(root, "Nr076_1", "");
    public static final DoubleDataKey nr076_2 = new DoubleDataKey(root, "Nr076_2", "");
    public static final DoubleDataKey nr076_3 = new DoubleDataKey(root, "Nr076_3", "");
    public static final DoubleDataKey nr077_1 = new DoubleDataKey(root, "Nr077_1", "");
    public static final DoubleDataKey nr077_2 = new DoubleDataKey(root, "Nr077_2", "");
    public static final DoubleDataKey nr077_3 = new DoubleDataKey(root, "Nr077_3", "");
    public static final DoubleDataKey nr078_1 = new DoubleDataKey(root, "Nr078_1", "");
    public static final DoubleDataKey nr078_2 = new DoubleDataKey(root, "Nr078_2", "");
    public static final DoubleDataKey nr078_3 = new DoubleDataKey(root, "Nr078_3", "");
    public static final DoubleDataKey nr079_1 = new DoubleDataKey(root, "Nr079_1", "");
    public static final DoubleDataKey nr079_2 = new DoubleDataKey(root, "Nr079_2", "");
    public static final DoubleDataKey nr079_3 = new DoubleDataKey(root, "Nr079_3", "");
    /**
     * Here 079 is followed by 081, so 080 is skipped. Further skips follow: 083 goes to 085, and
     * 088 jumps to 092. Each number that does appear still carries all three suffixes.
     */
    public static final DoubleDataKey nr081_1 = new DoubleDataKey(root, "Nr081_1", "");
    public static final DoubleDataKey nr081_2 = new DoubleDataKey(root, "Nr081_2", "");
    public static final DoubleDataKey nr081_3 = new DoubleDataKey(root, "Nr081_3", "");
    public static final DoubleDataKey nr082_1 = new DoubleDataKey(root, "Nr082_1", "");
    public static final DoubleDataKey nr082_2 = new DoubleDataKey(root, "Nr082_2", "");
    public static final DoubleDataKey nr082_3 = new DoubleDataKey(root, "Nr082_3", "");
    public static final DoubleDataKey nr083_1 = new DoubleDataKey(root, "Nr083_1", "");
    public static final DoubleDataKey nr083_2 = new DoubleDataKey(root, "Nr083_2", "");
    public static final DoubleDataKey nr083_3 = new DoubleDataKey(root, "Nr083_3", "");
    public static final DoubleDataKey nr085_1 = new DoubleDataKey(root, "Nr085_1", "");
    public static final DoubleDataKey nr085_2 = new DoubleDataKey(root, "Nr085_2", "");
    public static final DoubleDataKey nr085_3 = new DoubleDataKey(root, "Nr085_3", "");
    public static final DoubleDataKey nr086_1 = new DoubleDataKey(root, "Nr086_1", "");
    public static final DoubleDataKey nr086_2 = new DoubleDataKey(root, "Nr086_2", "");
    public static final DoubleDataKey nr086_3 = new DoubleDataKey(root, "Nr086_3", "");
    public static final DoubleDataKey nr087_1 = new DoubleDataKey(root, "Nr087_1", "");
    public static final DoubleDataKey nr087_2 = new DoubleDataKey(root, "Nr087_2", "");
    public static final DoubleDataKey nr087_3 = new DoubleDataKey(root, "Nr087_3", "");
    public static final DoubleDataKey nr088_1 = new DoubleDataKey(root, "Nr088_1", "");
    public static final DoubleDataKey nr088_2 = new DoubleDataKey(root, "Nr088_2", "");
    public static final DoubleDataKey nr088_3 = new DoubleDataKey(root, "Nr088_3", "");
    public static final DoubleDataKey nr092_1 = new DoubleDataKey(root, "Nr092_1", "");
    public static final DoubleDataKey nr092_2 = new DoubleDataKey(root, "Nr092_2", "");
    public static final DoubleDataKey nr092_3 = new DoubleDataKey(root, "Nr092_3", "");
    public static final DoubleDataKey nr093_1 = new DoubleDataKey(root, "Nr093_1", "");
    public static final DoubleDataKey nr093_2 = new DoubleDataKey(root, "Nr093_2", "");
    public static final DoubleDataKey nr093_3 = new DoubleDataKey(root, "Nr093_3", "");
    public static final DoubleDataKey nr094_1 = new DoubleDataKey(root, "Nr094_1", "");
    public static final DoubleDataKey nr094_2 = new DoubleDataKey(root, "Nr094_2", "");
    public static final DoubleDataKey nr094_3 = new DoubleDataKey(root, "Nr094_3", "");
    public static final DoubleDataKey nr095_1 = new DoubleDataKey(root, "Nr095_1", "");
    public static final DoubleDataKey nr095_2 = new DoubleDataKey(root, "Nr095_2", "");
    public static final DoubleDataKey nr095_3 = new DoubleDataKey(root, "Nr095_3", "");
    public static final DoubleDataKey nr096_1 = new DoubleDataKey(root, "Nr096_1", "");
    public static final DoubleDataKey nr096_2 = new DoubleDataKey(root, "Nr096_2", "");
    public static final DoubleDataKey nr096_3 = new DoubleDataKey(root, "Nr096_3", "");
    public static final DoubleDataKey nr097_1 = new DoubleDataKey(root, "Nr097_1", "");
    public static final DoubleDataKey nr097_2 = new DoubleDataKey(root, "Nr097_2", "");
    public static final DoubleDataKey nr097_3 = new DoubleDataKey(root, "Nr097_3", "");
    public static final DoubleDataKey nr098_1 = new DoubleDataKey(root, "Nr098_1", "");
    public static final DoubleDataKey nr098_2 = new DoubleDataKey(root, "Nr098_2", "");
    public static final DoubleDataKey nr098_3 = new DoubleDataKey(root, "Nr098_3", "");
    public static final DoubleDataKey nr099_1 = new DoubleDataKey(root, "Nr099_1", "");
    public static final DoubleDataKey nr099_2 = new DoubleDataKey(root, "Nr099_2", "");
    public static final DoubleDataKey nr099_3 = new DoubleDataKey(root, "Nr099_3", "");
    /**
     * The three-digit numbering passes 100 with no change in form. nr100_1 carries "Nr100_1",
     * following the same rule as the zero-padded numbers before it.
     */
    public static final DoubleDataKey nr100_1 = new DoubleDataKey(root, "Nr100_1", "");
    public static final DoubleDataKey nr100_2 = new DoubleDataKey(root, "Nr100_2", "");
    public static final DoubleDataKey nr100_3 = new DoubleDataKey(root, "Nr100_3", "");
    public static final DoubleDataKey nr101_1 = new DoubleDataKey(root, "Nr101_1", "");
    public static final DoubleDataKey nr101_2 = new DoubleDataKey(root, "Nr101_2", "");
    public static final DoubleDataKey nr101_3 = new DoubleDataKey(root, "Nr101_3", "");
    public static final DoubleDataKey nr102_1 = new DoubleDataKey(root, "Nr102_1", "");
    public static final DoubleDataKey nr102_2 = new DoubleDataKey(root, "Nr102_2", "");
    public static final DoubleDataKey nr102_3 = new DoubleDataKey(root, "Nr102_3", "");
    public static final DoubleDataKey nr103_1 = new DoubleDataKey(root, "Nr103_1", "");
    public static final DoubleDataKey nr103_2 = new DoubleDataKey(root, "Nr103_2", "");
    public static final DoubleDataKey nr103_3 = new DoubleDataKey(root, "Nr103_3", "");
    public static final DoubleDataKey nr104_1 = new DoubleDataKey(root, "Nr104_1", "");
    public static final DoubleDataKey nr104_2 = new DoubleDataKey(root, "Nr104_2", "");
    public static final DoubleDataKey nr104_3 = new DoubleDataKey(root, "Nr104_3", "");
    public static final DoubleDataKey nr105_1 = new DoubleDataKey(root, "Nr105_1", "");
    public static final DoubleDataKey nr105_2 = new DoubleDataKey(root, "Nr105_2", "");
    public static final DoubleDataKey nr105_3 = new DoubleDataKey(root, "Nr105_3", "");
    public static final DoubleDataKey nr106_1 = new DoubleDataKey(root, "Nr106_1", "");
    public static final DoubleDataKey nr106_2 = new DoubleDataKey(root, "Nr106_2", "");
    public static final DoubleDataKey nr106_3 = new DoubleDataKey(root, "Nr106_3", "");
    public static final DoubleDataKey nr107_1 = new DoubleDataKey(root, "Nr107_1", "");
    public static final DoubleDataKey nr107_2 = new DoubleDataKey(root, "Nr107_2", "");
    public static final DoubleDataKey nr107_3 = new DoubleDataKey(root, "Nr107_3", "");
    public static final DoubleDataKey nr108_1 = new DoubleDataKey(root, "Nr108_1", "");
    public static final DoubleDataKey nr108_2 = new DoubleDataKey(root, "Nr108_2", "");
    public static final DoubleDataKey nr108_3 = new DoubleDataKey(root, "Nr108_3", "");
    public static final DoubleDataKey nr109_1 = new DoubleDataKey(root, "Nr109_1", "");
    public static final DoubleDataKey nr109_2 = new DoubleDataKey(root, "Nr109_2", "");
    public static final DoubleDataKey nr109_3 = new DoubleDataKey(root, "Nr109_3", "");
    public static final DoubleDataKey nr110_1 = new DoubleDataKey(root, "Nr110_1", "");
    public static final DoubleDataKey nr110_2 = new DoubleDataKey(root, "Nr110_2", "");
    public static final DoubleDataKey nr110_3 = new DoubleDataKey(root, "Nr110_3", "");
    /**
     * Number 111 has four keys rather than three. The plain nr111 ("Nr111") is a separate key from
     * nr111_1, nr111_2 and nr111_3. It is listed first because a shorter string that is a prefix
     * of a longer one sorts before it. Code that treats "Nr111" as a group name for the suffixed
     * keys would be confusing distinct entries.
     */
    public static final DoubleDataKey nr111 = new DoubleDataKey(root, "Nr111", "");
    public static final DoubleDataKey nr111_1 = new DoubleDataKey(root, "Nr111_1", "");
    public static final DoubleDataKey nr111_2 = new DoubleDataKey(root, "Nr111_2", "");
    public static final DoubleDataKey nr111_3 = new DoubleDataKey(root, "Nr111_3", "");
    public static final DoubleDataKey nr112_1 = new DoubleDataKey(root, "Nr112_1", "");
    public static final DoubleDataKey nr112_2 = new DoubleDataKey(root, "Nr112_2", "");
    public static final DoubleDataKey nr112_3 = new DoubleDataKey(root, "Nr112_3", "");
    public static final DoubleDataKey nr113_1 = new DoubleDataKey(root, "Nr113_1", "");
    public static final DoubleDataKey nr113_2 = new DoubleDataKey(root, "Nr113_2", "");
    public static final DoubleDataKey nr113_3 = new DoubleDataKey(root, "Nr113_3", "");
    /**
     * This begins a run of plain numbered keys with no suffix, from 369 up to 408. The only number
     * skipped in this run is 384, with 383 followed by 385. The codes are not zero-padded and have
     * no underscore, so "Nr369" is matched only by nr369.
     */
    public static final DoubleDataKey nr369 = new DoubleDataKey(root, "Nr369", "");
    public static final DoubleDataKey nr370 = new DoubleDataKey(root, "Nr370", "");
    public static final DoubleDataKey nr371 = new DoubleDataKey(root, "Nr371", "");
    public static final DoubleDataKey nr372 = new DoubleDataKey(root, "Nr372", "");
    public static final DoubleDataKey nr373 = new DoubleDataKey(root, "Nr373", "");
    public static final DoubleDataKey nr374 = new DoubleDataKey(root, "Nr374", "");
    public static final DoubleDataKey nr375 = new DoubleDataKey(root, "Nr375", "");
    public static final DoubleDataKey nr376 = new DoubleDataKey(root, "Nr376", "");
    public static final DoubleDataKey nr377 = new DoubleDataKey(root, "Nr377", "");
    public static final DoubleDataKey nr378 = new DoubleDataKey(root, "Nr378", "");
    public static final DoubleDataKey nr379 = new DoubleDataKey(root, "Nr379", "");
    public static final DoubleDataKey nr380 = new DoubleDataKey(root, "Nr380", "");
    public static final DoubleDataKey nr381 = new DoubleDataKey(root, "Nr381", "");
    public static final DoubleDataKey nr382 = new DoubleDataKey(root, "Nr382", "");
    public static final DoubleDataKey nr383 = new DoubleDataKey(root, "Nr383", "");
    public static final DoubleDataKey nr385 = new DoubleDataKey(root, "Nr385", "");
    public static final DoubleDataKey nr386 = new DoubleDataKey(root, "Nr386", "");
    public static final DoubleDataKey nr387 = new DoubleDataKey(root, "Nr387", "");
    public static final DoubleDataKey nr388 = new DoubleDataKey(root, "Nr388", "");
    public static final DoubleDataKey nr389 = new DoubleDataKey(root, "Nr389", "");
    public static final DoubleDataKey nr390 = new DoubleDataKey(root, "Nr390", "");
    public static final DoubleDataKey nr391 = new DoubleDataKey(root, "Nr391", "");
    public static final DoubleDataKey nr392 = new DoubleDataKey(root, "Nr392", "");
    public static final DoubleDataKey nr393 = new DoubleDataKey(root, "Nr393", "");
    public static final DoubleDataKey nr394 = new DoubleDataKey(root, "Nr394", "");
    public static final DoubleDataKey nr395 = new DoubleDataKey(root, "Nr395", "");
    public static final DoubleDataKey nr396 = new DoubleDataKey(root, "Nr396", "");
    public static final DoubleDataKey nr397 = new DoubleDataKey(root, "Nr397", "");
    public static final DoubleDataKey nr398 = new DoubleDataKey(root, "Nr398", "");
    public static final DoubleDataKey nr399 = new DoubleDataKey(root, "Nr399", "");
    public static final DoubleDataKey nr400 = new DoubleDataKey(root, "Nr400", "");
    public static final DoubleDataKey nr401 = new DoubleDataKey(root, "Nr401", "");
    public static final DoubleDataKey nr402 = new DoubleDataKey(root, "Nr402", "");
    public static final DoubleDataKey nr403 = new DoubleDataKey(root, "Nr403", "");
    public static final DoubleDataKey nr404 = new DoubleDataKey(root, "Nr404", "");
    public static final DoubleDataKey nr405 = new DoubleDataKey(root, "Nr405", "");
    public static final DoubleDataKey nr406 = new DoubleDataKey(root, "Nr406", "");
    public static final DoubleDataKey nr407 = new DoubleDataKey(root, "Nr407", "");
    public static final DoubleDataKey nr408 = new DoubleDataKey(root, "Nr408", "");
    /**
     * A second plain run starts at 445 and ends at 459, skipping 448 and 456. Because "Nr4..."
     * sorts before "Nrz...", this run comes before the letter-suffixed keys that follow.
     */
    public static final DoubleDataKey nr445 = new DoubleDataKey(root, "Nr445", "");
    public static final DoubleDataKey nr446 = new DoubleDataKey(root, "Nr446", "");
    public static final DoubleDataKey nr447 = new DoubleDataKey(root, "Nr447", "");
    public static final DoubleDataKey nr449 = new DoubleDataKey(root, "Nr449", "");
    public static final DoubleDataKey nr450 = new DoubleDataKey(root, "Nr450", "");
    public static final DoubleDataKey nr451 = new DoubleDataKey(root, "Nr451", "");
    public static final DoubleDataKey nr452 = new DoubleDataKey(root, "Nr452", "");
    public static final DoubleDataKey nr453 = new DoubleDataKey(root, "Nr453", "");
    public static final DoubleDataKey nr454 = new DoubleDataKey(root, "Nr454", "");
    public static final DoubleDataKey nr455 = new DoubleDataKey(root, "Nr455", "");
    public static final DoubleDataKey nr457 = new DoubleDataKey(root, "Nr457", "");
    public static final DoubleDataKey nr458 = new DoubleDataKey(root, "Nr458", "");
    public static final DoubleDataKey nr459 = new DoubleDataKey(root, "Nr459", "");
    /**
     * The "Nrz" keys use letter suffixes instead of digit suffixes. The suffix is uppercase in the
     * code string and lowercase in the field name, so nrz1115_b carries "Nrz1115_B" and nrz1115_k
     * carries "Nrz1115_K". Not every number has the same set of letters. Each number declares only
     * the suffixes listed, so callers must not infer one suffix from another.
     */
    public static final DoubleDataKey nrz1115_b = new DoubleDataKey(root, "Nrz1115_B", "");
    public static final DoubleDataKey nrz1115_k = new DoubleDataKey(root, "Nrz1115_K", "");
    public static final DoubleDataKey nrz1140_b = new DoubleDataKey(root, "Nrz1140_B", "");
    public static final DoubleDataKey nrz1140_k = new DoubleDataKey(root, "Nrz1140_K", "");
    public static final DoubleDataKey nrz1160_f = new DoubleDataKey(root, "Nrz1160_F", "");
    public static final DoubleDataKey nrz1160_k = new DoubleDataKey(root, "Nrz1160_K", "");
    public static final DoubleDataKey nrz1180_f = new DoubleDataKey(root, "Nrz1180_F", "");
    /**
     * Number 1180 has only an _F key, and 1200 has _F and _K. The numbers ending in 15, 40 and 20
     * here pair _B with _K, so the suffix set changes from number to number.
     */
    public static final DoubleDataKey nrz1200_f = new DoubleDataKey(root, "Nrz1200_F", "");
    public static final DoubleDataKey nrz1200_k = new DoubleDataKey(root, "Nrz1200_K", "");
    /**
     * This shows that the order is by string, not by number. "Nrz1200_F" comes before "Nrz120_EG"
     * because, after the shared "Nrz120", the next characters are '0' (ASCII 48) and '_' (ASCII
     * 95). Likewise "Nrz120_ST" precedes "Nrz1220_B" because '_' sorts before '2'? No: '2' is 50
     * and '_' is 95, but the shared prefix is "Nrz12" and the next characters are '0' and '2', so
     * 120 comes first. A new Nrz key should be placed by comparing its code character by
     * character, not by numeric value.
     */
    public static final DoubleDataKey nrz120_eg = new DoubleDataKey(root, "Nrz120_EG", "");
    public static final DoubleDataKey nrz120_st = new DoubleDataKey(root, "Nrz120_ST", "");
    public static final DoubleDataKey nrz1220_b = new DoubleDataKey(root, "Nrz1220_B", "");
    public static final DoubleDataKey nrz1220_k = new DoubleDataKey(root, "Nrz1220_K", "");
    /**
     * In the 140 to 460 range, most numbers pair an _EG key with an _ST key. Some differ: 180 has
     * _F and _ST, 200 has _EG and _F, and 220, 240 and 280 carry all three of _EG, _F and _ST.
     * Number 250 has only _B.
     */
    public static final DoubleDataKey nrz140_eg = new DoubleDataKey(root, "Nrz140_EG", "");
    public static final DoubleDataKey nrz140_st = new DoubleDataKey(root, "Nrz140_ST", "");
    public static final DoubleDataKey nrz160_eg = new DoubleDataKey(root, "Nrz160_EG", "");
    public static final DoubleDataKey nrz160_st = new DoubleDataKey(root, "Nrz160_ST", "");
    public static final DoubleDataKey nrz180_f = new DoubleDataKey(root, "Nrz180_F", "");
    public static final DoubleDataKey nrz180_st = new DoubleDataKey(root, "Nrz180_ST", "");
    public static final DoubleDataKey nrz200_eg = new DoubleDataKey(root, "Nrz200_EG", "");
    public static final DoubleDataKey nrz200_f = new DoubleDataKey(root, "Nrz200_F", "");
    public static final DoubleDataKey nrz220_eg = new DoubleDataKey(root, "Nrz220_EG", "");
    public static final DoubleDataKey nrz220_f = new DoubleDataKey(root, "Nrz220_F", "");
    public static final DoubleDataKey nrz220_st = new DoubleDataKey(root, "Nrz220_ST", "");
    /**
     * Numbers 238 and 239 each have a single _B key, with no _K partner. They fall between 220 and
     * 240 in the sorted order because their codes compare as "Nrz23..." against "Nrz22..." and
     * "Nrz24...".
     */
    public static final DoubleDataKey nrz238_b = new DoubleDataKey(root, "Nrz238_B", "");
    public static final DoubleDataKey nrz239_b = new DoubleDataKey(root, "Nrz239_B", "");
    public static final DoubleDataKey nrz240_eg = new DoubleDataKey(root, "Nrz240_EG", "");
    public static final DoubleDataKey nrz240_f = new DoubleDataKey(root, "Nrz240_F", "");
    public static final DoubleDataKey nrz240_st = new DoubleDataKey(root, "Nrz240_ST", "");
    public static final DoubleDataKey nrz250_b = new DoubleDataKey(root, "Nrz250_B", "");
    public static final DoubleDataKey nrz260_eg = new DoubleDataKey(root, "Nrz260_EG", "");
    public static final DoubleDataKey nrz260_st = new DoubleDataKey(root, "Nrz260_ST", "");
    public static final DoubleDataKey nrz280_eg = new DoubleDataKey(root, "Nrz280_EG", "");
    public static final DoubleDataKey nrz280_f = new DoubleDataKey(root, "Nrz280_F", "");
    public static final DoubleDataKey nrz280_st = new DoubleDataKey(root, "Nrz280_ST", "");
    public static final DoubleDataKey nrz300_eg = new DoubleDataKey(root, "Nrz300_EG", "");
    public static final DoubleDataKey nrz300_st = new DoubleDataKey(root, "Nrz300_ST", "");
    public static final DoubleDataKey nrz320_eg = new DoubleDataKey(root, "Nrz320_EG", "");
    public static final DoubleDataKey nrz320_st = new DoubleDataKey(root, "Nrz320_ST", "");
    public static final DoubleDataKey nrz340_eg = new DoubleDataKey(root, "Nrz340_EG", "");
    public static final DoubleDataKey nrz340_st = new DoubleDataKey(root, "Nrz340_ST", "");
    /**
     * Numbers 360 and 440 are adjacent to declared numbers but are not the same: 340 is followed
     * by 380, with no 360. Numbers 380 to 460 each have _EG and _ST keys, while 480 has only _EG.
     */
    public static final DoubleDataKey nrz380_eg = new DoubleDataKey(root, "Nrz380_EG", "");
    public static final DoubleDataKey nrz380_st = new DoubleDataKey(root, "Nrz380_ST", "");
    public static final DoubleDataKey nrz400_eg = new DoubleDataKey(root, "Nrz400_EG", "");
    public static final DoubleDataKey nrz400_st = new DoubleDataKey(root, "Nrz400_ST", "");
    public static final DoubleDataKey nrz420_eg = new DoubleDataKey(root, "Nrz420_EG", "");
    public static final DoubleDataKey nrz420_st = new DoubleDataKey(root, "Nrz420_ST", "");
    public static final DoubleDataKey nrz440_eg = new DoubleDataKey(root, "Nrz440_EG", "");
    public static final DoubleDataKey nrz440_st = new DoubleDataKey(root, "Nrz440_ST", "");
    public static final DoubleDataKey nrz460_eg = new DoubleDataKey(root, "Nrz460_EG", "");
    public static final DoubleDataKey nrz460_st = new DoubleDataKey(root, "Nrz460_ST", "");
    public static final DoubleDataKey nrz480_eg = new DoubleDataKey(root, "Nrz480_EG", "");
    /**
     * From 520 to 720, the suffixes change to _F and _R. Numbers 540 and 640 have only _F, and 620
     * has only _R. Number 680 is the only key with a _T suffix, and 700 has only _F. There is no
     * 660.
     */
    public static final DoubleDataKey nrz520_f = new DoubleDataKey(root, "Nrz520_F", "");
    public static final DoubleDataKey nrz520_r = new DoubleDataKey(root, "Nrz520_R", "");
    public static final DoubleDataKey nrz540_f = new DoubleDataKey(root, "Nrz540_F", "");
    public static final DoubleDataKey nrz560_f = new DoubleDataKey(root, "Nrz560_F", "");
    public static final DoubleDataKey nrz560_r = new DoubleDataKey(root, "Nrz560_R", "");
    public static final DoubleDataKey nrz580_f = new DoubleDataKey(root, "Nrz580_F", "");
    public static final DoubleDataKey nrz580_r = new DoubleDataKey(root, "Nrz580_R", "");
    public static final DoubleDataKey nrz600_f = new DoubleDataKey(root, "Nrz600_F", "");
    public static final DoubleDataKey nrz600_r = new DoubleDataKey(root, "Nrz600_R", "");
    public static final DoubleDataKey nrz620_r = new DoubleDataKey(root, "Nrz620_R", "");
    public static final DoubleDataKey nrz640_f = new DoubleDataKey(root, "Nrz640_F", "");
    public static final DoubleDataKey nrz680_t = new DoubleDataKey(root, "Nrz680_T", "");
    public static final DoubleDataKey nrz700_f = new DoubleDataKey(root, "Nrz700_F", "");
    public static final DoubleDataKey nrz720_f = new DoubleDataKey(root, "Nrz720_F", "");
    public static final DoubleDataKey nrz720_r = new DoubleDataKey(root, "Nrz720_R", "");
    /**
     * From 740 onward, most numbers pair a _B key with a _K key. Number 760 adds an _F key, which
     * sorts between _B and _K because 'F' falls between those letters. The numbering here runs
     * 740, 760, 780, then 820, so there is no 800.
     */
    public static final DoubleDataKey nrz740_b = new DoubleDataKey(root, "Nrz740_B", "");
    public static final DoubleDataKey nrz740_k = new DoubleDataKey(root, "Nrz740_K", "");
    public static final DoubleDataKey nrz760_b = new DoubleDataKey(root, "Nrz760_B", "");
    public static final DoubleDataKey nrz760_f = new DoubleDataKey(root, "Nrz760_F", "");
    public static final DoubleDataKey nrz760_k = new DoubleDataKey(root, "Nrz760_K", "");
    public static final DoubleDataKey nrz780_b = new DoubleDataKey(root, "Nrz780_B", "");
    public static final DoubleDataKey nrz780_k = new DoubleDataKey(root, "Nrz780_K", "");
    public static final DoubleDataKey nrz820_b = new DoubleDataKey(root, "Nrz820_B", "");
    public static final DoubleDataKey nrz820_k = new DoubleDataKey(root, "Nrz820_K", "");
    public static final DoubleDataKey nrz840_b = new DoubleDataKey(root, "Nrz840_B", "");
    public static final DoubleDataKey nrz840_k = new DoubleDataKey(root, "Nrz840_K", "");
    public static final DoubleDataKey nrz850_b = new DoubleDataKey(root, "Nrz850_B", "");
    public static final DoubleDataKey nrz850_k = new DoubleDataKey(root, "Nrz850_K", "");
    public static final DoubleDataKey nrz870_b = new DoubleDataKey(root, "Nrz870_B", "");
    public static final DoubleDataKey nrz870_k = new DoubleDataKey(root, "Nrz870_K", "");
    public static final DoubleDataKey nrz875_b = new DoubleDataKey(root, "Nrz875_B", "");
    public static final DoubleDataKey nrz875_k = new DoubleDataKey(root, "Nrz875_K", "");
    public static final DoubleDataKey nrz885_b = new DoubleDataKey(root, "Nrz885_B", "");
    public static final DoubleDataKey nrz885_k = new DoubleDataKey(root, "Nrz885_K", "");
    public static final DoubleDataKey nrz890_b = new DoubleDataKey(root, "Nrz890_B", "");
    public static final DoubleDataKey nrz890_k = new DoubleDataKey(root, "Nrz890_K", "");
    public static final DoubleDataKey nrz892_b = new DoubleDataKey(root, "Nrz892_B", "");
    public static final DoubleDataKey nrz892_k = new DoubleDataKey(root, "Nrz892_K", "");
    public static final DoubleDataKey nrz895_b = new DoubleDataKey(root, "Nrz895_B", "");
    public static final DoubleDataKey nrz895_k = new DoubleDataKey(root, "Nrz895_K", "");
    public static final DoubleDataKey nrz897_b = new DoubleDataKey(root, "Nrz897_B", "");
    public static final DoubleDataKey nrz897_k = new DoubleDataKey(root, "Nrz897_K", "");
    /**
     * Numbers 905 and 915 also carry three keys, _B, _F and _K, ordered by letter. The numbers
     * that follow, 925 to 995, return to the _B and _K pair alone, with no 940 and a jump from 950
     * to 995.
     */
    public static final DoubleDataKey nrz905_b = new DoubleDataKey(root, "Nrz905_B", "");
    public static final DoubleDataKey nrz905_f = new DoubleDataKey(root, "Nrz905_F", "");
    public static final DoubleDataKey nrz905_k = new DoubleDataKey(root, "Nrz905_K", "");
    public static final DoubleDataKey nrz915_b = new DoubleDataKey(root, "Nrz915_B", "");
    public static final DoubleDataKey nrz915_f = new DoubleDataKey(root, "Nrz915_F", "");
    public static final DoubleDataKey nrz915_k = new DoubleDataKey(root, "Nrz915_K", "");
    public static final DoubleDataKey nrz925_b = new DoubleDataKey(root, "Nrz925_B", "");
    public static final DoubleDataKey nrz925_k = new DoubleDataKey(root, "Nrz925_K", "");
    public static final DoubleDataKey nrz930_b = new DoubleDataKey(root, "Nrz930_B", "");
    public static final DoubleDataKey nrz930_k = new DoubleDataKey(root, "Nrz930_K", "");
    public static final DoubleDataKey nrz935_b = new DoubleDataKey(root, "Nrz935_B", "");
    public static final DoubleDataKey nrz935_k = new DoubleDataKey(root, "Nrz935_K", "");
    public static final DoubleDataKey nrz950_b = new DoubleDataKey(root, "Nrz950_B", "");
    public static final DoubleDataKey nrz950_k = new DoubleDataKey(root, "Nrz950_K", "");
    public static final DoubleDataKey nrz995_b = new DoubleDataKey(root, "Nrz995_B", "");
    public static final DoubleDataKey nrz995_k = new DoubleDataKey(root, "Nrz995_K", "");
    /**
     * The nine CodeAttribute constants use a different constructor from the double keys. They take
     * a fourth argument, which is false in every declaration here. Their codes start with "Tx", so
     * they sort after every "Dt" and "Nr" code and close the file.
     */
    public static final CodeAttribute tx006 = new CodeAttribute(root, "Tx006", "", false);
    public static final CodeAttribute tx007 = new CodeAttribute(root, "Tx007", "", false);
    public static final CodeAttribute tx008 = new CodeAttribute(root, "Tx008", "", false);
    /**
     * The header attributes continue the same ascending code-string order. "Tx008" precedes
     * "TxHeaderGemeinde" because '0' sorts before 'H', and the six header entries then follow
     * alphabetically by the text after "TxHeader". Each shares root as its owner and passes false
     * as its last argument, like the three numbered Tx attributes above.
     */
    public static final CodeAttribute txHeaderGemeinde = new CodeAttribute(root, "TxHeaderGemeinde", "", false);
    public static final CodeAttribute txHeaderName = new CodeAttribute(root, "TxHeaderName", "", false);
    public static final CodeAttribute txHeaderOrt = new CodeAttribute(root, "TxHeaderOrt", "", false);
    public static final CodeAttribute txHeaderPersNr = new CodeAttribute(root, "TxHeaderPersNr", "", false);
    public static final CodeAttribute txHeaderStrasse = new CodeAttribute(root, "TxHeaderStrasse", "", false);
    /**
     * This is the last static initializer in the class. Once it has run, every public constant
     * refers to a key built against root. Initialization happens once, when the class is first
     * used, and nothing in the class reassigns these constants afterwards.
     */
    public static final CodeAttribute txHeaderVorname = new CodeAttribute(root, "TxHeaderVorname", "", false);
}
