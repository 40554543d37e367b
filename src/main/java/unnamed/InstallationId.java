/*
 * Gives the app install a stable random id. On the first call, if no file named INSTALLATION
 * exists in the app's files directory, a random UUID is written to it, and the file is then read
 * back. The result is cached in a static field for later calls. Any failure is logged and rethrown
 * as RuntimeException.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId {

    private static String cachedId;

    public synchronized static String getInstallationId(Context context) {
        if (cachedId == null) {
            File file = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!file.exists()) {
                    writeInstallationId(file);
                }

                cachedId = readInstallationId(file);
            } catch (Exception e) {
                ErrorLogger.log(e);
                throw new RuntimeException(e);
            }
        }
        return cachedId;
    }

    private static String readInstallationId(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        // Reads the whole file into one array; the int cast is enough for a 36-character UUID.
        byte[] bytes = new byte[(int) raf.length()];
        raf.readFully(bytes);
        raf.close();
        // Decodes with the platform default charset, the same one getBytes uses in
        // writeInstallationId.
        return new String(bytes);
    }

    private static void writeInstallationId(File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        String id = UUID.randomUUID().toString();
        try {
            out.write(id.getBytes());
        } finally {
            // Closing in finally releases the file even when the write fails.
            out.close();
        }
    }
}
