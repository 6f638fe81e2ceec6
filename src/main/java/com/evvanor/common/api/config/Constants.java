/*
 * Holds the server endpoint strings the SDK calls, plus the SDK version string and a builder for
 * the privacy-page URL. The endpoints are built at class initialization from a base host chosen by
 * the test-environment flag in CommonSdkClientConfigInfo. Static fields are evaluated in
 * declaration order, so each endpoint that appends a query to BASIC_URL_TITLE or
 * BASIC_MDSURL_TITLE relies on those bases being declared above it. The host choice is made once,
 * when the class loads. So the config singleton must report the right environment before Constants
 * is first touched, and changing the flag later does not rebuild these strings.
 */
package com.evvanor.common.api.config;

import com.evvanor.common.model.CommonSdkClientConfigInfo;
import com.evvanor.common.service.SDKManager;
import com.evvanor.utils.ManifestUtil;

public class Constants {

  /**
   * Reads the flag fresh on each call, and the field initializers below call it during static
   * initialization.
   */
  private static Boolean getCurrentEnvironment() {
    return CommonSdkClientConfigInfo.getInstance().isTestEnvironment();
  }

  // 测试环境标识
  public static Boolean BASIC_URL_ENVIR_TEST = getCurrentEnvironment();

  // 自动化环境测试开关
  public static Boolean AUTO_TEST = false;

  // 服务器地址根目录
  public static String BASIC_URL_TITLE = (getCurrentEnvironment() ? "http://client-api2.sdkhost-test.example/" : "https://client-api.sdkhost.example/");

  // 服务器地址根目录(midas)
  public static String BASIC_MDSURL_TITLE = (getCurrentEnvironment() ? "http://pay2.sdkhost-test.example/" : "https://pay.sdkhost.example/");

  // 广告url
  public static final String BASIC_URL_ADVERT = (getCurrentEnvironment() ? "http://log2.sdkhost-test.example" : "https://log.sdkhost.example") + "/?ct=log&ac=putin_log";

  // 服务器登出
  public static String BASIC_URL_ADDICTION_LOGIN_OUT = BASIC_URL_TITLE + "?ct=addiction&ac=heartbeat"; // 防沉迷登陆通知
  /**
   * The update check picks its own host pair with the same flag instead of using BASIC_URL_TITLE.
   * Like the other non-final endpoints, it is fixed at class load and not rebuilt if a base field
   * is reassigned later.
   */
  public static String BASIC_URL_UPDATE = (getCurrentEnvironment() ? "http://api.sdkhost-test.example" : "https://api.sdkhost.example") + "/?ct=init&ac=update"; // 强升更新



  // 用户活跃
  public static String BASIC_URL_ACTIVE = BASIC_URL_TITLE + "?ct=loadlog&ac=active";
  // 统一创建游戏订单和拉起米大师。
  public static String BASIC_URL_ORDER = BASIC_URL_TITLE + "?ct=union&ac=make_order";
  // 查询充值结果
  public static String BASIC_URL_ORDER_STATE = BASIC_URL_TITLE + "?ct=order&ac=pay_status";
  // h5支付
  public static String BASIC_URL_H5ORDER = BASIC_MDSURL_TITLE + "?ct=wap";
  // 获取支付方式
  public static String BASIC_URL_ORDER_INCOME_WAY = BASIC_URL_TITLE + "?ct=pay&ac=income_way";
  // 登录
  public static String BASIC_URL_USER_LOGIN = BASIC_URL_TITLE + "?ct=union&ac=login";
  // 登录打日志
  public static String BASIC_URL_USER_LOGIN_DOT_LOG = BASIC_URL_TITLE + "?ct=loadlog&ac=online";
  // 创建角色
  public static String BASIC_URL_ROLD_ADD = BASIC_URL_TITLE + "?ct=role&ac=add";
  // 创建角色(agameapi)
  public static String BASIC_URL_EXTEND_ROLD_ADD = BASIC_URL_TITLE + "?ct=api_extend&ac=create_role";
  // 游戏内发送退出消息给sdk上层
  public static String BASIC_URL_EXTEND_EXIT_GAME = BASIC_URL_TITLE + "?ct=api_extend&ac=exit_game";
  // 登录角色
  public static String BASIC_URL_ROLD_LOGIN = BASIC_URL_TITLE + "?ct=role&ac=login";
  // 登录角色(agameapi)
  public static String BASIC_URL_EXTEND_ROLE_LOGIN = BASIC_URL_TITLE + "?ct=api_extend&ac=enter_game";
  // 角色升级
  public static String BASIC_URL_ROLD_LEVEL = BASIC_URL_TITLE + "?ct=role&ac=level";
  // 角色升级(agameapi)
  public static String BASIC_URL_EXTEND_ROLD_LEVEL = BASIC_URL_TITLE + "?ct=api_extend&ac=upgrade_role";
  // 初始化sdk
  public static String BASIC_URL_INIT_SDK = BASIC_URL_TITLE + "?ct=init";
  // 检查更新
  public static String BASIC_URL_INIT_SDK_CHECK_UPDATE = BASIC_URL_TITLE + "?ct=init&ac=check_update";
  // 停服维护
  public static String BASIC_URL_DOWNTIME = "https://files.sdkhost.example/yisdk/notice.json";

