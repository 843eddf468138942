/*
 * Stand-in for the share SDK's platform value (stubs/, see README).
 */
package com.umeng.socialize.bean;

/**
 * A plain class with no values, unlike the SDK, where this is an enum of platforms.
 */
public class SHARE_MEDIA {
}
