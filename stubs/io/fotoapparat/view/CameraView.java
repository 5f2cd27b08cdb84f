// Stands in for io.fotoapparat.view.CameraView (Fotoapparat 1.x, not served): the preview area of
// the camera stand-in.
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
