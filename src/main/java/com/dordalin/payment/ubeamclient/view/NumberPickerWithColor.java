/*
 * Swaps the NumberPicker's selection divider for a transparent-divider drawable by writing the
 * framework's private mSelectionDivider field through reflection. A missing field, a missing
 * resource, or a rejected write is logged at verbose level and leaves the stock divider in place.
 */
package com.dordalin.payment.ubeamclient.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import androidx.appcompat.content.res.AppCompatResources;

import app.util.log.Logger;

import com.dordalin.payment.customer.R;

import java.lang.reflect.Field;

public class NumberPickerWithColor extends NumberPicker {

    private static final String TAG = NumberPickerWithColor.class.getSimpleName();

    public NumberPickerWithColor(Context context, AttributeSet attrs) {
        super(context, attrs);

        Class numberpicker;
        try {
            // The field is looked up on the framework class by name because getDeclaredField only
            // finds fields declared on that exact class, not on this subclass.
            numberpicker = Class.forName("android.widget.NumberPicker");
        } catch (ClassNotFoundException e) {
            Logger.verbose(TAG, "ClassNotFoundException in NumberPickerWithColor: " + e.getMessage());
            numberpicker = null;
        }

        Field selectionDivider = null;
        try {
            // When the field does not exist, NoSuchFieldException leaves selectionDivider null,
            // which triggers the early return below.
            selectionDivider = numberpicker.getDeclaredField("mSelectionDivider");
        } catch (NoSuchFieldException  e) {
            Logger.verbose(TAG, "NoSuchFieldException in NumberPickerWithColor: " + e.getMessage());
        }

        // The divider field may be missing; keep the default divider then
        if (selectionDivider == null) {
            return;
        }

        try {
            // The field is private, so it must be made accessible before set can write it.
            selectionDivider.setAccessible(true);
            // The drawable is written on this instance only, so other pickers keep their own
            // dividers.
            selectionDivider.set(this, AppCompatResources.getDrawable(context, R.drawable.fragment_transparent_divider));
        } catch (IllegalArgumentException e) {
            Logger.verbose(TAG, "IllegalArgumentException in getDrawable: " + e.getMessage());
        } catch (Resources.NotFoundException e) {
            Logger.verbose(TAG, "NotFoundException in getDrawable: " + e.getMessage());
        } catch (IllegalAccessException e) {
            Logger.verbose(TAG, "IllegalAccessException in getDrawable: " + e.getMessage());
        }
    }
}
