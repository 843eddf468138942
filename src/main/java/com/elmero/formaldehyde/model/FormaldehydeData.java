/*
 * Mutable record of one reading; FeedbackSender loads every stored one and hands each to its own
 * uploader.
 */
package com.elmero.formaldehyde.model;

/**
 * A T_DATA row, one saved reading; numbers start at zero, address null and note empty.
 */
public class FormaldehydeData {

    public long id=0;
    public long userId=0;
    public double numerical=0;
    public String address=null;
    public long sceneId=0;
    public long date=0;
    public String note="";
    public int updated=0;

}
