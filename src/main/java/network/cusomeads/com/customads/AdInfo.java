/*
 * Plain mutable holder with public fields and no logic, so every field stays null or zero until
 * something sets it.
 */
package network.cusomeads.com.customads;

/**
 * The ad shown by ads, filled from the server JSON or from AdPrefs.
 */
public class AdInfo {
    public String packageName;
    public String headerUrl;
    public String iconUrl;
    public String name;
    public int bit;
}
