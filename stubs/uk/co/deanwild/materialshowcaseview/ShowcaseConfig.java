// Stand-in for MaterialShowcaseView's config: the delay before an item shows.
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {
    public long delay;

    public void setDelay(long delay) {
        this.delay = delay;
    }
}
