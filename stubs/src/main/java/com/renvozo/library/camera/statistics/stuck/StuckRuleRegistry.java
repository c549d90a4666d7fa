// Stand-in for the camera SDK's stuck-frame rule registry (com.renvozo.library.camera.statistics.stuck): the
// registered rules, by name; none are registered here.
package com.renvozo.library.camera.statistics.stuck;

import java.util.ArrayList;
import java.util.List;

public final class StuckRuleRegistry {

    public static final List<StuckRule> rules = new ArrayList<>();

    private StuckRuleRegistry() {
    }

    public static class StuckRule {
        private final String name;

        public StuckRule(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
