/*
 * Builds a multipart/form-data POST by hand on HttpURLConnection. It writes one text part per
 * params entry, then one binary part per files entry, then the closing boundary, and reads the
 * reply as UTF-8 text. Both maps must be non-null, but either may be empty.
 */
package com.quavalia.etoou.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HttpUploader {

    private static final String LINE_END = "\r\n";

    /**
     * Posts the text fields and the files as multipart/form-data and returns the response body.
     * Any failure, including a status other than 200, returns "805" instead.
     */
    public static String upload(String url, HashMap<String, String> params, HashMap<String, File> files) {
        // The boundary is a random UUID, so it is unlikely to occur inside a field value or a
        // file's bytes.
        String boundary = UUID.randomUUID().toString();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            // Each part is "--boundary", CRLF, headers, a blank line, the value, CRLF. The
            // Content-Type header marks field values as UTF-8, matching getBytes below.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                StringBuilder sb = new StringBuilder();
                sb.append("--").append(boundary).append(LINE_END);
                sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"").append(LINE_END);
                sb.append("Content-Type: text/plain; charset=UTF-8").append(LINE_END);
                sb.append(LINE_END);
                sb.append(entry.getValue()).append(LINE_END);
                out.write(sb.toString().getBytes("UTF-8"));
            }
            // File parts send only the file's name, not its path, as the filename, and are labeled
            // as plain octet-stream.
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                StringBuilder sb = new StringBuilder();
                sb.append("--").append(boundary).append(LINE_END);
                sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey())
                        .append("\"; filename=\"").append(file.getName()).append("\"").append(LINE_END);
                sb.append("Content-Type: application/octet-stream").append(LINE_END);
                sb.append(LINE_END);
                out.write(sb.toString().getBytes("UTF-8"));
                // The file is copied in 4096-byte chunks, so a large photo is never held whole in
                // memory.
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    // Closed in finally, so the file handle is released even when writing to the
                    // connection fails.
                    in.close();
                }
                // This CRLF ends the file bytes before the next boundary line.
                out.write(LINE_END.getBytes("UTF-8"));
            }
            // The trailing "--" marks the final boundary; without it the server cannot tell that
            // the body is complete.
            out.write(("--" + boundary + "--" + LINE_END).getBytes("UTF-8"));
            out.flush();
            out.close();
            // getResponseCode sends the request. Any status other than 200 gives "805", the code
            // DefaultDataInitializer maps to the upload error message.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "805";
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                body.write(buffer, 0, len);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "805";
        } finally {
            // Runs on every path, including both "805" returns.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
