package cn.talrator.utils.app;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * Creates the missing parent folders and an empty file at filePath; an existing file is kept
     * as it is.
     */
    public static File makeFile(String filePath) throws IOException {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create folder " + parent);
        }
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create file " + file);
        }
        return file;
    }
}
