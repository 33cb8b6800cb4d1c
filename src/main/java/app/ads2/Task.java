/*
 * Single-method interface for work run through execute2.
 */
package app.ads2;

public interface Task {
    void execute2();
}
