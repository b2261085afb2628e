/*
 * Declares the form named EG_FA on FormSchema.INSTANCE as a single private static instance and
 * exposes its fields as public static constants constructed against it. Besides numbered fields,
 * it carries descriptively named amounts and checkboxes, label and option fields whose strings
 * start with Lb and Li, and four table fields in two naming styles. All fields are created once,
 * in declaration order, when the class is first initialized, for example on the first read of any
 * constant. The class only declares these fields, so any rule linking one value to another lives
 * outside it.
 */
package unnamed;

/**
 * Final, with a private constructor; the formFa initializer is its only caller.
 */
public final class FormFA extends FormContainer {

  /**
   * The Java name is formFa while the form string is EG_FA. This line must precede every field,
   * because a field initialized earlier would receive null as its form.
   */
  final private static FormFA formFa = new FormFA(FormSchema.INSTANCE,
      "EG_FA");

  /**
   * The string AHV is all upper case, unlike the other amount strings. It is a separate field from
   * ahvBeitraegeHaupterwerb and ahvBeitraegeNebenerwerb, and nothing here ties their values
   * together.
   */
  public static final AmountField ahv = new AmountField(formFa, "AHV", "");
  public static final AmountField ahvBeitraegeHaupterwerb = new AmountField(
      formFa, "AhvBeitraegeHaupterwerb", "");
  public static final AmountField ahvBeitraegeNebenerwerb = new AmountField(
      formFa, "AhvBeitraegeNebenerwerb", "");
  /**
   * Numbered checkboxes run without a gap from cb000 to cb016; cbHaupterwerb and cbNebenerwerb
   * follow as named ones.
   */
  public static final CheckboxField cb000 = new CheckboxField(formFa,
      "Cb000", "");
  public static final CheckboxField cb001 = new CheckboxField(formFa,
      "Cb001", "");
  public static final CheckboxField cb002 = new CheckboxField(formFa,
      "Cb002", "");
  public static final CheckboxField cb003 = new CheckboxField(formFa,
      "Cb003", "");
  public static final CheckboxField cb004 = new CheckboxField(formFa,
      "Cb004", "");
  public static final CheckboxField cb005 = new CheckboxField(formFa,
      "Cb005", "");
  public static final CheckboxField cb006 = new CheckboxField(formFa,
      "Cb006", "");
  public static final CheckboxField cb007 = new CheckboxField(formFa,
      "Cb007", "");
  public static final CheckboxField cb008 = new CheckboxField(formFa,
      "Cb008", "");
  public static final CheckboxField cb009 = new CheckboxField(formFa,
      "Cb009", "");
  public static final CheckboxField cb010 = new CheckboxField(formFa,
      "Cb010", "");
  public static final CheckboxField cb011 = new CheckboxField(formFa,
      "Cb011", "");
  public static final CheckboxField cb012 = new CheckboxField(formFa,
      "Cb012", "");
  public static final CheckboxField cb013 = new CheckboxField(formFa,
      "Cb013", "");
  public static final CheckboxField cb014 = new CheckboxField(formFa,
      "Cb014", "");
  public static final CheckboxField cb015 = new CheckboxField(formFa,
      "Cb015", "");
  public static final CheckboxField cb016 = new CheckboxField(formFa,
      "Cb016", "");
  /**
   * This checkbox and cbNebenerwerb sit beside the amount fields haupterwerb, nebenerwerb,
   * einkommenHaupterwerb and einkommenNebenerwerb. This class declares them side by side but does
   * not link a checkbox to any amount.
   */
  public static final CheckboxField cbHaupterwerb = new CheckboxField(formFa,
      "CbHaupterwerb", "");
  public static final CheckboxField cbNebenerwerb = new CheckboxField(formFa,
      "CbNebenerwerb", "");
  public static final AmountField einkommen = new AmountField(formFa,
      "Einkommen", "");
  public static final AmountField einkommenHaupterwerb = new AmountField(
      formFa, "EinkommenHaupterwerb", "");
  public static final AmountField einkommenNebenerwerb = new AmountField(
      formFa, "EinkommenNebenerwerb", "");
  public static final AmountField haupterwerb = new AmountField(formFa,
      "Haupterwerb", "");
  /**
   * The numbered labels are lb131 to lb133; the named labels follow.
   */
  public static final LabelField lb131 = new LabelField(formFa, "Lb131", "");
  public static final LabelField lb132 = new LabelField(formFa, "Lb132", "");
  public static final LabelField lb133 = new LabelField(formFa, "Lb133", "");
  public static final LabelField lbGemeinde = new LabelField(formFa,
      "LbGemeinde", "");
  public static final LabelField lbKanton = new LabelField(formFa, "LbKanton",
      "");
  /**
   * lbKanton and this constant differ in their strings only by the underscore in Lb_Kanton. They
   * are two distinct LabelField objects, so code must pick the constant whose string it needs.
   */
  public static final LabelField lbKantonVariant = new LabelField(formFa,
      "Lb_Kanton", "");
  /**
   * Unlike the Li fields in the D forms, liGemeinde passes false as the fourth OptionField
   * argument, while liKanton below passes true.
   */
  public static final OptionField liGemeinde = new OptionField(formFa,
      "LiGemeinde", "", false);
  public static final OptionField liKanton = new OptionField(formFa,
      "LiKanton", "", true);
  /**
   * The string Link is passed as given, with the same false flag as the Tx fields.
   */
  public static final OptionField link = new OptionField(formFa, "Link", "",
      false);
  public static final AmountField nebenerwerb = new AmountField(formFa,
      "Nebenerwerb", "");
  /**
   * Amount numbers run from nr000 to nr068 but skip nr018, nr036 and nr054. Every other number in
   * that range has a constant whose string matches its Java name with a capital first letter.
   */
  public static final AmountField nr000 = new AmountField(formFa, "Nr000",
      "");
  public static final AmountField nr001 = new AmountField(formFa, "Nr001",
      "");
  public static final AmountField nr002 = new AmountField(formFa, "Nr002",
      "");
  public static final AmountField nr003 = new AmountField(formFa, "Nr003",
      "");
  public static final AmountField nr004 = new AmountField(formFa, "Nr004",
      "");
  public static final AmountField nr005 = new AmountField(formFa, "Nr005",
      "");
  public static final AmountField nr006 = new AmountField(formFa, "Nr006",
      "");
  public static final AmountField nr007 = new AmountField(formFa, "Nr007",
      "");
  public static final AmountField nr008 = new AmountField(formFa, "Nr008",
      "");
  public static final AmountField nr009 = new AmountField(formFa, "Nr009",
      "");
  public static final AmountField nr010 = new AmountField(formFa, "Nr010",
      "");
  public static final AmountField nr011 = new AmountField(formFa, "Nr011",
      "");
  public static final AmountField nr012 = new AmountField(formFa, "Nr012",
      "");
  public static final AmountField nr013 = new AmountField(formFa, "Nr013",
      "");
  public static final AmountField nr014 = new AmountField(formFa, "Nr014",
      "");
  public static final AmountField nr015 = new AmountField(formFa, "Nr015",
      "");
  public static final AmountField nr016 = new AmountField(formFa, "Nr016",
      "");
  public static final AmountField nr017 = new AmountField(formFa, "Nr017",
      "");
  public static final AmountField nr019 = new AmountField(formFa, "Nr019",
      "");
  public static final AmountField nr020 = new AmountField(formFa, "Nr020",
      "");
  public static final AmountField nr021 = new AmountField(formFa, "Nr021",
      "");
  public static final AmountField nr022 = new AmountField(formFa, "Nr022",
      "");
  public static final AmountField nr023 = new AmountField(formFa, "Nr023",
      "");
  public static final AmountField nr024 = new AmountField(formFa, "Nr024",
      "");
  public static final AmountField nr025 = new AmountField(formFa, "Nr025",
      "");
  public static final AmountField nr026 = new AmountField(formFa, "Nr026",
      "");
  public static final AmountField nr027 = new AmountField(formFa, "Nr027",
      "");
  public static final AmountField nr028 = new AmountField(formFa, "Nr028",
      "");
  public static final AmountField nr029 = new AmountField(formFa, "Nr029",
      "");
  public static final AmountField nr030 = new AmountField(formFa, "Nr030",
      "");
  public static final AmountField nr031 = new AmountField(formFa, "Nr031",
      "");
  public static final AmountField nr032 = new AmountField(formFa, "Nr032",
      "");
  public static final AmountField nr033 = new AmountField(formFa, "Nr033",
      "");
  public static final AmountField nr034 = new AmountField(formFa, "Nr034",
      "");
  public static final AmountField nr035 = new AmountField(formFa, "Nr035",
      "");
  public static final AmountField nr037 = new AmountField(formFa, "Nr037",
      "");
  public static final AmountField nr038 = new AmountField(formFa, "Nr038",
      "");
  public static final AmountField nr039 = new AmountField(formFa, "Nr039",
      "");
  public static final AmountField nr040 = new AmountField(formFa, "Nr040",
      "");
  public static final AmountField nr041 = new AmountField(formFa, "Nr041",
      "");
  public static final AmountField nr042 = new AmountField(formFa, "Nr042",
      "");
  public static final AmountField nr043 = new AmountField(formFa, "Nr043",
      "");
  public static final AmountField nr044 = new AmountField(formFa, "Nr044",
      "");
  public static final AmountField nr045 = new AmountField(formFa, "Nr045",
      "");
  public static final AmountField nr046 = new AmountField(formFa, "Nr046",
      "");
  public static final AmountField nr047 = new AmountField(formFa, "Nr047",
      "");
  public static final AmountField nr048 = new AmountField(formFa, "Nr048",
      "");
  public static final AmountField nr049 = new AmountField(formFa, "Nr049",
      "");
  public static final AmountField nr050 = new AmountField(formFa, "Nr050",
      "");
  public static final AmountField nr051 = new AmountField(formFa, "Nr051",
      "");
  public static final AmountField nr052 = new AmountField(formFa, "Nr052",
      "");
  public static final AmountField nr053 = new AmountField(formFa, "Nr053",
      "");
  public static final AmountField nr055 = new AmountField(formFa, "Nr055",
      "");
  public static final AmountField nr056 = new AmountField(formFa, "Nr056",
      "");
  public static final AmountField nr057 = new AmountField(formFa, "Nr057",
      "");
  public static final AmountField nr058 = new AmountField(formFa, "Nr058",
      "");
  public static final AmountField nr059 = new AmountField(formFa, "Nr059",
      "");
  public static final AmountField nr060 = new AmountField(formFa, "Nr060",
      "");
  public static final AmountField nr061 = new AmountField(formFa, "Nr061",
      "");
  public static final AmountField nr062 = new AmountField(formFa, "Nr062",
      "");
  public static final AmountField nr063 = new AmountField(formFa, "Nr063",
      "");
  public static final AmountField nr064 = new AmountField(formFa, "Nr064",
      "");
  public static final AmountField nr065 = new AmountField(formFa, "Nr065",
      "");
  public static final AmountField nr066 = new AmountField(formFa, "Nr066",
      "");
  public static final AmountField nr067 = new AmountField(formFa, "Nr067",
      "");
  public static final AmountField nr068 = new AmountField(formFa, "Nr068",
      "");
  /**
   * Two naming styles sit side by side here. table000 and table001 use Table-prefixed strings,
   * while tb002 and tb003 use Tb. The numbering carries on across the switch, so each string has
   * to be written exactly as declared.
   */
  public static final TableField table000 = new TableField(formFa,
      "Table000", "");
  public static final TableField table001 = new TableField(formFa,
      "Table001", "");
  public static final TableField tb002 = new TableField(formFa, "Tb002", "");
  public static final TableField tb003 = new TableField(formFa, "Tb003", "");
  /**
   * The Tx option fields run from tx000 to tx016 without tx013, and every one passes false as its
   * fourth argument.
   */
  public static final OptionField tx000 = new OptionField(formFa, "Tx000",
      "", false);
  public static final OptionField tx001 = new OptionField(formFa, "Tx001",
      "", false);
  public static final OptionField tx002 = new OptionField(formFa, "Tx002",
      "", false);
  public static final OptionField tx003 = new OptionField(formFa, "Tx003",
      "", false);
  public static final OptionField tx004 = new OptionField(formFa, "Tx004",
      "", false);
  public static final OptionField tx005 = new OptionField(formFa, "Tx005",
      "", false);
  public static final OptionField tx006 = new OptionField(formFa, "Tx006",
      "", false);
  public static final OptionField tx007 = new OptionField(formFa, "Tx007",
      "", false);
  public static final OptionField tx008 = new OptionField(formFa, "Tx008",
      "", false);
  public static final OptionField tx009 = new OptionField(formFa, "Tx009",
      "", false);
  public static final OptionField tx010 = new OptionField(formFa, "Tx010",
      "", false);
  public static final OptionField tx011 = new OptionField(formFa, "Tx011",
      "", false);
  public static final OptionField tx012 = new OptionField(formFa, "Tx012",
      "", false);
  public static final OptionField tx014 = new OptionField(formFa, "Tx014",
      "", false);
  public static final OptionField tx015 = new OptionField(formFa, "Tx015",
      "", false);
  public static final OptionField tx016 = new OptionField(formFa, "Tx016",
      "", false);

  /**
   * The constructor forwards group and name to FormContainer with no further setup.
   */
  private FormFA(FormGroup group, String name) {
    super(group, name);
  }
}
