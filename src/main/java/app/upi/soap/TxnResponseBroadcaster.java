/*
 * Turns a SOAP call's result map into a local broadcast with action SOAP_REQUEST_RESPONSE.
 * onSuccess hands the map to broadcastResult, which copies known keys into string extras, using
 * empty strings for absent ones. It sends the intent through LocalBroadcastManager, with the
 * callback as the Context: an Activity, a Fragment's Activity, or otherwise a Service. onError
 * sends nothing.
 */
package app.upi.soap;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.payment.request.ResultCallback;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import org.json.JSONObject;

public class TxnResponseBroadcaster implements app.upi.merchant.ResultCallback {
	ResultCallback callback;
	
	public TxnResponseBroadcaster(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(Map result) {
		new JSONObject(result);
		this.broadcastResult(result);
	}

	@Override
	public void onError(Exception error) {
		
	}

	public void broadcastResult(Map resultMap) {
		Intent intent = new Intent("SOAP_REQUEST_RESPONSE");

		String api 				= resultMap.get("UPI_TXN_TYPE") != null ? resultMap.get("UPI_TXN_TYPE").toString() : "";
		String txnId 			= resultMap.get("TXNID") 		!= null? resultMap.get("TXNID").toString() : "";
		String request 			= resultMap.get("Request") 		!= null? resultMap.get("Request").toString() : "";
		String response 		= resultMap.get("Response") 	!= null? resultMap.get("Response").toString() : "";
		// These three values are cast, not converted, so a non-String value throws
		// ClassCastException; a missing key stays null.
		String responseCode 	= (String)resultMap.get("HTTP_Response_Code"); 
		String exceptionClass 	= (String)resultMap.get("Exception_Class"); 
		String exceptionMsg 	= (String)resultMap.get("Exception_Message"); 
		// Prefixes the response with error detail. An exception gives "Class##message##body";
		// otherwise a status other than "200 OK", compared ignoring case, gives for example
		// "500##body".
		if (StringUtils.isNotEmpty(exceptionClass))
			response = exceptionClass+"##"+exceptionMsg+"##"+response;
		else if (StringUtils.isNotEmpty(responseCode) && !StringUtils.equalsIgnoreCase(responseCode, "200 OK"))
			response = responseCode+"##"+response;
		String startTime 		= resultMap.get("StartDate") 	!= null ? resultMap.get("StartDate").toString() : "";
		String endTime 			= resultMap.get("EndDate") 		!= null ? resultMap.get("EndDate").toString() : "";
		String timeTaken 		= resultMap.get("TimeTaken") 	!= null ? resultMap.get("TimeTaken").toString() : "";
		
		intent.putExtra("api", api );
		intent.putExtra("txnId", txnId );
		intent.putExtra("request", request );
		intent.putExtra("response", response==null?"":response);
		intent.putExtra("status", responseCode==null?"":responseCode);
		intent.putExtra("startTime", startTime );
		intent.putExtra("endTime", endTime );
		intent.putExtra("timeTaken", timeTaken );
		if (callback instanceof Activity) {
			LocalBroadcastManager.getInstance( (Activity)callback ).sendBroadcast(intent);
		} else if (callback instanceof Fragment) {
			LocalBroadcastManager.getInstance( ((Fragment)callback).getActivity() ).sendBroadcast(intent);
		} else  {
			// A callback that is neither an Activity nor a Fragment must be a Service, or this
			// cast throws.
			LocalBroadcastManager.getInstance( (Service)callback ).sendBroadcast(intent);
		}
	}
}
