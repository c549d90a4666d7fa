/*
 * Used when A/B testing is unavailable: reports disabled, has no codes, and ignores any codes
 * passed to applyCodes.
 */
package app.analytics.abtest;

import androidx.annotation.Nullable;

public class NoopAbTestProvider implements AbTestProvider {

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Nullable
    @Override
    public AbCodes getAbCodes() {
        return null;
    }

    @Override
    public void applyCodes(@Nullable String codes) {

    }
}
