package audio.capture;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class AudioRecorder {

    private AudioDataListener listener;

    int sampleRate = 8000;
    int audioSource = MediaRecorder.AudioSource.MIC;

    int totalRead = 0;

    private short[] samples;

    private int overlap;

    private int readOffset;

    private Thread recordThread;

    private volatile boolean recording;

    private AudioRecord audioRecord;

    public AudioRecorder(AudioDataListener listener) {
        this.listener = listener;
    }

    private void recordLoop() {
        int bytesRead;
        android.os.Process
                .setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        int waitMs = 600;
        try {
            while (waitMs > 0
                    && audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                Thread.sleep(50);
                waitMs -= 50;
            }
        } catch (InterruptedException e) {
            // Stop waiting; the state is checked below.
        }

        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            recording = false;
            return;
        }

        if (samples == null) {
            if (audioRecord != null) {
                if (audioRecord.getState() == AudioRecord.RECORDSTATE_RECORDING)
                    audioRecord.stop();

                audioRecord.release();
            }
            return;
        }
        try {

            int offset = 0;

            audioRecord.startRecording();

            while (recording) {

                if (totalRead == 0) {
                    bytesRead = audioRecord.read(samples, offset, samples.length);
                } else {

                    // Move the overlapping tail to the front, then fill the rest.
                    System.arraycopy(samples, offset + readOffset, samples, 0,
                            overlap);

                    bytesRead = readBlock(samples, overlap, readOffset);
                }

                totalRead += bytesRead;
                if (listener != null) {
                    listener.onAudioData(samples);
                }


            }

        } catch (Throwable th) {
            if (audioRecord != null) {
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                    audioRecord.release();
                } else {
                    audioRecord.release();
                }
            }
            return;
        }

        if (audioRecord != null) {
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
                audioRecord.release();
            } else {
                audioRecord.release();
            }
        }

    }

    public void stopRecording() {
        synchronized (this) {
            recording = false;
        }
        Thread t = recordThread;
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        synchronized (this) {
            if (audioRecord != null) {
                if (audioRecord.getState() != AudioRecord.STATE_UNINITIALIZED) {
                    if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED)
                        audioRecord.stop();
                    audioRecord.release();
                }
            }

        }
    }

    public void setSampleRate(int sampleRate) {

        this.sampleRate = sampleRate;
    }

    public void setBufferSize(int bufferSize, int overlap) {

        this.samples = new short[bufferSize * 1];

        this.readOffset = bufferSize - overlap;

        this.overlap = overlap;
    }

    public void startRecording() {
        /*
         * Initialize Audio Recorder.
		 */
        int min = computeBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        if (audioRecord == null)
            audioRecord = new AudioRecord(audioSource, sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    min);

        /*
         * Start Recording.
		 */
        synchronized (this) {
            recording = true;
            recordThread = new Thread(new Runnable() {
                public void run() {
                    recordLoop();
                }
            });
            recordThread.start();
        }
    }

    private int readBlock(short[] block, int offset, int bufferSize) {
        short[] buff = new short[readOffset];

        int read = audioRecord.read(buff, 0, buff.length);

        System.arraycopy(buff, 0, block, offset, bufferSize);

        return read;
    }

    private int computeBufferSize(int samplingFrequency,
                                  int audioChannelConfig, int audioFormatConfig) {

        int bufferSize = AudioRecord.getMinBufferSize(samplingFrequency,
                audioChannelConfig, audioFormatConfig);

        if (bufferSize < samplingFrequency)
            bufferSize = samplingFrequency;

        return bufferSize;

    }

}
