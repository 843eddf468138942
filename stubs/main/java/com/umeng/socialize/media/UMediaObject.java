/*
 * Stand-in for the share SDK's media type (stubs/, see README).
 */
package com.umeng.socialize.media;

public interface UMediaObject {
}
