/*
 * Gathers device details, including identifiers, brand, model, OS version and two fields parsed
 * from /proc/cpuinfo, through a lazily created singleton. buildQueryString combines them into URL
 * query parameters for the config request.
 */
package qualatro.nine.com.core;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo {
    private static DeviceInfo instance = null;
    private static TelephonyManager telephonyManager = null;
    private static Context context = null;

    public static DeviceInfo getInstance(Context myContext) {
        // Only the first call stores its context and reads the TelephonyManager. Later calls
        // return the same instance and ignore their argument.
        if (instance == null) {
            context = myContext;
            instance = new DeviceInfo();
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
        return instance;
    }

    public static String encodeParam(String param) {
        String result = "";
        // A null value becomes an empty string, so a missing identifier still yields "&key=" in
        // the query.
        if (param != null) {
            result = java.net.URLEncoder.encode(param);
        }
        return result;
    }

    public static String getPackageName() {
        String result = "";
        if (context != null) {
            result = context.getPackageName();
        }
        return result;
    }


    public String getBrand() {
        return android.os.Build.BRAND;
    }

    public String getModel() {
        return android.os.Build.MODEL;
    }

    public String getImei() {
        return telephonyManager.getDeviceId();
    }

    /**
     * Any exception is swallowed. A null from the service stays null, and encodeParam turns it
     * into an empty string.
     */
    public String getImsi() {
        String imsi = "";
        try {
            imsi = telephonyManager.getSubscriberId();
        } catch (Exception e) {

        }
        return imsi;
    }

    public String getMacAddress() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    public String[] getCpuInfo() {
        String line = "";
        String[] cpuInfo = {"", ""};
        String[] parts;
        try {
            // Reads only the first two lines of /proc/cpuinfo. Only IOException is caught, in
            // which case the fields left unset stay as empty strings.
            BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"), 8192);
            line = reader.readLine();
            parts = line.split("\\s+");
            // Joins the tokens after the label and colon, each followed by a space. For example,
            // "Processor : ARMv7 rev 1" gives "ARMv7 rev 1 ".
            for (int i = 2; i < parts.length; i++) {
                cpuInfo[0] = cpuInfo[0] + parts[i] + " ";
            }
            line = reader.readLine();
            parts = line.split("\\s+");
            // Takes only the third token of the second line, which is the first value after its
            // colon.
            cpuInfo[1] += parts[2];
            reader.close();
        } catch (IOException e) {
        }
        return cpuInfo;
    }

    public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public String buildQueryString() {
        String[] cpuInfo = getCpuInfo();
        // The package name is added without URL encoding, while every other value goes through
        // encodeParam.
        String params = "pkg=" + getPackageName() + "&imei=" + encodeParam(getImei()) + "&imsi=" + encodeParam(getImsi())
                + "&mac=" + encodeParam(getMacAddress()) + "&model=" + encodeParam(getModel()) + "&brand=" + encodeParam(getBrand())
                + "&sver=" + encodeParam(getOsVersion());
        if (cpuInfo != null) {
            if (cpuInfo[0] != null)
                params += "&cpu1=" + encodeParam(cpuInfo[0]);
            if (cpuInfo[1] != null)
                params += "&cpu2=" + encodeParam(cpuInfo[1]);
        }
        return params;
    }
}
