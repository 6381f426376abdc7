// 代替支付服务（不重建）：一律回答未支付
package com.billing;

public class PayService {
	public static final int UNPAID = 0;

	public static int pay(String orderInfo, String price) {
		return UNPAID;
	}
}
