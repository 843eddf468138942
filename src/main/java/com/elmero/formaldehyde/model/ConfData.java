/*
 * Mutable record with public fields and no behaviour: callers assign the id and each float level
 * directly, without checks.
 */
package com.elmero.formaldehyde.model;

/**
 * Plain holder of the T_CONF levels; id and levels start at zero.
 */
public class ConfData {
    public long id=0;
    public float homeLevel=0;
    public float carLevel=0;
    public float furnitureLevel=0;
    public float excellentLevel=0;
    public float goodLevel=0;
    public float mildLevel=0;
    public float moderateLevel=0;
    public float severeLevel=0;
}
