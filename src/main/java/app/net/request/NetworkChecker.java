/*
 * Reports true when ConnectivityManager's active network is connected or, failing that, at least
 * available.
 */
package app.net.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
    private Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean internet = activeNetwork != null && activeNetwork.isConnected();
        // A null active network gives false; a network that is available but not yet connected
        // still gives true.
        if (!internet) {
            return activeNetwork != null && activeNetwork.isAvailable();
        }
        return internet;
    }
}
