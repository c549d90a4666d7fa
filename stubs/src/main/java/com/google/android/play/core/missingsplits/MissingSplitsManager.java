// Stand-in for Play Core's missing-splits manager (com.google.android.play.core.missingsplits, not served).
// Only the called member.
package com.google.android.play.core.missingsplits;

public interface MissingSplitsManager {

    boolean disableAppIfMissingRequiredSplits();
}
