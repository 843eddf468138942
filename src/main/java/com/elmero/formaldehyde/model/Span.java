package com.elmero.formaldehyde.model;

/**
 * Plain holder; text starts null, positions and kind at zero.
 */
public class Span {

    public  long start=0;
    public  long end=0;
    public  String text=null;
    public int kind=0;
}
