/*
 * Immutable payment request handed to DoHandle.pay, with fields set once and read through getters.
 * pay copies only good_id, good_name, money, count and remark into the JSON it keeps, and passes
 * the whole object on to child_pay.
 */
package com.mellerel.common.bean;

public class MellerelPay {
	/**
	 * Put into JSON this float widens to double, so 6f is written as 6, and NaN or an infinite
	 * amount makes that put throw.
	 */
	private float money;
	private int count;
	private String good_id, good_name, remark, service_id, service_name, role_id, role_name, role_level;
	private long pay_time;

	public MellerelPay(float money, int count, String good_id, String good_name, String remark, String service_id,
			String service_name, String role_id, String role_name, String role_level, long pay_time) {
		this.money = money;
		this.count = count;
		this.good_id = good_id;
		this.good_name = good_name;
		this.remark = remark;
		this.service_id = service_id;
		this.service_name = service_name;
		this.role_id = role_id;
		this.role_name = role_name;
		this.role_level = role_level;
		this.pay_time = pay_time;
	}

	public float getMoney() { return money; }
	public int getCount() { return count; }
	public String getGood_id() { return good_id; }
	public String getGood_name() { return good_name; }
	public String getRemark() { return remark; }
	public String getService_id() { return service_id; }
	public String getService_name() { return service_name; }
	public String getRole_id() { return role_id; }
	public String getRole_name() { return role_name; }
	public String getRole_level() { return role_level; }
	public long getPay_time() { return pay_time; }
}
