/*
 * Reports the state of one game task to the vivo union SDK. setGameTaskType has to be called
 * before the others, because it stores the task id and type that startTask, progressTask, endTask
 * and failTask read; without it they throw NullPointerException on the null config. Each of those
 * four builds GameTaskInfo objects for type "1" or "2" and passes them to onGameTaskNotify with
 * the activity given at construction. Type "3" is acted on only by startTask, and an unknown type
 * sends nothing.
 */
package com.rh.vivopaysdk;

import android.app.Activity;

import com.vivo.unionsdk.open.GameTaskInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class GameIdleTask {
    private static final String TAG = "GameIdleTaskActivity";
    private Activity activity;
    /**
     * Set only by setGameTaskType; each call replaces it, so the notify methods act on the latest
     * task.
     */
    private TaskConfig curGameTaskConfig;

    public GameIdleTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sends an "end" status for types "1" and "2"; type "3" and unknown types send nothing. A null
     * taskType makes the string switch throw NullPointerException.
     */
    public void endTask() {
        switch (curGameTaskConfig.taskType) {
            case "1":
                // 一次性任务
                GameTaskInfo info = new GameTaskInfo.Builder()
                        // 设置任务ID
                        .setId(curGameTaskConfig.taskId)
                        // 设置任务类型为一次性任务，"1"表示一次性任务，"2"表示递进任务，"3"表示日常任务
                        .setType("1")
                        // 设置任务状态，"start"表示任务开始状态，"progress"表示任务完成进度，"end"表示任务结束状态，"fail"表示任务失败状态
                        .setStatus("end")
                        .build();
                VivoUnionSDK.onGameTaskNotify(activity, info);
                break;
            case "2":
                // 递进任务
                GameTaskInfo info1 = new GameTaskInfo.Builder()
                        // 设置任务ID
                        .setId(curGameTaskConfig.taskId)
                        // 设置任务类型为递进任务，"1"表示一次性任务，"2"表示递进任务，"3"表示日常任务
                        .setType("2")
                        // 设置任务状态，"start"表示任务开始状态，"progress"表示任务完成进度，"end"表示任务结束状态，"fail"表示任务失败状态
                        .setStatus("end")
                        .build();
                VivoUnionSDK.onGameTaskNotify(activity, info1);
                break;
            case "3":

                break;
        }
    }

    /**
     * Same branches as endTask; only the status sent, "fail", differs.
     */
    public void failTask() {
        switch (curGameTaskConfig.taskType) {
            case "1":
                // 一次性任务
                GameTaskInfo info = new GameTaskInfo.Builder()
                        // 设置任务ID
                        .setId(curGameTaskConfig.taskId)
                        // 设置任务类型为一次性任务，"1"表示一次性任务，"2"表示递进任务，"3"表示日常任务
                        .setType("1")
                        // 设置任务状态，"start"表示任务开始状态，"progress"表示任务完成进度，"end"表示任务结束状态，"fail"表示任务失败状态
                        .setStatus("fail")
                        .build();
                VivoUnionSDK.onGameTaskNotify(activity, info);
                break;
            case "2":
                // 递进任务
                GameTaskInfo info1 = new GameTaskInfo.Builder()
                        // 设置任务ID
                        .setId(curGameTaskConfig.taskId)
                        // 设置任务类型为递进任务，"1"表示一次性任务，"2"表示递进任务，"3"表示日常任务
                        .setType("2")
                        // 设置任务状态，"start"表示任务开始状态，"progress"表示任务完成进度，"end"表示任务结束状态，"fail"表示任务失败状态
                        .setStatus("fail")
                        .build();
                VivoUnionSDK.onGameTaskNotify(activity, info1);
                break;
            case "3":

                break;
        }
    }

    /**
     * For type "1", three progress notices go out back to back in a single call, as parts 1, 2 and
     * 3 of 3 with left times 50, 50 and 40, so the last one reports the final part. Type "2" sends
     * a single notice at part 1 of 3 with progress 50.
     */
    public void progressTask() {
        switch (curGameTaskConfig.taskType) {
            case "1":
                // 一次性任务
                GameTaskInfo info1 = new GameTaskInfo.Builder()
                        // 设置任务ID
                        .setId(curGameTaskConfig.taskId)
                        // 设置任务类型为一次性任务，"1"表示一次性任务，"2"表示递进任务，"3"表示日常任务
                        .setType("1")
                        // 设置任务状态，"start"表示任务开始状态，"progress"表示任务完成进度，"end"表示任务结束状态，"fail"表示任务失败状态
                        .setStatus("progress")
                        // 设置当前任务进度值
                        .setCurrentPart(1)
                        // 设置任务总的进度值
                        .setTotalPart(3)
                        // 设置任务进度剩余时间
                        .setLeftTime(50)
                        .build();
                VivoUnionSDK.onGameTaskNotify(activity, info1);

                // Each notice is sent as soon as it is built; nothing spaces the three calls apart
                // in time.
                GameTaskInfo info2 = new GameTaskInfo.Builder()
                        // 设置任务ID
                        .setId(curGameTaskConfig.taskId)
                        // 设置任务类型为一次性任务，"1"表示一次性任务，"2"表示递进任务，"3"表示日常任务
                        .setType("1")
                        // 设置任务状态，"start"表示任务开始状态，"progress"表示任务完成进度，"end"表示任务结束状态，"fail"表示任务失败状态
                        .setStatus("progress")
                        // 设置当前任务进度值
                        .setCurrentPart(2)
                        // 设置任务总的进度值
                        .setTotalPart(3)
                        // 设置任务进度剩余时间
                        .setLeftTime(50)
                        .build();
                VivoUnionSDK.onGameTaskNotify(activity, info2);

                GameTaskInfo info3 = new GameTaskInfo.Builder()
                        // 设置任务ID
                        .setId(curGameTaskConfig.taskId)
                        // 设置任务类型为一次性任务，"1"表示一次性任务，"2"表示递进任务，"3"表示日常任务
                        .setType("1")
                        // 设置任务状态，"start"表示任务开始状态，"progress"表示任务完成进度，"end"表示任务结束状态，"fail"表示任务失败状态
                        .setStatus("progress")
                        // 设置当前任务进度值
                        .setCurrentPart(3)
                        // 设置任务总的进度值
                        .setTotalPart(3)
                        // 设置任务进度剩余时间
                        .setLeftTime(40)
                        .build();
                VivoUnionSDK.onGameTaskNotify(activity, info3);
                break;
            case "2":
                // 递进任务
                GameTaskInfo info4 = new GameTaskInfo.Builder()
                        // 设置任务ID
                        .setId(curGameTaskConfig.taskId)
                        // 设置任务类型为递进任务，"1"表示一次性任务，"2"表示递进任务，"3"表示日常任务
                        .setType("2")
                        // 设置任务状态，"start"表示任务开始状态，"progress"表示任务完成进度，"end"表示任务结束状态，"fail"表示任务失败状态
                        .setStatus("progress")
                        // 设置当前任务进度值
                        .setCurrentPart(1)
                        // 设置任务总的进度值
                        .setTotalPart(3)
                        // 设置任务进度值
                        .setProgress(50)
                        .build();
                VivoUnionSDK.onGameTaskNotify(activity, info4);
                break;
            case "3":
                // 日常任务
                break;
        }
    }

    /**
     * Type "1" starts at part 1 of 3 with left time 60, and type "2" at part 1 of 3 with progress
     * 0; type "3" sends reminder times instead of parts.
     */
    public void startTask() {
        switch (curGameTaskConfig.taskType) {
            case "1":
                // 一次性任务
                GameTaskInfo info = new GameTaskInfo.Builder()
                        // 设置任务ID
                        .setId(curGameTaskConfig.taskId)
                        // 设置任务类型为一次性任务，"1"表示一次性任务，"2"表示递进任务，"3"表示日常任务
                        .setType("1")
                        // 设置任务状态，"start"表示任务开始状态，"progress"表示任务完成进度，"end"表示任务结束状态，"fail"表示任务失败状态
                        .setStatus("start")
                        // 设置当前任务进度值
                        .setCurrentPart(1)
                        // 设置任务总的进度值
                        .setTotalPart(3)
                        // 设置任务进度剩余时间
                        .setLeftTime(60)
                        .build();
                VivoUnionSDK.onGameTaskNotify(activity, info);
                break;
            case "2":
                // 递进任务
                GameTaskInfo info1 = new GameTaskInfo.Builder()
                        // 设置任务ID
                        .setId(curGameTaskConfig.taskId)
                        // 设置任务类型为递进任务，"1"表示一次性任务，"2"表示递进任务，"3"表示日常任务
                        .setType("2")
                        // 设置任务状态，"start"表示任务开始状态，"progress"表示任务完成进度，"end"表示任务结束状态，"fail"表示任务失败状态
                        .setStatus("start")
                        // 设置当前任务进度值
                        .setCurrentPart(1)
                        // 设置任务总的进度值
                        .setTotalPart(3)
                        // 设置任务进度值
                        .setProgress(0)
                        .build();
                VivoUnionSDK.onGameTaskNotify(activity, info1);
                break;
            case "3":
                // 日常任务
                long curTime = System.currentTimeMillis();
                // Three reminder timestamps in milliseconds, one day apart, starting now.
                long[] remindTimes = new long[3];
                // 从当前时间起每隔一天提醒一次
                for (int i = 0; i < 3; ++i) {
                    // i * 24 * 60 * 60 * 1000 is int arithmetic; its largest value here,
                    // 172,800,000 for i = 2, fits in an int. Example: with current time T the
                    // array is T, T + 86,400,000 and T + 172,800,000.
                    remindTimes[i] = curTime + (i * 24 * 60 * 60 * 1000);
                }
                GameTaskInfo info2 = new GameTaskInfo.Builder()
                        // 设置任务ID
                        .setId(curGameTaskConfig.taskId)
                        // 设置任务类型为日常任务，"1"表示一次性任务，"2"表示递进任务，"3"表示日常任务
                        .setType("3")
                        // 设置任务状态，"start"表示任务开始状态，"progress"表示任务完成进度，"end"表示任务结束状态，"fail"表示任务失败状态
                        .setStatus("start")
                        // 设置任务进度提醒时间
                        .setRemindTimes(remindTimes)
                        .build();
                VivoUnionSDK.onGameTaskNotify(activity, info2);
                break;
        }
    }

    /**
     * Replaces the stored config with a fresh one; neither value is checked, so any id or type
     * string is accepted.
     */
    public void setGameTaskType(String taskId, String taskType) {
        curGameTaskConfig = new TaskConfig();
        curGameTaskConfig.taskId = taskId;
        curGameTaskConfig.taskType = taskType;
    }
}
