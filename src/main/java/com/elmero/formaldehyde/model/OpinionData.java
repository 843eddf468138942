/*
 * Mutable record of one opinion; FeedbackSender loads the unsynced ones and gives each its own
 * uploader.
 */
package com.elmero.formaldehyde.model;

/**
 * A T_OPINION row; string fields start null, numeric fields at zero.
 */
public class OpinionData {

    public long id=0;
    public long userId=0;
    public String content=null;
    public String address=null;
    public String contact=null;
    public long date=0;
    public String note=null;
    public int updated=0;

}
