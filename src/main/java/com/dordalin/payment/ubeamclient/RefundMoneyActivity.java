/*
 * Hosts a RefundMoneyFragment under a toolbar whose up arrow either finishes the screen or
 * navigates up to SendMoneyActivity. The fragment gets the launching intent's "transaction" extra.
 * onCreate also keeps the screen on and checks connectivity once, after the fragment commit is
 * queued. When offline, a dialog is shown on top of the screen that has already been built. The
 * overridden back, pause, resume and destroy methods only call through to the base class.
 */
package com.dordalin.payment.ubeamclient;

import com.afollestad.materialdialogs.MaterialDialog;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.net.request.NetworkChecker;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.RefundMoneyFragment;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;


public class RefundMoneyActivity extends LoginProtectedActivity {

    /**
     * Returns true when connected. Otherwise it builds the no-connection dialog and returns false.
     * The MaterialDialog.ButtonCallback callback is empty, so unlike ReceiveMoneyActivity this screen stays open while
     * offline.
     */
    private boolean checkInternetConnection(){

        NetworkChecker networkChecker = new NetworkChecker(this);
        if(networkChecker.isNetworkAvailable()){
            return true;
        }

        String mCancel = getResources().getString(R.string.cancel);
        String okay = getResources().getString(R.string.Okay);

        MaterialDialog.Builder builder = new MainThreadDialogFactory(this);

        builder.title(getResources().getString(R.string.header_no_internet_connectivity));
        builder.content(getResources().getString(R.string.message_no_internet_connection));

        builder.positiveText(okay);
        builder.negativeText(mCancel);

        builder.iconRes(R.drawable.error);

        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
            }
        });

        builder.show();

        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_refund_money);

        // initToolbar is inherited. The toolbar it returns gets its own up icon and click handler,
        // which are separate from the home item handled in onOptionsItemSelected.
        Toolbar toolbar = initToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            // navigateUpToFromChild is an Activity method added in API 16, which is why the click
            // handler carries this annotation.
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                // A launch that carries isFromHomeScreen=true just finishes and returns to
                // whatever started it. A missing extra defaults to false and takes the
                // up-navigation branch.
                if(getIntent().getBooleanExtra("isFromHomeScreen", false))
                {
                    finish();
                }
                else
                {
                    // Intent.makeMainActivity builds a main-action intent for SendMoneyActivity,
                    // and navigateUpToFromChild uses that intent as the up target.
                    navigateUpToFromChild(RefundMoneyActivity.this, Intent.makeMainActivity(new ComponentName(RefundMoneyActivity.this, SendMoneyActivity.class)));
                }
            }
        });

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The fragment and its bundle are built on every create but committed only on a first
        // create. After recreation, the restored fragment keeps the arguments it was saved with,
        // and this new one is dropped.
        RefundMoneyFragment ft = new RefundMoneyFragment();
        Bundle bundle = new Bundle();
        // The extra is passed on as a Serializable. If the intent has no "transaction" extra, the
        // fragment receives null under that key.
        bundle.putSerializable("transaction", getIntent().getSerializableExtra("transaction"));
        ft.setArguments(bundle);

        if(savedInstanceState == null){
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().add(R.id.container, ft).commit();
        }

        // Runs after the fragment transaction, so the screen is still built when offline.
        checkInternetConnection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The action-bar home item always finishes, whatever the isFromHomeScreen extra says.
            // Any other item goes to the base class.
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Reached only by the home case, and returning true marks that item as handled.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
