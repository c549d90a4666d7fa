package com.renvozo.mtlab.mtaibeautysdk.cache;

/**
 * The request signature in the form the montage upload builds it (group id, API key and secret, net time); the
 * signing is AuthorizationHelper's.
 */
public class AuthorizationSigner {

    public static class Builder {
        private final AuthorizationHelper.Builder helper = new AuthorizationHelper.Builder();

        public Builder setGroupId(String groupId) {
            helper.setGid(groupId);
            return this;
        }

        public Builder setApiKey(String apiKey) {
            helper.setAppKey(apiKey);
            return this;
        }

        public Builder setApiSecret(String apiSecret) {
            helper.setSecret(apiSecret);
            return this;
        }

        public Builder setNetTime(long netTime) {
            helper.setNetTime(netTime);
            return this;
        }

        public String build() {
            return helper.build();
        }
    }
}
