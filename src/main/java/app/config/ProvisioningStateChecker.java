/*
 * Accepts exactly 1 and 2, which map to RADS and PROVISIONING; every other number maps to null and
 * fails.
 */
package app.config;

public final class ProvisioningStateChecker implements IntFilter {
  public static final IntFilter INSTANCE = new ProvisioningStateChecker();
  @Override
  public boolean test(int number) {
    return (number != 1
        ? number != 2 ? null : ProvisioningState.PROVISIONING
        : ProvisioningState.RADS) != null;
  }
}
