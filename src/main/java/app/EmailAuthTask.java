package app;

import android.content.Intent;
import android.os.AsyncTask;

import com.dordalin.payment.ubeamclient.Registration;
import com.dordalin.payment.ubeamclient.util.SecureSettings;

import app.auth.client.account.helper.AuthException;
import app.auth.client.account.helper.AuthFailureException;
import app.auth.client.account.helper.AuthHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Registration's twin of AuthTask: asks for access to the device's Google account in the
 * background. Granted access is stored as "emailAuth" and verification starts; a grant the user
 * must give first is asked for with request code 177, which Registration.onActivityResult handles.
 */
public class EmailAuthTask extends AsyncTask<Void, Void, Boolean> {
    private final WeakReference<Registration> activityRef;
    private Intent resolutionIntent;
    private Exception error;

    public EmailAuthTask(Registration activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void executeTask(Void... params) {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Registration activity = activityRef.get();
        if (activity == null) return false;
        try {
            return AuthHelper.authenticate(activity);
        } catch (AuthException e) {
            resolutionIntent = e.getResolutionIntent();
        } catch (IOException | AuthFailureException e) {
            error = e;
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        Registration activity = activityRef.get();
        if (activity == null || activity.isFinishing()) return;
        if (result) {
            SecureSettings.getInstance().putBoolean("emailAuth", true);
            activity.startVerification();
        } else if (resolutionIntent != null) {
            activity.startActivityForResult(resolutionIntent, 177);
        } else {
            activity.onGoogleAuthError(error);
        }
    }
}
