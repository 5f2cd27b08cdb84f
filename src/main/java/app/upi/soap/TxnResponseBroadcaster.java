package app.upi.soap;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;

import androidx.fragment.app.d_2;

import app.payment.upi.merchant.ResultCallback;
import app.payment.upi.request.RequestHost;

import java.util.Map;

import l.a.a.c.f_2;

import org.json.JSONObject;

public class TxnResponseBroadcaster implements ResultCallback {
	RequestHost callback;
	
	public TxnResponseBroadcaster(RequestHost callback) {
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
		String responseCode 	= (String)resultMap.get("HTTP_Response_Code"); 
		String exceptionClass 	= (String)resultMap.get("Exception_Class"); 
		String exceptionMsg 	= (String)resultMap.get("Exception_Message"); 
		if (f_2.e(exceptionClass))
			response = exceptionClass+"##"+exceptionMsg+"##"+response;
		else if (f_2.e(responseCode) && !f_2.b(responseCode, "200 OK"))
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
			c.m.a.a_2.a( (Activity)callback ).a(intent);
		} else if (callback instanceof d_2) {
			c.m.a.a_2.a( ((d_2)callback).getActivity() ).a(intent);
		} else  {
			c.m.a.a_2.a( (Service)callback ).a(intent);
		}
	}
}
