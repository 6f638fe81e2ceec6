/*
 * Carries one payment order between the game and the SDK as a serializable set of server, role,
 * product, amount and callback fields filled through setters. Most accessors return the field as
 * stored, but getSociaty and getProductId fill in defaults on first read and keep them. The user
 * id is taken from the QxUser singleton when the order is built, so it reflects whoever was logged
 * in at that moment.
 */
package com.evvanor.common.model;

import android.text.TextUtils;

import java.io.Serializable;

public class QxOrder implements Serializable {
	private String serverId;// 服务器ID
	private String serverName;// 服务器名称
	private String roleId;// 角色ID
	private String roleName;// 角色名称
	private String productName;// 产品名称
	private String productId;// 产品ID
	private String callbackURL;// 回调地址
	private String des;  //游戏自定义的描述
	private int amount;// 实际金额
	/**
	 * Holds -1 until setRate is called; any other value comes only from that setter.
	 */
	private int rate = -1;// 游戏币比例
	/**
	 * Starts as an empty string, not null, so getCallBackInfo returns "" until set. cut_pay,
	 * cpOrderId and chargeUrl below start the same way.
	 */
	private String callback_info = "";// 回调信息
	private String gameName;// 游戏名称
	private int chargeMount = 0;// 充值额度
	private String orderId;// 订单号
	private boolean state;//充值是否成功
	private String msg; //订单额外需要传递的信息
	private String callback_info_cp;// 回调信息
	/**
	 * Read once at construction. A later login or logout does not change it, and setUid ignores
	 * its argument.
	 */
	private String uid = QxUser.getInstance().userId;// 用户ID
	private String token;// 用户token
	private String ext;//预留参数
	private String cut_pay = "";

	private String cpOrderId = "";
	private String chargeUrl = "";
	private boolean onlyNeedPay;//只需要pay

	//vivo独占
	private String vivoSign;

	//签名
	private String kkkSerect;

	private String sociaty;// 公会
	private String lastMoney;//剩余元宝
	private String vipLevel;// vip等级
	private String roleLevel;// 等级

	/**
	 * Primitive boolean, so it reads false until setIsMMPay is called.
	 */
	private boolean isMMPay;// 是否是MMPay方式支付
	
	//订单凭证
	private String orderSign;

	//cp自己生成的透传参数
	private String ext_signature;
	private String ext_callbackURL;
	private String ext_callback_info;

	public String getExt() {
		return ext;
	}
	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getChargeUrl() {
		return chargeUrl;
	}

	public void setChargeUrl(String chargeUrl) {
		this.chargeUrl = chargeUrl;
	}

	public String getCpOrderId() {
		return cpOrderId;
	}

	public void setCpOrderId(String cp_order_id) {
		this.cpOrderId = cp_order_id;
	}
	
	public String getCut_pay() {
		return cut_pay;
	}

	public void setCut_pay(String cut_pay) {
		this.cut_pay = cut_pay;
	}

	private String time;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getSociaty() {
		// An empty or null guild is replaced by "0" and stored, so later reads and toString see
		// "0" too.
		if(TextUtils.isEmpty(sociaty))sociaty = "0";
		return sociaty;
	}

	public void setSociaty(String sociaty) {
		this.sociaty = sociaty;
	}

	public String getLastMoney() {
		return lastMoney;
	}

	public void setLastMoney(String lastMoney) {
		this.lastMoney = lastMoney;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getUid() {
		return uid;
	}

	/**
	 * Does nothing; uid only ever comes from QxUser at construction.
	 */
	@Deprecated
	public void setUid(String uid) {
		
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getRoleId() {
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

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductId() {
		// Derived from the amount on first read and then fixed. With amount 30 and no id this
		// yields "Id30", and a later setAmount(60) still returns "Id30".
		if(TextUtils.isEmpty(productId))productId = "Id" + getAmount();
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getCallbackURL() {
		return callbackURL;
	}

	public void setCallbackURL(String callbackURL) {
		this.callbackURL = callbackURL;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public String getCallBackInfo() {
		return callback_info;
	}

	public void setCallBackInfo(String callBackInfo) {
		this.callback_info = callBackInfo;
	}

	public String getKkkSerect() {
		return kkkSerect;
	}

	public void setKkkSerect(String kkkSerect) {
		this.kkkSerect = kkkSerect;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getVivoSign() {
		return vivoSign;
	}

	public void setVivoSign(String vivoSign) {
		this.vivoSign = vivoSign;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	/**
	 * Returns the primitive field boxed, so the result is never null.
	 */
	public Boolean getIsMMPay() {
		return isMMPay;
	}


	/**
	 * Unboxes the argument, so passing null throws NullPointerException.
	 */
	public void setIsMMPay(Boolean isMMPay) {
		this.isMMPay = isMMPay;
	}

	public boolean isOnlyNeedPay() {
		return onlyNeedPay;
	}

	public void setOnlyNeedPay(boolean isOnly_Need_Pay) {
		this.onlyNeedPay = isOnly_Need_Pay;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public int getChargeMount() {
		return chargeMount;
	}

	public void setChargeMount(int chargeMount) {
		this.chargeMount = chargeMount;
	}

	public boolean isState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getCallBackInfoCP() {
		return callback_info_cp;
	}

	public void setCallBackInfoCP(String callBackInfoCP) {
		this.callback_info_cp = callBackInfoCP;
	}

	public String getOrderSign() {
		return orderSign;
	}

	public void setOrderSign(String orderSign) {
		this.orderSign = orderSign;
	}

	public String getExtSignature() {
		return ext_signature;
	}

	public void setExtSignature(String signature) {
		this.ext_signature = signature;
	}

	public String getExtCallbackURL() {
		return ext_callbackURL;
	}

	public void setExtCallbackURL(String callbackURL) {
		this.ext_callbackURL = callbackURL;
	}

	public String getExtCallbackInfo() {
		return ext_callback_info;
	}

	public void setExtCallbackInfo(String Callback_Info) {
		this.ext_callback_info =Callback_Info;
	}

	/**
	 * Labels itself CommonSdkChargeInfo and lists only some fields; des, chargeMount, state, msg,
	 * cpOrderId, ext and the ext_ fields are left out. sociaty and productId are printed raw, so
	 * they show null until their getters have run.
	 */
	@Override public String toString() {
		return "CommonSdkChargeInfo [serverId=" + serverId
				+ ", serverName=" + serverName + ", roleId="
				+ roleId + ", roleName=" + roleName
				+ ", productName=" + productName + ", productId="
				+ productId + ", callbackURL=" + callbackURL
				+ ", amount=" + amount + ", rate=" + rate
				+ ", callback_info=" + callback_info
				+ ", gameName=" + gameName + ", orderId=" + orderId
				+ ", uid=" + uid + ", token=" + token
				+ ", kkkSerect=" + kkkSerect
				+ ", vivoSign=" + vivoSign + ", sociaty="
				+ sociaty + ", lastMoney=" + lastMoney
				+ ", roleLevel=" + roleLevel + ", isMMPay="
				+ isMMPay + ", onlyNeedPay=" + onlyNeedPay + ", vipLevel="
				+ vipLevel + "]";
	}
}
