/*
 * Checks that VideoEventBridge.u passes exactly five video events, each with its value, on to the
 * log under the ugeno tag, in the order they were given. onClick is dropped.
 */
package video.bridge;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VideoEventBridgeTest {

    @Test
    public void handsOnTheFiveVideoEventsWithTheirValuesAndNothingElse() {
        // The empty anonymous subclass adds no behaviour; it only provides an instance to call u
        // on.
        VideoEventBridge bridge = new VideoEventBridge(RuntimeEnvironment.getApplication()) {
        };
        for (String action : new String[] {"onVideoProgress", "onVideoFinish", "onVideoPlay", "onClick",
                "onVideoResume", "onVideoPause"}) {
            // The value is the action's length, so "onVideoProgress", 15 characters, should log
            // "onVideoProgress 15".
            bridge.u(action, action.length() + "");
        }
        // The logs follow the call order with onClick missing, so that event must not be
        // forwarded.
        assertEquals(Arrays.asList("onVideoProgress 15", "onVideoFinish 13", "onVideoPlay 11", "onVideoResume 13",
                "onVideoPause 12"), ShadowLog.getLogsForTag("ugeno").stream().map(log -> log.msg).collect(Collectors.toList()));
    }
}
