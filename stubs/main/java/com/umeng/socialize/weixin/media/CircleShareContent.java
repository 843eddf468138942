/*
 * Stand-in for the share SDK's content of one platform (stubs/, see README).
 */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.ShareContent;

public class CircleShareContent extends ShareContent {
}
