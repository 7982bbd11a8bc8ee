// Stand-in for the Huosdk SDK type of this name.
package com.game.sdk.domain;

public class PaymentCallbackInfo {
	public double money;
	public String msg;
}
