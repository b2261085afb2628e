/*
 * Pairs one vehicle table with four column keys that are set after construction, each getter
 * returning whatever its setter last stored, so callers must wire all columns before reading.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.OptionField;
import unnamed.DoubleDataKey;
import unnamed.Table;

/**
 * Maps a vehicle table to its column keys. The columns are null until their setters are called,
 * and VehicleAllowance reads all four.
 */
class VehicleColumns
{
    /**
     * Fixed at construction, since no setter replaces it.
     */
    private Table table;
    /**
     * The vehicle type column is an OptionField key, while the three numeric columns are
     * DoubleDataKey keys.
     */
    private OptionField typeColumn;
    private DoubleDataKey priceColumn;
    private DoubleDataKey distanceColumn;
    private DoubleDataKey resultColumn;
    private final Annexe020Data owner;

    public VehicleColumns(Annexe020Data data, Table table)
    {
        this.owner = data;
        this.table = table;
    }

    public OptionField getTypeColumn()
    {
        return typeColumn;
    }

    public void setTypeColumn(OptionField typeColumn)
    {
        this.typeColumn = typeColumn;
    }

    public DoubleDataKey getPriceColumn()
    {
        return priceColumn;
    }

    public void setPriceColumn(DoubleDataKey priceColumn)
    {
        this.priceColumn = priceColumn;
    }

    public DoubleDataKey getDistanceColumn()
    {
        return distanceColumn;
    }

    public void setDistanceColumn(DoubleDataKey distanceColumn)
    {
        this.distanceColumn = distanceColumn;
    }

    public DoubleDataKey getResultColumn()
    {
        return resultColumn;
    }

    public void setResultColumn(DoubleDataKey resultColumn)
    {
        this.resultColumn = resultColumn;
    }

    /**
     * Returns the same table given to the constructor, which the column keys address.
     */
    public Table getTable()
    {
        return table;
    }
}
