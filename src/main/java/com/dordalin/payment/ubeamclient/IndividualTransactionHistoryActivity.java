/*
 * Shows one stored TransactionModel in a TransactionDetailFragment, found by the "DISPLAY_ID"
 * extra or else by the numeric "TXN_ID" extra, and records an analytics event when it does. A
 * failed lookup closes the activity at once. The action bar home button goes through
 * onBackPressed, which resets the title to "Transaction" once the framework fragment back stack is
 * empty.
 */
package com.dordalin.payment.ubeamclient;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.data.sync.Analytics;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.TransactionDetailFragment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

public class IndividualTransactionHistoryActivity extends LoginProtectedActivity
{
  private TransactionModel transaction;

  /**
   * Only sets the action bar title to the given text, and does nothing when there is no support
   * action bar.
   */
  public void showAddUpiAccountDialog(String title)
  {
    if(getSupportActionBar()!=null){
      getSupportActionBar().setTitle(title);
    }

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    int stackListSize= getFragmentManager().getBackStackEntryCount();
    // With nothing left on that back stack the title is reset to "Transaction".
    if(stackListSize<1)
    {
      showAddUpiAccountDialog("Transaction");
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_individual_transaction);

    setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
    if(getSupportActionBar()!=null)
    {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    if (getIntent().getExtras() != null){

      String transactionDisplayId=getIntent().getExtras().getString("DISPLAY_ID");
      // getLong returns 0 when "TXN_ID" is absent, so the fallback lookup searches for "0"; the
      // number is turned into a string because findByTransactionId takes one.
      long tId= getIntent().getExtras().getLong("TXN_ID");

      if(transactionDisplayId!=null)
      {
        transaction= TransactionModel.findByTransactionDisplayId(transactionDisplayId);
      }
      else
      {
        transaction= TransactionModel.findByTransactionId(tId+"");
      }

      // A missing transaction ends the screen before any fragment is added or analytics event is
      // sent.
      if(transaction==null)
      {
        transaction=new TransactionModel();
        finish();
        return;
      }

      Fragment transactionDetailFragment=new TransactionDetailFragment();
      ((TransactionDetailFragment)transactionDetailFragment).setTransaction(transaction);
      FragmentManager supportFragmentManager=getSupportFragmentManager();
      FragmentTransaction fragmentTransaction=supportFragmentManager.beginTransaction();
      fragmentTransaction.replace(R.id.container,transactionDetailFragment,"TransactionIndividual");
      fragmentTransaction.commit();
      // The event text includes the display id of the transaction being shown.
      Analytics.track("ACTIVITY_NAVIGATION INDIVIDUAL_TRANSACTION_ACTIVITY with txn id "+transaction.getTransactionDisplayId(),"SHOWN");
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    int id=item.getItemId();

    if(id==android.R.id.home)
    {
      onBackPressed();
      return true;
    }

    // Items other than home are reported as unhandled without asking the superclass.
    return false;
  }
}
