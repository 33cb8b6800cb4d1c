/*
 * Minimal callback type for work that takes no input and returns nothing.
 */
package app.config;

public interface Task {
    void run();
}
