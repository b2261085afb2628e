/*
 * Builds the list of bindings between one form's fields and paths in a data tree, all in one
 * createBindings call. The paths come from the /asset, /assetDevelopment, /deductions,
 * /development, /personalData and /revenue trees. For each group of fields the method first
 * resolves a scope from the given root, then adds a binding for each field with that scope and a
 * full path under it, so each binding depends on the scope set just before it. Simple fields go
 * through createBinding with a key, the scope and a path. Table fields go through
 * createMultiBinding with matching arrays of column names and keys, and a table that isTemplated
 * reports as templated also gets a submodule binding built from getSource() and this builder. The
 * returned list keeps the order in which the bindings were added.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingBuilder;
import unnamed.DataKey;
import unnamed.DataModelSession;
import unnamed.FormModule;
import unnamed.ScopeView;
import unnamed.SubmoduleDirectory;

/**
 * Builds the full list of form-field bindings for the tax data form, each pairing a RentalIncomeFormFields
 * field with a data path below the given root scope.
 */
public class TaxDataFormBuilder extends BindingBuilder {

  /**
   * Holds no fields of its own: the module, data model session and binding factory go to
   * BindingBuilder unchanged. Apart from its root and vars arguments, createBindings reaches
   * everything through inherited methods: resolvePath, substitute, createBinding,
   * createMultiBinding, isTemplated and getSource.
   */
  public TaxDataFormBuilder(
          FormModule module,
          DataModelSession dataModelSession,
          BindingFactory bindingFactory) {
    super(module, dataModelSession, bindingFactory);
  }

