package ads.mediation;

/**
 * One mediation network's configuration, in the list that a signal request starts from.
 */
public final class ThisAdapter {
}
