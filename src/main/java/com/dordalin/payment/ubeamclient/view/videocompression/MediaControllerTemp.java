package com.dordalin.payment.ubeamclient.view.videocompression;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Prepares a recorded video for upload as compressedFile, next to the recording. There is no
 * re-encoder here: the prepared file is a copy of the recording.
 */
public class MediaControllerTemp {

    private static MediaControllerTemp instance;

    public static File compressedFile;

    public static synchronized MediaControllerTemp getInstance() {
        if (instance == null) {
            instance = new MediaControllerTemp();
        }
        return instance;
    }

    /** False when there is no readable video at the path or the copy fails. */
    public boolean compressVideo(String path) {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        File source = new File(path);
        File target = new File(source.getParentFile(), "VIDEO_COMPRESSED_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return false;
        }
        compressedFile = target;
        return true;
    }
}
