/*
 * Immutable holder for one role report: MainActivity builds it with server, role and level data
 * and hands it to game_info. The constructor sets every field once, and only getters follow.
 */
package com.mellerel.common.bean;

public class GameInfor {
	/**
	 * Level and VIP are kept as text; YiyouDoTest expects game_info to parse them as integers, so
	 * a level of "ten" throws NumberFormatException.
	 */
	private String role_type, service_id, service_name, role_id, role_name, partyName, role_level, vip;
	/**
	 * MainActivity fills this with seconds since the epoch.
	 */
	private long role_time;

	public GameInfor(String role_type, String service_id, String service_name, String role_id, String role_name,
			String partyName, String role_level, String vip, long role_time) {
		this.role_type = role_type;
		this.service_id = service_id;
		this.service_name = service_name;
		this.role_id = role_id;
		this.role_name = role_name;
		this.partyName = partyName;
		this.role_level = role_level;
		this.vip = vip;
		this.role_time = role_time;
	}

	public String getRole_type() { return role_type; }
	public String getService_id() { return service_id; }
	public String getService_name() { return service_name; }
	public String getRole_id() { return role_id; }
	public String getRole_name() { return role_name; }
	public String getPartyName() { return partyName; }
	public String getRole_level() { return role_level; }
	public String getVip() { return vip; }
	public long getRole_time() { return role_time; }
}
