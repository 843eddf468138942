/*
 * Uploads one scene record as JSON and, on a success reply, marks that scene as uploaded in the
 * local database. uploadScene keeps the scene for the callback, posts its id, owner and name, and
 * raises the shared upload count. onDataReceive and onError each lower the count again.
 */
package com.elmero.formaldehyde.web.request;

import org.json.JSONObject;

import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.db.dao.SceneDao;
import com.elmero.formaldehyde.model.SceneData;
import com.elmero.formaldehyde.util.Logger;

/**
 * 场景上传器
 * 
 */
public class SceneUploader extends RequestManager implements RequestManager.RequestCallback
{
    /** 标签 */
    static final String TAG = SceneUploader.class.getSimpleName();

    /** 上传场景地址 */
    static final String UPLOAD_SCENE_URL = 
            "http://service.example/upload_Scene";
    
    /** 场景id键 */
    static final String KEY_SCENE_ID = "pk_sceneId";

    /** 账户id键 */
    static final String KEY_USER_ID = "fk_userId";
    
    /** 场景名键 */
    static final String KEY_SCENE_NAME = "sceneName";

    /** 场景对象 */
    private SceneData scene = null;
    
    /**
     * 上传场景
     * @param scene SceneData 场景
     */
    public void uploadScene(SceneData scene)
    {
        // Kept in a field because the callback needs scene.id to update the right row.
        this.scene = scene;
        try
        {
            JSONObject json = new JSONObject();
            json.put(KEY_SCENE_ID, scene.id);
            json.put(KEY_USER_ID, scene.userId);
            json.put(KEY_SCENE_NAME, scene.name);
            // The callback is set before postJson so it is in place when the background thread
            // runs the request.
            setCallback(this);
            postJson(UPLOAD_SCENE_URL, json.toString());
            // Counted only after postJson returns; if building the JSON throws, neither the post
            // nor the count happens.
            incrementUploadCount();
            
            Logger.debug(TAG, "uploadScene : " + json.toString());
        }
        catch (Exception e)
        {
            Logger.error(TAG, e.getMessage());
            e.printStackTrace();
        }
    }
    
    @Override
    public void onDataReceive(String data)
    {
        Logger.debug(TAG, "onDataReceive : " + data);
        
        // Only the exact body "success" counts. Any other reply leaves the row's updated flag
        // unchanged but still lowers the count.
        if (data.equals(SUCCESS))
        {
            SceneDao dao = new SceneDao();
            int result = dao.updateUpdated(DatabaseHelper.database, 
                    scene.id, 1);
            if (result <= 0)
            {
                Logger.error(TAG, "update opinion table error");
            }
        }
        
        decrementUploadCount();
    }
    
    @Override
    public void onError(int code)
    {
        Logger.error(TAG, "onError");
        // Any failure code, including -1 from RequestManager, only lowers the count, and the
        // scene's updated flag is left as it was.
        decrementUploadCount();
    }
}
