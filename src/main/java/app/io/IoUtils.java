/*
 * Stream helpers: copy pumps one stream into another through an 8 KB buffer and returns the byte
 * count; closeQuietly closes a possibly null resource and ignores IOException.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {
    /**
     * Reads until read returns -1. Neither stream is closed or flushed here.
     */
    public static int copy(InputStream input, OutputStream output) throws IOException {
        byte[] buff = new byte[8192];
        int size = 0;
        while (true) {
            int read = input.read(buff);
            if (read != -1) {
                size += read;
                output.write(buff, 0, read);
            } else {
                return size;
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
