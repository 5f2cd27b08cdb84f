// Stands in for io.fotoapparat.FotoapparatSwitcher (Fotoapparat 1.x, not served).
package io.fotoapparat;

public class FotoapparatSwitcher {

    private Fotoapparat current;
    private boolean started;

    private FotoapparatSwitcher(Fotoapparat fotoapparat) {
        current = fotoapparat;
    }

    public static FotoapparatSwitcher withDefault(Fotoapparat fotoapparat) {
        return new FotoapparatSwitcher(fotoapparat);
    }

    public Fotoapparat getCurrentFotoapparat() {
        return current;
    }

    public void start() {
        current.start();
        started = true;
    }

    public void stop() {
        current.stop();
        started = false;
    }
}
