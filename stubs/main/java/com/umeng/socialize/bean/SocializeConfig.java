/*
 * Stand-in for the share SDK's sign-in handler registry (stubs/, see README): it holds none.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

    /** The handler registered for the request code: none is. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
