/*
 * Waits for a starter detected by PacketDecoder, then decodes blocks into a digit string that a
 * Codec turns into the result. Blocks arrive from an AudioRecorder through onAudioData, and the
 * block after the starter is skipped. Alternate decoded blocks fill a main and an alternate
 * buffer, and after frameCount * 2 decoded blocks decodeResult tries the main buffer first. A
 * valid result stops capture, is stored as output and is reported as FINISHED. Otherwise output
 * becomes RETRY and the search restarts without notifying listeners.
 */
package app.beam.transmit;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;

import app.audio.recorder.AudioDataListener;
import app.audio.recorder.AudioRecorder;
import app.beam.audio.PacketDecoder;
import app.codec.Codec;
import app.util.log.Logger;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

@TargetApi(11)
public class ToneReceiver implements Marker,AudioDataListener,ResultSource,Transmitter {

	Codec decoder =null;
	/**
	 * Entries per packet; a packet completes after twice this many decoded blocks.
	 */
	public int frameCount;
	public int sampleRate;
	String output;
	public int fftSize;
	protected AudioRecorder fftProcessor;
	protected StringBuffer resultBuffer;
	protected StringBuffer altResultBuffer;
	protected int frameNum=0;
	protected boolean starterFound=false;
	protected PacketDecoder detector=null;
	String lastResult=null;
	/**
	 * Per-run log returned by getBuffer, with FBS for blocks before the starter and E or D for an
	 * error or a decoded packet.
	 */
	StringBuffer logBuffer;
	TransmitState state;
	ArrayList<Listener> listeners;
	public ToneReceiver(Builder builder){
		Logger.info("UBeam", "UReciever:Constructor");
		this.logBuffer= new StringBuffer();
		this.listeners=new ArrayList<Listener>();
		HashMap<Double,StringBuffer> mapFreq=new HashMap<Double,StringBuffer>();
		this.framesBeforeStarter=0;
		this.retryCount=0;
		this.frameCount=builder.frameCount;
		this.decoder = builder.decoder;
		this.sampleRate = builder.sampleRate;
		this.fftSize = builder.fftSize;
		this.detector = builder.detector;
		Logger.info("UBeam", "fftSize:"+this.fftSize+" numFrames:"+this.frameCount
				+" samepleRate:"+this.sampleRate);
	}
	
	public static class Builder{
		public int fftSize;
		public int frameCount;
		public int sampleRate;
		Codec decoder;
		public PacketDecoder detector;
		
		public Builder setFftSize(int fftSize) {
			this.fftSize = fftSize;
			return this;
		}
		public Builder setFrameCount(int frameCount) {
			this.frameCount = frameCount;
			return this;
		}
		public Builder setSampleRate(int sampleRate) {
			this.sampleRate = sampleRate;
			return this;
		}
		
		public Builder setDetector(PacketDecoder detector) {
			this.detector = detector;
			return this;
		}
		public Builder setDecoder(Codec decoder) {
			this.decoder = decoder;
			return this;
		}
		public ToneReceiver build(){
			return new ToneReceiver(this);
		}
		
	}
	


	/**
	 * Blocks searched for the starter since the last reset.
	 */
	int framesBeforeStarter;
	int retryCount;

	@Override
	public String getOutput(){
		return this.output;
	}

	@Override
	public String getBuffer() {
		if(logBuffer!=null)
			return logBuffer.toString();
		else
			return null;
	}

	@SuppressLint("NewApi")
	@Override
	public void transmit() {
		Logger.info("UBeam", "UReciever:recieve");
		this.logBuffer=new StringBuffer();
		framesBeforeStarter=0;
		retryCount=0;
		this.fftProcessor = new AudioRecorder(this);
		// resetState configures fftProcessor, so it runs after the recorder is created and before
		// start.
		this.resetState();
		if (this.fftProcessor != null) {
			this.fftProcessor.start();
		}
	}
	
	public void notifyListeners(){
		int listenerCount = listeners.size();
		for(int i=0;i<listenerCount;i++){
			listeners.get(i).onStateChanged(state,this);
		}
	}
	
