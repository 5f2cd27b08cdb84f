/*
 * Waits for a starter tone, then turns the following audio blocks into a digit string and accepts
 * it only when its parity matches a hash of the data and the address key. The AudioRecorder feeds
 * blocks to onAudioData, which searches with detectStarter and skips the block after the starter.
 * It then decodes each block with decodeFrame and toBits, one digit per band. Alternate decoded
 * blocks fill two candidate strings, and after symbolBits * 2 decoded blocks checkParity tries the
 * main string first. Success stops capture and reports FINISHED; failure logs a retry and restarts
 * the starter search.
 */
package app.beam.transmit;

import app.audio.recorder.AudioDataListener;
import app.audio.recorder.AudioRecorder;
import app.beam.session.config.FrequencyTables;
import app.codec.ShaParityFactory;
import app.util.log.Logger;
import dsp.window.SpectrumTools;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Decodes a packet from the two strongest frequencies of each symbol band
 */
public class MelodyReceiver implements AudioDataListener,Transmitter,ResultSource,Marker{
	private AudioRecorder fftProcessor;
	/**
	 * US symbols keep the decimal point a dot, so Double.parseDouble can read the formatted powers
	 * back under any default locale.
	 */
	private static DecimalFormat formatter=new DecimalFormat("#.##########", DecimalFormatSymbols.getInstance(Locale.US));	
	
	/**
	 * Key set by setAddress and mixed into the parity hash in checkParity.
	 */
	protected String extraParity;
	/**
	 * On each even decoded block, this buffer gets that block and altResultBuffer gets the one
	 * before it, giving two candidate packets offset by one block.
	 */
	private StringBuffer resultBuffer;
	private StringBuffer altResultBuffer;
	/**
	 * Counts failed packets since transmit; it is kept across resetState and written into
	 * resultLog.
	 */
	int retryCount;
	int framesBeforeStarter;
	StringBuffer resultLog;
	String status;
	TransmitState state;
	private int frameNum=0;
	private boolean starterFound=false;
	/**
	 * Holds ST while searching, an empty string after the block that follows the starter, and then
	 * the previous decoded block.
	 */
	String lastResult=null;
	public int fftSize;
	private double[] window;
	public int sampleRate;
	private int[] freqBins;
	double binWidth;
	ArrayList<Listener> listeners=new ArrayList<Listener>();

	/**
	 * fftSize is the power of two nearest threshold * sampleRate, e.g. 0.1 * 44100 = 4410 gives
	 * 4096, and the window is then scaled by sqrt(fftSize), here 64. Each bin index is freq /
	 * binWidth truncated, e.g. 1000 Hz over 44100 / 4096 ≈ 10.77 Hz per bin gives 92.
	 */
	public MelodyReceiver(){
		int bitsPerFreq=FrequencyTables.symbolBits;
		sampleRate=FrequencyTables.sampleRate;
		fftSize=nearestPowerOfTwo((int)(FrequencyTables.threshold*(double)FrequencyTables.sampleRate));;
		window = SpectrumTools.createWindow(1, fftSize, fftSize);
		for(int i=0;i<fftSize;i++) window[i]*= Math.sqrt(fftSize);
		

		binWidth=(1.0d*(double)FrequencyTables.sampleRate)/(double)fftSize;
		int freqBin=Double.valueOf(FrequencyTables.baseFrequencies[1]/binWidth).intValue();
		this.freqBins=new int[FrequencyTables.baseFrequencies.length];
		for(int i=0;i<FrequencyTables.baseFrequencies.length;i++){
			double freq=FrequencyTables.baseFrequencies[i];
			int idx=Double.valueOf(freq/binWidth).intValue();
			this.freqBins[i]=idx;
			Logger.info("MelodyStarter","FreqIdx"+i+" "+idx);
		}
	}
	
	@Override
	public String getOutput(){
		return status;
	}

	@Override
	public String getBuffer() {
		if(resultLog != null)
			return resultLog.toString();
		else
			return null;
	}
	
