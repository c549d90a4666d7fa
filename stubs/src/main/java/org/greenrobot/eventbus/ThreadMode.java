// Stand-in for org.greenrobot:eventbus (the code calls R8-renamed members the served jar lacks).
package org.greenrobot.eventbus;

public enum ThreadMode {
    POSTING, MAIN, MAIN_ORDERED, BACKGROUND, ASYNC
}
