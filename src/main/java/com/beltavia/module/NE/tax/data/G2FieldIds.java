/*
 * Declares the named keys of one module node, "G2", as static constants, so other code can refer
 * to each value by a typed field instead of a raw string. A single private instance, rootNode, is
 * built against NeuchatelTaxDefinition.instance and passed as the owner to every key, so all keys
 * in the file hang under that one node. The keys differ only in Java type: one TextDataKey, two
 * DateDataKeys, one BooleanDataKey, a long run of DoubleDataKeys and six CodeAttributes. All of
 * them are created once, in declaration order, when the class is first initialized, and no field
 * is reassigned afterwards because each is final.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.BooleanDataKey;
import unnamed.CodeAttribute;
import unnamed.DateDataKey;
import unnamed.DoubleDataKey;
import unnamed.Module2;
import unnamed.ModuleNode;
import unnamed.TextDataKey;

/**
 * The class is final and has only a private constructor, so no code outside it can subclass it or
 * create another instance. Its one object, rootNode, exists to own the keys, and callers reach
 * everything through the static fields. These fields hold object references, not compile-time
 * constants, so the first read of any one of them makes the JVM initialize the whole class, which
 * constructs every key in a single pass from top to bottom.
 */
public final class G2FieldIds extends ModuleNode {

  /**
   * This must stay above every key declaration. Java runs static initializers in textual order, so
   * a key declared above this line would be handed rootNode while it is still null.
   * NeuchatelTaxDefinition.instance is read exactly once, at that moment, and rootNode is built on
   * whatever it holds then. Because rootNode is final, a later change to that field never reaches
   * it. "G2" is the name this node gets under its owner.
   */
  private static final G2FieldIds rootNode = new G2FieldIds(NeuchatelTaxDefinition.instance, "G2");

