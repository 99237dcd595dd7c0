/*
 * Reports whether the device looks rooted by testing three signs in order: an su file in a fixed
 * list of system directories, an su file in any directory on PATH, and a which lookup for su that
 * prints something. Only the last test starts a process, and it does so through executeCommand,
 * which collects the standard output lines of a command.
 */
package com.valderel.android.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class CheckRootUtil {
    public static boolean checkRoot() {

        // The || operators short-circuit, so the process behind checkSuWhich starts only when both
        // file checks find nothing.
        return checkSuFile() || checkSuPath() || checkSuWhich();
    }

    public static boolean checkSuFile()
    {
        // Each entry ends in a slash, so appending "su" gives a full path such as
        // "/system/xbin/su".
        String fileList[] = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/", "/su/bin/"};

        for (int i = 0; i < fileList.length; i++)
        {
            File file = new File(fileList[i]+"su");
            if (file.exists())
                return true;
        }
        return false;
    }
    public static boolean checkSuWhich() {
        String paths[] = {"/system/xbin/which", "su"};
        // A non-null, non-empty result means the command could be started and printed a path for
        // su; the output lines themselves are not inspected.
        ArrayList<String> result = executeCommand(paths);
        return result != null && !result.isEmpty();
    }

    public static boolean checkSuPath()
    {
        String systemPath = System.getenv("PATH");

        // For example, a PATH of "/sbin:/system/bin" is split into "/sbin" and "/system/bin", and
        // the loop tests /sbin/su and then /system/bin/su.
        String systemPathArray[] = systemPath.split(":");   // 分割字符串，赋给数组
        for (String path : systemPathArray)
        {

            File file = new File(path, "su");
            if (file.exists()) {
                return true;
            }

        }

        return false;
    }

    /**
     * Returns null only when the process cannot be started. Otherwise it returns every line the
     * process wrote to standard output, which may be an empty list, and it blocks until that
     * stream ends. Standard error is not read.
     */
    public static ArrayList<String> executeCommand(String[] shellCmd) {
        String line = null;
        ArrayList<String> fullResponse = new ArrayList<String>();
        Process localProcess = null;
        try {
            localProcess = Runtime.getRuntime().exec(shellCmd);
        } catch (Exception e) {
            return null;
        }
        BufferedWriter out = new BufferedWriter(
                new OutputStreamWriter(localProcess.getOutputStream()));
        BufferedReader in = new BufferedReader(new InputStreamReader(
                localProcess.getInputStream()));
        try {
            while ((line = in.readLine()) != null) {
                fullResponse.add(line);
            }
        } catch (Exception e) {
            // A read failure keeps the lines collected so far and still returns them.
            e.printStackTrace();
        } finally {
            try { out.close(); } catch (Exception e) { }
            try { in.close(); } catch (Exception e) { }
            // The process is destroyed after its output is drained, so no child process outlives
            // the call.
            localProcess.destroy();
        }
        return fullResponse;
    }
}
