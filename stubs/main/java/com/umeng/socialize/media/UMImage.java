/*
 * Stand-in for the share SDK's image (stubs/, see README): keeps the resource id or the bytes.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {
    private final int resourceId;
    private final byte[] bytes;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
        this.bytes = null;
    }

    public UMImage(Context context, byte[] bytes) {
        this.resourceId = 0;
        this.bytes = bytes;
    }

    public int getResourceId() {
        return resourceId;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
