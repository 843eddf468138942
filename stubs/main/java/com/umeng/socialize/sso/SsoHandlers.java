/*
 * Stand-in for the share SDK's sign-in handler registry (stubs/, see README): it holds none.
 */
package com.umeng.socialize.sso;

public class SsoHandlers {

    /** The handler registered for the request code: none is. */
    public UMSsoHandler a(int requestCode) {
        return null;
    }
}
