/*
 * Captures microphone audio as 16-bit mono PCM through AudioRecord on a dedicated thread, and
 * passes the shared read buffer to the listener after every read. A buffer shape must be set first
 * with setBufferSize or setBufferLayout. start() then creates the AudioRecord if none exists, sets
 * the volatile isRecording flag and launches runReadLoop. The loop fills the whole buffer while
 * totalRead is zero; after that, each pass keeps the last keepLength samples at the front and
 * reads readLength new ones behind them. stop() clears the flag, joins the thread and releases any
 * recorder the loop's cleanup left behind.
 */
package app.audio.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Process;
import app.util.log.Logger;

/**
 * Records 16-bit mono PCM audio on a background thread and hands each
 * filled buffer to the listener.
 */
public class AudioRecorder {

	int sampleRate = 8000;
	int audioSource = MediaRecorder.AudioSource.MIC;
	/**
	 * Running count of samples read; while it is zero, the loop does a full-buffer read instead of
	 * the keep-and-shift read.
	 */
	int totalRead = 0;

	private Thread recordThread;

	private AudioRecord recorder;
	private volatile boolean isRecording;
	private AudioDataListener listener;
		
	/**
	 * The same array is reused for every read and passed to the listener, so a listener must copy
	 * any samples it keeps.
	 */
	private short[] readBuffer;
	private int keepLength;
	private int readLength;

	public AudioRecorder(AudioDataListener listener) {
		this.listener = listener;
	}

	public void setSampleRate(int sampleRate) {
		this.sampleRate = sampleRate;
	}

	public void setBufferSize(int length) {
		this.readLength = length ;
		// Zero samples are kept, so later reads replace the whole buffer and consecutive buffers
		// do not overlap.
		this.keepLength = 0;
		readBuffer = new short[length];
	}
	
	public void stop() {
		
		Logger.info("Credentials", "Stopping analyzer");
		Logger.verbose("UBeam", "Stopping analyzer");
		synchronized(this){
			isRecording = false;
		}

		Thread t = recordThread;
		// Joining from the record thread itself would wait forever, so this is skipped when stop()
		// runs from inside the loop or listener.
		if (t != null && t != Thread.currentThread()) {
			try {
				t.join();
			} catch (InterruptedException e) {
				// Restores the interrupt flag that join() cleared when it threw.
				Thread.currentThread().interrupt();
			}
		}

		synchronized (this) {
			// The loop's finally block may already have released the recorder and set it to null,
			// so this only cleans up what is left.
			if (recorder != null) {
				if (recorder.getState() != AudioRecord.STATE_UNINITIALIZED) {

					if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED)
						recorder.stop();

					Logger.verbose("UBeam", "Releasing recorder");
					Logger.info("Credentials", "Releasing recorder");
					recorder.release();
				}
				recorder = null;
			}
		}

		Logger.verbose("UBeam"," analyzer stopped");

	}

	/**
	 * For example, with length 1024 and keepOffset 256, readLength is 768: each pass moves samples
	 * 768..1023 to 0..255 and reads 768 new ones into 256..1023.
	 */
	public void setBufferLayout(int length, int keepOffset) {
		readBuffer = new short[length];
		readLength = length - keepOffset;
		keepLength = keepOffset;
	}

	public void start() {

		int minBuffer = computeBufferSize(sampleRate,
				android.media.AudioFormat.CHANNEL_IN_MONO,
				android.media.AudioFormat.ENCODING_PCM_16BIT);
		Logger.info("UBeam","Starting URecorder"+" "+minBuffer);
		Logger.info("UBeam","URecorder:Creating new or using old recorder");
		// An existing recorder is reused; it is only non-null here if an earlier one was not
		// released.
		if (recorder == null) {
			Logger.info("UBeam","Creating new instance of AudioRecord");
			recorder = new AudioRecord(audioSource, sampleRate,
					android.media.AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT, minBuffer);
		}
		synchronized (this) {
			Logger.info("UBeam","URecorder:Inside Synchonized Starting readrun thread");
			// The flag is set before the thread starts, so the loop's first check sees true.
			isRecording = true;
			recordThread = new Thread(new Runnable() {

				@Override
				public void run() {
					runReadLoop();
				}
			});
			recordThread.start();
		}

	}

	private void runReadLoop() {
		Logger.info("UBeam","Readrun Called");
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		
		try {
			
			// Wait up to 600 ms for the recorder to initialize
			int retries = 12;
			while (retries > 0 && recorder.getState() != AudioRecord.STATE_INITIALIZED) {
				Thread.sleep(50);
				retries -= 1;
			}
			
		}catch (InterruptedException e) {
			
		}
		
		if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
			Logger.error("UBeam", "Audio reader failed to initialize");
			isRecording = false;
			return;
		}
		
		// Without setBufferSize or setBufferLayout there is nowhere to read into, so the recorder
		// is released and the thread ends.
		if(readBuffer ==null){
			Logger.error("UBeam","READ BUFFER NULL");
			if (recorder != null && recorder.getState() == AudioRecord.RECORDSTATE_RECORDING)
				recorder.stop();
			recorder.release();
			recorder = null;
			return;
		}
		
		
		try {
			recorder.startRecording();
			while (isRecording) {
				short[] buffer = readBuffer;
				
				int readCount = 0;

				if (totalRead == 0) {
					readCount = recorder.read(buffer, 0, buffer.length);
				} else {
					// Shift the kept tail to the front, then fill the rest
					for (int i = 0; i < keepLength; i++)
						buffer[i] = buffer[readLength + i];
					readCount = readBlock(buffer, keepLength, readLength);
				}
				// totalRead becomes non-zero after the first successful read, which switches later
				// passes to the overlapping read.
				totalRead += readCount;
				
				if (listener != null)
					listener.onAudioData(buffer);
			}

		} catch (Throwable th) {
			Logger.error("UBeam","Error reading audio",th);
		} finally {
			// Locked so this cleanup cannot overlap the release in stop().
			synchronized (this) {
				if (recorder != null) {
					if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)
						recorder.stop();
					recorder.release();
					recorder = null;
				}
			}
		}
	}

	private int readBlock(short[] buffer,int offset,int length){
		
		// Fresh zeroed array each call; if read returns fewer than readLength samples, the missing
		// tail is copied in as zeros.
		short temp[] = new short[readLength];
		int readCount = recorder.read(temp, 0, readLength);
		System.arraycopy(temp, 0, buffer, offset, length);
		return readCount;
		
	}
	private int computeBufferSize(int sampleRate, int channelConfig,
			int audioFmt) {
		// getMinBufferSize returns bytes, or a negative error code, which the floor below also
		// replaces.
		int res = AudioRecord.getMinBufferSize(sampleRate,
				channelConfig, audioFmt);

		// Never smaller than sampleRate bytes
		if (res < sampleRate)
			res = sampleRate;

		return res;
	}
	
}
