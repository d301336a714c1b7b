// Stand-in for MaterialShowcaseView's tooltip: its text and the corner radius of its box.
package uk.co.deanwild.materialshowcaseview;

import android.content.Context;

public class ShowcaseTooltip {
    final Context context;
    String text;
    int corner;

    ShowcaseTooltip(Context context) {
        this.context = context;
    }

    public static ShowcaseTooltip build(Context context) {
        return new ShowcaseTooltip(context);
    }

    public ShowcaseTooltip corner(int corner) {
        this.corner = corner;
        return this;
    }

    public ShowcaseTooltip text(String text) {
        this.text = text;
        return this;
    }
}
