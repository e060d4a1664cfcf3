/*
 * Plain holder for the task id and type that GameIdleTask reads.
 */
package com.rh.vivopaysdk;

class TaskConfig {

    public String taskId;
    public String taskType;
}
