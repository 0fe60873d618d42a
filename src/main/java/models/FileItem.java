package models;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One listed PDF file: its display name, absolute path, size text and date text.
 */
public class FileItem {
    public String name;
    public String path;
    public String size;
    public String date;

    public FileItem(String name, String path, String size, String date) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.date = date;
    }

    /**
     * The item the lists show for a file: its name, path, short size and dd/MM/yyyy date.
     */
    public static FileItem of(Context context, File file) {
        // A missing file gives lastModified 0 and length 0, so it is listed with the epoch date
        // and zero size. The date uses the default time zone.
        String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date(file.lastModified()));
        return new FileItem(file.getName(), file.getAbsolutePath(), Formatter.formatShortFileSize(context, file.length()), date);
    }
}
