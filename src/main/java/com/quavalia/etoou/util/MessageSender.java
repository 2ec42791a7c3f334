/*
 * Four overloads of send that fill different Message fields: what alone, what with obj, what with
 * arg1 and arg2, or all of them. obtainMessage takes a Message from the shared pool and sets this
 * handler as its target.
 */
package com.quavalia.etoou.util;

import android.os.Handler;

/**
 * Posts a message to a Handler; the handler's thread receives it in handleMessage.
 */
public class MessageSender {

    public static void send(Handler handler, int what) {
        handler.sendEmptyMessage(what);
    }

    public static void send(Handler handler, int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    public static void send(Handler handler, int what, int arg1, int arg2) {
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2));
    }

    public static void send(Handler handler, int what, int arg1, int arg2, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
    }
}
