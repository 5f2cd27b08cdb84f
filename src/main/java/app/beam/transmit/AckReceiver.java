/*
 * Listens on the microphone for one acknowledgement code and reports FINISHED to its listeners
 * once a captured block decodes to the expected string. An AudioRecorder hands blocks to
 * onAudioData, which scales the samples and passes them to detectAck; on a match it stops capture
 * before notifying. Capture starts only when transmit is called, which builds a fresh recorder and
 * configures it through resetState. stop halts capture and reports STOPPED.
 */
package app.beam.transmit;

import app.audio.recorder.AudioDataListener;
import app.audio.recorder.AudioRecorder;
import app.beam.audio.NuscCodec;
import app.util.log.Logger;

import java.util.ArrayList;

public class AckReceiver implements Transmitter, Marker, ResultSource, AudioDataListener {
	TransmitState state;
	/**
	 * Counts blocks since the last reset and is used only for the periodic progress log.
	 */
	int frameCount=0;
	ArrayList<Listener> listeners;

	int sampleRate;
	int blockSize;
	int gap;
	String expectedAck;
	public NuscCodec decoder;
	private AudioRecorder fftProcessor;
	
	/**
	 * Integer division sets the recorder buffer, e.g. blockSize 4096 and gap 4 give 1024 samples;
	 * a gap of zero throws ArithmeticException.
	 */
	public AckReceiver(Builder builder){
		listeners=new ArrayList<Listener>();
		this.sampleRate=builder.sampleRate;
		this.blockSize=builder.blockSize;
		this.gap=builder.gap;
		double[] frequencies=builder.frequencies;
		this.expectedAck = builder.expectedAck;
		this.decoder = builder.decoder;
		
		fftProcessor = new AudioRecorder(this);
		this.fftProcessor.setSampleRate(sampleRate);
		this.fftProcessor.setBufferSize(blockSize/gap);
	}
	
	public static class Builder{
		public NuscCodec decoder;
		double[] frequencies;
		int sampleRate ;
		int blockSize;
		int gap;
		String expectedAck;
		
		public AckReceiver.Builder setGap(int gap) {
			this.gap = gap;
			return this;
		}
		public Builder setBlockSize(int blockSize) {
			this.blockSize = blockSize;
			return this;
		}
		public Builder setSampleRate(int sampleRate) {
			this.sampleRate = sampleRate;
			return this;
		}
		public Builder setFrequencies(double[] frequencies) {
			this.frequencies = frequencies;
			return this;
		}
		public Builder setDecoder(NuscCodec decoder) {
			this.decoder = decoder;
			return this;
		}
		public Builder setExpectedAck(String expectedAck) {
			this.expectedAck = expectedAck;
			return this;
		}
		public AckReceiver build(){
			return new AckReceiver(this);
		}
		
	}
	
	@Override
	public void onAudioData(short[] audioData) {

		Logger.info("UAckReciever",blockSize/gap+":"+audioData.length);
		double[] dArray = new double[audioData.length];		
        for (int i = 0; i < audioData.length; i++) {
            // Dividing by 32768 maps 16-bit samples into [-1, 1), e.g. 16384 becomes 0.5.
            dArray[i] = audioData[i] / (double) 32768;
        }
        
		// the count is tested before it is incremented
		if (frameCount++ % 100 == 0) {
			Logger.info("UAckReciever","Looking for ack .."+frameCount);
		}
		
		// Capture stops before listeners hear FINISHED. resetState then zeroes the block count and
		// reapplies the recorder settings.
		if (detectAck(dArray)) {
			this.fftProcessor.stop();
			this.state=TransmitState.FINISHED;
			notifyListeners();
			this.resetState();
		}
		
	}
	
	@Override
	public void transmit() {
		Logger.info("UAckReciever","Recieve Called");
		this.fftProcessor = new AudioRecorder(this);
		// resetState calls into fftProcessor, so it has to run after the new recorder is assigned.
		resetState();
		if (this.fftProcessor != null) {
			Logger.info("UAckReciever","uDroidAudioCapture Start Called");
			this.fftProcessor.start();
		}
	}

	public void notifyListeners(){
		int listenerCount = listeners.size();
		for(int i=0;i<listenerCount;i++){
			listeners.get(i).onStateChanged(state,this);
		}
	}
	
	public void resetState() {
		this.fftProcessor.setSampleRate(sampleRate);
		this.fftProcessor.setBufferLayout(blockSize / gap,
				blockSize / (gap * 2));
		this.frameCount = 0;
		
	}

	@Override
	public void stop() {
		if (this.fftProcessor != null)
			this.fftProcessor.stop();

		this.state=TransmitState.STOPPED;
		this.notifyListeners();
	}

	/**
	 * The whole block is decoded from offset 0 and must equal expectedAck exactly; a null
	 * expectedAck never matches.
	 */
	public boolean detectAck(double[] samples){
		String r = decoder.decodeSignal(samples, 0, true);
		if(r.equals(expectedAck)){
		    Logger.info("UAckReciever","detectAck:res"+r);
			return true;
		}
		
		return false;
	}

	/**
	 * Listeners are compared with equals, so adding the same one twice leaves a single entry.
	 */
	@Override
	public void addObserver(Listener listener){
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
	public void setAddress(String productionRoot) {
		
	}

	@Override
	public String getBuffer() {
		return null;
	}

	
}
