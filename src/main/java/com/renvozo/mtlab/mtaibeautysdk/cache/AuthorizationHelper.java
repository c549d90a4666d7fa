package com.renvozo.mtlab.mtaibeautysdk.cache;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Authorization value of an AI request: "appKey:gid:time:signature", the signature being the
 * base64 HMAC-SHA1 of "appKey:gid:time" under the app secret. The time is the network time in
 * seconds, or the device clock while none is known.
 */
public class AuthorizationHelper {

    public static class Builder {
        private String gid;
        private String appKey;
        private String secret;
        private long netTime;

        public Builder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder setNetTime(long netTime) {
            this.netTime = netTime;
            return this;
        }

        public String build() {
            long time = netTime > 0 ? netTime : System.currentTimeMillis() / 1000;
            String content = appKey + ":" + gid + ":" + time;
            try {
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(String.valueOf(secret).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
                String signature = Base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
                return content + ":" + signature;
            } catch (Exception e) {
                return content;
            }
        }
    }
}
