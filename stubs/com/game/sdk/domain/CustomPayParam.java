// Stand-in for this Huosdk SDK type: the stand-in bills nothing, so it keeps nothing.
package com.game.sdk.domain;

public class CustomPayParam {
	public void setCp_order_id(String cp_order_id) {}
	public void setProduct_price(float product_price) {}
	public void setProduct_count(int product_count) {}
	public void setProduct_id(String product_id) {}
	public void setProduct_name(String product_name) {}
	public void setProduct_desc(String product_desc) {}
	public void setExchange_rate(float exchange_rate) {}
	public void setCurrency_name(String currency_name) {}
	public void setExt(String ext) {}
	public void setRoleinfo(RoleInfo roleinfo) {}
}
