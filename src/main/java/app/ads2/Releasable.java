package app.ads2;

public interface Releasable
{
    void release();
}
