// Stand-in for the vendor signing library's network-time service (com.renvozo.mtlab.hmacsha, not served): the
// last server time it learned, in seconds; 0 until a sync (callers then sign with the device clock).
package com.renvozo.mtlab.hmacsha;

public class NetTimeIntentService {

    public static long netTime;
}
