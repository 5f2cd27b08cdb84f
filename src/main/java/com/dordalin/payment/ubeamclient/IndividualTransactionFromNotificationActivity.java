/*
 * Shows one TransactionModel in a TransactionDetailFragment when launched from a notification. The
 * "DISPLAY_ID" extra is tried first, and the "TXN_ID" string extra only when it is absent. A
 * failed lookup still shows the fragment, given an empty TransactionModel. With no extras at all
 * the screen only logs and stays empty.
 */
package com.dordalin.payment.ubeamclient;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.log.Logger;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.TransactionDetailFragment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

public class IndividualTransactionFromNotificationActivity extends BaseActivity
{
  public void onBackPressed() {
    // Calling finish() after super closes the screen even when super handled the press in another
    // way.
    super.onBackPressed();
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_individual_transaction);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    if (getIntent().getExtras() != null){

      String transactionDisplayId=getIntent().getExtras().getString("DISPLAY_ID");
      String tId= getIntent().getExtras().getString("TXN_ID");

      Logger.info("IndividualTransaction", "id " + transactionDisplayId);

      TransactionModel transaction=null;
      if(transactionDisplayId!=null)
      {
        transaction= TransactionModel.findByTransactionDisplayId(transactionDisplayId);
      }
      else
      {
        transaction= TransactionModel.findByTransactionId(tId);
      }
      Logger.info(logTag, "item  = " + transaction);
      if(transaction==null)
      {
        transaction=new TransactionModel();
      }

      Fragment transactionDetailFragment=new TransactionDetailFragment();
      ((TransactionDetailFragment)transactionDetailFragment).setTransaction(transaction);

      FragmentManager supportFragmentManager=getSupportFragmentManager();
      FragmentTransaction fragmentTransaction=supportFragmentManager.beginTransaction();
      // The model is handed to the fragment through setTransaction before the transaction is
      // committed.
      fragmentTransaction.replace(R.id.container,transactionDetailFragment,"TransactionIndividual");
      fragmentTransaction.commit();
    }else {
      Logger.info("IndividualTransaction", "getIntent().getExtras() = " + getIntent().getExtras());
    }
  }
}
