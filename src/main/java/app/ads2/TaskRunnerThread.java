/*
 * Thread that, when run, sends its stored task name through a new RequestClient.
 */
package app.ads2;

public final class TaskRunnerThread extends Thread {
    public TaskRunnerThread(String str) {
        this.taskName = str;
    }
    public final String taskName;

    @Override
    public final void run() {
        new RequestClient(null).send(this.taskName);
    }
}
