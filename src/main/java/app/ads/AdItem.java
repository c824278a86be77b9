/*
 * Plain data record for one promoted app, filled from feed JSON.
 */
package app.ads;

public class AdItem {
    public String appName;
    public String localPath;
    public String iconUrl;
    public String link;
    public String linkKey;
    /**
     * Stays 0 until a feed entry supplies one; a link change also resets it to 0.
     */
    public int version = 0;
}
