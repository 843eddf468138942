/*
 * Stand-in for the share SDK's share entity (stubs/, see README).
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
