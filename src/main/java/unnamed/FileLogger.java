package unnamed;

import android.content.Context;

import com.torremex.util.log.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The SDK's logger: appends each line, with its time and level, to a text file.
 */
public final class FileLogger extends Logger {
    public final File file;

    public FileLogger(Context context, String logFilePath) {
        this.file = new File(logFilePath);
    }

    public final synchronized void write(String level, String message) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + level + " " + message + "\n");
        } catch (IOException e) {
            // A log line that cannot be written is dropped.
        }
    }

    @Override
    public void debug(String message) {
        write("D", message);
    }

    @Override
    public void info(String message) {
        write("I", message);
    }

    @Override
    public void warning(String message) {
        write("W", message);
    }

    @Override
    public void error(String message) {
        write("E", message);
    }
}
