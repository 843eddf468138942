package com.elmero.formaldehyde.model;

/**
 * Plain mutable holder; numbers start at zero, title null and note empty.
 */
public class Segment {

    public long startTime=0;
    public long endTime=0;
    public double gain=0;
    public String title=null;
    public long sampleCount=0;
    public long position=0;
    public String note="";
    public int level=0;

}
