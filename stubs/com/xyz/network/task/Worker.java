/*
 * Stand-in for the task library's Worker: a unit of work that TaskManager runs off the caller's
 * thread.
 */
package com.xyz.network.task;

public abstract class Worker {

    public abstract void work();
}
