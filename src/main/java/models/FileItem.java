package models;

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
}
