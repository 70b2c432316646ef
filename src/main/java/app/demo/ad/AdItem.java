/*
 * Plain data holder for one grid tile: the title text plus the background drawable and image
 * resource ids it shows.
 */
package app.demo.ad;

public class AdItem {
    public String title;
    public int backgroundResource;
    public int imageResource;

    public AdItem(String title, int backgroundResource, int imageResource) {
        this.title = title;
        this.backgroundResource = backgroundResource;
        this.imageResource = imageResource;
    }
}
