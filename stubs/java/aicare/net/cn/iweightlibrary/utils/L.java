// Stand-in for the aicare iweightlibrary (body-fat scale SDK) aicare.net.cn.iweightlibrary.utils.L: its log helper.
package aicare.net.cn.iweightlibrary.utils;

import android.util.Log;

public class L {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
