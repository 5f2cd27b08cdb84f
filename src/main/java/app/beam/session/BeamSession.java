package app.beam.session;

import app.beam.session.config.FrequencyTables;
import app.beam.session.config.PaymentApi;
import app.beam.session.config.PaymentApi.Party;
import app.beam.session.config.SingletonPaymentFactory;
import app.beam.session.config.SymEncPaymentFactory;
import app.beam.transmit.Listener;
import app.beam.transmit.Marker;
import app.beam.transmit.ResultSource;
import app.beam.transmit.TillReceiveTransmitter;
import app.beam.transmit.TransmitState;
import app.codec.ConfigBits;
import app.codec.DesCodec;
import app.codec.RsaEncryptor;
import app.flavor.Flavor;
import app.util.log.Logger;

/**
 * Class used by the UI to start a new payment/beaming session. Controls the transmitters, to send
 * the payment. Observers of this class can check the state of the Beam session.
 */

public class BeamSession implements Listener, Marker, ResultSource {

	private static BeamSession instance=null;

	PaymentApi profile;
	boolean appleMode = false;
	Flavor variant; 


	TillReceiveTransmitter presenceTransmitter;
	TillReceiveTransmitter credentialTransmitter;
	String ackInfo;
	String ackCode;
	TransmitState state;
	Listener observer;

	private BeamSession() {
		if(this.appleMode) {
			this.profile = SingletonPaymentFactory.getInstance(Party.CUSTORMER);
			variant = Flavor.APPLE;
		} else {
			this.profile = SymEncPaymentFactory.getInstance(Party.CUSTORMER);
			variant = Flavor.STRAWBERRY;
		}
	}

	/**
	 * @return The current beamsession instance.
	 */
	public static BeamSession getInstance() {
		if (instance == null) {
			instance = new BeamSession();
		}
		return instance;
	}

	/** Switch between the APPLE payment mode and the regular mode. */
	public void setAppleMode(boolean appleMode) {
		this.appleMode = appleMode;
		if(appleMode) {
			this.profile = SingletonPaymentFactory.getInstance(Party.CUSTORMER);
			variant = Flavor.APPLE;
		} else {
			this.profile = SymEncPaymentFactory.getInstance(Party.CUSTORMER);
			variant = Flavor.STRAWBERRY;
		}
	}

	@Override
	public String getBuffer() {
		return ackCode;
	}

	/** Check if the transmitter is in Apple mode.
	 *
	 * @return True if apple mode, False if not.
	 */
	public boolean isAppleMode() {
		return this.appleMode;
	}

	public void notifyObservers() {
		observer.onStateChanged(this.state, this);
	}

	/** Stop the Credential transmitter. Called by observers when user wants to exit the page. */
	public void stopCredentialTransmitter() {
		if (credentialTransmitter != null) {
			credentialTransmitter.stop();
		}
	}

	/** Stop the Presence transmitter. Called by observers when user wants to exit the page. */
	public void stopPresenceTransmitter() {
		if (presenceTransmitter != null) {
			presenceTransmitter.stop();
		}
	}

	@Override
	public String getOutput() {
		return this.ackInfo;
	}

	/** Set the observer which should recieve the state of this session.
	 *
	 * @param obs The observer to notify
	 */
	public void setObserver(Listener obs) {
		this.observer = obs;
	}

	/**
	 * Start sending a presence message (invoice). This function is called when the app enters a new
	 * ubeam payment screen and wants to start sending a presence message.
	 *
	 * @param payload The invoice info (for example, amount)
	 * @param address The payment address
	 * @param bandIndex The desired communication band
	 * @param ackIndex The local acknowledgement "configuration", indicates options the payer has
	 *                 with acknowledging
	 * @param encIndex The local encryption "configuration", indicates the way we can encrypt the packet
	 * @param cycleIndex Configuration that indicates how often we repeat the packets transmitted
	 */
	public void sendPresence(String payload, String address, int bandIndex, int ackIndex, int encIndex,
                             int cycleIndex) {

		String configbits = ConfigBits.bitsToIndex(ackIndex, bandIndex, cycleIndex);
		Logger.info("BeamTrace", "Presence:"+payload+" Config:"+configbits);
		FrequencyTables.selectBand(bandIndex);
		try {
			this.presenceTransmitter = this.profile.getPresenceCredentials();
			this.presenceTransmitter.addObserver(this);
			this.presenceTransmitter.setPayload(payload+configbits);
			this.presenceTransmitter.setAddress(address);
			this.presenceTransmitter
					.transmit();
		} catch (Exception e) {
			Logger.info("BeamTrace", "Failed to start presence transmitter:" + e.toString());
			return;
		}
	}


