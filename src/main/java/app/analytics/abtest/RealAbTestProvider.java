/*
 * Reads and applies A/B codes through ABTestingManager, catching every failure so callers only
 * ever see codes or null.
 */
package app.analytics.abtest;

import android.content.Context;
import android.util.SparseBooleanArray;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.renvozo.library.abtesting.ABTestingManager;

import org.json.JSONObject;

public class RealAbTestProvider implements AbTestProvider {

    private final Context context;

    public RealAbTestProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Nullable
    @Override
    @WorkerThread
    public AbCodes getAbCodes() {
        try {
            // A null or empty string, bad JSON, or any thrown error all end in a null return.
            String abtestCodes = ABTestingManager.getABTestingCodes(context);
            if (abtestCodes != null && abtestCodes.length() > 0) {
                return new AbCodes(new JSONObject(abtestCodes));
            }
        } catch (Throwable ignore) {

        }

        return null;
    }

    @Override
    public void applyCodes(@Nullable String codes) {
        if (codes == null) {
            return;
        }
        try {
            // Splits on a comma plus any following spaces, so "3, 7" gives 3 and 7, which the loop
            // marks true before handing the set over.
            String[] codeArray = codes.split(",\\s*");
            if (codeArray.length > 0) {
                SparseBooleanArray sparseBooleanArray = new SparseBooleanArray(codeArray.length);
                for (int i = 0; i < codeArray.length; i++) {
                    int codeInt = Integer.parseInt(codeArray[i]);
                    sparseBooleanArray.put(codeInt, true);
                }
                // Reached only if every piece parsed. A single non-numeric piece, or an empty
                // input string, makes parseInt throw, and then nothing is applied.
                ABTestingManager.setIsInABTesting(context, sparseBooleanArray);
            }
        } catch (Throwable ignore) {
        }
    }
}
