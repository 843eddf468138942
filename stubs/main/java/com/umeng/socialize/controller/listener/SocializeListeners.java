/*
 * Stand-in for the share SDK's listeners (stubs/, see README).
 */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.g;
import com.umeng.socialize.bean.m;

public class SocializeListeners {

    public interface SnsPostListener {
        /** The share starts. */
        void a();

        /** The share ends with a status code; 200 is success. */
        void a(g platform, int statusCode, m entity);
    }
}
