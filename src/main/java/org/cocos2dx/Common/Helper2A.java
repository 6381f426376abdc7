/*
 * Static entry points that turn requests into work on the Android side. Most methods wrap a
 * numeric code, sometimes with a payload, in a Message and post it to the Handler given to init,
 * so that Handler's thread does the work. Others act directly: they share through the social SDK,
 * copy text to the clipboard on the UI thread, or start an update check. Call init first, because
 * most methods read mHandler or m_Activity and throw NullPointerException while these are null.
 * orderID keeps the order info from the latest doPay call.
 */
package org.cocos2dx.Common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cyz.xqll.wxapi.WXShare;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.PayMessage;
import org.cocos2dx.cpp.update.UpdateManager;
import org.cocos2dx.lib.Cocos2dxActivity;

public class Helper2A {
    public static Handler mHandler;
    public static AppActivity m_Activity;


    public static String orderID = "";

    /**
     * Stores the handler and activity that all later calls share; the cast throws
     * ClassCastException unless context is an AppActivity.
     */
    public static void init(Handler handler , Activity context) {
        mHandler = handler;
        m_Activity = (AppActivity)context;
    }

    public static void checkUpdate() {

        Message msg = mHandler.obtainMessage(); // 创建一个消息对象
        msg.what = 11;
        mHandler.sendMessage(msg); // 向handler发送消息
    }


    public static void setFeedBack(int userid , int loginChinna) {

    }


    public static void setSDKLogin(String data) {

        // The parsed value is discarded, but non-numeric data throws NumberFormatException here,
        // so no message is posted in that case.
        Integer.parseInt(data);

        Message msg = mHandler.obtainMessage(); // 创建一个消息对象
        msg.what = 19;

        mHandler.sendMessage(msg); // 向handler发送消息
    }

    public static void setJavaVoice() {
        Message msg = mHandler.obtainMessage(); // 创建一个消息对象
        msg.what = 24;
        mHandler.sendMessage(msg); // 向handler发送消息
    }

    public static void setJavaVoiceEnd() {
        Message msg = mHandler.obtainMessage(); // 创建一个消息对象
        msg.what = 25;
        mHandler.sendMessage(msg); // 向handler发送消息
    }


    public static void cocos2jlog(String info) {
        Log.e("cocos2dx",info);
    }
    public static void playGuideMusic(String audio) {
        Message msg = new Message();
        msg.what = 101;
        msg.obj = audio;
        mHandler.sendMessage(msg); // 向handler发送消息
    }

    public static void pauseGuideMusic() {
        Message msg = new Message();
        msg.what = 102;
        mHandler.sendMessage(msg); // 向handler发送消息
    }

    public static void resumeGuideMusic() {
        Message msg = new Message();
        msg.what = 103;
        mHandler.sendMessage(msg); // 向handler发送消息
    }



    public static void doShare(String ShareType,String ID,String file,String gameID,String roomID,String roomNum) {
        // Maps the share type to a handler code: "1" posts 16, "2" posts 18, and "3" posts with
        // the code left as obtained. Any other number returns without posting, and a non-numeric
        // type throws NumberFormatException.
        int shareType  =  Integer.parseInt(ShareType);

        Message msg = mHandler.obtainMessage(); // 创建一个消息对象
        switch (shareType)
        {
            case  1:
                msg.what = 16;

                break;
            case  2:
                msg.what = 18;

                break;
            case  3:
                break;
            default:
                return;
        }
        msg.obj = file;
        mHandler.sendMessage(msg); // 向handler发送消息
    }


