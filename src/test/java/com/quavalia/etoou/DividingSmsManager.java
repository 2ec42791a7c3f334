package com.quavalia.etoou;

import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;

/**
 * Robolectric's SMS manager cannot divide texts (there is no SMS service): divides as a phone does for a Chinese
 * text, 67 characters a part. Named in robolectric.properties, so the default SmsManager has it from the start.
 */
@Implements(SmsManager.class)
public class DividingSmsManager extends ShadowSmsManager {
    @Implementation
    protected ArrayList<String> divideMessage(String text) {
        ArrayList<String> parts = new ArrayList<>();
        // Steps of 67: a 100-character text gives parts of 67 and 33, and an empty text gives an
        // empty list rather than one empty part.
        for (int i = 0; i < text.length(); i += 67) {
            parts.add(text.substring(i, Math.min(text.length(), i + 67)));
        }
        return parts;
    }
}
