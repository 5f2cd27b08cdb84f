// Stands in for io.fotoapparat.result.PendingResult (Fotoapparat 1.x, not served): the callback
// gets the result on the main thread.
package io.fotoapparat.result;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<T> {

    private final T result;

    PendingResult(T result) {
        this.result = result;
    }

    public void whenAvailable(final Callback<T> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }

    public interface Callback<T> {
        void onResult(T result);
    }
}