    public static void doShareEx(int shareType,int ID,int gameID,int roomID,int roomNum,boolean bFriendCycle , String guizhe,String file) {
        // Dispatches on ID, not shareType: 1 shares the app download page, 2 and 4 share the image
        // at file, and 3 shares a room invite. Other IDs do nothing, and bFriendCycle is passed
        // straight to each share call.
        switch (ID)
        {
            case  1://分享本APP
            {
                String description="星河游是专业的本地游戏平台，贴近本地人的生活，做本地人的好游戏！";
                // Picks a random title. Math.random() lies in [0,1), so with 3 titles 0.7*3 = 2.1
                // truncates to index 2, and the index never reaches the length.
                String Title = AppConstants.Title1[(int)(Math.random()*AppConstants.Title1.length)];
                // Appending the current time in milliseconds makes the query string differ on each
                // call.
                String appUrl = "http://www.game-download.example/download.html?id=5&time=" + System.currentTimeMillis();
               WXShare.getInstance().shareWeb(m_Activity.getResources(),AppActivity.api,Title,description,appUrl,bFriendCycle);
            }
            break;
            case  2:
            case  4: //图片分享
            {
                String description = AppConstants.Title24[(int)(Math.random()*AppConstants.Title24.length)];

                WXShare.getInstance().shareImg(m_Activity,AppActivity.api,file,description,bFriendCycle);
            }
            break;
            case  3://房间分享
            {
                String mjName  =AppConstants.GameMap.get(gameID,"此游戏ID未定义");
                String Title = AppConstants.Title3[(int)(Math.random()*AppConstants.Title3.length)];
                // Example: roomID 1234 and roomNum 8 give text starting "房号：1234，8局，", followed by
                // the game name and the rules text.
                String description = String.format("房号：%d，%d局，%s，      %s",roomID,roomNum,mjName,guizhe);
                String appUrl = "http://www.game-download.example/download.html?id=5&time=" + System.currentTimeMillis();
                WXShare.getInstance().shareWeb(m_Activity.getResources(),AppActivity.api,Title,description,appUrl,bFriendCycle);
            }
            break;

            default:
                break;
        }
    }


    public static void openJavaWeb(String WebUrl ) {
        Message msg = mHandler.obtainMessage(); // 创建一个消息对象
        msg.what = 5;
        msg.obj = WebUrl ;
        mHandler.sendMessage(msg); // 向handler发送消息
    }


    public static void doPay(String payCode,String userId, String payType,String orderInfo,String price,String orderDiamond) {
        // Stored before the type check, so even an unsupported pay type overwrites orderID.
        orderID = orderInfo;

        int nPayType  =  Integer.parseInt(payType);

        Message msg = mHandler.obtainMessage(); // 创建一个消息对象

        Log.e("doPay","支付方式:" + nPayType + ",支付钻石:" + orderDiamond);
        PayMessage wpay = new PayMessage();


        // Type 1 posts code 4 with every field, including orderDiamond. Type 2 posts code 2 and
        // leaves orderDiamond null. Other types post nothing, and a non-numeric payType has
        // already thrown NumberFormatException above.
        switch (nPayType)
        {
            case  1:
                msg.what = 4;
                wpay.payCode = payCode;
                wpay.userId = userId;
                wpay.orderInfo = orderInfo;
                wpay.price = price;
                wpay.orderDiamond = orderDiamond;

                msg.obj = wpay;
                mHandler.sendMessage(msg); // 向handler发送消息
                break;
            case  2:
                msg.what = 2;
                wpay.payCode = payCode;
                wpay.userId = userId;
                wpay.orderInfo = orderInfo;
                wpay.price = price;
                msg.obj = wpay;
                mHandler.sendMessage(msg); // 向handler发送消息
                break;
            default:
                break;
        }


    }




    public static void copyToClipboard(String text ,int nType) {

        try
        {
            // Clipboard access is handed to the UI thread. When called from another thread, run
            // executes later, outside this try block, so its exceptions are not caught here.
            Runnable runnable = new Runnable() {

                public void run() {
                    ClipboardManager clipboard = (ClipboardManager) Cocos2dxActivity.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", text);
                    clipboard.setPrimaryClip(clip);


                }
            };

            m_Activity.runOnUiThread(runnable);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void update(){
        // Each call builds a new UpdateManager bound to m_Activity.
        UpdateManager updateManager = new UpdateManager(m_Activity);
        updateManager.checkUpdate(false);
    }

    public static void GetLocation() {
        AppActivity.GetLocation();
    }

}
