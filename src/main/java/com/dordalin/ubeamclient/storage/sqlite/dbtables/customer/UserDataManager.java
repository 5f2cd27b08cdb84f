package com.dordalin.ubeamclient.storage.sqlite.dbtables.customer;

import com.dordalin.activeandroid.util.Log;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.UserModel;

/**
 * Lazily created singleton that caches the stored user row after the first read.
 */
public class UserDataManager {

    private static UserDataManager instance = null;

    private UserModel userModel = null;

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
        if (userModel == null) {
            userModel = UserModel.getUser();
        }
        if (userModel != null) {
            return userModel.getData();
        }
        return null;
    }

    /**
     * The write runs on a new thread, so this returns before the row is saved. A null userData is
     * ignored.
     */
    public void saveUserData(final UserData userData) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (userData == null)
                    return;

                if (userModel == null) {
                    userModel = new UserModel();
                    // The fixed key 1 keeps a single user row.
                    userModel.setPk(1L);
                }

                try {
                    userModel.setData(userData);
                    userModel.save();
                } catch (Exception e) {
                    Log.d("saving user data", "Error Saving User data");
                }
            }
        }).start();
    }

    public void clearUserData() {
        UserModel.deleteAll();
        // Dropping the cache makes the next getUserData reload from storage.
        userModel = null;
    }
}
