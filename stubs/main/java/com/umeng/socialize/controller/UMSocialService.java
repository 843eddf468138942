/*
 * Stand-in for the share SDK's service (stubs/, see README). It keeps the contents and media it
 * is handed and shares nothing: opening the share starts the listener and completes it with a
 * code other than 200, unless a test has set another code.
 */
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {
    /** Status code of a share that did not happen. */
    public static final int NOT_SHARED = 40000;

    private static int completionCode = NOT_SHARED;

    private final SocializeConfig config = new SocializeConfig();
    private final List<UMediaObject> media = new ArrayList<UMediaObject>();
    private int openCount = 0;

    /** Only tests call this, to see the app's answer to another code. */
    public static void setCompletionCode(int code) {
        completionCode = code;
    }

    public SocializeConfig getConfig() {
        return config;
    }

    /** Adds content or media to the share. */
    public void setShareMedia(UMediaObject object) {
        media.add(object);
    }

    /** Opens the share. */
    public void openShare(Activity activity, SocializeListeners.SnsPostListener listener) {
        openCount++;
        listener.onStart();
        listener.onComplete(new SHARE_MEDIA(), completionCode, new SocializeEntity());
    }

    public List<UMediaObject> getMedia() {
        return media;
    }

    public int getOpenCount() {
        return openCount;
    }
}
