/*
 * Stand-in for the share SDK's content of one platform (stubs/, see README).
 */
package com.umeng.socialize.media;

public class QQShareContent extends ShareContent {
}
