// Stand-in for the push SDK (com.renvozo.pushkit): no push service is reached; a received push message, as carried in the notification intent.
package com.renvozo.pushkit.sdk.info;

import java.io.Serializable;

public class PushInfo implements Serializable {
    public String id;
    public String title;
    public String desc;
    public String uri;
}