  /**
   * Every path string passes through substitute with vars before use, so the placeholders a path
   * may hold are filled per call; the same vars map is applied to the scope path and to the field
   * path of each binding.
   */
  @Override
  public List<unnamed.Binding> createBindings(ScopeView root,
          Map<String, String> vars) {
    // Raw ArrayList assigned to a typed list; only Binding values are ever added below.
    List<Binding> result = new ArrayList();
    // The scope is reassigned before each group and every binding in that group is created against
    // it, so a binding moved to another group must be placed after the matching resolvePath call.
    ScopeView scope;

    // Each resolvePath call is made with a path ending in "/", the parent of the field paths that
    // follow it.
    scope = resolvePath(root, substitute("/asset/", vars));
    // The field path repeats its scope path and adds one last segment, so "/asset/" plus
    // "businessMainExtraCantonal" gives the string here. Every binding in this method keeps that
    // shape and passes the full path from the root rather than a name relative to scope. Renaming
    // a node therefore means editing the resolvePath string and each field path under it together.
    result.add(createBinding(
            RentalIncomeFormFields.numberField185,
            scope,
            substitute("/asset/businessMainExtraCantonal", vars)));
    // The name businessPartnership also appears under /development/asset/, with previous at
    // numberField192. It appears again under /assetDevelopment/asset/, with neutralChange at
    // numberField194 and change at numberField195. Renaming it in one tree but not the others
    // would spread one category's fields over unrelated nodes.
    result.add(createBinding(
            RentalIncomeFormFields.numberField193,
            scope,
            substitute("/asset/businessPartnership", vars)));
    // businessSideline is spread over three trees in the same way: numberField189 here,
    // numberField188 for its previous value, and numberField190 and numberField191 for its
    // neutralChange and change, each bound in a later group.
    result.add(createBinding(
            RentalIncomeFormFields.numberField189,
            scope,
            substitute("/asset/businessSideline", vars)));
    // Field numbers do not follow path order. numberField201 binds here, yet numberField200 binds
    // the previous path, and numberField202 and numberField203 bind the neutralChange and change
    // paths much further down. A field therefore has to be traced by its path, not by a nearby
    // number.
    result.add(createBinding(
            RentalIncomeFormFields.numberField201,
            scope,
            substitute("/asset/cashAndNobleMetal", vars)));
    // Every debts value in the method has two fields. This value has numberField239 just below,
    // previous has numberField216 and numberField238, change has numberField219 and
    // numberField241, and neutralChange has numberField218 and numberField240.
    result.add(createBinding(
            RentalIncomeFormFields.numberField217,
            scope,
            substitute("/asset/debts", vars)));
    // numberField217 and numberField239 share the debts path, so both fields show the same value.
    result.add(createBinding(
            RentalIncomeFormFields.numberField239,
            scope,
            substitute("/asset/debts", vars)));
    // This /asset/insurances node is not /assetDevelopment/revenue/insurances, which
    // numberField004 binds later; both end in insurances but sit under different scopes and are
    // separate paths.
    result.add(createBinding(
            RentalIncomeFormFields.numberField213,
            scope,
            substitute("/asset/insurances", vars)));
    // numberField205 here and numberField205a under propertiesIntraCantonal are different keys.
    // The trailing letter is all that tells them apart, so a copied line must keep or drop it on
    // purpose.
    result.add(createBinding(
            RentalIncomeFormFields.numberField205,
            scope,
            substitute("/asset/investments", vars)));
    // motorVehicles keeps numberField175 here and numberField174 for previous. Its development
    // fields then jump to numberField208 for neutralChange and numberField226 for change, further
    // out of step with the other categories.
    result.add(createBinding(
            RentalIncomeFormFields.numberField175,
            scope,
            substitute("/asset/motorVehicles", vars)));
    // otherMovableAsset, singular, is a separate node from movableAssets, which is bound only
    // under /assetDevelopment/asset/ and /assetDevelopment/revenue/. The two names must not be
    // swapped when paths are copied.
    result.add(createBinding(
            RentalIncomeFormFields.numberField230,
            scope,
            substitute("/asset/otherMovableAsset", vars)));

    // The p1 and p2 groups differ only in the path segment; p1 feeds numberField177 and p2 feeds
    // numberField181.
    scope = resolvePath(root, substitute("/asset/p1/", vars));
    // Here the p1 segment comes before the category, as in /asset/p1/businessMainIntraCantonal,
    // and /development/asset/ uses the same order. /assetDevelopment/asset/ instead writes a
    // single segment with a suffix, businessMainIntraCantonalP1, so the two shapes are not
    // interchangeable.
    result.add(createBinding(
            RentalIncomeFormFields.numberField177,
            scope,
            substitute("/asset/p1/businessMainIntraCantonal", vars)));

    // Like every scope here, this one is resolved from root and not from the p1 scope set just
    // before it, so /asset/p2/ is reached as a sibling of /asset/p1/. numberField181 is the only
    // field bound against it.
    scope = resolvePath(root, substitute("/asset/p2/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField181,
            scope,
            substitute("/asset/p2/businessMainIntraCantonal", vars)));

    // The scope returns to "/asset/" after the p1 and p2 groups, so the property and securities
    // fields resolve against the asset node again.
    scope = resolvePath(root, substitute("/asset/", vars));
    // propertiesExtraCantonal and propertiesIntraCantonal get their own keys under /asset/,
    // /development/asset/ and /assetDevelopment/asset/. properties without a suffix is bound with
    // four keys under /assetDevelopment/asset/ and once under /assetDevelopment/revenue/.
    result.add(createBinding(
            RentalIncomeFormFields.numberField209,
            scope,
            substitute("/asset/propertiesExtraCantonal", vars)));
    // Every key of the intra-cantonal property category carries the a suffix: numberField205a
    // here, numberField204a for previous, numberField206a for neutralChange and numberField207a
    // for change.
    result.add(createBinding(
            RentalIncomeFormFields.numberField205a,
            scope,
            substitute("/asset/propertiesIntraCantonal", vars)));
    // /asset/securities is separate from /revenue/securities, which is bound to numberField104
    // near the end. securities also has previous at numberField196, and neutralChange and change
    // at numberField198 and numberField199.
    result.add(createBinding(
            RentalIncomeFormFields.numberField197,
            scope,
            substitute("/asset/securities", vars)));

    // /assetDevelopment/ is the scope only for its direct children. absDifference, analysis and
    // analysisFailed are bound now, while differenceTitle and netRevenue wait until after the
    // asset and deductions subtrees and need this path resolved a second time.
    scope = resolvePath(root, substitute("/assetDevelopment/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField082,
            scope,
            substitute("/assetDevelopment/absDifference", vars)));
    // The same three-argument createBinding call serves labels, the checkbox below and number
    // fields, so the call does not change with the kind of field. label209 shares its digits with
    // numberField209 under /asset/ but is a different key.
    result.add(createBinding(
            RentalIncomeFormFields.label209,
            scope,
            substitute("/assetDevelopment/analysis", vars)));
    // analysisFailed is a sibling of analysis, not a child of it: its path has the same
    // /assetDevelopment/ prefix and no analysis/ segment.
    result.add(createBinding(
            RentalIncomeFormFields.analysisFailedCheckbox,
            scope,
            substitute("/assetDevelopment/analysisFailed", vars)));

    // The three absChange bindings, numberField077, numberField081 and numberField233, all read
    // the same value.
    scope = resolvePath(root, substitute("/assetDevelopment/asset/", vars));
    // absChange is a direct child of /assetDevelopment/asset/, beside the per-category subtrees,
    // and is separate from absDifference one level up at numberField082.
    result.add(createBinding(
            RentalIncomeFormFields.numberField077,
            scope,
            substitute("/assetDevelopment/asset/absChange", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField081,
            scope,
            substitute("/assetDevelopment/asset/absChange", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField233,
            scope,
            substitute("/assetDevelopment/asset/absChange", vars)));

    // businessAssets is one of four groups here, together with movableAssets, otherAssets and
    // properties, that bind previous, current, neutralChange and change all under
    // /assetDevelopment/asset/. None of the four has a node under /asset/ or /development/asset/.
    scope = resolvePath(root, substitute("/assetDevelopment/asset/businessAssets/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField038,
            scope,
            substitute("/assetDevelopment/asset/businessAssets/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField036,
            scope,
            substitute("/assetDevelopment/asset/businessAssets/current", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField037,
            scope,
            substitute("/assetDevelopment/asset/businessAssets/neutralChange", vars)));
    // previous is added last although numberField035 is the lowest of the four numbers 035 to 038.
    // Within a group the bindings follow the alphabetical order of the last path segment (change,
    // current, neutralChange, previous), not the order of the field numbers.
    result.add(createBinding(
            RentalIncomeFormFields.numberField035,
            scope,
            substitute("/assetDevelopment/asset/businessAssets/previous", vars)));

    // From here through securities, most categories bind only change and neutralChange under
    // /assetDevelopment/asset/. Their plain value comes from /asset/<category> and their previous
    // value from /development/asset/<category>/previous; for this category those are
    // numberField185 and numberField184.
    scope = resolvePath(root, substitute("/assetDevelopment/asset/businessMainExtraCantonal/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField187,
            scope,
            substitute("/assetDevelopment/asset/businessMainExtraCantonal/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField186,
            scope,
            substitute("/assetDevelopment/asset/businessMainExtraCantonal/neutralChange", vars)));

    // In this tree the P1 suffix is part of the node name. This scope therefore cannot be shared
    // with the p1 groups under /asset/ or /development/asset/, which keep p1 as its own segment.
    scope = resolvePath(root, substitute("/assetDevelopment/asset/businessMainIntraCantonalP1/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField179,
            scope,
            substitute("/assetDevelopment/asset/businessMainIntraCantonalP1/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField178,
            scope,
            substitute("/assetDevelopment/asset/businessMainIntraCantonalP1/neutralChange", vars)));

    // P2 mirrors P1, with numberField183 for change and numberField182 for neutralChange. It needs
    // its own resolvePath call because the suffix makes it a different node.
    scope = resolvePath(root, substitute("/assetDevelopment/asset/businessMainIntraCantonalP2/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField183,
            scope,
            substitute("/assetDevelopment/asset/businessMainIntraCantonalP2/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField182,
            scope,
            substitute("/assetDevelopment/asset/businessMainIntraCantonalP2/neutralChange", vars)));

    scope = resolvePath(root, substitute("/assetDevelopment/asset/businessPartnership/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField195,
            scope,
            substitute("/assetDevelopment/asset/businessPartnership/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField194,
            scope,
            substitute("/assetDevelopment/asset/businessPartnership/neutralChange", vars)));

    scope = resolvePath(root, substitute("/assetDevelopment/asset/businessSideline/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField191,
            scope,
            substitute("/assetDevelopment/asset/businessSideline/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField190,
            scope,
            substitute("/assetDevelopment/asset/businessSideline/neutralChange", vars)));

    scope = resolvePath(root, substitute("/assetDevelopment/asset/cashAndNobleMetal/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField203,
            scope,
            substitute("/assetDevelopment/asset/cashAndNobleMetal/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField202,
            scope,
            substitute("/assetDevelopment/asset/cashAndNobleMetal/neutralChange", vars)));

    // The three change-title labels, label054, label056 and label107, are bound to one path and so
    // always show the same text.
    scope = resolvePath(root, substitute("/assetDevelopment/asset/", vars));
    // The scope is resolved again to /assetDevelopment/asset/ because the per-category groups
    // above replaced it. Without this call the three labels would be created against the
    // cashAndNobleMetal scope, while their path points one level higher.
    result.add(createBinding(
            RentalIncomeFormFields.label054,
            scope,
            substitute("/assetDevelopment/asset/changeTitle", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.label056,
            scope,
            substitute("/assetDevelopment/asset/changeTitle", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.label107,
            scope,
            substitute("/assetDevelopment/asset/changeTitle", vars)));

    // Debt change and neutral change are each bound twice, numberField219 with numberField241 and
    // numberField218 with numberField240, so each pair shows one value.
    scope = resolvePath(root, substitute("/assetDevelopment/asset/debts/", vars));
    // Among the category groups of this subtree, debts is the only one with two fields per key;
    // totals, further down, is the other group that binds more than one field to the same key.
    result.add(createBinding(
            RentalIncomeFormFields.numberField219,
            scope,
            substitute("/assetDevelopment/asset/debts/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField241,
            scope,
            substitute("/assetDevelopment/asset/debts/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField218,
            scope,
            substitute("/assetDevelopment/asset/debts/neutralChange", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField240,
            scope,
            substitute("/assetDevelopment/asset/debts/neutralChange", vars)));

    // Table bindings map each column name to the data key at the same index
    scope = resolvePath(root, substitute("/assetDevelopment/asset/", vars));
    // The first column name is "description", so textField005 holds the description; the other two
    // keys follow the names at the same index.
    result.add(createMultiBinding(
            RentalIncomeFormFields.tableField003,
            scope,
            substitute("/assetDevelopment/asset/furtherChanges", vars),
            new String[]{"description", "neutralChange", "change"},
            new DataKey[]{
              RentalIncomeFormFields.textField005,
              RentalIncomeFormFields.numberField068,
              RentalIncomeFormFields.numberField069}));
    // A submodule binding is added only when the table field is templated, and it reuses the same
    // scope and path as the multi-binding above it.
    if (isTemplated(RentalIncomeFormFields.tableField003)) {
      // getSource() is cast to SubmoduleDirectory, so a source of any other type throws
      // ClassCastException here, and this line runs only for a templated table. The builder passes
      // itself as the last argument, and the scope and path are those of the table's multi-binding
      // above.
      result.add(createBinding(
              (SubmoduleDirectory) getSource(),
              scope,
              substitute("/assetDevelopment/asset/furtherChanges", vars),
              this));
    }

    // tableField007 is bound to the same furtherChanges list as tableField003 and also names its
    // first column "description"; both tables read one set of rows.
    result.add(createMultiBinding(
            RentalIncomeFormFields.tableField007,
            scope,
            substitute("/assetDevelopment/asset/furtherChanges", vars),
            new String[]{"description", "neutralChange", "change"},
            new DataKey[]{
              RentalIncomeFormFields.textField010,
              RentalIncomeFormFields.numberField234,
              RentalIncomeFormFields.numberField235}));
    // Checked on its own even though tableField003 uses the same path. When both tables are
    // templated, two submodule bindings with identical scope and path end up in the list.
    if (isTemplated(RentalIncomeFormFields.tableField007)) {
      result.add(createBinding(
              (SubmoduleDirectory) getSource(),
              scope,
              substitute("/assetDevelopment/asset/furtherChanges", vars),
              this));
    }

    // After the tables the groups go back to one field per key. The scope moves from
    // /assetDevelopment/asset/ to its insurances child, where change is numberField215 and
    // neutralChange is numberField214.
    scope = resolvePath(root, substitute("/assetDevelopment/asset/insurances/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField215,
            scope,
            substitute("/assetDevelopment/asset/insurances/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField214,
            scope,
            substitute("/assetDevelopment/asset/insurances/neutralChange", vars)));

    // investments uses numberField207 and numberField206 here, while the intra-cantonal property
    // group uses numberField207a and numberField206a for the same two keys. The suffix again
    // separates near-identical names.
    scope = resolvePath(root, substitute("/assetDevelopment/asset/investments/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField207,
            scope,
            substitute("/assetDevelopment/asset/investments/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField206,
            scope,
            substitute("/assetDevelopment/asset/investments/neutralChange", vars)));

    scope = resolvePath(root, substitute("/assetDevelopment/asset/motorVehicles/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField226,
            scope,
            substitute("/assetDevelopment/asset/motorVehicles/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField208,
            scope,
            substitute("/assetDevelopment/asset/motorVehicles/neutralChange", vars)));

    // movableAssets has all four keys, like businessAssets. Its fields run from numberField040 for
    // previous to numberField043 for change, again added in path order rather than numeric order.
    scope = resolvePath(root, substitute("/assetDevelopment/asset/movableAssets/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField043,
            scope,
            substitute("/assetDevelopment/asset/movableAssets/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField041,
            scope,
            substitute("/assetDevelopment/asset/movableAssets/current", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField042,
            scope,
            substitute("/assetDevelopment/asset/movableAssets/neutralChange", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField040,
            scope,
            substitute("/assetDevelopment/asset/movableAssets/previous", vars)));

    // otherAssets follows the same four-key layout, numberField050 to numberField053, and is a
    // separate node from otherMovableAsset, which is bound next.
    scope = resolvePath(root, substitute("/assetDevelopment/asset/otherAssets/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField053,
            scope,
            substitute("/assetDevelopment/asset/otherAssets/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField051,
            scope,
            substitute("/assetDevelopment/asset/otherAssets/current", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField052,
            scope,
            substitute("/assetDevelopment/asset/otherAssets/neutralChange", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField050,
            scope,
            substitute("/assetDevelopment/asset/otherAssets/previous", vars)));

    // otherMovableAsset returns to the two-key shape: numberField237 for change and numberField231
    // for neutralChange, with its previous value under /development/asset/ at numberField227.
    scope = resolvePath(root, substitute("/assetDevelopment/asset/otherMovableAsset/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField237,
            scope,
            substitute("/assetDevelopment/asset/otherMovableAsset/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField231,
            scope,
            substitute("/assetDevelopment/asset/otherMovableAsset/neutralChange", vars)));

    // properties takes the four-key shape, numberField045 to numberField048. The extra- and
    // intra-cantonal property groups that follow bind only change and neutralChange.
    scope = resolvePath(root, substitute("/assetDevelopment/asset/properties/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField048,
            scope,
            substitute("/assetDevelopment/asset/properties/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField046,
            scope,
            substitute("/assetDevelopment/asset/properties/current", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField047,
            scope,
            substitute("/assetDevelopment/asset/properties/neutralChange", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField045,
            scope,
            substitute("/assetDevelopment/asset/properties/previous", vars)));

    // The previous value of propertiesExtraCantonal is bound later to numberField236, far from
    // numberField210 and numberField211 here. The number gives no hint of the matching development
    // field.
    scope = resolvePath(root, substitute("/assetDevelopment/asset/propertiesExtraCantonal/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField211,
            scope,
            substitute("/assetDevelopment/asset/propertiesExtraCantonal/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField210,
            scope,
            substitute("/assetDevelopment/asset/propertiesExtraCantonal/neutralChange", vars)));

    scope = resolvePath(root, substitute("/assetDevelopment/asset/propertiesIntraCantonal/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField207a,
            scope,
            substitute("/assetDevelopment/asset/propertiesIntraCantonal/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField206a,
            scope,
            substitute("/assetDevelopment/asset/propertiesIntraCantonal/neutralChange", vars)));

    scope = resolvePath(root, substitute("/assetDevelopment/asset/securities/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField199,
            scope,
            substitute("/assetDevelopment/asset/securities/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField198,
            scope,
            substitute("/assetDevelopment/asset/securities/neutralChange", vars)));

    // Each totals value is bound to two or more fields: change to numberField074 and
    // numberField229, current to numberField072 and numberField225, neutralChange to four fields
    // and previous to numberField071 and numberField224.
    scope = resolvePath(root, substitute("/assetDevelopment/asset/totals/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField074,
            scope,
            substitute("/assetDevelopment/asset/totals/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField229,
            scope,
            substitute("/assetDevelopment/asset/totals/change", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField072,
            scope,
            substitute("/assetDevelopment/asset/totals/current", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField225,
            scope,
            substitute("/assetDevelopment/asset/totals/current", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField073,
            scope,
            substitute("/assetDevelopment/asset/totals/neutralChange", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField076,
            scope,
            substitute("/assetDevelopment/asset/totals/neutralChange", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField228,
            scope,
            substitute("/assetDevelopment/asset/totals/neutralChange", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField232,
            scope,
            substitute("/assetDevelopment/asset/totals/neutralChange", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField071,
            scope,
            substitute("/assetDevelopment/asset/totals/previous", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField224,
            scope,
            substitute("/assetDevelopment/asset/totals/previous", vars)));

    // tableField002 and tableField006 both read otherTaxIrrelevantExpenses with the same
    // description and amount columns, each with its own templated submodule check.
    scope = resolvePath(root, substitute("/assetDevelopment/deductions/", vars));
    // The two arrays pair by index, so "description" goes to textField004 and "amount" to
    // numberField017. Each array here holds two entries instead of the three used for
    // furtherChanges, and every call in this method passes arrays of equal length.
    result.add(createMultiBinding(
            RentalIncomeFormFields.tableField002,
            scope,
            substitute("/assetDevelopment/deductions/otherTaxIrrelevantExpenses", vars),
            new String[]{"description", "amount"},
            new DataKey[]{
              RentalIncomeFormFields.textField004,
              RentalIncomeFormFields.numberField017}));
    if (isTemplated(RentalIncomeFormFields.tableField002)) {
      result.add(createBinding(
              (SubmoduleDirectory) getSource(),
              scope,
              substitute("/assetDevelopment/deductions/otherTaxIrrelevantExpenses", vars),
              this));
    }

    // tableField006 repeats the column names of tableField002 but maps them to its own keys,
    // textField009 and numberField142. That gives two fields per column, both fed by one set of
    // rows.
    result.add(createMultiBinding(
            RentalIncomeFormFields.tableField006,
            scope,
            substitute("/assetDevelopment/deductions/otherTaxIrrelevantExpenses", vars),
            new String[]{"description", "amount"},
            new DataKey[]{
              RentalIncomeFormFields.textField009,
              RentalIncomeFormFields.numberField142}));
    if (isTemplated(RentalIncomeFormFields.tableField006)) {
      result.add(createBinding(
              (SubmoduleDirectory) getSource(),
              scope,
              substitute("/assetDevelopment/deductions/otherTaxIrrelevantExpenses", vars),
              this));
    }

    // In each privateExpenses group, amount, count and rate are each bound to two fields, so the
    // pair of fields for one value always agrees.
    scope = resolvePath(root, substitute("/assetDevelopment/deductions/privateExpenses/adults/", vars));
    // Within privateExpenses, the first field of each pair lies in the range numberField018 to
    // numberField032, and the second in the range numberField143 to numberField158. For adults,
    // amount pairs 020 with 143, count pairs 018 with 149, and rate pairs 019 with 152.
    result.add(createBinding(
            RentalIncomeFormFields.numberField020,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/adults/amount", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField143,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/adults/amount", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField018,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/adults/count", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField149,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/adults/count", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField019,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/adults/rate", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField152,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/adults/rate", vars)));

    // children13 follows the same pattern: amount pairs 026 with 145, count pairs 024 with 151,
    // and rate pairs 025 with 154.
    scope = resolvePath(root, substitute("/assetDevelopment/deductions/privateExpenses/children13/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField026,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/children13/amount", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField145,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/children13/amount", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField024,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/children13/count", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField151,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/children13/count", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField025,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/children13/rate", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField154,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/children13/rate", vars)));

    // children16 counts through numberField024a, the suffixed twin of the numberField024 used by
    // children13. Dropping the suffix would bind both counts to one key.
    scope = resolvePath(root, substitute("/assetDevelopment/deductions/privateExpenses/children16/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField028,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/children16/amount", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField146,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/children16/amount", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField024a,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/children16/count", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField158,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/children16/count", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField027,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/children16/rate", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField155,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/children16/rate", vars)));

    // children6 comes after children16 because the groups follow the alphabetical order of their
    // paths, in which "6" sorts after "1". The same order runs through the whole method, so a new
    // group placed by that rule keeps the list in path order.
    scope = resolvePath(root, substitute("/assetDevelopment/deductions/privateExpenses/children6/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField023,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/children6/amount", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField144,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/children6/amount", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField021,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/children6/count", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField150,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/children6/count", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField022,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/children6/rate", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField153,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/children6/rate", vars)));

    // The scope steps back up to privateExpenses so luxuryIncrease and simplicityDecrease resolve
    // against the parent node, not a child group.
    scope = resolvePath(root, substitute("/assetDevelopment/deductions/privateExpenses/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField032,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/luxuryIncrease", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField148,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/luxuryIncrease", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField030,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/simplicityDecrease", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField147,
            scope,
            substitute("/assetDevelopment/deductions/privateExpenses/simplicityDecrease", vars)));

    // Resolved again because the scope still points at privateExpenses. several, social and total
    // are direct children of /assetDevelopment/deductions/, the same scope used earlier for the
    // two expense tables.
    scope = resolvePath(root, substitute("/assetDevelopment/deductions/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField008,
            scope,
            substitute("/assetDevelopment/deductions/several", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField009,
            scope,
            substitute("/assetDevelopment/deductions/social", vars)));
    // The deductions total is bound to three fields, numberField034, numberField079 and
    // numberField160.
    result.add(createBinding(
            RentalIncomeFormFields.numberField034,
            scope,
            substitute("/assetDevelopment/deductions/total", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField079,
            scope,
            substitute("/assetDevelopment/deductions/total", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField160,
            scope,
            substitute("/assetDevelopment/deductions/total", vars)));

    // The scope returns to the assetDevelopment root for the difference title and net revenue
    // before descending into revenue.
    scope = resolvePath(root, substitute("/assetDevelopment/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.label055,
            scope,
            substitute("/assetDevelopment/differenceTitle", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField080,
            scope,
            substitute("/assetDevelopment/netRevenue", vars)));

    // The revenue scope set here serves all eight simple fields, the four tables below and the
    // total after them. There is no further resolvePath call until /deductions/cantonal/.
    scope = resolvePath(root, substitute("/assetDevelopment/revenue/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField003,
            scope,
            substitute("/assetDevelopment/revenue/allowances", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField000,
            scope,
            substitute("/assetDevelopment/revenue/dependent", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField001,
            scope,
            substitute("/assetDevelopment/revenue/independent", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField004,
            scope,
            substitute("/assetDevelopment/revenue/insurances", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField005,
            scope,
            substitute("/assetDevelopment/revenue/movableAssets", vars)));
    // numberField260 for other stands apart from numberField000 to numberField005 used by its
    // neighbours. otherActivities, bound next, is a separate node despite the shared prefix.
    result.add(createBinding(
            RentalIncomeFormFields.numberField260,
            scope,
            substitute("/assetDevelopment/revenue/other", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField002,
            scope,
            substitute("/assetDevelopment/revenue/otherActivities", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField243,
            scope,
            substitute("/assetDevelopment/revenue/properties", vars)));

    // The taxFree and taxRefund lists are each bound to two tables with description and amount
    // columns; each table gets a submodule binding only when it is templated.
    result.add(createMultiBinding(
            RentalIncomeFormFields.tableField000,
            scope,
            substitute("/assetDevelopment/revenue/taxFree", vars),
            new String[]{"description", "amount"},
            new DataKey[]{
              RentalIncomeFormFields.textField002,
              RentalIncomeFormFields.numberField006}));
    if (isTemplated(RentalIncomeFormFields.tableField000)) {
      result.add(createBinding(
              (SubmoduleDirectory) getSource(),
              scope,
              substitute("/assetDevelopment/revenue/taxFree", vars),
              this));
    }

    // tableField004 reads the same taxFree rows as tableField000 but with its own keys,
    // textField007 and numberField112, under the revenue scope that is still current.
    result.add(createMultiBinding(
            RentalIncomeFormFields.tableField004,
            scope,
            substitute("/assetDevelopment/revenue/taxFree", vars),
            new String[]{"description", "amount"},
            new DataKey[]{
              RentalIncomeFormFields.textField007,
              RentalIncomeFormFields.numberField112}));
    if (isTemplated(RentalIncomeFormFields.tableField004)) {
      result.add(createBinding(
              (SubmoduleDirectory) getSource(),
              scope,
              substitute("/assetDevelopment/revenue/taxFree", vars),
              this));
    }

    // taxRefund repeats the taxFree layout. For tableField001, description goes to textField003
    // and amount to numberField007; for tableField005, they go to textField008 and numberField113.
    result.add(createMultiBinding(
            RentalIncomeFormFields.tableField001,
            scope,
            substitute("/assetDevelopment/revenue/taxRefund", vars),
            new String[]{"description", "amount"},
            new DataKey[]{
              RentalIncomeFormFields.textField003,
              RentalIncomeFormFields.numberField007}));
    if (isTemplated(RentalIncomeFormFields.tableField001)) {
      result.add(createBinding(
              (SubmoduleDirectory) getSource(),
              scope,
              substitute("/assetDevelopment/revenue/taxRefund", vars),
              this));
    }

    result.add(createMultiBinding(
            RentalIncomeFormFields.tableField005,
            scope,
            substitute("/assetDevelopment/revenue/taxRefund", vars),
            new String[]{"description", "amount"},
            new DataKey[]{
              RentalIncomeFormFields.textField008,
              RentalIncomeFormFields.numberField113}));
    // The two revenue lists can add up to four submodule bindings, one per templated table, so the
    // list size here depends on isTemplated as well as on the fixed bindings.
    if (isTemplated(RentalIncomeFormFields.tableField005)) {
      result.add(createBinding(
              (SubmoduleDirectory) getSource(),
              scope,
              substitute("/assetDevelopment/revenue/taxRefund", vars),
              this));
    }

    // The revenue total is bound to three fields after the tables, and it still uses the revenue
    // scope set above them.
    result.add(createBinding(
            RentalIncomeFormFields.numberField033,
            scope,
            substitute("/assetDevelopment/revenue/total", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField078,
            scope,
            substitute("/assetDevelopment/revenue/total", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField114,
            scope,
            substitute("/assetDevelopment/revenue/total", vars)));

    // /deductions/ at the root is a different tree from /assetDevelopment/deductions/. Nothing is
    // bound directly under it, only under its cantonal and effectiveExpenses children, so each
    // child gets its own resolvePath call.
    scope = resolvePath(root, substitute("/deductions/cantonal/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField130,
            scope,
            substitute("/deductions/cantonal/alimonies", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField126,
            scope,
            substitute("/deductions/cantonal/businessLosses", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField127,
            scope,
            substitute("/deductions/cantonal/contributionsAHVIV", vars)));
    // contributionsPillars2and3a is a single path segment with the digits as part of the name.
    // numberField121 is the lowest key in this group even though it is bound fourth.
    result.add(createBinding(
            RentalIncomeFormFields.numberField121,
            scope,
            substitute("/deductions/cantonal/contributionsPillars2and3a", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField122,
            scope,
            substitute("/deductions/cantonal/debtInterests", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField124,
            scope,
            substitute("/deductions/cantonal/jobExpensesMain", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField125,
            scope,
            substitute("/deductions/cantonal/jobExpensesSideline", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField123,
            scope,
            substitute("/deductions/cantonal/pensions", vars)));

    // The effectiveExpenses keys run from numberField128 to numberField136 but are added in path
    // order, starting with charityDonations at numberField135.
    scope = resolvePath(root, substitute("/deductions/effectiveExpenses/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField135,
            scope,
            substitute("/deductions/effectiveExpenses/charityDonations", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField134,
            scope,
            substitute("/deductions/effectiveExpenses/diseaseAndAccidentCosts", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField131,
            scope,
            substitute("/deductions/effectiveExpenses/handicapCosts", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField128,
            scope,
            substitute("/deductions/effectiveExpenses/insuranceFees", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField133,
            scope,
            substitute("/deductions/effectiveExpenses/nonParentalSupervision", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField132,
            scope,
            substitute("/deductions/effectiveExpenses/politicalDonations", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField136,
            scope,
            substitute("/deductions/effectiveExpenses/supportOfPersons", vars)));

    // Each development group resolves its own scope and binds only the previous value, one field
    // per asset category.
    scope = resolvePath(root, substitute("/development/asset/businessMainExtraCantonal/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField184,
            scope,
            substitute("/development/asset/businessMainExtraCantonal/previous", vars)));

    scope = resolvePath(root, substitute("/development/asset/businessPartnership/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField192,
            scope,
            substitute("/development/asset/businessPartnership/previous", vars)));

    scope = resolvePath(root, substitute("/development/asset/businessSideline/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField188,
            scope,
            substitute("/development/asset/businessSideline/previous", vars)));

    scope = resolvePath(root, substitute("/development/asset/cashAndNobleMetal/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField200,
            scope,
            substitute("/development/asset/cashAndNobleMetal/previous", vars)));

    // Previous debts feed both numberField216 and numberField238.
    scope = resolvePath(root, substitute("/development/asset/debts/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField216,
            scope,
            substitute("/development/asset/debts/previous", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField238,
            scope,
            substitute("/development/asset/debts/previous", vars)));

    scope = resolvePath(root, substitute("/development/asset/insurances/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField212,
            scope,
            substitute("/development/asset/insurances/previous", vars)));

    scope = resolvePath(root, substitute("/development/asset/investments/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField204,
            scope,
            substitute("/development/asset/investments/previous", vars)));

    scope = resolvePath(root, substitute("/development/asset/motorVehicles/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField174,
            scope,
            substitute("/development/asset/motorVehicles/previous", vars)));

    scope = resolvePath(root, substitute("/development/asset/otherMovableAsset/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField227,
            scope,
            substitute("/development/asset/otherMovableAsset/previous", vars)));

    // The development tree puts p1 before the category, as /asset/ does. This scope is therefore
    // two levels below /development/asset/, and numberField176 is its only binding.
    scope = resolvePath(root, substitute("/development/asset/p1/businessMainIntraCantonal/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField176,
            scope,
            substitute("/development/asset/p1/businessMainIntraCantonal/previous", vars)));

    scope = resolvePath(root, substitute("/development/asset/p2/businessMainIntraCantonal/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField180,
            scope,
            substitute("/development/asset/p2/businessMainIntraCantonal/previous", vars)));

    scope = resolvePath(root, substitute("/development/asset/propertiesExtraCantonal/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField236,
            scope,
            substitute("/development/asset/propertiesExtraCantonal/previous", vars)));

    scope = resolvePath(root, substitute("/development/asset/propertiesIntraCantonal/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField204a,
            scope,
            substitute("/development/asset/propertiesIntraCantonal/previous", vars)));

    scope = resolvePath(root, substitute("/development/asset/securities/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField196,
            scope,
            substitute("/development/asset/securities/previous", vars)));

    // The address values go to label fields, except textField001, which shares zipAndCity with
    // postcodeCityLabel. fullNames is bound once, to fullNameLabel.
    scope = resolvePath(root, substitute("/personalData/address/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.fullNameLabel,
            scope,
            substitute("/personalData/address/fullNames", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.streetNumberLabel,
            scope,
            substitute("/personalData/address/streetAndNumber", vars)));
    // postcodeCityLabel and textField001 share the zipAndCity path and show the same value.
    result.add(createBinding(
            RentalIncomeFormFields.postcodeCityLabel,
            scope,
            substitute("/personalData/address/zipAndCity", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.textField001,
            scope,
            substitute("/personalData/address/zipAndCity", vars)));

    // Resolved again because identification, moduleCode and taxPeriodDuration are direct children
    // of /personalData/, not of its address child. regNumberField, textField000 and label018 take
    // those three values.
    scope = resolvePath(root, substitute("/personalData/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.regNumberField,
            scope,
            substitute("/personalData/identification", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.textField000,
            scope,
            substitute("/personalData/moduleCode", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.label018,
            scope,
            substitute("/personalData/taxPeriodDuration", vars)));

    // /revenue/ at the root is separate from /assetDevelopment/revenue/. Both have an other child,
    // bound here to numberField108 and there to numberField260.
    scope = resolvePath(root, substitute("/revenue/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField105,
            scope,
            substitute("/revenue/investments", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField108,
            scope,
            substitute("/revenue/other", vars)));

    // Each p1 key has a p2 twin in the next group. Most p2 fields are one above their p1 partner,
    // as with numberField256 and numberField257 for alimonies. dependentSideline instead pairs
    // numberField085 with numberField089, and intellectualPropertyLicensePatents pairs
    // numberField103 with numberField242.
    scope = resolvePath(root, substitute("/revenue/p1/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField256,
            scope,
            substitute("/revenue/p1/alimonies", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField090,
            scope,
            substitute("/revenue/p1/benefitInKind", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField100,
            scope,
            substitute("/revenue/p1/businessPartnership", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField246,
            scope,
            substitute("/revenue/p1/dailyOtherAllowance", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField244,
            scope,
            substitute("/revenue/p1/dailyUnemploymentAllowance", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField083,
            scope,
            substitute("/revenue/p1/dependentMain", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField085,
            scope,
            substitute("/revenue/p1/dependentSideline", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField098,
            scope,
            substitute("/revenue/p1/directorsFees", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField094,
            scope,
            substitute("/revenue/p1/independentMainExtraCantonal", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField092,
            scope,
            substitute("/revenue/p1/independentMainIntraCantonal", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField096,
            scope,
            substitute("/revenue/p1/independentSideline", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField103,
            scope,
            substitute("/revenue/p1/intellectualPropertyLicensePatents", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField248,
            scope,
            substitute("/revenue/p1/pensionAHVIV", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField254,
            scope,
            substitute("/revenue/p1/pensionOther", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField252,
            scope,
            substitute("/revenue/p1/pensionPillar3a", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField250,
            scope,
            substitute("/revenue/p1/pensionRetirement", vars)));

    // The p2 revenue group matches the p1 group key for key, with a separate field for each entry.
    scope = resolvePath(root, substitute("/revenue/p2/", vars));
    result.add(createBinding(
            RentalIncomeFormFields.numberField257,
            scope,
            substitute("/revenue/p2/alimonies", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField091,
            scope,
            substitute("/revenue/p2/benefitInKind", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField101,
            scope,
            substitute("/revenue/p2/businessPartnership", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField247,
            scope,
            substitute("/revenue/p2/dailyOtherAllowance", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField245,
            scope,
            substitute("/revenue/p2/dailyUnemploymentAllowance", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField084,
            scope,
            substitute("/revenue/p2/dependentMain", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField089,
            scope,
            substitute("/revenue/p2/dependentSideline", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField099,
            scope,
            substitute("/revenue/p2/directorsFees", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField095,
            scope,
            substitute("/revenue/p2/independentMainExtraCantonal", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField093,
            scope,
            substitute("/revenue/p2/independentMainIntraCantonal", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField097,
            scope,
            substitute("/revenue/p2/independentSideline", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField242,
            scope,
            substitute("/revenue/p2/intellectualPropertyLicensePatents", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField249,
            scope,
            substitute("/revenue/p2/pensionAHVIV", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField255,
            scope,
            substitute("/revenue/p2/pensionOther", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField253,
            scope,
            substitute("/revenue/p2/pensionPillar3a", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField251,
            scope,
            substitute("/revenue/p2/pensionRetirement", vars)));

    // The scope is set back to "/revenue/" after the p1 and p2 groups so the property and
    // securities fields resolve against the revenue node.
    scope = resolvePath(root, substitute("/revenue/", vars));
    // propertiesExtraCantonal and propertiesIntraCantonal appear here as direct children of
    // /revenue/. That makes four trees carrying these two names: /asset/, /development/asset/,
    // /assetDevelopment/asset/ and /revenue/.
    result.add(createBinding(
            RentalIncomeFormFields.numberField107,
            scope,
            substitute("/revenue/propertiesExtraCantonal", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField106,
            scope,
            substitute("/revenue/propertiesIntraCantonal", vars)));
    result.add(createBinding(
            RentalIncomeFormFields.numberField104,
            scope,
            substitute("/revenue/securities", vars)));

    // The returned list holds one entry per add call, in the order the calls were made. There are
    // eight tables, and each adds one multi-binding plus a submodule binding only when templated,
    // so the list size can differ by up to eight between calls.
    return result;
  }
}
