/*
 * Shows the stored notifications in a list and opens the screen each one points to when tapped.
 * Loader 0 reads the notification cursor on a background thread, and onLoadFinished hands it to
 * the adapter and then destroys the loader, so each load runs once. A local broadcast receiver,
 * registered from attach to detach, restarts that loader whenever a new notification arrives. A
 * tap looks up the tapped row's notification and either starts the web activity or asks the host
 * drawer activity to navigate to a mapped screen.
 */
package com.dordalin.payment.ubeamclient.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.apache.commons.lang3.StringUtils;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.NotificationWebActivity;
import com.dordalin.payment.ubeamclient.adapter.NotificationCursorAdapter;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.NotificationModel;

import app.data.sync.CodeMaps;

public class NotificationFragment extends androidx.fragment.app.ListFragment implements androidx.loader.app.LoaderManager.LoaderCallbacks<Cursor> {

    private NotificationCursorAdapter notificationAdapter;
    private final IntentFilter newNotificationFilter = new IntentFilter("FILTER_OFFER_NOTIFICATION_RECIEVED");
    /**
     * Runs on each new-notification broadcast. It does nothing until onActivityCreated has built
     * the adapter. Otherwise it clears the "newNotif" flag and restarts loader 0, which is needed
     * because onLoadFinished destroys the loader after every load.
     */
    private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        public void onReceive(final Context context, final Intent intent) {
            if (notificationAdapter != null) {
                KeyValueStore.getInstance().putBoolean("newNotif", false);
                getLoaderManager().restartLoader(0, null, NotificationFragment.this).forceLoad();
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        notificationAdapter = new NotificationCursorAdapter(getActivity(), null);
        setListAdapter(notificationAdapter);
        // Starts the first load of loader 0. setListShown(false) shows the progress indicator
        // until onLoadFinished shows the list.
        getLoaderManager().initLoader(0, null, this).forceLoad();
        setListShown(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (notificationReceiver != null) {
            // Registration here is paired with unregisterReceiver in onDetach, so broadcasts are
            // handled only while the fragment is attached.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(notificationReceiver, newNotificationFilter);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (notificationReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(notificationReceiver);
        }
    }

    @Override
    public androidx.loader.content.Loader<Cursor> onCreateLoader(int arg0, Bundle arg1) {
        // onStartLoading calls forceLoad, so every start of the loader queries the database again
        // instead of reusing an earlier result.
        return new androidx.loader.content.AsyncTaskLoader<Cursor>(NotificationFragment.this.getActivity()) {
            @Override
            protected void onStartLoading() {
                super.onStartLoading();
                forceLoad();
            }

            @Override
            public Cursor loadInBackground() {
                return NotificationModel.getNotificationCursor();
            }
        };
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader<Cursor> arg0, Cursor arg1) {
        setListShown(true);
        // swapCursor returns the cursor the adapter held before. It is closed unless it is the
        // very cursor just delivered, which the adapter now uses.
        Cursor oldCursor = notificationAdapter.swapCursor(arg1);
        if (oldCursor != null && oldCursor != arg1) {
            oldCursor.close();
        }
        // Destroying the loader makes every load one-shot; the next refresh comes only from
        // restartLoader in the broadcast receiver.
        getLoaderManager().destroyLoader(0);
        setEmptyText("No New Notifications!");
    }

    @Override
    public void onLoaderReset(androidx.loader.content.Loader<Cursor> arg0) {
        // Detaches the cursor from the adapter without closing it.
        notificationAdapter.swapCursor(null);
    }

    @Override
    public void onListItemClick(ListView listView, View v, int position, long id) {
        // The adapter's row id for the tapped position is passed as a string notification id; if
        // no stored notification matches, the tap is ignored.
        NotificationModel notification = NotificationModel.findByNotificationId((String.valueOf(this.notificationAdapter.getItemId(position))));
        if (notification == null) {
            return;
        }
        String actionView = notification.getActionView();
        // A null or empty action view means the notification has no target, so nothing opens.
        if (StringUtils.isEmpty(actionView)) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("viewUrl", notification.getViewUrl());
        extras.putString("viewPath", notification.getViewPath());
        extras.putString("dynamicViewPath", notification.getDynamicViewPath());
        extras.putString("extraParams", notification.getExtraParams());
        extras.putString("featureName", "");
        extras.putBoolean("fromNotificationStore", true);
        // HTTP notifications open NotificationWebActivity with every extra built above.
        if (actionView.equals("NOTIFICATION_VIEW_HTTP")) {
            Intent i = new Intent(getActivity(), NotificationWebActivity.class);
            i.putExtras(extras);
            startActivity(i);
        } else if (actionView.equals("NOTIFICATION_VIEW_APPLICATION")) {
            BaseDrawerActivity activity = (BaseDrawerActivity) getActivity();
            String viewPath = extras.getString("viewPath", null);
            // The view path is mapped to a screen name; a path with no entry in the map leaves the
            // tap without effect.
            String viewPathName = CodeMaps.viewPathNames.get(viewPath);
            if (viewPathName != null) {
                Bundle viewPathParams = new Bundle();
                String extraParams = extras.getString("extraParams");
                if (extraParams != null) {
                    viewPathParams.putString("extraParams", extraParams);
                }
                // A dotted name carries a sub-screen: for example "12.3" splits into "12" and "3",
                // giving navigateTo(12, 0, params) with subViewPath "3". A name without a dot such
                // as "5" goes straight to navigateTo(5, 0, params).
                if (viewPathName.contains(".")) {
                    String[] viewPathNameDetail = viewPathName.split("\\.");
                    if (viewPathNameDetail.length > 1) {
                        viewPathParams.putString("subViewPath", viewPathNameDetail[1]);
                    }
                    // Integer.parseInt throws NumberFormatException if the part before the dot is
                    // not numeric.
                    activity.navigateTo(Integer.parseInt(viewPathNameDetail[0]), 0, viewPathParams);
                    return;
                }
                activity.navigateTo(Integer.parseInt(viewPathName), 0, viewPathParams);
            }
        }
    }
}
