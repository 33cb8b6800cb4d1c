/*
 * Combines the cancel, failure and success callbacks, with results of any type.
 */
package app.tasks;

public interface TaskListener extends CancelListener, FailureListener, OnSuccessListener<Object> {}
