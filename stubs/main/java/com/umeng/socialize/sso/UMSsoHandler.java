/*
 * Stand-in for the share SDK's sign-in handler (stubs/, see README). Sign-in is not rebuilt, so
 * none is ever registered.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

    public abstract void authorizeCallBack(int requestCode, int resultCode, Intent data);
}