  // 腾讯手Q一键支付减免单接口
  public static String BASIC_URL_TX_PAY = "https://client-api.sdkhost.example/index.php/notify/index/channel/yaowanqq?";
  // 腾讯支付回调接口
  public static String BASIC_URL_DALVOTOR_TX_PAY = BASIC_MDSURL_TITLE + "midas_notify.php";
  // 华为支付参数回调接口
  public static String BASIC_URL_DALVOTOR_HW_PAY = "https://client-api.sdkhost.example/index.php/notify/index/channel/huawei/platform_version/2?";
  // 腾讯H5支付
  public static String BASIC_URL_TX_YAOWANQQ_H5_PAY = BASIC_URL_TITLE + "?ct=notify&channel=dalvotor";
  // 实名认证上报
  public static String BASIC_REALNAME_APPLY = BASIC_URL_TITLE + "?ct=user&ac=real_name";

  /**
   * BaseClient sends this as the version parameter, so changing it changes what every request
   * reports.
   */
  public static String SDK_Version = "9.5.1";

  // 获取好评内容
  public static String BASIC_GOOD_COMMENT = BASIC_URL_TITLE + "?ct=evaluate&ac=get_info";
  // 好评领取礼包
  public static String BASIC_GOOD_COMMENT_GIFT = BASIC_URL_TITLE + "?ct=evaluate&ac=receive_gift";
  // 好评日志
  public static String BASIC_GOOD_COMMENT_NUMBER = BASIC_URL_TITLE + "?ct=evaluate&ac=log_record";

  /**
   * Builds the URL on each call from the current channel name and from manifest values read
   * through SDKManager's application, so SDKManager must already hold that application. Values are
   * inserted as-is by String.format, and a null shows up as the text null. For example, channel a,
   * type sy, game id 12 and company b give
   * /clause/short?channel=a&gosdk_type=sy&theme=light&game_id=12&company=b after the domain.
   */
  public static String getSdkPrivacyUrl(){
    String channelName = SDKManager.getInstance().getPlatformName();
      String type = ManifestUtil.getClientType(SDKManager.getInstance().mApplication);
      String gameId = ManifestUtil.getGameId(SDKManager.getInstance().mApplication);
      String company = ManifestUtil.getLocalSubject(SDKManager.getInstance().mApplication);
      // Unlike the endpoints above, this domain does not depend on the test-environment flag.
      String h5Domain = "https://h5api.sdkhost.example";
      String path = "/clause/short?";
      String params = "channel=%s&gosdk_type=%s&theme=light&game_id=%s&company=%s";
      return h5Domain + path + String.format(params, channelName, type, gameId, company);
    }
}
