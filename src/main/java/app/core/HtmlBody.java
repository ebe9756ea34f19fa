/*
 * Wraps an HTML fragment into a full page with inline CSS and forces images to full width.
 * buildCss assembles the CSS from the font size and background set earlier. So setFontSize and
 * useTransparentBackground must run before the first buildCss, and buildCss must run before
 * buildHtml, or the page gets "null" in its style.
 */
package app.core;

import java.util.Arrays;
import java.util.regex.Pattern;

public final class HtmlBody {

    public String css;
    public float fontSize;
    public String backgroundStyle;

    public HtmlBody() {
        super();
        fontSize = 0.0F;
    }

    public final String buildHtml(String body) {
        StringBuilder sb = new StringBuilder(body);

        // Insert a width attribute before every "src"; each earlier insertion shifts the offset by 13 characters.
        int idx = 0;
        int j = 0;
        while (idx != -1) {
            idx++;
            // The search starts at index 1, so a "src" at the very start of body is not matched.
            // Offsets come from the unmodified body and are shifted by 13 for each earlier
            // insertion. In <img src="a"><img src="b">, the second src sits at 18 and is inserted
            // at 31.
            idx = body.indexOf("src", idx);

            if (idx != -1) {
                sb.insert(j * 13 + idx, "width=\"100%\" ");
            }
            j++;
        }

        body = sb.toString();

        String pre = "<html><head><style type=\"text/css\">" + css + "</style></head><body><div>";
        String post = "</div></body></html>";

        body = pre + body + post;

        // Strip trailing <br> tags
        Pattern lineBreak = Pattern.compile("(\\s*<\\s*/?[Bb][Rr]\\s*/?>)+\\s*$");

        body = lineBreak.matcher(body).replaceAll("");

        return body;
    }

    public final void buildCss(String secondaryColor) {
        // The body rule is built only on the first call. Later calls keep it and prepend the
        // font-face rules again.
        if (this.css == null) {
            Object[] args = new Object[]{this.fontSize + "px", this.backgroundStyle};
            String bodyCss = String.format("body {margin:8px; padding:8px; font-family: montserrat_regular; font-size:%s; %s}", Arrays.copyOf(args, args.length));
            this.css = bodyCss;
            // secondaryColor must not be null. Its text is appended after the body rule as it
            // stands.
            if (secondaryColor.length() > 0)
                this.css = this.css + secondaryColor;
        }


        Object[] args2 = new Object[]{"montserrat_regular", "montserrat_regular.ttf"};
        String regularCss = String.format("@font-face { font-family: %s; src: url(\"file:///android_asset/%s\"); }", Arrays.copyOf(args2, args2.length));

        Object[] args3 = new Object[]{"montserrat_regular" + "_bold", "montserrat_regular.ttf", "montserrat_regular" + "_bold", "montserrat_regular" + "_bold"};
        String boldCss = String.format("@font-face { font-family: %s; src: url(\"file:///android_asset/%s\"); }\nstrong {font-family: %s;}\nb {font-family: %s;}", Arrays.copyOf(args3, args3.length));


        String combinedCss = regularCss + boldCss;

        Object[] args = new Object[]{combinedCss, this.css};
        String fullCss = String.format("%s\n%s", Arrays.copyOf(args, args.length));
        this.css = fullCss;

    }

    public final void useTransparentBackground(String color) {
        this.backgroundStyle = "background-color:transparent;";
    }

    public final void setFontSize(float size) {
        // The result is 16 plus size in every case: 0 gives 16 and 2 gives 18.
        this.fontSize = (size == 0.0F ? 1 : 0) == 0 ? 16.0F + size : 16.0F;
    }
}
