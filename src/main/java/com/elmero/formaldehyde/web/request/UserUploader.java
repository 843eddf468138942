/*
 * Uploads a user's id and phone type as JSON and, on a success reply, marks that user as uploaded
 * both in the database and on the passed UserData. The remaining profile keys are always sent as
 * empty strings. As with the scene upload, the shared upload count rises after posting and falls
 * once in either callback.
 */
package com.elmero.formaldehyde.web.request;

import org.json.JSONObject;

import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.db.dao.UserDao;
import com.elmero.formaldehyde.model.UserData;
import com.elmero.formaldehyde.util.Logger;

/**
 * 账户信息上传器
 * 
 */
public class UserUploader extends RequestManager implements RequestManager.RequestCallback
{
    /** 标签 */
    static final String TAG = UserUploader.class.getSimpleName();

    /** 上传用户信息地址 */
    static final String UPLOAD_USER_URL = 
            "http://service.example/upload_User";
    
    /** 账户id键 */
    static final String KEY_USER_ID = "pk_userId";
    
    /** 设备类型 */
    static final String KEY_PHONE_TYPE = "userPhoneType";

    /** 账号 */
    static final String KEY_ACCOUNT = "userAccount";
    
    /** 密码 */
    static final String KEY_PASSWORD = "userPassword";
    
    /** 用户姓名 */
    static final String KEY_NAME = "userName";

    /** 手机号 */
    static final String KEY_PHONE_NUMBER = "userPhoneNumber";
    
    /** QQ号 */
    static final String KEY_QQ = "userQQ";

    /** 邮箱 */
    static final String KEY_MAIL = "userMail";
    
    /** 用户备注 */
    static final String KEY_NOTE = "userNote";
    
    /** 账户对象 */
    private UserData user = null;
    
    /**
     * 上传用户信息
     * @param user UserData 账户对象
     */
    public void uploadUser(UserData user)
    {
        // Kept so that onDataReceive can update both the database row and this same object.
        this.user = user;
        try
        {
            JSONObject json = new JSONObject();
            json.put(KEY_USER_ID, user.id);
            json.put(KEY_PHONE_TYPE, user.phoneType);
            // Account, password, name, phone number, QQ, mail and note are always sent empty; only
            // the id and phone type carry data.
            json.put(KEY_ACCOUNT, "");
            json.put(KEY_PASSWORD, "");
            json.put(KEY_NAME, "");
            json.put(KEY_PHONE_NUMBER, "");
            json.put(KEY_QQ, "");
            json.put(KEY_MAIL, "");
            json.put(KEY_NOTE, "");
            // Set before postJson so the background thread finds this object as the callback.
            setCallback(this);
            postJson(UPLOAD_USER_URL, json.toString());
            // Raised only once the post is queued; a JSON error skips both the post and the count.
            incrementUploadCount();
            
            Logger.debug(TAG, "uploadUser : " + json.toString());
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
        
        // Only the exact body "success" triggers the update; any other reply, such as "fail", just
        // lowers the count.
        if (data.equals(SUCCESS))
        {
            UserDao dao = new UserDao();
            int result = dao.updateUpdated(DatabaseHelper.database, 
                    user.id, 1);
            // A result of 0 or less means no row changed, so the in-memory updated flag keeps its
            // old value. Only after a row changes is it set to 1, which keeps the object and the
            // table in step.
            if (result <= 0)
            {
                Logger.error(TAG, "update user table error");
            }
            else
            {
                // 标记为已上传
                user.updated = 1;
            }
        }
        
        decrementUploadCount();
    }
    
    @Override
    public void onError(int code)
    {
        Logger.error(TAG, "onError");
        // A failure of any kind only lowers the count, and the user's updated flag stays as it
        // was.
        decrementUploadCount();
    }
}
