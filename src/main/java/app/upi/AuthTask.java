/*
 * Runs AuthHelper.authenticate in the background with the activity held only weakly, then back on
 * the main thread asks the profile screen to reload its accounts. Accounts are reloaded only when
 * authentication returned true and the activity still exists and is not finishing. An
 * AuthException is passed to the activity's handleResolvableError from the background thread. An
 * IOException or AuthFailureException leaves the result false, so nothing is reloaded.
 */
package app.upi;

import android.app.Activity;
import android.os.AsyncTask;

import com.jaldelor.upilibrary.UPICreateProfileActivity;

import app.auth.client.account.helper.AuthHelper;
import app.auth.client.account.helper.AuthException;
import app.auth.client.account.helper.AuthFailureException;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Authenticates in the background and reloads the accounts of the profile screen on success.
 */
public class AuthTask extends AsyncTask<Void, Void, Boolean> {
    private String tag = AuthTask.class.getSimpleName();
    private WeakReference<Activity> activityRef;

    /**
     * The activity must be a UPICreateProfileActivity, or the constructor throws. It is held only
     * through the weak reference.
     */
    public AuthTask(Activity activity) {
        activityRef = new WeakReference<Activity>((UPICreateProfileActivity) activity);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Boolean isAuthenticated = false;
        //get authentication data
        try {

            // get() returns null if the activity has already been collected.
            isAuthenticated = AuthHelper.authenticate(activityRef.get());

        } catch (AuthException e) {

            String s = "Error retrieving the Auth: " + e.getMessage();


            UPICreateProfileActivity activity = (UPICreateProfileActivity) activityRef.get();
            // The activity may be gone by now, so it is fetched again and checked before use.
            if (activity != null)
                activity.handleResolvableError(e);
        } catch (IOException e) {

            String s = "Unrecoverable I/O exception: " + e.getMessage();
        } catch (AuthFailureException e) {

            String s = "Unrecoverable authentication exception: " + e.getMessage();
        }
        // This is false unless authenticate returned true without throwing.
        return isAuthenticated;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        UPICreateProfileActivity activity = (UPICreateProfileActivity) activityRef.get();
        // This skips the update once the screen has been collected or is closing.
        if (activity == null || activity.isFinishing()) return;
        // Inside this branch result is always true, so reloadAccounts only ever receives true.
        if (result)
            activity.reloadAccounts(result);
    }
}
