/*
 * Callback that receives each buffer of PCM samples filled by the recorder.
 */
package app.audio.recorder;

public interface AudioDataListener {

	public void onAudioData(short buffer[]);
}
