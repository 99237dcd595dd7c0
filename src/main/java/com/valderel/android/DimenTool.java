/*
 * Generates scaled copies of an Android dimens resource file for several landscape smallest-width
 * screen qualifiers. gen reads the base values/dimens.xml line by line and scales each numeric
 * dimen value by a fixed factor per target. It prints several of the results to the console, then
 * hands each text to writeFile. writeFile truncates and rewrites the target file. main simply runs
 * gen once.
 */
package com.valderel.android;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * 尺寸dip etc etc 生成工具
 *
 */
public class DimenTool {

    public static void gen() {
        //文件路径
        String pathname = "./app/src/main/res/values/dimens.xml"; // 相对路径
        // The path is relative to the process working directory, so the tool only finds the file
        // when started from the project root.
        File dimens_240 = new File(pathname);

        BufferedReader reader = null;
        // Each target has its own builder, and every input line is appended to all of them, so the
        // outputs keep the source line order.
        StringBuilder sb_240 = new StringBuilder();
        StringBuilder sb_480 = new StringBuilder();
        StringBuilder sb_600 = new StringBuilder();
        StringBuilder sb_720 = new StringBuilder();
        StringBuilder sb_800 = new StringBuilder();
        StringBuilder sb_820 = new StringBuilder();
        StringBuilder sb_1080 = new StringBuilder();
        StringBuilder sb_2560 = new StringBuilder();
        try {
            System.out.println("生成不同分辨率：");
            reader = new BufferedReader(new FileReader(dimens_240));
            String tempString = null;
            int line = 1;
            // 一次读入一行，直到读入null为文件结束
            while ((tempString = reader.readLine()) != null) {
                String tag = "</dimen>";
                // Only lines containing the closing tag are scaled, so a dimen element must open
                // and close on one line.
                if(tempString.contains(tag)){
                    String groupName = tempString.substring(0,tempString.indexOf(">") + 1);
                    String groupOther = tempString.substring(tempString.lastIndexOf("<")-2);
                    // For `<dimen name="a">10dp</dimen>`, groupName is `<dimen name="a">`, size is
                    // 10.0 and groupOther is `dp</dimen>`. The two characters dropped before the
                    // tag are the unit. A non-numeric value throws NumberFormatException, which
                    // the IOException catch does not handle.
                    Double size = Double.parseDouble(tempString.substring(tempString.indexOf(">")+1,tempString.indexOf(tag)-2));
                    // Factors are relative to the 720 output, which uses 1.0, so 10dp there
                    // becomes "10.0dp" because Double text always has a decimal part.
                    sb_240.append(groupName).append(size * 0.33).append(groupOther).append("\r\n");
                    sb_480.append(groupName).append(size * 0.66).append(groupOther).append("\r\n");
                    sb_600.append(groupName).append(size * 0.83).append(groupOther).append("\r\n");
                    sb_720.append(groupName).append(size * 1.0).append(groupOther).append("\r\n");
                    sb_800.append(groupName).append(size * 1.11).append(groupOther).append("\r\n");
                    sb_820.append(groupName).append(size * 1.13).append(groupOther).append("\r\n");
                    sb_1080.append(groupName).append(size * 1.3).append(groupOther).append("\r\n");
                    sb_2560.append(groupName).append(size * 3.6).append(groupOther).append("\r\n");
                }else {
                    // Other lines are copied unchanged but without a line terminator, so they join
                    // the next appended text.
                    sb_240.append(tempString);
                    sb_480.append(tempString);
                    sb_600.append(tempString);
                    sb_720.append(tempString);
                    sb_800.append(tempString);
                    sb_820.append(tempString);
                    sb_1080.append(tempString);
                    sb_2560.append(tempString);
                }
                line++;
            }
            reader.close();
            System.out.println("<!--  sw240 -->");
            System.out.println(sb_240);

            System.out.println("<!--  sw480 -->");
            System.out.println(sb_480);

            System.out.println("<!--  sw600 -->");
            System.out.println(sb_600);
            System.out.println(sb_720);
            System.out.println("<!--  sw800 -->");
            System.out.println(sb_800);


            // FileWriter does not create directories, so each values-sw…dp-land folder must
            // already exist or that write fails.
            String pathname_sw240 = "./app/src/main/res/values-sw240dp-land/dimens.xml";
            String pathname_sw480 = "./app/src/main/res/values-sw480dp-land/dimens.xml";
            String pathname_sw600 = "./app/src/main/res/values-sw600dp-land/dimens.xml";
            String pathname_sw800 = "./app/src/main/res/values-sw800dp-land/dimens.xml";
            String pathname_sw820 = "./app/src/main/res/values-sw820dp-land/dimens.xml";
            String pathname_sw1080 = "./app/src/main/res/values-sw1080dp-land/dimens.xml";
            String pathname_sw2560 = "./app/src/main/res/values-sw2560dp-land/dimens.xml";

            // writeFile catches its own IOException, so a failed target does not stop the
            // remaining writes.
            writeFile(pathname_sw240, sb_240.toString());
            writeFile(pathname_sw480, sb_480.toString());
            writeFile(pathname_sw600, sb_600.toString());
            writeFile(pathname_sw800, sb_800.toString());
            writeFile(pathname_sw820, sb_820.toString());
            writeFile(pathname_sw1080, sb_1080.toString());
            writeFile(pathname_sw2560, sb_2560.toString());


        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing again after the earlier close is harmless for BufferedReader. This also
            // releases the file when reading threw part way.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * 写数据到文件中
     * @param filePath 需要写入文件的路径
     * @param content 需要写入的内容
     */
    public static void writeFile(String filePath, String content) {
        PrintWriter out=null;
        // 根据文件路径创建缓冲输出流
        try {
            // FileWriter truncates an existing file, and println adds a final platform line
            // separator after the content.
            out = new PrintWriter(new BufferedWriter(new FileWriter(filePath)));
            // 将内容写入文件中
            out.println(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 关闭流
        if (out != null) {
            // Closing flushes the BufferedWriter, and without it buffered content might never
            // reach the file.
            out.close();
        }
    }
    public static void main(String[] args) {
        gen();
    }
}
