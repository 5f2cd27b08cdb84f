/*
 * Opens a transaction detail screen from a notification tap. The "item_id" extra drives a
 * PeerToPeerTransactionModel lookup, and a TransactionDetailFragment is placed in the container
 * with that id as its "item_id" argument. Without extras the activity only logs and shows the bare
 * layout.
 */
package com.dordalin.payment.ubeamclient;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.log.Logger;

import com.dordalin.payment.customer.R;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;

public class IndividualP2PTransactionFromNotificationActivity extends BaseActivity
{
  /**
   * Calling finish() after super closes the activity even when super handled the press in another
   * way, such as by popping a fragment.
   */
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_individual_transaction);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    if (getIntent().getExtras() != null){

      String transactionDisplayId=getIntent().getExtras().getString("item_id");
      String tId= getIntent().getExtras().getString("item_id");

      Logger.info("IndividualTransaction", "id " + transactionDisplayId);

      PeerToPeerTransactionModel transaction=null;
      // Both ids come from "item_id", so the findByTransactionId branch runs only when that extra
      // is absent, and tId is then null as well.
      if(transactionDisplayId!=null)
      {
        transaction= PeerToPeerTransactionModel.findByTransactionDisplayId(transactionDisplayId);
      }
      else
      {
        transaction= PeerToPeerTransactionModel.findByTransactionId(tId);
      }
      Logger.info(logTag, "item  = " + transaction);
      if(transaction==null)
      {
        transaction=new PeerToPeerTransactionModel();
      }

      Bundle args=new Bundle();
      // The fragment receives only the id string from the intent.
      args.putString("item_id",getIntent().getStringExtra("item_id"));

      Fragment transactionFragment=new TransactionDetailFragment();
      transactionFragment.setArguments(args);

      FragmentManager supportFragmentManager=getSupportFragmentManager();
      FragmentTransaction fragmentTransaction=supportFragmentManager.beginTransaction();
      // replace keeps at most one detail fragment in the container, tagged
      // "TransactionIndividual", with no back stack entry.
      fragmentTransaction.replace(R.id.container,transactionFragment,"TransactionIndividual");
      fragmentTransaction.commit();
    }else {
      Logger.info("IndividualTransaction", "getIntent().getExtras() = " + getIntent().getExtras());
    }
  }
}
