package network.cusomeads.com.customads;

/**
 * ads appends the package name to BASE_URL, MoreAppsLoader reads MORE_APPS_URL, and AdManager
 * passes appId to U.a.
 */
public class AdConfig {
    public static String BASE_URL = "https://ads-server.example/scrapee/"; // Please specify the Scrape server url
    public static String MORE_APPS_URL = "https://ads-server.example/inapp/com";
    public static String appId = "YOUR_AD_SDK_APP_ID";// Please provide your ad SDK app id

}
