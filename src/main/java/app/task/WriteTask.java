/*
 * Captures a write request's position, limit, count and sync flag so that Worker.write can run
 * later on whatever thread runs this task.
 */
package app.task;

import app.writer.Worker;

/**
 * 写入任务
 */

public final class WriteTask implements Runnable {
    public final Worker writer;
    public final boolean sync;
    public final long position;
    public final long limit, count;

    public WriteTask(Worker writer, long position, long limit, long count, boolean sync) {
        this.writer = writer;
        this.position = position;
        this.limit = limit;
        this.count = count;
        this.sync = sync;
    }

    @Override
    public void run() {
        // A null writer makes run do nothing.
        if(writer != null) writer.write(position, limit, count, sync);
    }
}
