// Part of the stand-in for the Sobot chat SDK (not served by any registry): shows a message's HTML with its links in
// a given colour, tappable.
package com.sobot.chat.adapter.message;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

final class HtmlTextUtils {
    private HtmlTextUtils() {
    }

    static void setHtmlText(TextView view, String html, int linkColorRes) {
        if (view == null) {
            return;
        }
        view.setText(html == null ? "" : Html.fromHtml(html.replace("\n", "<br/>")));
        if (linkColorRes != 0) {
            view.setLinkTextColor(view.getResources().getColor(linkColorRes));
        }
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
