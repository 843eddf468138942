/*
 * Mutable record; FeedbackSender uploads those its dao reports unsynced, one uploader each.
 */
package com.elmero.formaldehyde.model;

/**
 * A T_SCENE row, a test place; name starts null, numbers at zero.
 */
public class SceneData {

    public  long id=0;
    public  long userId=0;
    public  String name=null;
    public int updated=0;
}
