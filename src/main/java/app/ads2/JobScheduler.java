package app.ads2;

/** The job scheduler type of the ads graph; its users only hold and pass it. */
public interface JobScheduler {
}
