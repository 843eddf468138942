/*
 * Mutable record whose pic holds the image bytes; FeedbackSender uploads every stored one through
 * its own uploader.
 */
package com.elmero.formaldehyde.model;

/**
 * A T_PICTURE row; pic and string fields start null, numbers at zero.
 */
public class PictureData {


    public long id=0;
    public long userId=0;
    public byte[] pic=null;
    public String address=null;
    public double formaldehyde=0;
    public long date=0;
    public String note=null;


}
