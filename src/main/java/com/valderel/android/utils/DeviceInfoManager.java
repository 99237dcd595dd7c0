/*
 * Builds readable text reports about the device from Build and TelephonyManager. getHardwareInfo
 * gives a long report with each label and value on separate lines, getSimpleHardwareInfo a
 * three-line summary, and both name the Android release through getVersionCode.
 */
package com.valderel.android.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceInfoManager {

    public static String getHardwareInfo(Context context) {

        TelephonyManager phoneMgr = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // Build's fields are static, so this instance only serves to read MODEL; any telephony
        // value returned as null appears in the text as the word null.
        Build bd = new Build();

        String Androidversion = "Android Version:\n" + getVersionCode(Build.VERSION.SDK_INT);
        String manufacturer = "\nModel:\n" + bd.MODEL;
        // Telephony getters such as getDeviceId, getLine1Number and getSubscriberId need the phone
        // state permission; without it these calls can throw SecurityException.
        String deviceID = "\nDeviceId(IMEI):\n" + phoneMgr.getDeviceId();
        String deviceSoftwareVersion = "\nDeviceSoftwareVersion:\n " + phoneMgr.getDeviceSoftwareVersion();
        String Line1Number = "\nLine1Number :\n" + phoneMgr.getLine1Number();
        String NetworkCountryIso = "\nNetworkCountryIso:\n " + phoneMgr.getNetworkCountryIso();
        String NetworkOperator = "\nNetworkOperator:\n" + phoneMgr.getNetworkOperator();
        String NetworkOperatorName = "\nNetworkOperatorName:\n" + phoneMgr.getNetworkOperatorName();
        // Network type, phone type and SIM state are integer codes from TelephonyManager and are
        // shown as numbers, not names.
        String NetworkType = "\nNetworkType:\n" + phoneMgr.getNetworkType();
        String PhoneType = "\nPhoneType:\n" + phoneMgr.getPhoneType();
        String SimCountryIso = "\nSimCountryIso:\n" + phoneMgr.getSimCountryIso();
        String SimOperator = "\nSimOperator:\n " + phoneMgr.getSimOperator();
        String SimOperatorName = "\nSimOperatorName:\n " + phoneMgr.getSimOperatorName();
        String SimSerialNumber = "\nSimSerialNumber:\n " + phoneMgr.getSimSerialNumber();
        String SimState = "\nSimState:\n" + phoneMgr.getSimState();
        String SubscriberId = "\nSubscriberId(IMSI):\n " + phoneMgr.getSubscriberId();
        String VoiceMailNumber = "\nVoiceMailNumber:\n" + phoneMgr.getVoiceMailNumber();

        return Androidversion + manufacturer + deviceID + deviceSoftwareVersion +
                Line1Number + NetworkCountryIso + NetworkOperator +
                NetworkOperatorName + NetworkType + PhoneType + SimCountryIso + SimOperator +
                SimOperatorName + SimSerialNumber + SimState +
                SubscriberId + VoiceMailNumber;
    }

    public static String getSimpleHardwareInfo(Context context) {
        TelephonyManager phoneMgr = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        Build bd = new Build();
        // Each piece begins with a newline, so the result starts with an empty line before Android
        // Version.
        String Androidversion = "\nAndroid Version:" + getVersionCode(Build.VERSION.SDK_INT) + " " + Build.VERSION.RELEASE;
        String manufacturer = "\nModel:" + bd.MODEL;
        // Labelled Rom but holds the device manufacturer.
        String rom = "\nRom:" + bd.MANUFACTURER;
        return Androidversion + manufacturer + rom;
    }

    /**
     * Maps an API level to a release nickname by exact match: for example 19 gives KitKat, while
     * 20 and 22 match no case and give unknown. Every level above 23 gives Nougat, and zero or
     * negative levels give unknown.
     */
    public static String getVersionCode(int SDK_INT) {

        if (SDK_INT == 1) return "Apple Pie";
        if (SDK_INT == 2) return "Banana Bread";
        if (SDK_INT == 3) return "Cupcake";
        if (SDK_INT == 4) return "Donut";
        if (SDK_INT == 5) return "Eclair";
        if (SDK_INT == 6) return "Eclair";
        if (SDK_INT == 7) return "Eclair";
        if (SDK_INT == 8) return "Froyo";
        if (SDK_INT == 3) return "Cupcake";
        if (SDK_INT == 9) return "Gingerbread";
        if (SDK_INT == 10) return "Gingerbread";
        if (SDK_INT == 11) return "Honeycomb";
        if (SDK_INT == 12) return "Honeycomb";
        if (SDK_INT == 13) return "Honeycomb";
        if (SDK_INT == 14) return "Ice Cream Sandwich";
        if (SDK_INT == 15) return "Ice Cream Sandwich";
        if (SDK_INT == 16) return "Jelly Bean";
        if (SDK_INT == 17) return "Jelly Bean";
        if (SDK_INT == 18) return "Jelly Bean";
        if (SDK_INT == 19) return "KitKat";
        if (SDK_INT == 21) return "Lollipop";
        if (SDK_INT == 23) return "Marshmalllow";
        if (SDK_INT > 23) return "Nougat";
        return "unknown";
    }

}
