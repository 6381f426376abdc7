/*
 * Declares static native functions through which Java hands values and results to native code:
 * device id, channel, version, location, login and token data, share, pay and update results,
 * battery, connection, voice recordings and proxy settings.
 */
package org.cocos2dx.Common;

public class Helper2C {

    /**
     * Each call needs the native library loaded and a matching native function, otherwise it
     * throws UnsatisfiedLinkError.
     */
    public static native void  setHttpProxyUrl(String url);
    public static native void  setDeviceId(String s);
    public static native void  setChannel(String s);
    public static native void  setVersion(String s);
    public static native void AMapLocationInfo(String address,String longitude,String lat);
    public static native void  setOpenId(String s);
    public static native void setWeShareResult(int n);
    public static native void setCode(String s);
    public static native void setPayResult(int n);
    public static native void setUpdateResult(boolean n);
    public static native void setSDKLoginOver(String s);
    public static native void setBattery(int n);
    public static native void setConnection(int n);
    public static native void setVoice(String audiopath,int audiotime);
    public static native void setVoicePath(String path);
    public static native void setTokenAppId(String tokenInfo , String appInfo);
    public static native void setProxy(String host, String port, String userTag);
}
