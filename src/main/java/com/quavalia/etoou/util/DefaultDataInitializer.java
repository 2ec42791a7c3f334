package com.quavalia.etoou.util;

import android.content.Context;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;

/**
 * Fills the status-to-message table (Application.errorMessages) and the parameter names that its
 * templates take (Application.errorParams). The local codes 801-805 reuse the messages that
 * Application has already read; the server codes come from strings_util.xml.
 */
public class DefaultDataInitializer {

    /**
     * This is null when the no-argument constructor is used, so initialize then throws
     * NullPointerException at the first getResources call.
     */
    private Context context;

    public DefaultDataInitializer() {
    }

    public DefaultDataInitializer(Context context) {
        this.context = context;
    }

    /**
     * Needs the constructor with a Context, and the Application message fields set first.
     */
    public void initialize() {
        // The local codes go in first, so a resource code equal to one of 801-805 replaces that
        // message.
        Application.errorMessages.put("801", Application.networkTimeoutErrorMessage);
        Application.errorMessages.put("802", Application.networkIoErrorMessage);
        Application.errorMessages.put("803", Application.networkJsonErrorMessage);
        Application.errorMessages.put("804", Application.localJsonErrorMessage);
        Application.errorMessages.put("805", Application.uploadJsonErrorMessage);
        String[] codes = context.getResources().getStringArray(R.array.default_error_codes);
        String[] messages = context.getResources().getStringArray(R.array.default_error_messages);
        // Codes and messages are paired by index and the loop stops at the shorter array: 12 codes
        // with 10 messages store only the first 10.
        for (int i = 0; i < codes.length && i < messages.length; i++) {
            Application.errorMessages.put(codes[i], messages[i]);
        }
        String[] keys = context.getResources().getStringArray(R.array.default_error_param_keys);
        String[] names = context.getResources().getStringArray(R.array.default_error_param_names);
        for (int i = 0; i < keys.length && i < names.length; i++) {
            Application.errorParams.put(keys[i], names[i]);
        }
    }

    /**
     * The local failure codes 801 (timeout), 802 (I/O) and 803 (bad JSON) give the app's own
     * message; any other status keeps the server's info, or the table's message when info is
     * missing. A "key#text" info is kept whole for the screens that split it.
     */
    public String resolveMessage(String status, String info) {
        // 804 and 805 get no special case here. They come from the table only when info is null.
        if ("801".equals(status)) {
            return Application.networkTimeoutErrorMessage;
        } else if ("802".equals(status)) {
            return Application.networkIoErrorMessage;
        } else if ("803".equals(status)) {
            return Application.networkJsonErrorMessage;
        }
        // Any non-null info wins over the table. Only null falls back, and a status absent from
        // the table then yields null.
        if (info == null) {
            return Application.errorMessages.get(status);
        }
        return info;
    }
}
