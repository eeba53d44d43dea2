/*
 * Constant server endpoints: each path has no leading slash and baseUrl ends in one, so baseUrl +
 * login, for example, gives a full request URL.
 */
package zhao.cha.youxi.entity;

public class ApiConfig {
    public static final String baseUrl = "https://203.0.113.10/m/";
    public static final String register = "api/doRegister";
    public final static String login = "api/dologin";
    public final static String delAccount = "api/delAccount";
    public final static String modifyPw = "api/updatePsw";
    public final static String modifyVip = "api/updateVip";
    public final static String queryVipPriceByKey = "api/queryVipPriceByKey";
    public final static String queryConfigByKey = "api/queryConfigByKey";
}
