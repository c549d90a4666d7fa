package com.renvozo.mtfaceanalysis;

public final class R {
    private R() {
    }

    public final static class string {
        public final static int app_name = 2131689646;

        private string() {
        }
    }
}
