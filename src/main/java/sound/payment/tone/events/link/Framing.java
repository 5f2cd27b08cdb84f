package sound.payment.tone.events.link;

import java.util.ArrayList;

import audio.capture.AudioDataListener;
import audio.capture.AudioRecorder;
import tone.decode.ToneDecoder;
import tone.events.Channel;
import tone.events.Labeled;
import tone.events.Listener;
import tone.events.State;

/**
 * Receives one block from the microphone: a frame of the reference tones, then one frame of five
 * digits (one 16-bit value, two bytes) per two bytes of the block. Windows of a frame overlap by
 * half; after the starter one window is skipped, then even windows and odd windows are gathered
 * apart and the block is decoded from either. A block that does not decode is dropped and
 * listening goes on; a decoded one is reported FINISHED with its text as the label.
 */
public class Framing implements Channel, Labeled, AudioDataListener {

    private final int frames;
    private final int level;
    private final ToneDecoder decoder;
    private final ArrayList<Listener> listeners = new ArrayList<Listener>();

    private AudioRecorder recorder;
    private State state;
    private String label;

    private boolean starterFound;
    private boolean skipNext;
    private String lastSymbols;
    private int frameNum;
    private StringBuilder symbols;
    private StringBuilder altSymbols;

    /**
     * @param total bytes in a block, check bytes included
     * @param level check bytes in a block
     */
    public Framing(int total, int level, ToneDecoder decoder) {
        this.frames = total / 2;
        this.level = level;
        this.decoder = decoder;
    }

    private void reset() {
        starterFound = false;
        skipNext = false;
        lastSymbols = "";
        frameNum = 0;
        symbols = new StringBuilder();
        altSymbols = new StringBuilder();
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void start() {
        reset();
        label = null;
        recorder = new AudioRecorder(this);
        recorder.setSampleRate(decoder.getSampleRate());
        int frameSize = decoder.getFrameSize();
        // windows of a frame, each overlapping the last by half (16-bit samples)
        recorder.setBufferSize(frameSize, decoder.half(frameSize, 16));
        state = State.RECORDING;
        recorder.startRecording();
    }

    @Override
    public void stop() {
        if (recorder != null) {
            recorder.stopRecording();
        }
        state = State.STOPPED;
        notifyListeners();
    }

    @Override
    public void onAudioData(short[] audioData) {
        double[] wave = new double[audioData.length];
        for (int i = 0; i < audioData.length; i++) {
            wave[i] = audioData[i] / (double) 32768;
        }
        if (!starterFound) {
            starterFound = decoder.detect(wave);
            skipNext = starterFound;
            return;
        }
        if (skipNext) {
            // the window that straddles the end of the starter
            skipNext = false;
            return;
        }
        String current = decoder.decodeSymbols(wave).toString();
        frameNum++;
        if (frameNum % 2 == 0) {
            symbols.append(current);
            altSymbols.append(lastSymbols);
        }
        lastSymbols = current;
        if (frameNum == frames * 2) {
            byte[] data = decode(symbols.toString());
            if (data == null) {
                data = decode(altSymbols.toString());
            }
            reset();
            if (data != null) {
                label = new String(data).trim();
                recorder.stopRecording();
                state = State.FINISHED;
                notifyListeners();
            } else {
                state = State.ERROR;
            }
        }
    }

    private byte[] decode(String digits) {
        try {
            return decoder.decodePacket(digits, level);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (int i = 0, len = listeners.size(); i < len; i++) {
            listeners.get(i).onStateChanged(state, this);
        }
    }
}
