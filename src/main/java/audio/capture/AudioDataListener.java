package audio.capture;

public interface AudioDataListener {
    void onAudioData(short[] data);
}
