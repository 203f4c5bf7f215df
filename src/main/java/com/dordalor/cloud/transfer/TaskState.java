/*
 * States of a queued transfer: INIT when queued, TRANSFERRING while running, then FINISHED or
 * FAILED.
 */
package com.dordalor.cloud.transfer;

public enum TaskState {
    INIT, CANCELLED, FAILED, TRANSFERRING, FINISHED
}
