package com.elmero.formaldehyde.model;

/**
 * Plain holder; message starts null, code and severity at zero.
 */
public class StatusInfo {


    public long code=0;
    public String message=null;
    public  int severity=0;
}