	/**
	 * Keeps logBuffer and retryCount, so the log spans retries; the recorder gets fftSize and half
	 * of fftSize for its layout.
	 */
	public void resetState() {
		Logger.info("UBeam", "UReciever:resetVariables");
		this.framesBeforeStarter=0;
		resultBuffer=new StringBuffer();
		this.altResultBuffer= new StringBuffer();
		frameNum=0;
		starterFound=false;
		Logger.info("UBeam", "UReciever:resetVariables fftSize:"+fftSize);
		this.fftProcessor.setSampleRate(sampleRate);
		this.fftProcessor.setBufferLayout(fftSize, fftSize/2);
		
	}

	@Override
	public void stop() {
		if(this.fftProcessor!=null)
			this.fftProcessor.stop();
		this.output="STOPPED";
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
	
	/**
	 * RETRY and PARITY FAILED from the codec both become an empty string, and an exception while
	 * decoding also leaves the empty string.
	 */
	public String decodeResult(String digits){
		Logger.info("UBeam", digits);
		String s = "";
		try {
			s =decoder.decode(digits);
			if (s.equals("RETRY")||s.equals("PARITY FAILED")) {
				return "";
			}
			return s;
		} catch (Exception e) {
		}
		
		return s;
	}

	
	@Override
	public void onAudioData(short[] audioData) {
		double[] dArray = new double[audioData.length];
		for (int i = 0; i < audioData.length; i++) {
			dArray[i] = audioData[i] / (double) 32768;
		}
		StringBuilder sb = new StringBuilder();
		sb.append(".");
		if(!starterFound){
			framesBeforeStarter++;
			starterFound=detector.isStarter(dArray);
			if(starterFound){
				Logger.info("UBeam", sb.toString());
				Logger.info("UBeam","FOUND STARTER");
				// Only a found starter sets ST, which marks the next block to be skipped.
				lastResult="ST";
			}else{
				Logger.info("UBeam",".");
			}
		}else{
			if(lastResult.equals("ST")){
				Logger.info("UBeam","Last frame starter..");
				// This block is not decoded, and starterFound stays true whatever isStarter
				// returns.
				starterFound=detector.isStarter(dArray);
				lastResult="";
				starterFound=true;
			}else{
				
				String res="";
				try {
					res=detector.decodeFrames(dArray);
					Logger.info("UBeam","Frame:"+res);
				} catch (Exception e) {
					Logger.info("UBeam","Exception While decoding the signal"+" e:"+e.toString());
				}

				frameNum++;
				// E.g. decoded blocks d1 to d4 put d2 and d4 in resultBuffer and d1 and d3 in
				// altResultBuffer.
				if(frameNum%2==0){
					resultBuffer.append(res);
					this.altResultBuffer.append(lastResult);
				}
				lastResult=res;
					
				// E.g. frameCount 10 means 20 decoded blocks and 10 entries per buffer.
				if(frameNum==frameCount*2){
					Logger.info("UBeam","resBuffer:"+resultBuffer+" resBufferAlt:"+altResultBuffer);
					
					String result=decodeResult(this.resultBuffer.toString());
					if(result.equals("")){
						result=decodeResult(this.altResultBuffer.toString());
					}
					Logger.info("UBeam",resultBuffer.toString());
					Logger.info("UBeam",altResultBuffer.toString());

					String header=DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
					this.logBuffer.append(header+": "+retryCount+") FBS:"+framesBeforeStarter+"\n");
					// Errors keep capture running and only restart the starter search.
					if(result.equals("")){
						retryCount++;
						this.output="RETRY";
						this.state=TransmitState.ERROR;
						this.resetState();
						this.logBuffer.append(header+": "+retryCount+") E\n");
					}else{
						this.output=result;
						this.state=TransmitState.FINISHED;
						this.fftProcessor.stop();
						this.resetState();
						this.logBuffer.append(header+": "+retryCount+") D\n");
					}
					Logger.verbose("UBeam","output = "+this.output+", status="+state);
					if(state.equals(TransmitState.FINISHED)){
						this.fftProcessor.stop();
						this.notifyListeners();
						this.resetState();
					}else{
						this.resetState();
					}
				}
			}
		}		
	}

	/**
	 * Forwards the key to the codec, so a decoder must have been given to the Builder.
	 */
	@Override
	public void setAddress(String productionRoot) {
		this.decoder.setParityKey(productionRoot);
	}


}
