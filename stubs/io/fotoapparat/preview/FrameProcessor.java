// Stands in for io.fotoapparat.preview.FrameProcessor (Fotoapparat 1.x, not served).
package io.fotoapparat.preview;

public interface FrameProcessor {
    void process(Frame frame);
}
