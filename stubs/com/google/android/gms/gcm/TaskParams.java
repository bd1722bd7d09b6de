/*
 * Stand-in for Play services' GCM TaskParams, as far as compiling GcmJobService needs: the task
 * that onRunTask is given.
 */
package com.google.android.gms.gcm;

public class TaskParams {
}
