/* Stand-in for the Alipay SDK's product entity (the Alipay SDK is not served). */
package com.alipay.android.entity;

import java.io.Serializable;

public class ProductDetail implements Serializable {
	public String subject;
	public String body;
	public int resId;
	public String price;
	public int type;
}
