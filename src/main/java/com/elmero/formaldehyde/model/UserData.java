/*
 * Mutable record with public fields set directly; it carries no behaviour or checks.
 */
package com.elmero.formaldehyde.model;

/**
 * A T_USER row; phoneType starts null, id and updated at zero.
 */
public class UserData {


    public long id=0;
    public String phoneType=null;
    public  int updated=0;
}
