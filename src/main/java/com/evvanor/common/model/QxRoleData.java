/*
 * Holds the role data a game reports, with every field pre-filled by a placeholder so a report can
 * be built even when the game sets only a few values. Most values are kept as strings, and the int
 * overloads of setPower and setPartyid convert their argument by string concatenation. Three
 * getters guard against empty values, and toString prints a subset of the fields for logging.
 */
package com.evvanor.common.model;

import android.text.TextUtils;

import java.util.List;

public class QxRoleData {
    
	//通用角色数据
	private String roleId = "1";
    /**
     * Both timestamps start with the same fixed value, and their getters also return it when the
     * field has been set to null or empty.
     */
    private String roleCTime = "1480747870001";
    private String roleLevelMTime = "1480747870001";
    private String userMoney = "1";

	/**
	 * professionid and partyroleid are plain ints defaulting to 0, while the other ids are
	 * strings.
	 */
	private int professionid=0;//角色的职业id,取值范围int 类型
    private String gender = "1";  //角色的性别,男,女,没有的话可以填未知
    private String partyid = "0";//角色所在的帮派,公会,家族的id int 类型
    private String partyname = "1";//角色所在的帮派,公会,家族的名字    
    private int partyroleid=0;//角色在所在帮派中的帮派id，取值范围int 类型
    private String partyrolename = "1"; //角色在所在帮派中的帮派名称
    /**
     * Null unless setFriendlist is called. The list is stored and returned as given, not copied.
     */
    private List<RoleFriend> friendlist = null; //角色好友列表，没有的话可以不传.
    private String roleName = "1";
    private String roleLevel = "1";
    private String servceName = "1";
    private String servceId = "1";
    private String power = "0";//角色当前的战力int 类型
    private String profession = "1";//角色的职业
    private String vipLevel = "1";
    private String event_time = "";
    /**
     * No setter exists, so every instance reports "2".
     */
    private String platform = "2";
    private String imei = "";
    private String pay_total = "1";
    private String coin_1 = "1";
    private String coin_2 = "1";
    private String task_id = "1";
    private String task_name = "1";
    private String status = "1";
    private String task_detail = "1";
    private String honor_id = "1";
    private String honor_name = "1";
    private String honor_detail = "1";
    
    
	public int getProfessionid() {
		return professionid;
	}
	public void setProfessionid(int professionid) {
		this.professionid = professionid;
	}
	public String getProfession() {
		return profession;
	}
	public void setProfession(String profession) {
		this.profession = profession;
	}
	
	
	public String getGender() {
		return gender;
	}
	
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getPower() {
		return power;
	}
	public void setPower(int power) {
		
		
        // The int becomes its decimal string; for example, setPower(1500) stores "1500", which
        // getPower returns.
        this.power = power+"";     
	}
    public void setPower(String power) {
		
		
        this.power = power;     
	}
	public String getPartyid() {
		return partyid;
	}
	public void setPartyid(int partyid) {
		this.partyid = partyid+"";
	}
    /**
     * The String overload stores its argument as is, including null or non-numeric text.
     */
    public void setPartyid(String partyid) {
		this.partyid = partyid;
	}

	public String getPartyname() {
		return partyname;
	}
	public void setPartyname(String partyname) {
		this.partyname = partyname;
	}
	public int getPartyroleid() {
		return partyroleid;
	}
	public void setPartyroleid(int partyroleid) {
		this.partyroleid = partyroleid;
	}
	public String getPartyrolename() {
		return partyrolename;
	}
	public void setPartyrolename(String partyrolename) {
		this.partyrolename = partyrolename;
	}
	public List<RoleFriend> getFriendlist() {
		return friendlist;
	}
	public void setFriendlist(List<RoleFriend> friendlist) {
		this.friendlist = friendlist;
	}
	public String getRoleLevelMTime() {
        // Returns the default without storing it, so the field itself stays empty. getRoleId below
        // writes its default back instead.
        if(TextUtils.isEmpty(roleLevelMTime)) return "1480747870001";
		return roleLevelMTime;
	}

	public void setRoleLevelMTime(String roleLevelMTime) {
		this.roleLevelMTime = roleLevelMTime;
	}

	public String getRoleCTime() {
        if(TextUtils.isEmpty(roleCTime)) return "1480747870001";
		return roleCTime;
	}

	public void setRoleCTime(String roleCTime) {
		this.roleCTime = roleCTime;
	}

	public String getRoleId() {
        // A null or empty id becomes "1", and the field keeps that value from then on.
        if(TextUtils.isEmpty(roleId)) roleId = "1";
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getServceName() {
		return servceName;
	}

	public void setServceName(String servceName) {
		this.servceName = servceName;
	}

	public String getServceId() {
		return servceId;
	}

	public void setServceId(String servceId) {
		this.servceId = servceId;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getUserMoney() {
		return userMoney;
	}

	public void setUserMoney(String userMoney) {
		this.userMoney = userMoney;
	}
	public String getEvent_time() {
		return event_time;
	}
	public void setEvent_time(String event_time) {
		this.event_time = event_time;
	}
	public String getPlatform() {
		return platform;
	}

	
	public String getImei() {
		return imei;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public String getPay_total() {
		return pay_total;
	}
	public void setPay_total(String pay_total) {
		this.pay_total = pay_total;
	}
	public String getCoin_1() {
		return coin_1;
	}
	public void setCoin_1(String coin_1) {
		this.coin_1 = coin_1;
	}
	public String getCoin_2() {
		return coin_2;
	}
	public void setCoin_2(String coin_2) {
		this.coin_2 = coin_2;
	}
	public String getTask_id() {
		return task_id;
	}
	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}
	public String getTask_name() {
		return task_name;
	}
	public void setTask_name(String task_name) {
		this.task_name = task_name;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getTask_detail() {
		return task_detail;
	}
	public void setTask_detail(String task_detail) {
		this.task_detail = task_detail;
	}
	public String getHonor_id() {
		return honor_id;
	}
	public void setHonor_id(String honor_id) {
		this.honor_id = honor_id;
	}
	public String getHonor_name() {
		return honor_name;
	}
	public void setHonor_name(String honor_name) {
		this.honor_name = honor_name;
	}
	public String getHonor_detail() {
		return honor_detail;
	}
	public void setHonor_detail(String honor_detail) {
		this.honor_detail = honor_detail;
	}

	
	@Override
	public String toString() {
		// Labels itself CommonSdkExtendData and prints only the role, server, party and friend
		// fields; event_time, platform, imei, pay_total and the coin, task and honor fields are
		// left out. Timestamps are printed raw, without the getters' default.
		return "CommonSdkExtendData [roleId=" + roleId + ", roleName="
				+ roleName + ", roleLevel=" + roleLevel + ", roleCTime="
				+ roleCTime + ", roleLevelMTime=" + roleLevelMTime
				+ ", servceName=" + servceName + ", servceId=" + servceId
				+ ", vipLevel=" + vipLevel + ", userMoney=" + userMoney
				+ ", professionid=" + professionid + ", profession="
				+ profession + ", gender=" + gender + ", power=" + power
				+ ", partyid=" + partyid + ", partyname=" + partyname
				+ ", partyroleid=" + partyroleid + ", partyrolename="
				+ partyrolename + ", friendlist=" + friendlist + "]";
	}

}
