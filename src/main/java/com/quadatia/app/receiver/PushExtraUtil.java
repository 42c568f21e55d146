/*
 * Turns a push's JSON extra into navigation to an app screen. processCustomMessage branches on the
 * "type" field. Type 2 routes an action string straight away, while type 79 opens an announcement.
 * Type 7 and all other types first fetch the message through MsgViewModel, then route on the
 * fetched message's own type and record it as read. handlePush gets the same JSON from an intent's
 * data URI, and isAppRunning checks running tasks for a package.
 */
package com.quadatia.app.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.quadatia.app.base.H5Activity;
import com.quadatia.app.home.activity.MainActivity;
import com.quadatia.app.learning.activity.InvestLearningActivity;
import com.quadatia.app.learning.activity.VideoPlayActivityForPush;
import com.quadatia.app.mine.activity.MsgViewModel;
import com.quadatia.app.news.NewsDetailActivity;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.entity.event.ToAction;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.PreferenceUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushExtraUtil {


    /**
     * Any JSON parse error or missing key raised in this method ends in the catch below, so no
     * screen opens.
     */
    public static void processCustomMessage(Context context, String message) {
        MsgViewModel viewModel = new MsgViewModel();
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(message);
            // FCM data values arrive as strings, but getInt also accepts numeric text such as "2".
            int type = object.getInt("type");
            if (type == 2) {//动作
                String action = object.getString("action");
                //报价
                if (QuotationManager.getQuoActions().contains(action)) {
                    QuotationDetailActivity.startActivityForPush(context, QuotationManager.getCode(action));
                } else if (InvestLearningActivity.getVideoActions().contains(action)) { //视频
                    InvestLearningActivity.startActivityForPush(context, action);
                } else {
                    MainActivity.startActivityForPush(context);
                    // The event is posted after MainActivity is started, so that EventBus
                    // subscribers can act on the action.
                    EventBus.getDefault().post(new ToAction(action));
                }


            } else if (type == 79) { //公告
                String id = object.getString("id");
                NewsDetailActivity.startActivityForAnnouncementPush(context,id);
            } else if (type == 7) { //消息
                String msgId = object.getString("msgId");
                // Nothing happens unless the lookup succeeds with a non-null value; a message
                // whose type matches none of the three branches is still marked read.
                viewModel.findMessagesDetail(msgId).subscribe(result -> {
                    if (result.isSuccess() & result.getValue() != null) {
                        if (result.getValue().getType().equals("Content")) {
                            // Content messages open a web page keyed by the msgId returned by the
                            // server.
                            String url = "https://h5.app.example/app/messages.html?msgId=" + result.getValue().getMsgId();
                            H5Activity.startActivityForPush(context, result.getValue().getTitle(), url);
                        } else if (result.getValue().getType().equals("Exlink")) {
                            String ex_link = result.getValue().getEx_link();
                            // Only links containing the marker go to the video player; all other
                            // links open as web pages under the message title.
                            if (ex_link.contains("video_detail/")) {
                                // For example, ".../video_detail/abc.html" becomes "abc".
                                String code = ex_link.split("video_detail/", 2)[1].replace(".html", "");
                                VideoPlayActivityForPush.startActivity(context, code);
                            } else {
                                H5Activity.startActivityForPush(context, result.getValue().getTitle(), ex_link);
                            }
                        } else if (result.getValue().getType().equals("Category")) {
                            // The family string is routed through the same three-way choice as a
                            // type 2 action.
                            String family = result.getValue().getFamily();

                            //报价
                            if (QuotationManager.getQuoActions().contains(family)) {
                                QuotationDetailActivity.startActivityForPush(context, QuotationManager.getCode(family));
                            } else if (InvestLearningActivity.getVideoActions().contains(family)) { //视频
                                InvestLearningActivity.startActivityForPush(context, family);
                            } else {
                                MainActivity.startActivityForPush(context);
                                EventBus.getDefault().post(new ToAction(family));
                            }
                        }
                        // The read record uses the message's id, which may differ from the msgId
                        // that was used to look it up.
                        PreferenceUtil.addReadMsgIds(result.getValue().getId() + "");
                    }
                });
            } else { //其他
                // Other types use the "id" key and a different lookup; for example, id 42 with
                // type Content opens ".../app/message/42".
                String id = object.getString("id");
                viewModel.getMsgById(id).subscribe(result -> {
                    if (result.isSuccess() & result.getValue() != null) {
                        if (result.getValue().getType().equals("Content")) {
                            String url = "https://h5.app.example/app/message/" + result.getValue().getId();
                            H5Activity.startActivityForPush(context, result.getValue().getTitle(), url);
                        } else if (result.getValue().getType().equals("Exlink")) {
                            String ex_link = result.getValue().getEx_link();
                            if (ex_link.contains("video_detail/")) {
                                String code = ex_link.split("video_detail/", 2)[1].replace(".html", "");
                                VideoPlayActivityForPush.startActivity(context, code);
                            } else {
                                H5Activity.startActivityForPush(context, result.getValue().getTitle(), ex_link);
                            }
                        } else if (result.getValue().getType().equals("Category")) {
                            String family = result.getValue().getFamily();

                            //报价
                            if (QuotationManager.getQuoActions().contains(family)) {
                                QuotationDetailActivity.startActivityForPush(context, QuotationManager.getCode(family));
                            } else if (InvestLearningActivity.getVideoActions().contains(family)) { //视频
                                InvestLearningActivity.startActivityForPush(context, family);
                            } else {
                                MainActivity.startActivityForPush(context);
                                EventBus.getDefault().post(new ToAction(family));
                            }
                        }
                        PreferenceUtil.addReadMsgIds(result.getValue().getId() + "");
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    // 从Intent的data中取出n_extras并处理
    public static void handlePush(Context context, Intent intent) {
        // Intents without a data URI are ignored.
        if (intent.getData() == null) {
            return;
        }

        try {
            Uri uri = intent.getData();
            String uriStr = uri.toString();
            // The whole URI text must itself be a JSON object. optString returns "" when
            // "n_extras" is absent, and processCustomMessage then does nothing; parse failures are
            // dropped silently.
            JSONObject obj = new JSONObject(uriStr);
            String extras = obj.optString("n_extras");
            Log.i("MyLog","n_extras="+extras);
            processCustomMessage(context, extras);
        } catch (JSONException e) {
        }
    }

    /**
     * 指定包名的应用是否有正在运行的任务栈
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppRunning(Context context, String packageName) {
        //获取activity管理者对象
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Requests up to 100 tasks; since Android 5.0 this call returns only the caller's own
        // tasks and a few others.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(100);

        // An empty list counts as not running.
        if (runningTaskInfos.size() <= 0) {
            return false;
        }
        // 遍历所有的正在运行的栈
        for (ActivityManager.RunningTaskInfo info : runningTaskInfos) {
            // A task matches when its base activity belongs to the package.
            if (info.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }

        return false;
    }


}
