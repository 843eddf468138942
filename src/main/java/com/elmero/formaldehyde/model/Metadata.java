package com.elmero.formaldehyde.model;

/**
 * Plain holder; string fields start null, numeric fields at zero.
 */
public class Metadata {

    public long createdAt=0;
    public long updatedAt=0;
    public String key=null;
    public String value=null;
    public String comment=null;
    public long version=0;
    public String author=null;
    public int status=0;

}
