/*
 * An AppCompatEditText with only two constructors: one for creating it from code and one for
 * inflating it from a layout with attributes.
 */
package com.brivetec.home.company_42.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search field of the menu list.
 */
public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
