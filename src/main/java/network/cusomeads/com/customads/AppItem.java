/*
 * Plain data holder for one listed app: its package name and icon URL.
 */
package network.cusomeads.com.customads;

public class AppItem {
    public String packageName;
    public String iconUrl;
}
