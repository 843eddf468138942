package com.elmero.formaldehyde.model;

/**
 * Plain holder; payload and string fields start null, numbers at zero.
 */
public class MediaChunk {


    public long offset=0;
    public long length=0;
    public byte[] payload=null;
    public String mimeType=null;
    public double duration=0;
    public long bufferSize=0;
    public String uri=null;


}
