/*
 * Walks the user from a bank to a state, a city and then a branch list, and returns the chosen
 * branch's IFSC code to the caller in the "ifscCode" result extra. Each pick in the bank, state or
 * city dropdown posts one protobuf request to the same endpoint, differing only in info type, and
 * the response handler fills the next dropdown or the branch list. The inputs depend on each
 * other: changing the bank clears state and city, changing the state clears the city, and both
 * disable the branch filter until a fresh branch list arrives. isBranchListShown records whether
 * the search fields are hidden behind the list, and the home button uses it to choose between
 * finishing and going back to the search.
 */
package com.dordalin.payment.ubeamclient;

import com.afollestad.materialdialogs.MaterialDialog;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.SearchableListAdapter;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoFetchIFSCCode;

import app.util.log.Logger;
import app.net.request.NetworkChecker;
import app.net.request.ProtoRequest;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FindIFSCCodeActivityLoan extends LoginProtectedActivity
{
  /**
   * Used both as the log tag and as the Volley request tag, so one cancel call can drop every
   * request this screen queued.
   */
  private final static String TAG=FindIFSCCodeActivityLoan.class.getSimpleName();
  private TextInputLayout bankNameLayout;
  private TextInputLayout stateLayout;
  private TextInputLayout cityLayout;
  private AutoCompleteTextView bankNameInput;
  private EditText branchDetailInput;

  /**
   * Backing list handed to branchAdapter; showBranchResults clears and refills it in place and
   * then notifies the adapter rather than building a new one.
   */
  private List<String> branchItems;
  /**
   * Feeds each edit of the branch field to the adapter's filter. It is attached when the list
   * appears and detached by resetToSearch, so typing only filters while the list is up.
   */
  private TextWatcher branchSearchWatcher;

  private SearchableListAdapter branchAdapter;
  private ListView branchList;
  /**
   * True while the bank, state and city layouts are hidden and the branch list fills the screen;
   * set by showBranchList and showBranchResults, cleared by resetToSearch.
   */
  private boolean isBranchListShown=false;
  private ProgressBar progressBar;

  private AutoCompleteTextView cityInput;
  private AutoCompleteTextView stateInput;

  private TextWatcher bankNameWatcher;
  private TextWatcher stateWatcher;

  /**
   * Returns true when NetworkChecker reports a connection. Otherwise it shows an error dialog with
   * OK and Cancel buttons, whose positive callback does nothing, and returns false.
   */
  private boolean checkNetworkConnectivity()
  {
    NetworkChecker checker=new NetworkChecker(this);
    if(checker.isNetworkAvailable())
    {
      return true;
    }

    String cancel=getResources().getString(R.string.cancel);
    String ok=getResources().getString(R.string.Okay);
    MaterialDialog.Builder builder=new MainThreadDialogFactory(this);
    String header=getResources().getString(R.string.header_no_internet_connectivity);
    String message=getResources().getString(R.string.message_no_internet_connection);

    int icon=R.drawable.error;
    builder.title(header);
    builder.content(message);
    builder.positiveText(ok);
    builder.negativeText(cancel);
    builder.iconRes(icon);

    builder.callback(new MaterialDialog.ButtonCallback(){
      @Override
      public void onPositive(MaterialDialog dialog) {
      }
    });

    builder.show();

    return false;
  }

  /**
   * Binds the views, fills the bank dropdown from the payee_banks array and installs the three
   * text watchers. A non-empty "selected_bank" extra locks the bank field and requests its states
   * at once; this runs before bankNameWatcher is attached, so setting that text does not clear
   * state or city.
   */
  private void initViews()
  {
    bankNameLayout=findViewById(R.id.input_layout_bank_name);
    bankNameInput=findViewById(R.id.input_bank_name);

    String[] banks=getResources().getStringArray(R.array.payee_banks);
    ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,R.layout.custom_simple_list_item,banks);
    bankNameInput.setAdapter(adapter);

    stateLayout=findViewById(R.id.input_layout_bank_state);
    stateInput=findViewById(R.id.input_bank_state);

    cityLayout=findViewById(R.id.input_layout_bank_city);
    cityInput=findViewById(R.id.input_bank_city);

    branchDetailInput=findViewById(R.id.input_branch_detail);
    progressBar=findViewById(R.id.progressBar);
    progressBar.setVisibility(View.GONE);
    branchList=findViewById(R.id.ifsc_branch_list);
    branchItems=new ArrayList<String>();
    branchAdapter=new SearchableListAdapter(this, branchItems);
    branchList.setAdapter(branchAdapter);

    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // A missing extra and an empty one both become "", which the next check treats as no
      // preselected bank.
      String bankName=bundle.getString("selected_bank")!=null&&!"".equals(bundle.getString("selected_bank"))?bundle.getString("selected_bank"):"";
      if(!bankName.isEmpty()){
        bankNameInput.setText(bankName);
        bankNameInput.setEnabled(false);
        showAddUpiAccountDialog("GET_STATES");
      }
    }

    // The branch field stays disabled until showBranchResults has a non-empty list to filter.
    branchDetailInput.setEnabled(false);
    branchSearchWatcher=new TextWatcher(){
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
        String text=s.toString();
        if(text!=null)
        {
          // Runs the adapter's filter on every keystroke; how entries are matched is decided by
          // SearchableListAdapter.
          branchAdapter.getFilter().filter(text);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };

    branchDetailInput.addTextChangedListener(branchSearchWatcher);

    // a new bank invalidates the chosen state and city
    bankNameWatcher=new TextWatcher(){
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
        branchDetailInput.setEnabled(false);
        // Clearing the state text also fires stateWatcher, which clears the city again; no request
        // is sent from here.
        stateInput.setText("");
        cityInput.setText("");
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    bankNameInput.addTextChangedListener(bankNameWatcher);

    // A new state invalidates only the chosen city; the bank is kept.
    stateWatcher=new TextWatcher(){
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
        branchDetailInput.setEnabled(false);
        cityInput.setText("");
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    stateInput.addTextChangedListener(stateWatcher);
  }

  /**
   * Undoes showBranchList: the three search layouts come back, branch filtering stops because the
   * watcher is detached, focus moves to the city field and the list is hidden. The branch items
   * stay loaded, so touching the branch field shows them again without a new request.
   */
  private void resetToSearch()
  {
    bankNameLayout.setVisibility(View.VISIBLE);
    stateLayout.setVisibility(View.VISIBLE);
    cityLayout.setVisibility(View.VISIBLE);

    isBranchListShown=false;
    branchDetailInput.clearFocus();
    branchDetailInput.removeTextChangedListener(branchSearchWatcher);
    focusAndShowKeyboard(cityInput);
    branchList.setVisibility(View.GONE);
  }

  private void setupListeners()
  {
    // Choosing a bank shows the progress bar, asks for that bank's states and hides the keyboard.
    bankNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        progressBar.setVisibility(View.VISIBLE);
        showAddUpiAccountDialog("GET_STATES");
        hideKeyboard(bankNameInput);
      }
    });

    stateInput.setOnItemClickListener(new AdapterView.OnItemClickListener(){
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        // Picking a state asks for that state's cities; showAddUpiAccountDialog reads bank, state
        // and city straight from the inputs.
        progressBar.setVisibility(View.VISIBLE);
        showAddUpiAccountDialog("GET_CITIES");

        hideKeyboard(stateInput);
      }
    });

    cityInput.setOnItemClickListener(new AdapterView.OnItemClickListener(){
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        // Picking a city asks for the branch list of the current bank, state and city; either
        // response listener hides the progress bar again.
        progressBar.setVisibility(View.VISIBLE);
        showAddUpiAccountDialog("GET_IFSC_CODE");
        hideKeyboard(cityInput);
      }
    });

    branchList.setTextFilterEnabled(true);
    branchList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        String selectedItem=(String)branchAdapter.getItem(position);
        if(selectedItem!=null)
        {
          // entries are "<ifsc> <branch>", the code is the first word
          String[] fields=selectedItem.split(" ");
          // For "X1 Main Road" the split gives ["X1", "Main", "Road"], so only the code before the
          // first space is returned and the branch text is dropped.
          String ifscCode=fields[0];
          Intent intent=new Intent();
          intent.putExtra("ifscCode",ifscCode);
          // This is the only place a result is set; leaving the screen any other way returns
          // without a code.
          setResult(RESULT_OK,intent);
          finish();
        }
      }
    });

    // Touching the branch field reopens the list and re-attaches the filter watcher that
    // resetToSearch removed. Returning false leaves the event unconsumed, so the field still
    // handles the touch as usual.
    branchDetailInput.setOnTouchListener(new View.OnTouchListener(){
      @Override
      public boolean onTouch(View v, MotionEvent event)
      {
        branchList.setVisibility(View.VISIBLE);
        focusAndShowKeyboard(branchDetailInput);
        branchDetailInput.addTextChangedListener(branchSearchWatcher);

        showBranchList();
        return false;
      }
    });
  }

  /**
   * Hides the three search layouts so the list takes their place and marks it as shown; callers
   * set the list's own visibility.
   */
  private void showBranchList()
  {
    branchAdapter.notifyDataSetChanged();
    bankNameLayout.setVisibility(View.GONE);
    stateLayout.setVisibility(View.GONE);
    cityLayout.setVisibility(View.GONE);
    isBranchListShown=true;
  }

  /**
   * Builds a ProtoFetchIFSCCode request from the current bank, state and city text and posts it.
   * infoType "GET_STATES" or "GET_CITIES", in any letter case, selects STATE or CITY, and any
   * other string, such as "GET_IFSC_CODE", selects IFSC. The branch name is always sent empty. The
   * info type in the response, not the one sent, decides which view is updated.
   */
  private void showAddUpiAccountDialog(String infoType)
  {
    // The customer id is read from the stored user data on every call.
    final UserData userData= UserDataManager.getInstance().getUserData();

    ProtoFetchIFSCCode.Request.Builder builder= ProtoFetchIFSCCode.Request.newBuilder();
    builder.setCustomerId(userData.getCustomerId());
    builder.setBankName(bankNameInput.getText().toString());
    builder.setStateName(stateInput.getText().toString());
    builder.setCityName(cityInput.getText().toString());
    builder.setBranchName("");

    if(infoType.equalsIgnoreCase("GET_STATES")){
      builder.setInfoType(ProtoFetchIFSCCode.Request.INFO_TYPE.STATE);
    }else if(infoType.equalsIgnoreCase("GET_CITIES")){
      builder.setInfoType(ProtoFetchIFSCCode.Request.INFO_TYPE.CITY);
    }else {
      builder.setInfoType(ProtoFetchIFSCCode.Request.INFO_TYPE.IFSC);
    }

    final ProtoFetchIFSCCode.Request savedRequest=builder.build();
    Logger.info(TAG," Request "+savedRequest);
    String url="https://m.payments.example/app_server/customer/ifsc_code";
    Request<?> request=new ProtoRequest<>(Request.Method.POST, url, savedRequest, ProtoFetchIFSCCode.Response.getDefaultInstance(), new Response.Listener<ProtoFetchIFSCCode.Response>(){
      @Override
      public void onResponse(ProtoFetchIFSCCode.Response response)
      {
        progressBar.setVisibility(View.GONE);
        // On a non-success status nothing is cleared; a toast names the level that came back
        // empty.
        if(response.getStatus().equals(ProtoFetchIFSCCode.Response.STATUS_CODES.SUCCESS))
        {
          if(response.getInfoType().equals(ProtoFetchIFSCCode.Response.INFO_TYPE.STATE)){
            showStates(response);
          }else if(response.getInfoType().equals(ProtoFetchIFSCCode.Response.INFO_TYPE.CITY)){
            showCities(response);
          }else{
            showBranchResults(response);
          }
        }
        else
        {
          if(response.getInfoType().equals(ProtoFetchIFSCCode.Response.INFO_TYPE.STATE)){
            showToast("No matching State found!");
          }else if(response.getInfoType().equals(ProtoFetchIFSCCode.Response.INFO_TYPE.CITY)){
            showToast("No matching City found!");
          }else{
            showToast("No IFSC Code found!");
          }
        }
      }
    }, new Response.ErrorListener(){
      @Override
      public void onErrorResponse(VolleyError error)
      {
        progressBar.setVisibility(View.GONE);
        // An error carrying an HTTP status other than 200 is shown as a fetch failure. An error
        // with no response at all, as with a timeout or no connection, is shown as a connectivity
        // problem. An error carrying a 200 response shows no message.
        if(error!=null&&error.networkResponse!=null)
        {
          NetworkResponse response=error.networkResponse;
          if(response.statusCode!=HttpURLConnection.HTTP_OK)
          {
            showFetchErrorMessage();
          }
        }
        else
        {
          showNoInternetMessage();
        }
      }
    });

    // The tag groups this screen's requests so onDestroy can cancel them together.
    request.setTag(TAG);
    // DefaultRetryPolicy(70000, 0, 0.0f) waits up to 70 seconds for a reply and never retries, so
    // a slow server gives a single error callback instead of repeated posts.
    VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).addRequestWithPolicy(request, new DefaultRetryPolicy(70000,0,0.0f));
  }

  private void showToast(String message){
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  public void showNoInternetMessage()
  {
    showToast("Not able to connect to internet!");
  }

  public void showFetchErrorMessage(){
    showToast("Unable to get Ifsc Code now. Please try later.");
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_find_ifsc_loan);
    Toolbar toolbar=initToolbar();
    toolbar.setNavigationIcon(R.drawable.ic_up);
    // The toolbar arrow navigates up to AddPayeeActivity rather than only finishing this screen.
    toolbar.setNavigationOnClickListener(new View.OnClickListener(){
      @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
      @Override
      public void onClick(View view){
        Activity activity=FindIFSCCodeActivityLoan.this;
        ComponentName componentName=new ComponentName(activity, AddPayeeActivity.class);
        Intent intent=Intent.makeMainActivity(componentName);
        activity.navigateUpToFromChild(activity,intent);
      }
    });
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    getIntent().getStringExtra("calling-activity");
    initViews();
    setupListeners();
    // It only warns; the screen is built either way, and a request sent while offline ends in the
    // no-connection toast.
    checkNetworkConnectivity();
  }

  @Override
  protected void onDestroy()
  {
    // Cancelled requests deliver no response, so no listener touches views after the activity is
    // gone.
    VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).cancelRequests(TAG);
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // While the branch list is up, home returns to the search fields; otherwise it closes the
    // screen without a result.
    if(id==android.R.id.home){
      if(!isBranchListShown)
      {
        finish();
      }
      else
      {
        resetToSearch();
      }
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * Parses ifscBankMap as a flat JSON object and turns each entry into a "key value" row, e.g.
   * {"X1":"Main Road"} becomes "X1 Main Road". A non-empty map replaces the list, enables and
   * focuses the branch field and switches to the list view; an empty map leaves the screen
   * unchanged.
   */
  private void showBranchResults(ProtoFetchIFSCCode.Response response)
  {
    Gson gson=new Gson();
    String json=response.getIfscBankMap();
    // With the raw Map.class Gson yields string keys; the values are cast to String when the rows
    // are built, so each value must be a JSON string.
    Map<String, String> map=gson.fromJson(json, Map.class);
    if(map.size()>0)
    {
      branchDetailInput.setEnabled(true);
      branchList.setVisibility(View.VISIBLE);
      focusAndShowKeyboard(branchDetailInput);
      branchDetailInput.addTextChangedListener(branchSearchWatcher);

      branchItems.clear();
      for(Map.Entry entry:map.entrySet())
      {
        branchItems.add((String)entry.getKey()+" "+(String)entry.getValue());
      }
      branchAdapter.notifyDataSetChanged();
      // Clearing the field after the watcher is attached runs the filter again, dropping any
      // earlier filter text.
      branchDetailInput.setText("");
      bankNameLayout.setVisibility(View.GONE);
      stateLayout.setVisibility(View.GONE);
      cityLayout.setVisibility(View.GONE);
      isBranchListShown=true;
    }
  }

  /**
   * Expects the JSON object to hold a "states" array. Gson returns it as a list, which is copied
   * into an array for the dropdown adapter; the state field is then focused with the keyboard
   * shown so the user can type.
   */
  private void showStates(ProtoFetchIFSCCode.Response response)
  {
    Gson gson=new Gson();
    String json=response.getIfscBankMap();
    Map<String, List<String>> map=gson.fromJson(json, Map.class);

    String statesArray[]= new String[map.get("states").size()];
    statesArray=map.get("states").toArray(statesArray);

    ArrayAdapter<String> adapter=new ArrayAdapter<String>(getApplicationContext(),R.layout.custom_simple_list_item,statesArray);
    stateInput.setAdapter(adapter);
    stateInput.requestFocus();
    InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
    imm.showSoftInput(stateInput, InputMethodManager.SHOW_IMPLICIT);
  }

  private void hideKeyboard(EditText editText)
  {
    InputMethodManager imm=(InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
  }


  /**
   * SOFT_INPUT_STATE_ALWAYS_VISIBLE is applied only when the view actually took focus, and it
   * stays set on the window afterwards.
   */
  private void focusAndShowKeyboard(View view)
  {
    if(view.requestFocus())
    {
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
  }

  /**
   * Works like showStates, but reads the "cities" array and fills the city dropdown.
   */
  private void showCities(ProtoFetchIFSCCode.Response response)
  {
    Gson gson=new Gson();
    String json=response.getIfscBankMap();
    Map<String, List<String>> map=gson.fromJson(json, Map.class);

    String citiesArray[]= new String[map.get("cities").size()];
    citiesArray=map.get("cities").toArray(citiesArray);

    ArrayAdapter<String> adapter=new ArrayAdapter<String>(getApplicationContext(),R.layout.custom_simple_list_item,citiesArray);
    cityInput.setAdapter(adapter);
    cityInput.requestFocus();
    InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
    imm.showSoftInput(cityInput, InputMethodManager.SHOW_IMPLICIT);
  }

}
