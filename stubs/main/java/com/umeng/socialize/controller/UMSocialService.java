/*
 * Stand-in for the share SDK's service (stubs/, see README). It keeps the contents and media it
 * is handed and shares nothing: opening the share starts the listener and completes it with a
 * code other than 200, unless a test has set another code.
 */
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.g;
import com.umeng.socialize.bean.m;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.SsoHandlers;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {
    /** Status code of a share that did not happen. */
    public static final int NOT_SHARED = 40000;

    private static int completionCode = NOT_SHARED;

    private final SsoHandlers ssoHandlers = new SsoHandlers();
    private final List<UMediaObject> media = new ArrayList<UMediaObject>();
    private int openCount = 0;

    /** Only tests call this, to see the app's answer to another code. */
    public static void setCompletionCode(int code) {
        completionCode = code;
    }

    public SsoHandlers a() {
        return ssoHandlers;
    }

    /** Adds content or media to the share. */
    public void a(UMediaObject object) {
        media.add(object);
    }

    /** Opens the share. */
    public void a(Activity activity, SocializeListeners.SnsPostListener listener) {
        openCount++;
        listener.a();
        listener.a(new g(), completionCode, new m());
    }

    public List<UMediaObject> getMedia() {
        return media;
    }

    public int getOpenCount() {
        return openCount;
    }
}