  /**
   * This is the only TextDataKey. Elsewhere each field name is its id string with a lowercase
   * first letter, as nr000_1 for "Nr000_1", but this one spells the ä of its id as ae, so a text
   * search by field name will not find the id. The id contains a non-ASCII character, so the
   * compiler's source encoding has to match the encoding the file is saved in. If it does not,
   * javac reads a different string and the key is built under a different id.
   */
  public static final TextDataKey cbIsUnterjaehrig = new TextDataKey(rootNode, "CbIsUnterjährig", "");
  /**
   * Dt000 and Dt001 are the two DateDataKeys. Like every key in the file, each takes rootNode as
   * owner and an empty third argument, so at construction the id string is the only argument that
   * tells them apart.
   */
  public static final DateDataKey dt000 = new DateDataKey(rootNode, "Dt000", "");
  public static final DateDataKey dt001 = new DateDataKey(rootNode, "Dt001", "");
  /**
   * This is the one BooleanDataKey. Each field's declared class is the type callers see at compile
   * time. Changing a key's class here changes the type every reference to it must accept. Changing
   * only its id string still compiles everywhere but builds the key under a different name.
   */
  public static final BooleanDataKey lb008 = new BooleanDataKey(rootNode, "Lb008", "");
  /**
   * The DoubleDataKey block starts here. Most numbers from Nr000 to Nr095 come as a triple with
   * suffixes _1, _2 and _3, and each is a separate key, built independently with only rootNode in
   * common. Declarations follow the character order of their id strings, and that order is also
   * the order in which the JVM constructs them.
   */
  public static final DoubleDataKey nr000_1 = new DoubleDataKey(rootNode, "Nr000_1", "");
  public static final DoubleDataKey nr000_2 = new DoubleDataKey(rootNode, "Nr000_2", "");
  public static final DoubleDataKey nr000_3 = new DoubleDataKey(rootNode, "Nr000_3", "");
  public static final DoubleDataKey nr001_1 = new DoubleDataKey(rootNode, "Nr001_1", "");
  public static final DoubleDataKey nr001_2 = new DoubleDataKey(rootNode, "Nr001_2", "");
  public static final DoubleDataKey nr001_3 = new DoubleDataKey(rootNode, "Nr001_3", "");
  public static final DoubleDataKey nr002_1 = new DoubleDataKey(rootNode, "Nr002_1", "");
  public static final DoubleDataKey nr002_2 = new DoubleDataKey(rootNode, "Nr002_2", "");
  public static final DoubleDataKey nr002_3 = new DoubleDataKey(rootNode, "Nr002_3", "");
  public static final DoubleDataKey nr003_1 = new DoubleDataKey(rootNode, "Nr003_1", "");
  public static final DoubleDataKey nr003_2 = new DoubleDataKey(rootNode, "Nr003_2", "");
  public static final DoubleDataKey nr003_3 = new DoubleDataKey(rootNode, "Nr003_3", "");
  public static final DoubleDataKey nr004_1 = new DoubleDataKey(rootNode, "Nr004_1", "");
  public static final DoubleDataKey nr004_2 = new DoubleDataKey(rootNode, "Nr004_2", "");
  public static final DoubleDataKey nr004_3 = new DoubleDataKey(rootNode, "Nr004_3", "");
  public static final DoubleDataKey nr005_1 = new DoubleDataKey(rootNode, "Nr005_1", "");
  public static final DoubleDataKey nr005_2 = new DoubleDataKey(rootNode, "Nr005_2", "");
  public static final DoubleDataKey nr005_3 = new DoubleDataKey(rootNode, "Nr005_3", "");
  /**
   * The numbering in this block jumps, for example from Nr005 to Nr008. Placement follows the id
   * text, not a counter, so a new triple goes where its id sorts: after rootNode and among these
   * lines, never above it.
   */
  public static final DoubleDataKey nr008_1 = new DoubleDataKey(rootNode, "Nr008_1", "");
  public static final DoubleDataKey nr008_2 = new DoubleDataKey(rootNode, "Nr008_2", "");
  public static final DoubleDataKey nr008_3 = new DoubleDataKey(rootNode, "Nr008_3", "");
  public static final DoubleDataKey nr009_1 = new DoubleDataKey(rootNode, "Nr009_1", "");
  public static final DoubleDataKey nr009_2 = new DoubleDataKey(rootNode, "Nr009_2", "");
  public static final DoubleDataKey nr009_3 = new DoubleDataKey(rootNode, "Nr009_3", "");
  public static final DoubleDataKey nr010_1 = new DoubleDataKey(rootNode, "Nr010_1", "");
  public static final DoubleDataKey nr010_2 = new DoubleDataKey(rootNode, "Nr010_2", "");
  public static final DoubleDataKey nr010_3 = new DoubleDataKey(rootNode, "Nr010_3", "");
  public static final DoubleDataKey nr011_1 = new DoubleDataKey(rootNode, "Nr011_1", "");
  public static final DoubleDataKey nr011_2 = new DoubleDataKey(rootNode, "Nr011_2", "");
  public static final DoubleDataKey nr011_3 = new DoubleDataKey(rootNode, "Nr011_3", "");
  public static final DoubleDataKey nr012_1 = new DoubleDataKey(rootNode, "Nr012_1", "");
  public static final DoubleDataKey nr012_2 = new DoubleDataKey(rootNode, "Nr012_2", "");
  public static final DoubleDataKey nr012_3 = new DoubleDataKey(rootNode, "Nr012_3", "");
  public static final DoubleDataKey nr013_1 = new DoubleDataKey(rootNode, "Nr013_1", "");
  public static final DoubleDataKey nr013_2 = new DoubleDataKey(rootNode, "Nr013_2", "");
  public static final DoubleDataKey nr013_3 = new DoubleDataKey(rootNode, "Nr013_3", "");
  public static final DoubleDataKey nr014_1 = new DoubleDataKey(rootNode, "Nr014_1", "");
  public static final DoubleDataKey nr014_2 = new DoubleDataKey(rootNode, "Nr014_2", "");
  public static final DoubleDataKey nr014_3 = new DoubleDataKey(rootNode, "Nr014_3", "");
  public static final DoubleDataKey nr015_1 = new DoubleDataKey(rootNode, "Nr015_1", "");
  public static final DoubleDataKey nr015_2 = new DoubleDataKey(rootNode, "Nr015_2", "");
  public static final DoubleDataKey nr015_3 = new DoubleDataKey(rootNode, "Nr015_3", "");
  public static final DoubleDataKey nr016_1 = new DoubleDataKey(rootNode, "Nr016_1", "");
  public static final DoubleDataKey nr016_2 = new DoubleDataKey(rootNode, "Nr016_2", "");
  public static final DoubleDataKey nr016_3 = new DoubleDataKey(rootNode, "Nr016_3", "");
  public static final DoubleDataKey nr017_1 = new DoubleDataKey(rootNode, "Nr017_1", "");
  public static final DoubleDataKey nr017_2 = new DoubleDataKey(rootNode, "Nr017_2", "");
  public static final DoubleDataKey nr017_3 = new DoubleDataKey(rootNode, "Nr017_3", "");
  public static final DoubleDataKey nr018_1 = new DoubleDataKey(rootNode, "Nr018_1", "");
  public static final DoubleDataKey nr018_2 = new DoubleDataKey(rootNode, "Nr018_2", "");
  public static final DoubleDataKey nr018_3 = new DoubleDataKey(rootNode, "Nr018_3", "");
  public static final DoubleDataKey nr019_1 = new DoubleDataKey(rootNode, "Nr019_1", "");
  public static final DoubleDataKey nr019_2 = new DoubleDataKey(rootNode, "Nr019_2", "");
  public static final DoubleDataKey nr019_3 = new DoubleDataKey(rootNode, "Nr019_3", "");
  public static final DoubleDataKey nr020_1 = new DoubleDataKey(rootNode, "Nr020_1", "");
  public static final DoubleDataKey nr020_2 = new DoubleDataKey(rootNode, "Nr020_2", "");
  public static final DoubleDataKey nr020_3 = new DoubleDataKey(rootNode, "Nr020_3", "");
  public static final DoubleDataKey nr021_1 = new DoubleDataKey(rootNode, "Nr021_1", "");
  public static final DoubleDataKey nr021_2 = new DoubleDataKey(rootNode, "Nr021_2", "");
  public static final DoubleDataKey nr021_3 = new DoubleDataKey(rootNode, "Nr021_3", "");
  public static final DoubleDataKey nr022_1 = new DoubleDataKey(rootNode, "Nr022_1", "");
  public static final DoubleDataKey nr022_2 = new DoubleDataKey(rootNode, "Nr022_2", "");
  public static final DoubleDataKey nr022_3 = new DoubleDataKey(rootNode, "Nr022_3", "");
  public static final DoubleDataKey nr023_1 = new DoubleDataKey(rootNode, "Nr023_1", "");
  public static final DoubleDataKey nr023_2 = new DoubleDataKey(rootNode, "Nr023_2", "");
  public static final DoubleDataKey nr023_3 = new DoubleDataKey(rootNode, "Nr023_3", "");
  /**
   * Nr023 is followed directly by Nr025 and then Nr028. Keys are looked up here only by field
   * name, so nothing in this class depends on the numbers being consecutive.
   */
  public static final DoubleDataKey nr025_1 = new DoubleDataKey(rootNode, "Nr025_1", "");
  public static final DoubleDataKey nr025_2 = new DoubleDataKey(rootNode, "Nr025_2", "");
  public static final DoubleDataKey nr025_3 = new DoubleDataKey(rootNode, "Nr025_3", "");
  public static final DoubleDataKey nr028_1 = new DoubleDataKey(rootNode, "Nr028_1", "");
  public static final DoubleDataKey nr028_2 = new DoubleDataKey(rootNode, "Nr028_2", "");
  public static final DoubleDataKey nr028_3 = new DoubleDataKey(rootNode, "Nr028_3", "");
  public static final DoubleDataKey nr029_1 = new DoubleDataKey(rootNode, "Nr029_1", "");
  public static final DoubleDataKey nr029_2 = new DoubleDataKey(rootNode, "Nr029_2", "");
  public static final DoubleDataKey nr029_3 = new DoubleDataKey(rootNode, "Nr029_3", "");
  public static final DoubleDataKey nr030_1 = new DoubleDataKey(rootNode, "Nr030_1", "");
  public static final DoubleDataKey nr030_2 = new DoubleDataKey(rootNode, "Nr030_2", "");
  public static final DoubleDataKey nr030_3 = new DoubleDataKey(rootNode, "Nr030_3", "");
  public static final DoubleDataKey nr031_1 = new DoubleDataKey(rootNode, "Nr031_1", "");
  public static final DoubleDataKey nr031_2 = new DoubleDataKey(rootNode, "Nr031_2", "");
  public static final DoubleDataKey nr031_3 = new DoubleDataKey(rootNode, "Nr031_3", "");
  public static final DoubleDataKey nr032_1 = new DoubleDataKey(rootNode, "Nr032_1", "");
  public static final DoubleDataKey nr032_2 = new DoubleDataKey(rootNode, "Nr032_2", "");
  public static final DoubleDataKey nr032_3 = new DoubleDataKey(rootNode, "Nr032_3", "");
  public static final DoubleDataKey nr033_1 = new DoubleDataKey(rootNode, "Nr033_1", "");
  public static final DoubleDataKey nr033_2 = new DoubleDataKey(rootNode, "Nr033_2", "");
  public static final DoubleDataKey nr033_3 = new DoubleDataKey(rootNode, "Nr033_3", "");
  /**
   * If any constructor in this list throws, class initialization stops at that point. The first
   * access then fails with ExceptionInInitializerError, and every later access in the same class
   * loader fails with NoClassDefFoundError. After that no key of this class is usable, not just
   * the one whose constructor failed.
   */
  public static final DoubleDataKey nr036_1 = new DoubleDataKey(rootNode, "Nr036_1", "");
  public static final DoubleDataKey nr036_2 = new DoubleDataKey(rootNode, "Nr036_2", "");
  public static final DoubleDataKey nr036_3 = new DoubleDataKey(rootNode, "Nr036_3", "");
  public static final DoubleDataKey nr037_1 = new DoubleDataKey(rootNode, "Nr037_1", "");
  public static final DoubleDataKey nr037_2 = new DoubleDataKey(rootNode, "Nr037_2", "");
  public static final DoubleDataKey nr037_3 = new DoubleDataKey(rootNode, "Nr037_3", "");
  public static final DoubleDataKey nr038_1 = new DoubleDataKey(rootNode, "Nr038_1", "");
  public static final DoubleDataKey nr038_2 = new DoubleDataKey(rootNode, "Nr038_2", "");
  public static final DoubleDataKey nr038_3 = new DoubleDataKey(rootNode, "Nr038_3", "");
  public static final DoubleDataKey nr039_1 = new DoubleDataKey(rootNode, "Nr039_1", "");
  public static final DoubleDataKey nr039_2 = new DoubleDataKey(rootNode, "Nr039_2", "");
  public static final DoubleDataKey nr039_3 = new DoubleDataKey(rootNode, "Nr039_3", "");
  public static final DoubleDataKey nr040_1 = new DoubleDataKey(rootNode, "Nr040_1", "");
  public static final DoubleDataKey nr040_2 = new DoubleDataKey(rootNode, "Nr040_2", "");
  public static final DoubleDataKey nr040_3 = new DoubleDataKey(rootNode, "Nr040_3", "");
  public static final DoubleDataKey nr041_1 = new DoubleDataKey(rootNode, "Nr041_1", "");
  public static final DoubleDataKey nr041_2 = new DoubleDataKey(rootNode, "Nr041_2", "");
  public static final DoubleDataKey nr041_3 = new DoubleDataKey(rootNode, "Nr041_3", "");
  public static final DoubleDataKey nr042_1 = new DoubleDataKey(rootNode, "Nr042_1", "");
  public static final DoubleDataKey nr042_2 = new DoubleDataKey(rootNode, "Nr042_2", "");
  public static final DoubleDataKey nr042_3 = new DoubleDataKey(rootNode, "Nr042_3", "");
  public static final DoubleDataKey nr043_1 = new DoubleDataKey(rootNode, "Nr043_1", "");
  public static final DoubleDataKey nr043_2 = new DoubleDataKey(rootNode, "Nr043_2", "");
  public static final DoubleDataKey nr043_3 = new DoubleDataKey(rootNode, "Nr043_3", "");
  public static final DoubleDataKey nr044_1 = new DoubleDataKey(rootNode, "Nr044_1", "");
  public static final DoubleDataKey nr044_2 = new DoubleDataKey(rootNode, "Nr044_2", "");
  public static final DoubleDataKey nr044_3 = new DoubleDataKey(rootNode, "Nr044_3", "");
  public static final DoubleDataKey nr045_1 = new DoubleDataKey(rootNode, "Nr045_1", "");
  public static final DoubleDataKey nr045_2 = new DoubleDataKey(rootNode, "Nr045_2", "");
  public static final DoubleDataKey nr045_3 = new DoubleDataKey(rootNode, "Nr045_3", "");
  public static final DoubleDataKey nr046_1 = new DoubleDataKey(rootNode, "Nr046_1", "");
  public static final DoubleDataKey nr046_2 = new DoubleDataKey(rootNode, "Nr046_2", "");
  public static final DoubleDataKey nr046_3 = new DoubleDataKey(rootNode, "Nr046_3", "");
  public static final DoubleDataKey nr047_1 = new DoubleDataKey(rootNode, "Nr047_1", "");
  public static final DoubleDataKey nr047_2 = new DoubleDataKey(rootNode, "Nr047_2", "");
  public static final DoubleDataKey nr047_3 = new DoubleDataKey(rootNode, "Nr047_3", "");
  public static final DoubleDataKey nr048_1 = new DoubleDataKey(rootNode, "Nr048_1", "");
  public static final DoubleDataKey nr048_2 = new DoubleDataKey(rootNode, "Nr048_2", "");
  public static final DoubleDataKey nr048_3 = new DoubleDataKey(rootNode, "Nr048_3", "");
  public static final DoubleDataKey nr049_1 = new DoubleDataKey(rootNode, "Nr049_1", "");
  public static final DoubleDataKey nr049_2 = new DoubleDataKey(rootNode, "Nr049_2", "");
  public static final DoubleDataKey nr049_3 = new DoubleDataKey(rootNode, "Nr049_3", "");
  public static final DoubleDataKey nr050_1 = new DoubleDataKey(rootNode, "Nr050_1", "");
  public static final DoubleDataKey nr050_2 = new DoubleDataKey(rootNode, "Nr050_2", "");
  public static final DoubleDataKey nr050_3 = new DoubleDataKey(rootNode, "Nr050_3", "");
  public static final DoubleDataKey nr058_1 = new DoubleDataKey(rootNode, "Nr058_1", "");
  public static final DoubleDataKey nr058_2 = new DoubleDataKey(rootNode, "Nr058_2", "");
  public static final DoubleDataKey nr058_3 = new DoubleDataKey(rootNode, "Nr058_3", "");
  public static final DoubleDataKey nr059_1 = new DoubleDataKey(rootNode, "Nr059_1", "");
  public static final DoubleDataKey nr059_2 = new DoubleDataKey(rootNode, "Nr059_2", "");
  public static final DoubleDataKey nr059_3 = new DoubleDataKey(rootNode, "Nr059_3", "");
  /**
   * The JVM runs this initialization once per class loader, under its class-initialization lock. A
   * thread that reads any field here waits until every key, down to the last CodeAttribute, has
   * been constructed, so all threads see the same key objects.
   */
  public static final DoubleDataKey nr060_1 = new DoubleDataKey(rootNode, "Nr060_1", "");
  public static final DoubleDataKey nr060_2 = new DoubleDataKey(rootNode, "Nr060_2", "");
  public static final DoubleDataKey nr060_3 = new DoubleDataKey(rootNode, "Nr060_3", "");
  public static final DoubleDataKey nr061_1 = new DoubleDataKey(rootNode, "Nr061_1", "");
  public static final DoubleDataKey nr061_2 = new DoubleDataKey(rootNode, "Nr061_2", "");
  public static final DoubleDataKey nr061_3 = new DoubleDataKey(rootNode, "Nr061_3", "");
  public static final DoubleDataKey nr062_1 = new DoubleDataKey(rootNode, "Nr062_1", "");
  public static final DoubleDataKey nr062_2 = new DoubleDataKey(rootNode, "Nr062_2", "");
  public static final DoubleDataKey nr062_3 = new DoubleDataKey(rootNode, "Nr062_3", "");
  public static final DoubleDataKey nr063_1 = new DoubleDataKey(rootNode, "Nr063_1", "");
  public static final DoubleDataKey nr063_2 = new DoubleDataKey(rootNode, "Nr063_2", "");
  public static final DoubleDataKey nr063_3 = new DoubleDataKey(rootNode, "Nr063_3", "");
  public static final DoubleDataKey nr064_1 = new DoubleDataKey(rootNode, "Nr064_1", "");
  public static final DoubleDataKey nr064_2 = new DoubleDataKey(rootNode, "Nr064_2", "");
  public static final DoubleDataKey nr064_3 = new DoubleDataKey(rootNode, "Nr064_3", "");
  public static final DoubleDataKey nr065_1 = new DoubleDataKey(rootNode, "Nr065_1", "");
  public static final DoubleDataKey nr065_2 = new DoubleDataKey(rootNode, "Nr065_2", "");
  public static final DoubleDataKey nr065_3 = new DoubleDataKey(rootNode, "Nr065_3", "");
  public static final DoubleDataKey nr066_1 = new DoubleDataKey(rootNode, "Nr066_1", "");
  public static final DoubleDataKey nr066_2 = new DoubleDataKey(rootNode, "Nr066_2", "");
  public static final DoubleDataKey nr066_3 = new DoubleDataKey(rootNode, "Nr066_3", "");
  public static final DoubleDataKey nr067_1 = new DoubleDataKey(rootNode, "Nr067_1", "");
  public static final DoubleDataKey nr067_2 = new DoubleDataKey(rootNode, "Nr067_2", "");
  public static final DoubleDataKey nr067_3 = new DoubleDataKey(rootNode, "Nr067_3", "");
  public static final DoubleDataKey nr068_1 = new DoubleDataKey(rootNode, "Nr068_1", "");
  public static final DoubleDataKey nr068_2 = new DoubleDataKey(rootNode, "Nr068_2", "");
  public static final DoubleDataKey nr068_3 = new DoubleDataKey(rootNode, "Nr068_3", "");
  public static final DoubleDataKey nr069_1 = new DoubleDataKey(rootNode, "Nr069_1", "");
  public static final DoubleDataKey nr069_2 = new DoubleDataKey(rootNode, "Nr069_2", "");
  public static final DoubleDataKey nr069_3 = new DoubleDataKey(rootNode, "Nr069_3", "");
  /**
   * This key sits before nr070_1 because keys follow the character order of their ids. "Nr0703"
   * and "Nr070_1" first differ at the sixth character, where '3' (0x33) sorts before '_' (0x5F).
   */
  public static final DoubleDataKey nr0703 = new DoubleDataKey(rootNode, "Nr0703", "");
  /**
   * For Nr070 only the _1 and _2 suffixes are declared. nr0703 above is a separate key whose id is
   * "Nr0703".
   */
  public static final DoubleDataKey nr070_1 = new DoubleDataKey(rootNode, "Nr070_1", "");
  public static final DoubleDataKey nr070_2 = new DoubleDataKey(rootNode, "Nr070_2", "");
  public static final DoubleDataKey nr071_1 = new DoubleDataKey(rootNode, "Nr071_1", "");
  public static final DoubleDataKey nr071_2 = new DoubleDataKey(rootNode, "Nr071_2", "");
  public static final DoubleDataKey nr071_3 = new DoubleDataKey(rootNode, "Nr071_3", "");
  public static final DoubleDataKey nr072_1 = new DoubleDataKey(rootNode, "Nr072_1", "");
  public static final DoubleDataKey nr072_2 = new DoubleDataKey(rootNode, "Nr072_2", "");
  public static final DoubleDataKey nr072_3 = new DoubleDataKey(rootNode, "Nr072_3", "");
  public static final DoubleDataKey nr073_1 = new DoubleDataKey(rootNode, "Nr073_1", "");
  public static final DoubleDataKey nr073_2 = new DoubleDataKey(rootNode, "Nr073_2", "");
  public static final DoubleDataKey nr073_3 = new DoubleDataKey(rootNode, "Nr073_3", "");
  public static final DoubleDataKey nr074_1 = new DoubleDataKey(rootNode, "Nr074_1", "");
  public static final DoubleDataKey nr074_2 = new DoubleDataKey(rootNode, "Nr074_2", "");
  public static final DoubleDataKey nr074_3 = new DoubleDataKey(rootNode, "Nr074_3", "");
  public static final DoubleDataKey nr075_1 = new DoubleDataKey(rootNode, "Nr075_1", "");
  public static final DoubleDataKey nr075_2 = new DoubleDataKey(rootNode, "Nr075_2", "");
  public static final DoubleDataKey nr075_3 = new DoubleDataKey(rootNode, "Nr075_3", "");
  public static final DoubleDataKey nr076_1 = new DoubleDataKey(rootNode, "Nr076_1", "");
  public static final DoubleDataKey nr076_2 = new DoubleDataKey(rootNode, "Nr076_2", "");
  public static final DoubleDataKey nr076_3 = new DoubleDataKey(rootNode, "Nr076_3", "");
  public static final DoubleDataKey nr077_1 = new DoubleDataKey(rootNode, "Nr077_1", "");
  public static final DoubleDataKey nr077_2 = new DoubleDataKey(rootNode, "Nr077_2", "");
  public static final DoubleDataKey nr077_3 = new DoubleDataKey(rootNode, "Nr077_3", "");
  public static final DoubleDataKey nr078_1 = new DoubleDataKey(rootNode, "Nr078_1", "");
  public static final DoubleDataKey nr078_2 = new DoubleDataKey(rootNode, "Nr078_2", "");
  public static final DoubleDataKey nr078_3 = new DoubleDataKey(rootNode, "Nr078_3", "");
  public static final DoubleDataKey nr079_1 = new DoubleDataKey(rootNode, "Nr079_1", "");
  public static final DoubleDataKey nr079_2 = new DoubleDataKey(rootNode, "Nr079_2", "");
  public static final DoubleDataKey nr079_3 = new DoubleDataKey(rootNode, "Nr079_3", "");
  public static final DoubleDataKey nr081_1 = new DoubleDataKey(rootNode, "Nr081_1", "");
  public static final DoubleDataKey nr081_2 = new DoubleDataKey(rootNode, "Nr081_2", "");
  public static final DoubleDataKey nr081_3 = new DoubleDataKey(rootNode, "Nr081_3", "");
  public static final DoubleDataKey nr082_1 = new DoubleDataKey(rootNode, "Nr082_1", "");
  public static final DoubleDataKey nr082_2 = new DoubleDataKey(rootNode, "Nr082_2", "");
  public static final DoubleDataKey nr082_3 = new DoubleDataKey(rootNode, "Nr082_3", "");
  public static final DoubleDataKey nr083_1 = new DoubleDataKey(rootNode, "Nr083_1", "");
  public static final DoubleDataKey nr083_2 = new DoubleDataKey(rootNode, "Nr083_2", "");
  public static final DoubleDataKey nr083_3 = new DoubleDataKey(rootNode, "Nr083_3", "");
  public static final DoubleDataKey nr085_1 = new DoubleDataKey(rootNode, "Nr085_1", "");
  public static final DoubleDataKey nr085_2 = new DoubleDataKey(rootNode, "Nr085_2", "");
  public static final DoubleDataKey nr085_3 = new DoubleDataKey(rootNode, "Nr085_3", "");
  public static final DoubleDataKey nr086_1 = new DoubleDataKey(rootNode, "Nr086_1", "");
  public static final DoubleDataKey nr086_2 = new DoubleDataKey(rootNode, "Nr086_2", "");
  public static final DoubleDataKey nr086_3 = new DoubleDataKey(rootNode, "Nr086_3", "");
  public static final DoubleDataKey nr087_1 = new DoubleDataKey(rootNode, "Nr087_1", "");
  public static final DoubleDataKey nr087_2 = new DoubleDataKey(rootNode, "Nr087_2", "");
  public static final DoubleDataKey nr087_3 = new DoubleDataKey(rootNode, "Nr087_3", "");
  public static final DoubleDataKey nr088_1 = new DoubleDataKey(rootNode, "Nr088_1", "");
  public static final DoubleDataKey nr088_2 = new DoubleDataKey(rootNode, "Nr088_2", "");
  public static final DoubleDataKey nr088_3 = new DoubleDataKey(rootNode, "Nr088_3", "");
  public static final DoubleDataKey nr092_1 = new DoubleDataKey(rootNode, "Nr092_1", "");
  public static final DoubleDataKey nr092_2 = new DoubleDataKey(rootNode, "Nr092_2", "");
  public static final DoubleDataKey nr092_3 = new DoubleDataKey(rootNode, "Nr092_3", "");
  public static final DoubleDataKey nr093_1 = new DoubleDataKey(rootNode, "Nr093_1", "");
  public static final DoubleDataKey nr093_2 = new DoubleDataKey(rootNode, "Nr093_2", "");
  public static final DoubleDataKey nr093_3 = new DoubleDataKey(rootNode, "Nr093_3", "");
  public static final DoubleDataKey nr094_1 = new DoubleDataKey(rootNode, "Nr094_1", "");
  public static final DoubleDataKey nr094_2 = new DoubleDataKey(rootNode, "Nr094_2", "");
  public static final DoubleDataKey nr094_3 = new DoubleDataKey(rootNode, "Nr094_3", "");
  public static final DoubleDataKey nr095_1 = new DoubleDataKey(rootNode, "Nr095_1", "");
  public static final DoubleDataKey nr095_2 = new DoubleDataKey(rootNode, "Nr095_2", "");
  public static final DoubleDataKey nr095_3 = new DoubleDataKey(rootNode, "Nr095_3", "");
  /**
   * These keys have plain numbers with no suffix, running from Nr369 to Nr407. They come after the
   * whole Nr0xx block because, in the fourth character, '3' and '4' sort after '0'. Some numbers
   * in this range are not declared, and the sort order still holds across those jumps.
   */
  public static final DoubleDataKey nr369 = new DoubleDataKey(rootNode, "Nr369", "");
  public static final DoubleDataKey nr370 = new DoubleDataKey(rootNode, "Nr370", "");
  public static final DoubleDataKey nr371 = new DoubleDataKey(rootNode, "Nr371", "");
  public static final DoubleDataKey nr372 = new DoubleDataKey(rootNode, "Nr372", "");
  public static final DoubleDataKey nr373 = new DoubleDataKey(rootNode, "Nr373", "");
  public static final DoubleDataKey nr374 = new DoubleDataKey(rootNode, "Nr374", "");
  public static final DoubleDataKey nr375 = new DoubleDataKey(rootNode, "Nr375", "");
  public static final DoubleDataKey nr376 = new DoubleDataKey(rootNode, "Nr376", "");
  public static final DoubleDataKey nr377 = new DoubleDataKey(rootNode, "Nr377", "");
  public static final DoubleDataKey nr378 = new DoubleDataKey(rootNode, "Nr378", "");
  public static final DoubleDataKey nr379 = new DoubleDataKey(rootNode, "Nr379", "");
  public static final DoubleDataKey nr380 = new DoubleDataKey(rootNode, "Nr380", "");
  public static final DoubleDataKey nr381 = new DoubleDataKey(rootNode, "Nr381", "");
  public static final DoubleDataKey nr382 = new DoubleDataKey(rootNode, "Nr382", "");
  public static final DoubleDataKey nr383 = new DoubleDataKey(rootNode, "Nr383", "");
  public static final DoubleDataKey nr385 = new DoubleDataKey(rootNode, "Nr385", "");
  public static final DoubleDataKey nr386 = new DoubleDataKey(rootNode, "Nr386", "");
  public static final DoubleDataKey nr387 = new DoubleDataKey(rootNode, "Nr387", "");
  public static final DoubleDataKey nr388 = new DoubleDataKey(rootNode, "Nr388", "");
  public static final DoubleDataKey nr389 = new DoubleDataKey(rootNode, "Nr389", "");
  public static final DoubleDataKey nr390 = new DoubleDataKey(rootNode, "Nr390", "");
  public static final DoubleDataKey nr391 = new DoubleDataKey(rootNode, "Nr391", "");
  public static final DoubleDataKey nr392 = new DoubleDataKey(rootNode, "Nr392", "");
  public static final DoubleDataKey nr393 = new DoubleDataKey(rootNode, "Nr393", "");
  public static final DoubleDataKey nr394 = new DoubleDataKey(rootNode, "Nr394", "");
  public static final DoubleDataKey nr395 = new DoubleDataKey(rootNode, "Nr395", "");
  public static final DoubleDataKey nr396 = new DoubleDataKey(rootNode, "Nr396", "");
  public static final DoubleDataKey nr397 = new DoubleDataKey(rootNode, "Nr397", "");
  public static final DoubleDataKey nr398 = new DoubleDataKey(rootNode, "Nr398", "");
  public static final DoubleDataKey nr399 = new DoubleDataKey(rootNode, "Nr399", "");
  public static final DoubleDataKey nr401 = new DoubleDataKey(rootNode, "Nr401", "");
  public static final DoubleDataKey nr402 = new DoubleDataKey(rootNode, "Nr402", "");
  public static final DoubleDataKey nr403 = new DoubleDataKey(rootNode, "Nr403", "");
  public static final DoubleDataKey nr405 = new DoubleDataKey(rootNode, "Nr405", "");
  public static final DoubleDataKey nr406 = new DoubleDataKey(rootNode, "Nr406", "");
  public static final DoubleDataKey nr407 = new DoubleDataKey(rootNode, "Nr407", "");
  /**
   * The Nrz keys carry a letter suffix after the underscore (_B, _K, _EG, _ST or _R), used here
   * exactly as written in their ids. They follow Nr407 because 'z' sorts after every digit. Within
   * a number, the suffixes appear in their own character order, for example _B before _K and _EG
   * before _ST.
   */
  public static final DoubleDataKey nrz1115_B = new DoubleDataKey(rootNode, "Nrz1115_B", "");
  public static final DoubleDataKey nrz1115_K = new DoubleDataKey(rootNode, "Nrz1115_K", "");
  public static final DoubleDataKey nrz1140_B = new DoubleDataKey(rootNode, "Nrz1140_B", "");
  public static final DoubleDataKey nrz1140_K = new DoubleDataKey(rootNode, "Nrz1140_K", "");
  public static final DoubleDataKey nrz1200_K = new DoubleDataKey(rootNode, "Nrz1200_K", "");
  /**
   * Here nrz120_EG comes after nrz1200_K, and nrz1220_B after nrz120_ST. Comparing "Nrz120_EG"
   * with "Nrz1200_K", the first difference is '_' (0x5F) against '0' (0x30), so the shorter number
   * sorts later. Comparing "Nrz1220_B" with "Nrz120_ST", '2' beats '0' at the fifth character.
   */
  public static final DoubleDataKey nrz120_EG = new DoubleDataKey(rootNode, "Nrz120_EG", "");
  public static final DoubleDataKey nrz120_ST = new DoubleDataKey(rootNode, "Nrz120_ST", "");
  public static final DoubleDataKey nrz1220_B = new DoubleDataKey(rootNode, "Nrz1220_B", "");
  public static final DoubleDataKey nrz1220_K = new DoubleDataKey(rootNode, "Nrz1220_K", "");
  public static final DoubleDataKey nrz140_EG = new DoubleDataKey(rootNode, "Nrz140_EG", "");
  public static final DoubleDataKey nrz140_ST = new DoubleDataKey(rootNode, "Nrz140_ST", "");
  public static final DoubleDataKey nrz160_EG = new DoubleDataKey(rootNode, "Nrz160_EG", "");
  public static final DoubleDataKey nrz160_ST = new DoubleDataKey(rootNode, "Nrz160_ST", "");
  public static final DoubleDataKey nrz180_ST = new DoubleDataKey(rootNode, "Nrz180_ST", "");
  public static final DoubleDataKey nrz200_EG = new DoubleDataKey(rootNode, "Nrz200_EG", "");
  public static final DoubleDataKey nrz220_EG = new DoubleDataKey(rootNode, "Nrz220_EG", "");
  public static final DoubleDataKey nrz220_ST = new DoubleDataKey(rootNode, "Nrz220_ST", "");
  /**
   * Nrz238 and Nrz239 exist only with the _B suffix, between numbers that have _EG and _ST keys.
   * Suffixes are chosen per number, not per range.
   */
  public static final DoubleDataKey nrz238_B = new DoubleDataKey(rootNode, "Nrz238_B", "");
  public static final DoubleDataKey nrz239_B = new DoubleDataKey(rootNode, "Nrz239_B", "");
  public static final DoubleDataKey nrz240_EG = new DoubleDataKey(rootNode, "Nrz240_EG", "");
  public static final DoubleDataKey nrz240_ST = new DoubleDataKey(rootNode, "Nrz240_ST", "");
  public static final DoubleDataKey nrz250_B = new DoubleDataKey(rootNode, "Nrz250_B", "");
  public static final DoubleDataKey nrz260_EG = new DoubleDataKey(rootNode, "Nrz260_EG", "");
  public static final DoubleDataKey nrz260_ST = new DoubleDataKey(rootNode, "Nrz260_ST", "");
  public static final DoubleDataKey nrz280_EG = new DoubleDataKey(rootNode, "Nrz280_EG", "");
  public static final DoubleDataKey nrz280_ST = new DoubleDataKey(rootNode, "Nrz280_ST", "");
  public static final DoubleDataKey nrz300_EG = new DoubleDataKey(rootNode, "Nrz300_EG", "");
  public static final DoubleDataKey nrz300_ST = new DoubleDataKey(rootNode, "Nrz300_ST", "");
  public static final DoubleDataKey nrz320_EG = new DoubleDataKey(rootNode, "Nrz320_EG", "");
  public static final DoubleDataKey nrz320_ST = new DoubleDataKey(rootNode, "Nrz320_ST", "");
  public static final DoubleDataKey nrz340_EG = new DoubleDataKey(rootNode, "Nrz340_EG", "");
  public static final DoubleDataKey nrz340_ST = new DoubleDataKey(rootNode, "Nrz340_ST", "");
  public static final DoubleDataKey nrz380_EG = new DoubleDataKey(rootNode, "Nrz380_EG", "");
  public static final DoubleDataKey nrz380_ST = new DoubleDataKey(rootNode, "Nrz380_ST", "");
  public static final DoubleDataKey nrz400_EG = new DoubleDataKey(rootNode, "Nrz400_EG", "");
  public static final DoubleDataKey nrz400_ST = new DoubleDataKey(rootNode, "Nrz400_ST", "");
  public static final DoubleDataKey nrz420_EG = new DoubleDataKey(rootNode, "Nrz420_EG", "");
  public static final DoubleDataKey nrz420_ST = new DoubleDataKey(rootNode, "Nrz420_ST", "");
  public static final DoubleDataKey nrz440_EG = new DoubleDataKey(rootNode, "Nrz440_EG", "");
  public static final DoubleDataKey nrz440_ST = new DoubleDataKey(rootNode, "Nrz440_ST", "");
  public static final DoubleDataKey nrz460_EG = new DoubleDataKey(rootNode, "Nrz460_EG", "");
  public static final DoubleDataKey nrz460_ST = new DoubleDataKey(rootNode, "Nrz460_ST", "");
  public static final DoubleDataKey nrz480_EG = new DoubleDataKey(rootNode, "Nrz480_EG", "");
  /**
   * The _R keys from Nrz520 to Nrz720 stand alone, with no partner key of another suffix for the
   * same number.
   */
  public static final DoubleDataKey nrz520_R = new DoubleDataKey(rootNode, "Nrz520_R", "");
  public static final DoubleDataKey nrz560_R = new DoubleDataKey(rootNode, "Nrz560_R", "");
  public static final DoubleDataKey nrz580_R = new DoubleDataKey(rootNode, "Nrz580_R", "");
  public static final DoubleDataKey nrz600_R = new DoubleDataKey(rootNode, "Nrz600_R", "");
  public static final DoubleDataKey nrz620_R = new DoubleDataKey(rootNode, "Nrz620_R", "");
  public static final DoubleDataKey nrz720_R = new DoubleDataKey(rootNode, "Nrz720_R", "");
  /**
   * From Nrz740 to the end of the Nrz block, every number has both a _B and a _K key, declared
   * with B first because 'B' sorts before 'K'.
   */
  public static final DoubleDataKey nrz740_B = new DoubleDataKey(rootNode, "Nrz740_B", "");
  public static final DoubleDataKey nrz740_K = new DoubleDataKey(rootNode, "Nrz740_K", "");
  public static final DoubleDataKey nrz760_B = new DoubleDataKey(rootNode, "Nrz760_B", "");
  public static final DoubleDataKey nrz760_K = new DoubleDataKey(rootNode, "Nrz760_K", "");
  public static final DoubleDataKey nrz780_B = new DoubleDataKey(rootNode, "Nrz780_B", "");
  public static final DoubleDataKey nrz780_K = new DoubleDataKey(rootNode, "Nrz780_K", "");
  public static final DoubleDataKey nrz820_B = new DoubleDataKey(rootNode, "Nrz820_B", "");
  public static final DoubleDataKey nrz820_K = new DoubleDataKey(rootNode, "Nrz820_K", "");
  public static final DoubleDataKey nrz840_B = new DoubleDataKey(rootNode, "Nrz840_B", "");
  public static final DoubleDataKey nrz840_K = new DoubleDataKey(rootNode, "Nrz840_K", "");
  public static final DoubleDataKey nrz850_B = new DoubleDataKey(rootNode, "Nrz850_B", "");
  public static final DoubleDataKey nrz850_K = new DoubleDataKey(rootNode, "Nrz850_K", "");
  public static final DoubleDataKey nrz870_B = new DoubleDataKey(rootNode, "Nrz870_B", "");
  public static final DoubleDataKey nrz870_K = new DoubleDataKey(rootNode, "Nrz870_K", "");
  public static final DoubleDataKey nrz875_B = new DoubleDataKey(rootNode, "Nrz875_B", "");
  public static final DoubleDataKey nrz875_K = new DoubleDataKey(rootNode, "Nrz875_K", "");
  public static final DoubleDataKey nrz885_B = new DoubleDataKey(rootNode, "Nrz885_B", "");
  public static final DoubleDataKey nrz885_K = new DoubleDataKey(rootNode, "Nrz885_K", "");
  public static final DoubleDataKey nrz890_B = new DoubleDataKey(rootNode, "Nrz890_B", "");
  public static final DoubleDataKey nrz890_K = new DoubleDataKey(rootNode, "Nrz890_K", "");
  public static final DoubleDataKey nrz892_B = new DoubleDataKey(rootNode, "Nrz892_B", "");
  public static final DoubleDataKey nrz892_K = new DoubleDataKey(rootNode, "Nrz892_K", "");
  public static final DoubleDataKey nrz895_B = new DoubleDataKey(rootNode, "Nrz895_B", "");
  public static final DoubleDataKey nrz895_K = new DoubleDataKey(rootNode, "Nrz895_K", "");
  public static final DoubleDataKey nrz897_B = new DoubleDataKey(rootNode, "Nrz897_B", "");
  public static final DoubleDataKey nrz897_K = new DoubleDataKey(rootNode, "Nrz897_K", "");
  public static final DoubleDataKey nrz905_B = new DoubleDataKey(rootNode, "Nrz905_B", "");
  public static final DoubleDataKey nrz905_K = new DoubleDataKey(rootNode, "Nrz905_K", "");
  public static final DoubleDataKey nrz915_B = new DoubleDataKey(rootNode, "Nrz915_B", "");
  public static final DoubleDataKey nrz915_K = new DoubleDataKey(rootNode, "Nrz915_K", "");
  public static final DoubleDataKey nrz925_B = new DoubleDataKey(rootNode, "Nrz925_B", "");
  public static final DoubleDataKey nrz925_K = new DoubleDataKey(rootNode, "Nrz925_K", "");
  public static final DoubleDataKey nrz930_B = new DoubleDataKey(rootNode, "Nrz930_B", "");
  public static final DoubleDataKey nrz930_K = new DoubleDataKey(rootNode, "Nrz930_K", "");
  public static final DoubleDataKey nrz935_B = new DoubleDataKey(rootNode, "Nrz935_B", "");
  public static final DoubleDataKey nrz935_K = new DoubleDataKey(rootNode, "Nrz935_K", "");
  public static final DoubleDataKey nrz950_B = new DoubleDataKey(rootNode, "Nrz950_B", "");
  public static final DoubleDataKey nrz950_K = new DoubleDataKey(rootNode, "Nrz950_K", "");
  /**
   * This is the last DoubleDataKey. The CodeAttributes follow it because their ids start with
   * "Tx", and 'T' sorts after 'N'.
   */
  public static final DoubleDataKey nrz995_B = new DoubleDataKey(rootNode, "Nrz995_B", "");
  public static final DoubleDataKey nrz995_K = new DoubleDataKey(rootNode, "Nrz995_K", "");

