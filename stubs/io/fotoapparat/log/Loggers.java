// Stands in for io.fotoapparat.log.Loggers (Fotoapparat 1.x, not served).
package io.fotoapparat.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Loggers {

    public static Logger logcat() {
        return new Logger() {
            @Override
            public void log(String message) {
                Log.d("Fotoapparat", message);
            }
        };
    }

    /** Appends to fotoapparat.txt in the external files directory, as 1.x does. */
    public static Logger fileLogger(final Context context) {
        return new Logger() {
            @Override
            public void log(String message) {
                File dir = context.getExternalFilesDir(null);
                if (dir == null) {
                    return;
                }
                try (FileWriter writer = new FileWriter(new File(dir, "fotoapparat.txt"), true)) {
                    writer.write(message + "\n");
                } catch (IOException ignored) {
                }
            }
        };
    }

    public static Logger loggers(final Logger... loggers) {
        return new Logger() {
            @Override
            public void log(String message) {
                for (Logger logger : loggers) {
                    logger.log(message);
                }
            }
        };
    }
}
