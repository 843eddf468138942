/*
 * Stand-in for the share SDK's listeners (stubs/, see README).
 */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {

    public interface SnsPostListener {
        /** The share starts. */
        void onStart();

        /** The share ends with a status code; 200 is success. */
        void onComplete(SHARE_MEDIA platform, int statusCode, SocializeEntity entity);
    }
}
