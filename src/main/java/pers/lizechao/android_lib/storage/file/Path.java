/*
 * Holds a location as a directory string and a file name, given separately or split from one path
 * string.
 */
package pers.lizechao.android_lib.storage.file;

/**
 * 存储介质内的相对路径（目录 + 文件名）
 */
public class Path {
    private final String dir;
    private final String fileName;

    private Path(String dir, String fileName) {
        this.dir = dir;
        this.fileName = fileName;
    }

    public static Path from(String dir, String fileName) {
        return new Path(dir, fileName);
    }

    /**
     * "/a/b/c" -> 目录 "/a/b"，文件名 "c"
     */
    public static Path parse(String path) {
        // The split is at the last '/', and the slash stays with dir: "a/b.txt" gives "a/" and
        // "b.txt". With no slash, i is -1, so dir is "" and the whole string is the name.
        int i = path.lastIndexOf('/');
        return new Path(path.substring(0, i + 1), path.substring(i + 1));
    }

    public String getDir() {
        return dir;
    }

    public String getFileName() {
        return fileName;
    }
}
