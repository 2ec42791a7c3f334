package com.quavalia.etoou.util;

import android.content.Context;

import com.quavalia.etoou.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the route JSON shipped with the app (res/raw/setting.json) for the local import mode.
 */
public class SettingReader {

    private final Context context;

    public SettingReader(Context context) {
        this.context = context;
    }

    /**
     * Returns the whole file as UTF-8 text, or "" when it cannot be read.
     */
    public String read() {
        // A missing resource throws Resources.NotFoundException here, outside the try block.
        InputStream in = context.getResources().openRawResource(R.raw.setting);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding happens only after every byte is collected, so multi-byte UTF-8 characters
            // split across reads stay whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                // The stream is closed on both the success path and the failure path.
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
