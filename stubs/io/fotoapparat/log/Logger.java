// Stands in for io.fotoapparat.log.Logger (Fotoapparat 1.x, not served).
package io.fotoapparat.log;

public interface Logger {
    void log(String message);
}
