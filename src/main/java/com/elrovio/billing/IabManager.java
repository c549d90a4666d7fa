/*
 * Holds a lazily created single instance that relays billing events to registered listeners.
 * Callers add and remove IabListener objects, and the inner dispatcher, itself an IabListener,
 * forwards each event to every registered listener in the order they were added. The status
 * constants and the listener interfaces define the codes and callbacks those events carry.
 */
package com.elrovio.billing;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IabManager {

    public static final String TAG = "IabManager";

    public static final int STATUS_UNKNOWN = -1;

    public static final int STATUS_OK = 0;

    public static final int STATUS_ONE = 1;

    public static final int STATUS_TWO = 2;

    public static final int STATUS_THREE = 3;

    public static final int STATUS_FOUR = 4;

    public static final int STATUS_FIVE = 5;

    public static final int STATUS_SIX = 6;

    private static IabManager instance;

    private IabManager() {
        dispatcher = new ListenerDispatcher();
        pendingTasks = new ArrayList<>();
    }

    /**
     * Double-checked creation: the first null check skips the lock once an instance exists, and
     * the second stops two threads that both saw null from each creating one.
     */
    public static IabManager getInstance() {
        if (instance == null) {
            synchronized (IabManager.class) {
                if (instance == null) {
                    instance = new IabManager();
                }
            }
        }
        return instance;
    }

    private static final int REQUEST_CODE_PURCHASE = 0x1001;
    private static final int REQUEST_CODE_CONSUME = 0x1002;

    private ListenerDispatcher dispatcher;

    private List<Runnable> pendingTasks;

    public void removeListener(IabListener listener) {
        if (listener != null) {
            dispatcher.removeListener(listener);
        }
    }

    /**
     * Null listeners are ignored here and again inside the dispatcher.
     */
    public void addListener(IabListener listener) {
        if (listener != null) {
            dispatcher.addListener(listener);
        }
    }

    /**
     * Forwards each callback with a for-each loop over the listeners list, so a listener must not
     * add or remove listeners while a callback runs, as the ArrayList then throws
     * ConcurrentModificationException on the loop's next step.
     */
    private static class ListenerDispatcher implements IabListener {
        @Override
        public void onError2(int error) {
            for (IabListener listener : listeners) {
                listener.onError2(error);
            }
        }

        private List<IabListener> listeners = new ArrayList<>();

        /**
         * There is no duplicate check: a listener added twice is called twice per event, and one
         * removeListener call drops only its first entry.
         */
        private void addListener(IabListener listener) {
            if (listener != null) {
                listeners.add(listener);
            }
        }

        private void removeListener(IabListener listener) {
            if (listener != null) {
                listeners.remove(listener);
            }
        }

        @Override
        public void onPurchaseResult(int state, Map<String, String> purchase) {
            for (IabListener listener : listeners) {
                listener.onPurchaseResult(state, purchase);
            }
        }

        @Override
        public void onConnected() {
            for (IabListener listener : listeners) {
                listener.onConnected();
            }
        }

        @Override
        public void onStatusChanged(int setupStatus, int playStoreStatus) {
            for (IabListener listener : listeners) {
                listener.onStatusChanged(setupStatus, playStoreStatus);
            }
        }

        @Override
        public void onSkuQueryResult(int status, List<String> skus) {
            for (IabListener listener : listeners) {
                listener.onSkuQueryResult(status, skus);
            }
        }
    }

    //region 接口定义
    public interface IabListener {
        void onStatusChanged(int setupResult, int billingStatus);

        void onSkuQueryResult(int status, List<String> success);

        void onPurchaseResult(int code, Map<String, String> purchases);

        void onConnected();

        void onError2(int error);
    }

    /**
     * The form the filter store listens in: IabListener plus the restored ids and the no-Play-services notice.
     */
    public interface OnIabManagerListener extends IabListener {
        void onRestoreResult(int resultCode, List<String> restoreIds);

        void onGooglePlayServiceUnavailable();

        /**
         * Default no-op bodies let implementers of this interface skip SKU query and connection
         * events and implement only the rest.
         */
        @Override
        default void onSkuQueryResult(int status, List<String> success) {
        }

        @Override
        default void onConnected() {
        }
    }

    //endregion

}
