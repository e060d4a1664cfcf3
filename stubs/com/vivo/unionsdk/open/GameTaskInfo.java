// Stand-in for vivo's account and pay SDK (com.vivo.unionsdk), which no registry serves: not the SDK's own code.
package com.vivo.unionsdk.open;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** A game task event; toString() gives the parts that were set, in the order they were set. */
public class GameTaskInfo {
    private final Map<String, String> values;

    private GameTaskInfo(Map<String, String> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "GameTaskInfo" + values;
    }

    public static class Builder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public Builder setId(String id) {
            return put("id", id);
        }

        public Builder setType(String type) {
            return put("type", type);
        }

        public Builder setStatus(String status) {
            return put("status", status);
        }

        public Builder setCurrentPart(int currentPart) {
            return put("currentPart", currentPart);
        }

        public Builder setTotalPart(int totalPart) {
            return put("totalPart", totalPart);
        }

        public Builder setLeftTime(long leftTime) {
            return put("leftTime", leftTime);
        }

        public Builder setProgress(int progress) {
            return put("progress", progress);
        }

        public Builder setRemindTimes(long[] remindTimes) {
            return put("remindTimes", Arrays.toString(remindTimes));
        }

        private Builder put(String key, Object value) {
            values.put(key, String.valueOf(value));
            return this;
        }

        public GameTaskInfo build() {
            return new GameTaskInfo(values);
        }
    }
}