  /**
   * CodeAttribute is a different class from the DataKey types above and takes a fourth argument,
   * which is false for each of these six. They still share rootNode as owner. Their ids all begin
   * with "TxHeader", and the order Gemeinde, Name, Ort, PersNr, Strasse, Vorname is the plain
   * character order of those ids.
   */
  public static final CodeAttribute txHeaderGemeinde = new CodeAttribute(rootNode, "TxHeaderGemeinde", "", false);
  public static final CodeAttribute txHeaderName = new CodeAttribute(rootNode, "TxHeaderName", "", false);
  public static final CodeAttribute txHeaderOrt = new CodeAttribute(rootNode, "TxHeaderOrt", "", false);
  public static final CodeAttribute txHeaderPersNr = new CodeAttribute(rootNode, "TxHeaderPersNr", "", false);
  public static final CodeAttribute txHeaderStrasse = new CodeAttribute(rootNode, "TxHeaderStrasse", "", false);
  public static final CodeAttribute txHeaderVorname = new CodeAttribute(rootNode, "TxHeaderVorname", "", false);


  /**
   * This constructor is called only by the rootNode initializer, and it passes the owner and name
   * straight to ModuleNode. Because the parameter is typed Module2,
   * NeuchatelTaxDefinition.instance must be declared as Module2 or a subtype for this class to
   * compile.
   */
  private G2FieldIds(Module2 group, String name) {
    super(group, name);
  }

}
