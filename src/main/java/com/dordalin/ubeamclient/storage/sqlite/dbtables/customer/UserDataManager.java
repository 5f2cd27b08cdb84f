package com.dordalin.ubeamclient.storage.sqlite.dbtables.customer;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.activeandroid.util.Log;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.UserModel;

/**
 * Lazily created singleton that caches the stored user row after the first read.
 */
public class UserDataManager {

    private static UserDataManager instance = null;

    private volatile UserModel userModel = null;

    private volatile int generation = 0;

    private UserDataManager() {
    }

    public static UserDataManager getInstance() {
        if (instance == null) {
            instance = new UserDataManager();
        }
        return instance;
    }

    /**
     * Reads storage only while nothing is cached. If no user row exists it returns null, and the
     * next call tries the load again.
     */
    public UserData getUserData() {
        UserModel model = userModel;
        if (model == null) {
            userModel = model = UserModel.getUser();
        }
        if (model != null) {
            return model.getData();
        }
        return null;
    }

    /**
     * The cache takes the data at once; the row is written on a new thread, so this returns
     * before it is saved. A null userData is ignored.
     */
    public void saveUserData(final UserData userData) {
        if (userData == null)
            return;
        final int saveGeneration = generation;
        UserModel model = userModel;
        if (model == null) {
            model = new UserModel();
            // The fixed key 1 keeps a single user row.
            model.setPk(1L);
        }
        model.setData(userData);
        userModel = model;
        final UserModel savedModel = model;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The check and the write share one transaction, so a save asked for before a
                // clear is skipped, and a clear that comes after the check deletes after the write.
                ActiveAndroid.beginTransaction();
                try {
                    if (saveGeneration == generation) {
                        savedModel.save();
                        ActiveAndroid.setTransactionSuccessful();
                    }
                } catch (Exception e) {
                    Log.d("saving user data", "Error Saving User data");
                } finally {
                    ActiveAndroid.endTransaction();
                }
            }
        }).start();
    }

    public void clearUserData() {
        generation++;
        UserModel.deleteAll();
        // Dropping the cache makes the next getUserData reload from storage.
        userModel = null;
    }
}
