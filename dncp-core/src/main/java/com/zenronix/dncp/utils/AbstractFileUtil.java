/*
 * Static helpers for file handling in a servlet application. They resolve paths under the web
 * application's root from a request, create directories and delete them recursively, write a
 * string to a file in a chosen encoding, read a UTF-8 text file into a string, and reject file
 * names whose last dot-separated segment is exe. The methods share no state. The two path
 * resolvers chain: the two-argument form trims one leading separator from the relative path and
 * appends it to the root returned by the one-argument form.
 */
package com.zenronix.dncp.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import javax.servlet.http.HttpServletRequest;

public abstract class AbstractFileUtil {

    /**
     * Charset name that readFile uses to decode file bytes.
     */
    public static final String URF8 = "UTF-8";

    /**
     * 获取项目的真实路径
     * @param request
     * @return
     */
    public static String getRealPath(HttpServletRequest request) {
        String path = request.getServletContext().getRealPath("/");
        // Ensures a trailing separator so callers can append a relative path directly; when the
        // root does not end with File.separator, a forward slash is appended.
        if (!path.endsWith(File.separator))
            path += "/";
        return path;
    }

    /**
     * 通过传入参数:request,和文件存储的相对路径，获取文件存储路径
     * @param request
     * @param relativePath 文件存储的相对路径
     * @return
     */
    public static String getRealPath(HttpServletRequest request, String relativePath) {
        // Only one leading slash or backslash is removed, so "/img/a.png" becomes "img/a.png" and
        // joins the root without a doubled separator.
        if (relativePath.startsWith("/") || relativePath.startsWith("\\"))
            relativePath = relativePath.substring(1);
        return getRealPath(request) + relativePath;
    }

    /**
     * 创建文件夹
     * @param path
     */
    public static void createFolder(String path) {
        File file = new File(path);
        // mkdirs also creates any missing parent directories; a path that already exists is left
        // unchanged.
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 删除指定目录及其下所有文件
     * @param folderPath 文件夹路径
     */
    public static void delFolders(String folderPath) {
        File file = new File(folderPath);
        // A path that is not a directory, including a plain file, is deleted directly and the
        // recursion stops here.
        if (!file.isDirectory()) {
            file.delete();
            return;
        }
        File[] tempList = file.listFiles();
        if (tempList != null && tempList.length > 0) {
            // Subdirectories go back through this method so their contents are removed before they
            // are deleted; plain files are deleted in place.
            for (File tmpFile : tempList) {
                if (tmpFile.isDirectory()) {
                    delFolders(tmpFile.getPath());
                } else {
                    tmpFile.delete();
                }
            }
        } else {
            file.delete();
        }

        // The directory is deleted once its children are gone, since File.delete only removes an
        // empty directory.
        file.delete();
    }

    /**
     * 将字符串string写入文件writePath
     * @param content 待写入的字符串内容
     * @param writePath 文件路径
     * @param charCoder 文件编码
     * @return
     */
    public static File writeFile(final String content,final String writePath, final String charCoder) {
        File file = new File(writePath);
        try {
            // try-with-resources closes the writer and stream even when writing fails; opening the
            // FileOutputStream creates or truncates the file.
            try (OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(file),charCoder);
                 BufferedWriter writer = new BufferedWriter(osw)) {
                // 写入进文件
                writer.write(content); // 进行了字符到字节的转换
                osw.flush();
            }
        } catch (Exception e) {
            // Any failure, including an unknown charset name, is printed and reported to the
            // caller as a null return rather than an exception.
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * 读取文件
     * @param filePath
     * @return
     */
    public static String readFile(final String filePath) {
        String fileContent = "";
        File f = new File(filePath);
        if (f.isFile() && f.exists()) {
            // Each decoded line is re-terminated with a single newline, so a file with lines "a"
            // and "b" returns "a\nb\n", and CRLF endings come back as LF.
            try (InputStreamReader inputReader = new InputStreamReader(new FileInputStream(f), URF8);
                 BufferedReader reader = new BufferedReader(inputReader)) {
                String line = null;
                while ((line = reader.readLine()) != null) {
                    fileContent = fileContent + line + '\n';
                }
            } catch (Exception e) {
                // A read error is printed and the text gathered so far is returned; a missing path
                // or a directory yields an empty string.
                e.printStackTrace();
            }
        }
        return fileContent;
    }

    /**
     * @param  file 文件名称
     * @Description: 检查文件是否异常(.exe结尾)
     */
    public static Boolean checkFile(String file) {
        // split takes a regex, so the dot is escaped; only the text after the last dot is tested,
        // so "setup.EXE" returns false while "a.exe.txt" returns true.
        String[] strArray = file.split("\\.");
        int suffixIndex = strArray.length-1;
        String index = strArray[suffixIndex];
        if("exe".equalsIgnoreCase(index)){
            return false;
        }else {
            return true;
        }

    }
}
