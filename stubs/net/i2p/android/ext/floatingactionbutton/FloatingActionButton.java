// Stands in for net.i2p.android.ext.floatingactionbutton.FloatingActionButton
// (net.i2p.android.ext:floatingactionbutton 1.10.1, not served by the registry): a round
// ImageButton.
package net.i2p.android.ext.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class FloatingActionButton extends AppCompatImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
