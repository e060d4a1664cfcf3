/*
 * Checks what GameIdleTask sends to the SDK for each task type by reading the VivoUnionSDK log.
 * Each test builds a task with one start and one progress call, then calls end and fail. Type 1
 * sends a start, three progress steps, an end and a fail. Type 2 sends a start, one progress step,
 * an end and a fail. Type 3 sends only its start, with three reminder times a day apart.
 */
package com.rh.vivopaysdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameIdleTaskTest {

    /** What the SDK was handed, in order, without its log prefix. */
    private static List<String> notified() {
        // A message such as "onGameTaskNotify GameTaskInfo{id=task-1, ...}" becomes "{id=task-1,
        // ...}".
        return ShadowLog.getLogsForTag("VivoUnionSDK").stream()
                .map(log -> log.msg.replace("onGameTaskNotify GameTaskInfo", "")).collect(Collectors.toList());
    }

    /**
     * Builds a task on a fresh activity with id "task-" plus the type, then calls startTask and
     * progressTask once each.
     */
    private static GameIdleTask taskOfType(String type) {
        GameIdleTask task = new GameIdleTask(Robolectric.buildActivity(Activity.class).setup().get());
        task.setGameTaskType("task-" + type, type);
        task.startTask();
        task.progressTask();
        return task;
    }

    @Test
    public void oneTimeTaskSendsStartThreeStepsAndItsEnd() {
        GameIdleTask task = taskOfType("1");
        task.endTask();
        // failTask is called after endTask, and the lists below show both being sent for types 1
        // and 2.
        task.failTask();
        // One progressTask call yields three progress entries, parts 1 to 3, with leftTime going
        // from 60 at start to 50, 50 and 40.
        assertEquals(Arrays.asList(
                "{id=task-1, type=1, status=start, currentPart=1, totalPart=3, leftTime=60}",
                "{id=task-1, type=1, status=progress, currentPart=1, totalPart=3, leftTime=50}",
                "{id=task-1, type=1, status=progress, currentPart=2, totalPart=3, leftTime=50}",
                "{id=task-1, type=1, status=progress, currentPart=3, totalPart=3, leftTime=40}",
                "{id=task-1, type=1, status=end}",
                "{id=task-1, type=1, status=fail}"), notified());
    }

    @Test
    public void progressiveTaskSendsStartOneStepAndItsEnd() {
        GameIdleTask task = taskOfType("2");
        task.endTask();
        task.failTask();
        // For type 2 the same single progressTask call gives one entry, moving progress from 0 to
        // 50.
        assertEquals(Arrays.asList(
                "{id=task-2, type=2, status=start, currentPart=1, totalPart=3, progress=0}",
                "{id=task-2, type=2, status=progress, currentPart=1, totalPart=3, progress=50}",
                "{id=task-2, type=2, status=end}",
                "{id=task-2, type=2, status=fail}"), notified());
    }

    @Test
    public void dailyTaskSendsOnlyItsStartWithThreeRemindersADayApart() {
        GameIdleTask task = taskOfType("3");
        task.endTask();
        task.failTask();
        List<String> sent = notified();
        // End and fail send nothing for type 3, so the start is the only entry.
        assertEquals(1, sent.size());
        String start = sent.get(0);
        assertEquals("{id=task-3, type=3, status=start, remindTimes=[", start.substring(0, start.indexOf('[') + 1));
        // The reminder times are the comma-and-space separated numbers between the brackets.
        long[] times = Arrays.stream(start.substring(start.indexOf('[') + 1, start.indexOf(']')).split(", "))
                .mapToLong(Long::parseLong).toArray();
        assertEquals(3, times.length);
        // 86,400,000 ms is 24 hours, so consecutive reminders fall one day apart.
        assertEquals(86_400_000L, times[1] - times[0]);
        assertEquals(86_400_000L, times[2] - times[1]);
    }
}
