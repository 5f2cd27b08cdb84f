/*
 * Plays a fixed acknowledgement packet through the speaker and reports FINISHED when playback
 * reaches its end. synthesize asks PacketEncoder to fill one frame of 16-bit samples from the
 * configured bits, carriers and ack tone filters. transmit loads that frame into a static
 * AudioTrack, starts it and sets a marker at its last sample. The state field gates transmit: the
 * constructor and the marker callback set FINISHED, and transmit returns at once in any other
 * state. stop releases the track and reports STOPPED.
 */
package app.beam.transmit;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import app.beam.audio.PacketEncoder;
import app.util.log.Logger;
import dsp.window.ToneFilterBank;

import java.util.ArrayList;

/**
 * Transmits ack back to the sender
 */
public class AckTransmitter implements Sender,Marker,ResultSource{
	private TransmitState state;
	private AudioTrack track;
	/**
	 * Supplies the filter set passed to PacketEncoder for each packet.
	 */
	ToneFilterBank ackTone=null;

	/**
	 * Fixed bit pattern that every acknowledgement packet encodes.
	 */
	boolean bits[];
	int sampleRate;
	int frameSize;
	int carrierCount;
	ArrayList<Listener> listeners;
	
	public AckTransmitter(Builder builder){
		this.sampleRate=builder.sampleRate;
		this.frameSize=builder.frameSize;
		this.carrierCount=builder.carrierCount;
		this.bits=builder.bits;
		this.ackTone=builder.ackTone;
		this.listeners=new ArrayList<Listener>();
		this.state=TransmitState.FINISHED;
	}
	
	public static class Builder{
		int carrierCount;
		int frameSize;
		int sampleRate;
		boolean[] bits;
		ToneFilterBank ackTone;
		
		public Builder setCarrierCount(int carrierCount){
			this.carrierCount = carrierCount;
			return this;
		}
		public Builder setFrameSize(int frameSize){
			this.frameSize = frameSize;
			return this;
		}
		public Builder setSampleRate(int sampleRate){
			this.sampleRate = sampleRate;
			return this;
		}
		public Builder setBits(boolean[] bits){
			this.bits=bits;
			return this;
		}
		public Builder setAckTone(ToneFilterBank ackTone){
			this.ackTone = ackTone;
			return this;
		}
		public AckTransmitter build(){
			
			return new AckTransmitter(this);
		}
		
	}

	
	/**
	 * Allocates exactly frameSize samples and hands that array to PacketEncoder with the bits,
	 * carrier count and ack filters; the same array is returned.
	 */
	public short[] synthesize(String s){
		Logger.info("UBeam", "numAckSamples = "+this.frameSize+", this.ackTone.getSamples()="+ackTone.getFilters().length);
		short[] acksamplesInShort=new short[this.frameSize];
		PacketEncoder.synthesizePacket(acksamplesInShort,this.bits,this.frameSize,this.carrierCount,ackTone.getFilters());
		return acksamplesInShort;
	}

	public void notifyListeners(){
		int listenerCount = listeners.size();
		for(int i=0;i<listenerCount;i++){
			listeners.get(i).onStateChanged(state, this);
		}
	}
	
	@Override
	public void stop() {
		if(track != null)
			track.release();
		this.state=TransmitState.STOPPED;
		
		this.notifyListeners();
	}

	@Override
	public void addObserver(Listener listener) {
		int listenerCount = listeners.size();
		for(int i=0;i<listenerCount;i++){
			if(listeners.get(i).equals(listener))
				return;
		}
		listeners.add(listener);
	}

	@Override
	public String getOutput() {
		return null;
	}

	@Override
	public void setPayload(String payload) {
		
	}

	@Override
	public void setAddress(String productionRoot) {
		
	}

	@Override
	public String getBuffer() {
		return null;
	}

	@Override
	public void transmit() {
		Logger.info("UBeam", "UAckTransmitter:transmit");
		if(state != TransmitState.FINISHED)
			return;
		// Setting TRANSMITTING before any audio work makes a second call during playback return
		// early.
		state=TransmitState.TRANSMITTING;
		short[] cycleSamplesInShort = null;
		long startTime = System.currentTimeMillis();
		try {
			cycleSamplesInShort = this.synthesize("");
		} catch (Exception e) {
			Logger.warning("UBeam", "Exception  UAckTransmitter : "+e.getMessage());
		}
		Logger.info("UBeam", "Time taken in generating one cycle:" + (System.currentTimeMillis() - startTime) + "ms");
		
		final int minSize = AudioTrack.getMinBufferSize(this.sampleRate,
				AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
		Logger.info("UBeam", "ACK cycleSamplesInShort.length = "+cycleSamplesInShort.length);
		// Any track from an earlier call is released before a new one is created.
		if(track != null)
			track.release();
		try {
			// The buffer size is in bytes, two per 16-bit sample, e.g. 4800 samples need 9600
			// bytes. If the constructor throws, a buffer four times the minimum size is tried
			// instead.
			track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
					AudioFormat.CHANNEL_OUT_MONO,
					AudioFormat.ENCODING_PCM_16BIT,
					cycleSamplesInShort.length * 2,
					AudioTrack.MODE_STATIC);
		} catch (Exception e) {
			track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
					AudioFormat.CHANNEL_OUT_MONO,
					AudioFormat.ENCODING_PCM_16BIT,
					4 * minSize,
					AudioTrack.MODE_STATIC);
		}

		Logger.verbose("UBeam", "Audio Track Generated!!!");

		// In static mode the whole packet is written before play is called.
		int written = track.write(cycleSamplesInShort, 0, cycleSamplesInShort.length);
		Logger.verbose("UBeam", "data written = "+written);
		track.setLoopPoints(0, cycleSamplesInShort.length, 1);

		track.play();
		// The marker counts frames, which equal samples for mono output, so it fires once one full
		// packet has played.
		track.setNotificationMarkerPosition(cycleSamplesInShort.length * 1);
		track.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {

			@Override
			public void onPeriodicNotification(AudioTrack track) {
			}

			@Override
			public void onMarkerReached(AudioTrack track) {
				Logger.verbose("UBeam", "onMarkerReached");
				state=TransmitState.FINISHED;
				notifyListeners();
			}

		});
		Logger.verbose("UBeam", "Audio is playing in BG");
		
		
	}


	
	
}
