package com.quavalia.etoou.util;

import android.content.Context;
import android.provider.Telephony;

import java.util.Collection;
import java.util.HashSet;

public class ThreadIdResolver {

    /**
     * Returns the id of the SMS conversation with exactly these recipients, creating it if needed.
     */
    public static long resolve(Context context, Collection recipients) {
        // The set drops repeated recipients. Every element must be a String, or the cast throws
        // ClassCastException.
        HashSet<String> addresses = new HashSet<String>();
        for (Object recipient : recipients) {
            addresses.add((String) recipient);
        }
        // Telephony.Threads finds the conversation for this exact recipient set, or creates it.
        return Telephony.Threads.getOrCreateThreadId(context, addresses);
    }
}
