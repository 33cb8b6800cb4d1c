/*
 * Holds one fixed reference to a MeasurementManager.
 */
package app.measurement;

public final class HostHolder {
    
    public final MeasurementManager host;
    
    public HostHolder(MeasurementManager host) {
        this.host = host;
    }
}
