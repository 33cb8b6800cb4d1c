package app.ads2;

/**
 * What a LoadTask runs: the owner's handling of the given step.
 */
public interface TaskOwner {
    void handle(int step);
}
