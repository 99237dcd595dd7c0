/*
 * Ends the process when the app appears to be under a debugger. It checks the debuggable flag in
 * the manifest once when the check is called, then starts a timer that every second looks for an
 * attached Java debugger or a nonzero TracerPid in this process's /proc status file. The timer is
 * never cancelled, so the periodic checks last as long as the process.
 */
package com.valderel.android.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 调试（判断自身是否在被调试，使之移除断点调试策略）
 *
 */
public class DebugUtil {

    /**
     * 通过FLAG_DEBUGGABLE判断
     *
     * @param context context
     * @return 是否是debug版本
     */
    public static boolean isDebuggable(Context context) {
        // Stays false when reading the application info throws.
        boolean debuggable = false;
        try {
            ApplicationInfo appinfo = context.getApplicationInfo();
            // Tests the single FLAG_DEBUGGABLE bit in the manifest flags.
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception ignored) {
        }
        return debuggable;
    }

    /**
     * 检查调试状态，如果处于调试则退出
     *
     * @param context - context
     */
    public static void checkDebuggableInNotDebugModel(Context context) {
        //如果应用可调试,就退出
        if (isDebuggable(context)) {
            System.exit(0);
        }

        // The first run happens immediately (delay 0) and then every 1000 ms; no reference to the
        // timer is kept, so nothing can stop it.
        Timer timer = new Timer();
        timer.schedule(new TimerTask(){
            public void run() {
                try {
                    if(Debug.isDebuggerConnected()) {
                        System.exit(0);
                    }

                    //检查是否被trace
                    if(isUnderTraced())
                    {
                        System.exit(0);
                    }

                } catch (Exception e) {
                    // Exceptions are caught inside run, so one failed check does not end the
                    // timer's repeated runs.
                    e.printStackTrace();
                }
            }
        },0, 1000);
    }

    /**
     * 通过读tracePid
     *
     * @return true-正在被trace false-没有被trace
     */
    private static boolean isUnderTraced()
    {
        int pid = android.os.Process.myPid();
        // Locale.US keeps the pid formatted with ASCII digits whatever the default locale is.
        String procPidStatusPath = String.format(Locale.US, "/proc/%d/status", pid);
        File procPidStatusFile = new File(procPidStatusPath);

        try {
            BufferedReader br = new BufferedReader(new FileReader(procPidStatusFile));
            String line;
            while((line=br.readLine())!=null)
            {
                if(line.contains("TracerPid"))
                {
                    // A line such as "TracerPid:\t1234" splits into "TracerPid" and "\t1234".
                    // Trimmed, that gives 1234, which is nonzero, so the method reports true; a
                    // value of 0 lets the scan continue.
                    String [] parts =line.split(":");
                    if (parts.length == 2 && Integer.parseInt(parts[1].trim()) != 0)
                    {
                        return true;
                    }
                }
            }

            br.close();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A read or parse failure is treated as not being traced.
        return false;
    }
}
