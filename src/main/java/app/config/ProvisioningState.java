package app.config;

/** The two provisioning states that a config names: 1 and 2. */
public enum ProvisioningState {
    RADS,
    PROVISIONING
}
