package cn.talrator.utils.app.blankjUtil;

import java.io.File;

public class FileUtils {

    /**
     * True when a file or folder exists at the path; a null or empty path gives false.
     */
    public static boolean isFileExists(String filePath) {
        return filePath != null && !filePath.isEmpty() && new File(filePath).exists();
    }
}
