/*
 * Checks and requests Android runtime permissions, and treats any API level below M as already
 * granted. checkPermission explains the request in an InfoDialog and asks only if the user
 * confirms, while checkPermission2 asks straight away. Both return true only when the permission
 * is already held. Otherwise they return false, and any request's outcome reaches the Activity
 * later under request code 10081.
 */
package com.syretra.yuanqijob.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.syretra.yuanqijob.MyInitApp;
import com.syretra.yuanqijob.adapter.entity.CityEvent;
import com.syretra.yuanqijob.core.BaseDialog;
import com.syretra.yuanqijob.dialog.InfoDialog;

//兼容性问题的处理
public class PermissionUtils {

    private static final String TAG = "PermissionUtils";
    /**
     * When true, each checkSelfPermission call writes a divider line to the log.
     */
    public static boolean debug = true;

    /**
     * Confirming requests the permission and closes the dialog. Declining only closes it, except
     * for fine location, where a CityEvent carrying MyInitApp.defaultCity() is posted on
     * RxBusUtils instead.
     */
    private static void showPermissionDialog(final Activity context, final String permission, final String content) {
        final InfoDialog infodialog = new InfoDialog(context);
        infodialog.setContent(content);
        infodialog.setOnCallBack(new BaseDialog.OnCallback() {
            @Override
            public void onPositive(BaseDialog dialog) {
                requestPermissions(context, new String[]{permission}, 10081);
                infodialog.dismiss();
            }

            @Override
            public void onNegtive(BaseDialog dialog) {
                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    RxBusUtils.get().post(new CityEvent(2, MyInitApp.defaultCity()));
                }
                infodialog.dismiss();
            }
        });
        infodialog.show();
    }

    /**
     * Both rationale branches behave alike and differ only in the log text. When showDialog is
     * false, the method returns false without asking.
     */
    public static boolean checkPermission(Activity context, String permission, String errMsg, boolean showDialog) {
        int permissionCheck = checkSelfPermission(context, permission);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            //用户已经授权
            return true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (shouldShowRequestPermissionRationale(context, permission)) {

                    Log.w(TAG, "shouldShowRequestPermissionRationale call");
                    if (showDialog) {
                        showPermissionDialog(context, permission, errMsg);
                    }
                } else {
                    Log.w(TAG, "shouldShowRequestPermissionRationale not-call");
                    if (showDialog) {
                        showPermissionDialog(context, permission, errMsg);
                    }
                }
            } else {
                Log.w(TAG, "low api not request permissions");
            }
        }
        return false;
    }

    /**
     * The same flow as checkPermission, but it calls requestPermissions directly instead of
     * showing the explanation dialog first.
     */
    public static boolean checkPermission2(Activity context, String permission, String errMsg, boolean showDialog) {
        int permissionCheck = checkSelfPermission(context, permission);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            //用户已经授权
            return true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (shouldShowRequestPermissionRationale(context, permission)) {

                    Log.w(TAG, "shouldShowRequestPermissionRationale call");
                    if (showDialog) {
                        requestPermissions(context, new String[]{permission}, 10081);
                    }
                } else {
                    Log.w(TAG, "shouldShowRequestPermissionRationale not-call");
                    if (showDialog) {
                        requestPermissions(context, new String[]{permission}, 10081);
                    }
                }
            } else {
                Log.w(TAG, "low api not request permissions");
            }
        }
        return false;
    }

    /**
     * On M and above this returns the Activity's actual grant state. Below M it reports
     * PERMISSION_GRANTED, so callers skip requesting there.
     */
    public static int checkSelfPermission(Activity activity, String permission) {
        if (debug) {
            Log.w(TAG, "=========================================");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return activity.checkSelfPermission(permission);
        } else {
            return PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Does nothing below M, where there are no runtime requests.
     */
    public static void requestPermissions(Activity activity,
                                          String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * Returns false below M, since there is no rationale to show there.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

}
