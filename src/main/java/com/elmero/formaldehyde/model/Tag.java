package com.elmero.formaldehyde.model;

/**
 * Plain holder; path and checksum start as empty strings, not null.
 */
public class Tag {
    public long id=0;
    public String path="";
    public String checksum="";

}
