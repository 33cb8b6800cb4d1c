package app.ads2;

public final class ExecutorTask2 implements Runnable {
    public final TaskHolder owner;

    @Override
    public final void run() {
        TaskHolder owner = this.owner;
        // Only queues a LoadTask on the context's executor. The loading itself runs there.
        owner.taskContext.getExecutor().execute(new LoadTask(owner));
    }

    public ExecutorTask2(TaskHolder owner) {
        this.owner = owner;
    }
}
