/*
 * Holds the order fields that doPay sends to the handler as a message payload.
 */
package org.cocos2dx.cpp;

public class PayMessage {

    public    String payCode;
    public    String userId;               //   用户id
    public String orderInfo;               //  订单号
    public String price;
    public String orderDiamond;
}
