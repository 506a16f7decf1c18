/*
 * Helpers for applying to a job and reporting device details. addSign posts an application and
 * branches on the returned status; on success it calls uploadDeviceInfo and signupRedirect in
 * turn. uploadDeviceInfo stores the IP and OAID it obtains, which ApiUtils.appendBody then
 * attaches to later POST bodies.
 */
package com.syretra.yuanqijob.utils;

import android.content.Context;
import android.util.Log;

import com.syretra.yuanqijob.activity.ChatActivity;
import com.syretra.yuanqijob.activity.SignSuccessActivity;
import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.dialog.ResumeDialog;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.HashMap;

/**
 * FuncUtils 自定义方法工具类
 */
public class FuncUtils {

    // 自定义接口
    public interface OnCallBack {
        /**
         * Invoked by addSign only when the server returns status 1.
         */
        void onSuccess();
    }

    // 投递职位
    public static void addSign(Context context, int jobid,final OnCallBack onCallback) {
        // Posts the job id as "id"; the response handler then branches on the "status" field.
        ApiUtils.newInstance().post("signup/addsign",new Record().set("id",jobid),new ApiUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // Status 1 means applied, 2 opens the resume dialog, -1 sends the user to log in,
                // and any other value just shows the server's "msg".
                if (result.getInt("status").equals(1)) {

                    // The "data" field holds a nested JSON string. It is parsed again to get
                    // redirect_type and signup_id.
                    Record addsignRs = ToolUtils.getRecord(result.getStr("data"));

                    // The caller is notified before the toast, the device upload and the page
                    // switch.
                    onCallback.onSuccess();

                    ToastUtils.toastMiddle(result.getStr("msg"),2000);

                    //上报设备信息
                    FuncUtils.uploadDeviceInfo(context,"sign");

                    //跳转 聊天界面or签到成功页面
                    FuncUtils.signupRedirect(addsignRs.getInt("redirect_type"),addsignRs.getStr("signup_id"));

                } else if (result.getInt("status").equals(2)) {
                    ResumeDialog resumeDialog = new ResumeDialog(context);

                    resumeDialog.setOnCallBack(new ResumeDialog.OnCallBack() {
                        @Override
                        public void onSuccess() {

                            // The dialog is dismissed and the application retried. The retry goes
                            // through this same status handling, so another status 2 opens a new
                            // dialog.
                            resumeDialog.dismiss();

                            // 简历完善后重新报名，结果交给调用方的回调
                            FuncUtils.addSign(context, jobid, onCallback);
                        }
                    }).show();


                } else if (result.getInt("status").equals(-1)) {
                    ToolUtils.goLogin(context);
                } else {
                    ToastUtils.toastMiddle(result.getStr("msg"),2000);
                }
            }
            // Network and HTTP errors are ignored here, and the caller's callback is not invoked.
            @Override
            public void onError(String msg) {

            }
        });
    }

    //投递后跳转，对应redirect_type
    public static void signupRedirect(int redirect_type,String signup_id) {

        // The signup id travels to the opened activity as the extra "signup_id".
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("signup_id",signup_id);

        // Only 1 opens SignSuccessActivity; 3 and any other value open ChatActivity.
        if (redirect_type == 1) {

            ActivityUtils.startActivity(SignSuccessActivity.class,hashMap);

        }
        else if (redirect_type == 3) {

            ActivityUtils.startActivity(ChatActivity.class,hashMap);

        } else {

            ActivityUtils.startActivity(ChatActivity.class,hashMap);

        }

    }

    // 上传ip/ua/imei/oaid等设备信息到api
    public static void uploadDeviceInfo(Context mContext,String type) {
        // A chain of callbacks: the outside IP is fetched first, then the OAID, and only then is
        // the record posted. If either callback never fires, nothing is uploaded.
        try { //记录上传ua记录
            String ua = ToolUtils.getUA();
            String ua2 = ToolUtils.getWebViewUA();
            ToolUtils.getOutNetIP(0,new ToolUtils.OnIPCallbackListener() {
                @Override
                public void success(String ip) {
                    // Storing "ip" here is what makes ApiUtils.appendBody add it to every later
                    // POST.
                    MMKVUtils.put("ip",ip);
                    Log.e("Device","ip:"+ip);
                    ToolUtils.getOAID(new ToolUtils.OnOAIDCallbackListener() {
                        @Override
                        public void success(String oaid) {
                            MMKVUtils.put("oaid",oaid);
                            Record deviceInfo = new Record();
                            deviceInfo.set("type",type);
                            deviceInfo.set("ua",ua);
                            deviceInfo.set("ip",ip);
                            deviceInfo.set("ua2",ua2);
                            deviceInfo.set("mac",ToolUtils.getMAC());
                            deviceInfo.set("imei",ToolUtils.getIMEI(0));
                            deviceInfo.set("oaid",oaid);
                            deviceInfo.set("androidid",ToolUtils.getAndroidId());
                            // A fire-and-forget post with no callback. appendBody also adds the
                            // app fields and the ip and oaid just stored.
                            ApiUtils.newInstance().post("index/updevice",deviceInfo);
                        }
                    });
                }
            });
        }catch (Exception e) {
            Log.e("Device","error:"+e.getMessage());
        }
    }

}
