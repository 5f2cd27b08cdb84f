package app.beam.transmit;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import app.beam.audio.PacketEncoder;
import app.util.log.Logger;

import java.security.SecureRandom;
import java.util.ArrayList;

/**
 * Generates a stream of payment sounds using an encoder, and sends the full payload.
 */
public class AudioTransmitter implements Sender, ResultSource {

	protected PacketEncoder generator;
	int sampleRate;
	ArrayList<Listener> observers;
	TransmitState state;
	private Thread thread;
	private String payload=null;

	/** Handle on audiotrack used for transmission of the data. */
	protected AudioTrack audioTrack;
	volatile boolean playing = false;

	/**
	 *
	 * @param encoder The PaymentEncoder which dictates the kind of encoding
	 * @param sample The sample rate of the audiotrack (eg. 44100)
	 * @param freq Not used.
	 */
	public AudioTransmitter(PacketEncoder encoder, int sample, int freq) {
		this.generator = encoder;
		this.sampleRate = sample;
		observers = new ArrayList<Listener>();
	}

	private int sampleCount() {
		return generator.getSymbolSize();
	}

	@Override
	public void setPayload(String payload) {
		this.payload = payload;
	}

	public short[] generateSamples(String input) throws Exception {
		Logger.info("UBeam","UTransmitter:getTransmitSamples");
		return generator.encodeToShorts(input);
	}

	public void notifyObservers() {
		int num = observers.size();
		Logger.info("UBeam","UTransmitter:Notify Observer Called..numObs:"+num);
		for(int obs=0; obs<num; obs++)
			observers.get(obs).onStateChanged(this.state, this);
	}

	@Override
	public void stop() {
		synchronized(this) {
			playing = false;
		}

		synchronized(this) {
			if (audioTrack != null) {
				if(audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
					Logger.info("UBeam","Stopping");
					audioTrack.stop();
				}
				audioTrack.release();
				audioTrack = null;
			}
		}
		this.state = TransmitState.STOPPED;
		this.notifyObservers();
	}

	private void writeLoop(short[] audBuffer) {
		Logger.info("UBeam","Writerun Called");
		//write func is a blocking call so have to run in thread
		//after play called writes the buffer to audio track
		//also have a random gap between the chunks
		SecureRandom random = new SecureRandom();
		int symbolSize = sampleCount();
		try {
			while(playing) {
				if (audioTrack != null) {
					int ret = audioTrack.write(audBuffer, 0, audBuffer.length);
					if(ret == AudioTrack.ERROR_INVALID_OPERATION || ret == AudioTrack.ERROR_BAD_VALUE) {
						Logger.info("UBeam","Error!!! Unable to write audio data");
						playing = false;
					}
				} else {
					Logger.info("UBeam","Audio Track not initialized..");
					playing = false;
				}
				int gapLength = (int) (symbolSize * 0.5 * (random.nextDouble() + 1.0));
				short[] gapBuffer = new short[gapLength];
				for(int j=0; j<gapLength; j++)
					gapBuffer[j]=0;
				if (audioTrack != null) {
					int ret = audioTrack.write(gapBuffer, 0, gapBuffer.length);
					if(ret == AudioTrack.ERROR_INVALID_OPERATION || ret == AudioTrack.ERROR_BAD_VALUE) {
						Logger.info("UBeam","Error!!! Unable to write audio data");
						playing = false;
					}
				} else {
					Logger.info("UBeam","Audio Track not initialized..");
					playing = false;
				}
			}
		} catch(Exception e) {
			Logger.error("UBeam", "Error while writing to the Audio Track:" + e.toString());
			playing = false;
		}
	}

	@Override
	public void transmit() {
		String paddedInput = payload;
		short[] audBuffer=null;
		long timeBefore = System.currentTimeMillis();

		Logger.info("UBeam", "PaddedInput:"+paddedInput+" length:"+paddedInput.length());

		try {
			audBuffer = generateSamples(paddedInput);
		} catch (Exception e) {
			Logger.info("UBeam", "Exception getting transmit samples:" + e.toString());
		}
		Logger.info("UBeam", "Time taken in generating one cycle:" + (System.currentTimeMillis() - timeBefore)+"ms");
		int bufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
		Logger.info("UBeam","BUFFER SIZE="+bufferSize);

		try {
			audioTrack= new AudioTrack(AudioManager.STREAM_MUSIC,
					sampleRate, AudioFormat.CHANNEL_OUT_MONO,
					AudioFormat.ENCODING_PCM_16BIT, audBuffer.length*2, AudioTrack.MODE_STREAM);
		} catch(Exception e) {
			Logger.info("UBeam", "exception: " + e.toString());
			audioTrack= new AudioTrack(AudioManager.STREAM_MUSIC,
					sampleRate, AudioFormat.CHANNEL_OUT_MONO,
					AudioFormat.ENCODING_PCM_16BIT, bufferSize*4, AudioTrack.MODE_STREAM);

		}
		Logger.info("UBeam", "Audio Track Generated!!!");
		audioTrack.play();
		Logger.info("UBeam", "Play Called");
		final short[] copy = audBuffer;
		synchronized(this) {
			Logger.info("UBeam", "Play:Inside Synchonized Starting readrun thread");
			playing = true;
			thread = new Thread(new Runnable() {
				public void run() {
					writeLoop(copy);
				}
			});
			thread.start();
		}
		Logger.verbose("UBeam", "Audio is playing in BG");
	}

	@Override
	public void setAddress(String input) {
		generator.feedInput(input);
	}

	@Override
	public void addObserver(Listener obs) {
		int num = observers.size();
		for (int i=0;i<num;i++)
			if(observers.get(i).equals(obs))
				return;
		observers.add(obs);
	}

	@Override
	public String getOutput() {
		return null;
	}

	@Override
	public String getBuffer() {
		return null;
	}
}