	/**
	 * Function which starts sending the payment information. First selects a tranmsitter according
	 * to the parameters, then starts the transmitting function. Works for symmetric keys and public
	 * key encryption.
	 *
	 * @param merchantName The Name of the merchant
	 * @param accNumber The Account/dpi number of the merchant
	 * @param modulus The RSA Modulus, can be null if Symmetric Password is present
	 * @param exponent The RSA Exponent, can be null if Symmetric Password is present
	 * @param password The Symmetric Secret
	 * @param credIndex The credential config index
	 * @param ackIndex The acknowledgement config index
	 * @param symEncIndex The symmetric encryption config index
	 */
	public void sendCredential(String merchantName, String accNumber, String modulus, String exponent, String password, int credIndex, int ackIndex, int symEncIndex) {

		String oriData = merchantName;
		Logger.info("KeyCheck",oriData.getBytes().length+" "+oriData.length());
		if(this.appleMode || ackIndex == Flavor.APPLE.getValue() || symEncIndex == Flavor.APPLE.getValue()) {
			Logger.info("KeyCheck", "APPLE Condn:" + Flavor.APPLE.getValue() + " ackConfig:" + ackIndex + " encConfigIdx:" + symEncIndex);
			RsaEncryptor enc = new RsaEncryptor();
			oriData = enc.rsaEncryptToDigits(oriData, modulus, exponent);
			Logger.info("KeyCheck", "encrypted data length = " + oriData.length());
		} else if(variant == Flavor.STRAWBERRY) {
				Logger.info("KeyCheck", "STRAWBERRY Condn:" + Flavor.STRAWBERRY.getValue() + " ackConfig:" + ackIndex + " encConfigIdx:" + symEncIndex);
				DesCodec des = new DesCodec();
				try {
					oriData = des.encryptToDigits(password, oriData);
					Logger.info("KeyCheck", "encrypted data length = " + oriData.length());
				} catch(Exception e) {
					Logger.info("KeyCheck", "Encryption Error:"+e.toString());
					return;
				}
		}
		try {
			Logger.info("KeyCheck","Credential Config Index:"+credIndex);
			if (this.appleMode || (ackIndex == Flavor.STRAWBERRY.getValue() && symEncIndex == Flavor.STRAWBERRY.getValue())) {
					this.credentialTransmitter = this.profile.getTransmitterCredentials(credIndex);
					Logger.info("KeyCheck", "Old Ubeam");
			} else {
					Logger.info("KeyCheck", "New Ubeam");
					this.credentialTransmitter = ((SymEncPaymentFactory)this.profile).getSymEncTransmitter(credIndex);
			}
			this.credentialTransmitter.addObserver(this);
			this.credentialTransmitter.setAddress(accNumber);
			this.credentialTransmitter.setPayload(oriData);
			this.credentialTransmitter.transmit();
		} catch (Exception e) {
			Logger.info("KeyCheck", "Failed to get credentials transmitter" + e.toString());
			return;
		}
	}


	@Override
	public void onStateChanged(TransmitState newstate, ResultSource caller) {
		Logger.info("KeyCheck","Customer:Update Called..");

		if(caller.equals(this.credentialTransmitter) && (newstate == TransmitState.RECIEVED)) {
			Logger.info("KeyCheck","Customer:Ack Recieved");
			this.ackInfo = caller.getOutput();
			this.ackCode = caller.getBuffer();
			this.state = TransmitState.ACK_RECIEVED;
			this.notifyObservers();
		}

		if(caller.equals(this.credentialTransmitter) && (newstate == TransmitState.FINISHED)) {
			Logger.info("KeyCheck","Customer:Credential Transmmitter Finished");
			this.ackInfo = caller.getOutput();
			this.ackCode = caller.getBuffer();
			this.state = TransmitState.CREDENTIAL_TRANSMIT_FINISHED;
			this.notifyObservers();
		}

		if(caller.equals(this.presenceTransmitter) && (newstate == TransmitState.RECIEVED)) {
			Logger.info("KeyCheck","Customer:Invoice Recieved");
			this.ackInfo = caller.getOutput();
			this.ackCode = caller.getBuffer();
			this.state = TransmitState.INVOICE_RECIEVED;
			this.notifyObservers();
		}

		if(caller.equals(this.presenceTransmitter) && (newstate == TransmitState.FINISHED)) {
			Logger.info("KeyCheck","Customer:Presence Transmmitter Finished");
			this.ackInfo = caller.getOutput();
			this.ackCode = caller.getBuffer();
			this.state = TransmitState.PRESENCE_TRANSMIT_FINISHED;
			this.notifyObservers();
		}
	}
}
