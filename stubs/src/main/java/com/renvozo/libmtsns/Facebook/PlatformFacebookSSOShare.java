// Stand-in for the SNS SDK's Facebook share platform (com.renvozo.libmtsns.Facebook.PlatformFacebookSSOShare):
// the link-share content and its builder; sharing itself answers "not available" (see d_2).
package com.renvozo.libmtsns.Facebook;

import android.content.Context;

import com.renvozo.libmtsns.framwork.i.d_2;

public class PlatformFacebookSSOShare extends d_2 {

    public PlatformFacebookSSOShare(Context context) {
        super(context);
    }

    /** A link to share with its description, caption and picture. */
    public static class g_2 extends d_2.l {
        public String link;
        public String description;
        public String caption;
        public String c;

        /** Builder of the link content. */
        public static class a_2 {
            private final g_2 content = new g_2();

            public a_2(String link) {
                content.link = link;
            }

            public a_2 c(String description) {
                content.description = description;
                return this;
            }

            public a_2 b(String caption) {
                content.caption = caption;
                return this;
            }

            public g_2 a() {
                return content;
            }
        }
    }
}
