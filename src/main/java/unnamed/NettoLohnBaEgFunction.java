/*
 * A formula function with no arguments. Its target cell is slotH of the tax data held by its
 * AbstractTaxDataNP context, or null when the context or its tax data is missing.
 */
package unnamed;

import java.util.logging.Logger;

public class NettoLohnBaEgFunction extends CellValueFunction {
    private static final Logger LOG = Logger.getLogger(NettoLohnBaEgFunction.class.getName());

    public NettoLohnBaEgFunction() {
    }

    public NettoLohnBaEgFunction(FormulaNode[] parms) {
        super(parms);
    }

    public AbstractTaxDataNP getNettoLohnData() {
        // Reads super.getContext() rather than getContext(), because the override below delegates
        // back here and would otherwise recurse without end.
        return (AbstractTaxDataNP) super.getContext();
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] parms) {
        return new NettoLohnBaEgFunction(parms);
    }

    @Override
    public boolean isFlag26() {
        return true;
    }

    @Override
    public AbstractValue getTargetCell() {
        return getNettoLohnData() == null || getNettoLohnData().getTaxData() == null ? null :
                getNettoLohnData().getTaxData().getSlotH();
    }

    @Override
    public String getName() {
        return "NettoLohn_BA_EG";
    }

    @Override
    public String getSyntax() {
        return getName() + "(" + "" + ")";
    }

    @Override
    public AbstractTaxDataNP getContext() {
        return getNettoLohnData();
    }

}
