/*
 * Stand-in for com.ohaotian.plugin.file.FileClient of the private ohaotian plugin framework, which no registry serves.
 * Files are kept under a local folder (plugin.file.root); the key handed back is the file's path below that folder.
 */
package com.ohaotian.plugin.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class FileClient {

    private final Path root;

    public FileClient(String rootFolder) {
        this.root = Paths.get(rootFolder).toAbsolutePath().normalize();
    }

    /** Stores the stream as folder/fileName and returns that key. */
    public String uploadFileByInputStream(String folder, String fileName, InputStream inputStream) {
        String key = join(folder, fileName);
        Path target = resolve(key);
        try (InputStream in = inputStream) {
            Files.createDirectories(target.getParent());
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException("file upload failed: " + key, e);
        }
        return key;
    }

    /** Opens the file stored under the key; a full access URL's path works too. */
    public InputStream downLoadToInputStream(String key) {
        try {
            return Files.newInputStream(resolve(key));
        } catch (IOException e) {
            throw new UncheckedIOException("file download failed: " + key, e);
        }
    }

    private Path resolve(String key) {
        Path path = root.resolve(trim(key)).normalize();
        if (!path.startsWith(root)) {
            throw new IllegalArgumentException("path outside the file root: " + key);
        }
        return path;
    }

    private static String join(String folder, String fileName) {
        String f = folder == null ? "" : trim(folder);
        return f.isEmpty() ? trim(fileName) : f + "/" + trim(fileName);
    }

    private static String trim(String part) {
        String s = part.replace('\\', '/');
        while (s.startsWith("/")) {
            s = s.substring(1);
        }
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }
}
