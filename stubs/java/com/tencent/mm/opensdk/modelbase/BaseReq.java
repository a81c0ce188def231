// Stand-in for com.tencent.mm.opensdk.modelbase.BaseReq of the WeChat Open SDK (wechat-sdk-android):
// the base class of requests sent to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