	/**
	 * Unlike resetState, this also clears the log and the retry count. resetState must follow the
	 * recorder's creation because it configures that recorder.
	 */
	@Override
	public void transmit() {
		resultLog=new StringBuffer();
		framesBeforeStarter=0;
		retryCount=0;
		this.fftProcessor = new AudioRecorder(this);
		resetState();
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
	 * The capture block is sized from noiseFloor, e.g. a result of 2048 gives a layout of 2048 and
	 * 1024.
	 */
	public void resetState() {
		
		framesBeforeStarter=0;
		resultBuffer=new StringBuffer();
		altResultBuffer=new StringBuffer();
		frameNum=0;
		starterFound=false;
		int windowSize=nearestPowerOfTwo((int)(FrequencyTables.noiseFloor*(double)FrequencyTables.sampleRate));
		this.fftProcessor.setSampleRate(this.sampleRate);
		this.fftProcessor.setBufferLayout(windowSize, windowSize/2);
	}

	@Override
	public void stop() {
		if(this.fftProcessor!=null){
			this.fftProcessor.stop();
		}
		this.status="STOPPED";
		this.state=TransmitState.STOPPED;
		this.notifyListeners();
	}

	@Override
	public void setAddress(String productionRoot) {
		this.extraParity=productionRoot;
		
	}
	
	/**
	 * Windows the samples in place, so the caller's array changes. For each band of
	 * bandFrequencies it measures Goertzel power at every frequency, keeps the two strongest and
	 * appends the digit that lookupDigit gives for their bit pattern.
	 */
	private String decodeFrame(double[] samples){
		SpectrumTools.multiplyInPlace(samples, window);
		StringBuilder freqBuffer=new StringBuilder();
		
		ArrayList<Double> frameF=new ArrayList<Double>();
		for (int symbolBank = 0; symbolBank < FrequencyTables.bandFrequencies.length; symbolBank++) {
			double[] symbolBands= FrequencyTables.bandFrequencies[symbolBank];
			double[] powers=new double[symbolBands.length];
			double strongestFrequency1 = 0;
			double strongestFrequency2 = 0;
			double maxpower1 = Double.MIN_VALUE;
			double maxpower2 = Double.MIN_VALUE;
			for(int i=0;i<symbolBands.length;i++){
				double freq=symbolBands[i];
				double power = SpectrumTools.goertzel(freq, samples, FrequencyTables.sampleRate);
				frameF.add(Double.parseDouble(formatter.format(power)));
				powers[i]=power;
				// A new maximum pushes the old one down to second place, e.g. powers 3, 7, 5 leave
				// 7 first and 5 second.
				if(power>maxpower1){
					maxpower2=maxpower1;
					strongestFrequency2=strongestFrequency1;
					maxpower1=power;
					strongestFrequency1=freq;
				}else if(power>maxpower2){
					maxpower2=power;
					strongestFrequency2=freq;
				}
			}						
			freqBuffer.append(FrequencyTables.lookupDigit(toBits(strongestFrequency1, strongestFrequency2)));
				
		}
		
		frameValues.add(frameF);
		
		Logger.info("UBeam","frame result = "+freqBuffer);

		return freqBuffer.toString();
	}
	
	/**
	 * Static, so all instances share it; it is logged and replaced after each completed packet.
	 */
	private static ArrayList<ArrayList<Double>> frameValues=new ArrayList<ArrayList<Double>>();

	/**
	 * Rounds in log space, e.g. 2800 has log2 ≈ 11.45 and gives 2048, while 3000 has log2 ≈ 11.55
	 * and gives 4096.
	 */
	protected int nearestPowerOfTwo(int x){
	    return (int)Math.round(Math.pow(2,Math.round(Math.log(x)/Math.log(2))));
	}

	@Override
	public void onAudioData(short[] audioData) {
		Logger.info("UBeam","UMelodyReciever:processAudioFrame");
		double[] dArray = new double[audioData.length];
		for (int i = 0; i < audioData.length; i++) {
			dArray[i] = audioData[i] / (double) 32768;
		}
		if(!starterFound){
			framesBeforeStarter++;
			starterFound=detectStarter(dArray);
			if(starterFound)
				Logger.info("UBeam","FOUND STARTER");
			lastResult="ST";
		}else{
			// The block right after the starter is not decoded, and starterFound stays true
			// whatever that block contains.
			if(lastResult.equals("ST")){
				Logger.info("UBeam","Last frame starter");
				starterFound=detectStarter(dArray);
				lastResult="";
				starterFound=true;
			}else{
				Logger.info("UBeam","Last frame not starter, decode Single, frameNum:"+frameNum);
				String res="";
				try {
					res=this.decodeFrame(dArray);
				} catch (Exception e) {
					// A failing decode counts as an empty block, so the block count still
					// advances.
					res="";
					Logger.info("UBeam","Decode Single Exception:"+e.toString());
				}

				frameNum++;
				// With decoded blocks d1, d2, d3, d4, resultBuffer gets d2 and d4 while
				// altResultBuffer gets d1 and d3.
				if(frameNum%2==0){
					resultBuffer.append(res);
					altResultBuffer.append(lastResult);
				}
				lastResult=res;
				
				Logger.info("UBeam","ResBuff, ResBuffAlt:"+resultBuffer+","+altResultBuffer);
				// E.g. symbolBits 8 means 16 decoded blocks and 8 entries per buffer.
				if(frameNum==FrequencyTables.symbolBits*2){
					Logger.info("UBeam","Frames Completed:"+FrequencyTables.symbolBits * 2);
					String result=checkParity(resultBuffer.toString());
					Logger.info("UBeam","Verification Result:"+result);
					if(result.equals("")){
						result=checkParity(altResultBuffer.toString());
						Logger.info("UBeam","Alternate Verification Result:"+result);
					}
						
					Logger.info("UBeam",resultBuffer.toString());
					Logger.info("UBeam",altResultBuffer.toString());
					
					String header=DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
					resultLog.append(header+":"+retryCount+") Frames before Starter:"+framesBeforeStarter+"\n");
					// A failed packet is only logged and counted; capture keeps running and
					// listeners are not told.
					if(result.equals("")){
						retryCount++;
						status="RETRY";
						state=TransmitState.ERROR;
						resultLog.append(header+":"+retryCount+") Data Error\n");		
						resetState();
					}else{
						status=result;
						state=TransmitState.FINISHED;
						fftProcessor.stop();
						resultLog.append(header+":"+retryCount+") Data Found:"+result+"\n");		
						resetState();
					}
					Logger.info("UBeam","FRAMES_DATA = "+frameValues);
					Logger.info("UBeam","output = "+status+", status="+state);
					frameValues=new ArrayList<ArrayList<Double>>();
					
					if(state.equals(TransmitState.FINISHED)){
						fftProcessor.stop();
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
	 * Returns the data part only when the trailing parity equals the hash of that data combined
	 * with extraParity, and an empty string otherwise.
	 */
	private String checkParity(String digits){
		int stringLength=digits.length();
		// The first datSize characters are data and the rest is parity. For example, 8 * 4 - 2
		// gives 30. A shorter input returns an empty result.
		int datSize=FrequencyTables.symbolBits*FrequencyTables.groupSize-FrequencyTables.channelCount;
		Logger.info("UBeam","DataLength:"+datSize+" StringLength:"+stringLength+"  ExtraParity:"+extraParity);
		if(stringLength<datSize)
			return "";
		String recievedData=digits.substring(0, datSize);
		String recievedParity=digits.substring(datSize, digits.length());
		String calculatedParity= ShaParityFactory.hashParity().combine(recievedData, extraParity);
		Logger.info("UBeam","recievedData="+recievedData+", calculatedParity="+calculatedParity+", recievedParity="+recievedParity);
		if (!recievedParity.equals(calculatedParity))
			return "";
		else{
			return recievedData;
		}
	}

	/**
	 * Windows the block in place and compares Goertzel power in decibels at the three base
	 * frequencies. For example, 20, 35 and 22 dB differ by 15 and 13 and so count as a starter. A
	 * zero magnitude becomes Double.MIN_VALUE, and each value is rounded to two decimals.
	 */
	private boolean detectStarter(double[] dArray) {
		SpectrumTools.multiplyInPlace(dArray, window);
		double magnitude0=SpectrumTools.goertzel(FrequencyTables.baseFrequencies[0], dArray, FrequencyTables.sampleRate);
		double db0 = 0==magnitude0 ? Double.MIN_VALUE : StrictMath.log10(magnitude0)*10;		
		double magnitude1=SpectrumTools.goertzel(FrequencyTables.baseFrequencies[1], dArray, FrequencyTables.sampleRate);		
		double db1 = 0==magnitude1 ? Double.MIN_VALUE : StrictMath.log10(magnitude1)*10;		
		double magnitude2=SpectrumTools.goertzel(FrequencyTables.baseFrequencies[2], dArray, FrequencyTables.sampleRate);
		double db2 = 0==magnitude2 ? Double.MIN_VALUE : StrictMath.log10(magnitude2)*10;
		DecimalFormat formatter=new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
		db0=Double.valueOf(formatter.format(db0));
		db1=Double.valueOf(formatter.format(db1));
		db2=Double.valueOf(formatter.format(db2));
		Logger.info("UBeam",formatter.format(db1-db0)+" "+formatter.format(db1-db2)+" "+db0+" "+db1+" "+db2);
		
		// the middle starter tone must exceed both neighbours by more than 10 dB
		if((db1-db0)>10&&(db1-db2)>10){
			Logger.info("UBeam","db Starter");
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Writes 1 for each frequency of a band that equals either input, e.g. a band whose first and
	 * third entries match gives 1010. The first band with any 1 wins; if none matches, the
	 * all-zero string of the last band is returned.
	 */
	private String toBits(double freq1,double freq2){
		double[][] freqs=FrequencyTables.bandFrequencies;

		StringBuilder bits = null;
		for(double[] baseFreqs:freqs){
			bits = new StringBuilder(baseFreqs.length);
			for(double freqInList:baseFreqs){
				if(freq1==freqInList||freq2==freqInList){
					bits.append("1");
				}else{
					bits.append("0");
				}
			}
			if(Integer.parseInt(bits.toString())!=0)
				break;
		}
		
		return bits.toString();
	}

	@Override
	public void addObserver(Listener listener){
		int listenerCount = listeners.size();
		for(int i=0;i<listenerCount;i++){
			if(listeners.get(i).equals(listener))
				return;
		}
		listeners.add(listener);
	}	
	
	
}
